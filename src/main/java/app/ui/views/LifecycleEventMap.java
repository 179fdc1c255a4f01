package app.ui.views;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    // Switch indices for lifecycle events; only ON_DESTROY is mapped.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized by the enum, so every ordinal indexes safely. Unmapped events read 0.
        int[] map = new int[Lifecycle.Event.values().length];
        map[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
