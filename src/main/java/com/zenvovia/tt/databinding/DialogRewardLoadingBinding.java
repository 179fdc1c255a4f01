/*
 * inflate builds the reward loading tree and bind looks up just lav_reward_loading. The only
 * failures are that id being absent, which throws NullPointerException naming it, or a root that
 * is not a FrameLayout, which fails the cast.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvovia.tt.R;

/**
 * Binds R.layout.dialog_reward_loading: a FrameLayout root holding one Lottie view.
 */
public final class DialogRewardLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavRewardLoading;

  private DialogRewardLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavRewardLoading) {
    this.rootView = rootView;
    this.lavRewardLoading = lavRewardLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardLoadingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    missingId: {
      // With only one lookup, id can hold nothing but R.id.lav_reward_loading when the block is
      // left by break.
      id = R.id.lav_reward_loading;
      LottieAnimationView lavRewardLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavRewardLoading == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other class throws ClassCastException.
      return new DialogRewardLoadingBinding((FrameLayout) rootView, lavRewardLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
