/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package view.binding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

public abstract class VisibleItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Map<Object, Boolean> visibilityByItem;
    public List<Object> visibleItems;
}
