/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package div.visitor;

import app.parsing.Div;
import app.parsing.DivContainer;
import app.parsing.DivGrid;
import app.parsing.DivPager;
import app.parsing.DivSelect;
import app.parsing.DivState;
import app.parsing.DivSwitch;
import app.parsing.DivTabsContainer;
import div.expression.ExpressionResolver;

public abstract class DivVisitor<T> {
    public T visit(Div div, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitContainer(DivContainer data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitPager(DivPager data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitGrid(DivGrid data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitState(DivState data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitSwitch(DivSwitch data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitTabs(DivTabsContainer data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected T visitSelect(DivSelect data, ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }

    protected abstract T defaultVisit(Div data, ExpressionResolver resolver);
}
