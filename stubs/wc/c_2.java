/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package wc;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class c_2 {
    public Map<Object, List<Object>> f_3;
    public Set<Object> e;
    public Map<Object, Object> g;
}
