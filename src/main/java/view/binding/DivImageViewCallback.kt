/*
 * Applies one resolved value to a DivImageView according to kind: a bitmap for kind 0, a
 * placeholder drawable for kind 1, and for any other kind an image scale converted from its model.
 */
package view.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.parsing.ImageScaleModel
import com.yandex.div.R
import com.yandex.div.core.view2.divs.widgets.DivImageView
import utils.BindingUtils

class DivImageViewCallback(
    val imageView: DivImageView,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> imageView.setImageBitmap(it as Bitmap)
            1 -> {
                // The placeholder is set only when f() is false and the loaded-flag tag is not
                // false. An unset tag, which is null, passes this check.
                val drawable = it as Drawable?
                if (!imageView.f() && imageView.getTag(R.id.image_loaded_flag) != false) {
                    imageView.setPlaceholder(drawable)
                }
            }
            else -> imageView.setImageScale(BindingUtils.toImageScale(it as ImageScaleModel))
        }
    }
}
