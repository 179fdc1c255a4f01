/*
 * Binds one followed-movie item: a ConstraintLayout root with a ShapeableImageView thumbnail and a
 * title TextView. inflate builds the tree and calls bind, which finds both children by id,
 * thumbnail first, and throws a NullPointerException naming the first missing one, so a returned
 * binding always has both views.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterMovieFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivThumb;

  @NonNull
  public final TextView tvTitle;

  private AdapterMovieFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivThumb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivThumb = sivThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMovieFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovieFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params; adding to the parent
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_movie_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovieFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.siv_thumb;
      // Typed as ShapeableImageView, so the view with this id must be one, or a subclass, for this
      // assignment to succeed.
      ShapeableImageView sivThumb = ViewBindings.findChildViewById(rootView, id);
      if (sivThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterMovieFollowBinding((ConstraintLayout) rootView, sivThumb, tvTitle);
    }
    // Example: without the title, the message reads Missing required view with ID: followed by a
    // name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
