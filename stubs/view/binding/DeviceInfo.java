/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

import app.parsing.ImageModel;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivImageView;
import errors.ErrorCollector;
import expressions.ExpressionResolver;

public class DeviceInfo {
    public ImageLoader imageLoader;

    public interface ImageLoader {
        LoadReference loadImage(String url, ImageLoadCallback callback);
    }

    public static void applyTint(DivImageView view, ExpressionResolver resolver, Object color, Object mode) {
        throw new UnsupportedOperationException();
    }

    public void bindPreview(DivImageView view, Div2View divView, ExpressionResolver resolver, ImageModel model,
            ErrorCollector errors, boolean preview) {
        throw new UnsupportedOperationException();
    }
}
