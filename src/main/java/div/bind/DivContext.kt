/*
 * Wraps a themed context so that code running in it gets its own component and a layout inflater
 * bound to this wrapper. The init block builds that component from the app-wide component, the
 * configuration, the div theme, a creation timer and the preloader. getSystemService then returns
 * one lazily created inflater and forwards every other service lookup to the themed context.
 */
package div.bind

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.LayoutInflaterCompat
import application.AppComponent
import com.yandex.div.R
import components.ContextComponent
import components.ContextComponentImpl

class DivContext(
    themedContext: ContextThemeWrapper,
    configuration: Configuration
) : ContextWrapper(themedContext) {

    @JvmField
    val themedContext: ContextThemeWrapper

    @JvmField
    val component: ContextComponent

    @JvmField
    var inflater: LayoutInflater? = null

    init {
        val styleRes = R.style.Div_Theme
        val appComponent = SdkHolder.Companion.getInstance(themedContext).component.appComponent as AppComponent
        // The start time is taken before the component is built, and the check below sets the
        // finish time only if it is still negative afterwards.
        val mstarBaseContextTime = CreationTimer(SystemClock.uptimeMillis())
        val preloader = configuration.preloader
        component = ContextComponentImpl(
            appComponent,
            configuration,
            themedContext,
            styleRes,
            mstarBaseContextTime,
            preloader
        )
        this.themedContext = themedContext
        if (mstarBaseContextTime.finishTime < 0L) {
            mstarBaseContextTime.finishTime = SystemClock.uptimeMillis()
        }
    }

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            if (inflater == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an inflater.
                synchronized(this) {
                    if (inflater == null) {
                        // The clone is tied to this wrapper rather than the themed context, and
                        // its Factory2 is an InflaterFactory for this wrapper.
                        val newInflater = LayoutInflater.from(themedContext).cloneInContext(this) as LayoutInflater
                        LayoutInflaterCompat.setFactory2(newInflater, InflaterFactory(this))
                        inflater = newInflater
                    }
                }
            }
            return inflater
        }
        return themedContext.getSystemService(name)
    }
}
