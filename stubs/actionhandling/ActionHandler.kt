/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package actionhandling

import com.yandex.div.core.view2.Div2View
import divmodel.DivAction

class ActionHandler {
    fun handle(view: Div2View, action: DivAction, reason: Any?): Any? = throw UnsupportedOperationException()
}
