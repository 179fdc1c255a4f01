/*
 * Binds the include_episode_unlock layout, whose root is a FrameLayout, to eleven typed fields.
 * The inflate overloads create the tree and delegate to bind. bind looks up each child in a fixed
 * order and only then builds the binding through the private constructor. A missing child stops
 * the process with a NullPointerException that names the view's ID, so no half-filled instance is
 * ever returned.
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

public final class IncludeEpisodeUnlockBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public view fields are final and set once, so they point at the same views for as long as
   * the binding exists.
   */
  @NonNull
  public final ConstraintLayout clEpisodeUnlock;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAutoUnlockContainer;

  @NonNull
  public final LinearLayout llUnlockEpisode;

  @NonNull
  public final TextView tvAdDescTitle;

  @NonNull
  public final TextView tvAdTitleTitle;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlockAction;

  @NonNull
  public final View vCloseHolder;

  /**
   * Private constructor; bind is the only caller, after confirming that every argument is
   * non-null.
   */
  private IncludeEpisodeUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEpisodeUnlock, @NonNull ImageView ivAutoPlay,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAutoUnlockContainer,
      @NonNull LinearLayout llUnlockEpisode, @NonNull TextView tvAdDescTitle,
      @NonNull TextView tvAdTitleTitle, @NonNull TextView tvCoinNum, @NonNull TextView tvPrice,
      @NonNull TextView tvUnlockAction, @NonNull View vCloseHolder) {
    this.rootView = rootView;
    this.clEpisodeUnlock = clEpisodeUnlock;
    this.ivAutoPlay = ivAutoPlay;
    this.ivClose = ivClose;
    this.llAutoUnlockContainer = llAutoUnlockContainer;
    this.llUnlockEpisode = llUnlockEpisode;
    this.tvAdDescTitle = tvAdDescTitle;
    this.tvAdTitleTitle = tvAdTitleTitle;
    this.tvCoinNum = tvCoinNum;
    this.tvPrice = tvPrice;
    this.tvUnlockAction = tvUnlockAction;
    this.vCloseHolder = vCloseHolder;
  }

  /**
   * Covariant override: returns FrameLayout, so callers get the concrete root type directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static IncludeEpisodeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to generate layout params and never attaches; if
   * attachToParent is true, the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static IncludeEpisodeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_episode_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of include_episode_unlock; a non-FrameLayout root causes a ClassCastException
   * at construction time.
   */
  @NonNull
  public static IncludeEpisodeUnlockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // A break from anywhere in this block goes straight to the exception below; only a successful
    // pass reaches the return.
    missingId: {
      // Assigning id before each search keeps it equal to the current lookup, which is what the
      // error message reports.
      id = R.id.cl_episode_unlock;
      ConstraintLayout clEpisodeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeUnlock == null) {
        break missingId;
      }

      id = R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_auto_unlock_container;
      LinearLayout llAutoUnlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUnlockContainer == null) {
        break missingId;
      }

      id = R.id.ll_unlock_episode;
      LinearLayout llUnlockEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockEpisode == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc_title;
      TextView tvAdDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_title_title;
      TextView tvAdTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitleTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Example: if tv_unlock_action is missing, the nine views already found are discarded and
      // the message names tv_unlock_action's resource.
      id = R.id.tv_unlock_action;
      TextView tvUnlockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAction == null) {
        break missingId;
      }

      id = R.id.v_close_holder;
      View vCloseHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHolder == null) {
        break missingId;
      }

      return new IncludeEpisodeUnlockBinding((FrameLayout) rootView, clEpisodeUnlock, ivAutoPlay,
          ivClose, llAutoUnlockContainer, llUnlockEpisode, tvAdDescTitle, tvAdTitleTitle, tvCoinNum,
          tvPrice, tvUnlockAction, vCloseHolder);
    }
    // Converts the integer ID to its resource name so the failure identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
