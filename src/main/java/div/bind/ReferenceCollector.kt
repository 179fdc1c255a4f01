/*
 * Walks a Div tree as a visitor and gathers references into the shared references holder. Each
 * override for a container, pager, grid, state, switch, tabs or select visits that node's children
 * first and then calls collectReferences on the node itself, so every child is handled before its
 * parent. Other Div kinds reach collectReferences through defaultVisit. collectReferences adds the
 * references that a fresh ViewReferenceCollector finds, then runs each matching preprocessor from
 * the owner's extension controller on the node's base data.
 */
package div.bind

import app.parsing.Div
import app.parsing.DivContainer
import app.parsing.DivGrid
import app.parsing.DivPager
import app.parsing.DivSelect
import app.parsing.DivState
import app.parsing.DivSwitch
import app.parsing.DivTabsContainer
import app.ui.views.ViewReferenceCollector
import com.facebook.a0_2
import div.expression.ExpressionResolver
import div.visitor.DivVisitor

class ReferenceCollector(
    val owner: DivBinder,
    val listener: ReferenceListener,
    val callback: BindCallback,
    val expressionResolver: ExpressionResolver,
) : DivVisitor<Unit>() {
    /**
     * One accumulator serves the whole walk; its list a grows with every visited node and is never
     * cleared here.
     */
    val references = a0_2()

    override fun visitContainer(data: DivContainer, resolver: ExpressionResolver) {
        for (item in data.value.items) {
            visit(item, resolver)
        }
        collectReferences(data, resolver)
    }

    override fun visitPager(data: DivPager, resolver: ExpressionResolver) {
        val pagerContent = data.value
        val pages = pagerContent.items
        if (pages != null) {
            for (page in pages) {
                visit(page, resolver)
            }
        }
        // Only when the owner has a binder: the pager content is preloaded with the bind callback,
        // and any non-null result joins the view references in the same list.
        val preloader = owner.binder
        if (preloader != null) {
            val preloadReference = preloader.preload(pagerContent, callback)
            if (preloadReference != null) references.a.add(preloadReference)
        }
        collectReferences(data, resolver)
    }

    override fun visitGrid(data: DivGrid, resolver: ExpressionResolver) {
        for (item in data.value.items) {
            visit(item, resolver)
        }
        collectReferences(data, resolver)
    }

    override fun visitState(data: DivState, resolver: ExpressionResolver) {
        for (state in data.value.states) {
            visit(state, resolver)
        }
        collectReferences(data, resolver)
    }

    override fun visitSwitch(data: DivSwitch, resolver: ExpressionResolver) {
        for (item in data.value.items) {
            visit(item, resolver)
        }
        collectReferences(data, resolver)
    }

    override fun visitTabs(data: DivTabsContainer, resolver: ExpressionResolver) {
        for (tab in data.value.tabs) {
            // Tabs whose content is null are skipped, not visited.
            val content = tab.content ?: continue
            visit(content, resolver)
        }
        collectReferences(data, resolver)
    }

    override fun visitSelect(data: DivSelect, resolver: ExpressionResolver) {
        for (option in data.value.options) {
            visit(option.div, resolver)
        }
        collectReferences(data, resolver)
    }

    fun collectReferences(data: Div, resolver: ExpressionResolver) {
        val context = owner.context
        // Without a context, no view references are added, but the preprocessing below still runs.
        if (context != null) {
            val collector = ViewReferenceCollector(context, listener, resolver)
            collector.visit(data, collector.resolver)
            val collected = collector.references
            // A null result from the collector adds nothing for this node.
            if (collected != null) {
                for (reference in collected) {
                    references.a.add(ReferenceItem(reference))
                }
            }
        }
        val baseData = data.base()
        val extensions = owner.extensionController
        // Preprocessors run only when the controller is enabled for this base data, and then only
        // those whose matches accepts it.
        if (extensions.isEnabled(baseData)) {
            for (extension in extensions.preprocessors.iterator()) {
                if (extension.matches(baseData)) {
                    extension.preprocess(baseData, resolver)
                }
            }
        }
    }

    override fun defaultVisit(data: Div, resolver: ExpressionResolver) {
        collectReferences(data, resolver)
    }
}
