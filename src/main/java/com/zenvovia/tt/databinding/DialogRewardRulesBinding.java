/*
 * inflate builds the reward rules layout, and bind looks up two children, iv_close then
 * v_close_holder. It returns a holder only when both exist and otherwise throws
 * NullPointerException naming the first one absent.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

/**
 * Binds R.layout.dialog_reward_rules. Here vCloseHolder is a FrameLayout, unlike plain View
 * holders elsewhere, so the layout must keep that type.
 */
public final class DialogRewardRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind assigns the lookup result to a FrameLayout variable, so a v_close_holder of another view
   * class throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout vCloseHolder;

  private DialogRewardRulesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout vCloseHolder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vCloseHolder = vCloseHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the returned view the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_reward_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardRulesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    missingId: {
      // Checked first, so if both ids are missing the exception names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.v_close_holder;
      FrameLayout vCloseHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHolder == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogRewardRulesBinding((FrameLayout) rootView, ivClose, vCloseHolder);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
