/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package rendering;

import java.util.Set;

public class RendererOptions {
    public boolean locked;

    public Object wrap(Object value) {
        throw new UnsupportedOperationException();
    }

    public Set<Object> getExcludedNames() {
        throw new UnsupportedOperationException();
    }

    public void setExcludedNames(Set<?> names) {
        throw new UnsupportedOperationException();
    }
}
