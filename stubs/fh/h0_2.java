/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package fh;

import java.util.Map;

public class h0_2 {
    public Map<Object, Object> b;
}
