/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import app.parsing.BackgroundModel;
import com.yandex.div.core.view2.Div2View;
import expressions.ExpressionResolver;
import java.util.List;

public class BackgroundBinder {
    public static Object createBackground(BackgroundBinder binder, BackgroundModel model, DisplayMetrics metrics, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    public static void applyBackground(BackgroundBinder binder, View view, Drawable drawable) {
        throw new UnsupportedOperationException();
    }

    public static Drawable buildBackgroundDrawable(BackgroundBinder binder, List<?> backgrounds, View view, Div2View divView, Drawable extra, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }
}
