/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package javascope;

import kotlin.jvm.functions.Function0;

public class ScopeLambda implements Function0<Object> {
    public ScopeLambda(JavaClassMemberScope scope, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
