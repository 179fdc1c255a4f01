/*
 * Sets up typeface binding for a select view. bindTypeface evaluates the font family and weight
 * expressions with the given resolver and applies the typeface that the resolver returns.
 */
package view.binding

import app.parsing.FontWeight
import app.parsing.SelectModel
import app.ui.views.TypefaceResolver
import com.yandex.div.core.view2.divs.widgets.DivSelectView
import errors.ErrorCollectors
import expressions.ExpressionResolver
import variables.VariableBinder

class SelectViewBinder(
    val baseBinder: BaseBinder,
    val typefaceResolver: TypefaceResolver,
    val variableBinder: VariableBinder,
    val errorCollectors: ErrorCollectors
) {
    fun bindTypeface(view: DivSelectView, div: SelectModel, resolver: ExpressionResolver) {
        // The font family is optional: a missing expression gives a null type, which is passed on
        // to getTypeface. The font weight is always evaluated.
        val type = div.fontFamily?.evaluate(resolver) as String?
        val style = div.fontWeight.evaluate(resolver) as FontWeight
        view.setTypeface(typefaceResolver.getTypeface(type, style))
    }
}
