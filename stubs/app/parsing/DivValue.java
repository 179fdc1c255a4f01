/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package app.parsing;

import java.util.List;

public class DivValue {
    public List<TransitionTrigger> transitionTriggers;

    public Object getHeight() {
        throw new UnsupportedOperationException();
    }
}
