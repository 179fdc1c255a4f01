/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package menus;

import java.util.List;

public class OverflowMenuData {
    public HostView hostView;
    public List<Item> items;
    public Object actionHandler;

    public static class HostView {
        public Object expressionResolver;
    }

    public static class Item {
        public Expression text;
    }

    public interface Expression {
        String evaluate(Object resolver);
    }
}
