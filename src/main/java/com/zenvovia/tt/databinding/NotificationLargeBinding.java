/*
 * Binds the notification_large layout, with a LinearLayout root, to four typed child views.
 * Inflation goes through the overloads into bind, which finds each child by ID and only then
 * constructs the binding. Any missing child aborts with a NullPointerException that names its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class NotificationLargeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its LinearLayout type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDramaIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDramaDesc;

  @NonNull
  public final TextView tvDramaTitle;

  /**
   * Only bind calls this, after checking all four children for null.
   */
  private NotificationLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDramaIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvDramaDesc,
      @NonNull TextView tvDramaTitle) {
    this.rootView = rootView;
    this.ivDramaIcon = ivDramaIcon;
    this.llContent = llContent;
    this.tvDramaDesc = tvDramaDesc;
    this.tvDramaTitle = tvDramaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller decides where to place getRoot().
   */
  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView after inflation.
   */
  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout root of notification_large, or the cast at construction
   * fails.
   */
  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Lookups run in order; if ll_content is missing, id holds R.id.ll_content when the break
      // reaches the throw.
      id = R.id.iv_drama_icon;
      ImageView ivDramaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_drama_desc;
      TextView tvDramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaDesc == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      return new NotificationLargeBinding((LinearLayout) rootView, ivDramaIcon, llContent,
          tvDramaDesc, tvDramaTitle);
    }
    // Turns the ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
