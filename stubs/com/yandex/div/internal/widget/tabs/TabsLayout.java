/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.internal.widget.tabs;

public class TabsLayout {
    public Adapter divTabsAdapter;

    public static class Adapter {
        public Controller pagerController;
    }

    public static class Controller {
        public Object pager;
    }
}
