/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

public class DivSliderView {
    public Listeners c;

    public static class Listeners {
        public void c(Object listener) {
            throw new UnsupportedOperationException();
        }
    }

    public void o(Float value, boolean animated, boolean notify) {
        throw new UnsupportedOperationException();
    }

    public void p(float value, boolean animated, boolean notify) {
        throw new UnsupportedOperationException();
    }
}
