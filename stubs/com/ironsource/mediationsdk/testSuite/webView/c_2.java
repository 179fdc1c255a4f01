/* Stand-in for the ironSource ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.ironsource.mediationsdk.testSuite.webView;

import app.testsuite.TestSuiteAction;

public class c_2 {
    public static void f(c_2 target) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void c(TestSuiteAction action) {
        throw new UnsupportedOperationException("not available here");
    }

    public static class b {
        public static void b(b target) {
        throw new UnsupportedOperationException("not available here");
        }
    }
}
