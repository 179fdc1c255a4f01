/*
 * Wraps R.layout.frag_home, a ConstraintLayout holding a TabLayout, a ViewPager2 and two plain
 * Views, behind typed fields. inflate creates the layout and passes its root to bind, which
 * resolves tl_frag_home, v_holder, v_tab_bg and vp2_home in that order. Only when all four are
 * found does it call the private constructor. The first absent id ends the lookups and is reported
 * in a NullPointerException.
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

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlFragHome;

  /**
   * This field is typed only as View, so a caller needing a specific subclass must cast it.
   */
  @NonNull
  public final View vHolder;

  @NonNull
  public final View vTabBg;

  @NonNull
  public final ViewPager2 vp2Home;

  private FragHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlFragHome,
      @NonNull View vHolder, @NonNull View vTabBg, @NonNull ViewPager2 vp2Home) {
    this.rootView = rootView;
    this.tlFragHome = tlFragHome;
    this.vHolder = vHolder;
    this.vTabBg = vTabBg;
    this.vp2Home = vp2Home;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes get no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tl_frag_home;
      TabLayout tlFragHome = ViewBindings.findChildViewById(rootView, id);
      if (tlFragHome == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      id = R.id.vp2_home;
      ViewPager2 vp2Home = ViewBindings.findChildViewById(rootView, id);
      if (vp2Home == null) {
        break missingId;
      }

      return new FragHomeBinding((ConstraintLayout) rootView, tlFragHome, vHolder, vTabBg, vp2Home);
    }
    // This line is reached only through a break, and id is assigned before every break.
    // getResourceName turns that id into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
