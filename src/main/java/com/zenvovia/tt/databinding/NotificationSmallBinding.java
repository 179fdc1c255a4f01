/*
 * Binds the notification_small layout, with a RelativeLayout root, to its two text views. The
 * inflate overloads delegate to bind, which checks both children before building the binding. bind
 * throws a NullPointerException naming the first ID it fails to find.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class NotificationSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDramaDesc;

  @NonNull
  public final TextView tvDramaTitle;

  /**
   * Reached only from bind, once both text views are known to be non-null.
   */
  private NotificationSmallBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDramaDesc,
      @NonNull TextView tvDramaTitle) {
    this.rootView = rootView;
    this.tvDramaDesc = tvDramaDesc;
    this.tvDramaTitle = tvDramaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by addView only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.tv_drama_desc;
      TextView tvDramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaDesc == null) {
        break missingId;
      }

      // If tv_drama_desc is found but tv_drama_title is not, id is left as R.id.tv_drama_title and
      // that is the ID reported.
      id = R.id.tv_drama_title;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      return new NotificationSmallBinding((RelativeLayout) rootView, tvDramaDesc, tvDramaTitle);
    }
    // The resource name gives the error a readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
