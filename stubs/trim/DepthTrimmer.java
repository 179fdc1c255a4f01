/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package trim;

import trace.StackTraceTrimmer;

public class DepthTrimmer implements StackTraceTrimmer {
    public DepthTrimmer(int maxDepth, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        throw new UnsupportedOperationException();
    }
}
