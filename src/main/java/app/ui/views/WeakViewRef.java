/*
 * Pairs an integer id with a weak reference. The constructor takes the id first.
 */
package app.ui.views;

import java.lang.ref.WeakReference;

public final class WeakViewRef {
    public final WeakReference viewRef;
    public final int viewId;

    public WeakViewRef(int index, WeakReference weakRef) {
        viewRef = weakRef;
        viewId = index;
    }
}
