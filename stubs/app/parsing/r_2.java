/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.parsing;

import java.util.List;

public class r_2 extends d0_2 {
    public Value b;

    public static class Value {
        public List<d0_2> t;
    }
}
