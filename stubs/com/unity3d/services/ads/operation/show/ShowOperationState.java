/* Stand-in for the Unity Ads SDK, which no registry serves: the members that a dispatch class names. No job reaches them. */
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void b(ShowOperationState state, String placement) {
        throw new UnsupportedOperationException("not available here");
    }
}
