/*
 * Runnable that does one of two jobs, chosen by the constructor used. In kind 0 it reposts itself
 * on each animation frame for as long as the behavior's drag helper is still settling the view. In
 * kind 1 it strips any data URI prefix, decodes the base64 text to bytes and then to an ARGB_8888
 * bitmap. The bitmap is then passed straight to the listener, or posted to the UI thread inside a
 * DeferredAction. A base64 or decode error ends the run quietly and the listener is not called.
 */
package ui.animation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.DispatchLambda
import com.google.android.material.behavior.SwipeDismissBehavior
import div.bind.DeferredAction
import task.RunnableWrapper
import threading.Threads

/**
 * Kind 0 keeps a swipe-dismissed view settling, kind 1 decodes a base64 image and hands it to [listener].
 */
class BitmapDecodeTask private constructor(
    val kind: Int,
    var data: Any,
    val consume: Boolean,
    val listener: Any,
) : Runnable {
    constructor(
        base64string: String,
        consume: Boolean,
        listener: DispatchLambda,
    ): this(1, base64string, consume, listener)

    constructor(
        behavior: SwipeDismissBehavior<*>,
        view: View,
        consume: Boolean,
    ) : this(0, view, consume, behavior)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val dragHelper = (listener as SwipeDismissBehavior<*>).a
                // The task reposts only while continueSettling reports more movement, and stops
                // once the view has settled or the helper is null.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation(data as View, this)
                }
            }
            else -> {
                var string = data as String
                if (string.startsWith("data:")) {
                    // For example, "data:image/png;base64,AAAA" becomes "AAAA". With no comma,
                    // indexOf gives -1 and substring(0) keeps the whole string.
                    string = string.substring(string.indexOf(',') + 1)
                }
                // Storing the stripped text back means a later run finds no prefix to strip.
                data = string

                val bytes = try {
                    Base64.decode(string, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    return
                }

                val options = BitmapFactory.Options().apply {
                    this.inPreferredConfig = Bitmap.Config.ARGB_8888
                }

                val bitmap = try {
                    // decodeByteArray returns null when the bytes are not a decodable image, and
                    // that null is passed on as is.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                } catch (e: IllegalArgumentException) {
                    return
                }

                // When consume is true the listener runs on the calling thread. When it is false,
                // delivery is deferred to the UI thread.
                when (consume) {
                    true -> (listener as Function1<Any?, Any?>).invoke(bitmap)
                    false -> Threads.uiThread.post(RunnableWrapper(DeferredAction(0, this, bitmap), 5))
                }
            }
        }
    }
}
