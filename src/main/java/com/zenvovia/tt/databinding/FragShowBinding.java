/*
 * Exposes the views of the frag_show layout, including three included sub-layouts that are wrapped
 * in their own binding classes rather than kept as plain views. inflate builds the tree and passes
 * its root to bind. bind checks each id in a fixed order, and as soon as an include is found it
 * binds that nested layout before moving on. A missing id makes bind throw a NullPointerException
 * naming it. Otherwise the root, cast to ConstraintLayout, and all fourteen children go to the
 * private constructor.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragDramaShowContainer;

  /**
   * Holds a nested binding, not a View. Its views are reached through this object, whose root is
   * the view found under include_drama_episodes.
   */
  @NonNull
  public final IncludeDramaEpisodesBinding includeDramaEpisodes;

  @NonNull
  public final IncludeEpisodePurchaseBinding includeEpisodePurchase;

  @NonNull
  public final IncludeEpisodeUnlockBinding includeEpisodeUnlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDramaEpisodes;

  @NonNull
  public final ImageView ivDramaLike;

  @NonNull
  public final ImageView ivDramaShare;

  @NonNull
  public final LinearLayout llDramaEpisodes;

  @NonNull
  public final LinearLayout llDramaLike;

  @NonNull
  public final LinearLayout llDramaShare;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final View vBackHolder;

  /**
   * The three include parameters are binding objects, in the order the lookups resolve them.
   * Swapping two same-typed views here would still compile.
   */
  private FragShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragDramaShowContainer,
      @NonNull IncludeDramaEpisodesBinding includeDramaEpisodes,
      @NonNull IncludeEpisodePurchaseBinding includeEpisodePurchase,
      @NonNull IncludeEpisodeUnlockBinding includeEpisodeUnlock, @NonNull ImageView ivBack,
      @NonNull ImageView ivDramaEpisodes, @NonNull ImageView ivDramaLike,
      @NonNull ImageView ivDramaShare, @NonNull LinearLayout llDramaEpisodes,
      @NonNull LinearLayout llDramaLike, @NonNull LinearLayout llDramaShare,
      @NonNull TextView tvDramaTitle, @NonNull TextView tvSerial, @NonNull View vBackHolder) {
    this.rootView = rootView;
    this.flFragDramaShowContainer = flFragDramaShowContainer;
    this.includeDramaEpisodes = includeDramaEpisodes;
    this.includeEpisodePurchase = includeEpisodePurchase;
    this.includeEpisodeUnlock = includeEpisodeUnlock;
    this.ivBack = ivBack;
    this.ivDramaEpisodes = ivDramaEpisodes;
    this.ivDramaLike = ivDramaLike;
    this.ivDramaShare = ivDramaShare;
    this.llDramaEpisodes = llDramaEpisodes;
    this.llDramaLike = llDramaLike;
    this.llDramaShare = llDramaShare;
    this.tvDramaTitle = tvDramaTitle;
    this.tvSerial = tvSerial;
    this.vBackHolder = vBackHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated for any container.
   */
  @NonNull
  public static FragShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first missing id ends the search. For example, if fl_frag_drama_show_container is
      // present but include_drama_episodes is absent, id names include_drama_episodes and none of
      // the later lookups run.
      id = R.id.fl_frag_drama_show_container;
      FrameLayout flFragDramaShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragDramaShowContainer == null) {
        break missingId;
      }

      id = R.id.include_drama_episodes;
      // The include is looked up as a plain View, and its null check comes before the nested bind.
      // That way a missing include takes this method's missing-id path instead of reaching the
      // nested bind.
      View includeDramaEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (includeDramaEpisodes == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups here. If it throws, the
      // exception leaves this method directly and the id below is never used.
      IncludeDramaEpisodesBinding binding_includeDramaEpisodes = IncludeDramaEpisodesBinding.bind(includeDramaEpisodes);

      id = R.id.include_episode_purchase;
      View includeEpisodePurchase = ViewBindings.findChildViewById(rootView, id);
      if (includeEpisodePurchase == null) {
        break missingId;
      }
      IncludeEpisodePurchaseBinding binding_includeEpisodePurchase = IncludeEpisodePurchaseBinding.bind(includeEpisodePurchase);

      id = R.id.include_episode_unlock;
      View includeEpisodeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includeEpisodeUnlock == null) {
        break missingId;
      }
      IncludeEpisodeUnlockBinding binding_includeEpisodeUnlock = IncludeEpisodeUnlockBinding.bind(includeEpisodeUnlock);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drama_episodes;
      ImageView ivDramaEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaEpisodes == null) {
        break missingId;
      }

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

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.v_back_holder;
      View vBackHolder = ViewBindings.findChildViewById(rootView, id);
      if (vBackHolder == null) {
        break missingId;
      }

      // Reached only after all eleven direct views and the three nested bindings were resolved. A
      // non-ConstraintLayout root fails this cast with ClassCastException.
      return new FragShowBinding((ConstraintLayout) rootView, flFragDramaShowContainer,
          binding_includeDramaEpisodes, binding_includeEpisodePurchase,
          binding_includeEpisodeUnlock, ivBack, ivDramaEpisodes, ivDramaLike, ivDramaShare,
          llDramaEpisodes, llDramaLike, llDramaShare, tvDramaTitle, tvSerial, vBackHolder);
    }
    // The name is resolved through the root's resources, so it comes out in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
