/* Stand-in for a member of Material's Chip under its minified name (the served library names it otherwise), for a library branch that no job reaches. */
package app.outline

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip

val Chip.b: Drawable?
    get() = throw UnsupportedOperationException()
