/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package javascope;

import resolution.ResolutionContext;

public class JavaPackageScope {
    public Fragment packageFragment;
    public ResolutionContext context;

    public static class Fragment {
        public Object packagePath;
    }
}
