/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.ui.views;

import java.util.List;

import div.bind.ReferenceListener;
import div.expression.ExpressionResolver;
import div.visitor.DivVisitor;

public class ViewReferenceCollector extends DivVisitor<Object> {
    public ExpressionResolver resolver;
    public List<Object> references;

    public ViewReferenceCollector(shared.ContextHolder context, ReferenceListener listener, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected Object defaultVisit(app.parsing.Div data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }
}
