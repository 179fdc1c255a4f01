/*
 * Tracks which Div2View instances belong to each LifecycleOwner, guarded by one lock.
 */
package app.ui.views;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.div.core.view2.Div2View;

import java.util.HashMap;
import java.util.Set;

import kotlin.Unit;

import sets.SetFactory;

public final class LifecycleViewRegistry {
    public final HashMap ownerViews = new HashMap();
    public final Object lock = new Object();
    public final androidx.savedstate.a_2 observer = new androidx.savedstate.a_2(this, 1);

    /**
     * For a new owner, this stores a one-element set, registers the observer once, and returns
     * Unit. For a known owner, it returns whether the view was newly added, so a duplicate gives
     * false, or null when the stored set is null.
     */
    public final Object registerView(LifecycleOwner owner, Div2View view) {
        synchronized (lock) {
            if (ownerViews.containsKey(owner)) {
                Set set = (Set) ownerViews.get(owner);
                return set == null ? null : Boolean.valueOf(set.add(view));
            }
            ownerViews.put(owner, SetFactory.mutableSetOf(new Div2View[]{view}));
            owner.getLifecycle().addObserver(observer);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }
}
