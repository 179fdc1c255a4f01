/*
 * Gives typed access to the progress bar and RecyclerView of R.layout.frag_follow_list. The
 * inflate overloads create the layout and pass its root to bind. bind finds pb_data_loading and
 * then rv_follow, and constructs the binding only when both exist. A missing child raises a
 * NullPointerException naming its resource.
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

public final class FragFollowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDataLoading;

  @NonNull
  public final RecyclerView rvFollow;

  private FragFollowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDataLoading, @NonNull RecyclerView rvFollow) {
    this.rootView = rootView;
    this.pbDataLoading = pbDataLoading;
    this.rvFollow = rvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and no container supplies LayoutParams for the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFollowListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // If pb_data_loading is missing, rv_follow is never looked up and the error names
      // pb_data_loading alone.
      id = R.id.pb_data_loading;
      ProgressBar pbDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDataLoading == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even though
      // both children were found.
      return new FragFollowListBinding((ConstraintLayout) rootView, pbDataLoading, rvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
