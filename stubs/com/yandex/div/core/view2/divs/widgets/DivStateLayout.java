/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

import kotlin.jvm.functions.Function0;

public class DivStateLayout {
    public Function0<Object> swipeOutCallback;
}
