/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package extensions;

import java.util.List;

public class ExtensionController {
    public List<Preprocessor> preprocessors;

    public boolean isEnabled(Object base) {
        throw new UnsupportedOperationException();
    }

    public interface Preprocessor {
        boolean matches(Object base);

        void preprocess(Object base, div.expression.ExpressionResolver resolver);
    }
}
