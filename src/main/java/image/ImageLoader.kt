package image

import android.content.Context
import app.media.AppRequestManager
import com.bumptech.glide.Glide

/** Glide requests of the app's own request manager type. */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): AppRequestManager = Glide.with(context) as AppRequestManager
}
