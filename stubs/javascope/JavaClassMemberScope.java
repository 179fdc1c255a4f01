/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package javascope;

import java.util.List;
import entities.ClassEntity;
import naming.Identifier;

public class JavaClassMemberScope {
    public ClassEntity owner;
    public Object javaClass;
    public kotlin.jvm.functions.Function0<Object> nestedClassNames;
    public kotlin.jvm.functions.Function0<Object> generatedClassNames;
    public kotlin.jvm.functions.Function0<Object> enumEntriesByName;

    public static List<Object> declaredFunctionsNamed(JavaClassMemberScope scope, Identifier name) {
        throw new UnsupportedOperationException();
    }

    public static List<Object> inheritedFunctionsNamed(JavaClassMemberScope scope, Identifier name) {
        throw new UnsupportedOperationException();
    }
}
