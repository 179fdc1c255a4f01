/*
 * Binds the home layout: a root ConstraintLayout holding a full-screen FrameLayout container, a
 * TabLayout and a ViewPager2. inflate builds the view tree and hands its root to bind, which
 * resolves the three children by id in order and stops at the first missing one. The fields are
 * final and set once, so the instance stays tied to that one view tree.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.tt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFullScreenFragContainer;

  @NonNull
  public final TabLayout tlHome;

  @NonNull
  public final ViewPager2 vp2Home;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFullScreenFragContainer, @NonNull TabLayout tlHome,
      @NonNull ViewPager2 vp2Home) {
    this.rootView = rootView;
    this.flFullScreenFragContainer = flFullScreenFragContainer;
    this.tlHome = tlHome;
    this.vp2Home = vp2Home;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order; if both the container and the tab layout were absent, only the
      // container's id is reported.
      id = R.id.fl_full_screen_frag_container;
      FrameLayout flFullScreenFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreenFragContainer == null) {
        break missingId;
      }

      id = R.id.tl_home;
      TabLayout tlHome = ViewBindings.findChildViewById(rootView, id);
      if (tlHome == null) {
        break missingId;
      }

      id = R.id.vp2_home;
      ViewPager2 vp2Home = ViewBindings.findChildViewById(rootView, id);
      if (vp2Home == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, flFullScreenFragContainer, tlHome,
          vp2Home);
    }
    // Reached only through a break, with id holding the failed lookup, giving a name of the form
    // package:id/vp2_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
