/*
 * Binds a list of episodes to RecyclerView items, and each item owns its own EpisodeViewHolder
 * player. On each bind, onBindViewHolder fills in the title, description, text styling and cover.
 * It then resets the holder's play flags, stops any playback left from the previous item and
 * points the player at the new episode. The first holder bound at selectedIndex while
 * currentHolder is still null autoplays and becomes currentHolder. Every created holder is
 * collected in holders, and the active flag controls whether title and description are shown.
 * setActive applies it to currentHolder at once, and other holders pick it up on their next bind.
 */
package com.bytedance.sdk.shortplay.detail.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.analytics.Episode;
import com.welderia.publish_module.R;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final List<Episode> items = new ArrayList<>();
    /**
     * Holders are appended on creation and never removed here, so this list may include holders
     * now bound to other positions.
     */
    public final List<EpisodeViewHolder> holders = new ArrayList<>();
    public final DetailPageCallback listener;
    /**
     * Assigned only in onBindViewHolder, and only when still null; nothing in this class clears
     * it, so autoplay on bind happens at most once.
     */
    public EpisodeViewHolder currentHolder;
    public int pageIndex;
    public int lastPosition;
    /** Index of the episode to autoplay when first bound; -1 means none. */
    public int selectedIndex = -1;
    /* package */ boolean active = true;
    private final WELDERIA.DetailPageConfig config;

    @Nullable
    public final Episode getCurrentItem() {
        EpisodeViewHolder cur = currentHolder;
        return cur != null ? cur.item : null;
    }

    /**
     * Unchanged values return early; otherwise only currentHolder is updated right away.
     */
    public final void setActive(boolean value) {
        if (value == active) {
            return;
        }
        active = value;
        EpisodeViewHolder cur = currentHolder;
        if (cur != null) {
            cur.setTextVisible(value);
        }
    }

    public EpisodeAdapter(WELDERIA.DetailPageConfig config, DetailPageCallback l) {
        this.config = config;
        listener = l;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder p = (EpisodeViewHolder) holder;
        Episode item = items.get(position);
        p.item = item;

        p.paused = false;
        p.playing = false;

        p.titleView.setText(item.shortPlay.title);
        // progressState 1 selects the end-state string and any other value selects the not-end
        // string; total fills the second format argument.
        p.descriptionView.setText(p.descriptionView.getContext().getString(
                R.string.psssdk_detail_desc,
                item.shortPlay.progressState == 1 ? p.descriptionView.getContext().getString(R.string.psssdk_process_state_end)
                        : p.descriptionView.getContext().getString(R.string.psssdk_process_state_not_end),
                item.shortPlay.total));

        // Keys 2 and 3 select the title and description entries in the config style maps, the same
        // keys setTextVisible uses.
        p.applyTextStyle(p.titleView, 2);
        p.applyTextStyle(p.descriptionView, 3);

        p.errorView.setVisibility(View.GONE);
        p.progressBar.setPaused(false);
        p.coverView.setVisibility(View.VISIBLE);
        // A preloaded cover from the listener wins over the episode's URL; with neither, the view
        // keeps whatever image it last showed.
        Drawable preloadCover = p.listener.getCoverDrawable();
        if (preloadCover != null) {
            p.coverView.setImageDrawable(preloadCover);
        } else if (!TextUtils.isEmpty(item.shortPlay.coverImage)) {
            Glide.with(p.titleView.getContext())
                    .load(item.shortPlay.coverImage)
                    .into(p.coverView);
        }

        // Holders are recycled across positions, so playback of the earlier episode is stopped
        // before the source is replaced.
        if (p.player.isPlaying()) {
            p.player.stop();
        }
        p.player.setSource(item);

        p.setTextVisible(p.adapter.active);

        // With selectedIndex 3, binding positions 0 to 2 does nothing, while binding 3 autoplays
        // and stores the holder; with -1 no position matches.
        if (currentHolder == null && position == selectedIndex) {
            p.autoPlay();
            currentHolder = p;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EpisodeViewHolder holder = new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.welderia_play_detail_item, parent, false), this, config, listener);
        holders.add(holder);
        return holder;
    }
}
