/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package expressions;

public class VariableController {
    public Source variableSource;

    public static class Source {
        public Variable getVariable(String name) {
            throw new UnsupportedOperationException();
        }
    }

    public static class Variable {
        public Object getValue() {
            throw new UnsupportedOperationException();
        }
    }
}
