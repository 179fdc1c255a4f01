/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.EditText;

public class DivInputView extends EditText {
    public DivInputView(Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }

    public android.text.TextWatcher m;
    public java.util.List<Object> l;
}
