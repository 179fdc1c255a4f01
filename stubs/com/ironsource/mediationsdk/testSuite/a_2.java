/* Stand-in for the ironSource ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.ironsource.mediationsdk.testSuite;

public class a_2 {
    public static void b(a_2 target) {
        throw new UnsupportedOperationException("not available here");
    }
}
