/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package javaload;

import naming.ClassPath;

public class ClassFindRequest {
    public ClassFindRequest(ClassPath path, Object previous, int kind) {
        throw new UnsupportedOperationException();
    }
}
