/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DivImageView extends ImageView {
    public DivImageView(Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }

    public boolean f() {
        throw new UnsupportedOperationException();
    }

    public void setPlaceholder(Drawable drawable) {
        throw new UnsupportedOperationException();
    }

    public void setImageScale(Object scale) {
        throw new UnsupportedOperationException();
    }

    public android.net.Uri imageUrl;
    public view.binding.LoadReference loadReference;
    public String preview;
}
