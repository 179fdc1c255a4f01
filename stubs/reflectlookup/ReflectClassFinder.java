/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package reflectlookup;

import naming.ClassPath;

public class ReflectClassFinder {
    public Object findByName(String name) {
        throw new UnsupportedOperationException();
    }

    public Object findByClassPath(ClassPath path, Object version) {
        throw new UnsupportedOperationException();
    }
}
