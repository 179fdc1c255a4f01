/* Stand-in for Facebook SDK classes under minified names, or of its login module (a sign-in service, not rebuilt here), for library branches that no job reaches. */
package com.facebook;

public class p0_2 {
    public static boolean c() {
        throw new UnsupportedOperationException();
    }
}
