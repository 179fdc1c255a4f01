/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;

public class t_2 {
    public static int i;
    public static String q;

    public static Executor c() {
        throw new UnsupportedOperationException();
    }

    public static boolean h() {
        throw new UnsupportedOperationException();
    }

    public static Context a() {
        throw new UnsupportedOperationException();
    }

    public static String p;

    public static String b() {
        throw new UnsupportedOperationException();
    }
}
