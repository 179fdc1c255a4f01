/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;

public class g2_2 {
    public g2_2(h2_2 binder, Div2View view, DivSliderView slider, zc.e_2 updater, int kind) {
        throw new UnsupportedOperationException();
    }
}
