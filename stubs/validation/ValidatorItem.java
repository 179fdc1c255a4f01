/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package validation;

public class ValidatorItem {
    public ValidatorItem(Validator validator, String variable, String labelId) {
        throw new UnsupportedOperationException();
    }
}
