/*
 * Lazily assigns a generated Android view id to each string key.
 */
package app.ui.views;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import java.util.Map;

public final class ViewIdRegistry {
    public final ArrayMap ids = new ArrayMap();

    /**
     * Null keys return -1. Otherwise the first call generates and stores an id, and later calls
     * with the same string return that same int.
     */
    public final int getViewId(String id) {
        if (id == null) {
            return -1;
        }
        Map map = ids;
        Object viewId = map.get(id);
        if (viewId == null) {
            viewId = ViewCompat.generateViewId();
            map.put(id, viewId);
        }
        return ((Number) viewId).intValue();
    }
}
