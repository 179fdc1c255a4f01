/*
 * Applies one resolved value to a separator view: kind 0 sets the divider color from a number, and
 * other kinds make it horizontal only for HORIZONTAL orientation.
 */
package view.binding

import app.parsing.SeparatorOrientation
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView

class SeparatorCallback(
  val divSeparatorView: DivSeparatorView,
  val kind: Int
) : Function1<Any, Unit> {

  override fun invoke(it: Any) {
    // Any orientation other than HORIZONTAL sets horizontal to false.
    when (kind) {
      0 -> divSeparatorView.setDividerColor((it as Number).toInt())
      else -> divSeparatorView.setHorizontal(it as SeparatorOrientation == SeparatorOrientation.HORIZONTAL)
    }
  }
}
