/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.widget;

import android.content.Context;
import android.widget.ImageView;

public class LoadableImageView extends ImageView {
    public LoadableImageView(Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }
}
