/*
 * Holds typed references to the display-text screen's root ConstraintLayout and its back icon,
 * title, back-holder view and WebView. Callers either call inflate, which builds the tree and then
 * runs bind, or pass an already inflated root to bind. bind looks up each child by id and throws
 * if any is absent, so a built instance always has all four views set.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class ActivityDisplayTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackHolder;

  @NonNull
  public final WebView wv;

  private ActivityDisplayTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull View vBackHolder, @NonNull WebView wv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vBackHolder = vBackHolder;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then attaches by hand
    // below if asked; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_back_holder;
      View vBackHolder = ViewBindings.findChildViewById(rootView, id);
      if (vBackHolder == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDisplayTextBinding((ConstraintLayout) rootView, ivBack, tvTitle,
          vBackHolder, wv);
    }
    // getResourceName yields the full name of the failed id, of the form package:id/wv when the
    // WebView is the missing one, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
