/*
 * Binds the pop_privacy layout, with a ConstraintLayout root, to an icon, a container and three
 * text views. Both inflate overloads produce a tree and pass it to bind. bind searches for the
 * five children in a fixed order and constructs the binding only when all of them exist. Otherwise
 * it throws a NullPointerException naming the first ID it could not find, so callers never see a
 * partly bound instance.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class PopPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrivacyIcon;

  @NonNull
  public final LinearLayout llPrivacyContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacyAgree;

  @NonNull
  public final TextView tvPrivacyLater;

  /**
   * Private; instances come only from bind, with every argument already checked for null.
   */
  private PopPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrivacyIcon,
      @NonNull LinearLayout llPrivacyContainer, @NonNull TextView tvContent,
      @NonNull TextView tvPrivacyAgree, @NonNull TextView tvPrivacyLater) {
    this.rootView = rootView;
    this.ivPrivacyIcon = ivPrivacyIcon;
    this.llPrivacyContainer = llPrivacyContainer;
    this.tvContent = tvContent;
    this.tvPrivacyAgree = tvPrivacyAgree;
    this.tvPrivacyLater = tvPrivacyLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; the caller must add getRoot() to a parent before it is shown.
   */
  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so when attachToParent is true the root is added afterwards with
   * addView, and parent must then be non-null.
   */
  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root of pop_privacy; any other root type fails the cast even when
   * every child is present.
   */
  @NonNull
  public static PopPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // Every break lands on the throw after this block, with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_privacy_icon;
      ImageView ivPrivacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyIcon == null) {
        break missingId;
      }

      id = R.id.ll_privacy_container;
      LinearLayout llPrivacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if tv_privacy_agree is absent, the three views found before it are dropped and
      // R.id.tv_privacy_agree is the ID reported.
      id = R.id.tv_privacy_agree;
      TextView tvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_later;
      TextView tvPrivacyLater = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLater == null) {
        break missingId;
      }

      return new PopPrivacyBinding((ConstraintLayout) rootView, ivPrivacyIcon, llPrivacyContainer,
          tvContent, tvPrivacyAgree, tvPrivacyLater);
    }
    // getResourceName gives the full resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
