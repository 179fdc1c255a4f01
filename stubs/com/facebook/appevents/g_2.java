/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.facebook.appevents;

public class g_2 {
    public static DeviceInfo d;
    public static SdkInfo e;

    public static mi.t_2 f(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.p_2 e(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.g0 Y(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.g0 h(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.g0 A0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.z0_2 g0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean L(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static int b(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.e1_2 p(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.g0 V(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.g0 i0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean N(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean O(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean P(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean G(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static pi.c_2 d(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.o1_2 m(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.l0_2 i(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static pi.j_2 s(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static ni.l_2 h0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean D(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static ni.a_2 e0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static pi.f B0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.e1_2 b0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean R(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean J(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean H(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean M(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.f0 g(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static int A(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static pi.h_2 c(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static java.util.Collection<pi.c_2> f0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static void T(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.o1_2 X(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static pi.b k(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static java.util.List<pi.c_2> t(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.o1_2 W(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean C(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean I(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static int Z(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean a(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.g0 j(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static java.util.Collection<pi.f> a0(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static java.util.List<mi.e1_2> q(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static void S(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static mi.o1_2 E(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static boolean F(Object... args) {
        throw new UnsupportedOperationException();
    }

    public static class DeviceInfo {
        public String pcv;
        public String pc;
        public String ds;
        public String dt;
        public String ct;
    }

    public static class SdkInfo {
        public String cv;
    }
}
