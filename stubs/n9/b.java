/*
 * Stand-in for the video player SDK's environment entry (n9.b under the player's minified names,
 * not served by any registry): init takes the built config and loads its licence.
 */
package n9;

import com.pandora.ttlicense2.LicenseManager;

public final class b {
    public static void b(Object config) {
        o9.a_2 c = (o9.a_2) config;
        if (c.g instanceof com.android.billingclient.api.g_2) {
            com.ss.ttvideoengine.TTVideoEngine.cacheDir = ((com.android.billingclient.api.g_2) c.g).d_3;
        }
        LicenseManager.load(c.a, c.e, c.f);
    }
}
