/* Stand-in for Amazon Publisher Services (an ad service that can't be had here): its resource ids and interstitial activity, for library branches that no job reaches. */
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
}
