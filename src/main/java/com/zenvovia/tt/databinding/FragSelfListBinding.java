/*
 * Binds the frag_self_list layout's TabLayout, top spacer view and ViewPager2 to typed fields.
 * inflate creates the tree and hands the root to bind. bind resolves the three children in order
 * and throws a NullPointerException with the resource name of the first one not found. Otherwise
 * it builds the binding around the root, cast to ConstraintLayout.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.tt.R;
import com.google.android.material.tabs.TabLayout;

public final class FragSelfListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlSelfList;

  @NonNull
  public final View vTopBgHolder;

  @NonNull
  public final ViewPager2 vpSelfList;

  private FragSelfListBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlSelfList,
      @NonNull View vTopBgHolder, @NonNull ViewPager2 vpSelfList) {
    this.rootView = rootView;
    this.tlSelfList = tlSelfList;
    this.vTopBgHolder = vTopBgHolder;
    this.vpSelfList = vpSelfList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent shape the root's layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.frag_self_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSelfListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order only affects the error. With tl_self_list found but v_top_bg_holder missing, id
      // stays R.id.v_top_bg_holder and vp_self_list is never looked up.
      id = R.id.tl_self_list;
      TabLayout tlSelfList = ViewBindings.findChildViewById(rootView, id);
      if (tlSelfList == null) {
        break missingId;
      }

      id = R.id.v_top_bg_holder;
      View vTopBgHolder = ViewBindings.findChildViewById(rootView, id);
      if (vTopBgHolder == null) {
        break missingId;
      }

      id = R.id.vp_self_list;
      ViewPager2 vpSelfList = ViewBindings.findChildViewById(rootView, id);
      if (vpSelfList == null) {
        break missingId;
      }

      // Only the references are stored. Nothing here links the tabs to the pager or sets up either
      // view, so the caller must do that.
      return new FragSelfListBinding((ConstraintLayout) rootView, tlSelfList, vTopBgHolder,
          vpSelfList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
