/* Stand-in for the Unity Ads SDK, which no registry serves: the members that a dispatch class names. No job reaches them. */
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
