/* Stand-in for the AppLovin MAX ad SDK (an ad service that can't be had here), for library branches that no job reaches. */
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, com.applovin.impl.mediation.b.c_2 adapter, g_2 parameters, Activity activity,
            com.applovin.impl.mediation.ads.a_2.a_3 listener) {
        throw new UnsupportedOperationException();
    }
}
