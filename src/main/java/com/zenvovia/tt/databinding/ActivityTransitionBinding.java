/*
 * Wraps the transition layout, whose only bound view is its root FrameLayout; no child is looked
 * up, so bind needs nothing but a non-null root of that type.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.tt.R;

public final class ActivityTransitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTransitionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ActivityTransitionBinding((FrameLayout) rootView);
  }
}
