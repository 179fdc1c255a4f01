/* Stand-in for a library class under a made-up package name: the members that the app's dispatch classes name. No job reaches it. */
package com.yandex.mobile.ads.impl;

public interface af_2 {
    Object e();

    void b(Object value);
}
