package context

import android.content.Context
import com.zenvovia.tt.App

/** The application's context. */
object AppContext {
    @JvmStatic
    fun get(): Context = App.instance
}
