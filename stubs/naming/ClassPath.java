/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package naming;

public class ClassPath {
    public boolean isLocal;

    public ClassPath(Object packagePath, Identifier name) {
        throw new UnsupportedOperationException();
    }

    public ClassPath child(Identifier name) {
        throw new UnsupportedOperationException();
    }

    public boolean isNested() {
        throw new UnsupportedOperationException();
    }

    public boolean isRoot() {
        throw new UnsupportedOperationException();
    }

    public Object parent() {
        throw new UnsupportedOperationException();
    }

    public String asString() {
        throw new UnsupportedOperationException();
    }
}
