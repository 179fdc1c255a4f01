/* Stand-in for a library class under a made-up package name: the members that the app's dispatch classes name. No job reaches it. */
package app.ads;

import com.yandex.mobile.ads.impl.af_2;

public interface AdController extends af_2 {
}
