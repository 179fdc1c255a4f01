/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2;

public class Div2View implements facade.DivViewFacade {
    public void t(String name, String value) {
        throw new UnsupportedOperationException();
    }

    public void e(Object loadReference, android.view.View view) {
        throw new UnsupportedOperationException();
    }
}
