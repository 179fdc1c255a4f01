/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

import app.parsing.ImageModel;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivImageView;
import expressions.ExpressionResolver;

public class ImageLoadCallback {
    public ImageLoadCallback(Div2View divView, DivImageView view, DeviceInfo binder, ImageModel model, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }
}
