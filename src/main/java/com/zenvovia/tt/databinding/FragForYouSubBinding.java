/*
 * Exposes the seven required views of R.layout.frag_for_you_sub: a FrameLayout container, plus an
 * ImageView and a LinearLayout for each of episodes, like and share. Either inflate overload
 * creates the layout and passes its root to bind. bind looks the children up in the order the
 * fields are declared and builds the binding only if all seven exist. At the first missing child
 * it stops, so later ids are never checked, and it throws a NullPointerException with that child's
 * resource name. getRoot returns the ConstraintLayout root that bind cast.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragForYouSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShortPlayFragContainer;

  @NonNull
  public final ImageView ivDramaEpisodes;

  @NonNull
  public final ImageView ivDramaLike;

  @NonNull
  public final ImageView ivDramaShare;

  /**
   * Each action has both an icon field and a LinearLayout field, so callers can reach the icon and
   * the layout independently.
   */
  @NonNull
  public final LinearLayout llDramaEpisodes;

  @NonNull
  public final LinearLayout llDramaLike;

  @NonNull
  public final LinearLayout llDramaShare;

  private FragForYouSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShortPlayFragContainer, @NonNull ImageView ivDramaEpisodes,
      @NonNull ImageView ivDramaLike, @NonNull ImageView ivDramaShare,
      @NonNull LinearLayout llDramaEpisodes, @NonNull LinearLayout llDramaLike,
      @NonNull LinearLayout llDramaShare) {
    this.rootView = rootView;
    this.flShortPlayFragContainer = flShortPlayFragContainer;
    this.ivDramaEpisodes = ivDramaEpisodes;
    this.ivDramaLike = ivDramaLike;
    this.ivDramaShare = ivDramaShare;
    this.llDramaEpisodes = llDramaEpisodes;
    this.llDramaLike = llDramaLike;
    this.llDramaShare = llDramaShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragForYouSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragForYouSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. When attachToParent is true the
    // root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_for_you_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragForYouSubBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.fl_short_play_frag_container;
      FrameLayout flShortPlayFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShortPlayFragContainer == null) {
        break missingId;
      }

      id = R.id.iv_drama_episodes;
      ImageView ivDramaEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaEpisodes == null) {
        break missingId;
      }

      // Worked case: if iv_drama_like is absent, the container and the episodes icon have already
      // been found. The block breaks here, the message names iv_drama_like, and the share and
      // LinearLayout lookups never run.
      id = R.id.iv_drama_like;
      ImageView ivDramaLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaLike == null) {
        break missingId;
      }

      id = R.id.iv_drama_share;
      ImageView ivDramaShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaShare == null) {
        break missingId;
      }

      id = R.id.ll_drama_episodes;
      LinearLayout llDramaEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (llDramaEpisodes == null) {
        break missingId;
      }

      id = R.id.ll_drama_like;
      LinearLayout llDramaLike = ViewBindings.findChildViewById(rootView, id);
      if (llDramaLike == null) {
        break missingId;
      }

      id = R.id.ll_drama_share;
      LinearLayout llDramaShare = ViewBindings.findChildViewById(rootView, id);
      if (llDramaShare == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. The three ImageViews
      // share a type, as do the three LinearLayouts, so swapping two of them would still compile.
      return new FragForYouSubBinding((ConstraintLayout) rootView, flShortPlayFragContainer,
          ivDramaEpisodes, ivDramaLike, ivDramaShare, llDramaEpisodes, llDramaLike, llDramaShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
