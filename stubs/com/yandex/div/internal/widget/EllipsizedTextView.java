/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.yandex.div.internal.widget;

import android.content.Context;
import android.widget.TextView;

public class EllipsizedTextView extends TextView {
    public CharSequence ellipsis;

    public EllipsizedTextView(Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }
}
