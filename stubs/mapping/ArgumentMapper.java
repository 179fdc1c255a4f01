/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package mapping;

import java.util.Map;
import java.util.List;
import constants.ArgumentValue;

public class ArgumentMapper {
    public static Map<String, Object> enumEntries;

    public static ArgumentValue mapArgument(List<?> elements) {
        throw new UnsupportedOperationException();
    }
}
