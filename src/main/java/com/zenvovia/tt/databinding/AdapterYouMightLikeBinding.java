/*
 * Holds typed references to the views of the adapter_you_might_like layout: the ConstraintLayout
 * root, a ShapeableImageView, a LinearLayout and two TextViews. The inflate overloads inflate the
 * layout and hand its root to bind, which can also be used on a root inflated elsewhere. bind
 * casts the root first and then finds the four children in order, building the holder only when
 * all are present and otherwise throwing with the first missing id.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterYouMightLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final LinearLayout llDramaPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private AdapterYouMightLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivThumb,
      @NonNull LinearLayout llDramaPlay, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivThumb = ivThumb;
    this.llDramaPlay = llDramaPlay;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYouMightLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYouMightLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_you_might_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYouMightLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as clRoot.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id could be reported.
      id = R.id.iv_thumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_drama_play;
      LinearLayout llDramaPlay = ViewBindings.findChildViewById(rootView, id);
      if (llDramaPlay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, so rootView and clRoot refer to one view and
      // changes through either field show on it.
      return new AdapterYouMightLikeBinding((ConstraintLayout) rootView, clRoot, ivThumb,
          llDramaPlay, tvDesc, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name; for example, a missing
    // ll_drama_play leaves id at R.id.ll_drama_play, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
