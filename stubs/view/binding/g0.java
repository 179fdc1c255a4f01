/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

import com.yandex.div.core.view2.divs.widgets.DivInputView;
import kotlin.jvm.internal.j0;
import kotlin.jvm.functions.Function1;

public class g0 {
    public g0(j0 mask, zc.e_2 updater, DivInputView view, Function1<Object, Object> onChanged, int kind) {
        throw new UnsupportedOperationException();
    }
}
