/*
 * Callback with two kinds that share loosely typed fields whose meaning depends on the constructor
 * used. Kind 0 (View target) rebuilds a view's background from a list of background models plus an
 * extra drawable layer. It skips the rebuild when both already match the tags stored on the view.
 * Kind 1 (InputModel target) refills the shared validator list in place from the input's validator
 * models, then checks the input's current text against each validator.
 */
package view.binding

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import app.parsing.BackgroundModel
import app.parsing.ExpressionValidatorCase
import app.parsing.InputModel
import app.parsing.RegexValidatorCase
import com.yandex.div.R
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView
import div.bind.DeferredAction
import errors.ErrorCollector
import expressions.ExpressionResolver
import java.util.regex.PatternSyntaxException
import validation.Validator
import validation.ValidatorItem

class InputBindingCallback : Function1<Any, Unit> {
    val kind: Int
    /**
     * In kind 1 this is the caller's ArrayList, which is cleared and refilled on every call, so
     * the caller sees the current validators.
     */
    val list: List<Any?>?
    val target: Any
    /**
     * Holds the extra background layer in kind 0 and the NetworkState in kind 1.
     */
    val drawable: Any?
    val binder: Any
    /**
     * Holds DisplayMetrics in kind 0 and the DivInputView in kind 1.
     */
    val metrics: Any
    val expressionResolver: ExpressionResolver
    val divView: Div2View

    constructor(
        list: ArrayList<Any?>,
        target: InputModel,
        drawable: NetworkState,
        expressionResolver: ExpressionResolver,
        binder: ErrorCollector,
        metrics: DivInputView,
        divView: Div2View
    ) {
        this.kind = 1
        this.list = list
        this.target = target
        this.drawable = drawable
        this.expressionResolver = expressionResolver
        this.binder = binder
        this.metrics = metrics
        this.divView = divView
    }

    constructor(
        list: List<Any?>?,
        target: View,
        drawable: Drawable?,
        binder: BackgroundBinder,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        metrics: DisplayMetrics
    ) {
        this.kind = 0
        this.list = list
        this.target = target
        this.drawable = drawable
        this.binder = binder
        this.divView = divView
        this.expressionResolver = expressionResolver
        this.metrics = metrics
    }

    /**
     * Both branches call bind, and bind itself switches on kind.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> bind(p1)
            else -> bind(p1)
        }
    }

    fun bind(it: Any) {
        when (kind) {
            0 -> {
                // A null model list turns into an empty background list rather than skipping the
                // bind.
                val backgroundList = list?.map { background ->
                    BackgroundBinder.createBackground(
                        binder as BackgroundBinder,
                        background as BackgroundModel,
                        metrics as DisplayMetrics, expressionResolver)
                } ?: emptyList()
                val view = target as View
                val currentList = view.getTag(R.id.div_default_background_list_tag) as? List<*>
                val oldLayer = view.getTag(R.id.div_additional_background_layer_tag) as? Drawable
                // The check compares the lists element by element. On the first bind the list tag
                // is unset, so currentList is null, never equals the new list, and the background
                // is always applied.
                if (!(currentList == backgroundList && oldLayer == drawable as Drawable?)) {
                    BackgroundBinder.applyBackground(
                        binder as BackgroundBinder, view, BackgroundBinder.buildBackgroundDrawable(
                            binder as BackgroundBinder, backgroundList, view, divView,
                            drawable as Drawable?, expressionResolver
                        )
                    )
                    view.setTag(R.id.div_default_background_list_tag, backgroundList)
                    // Replacing the default list also resets the focused-state list to null.
                    view.setTag(R.id.div_focused_background_list_tag, null)
                    view.setTag(R.id.div_additional_background_layer_tag, drawable as Drawable?)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val validators = list as MutableList<Any?>
                // Validators from the previous bind are dropped first. When the model has no
                // validators, the list stays empty and no validation runs.
                validators.clear()
                val models = (target as InputModel).validators
                if (models != null) {
                    val networkState = drawable as NetworkState
                    val errorCollector = binder as ErrorCollector
                    for (model in models) {
                        val validator = when (model) {
                            is RegexValidatorCase -> {
                                val regexModel = model.regexModel
                                // An invalid regex is logged with its pattern and only that
                                // validator is left out, so the other validators are still built.
                                try {
                                    ValidatorItem(
                                        Validator(
                                            Regex(regexModel.pattern.evaluate(expressionResolver) as String),
                                            regexModel.allowEmpty.evaluate(expressionResolver) as Boolean
                                        ),
                                        regexModel.variable,
                                        regexModel.labelId.evaluate(expressionResolver) as String
                                    )
                                } catch (e: PatternSyntaxException) {
                                    errorCollector.logError(IllegalArgumentException("Invalid regex pattern '${e.pattern}'", e))
                                    null
                                }
                            }

                            is ExpressionValidatorCase -> {
                                val expressionModel = model.expressionModel
                                // An expression validator gets its allowEmpty value and a deferred
                                // action that holds the expression model and the resolver.
                                ValidatorItem(
                                    Validator(
                                        expressionModel.allowEmpty.evaluate(expressionResolver) as Boolean,
                                        DeferredAction(3, expressionModel, expressionResolver)
                                    ),
                                    expressionModel.variable,
                                    expressionModel.labelId.evaluate(expressionResolver) as String
                                )
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A null validator comes only from a regex that failed to compile.
                        if (validator != null) {
                            validators.add(validator)
                        }
                    }
                    val view = metrics as DivInputView
                    // Validation runs only after every validator has been built, using the view's
                    // text at the time of binding.
                    for (validator in validators) {
                        NetworkState.validate(networkState, validator as ValidatorItem, view.text.toString(), view, divView)
                    }
                }
            }
        }
    }
}
