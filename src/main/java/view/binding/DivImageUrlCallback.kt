/*
 * Runs when bound values of a DivImageView change, and the constructor's argument order decides
 * which reaction applies. Kind 0 reacts to the image URL: an unchanged URL only reapplies the
 * tint. A new URL clears the loaded flag, cancels any pending load, rebinds the preview, starts a
 * new load through the image loader and records the returned reference on both divView and the
 * image view. Kind 1 reacts to a new preview string by rebinding only the preview.
 */
package view.binding

import android.net.Uri
import app.parsing.ImageModel
import com.yandex.div.R
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivImageView
import errors.ErrorCollector
import expressions.ExpressionResolver

class DivImageUrlCallback : Function1<Any, Unit> {
    val imageView: DivImageView
    val deviceInfo: DeviceInfo
    val divView: Div2View
    val expressionResolver: ExpressionResolver
    val imageDiv: ImageModel
    val kind: Int
    val errorCollector: ErrorCollector

    constructor(
      imageView: DivImageView,
      imageBinder: DeviceInfo,
      divView: Div2View,
      expressionResolver: ExpressionResolver,
      imageDiv: ImageModel,
      errorCollector: ErrorCollector
    ) {
       this.kind = 1
        this.imageView = imageView
        this.deviceInfo = imageBinder
        this.divView = divView
        this.expressionResolver = expressionResolver
        this.imageDiv = imageDiv
        this.errorCollector = errorCollector
    }

    constructor(
      imageBinder: DeviceInfo,
      imageView: DivImageView,
      divView: Div2View,
      expressionResolver: ExpressionResolver,
      errorCollector: ErrorCollector,
      imageDiv: ImageModel
    ) {
       this.kind = 0
        this.deviceInfo = imageBinder
        this.imageView = imageView
        this.divView = divView
        this.expressionResolver = expressionResolver
        this.errorCollector = errorCollector
        this.imageDiv = imageDiv
    }

    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val uri = imageDiv.imageUrl.evaluate(expressionResolver) as Uri
                // Comparing with the URL stored on the view is what prevents a reload when only
                // other properties were re-evaluated.
                if (uri == imageView.imageUrl) {
                    DeviceInfo.applyTint(imageView, expressionResolver, imageDiv.tintColor, imageDiv.tintMode)
                } else {
                    // A preview is requested only when imageView.f() is false and previewRequired
                    // evaluates to true.
                    val preview = !imageView.f() && imageDiv.previewRequired.evaluate(expressionResolver) as Boolean
                    imageView.setTag(R.id.image_loaded_flag, null)
                    // The earlier request is cancelled before the new one starts, so only the
                    // reference saved below stays attached to the view. loadReference is null when
                    // nothing is pending.
                    imageView.loadReference?.cancel()
                    deviceInfo.bindPreview(imageView, divView, expressionResolver, imageDiv, errorCollector, preview)
                    imageView.imageUrl = uri
                    val loadReference = deviceInfo.imageLoader.loadImage(uri.toString(),
                      ImageLoadCallback(divView, imageView, deviceInfo, imageDiv, expressionResolver))
                    divView.e(loadReference, imageView)
                    imageView.loadReference = loadReference
                }
            }
            else -> {
                // An equal preview string, or f() returning true, leaves the view untouched.
                val newPreview = it as String
                if (!imageView.f() && newPreview != imageView.preview) {
                    imageView.setTag(R.id.image_loaded_flag, null)
                    val preview = !imageView.f() && imageDiv.previewRequired.evaluate(expressionResolver) as Boolean
                    deviceInfo.bindPreview(imageView, divView, expressionResolver, imageDiv, errorCollector, preview)
                }
            }
        }
    }
}
