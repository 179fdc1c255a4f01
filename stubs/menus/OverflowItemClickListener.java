/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package menus;

import android.view.MenuItem;

public class OverflowItemClickListener implements MenuItem.OnMenuItemClickListener {
    public OverflowItemClickListener(OverflowMenuData data, OverflowMenuData.Item item, Object handler, int index, Object resolver) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        throw new UnsupportedOperationException();
    }
}
