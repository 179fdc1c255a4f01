/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.mvvm.repository;

import java.util.List;
import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    public static void m(SmaatoSdkRepository repository, Consumer consumer) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void l(Consumer consumer, Throwable error) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void a(SmaatoSdkRepository repository, List list) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void d(SmaatoSdkRepository repository, List<String> list, String a, String b, String c) {
        throw new UnsupportedOperationException("not available here");
    }
}
