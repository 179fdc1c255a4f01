/* Stand-in for a member of Material's SwipeDismissBehavior under its minified name (the served library keeps it private), for a library branch that no job reaches. */
package ui.animation

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior

val SwipeDismissBehavior<*>.a: ViewDragHelper?
    get() = throw UnsupportedOperationException()
