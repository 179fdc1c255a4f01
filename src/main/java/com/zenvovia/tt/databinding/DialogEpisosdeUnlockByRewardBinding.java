/*
 * Binds the dialog_episosde_unlock_by_reward layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves six children by
 * id and either builds the holder or throws naming the first missing view. getRoot hands back that
 * FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

/**
 * Holds the views of R.layout.dialog_episosde_unlock_by_reward under a FrameLayout root. The class
 * and layout names are spelled as they stand. Every field is non-null once built.
 */
public final class DialogEpisosdeUnlockByRewardBinding implements ViewBinding {
  /**
   * FrameLayout here to match the cast in bind; a root of another class passed to bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first id checked, so when several views are absent and fl_desc_container is one of
   * them, it is the one reported.
   */
  @NonNull
  public final FrameLayout flDescContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEpisodeAdAction;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCloseHolder;

  private DialogEpisosdeUnlockByRewardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDescContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEpisodeAdAction, @NonNull TextView tvDesc2,
      @NonNull TextView tvTitle, @NonNull View vCloseHolder) {
    this.rootView = rootView;
    this.flDescContainer = flDescContainer;
    this.ivClose = ivClose;
    this.llEpisodeAdAction = llEpisodeAdAction;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
    this.vCloseHolder = vCloseHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpisosdeUnlockByRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpisosdeUnlockByRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root, which bind needs; with
    // true the inflater would return the parent.
    View root = inflater.inflate(R.layout.dialog_episosde_unlock_by_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpisosdeUnlockByRewardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // The label ties every failed lookup to the single throw below, so each check only needs a
    // break.
    missingId: {
      id = R.id.fl_desc_container;
      FrameLayout flDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDescContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_episode_ad_action;
      LinearLayout llEpisodeAdAction = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodeAdAction == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_close_holder;
      View vCloseHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHolder == null) {
        break missingId;
      }

      // Only reached with all six views found.
      return new DialogEpisosdeUnlockByRewardBinding((FrameLayout) rootView, flDescContainer,
          ivClose, llEpisodeAdAction, tvDesc2, tvTitle, vCloseHolder);
    }
    // For an id like R.id.tv_title, the message ends with a name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
