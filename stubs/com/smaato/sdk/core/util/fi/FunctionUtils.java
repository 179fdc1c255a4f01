/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    public static void c() {
        throw new UnsupportedOperationException();
    }

    public static Object b(Object value) {
        throw new UnsupportedOperationException();
    }
}
