/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.google.firebase.messaging;

public class s_2 {
    public Object b_3;
    public Object d_3;

    public s_2(Object storageManager, Object module) {
        throw new UnsupportedOperationException();
    }
}
