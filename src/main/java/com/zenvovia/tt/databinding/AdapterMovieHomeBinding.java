/*
 * Holds typed references to the two child views of the adapter_movie_home layout, a
 * ShapeableImageView and a TextView, under a ConstraintLayout root. Callers either use an inflate
 * overload, which inflates the layout and hands the new root to bind, or pass an existing root
 * straight to bind. bind looks up every required child before the constructor runs, so a returned
 * instance never holds a null view; a missing child ends in an exception instead.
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

public final class AdapterMovieHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivThumb;

  @NonNull
  public final TextView tvOriginalTitle;

  private AdapterMovieHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterMovieHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; the
    // view is added below only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_movie_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovieHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siv_thumb;
      ShapeableImageView sivThumb = ViewBindings.findChildViewById(rootView, id);
      // Breaking out of the labeled block skips the return and leaves id set to the view that was
      // not found, which the code after the block names in the exception.
      if (sivThumb == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      return new AdapterMovieHomeBinding((ConstraintLayout) rootView, sivThumb, tvOriginalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
