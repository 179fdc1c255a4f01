/*
 * Implements ViewListener by holding the ViewActionTarget it is given at construction.
 */
package app.ui.views;

import listeners.ViewListener;

public final class WrappedListener implements ViewListener {
    public final ViewActionTarget target;

    public WrappedListener(ViewActionTarget viewActionTarget) {
        target = viewActionTarget;
    }
}
