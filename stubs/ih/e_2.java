/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ih;

import java.util.Map;

public class e_2 {
    public Map<Object, Integer> e;
    public Base b;
    public Owner c;
    public int d;

    public static class Base {
        public Object a;
        public Object c;
    }

    public static class Owner {
        public Object annotations;
    }
}
