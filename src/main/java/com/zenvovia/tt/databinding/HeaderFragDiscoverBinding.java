/*
 * Inflates the discover-screen header and binds a page indicator, two RecyclerViews and a
 * ViewPager2 under a LinearLayout root. Either inflate overload builds the tree and delegates to
 * bind. bind resolves the four children in field order and throws on the first absent one, so a
 * returned binding has all four fields set. The indicator is the app's IndicatorSmoothLinear, so
 * the layout must declare that class for its id.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.tt.R;
import com.zenvovia.tt.view.IndicatorSmoothLinear;

public final class HeaderFragDiscoverBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns LinearLayout and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSmoothLinear indicatorPager;

  @NonNull
  public final RecyclerView rvDramaFavorite;

  @NonNull
  public final RecyclerView rvDramaRelease;

  @NonNull
  public final ViewPager2 vp2HomeBanner;

  private HeaderFragDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSmoothLinear indicatorPager, @NonNull RecyclerView rvDramaFavorite,
      @NonNull RecyclerView rvDramaRelease, @NonNull ViewPager2 vp2HomeBanner) {
    this.rootView = rootView;
    this.indicatorPager = indicatorPager;
    this.rvDramaFavorite = rvDramaFavorite;
    this.rvDramaRelease = rvDramaRelease;
    this.vp2HomeBanner = vp2HomeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFragDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither parented nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFragDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_frag_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFragDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_pager;
      // findChildViewById checks only rootView's descendants, so an id carried by the root itself
      // would not match.
      IndicatorSmoothLinear indicatorPager = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPager == null) {
        break missingId;
      }

      id = R.id.rv_drama_favorite;
      RecyclerView rvDramaFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvDramaFavorite == null) {
        break missingId;
      }

      id = R.id.rv_drama_release;
      RecyclerView rvDramaRelease = ViewBindings.findChildViewById(rootView, id);
      if (rvDramaRelease == null) {
        break missingId;
      }

      id = R.id.vp2_home_banner;
      ViewPager2 vp2HomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (vp2HomeBanner == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed; any other root type throws
      // ClassCastException here.
      return new HeaderFragDiscoverBinding((LinearLayout) rootView, indicatorPager, rvDramaFavorite,
          rvDramaRelease, vp2HomeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
