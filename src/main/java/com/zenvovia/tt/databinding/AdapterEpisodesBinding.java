/*
 * Binds one episode cell: a ConstraintLayout root with four ImageViews (index border, lock,
 * playing and unlock markers) and the episode index TextView. bind resolves the five children by
 * id in field order, and inflate always ends in bind, so every instance either has all five views
 * or is never built. The fields are public and final, so a holder can keep one binding and reach
 * every view without searching the tree again.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class AdapterEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEpisodeIndexBorder;

  @NonNull
  public final ImageView ivEpisodeLock;

  @NonNull
  public final ImageView ivEpisodePlaying;

  @NonNull
  public final ImageView ivEpisodeUnlock;

  @NonNull
  public final TextView tvEpisodeIndex;

  private AdapterEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEpisodeIndexBorder, @NonNull ImageView ivEpisodeLock,
      @NonNull ImageView ivEpisodePlaying, @NonNull ImageView ivEpisodeUnlock,
      @NonNull TextView tvEpisodeIndex) {
    this.rootView = rootView;
    this.ivEpisodeIndexBorder = ivEpisodeIndexBorder;
    this.ivEpisodeLock = ivEpisodeLock;
    this.ivEpisodePlaying = ivEpisodePlaying;
    this.ivEpisodeUnlock = ivEpisodeUnlock;
    this.tvEpisodeIndex = tvEpisodeIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked for true, then adds the view
    // itself; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEpisodesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the root's children, so an id placed on the root itself would
      // not be found here.
      id = R.id.iv_episode_index_border;
      ImageView ivEpisodeIndexBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeIndexBorder == null) {
        break missingId;
      }

      id = R.id.iv_episode_lock;
      ImageView ivEpisodeLock = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeLock == null) {
        break missingId;
      }

      id = R.id.iv_episode_playing;
      ImageView ivEpisodePlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodePlaying == null) {
        break missingId;
      }

      id = R.id.iv_episode_unlock;
      ImageView ivEpisodeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeUnlock == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all four images and the index text were found.
      id = R.id.tv_episode_index;
      TextView tvEpisodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeIndex == null) {
        break missingId;
      }

      return new AdapterEpisodesBinding((ConstraintLayout) rootView, ivEpisodeIndexBorder,
          ivEpisodeLock, ivEpisodePlaying, ivEpisodeUnlock, tvEpisodeIndex);
    }
    // id still holds the last attempted lookup, giving a name of the form
    // package:id/iv_episode_lock when the lock icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
