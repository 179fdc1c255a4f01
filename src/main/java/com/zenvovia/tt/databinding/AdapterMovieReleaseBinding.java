/*
 * Holds typed references to the views of the adapter_movie_release layout: a ShapeableImageView
 * and a TextView inside a ConstraintLayout root. The inflate overloads inflate that layout and
 * pass the root to bind, while bind alone serves a root that already exists. bind finds both
 * children by id in a fixed order and builds the holder only when both are present; otherwise it
 * throws, naming the first id it could not find.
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

public final class AdapterMovieReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivThumb;

  @NonNull
  public final TextView tvOriginalTitle;

  private AdapterMovieReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivThumb, @NonNull TextView tvOriginalTitle) {
    this.rootView = rootView;
    this.sivThumb = sivThumb;
    this.tvOriginalTitle = tvOriginalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMovieReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovieReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the layout params, and
    // the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_movie_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovieReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siv_thumb;
      ShapeableImageView sivThumb = ViewBindings.findChildViewById(rootView, id);
      if (sivThumb == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException, but only after both children have been found.
      return new AdapterMovieReleaseBinding((ConstraintLayout) rootView, sivThumb,
          tvOriginalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
