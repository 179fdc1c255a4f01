/*
 * Inflates the episode-panel layout and binds ten child views under a ConstraintLayout root. Among
 * them are a nested ConstraintLayout container, an episodes RecyclerView, a TabLayout and a
 * ShapeableImageView. inflate produces the view tree and passes it to bind, which fetches the
 * children by id in field order and only then calls the private constructor, so each public field
 * in a returned binding is non-null. A missing child ends bind with a NullPointerException whose
 * message carries that child's resource name.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class IncludeDramaEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and found by its own id. Because the lookup searches
   * only descendants, it is a different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clEpisodesContainer;

  @NonNull
  public final RecyclerView rvEpisodes;

  /**
   * sivEpisodes and tlEpisodes are Material Components types. The layout must declare those
   * classes or subclasses, or bind fails with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final ShapeableImageView sivEpisodes;

  @NonNull
  public final TabLayout tlEpisodes;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEpisodeCollect;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine, vSlidingBar and vTopClickHolder are typed as plain View, so any widget class in the
   * layout satisfies their lookups.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vSlidingBar;

  @NonNull
  public final View vTopClickHolder;

  private IncludeDramaEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodesContainer, @NonNull RecyclerView rvEpisodes,
      @NonNull ShapeableImageView sivEpisodes, @NonNull TabLayout tlEpisodes,
      @NonNull TextView tvDesc, @NonNull TextView tvEpisodeCollect, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull View vSlidingBar, @NonNull View vTopClickHolder) {
    this.rootView = rootView;
    this.clEpisodesContainer = clEpisodesContainer;
    this.rvEpisodes = rvEpisodes;
    this.sivEpisodes = sivEpisodes;
    this.tlEpisodes = tlEpisodes;
    this.tvDesc = tvDesc;
    this.tvEpisodeCollect = tvEpisodeCollect;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vSlidingBar = vSlidingBar;
    this.vTopClickHolder = vTopClickHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDramaEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDramaEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; parent still
    // supplies layout params. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.include_drama_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDramaEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup skip the constructor with one break and reach the
    // shared throw below.
    missingId: {
      id = R.id.cl_episodes_container;
      ConstraintLayout clEpisodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodesContainer == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.siv_episodes;
      ShapeableImageView sivEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (sivEpisodes == null) {
        break missingId;
      }

      id = R.id.tl_episodes;
      TabLayout tlEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tlEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_episode_collect;
      TextView tvEpisodeCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCollect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_sliding_bar;
      View vSlidingBar = ViewBindings.findChildViewById(rootView, id);
      if (vSlidingBar == null) {
        break missingId;
      }

      id = R.id.v_top_click_holder;
      View vTopClickHolder = ViewBindings.findChildViewById(rootView, id);
      if (vTopClickHolder == null) {
        break missingId;
      }

      // With all ten lookups done, the root cast is the last check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new IncludeDramaEpisodesBinding((ConstraintLayout) rootView, clEpisodesContainer,
          rvEpisodes, sivEpisodes, tlEpisodes, tvDesc, tvEpisodeCollect, tvTitle, vLine,
          vSlidingBar, vTopClickHolder);
    }
    // id still holds the failed lookup here, giving a message such as "Missing required view with
    // ID: com.zenvovia.tt:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so handlers must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
