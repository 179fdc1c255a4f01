/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package validation;

import kotlin.text.Regex;
import div.bind.DeferredAction;

public class Validator {
    public Validator(Regex pattern, boolean allowEmpty) {
        throw new UnsupportedOperationException();
    }

    public Validator(boolean allowEmpty, DeferredAction condition) {
        throw new UnsupportedOperationException();
    }
}
