/*
 * Binds a home banner item whose root is a FrameLayout holding a thumbnail ImageView and
 * description and title TextViews. bind looks up those three children by id and throws naming the
 * first one missing. The container field is not looked up at all but is the root itself, so
 * rlBannerContainer and getRoot() return the same object.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class AdapterHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBannerThumb;

  @NonNull
  public final FrameLayout rlBannerContainer;

  @NonNull
  public final TextView tvBannerDesc;

  @NonNull
  public final TextView tvBannerTitle;

  private AdapterHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerThumb,
      @NonNull FrameLayout rlBannerContainer, @NonNull TextView tvBannerDesc,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivBannerThumb = ivBannerThumb;
    this.rlBannerContainer = rlBannerContainer;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_banner_thumb;
      ImageView ivBannerThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerThumb == null) {
        break missingId;
      }

      // No id check here: the container is the root cast to FrameLayout, so it can never be
      // missing, and a root of another type throws ClassCastException at this cast.
      FrameLayout rlBannerContainer = (FrameLayout) rootView;

      id = R.id.tv_banner_desc;
      TextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      return new AdapterHomeBannerBinding((FrameLayout) rootView, ivBannerThumb, rlBannerContainer,
          tvBannerDesc, tvBannerTitle);
    }
    // Only the thumbnail, description or title can be named here, e.g. a name of the form
    // package:id/tv_banner_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
