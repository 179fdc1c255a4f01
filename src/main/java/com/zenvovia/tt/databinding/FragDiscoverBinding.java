/*
 * Binds the views of R.layout.frag_discover to typed fields so callers can reach them without
 * doing their own lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and builds the instance only when all
 * of them are present; otherwise it throws, naming the first missing id. The included hot section
 * is passed to IncludeDramaHotBinding.bind before the progress bar and list are looked up, so
 * anything that call throws comes before those later checks. getRoot returns the ConstraintLayout
 * root that bind cast.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the included view, not the included view itself.
   */
  @NonNull
  public final IncludeDramaHotBinding includeHotView;

  @NonNull
  public final ProgressBar pbDataLoading;

  @NonNull
  public final RecyclerView rvMovieFavorite;

  private FragDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDramaHotBinding includeHotView, @NonNull ProgressBar pbDataLoading,
      @NonNull RecyclerView rvMovieFavorite) {
    this.rootView = rootView;
    this.includeHotView = includeHotView;
    this.pbDataLoading = pbDataLoading;
    this.rvMovieFavorite = rvMovieFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and that
    // root is what bind needs. parent still supplies the LayoutParams, and passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDiscoverBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.include_hot_view;
      View includeHotView = ViewBindings.findChildViewById(rootView, id);
      if (includeHotView == null) {
        break missingId;
      }
      IncludeDramaHotBinding binding_includeHotView = IncludeDramaHotBinding.bind(includeHotView);

      id = R.id.pb_data_loading;
      ProgressBar pbDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDataLoading == null) {
        break missingId;
      }

      id = R.id.rv_movie_favorite;
      RecyclerView rvMovieFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieFavorite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child has been found.
      return new FragDiscoverBinding((ConstraintLayout) rootView, binding_includeHotView,
          pbDataLoading, rvMovieFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
