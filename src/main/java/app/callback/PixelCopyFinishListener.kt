/*
 * Forwards a PixelCopy completion code, with the held bitmap reference and helper, to x9_2.a.
 */
package app.callback

import android.view.PixelCopy
import com.inmobi.media.x9_2
import kotlin.jvm.internal.e0

class PixelCopyFinishListener(val bitmapRef: e0, val helper: x9_2) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        x9_2.a(bitmapRef, helper, copyResult)
    }
}
