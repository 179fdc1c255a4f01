/*
 * Stand-in for the video player SDK's config builder (o9.a_2 under the player's minified names,
 * not served by any registry): context, app id, app name, channel, licence URI, licence callback
 * and cache config.
 */
package o9;

import android.content.Context;

import com.pandora.ttlicense2.LicenseManager;

public final class a_2 {
    public Context a;
    public String b;
    public String c;
    public String d;
    public String e;
    public LicenseManager.Callback f;
    public Object g;

    public Object a() {
        return this;
    }
}
