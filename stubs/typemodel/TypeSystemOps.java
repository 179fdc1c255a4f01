/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package typemodel;

import types.TypeArgument;
import types.ConcreteType;

public interface TypeSystemOps {
    Object flexibleBound(Object type);

    Object dynamicOf(Object type);

    Object constructorOf(Object type);

    Object parametersOf(Object constructor);

    Object argumentsOf(Object type);

    boolean isStar(TypeArgument argument);

    ConcreteType typeOf(TypeArgument argument);
}
