/*
 * Inflates the hot-drama layout and binds a close icon, a ShapeableImageView thumbnail, a
 * call-to-action TextView and a holder View. The ConstraintLayout root is exposed twice, as
 * getRoot and as clHotRoot. inflate builds the tree and delegates to bind, which takes the root
 * first and then looks up the four children in field order, throwing on the first absent one.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeDramaHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field show in both.
   */
  @NonNull
  public final ConstraintLayout clHotRoot;

  @NonNull
  public final ImageView ivHotClose;

  @NonNull
  public final ShapeableImageView sivThumb;

  @NonNull
  public final TextView tvHotCta;

  @NonNull
  public final View vHotHolder;

  private IncludeDramaHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotRoot, @NonNull ImageView ivHotClose,
      @NonNull ShapeableImageView sivThumb, @NonNull TextView tvHotCta,
      @NonNull View vHotHolder) {
    this.rootView = rootView;
    this.clHotRoot = clHotRoot;
    this.ivHotClose = ivHotClose;
    this.sivThumb = sivThumb;
    this.tvHotCta = tvHotCta;
    this.vHotHolder = vHotHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDramaHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDramaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not parent. With attachToParent
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.include_drama_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDramaHotBinding bind(@NonNull View rootView) {
    int id;
    // clHotRoot is not looked up by id. The root is cast before any lookup, so a root that is not
    // a ConstraintLayout throws ClassCastException before any missing child is checked.
    missingId: {
      // The root layout itself serves as the hot container.
      ConstraintLayout clHotRoot = (ConstraintLayout) rootView;

      id = R.id.iv_hot_close;
      ImageView ivHotClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHotClose == null) {
        break missingId;
      }

      id = R.id.siv_thumb;
      ShapeableImageView sivThumb = ViewBindings.findChildViewById(rootView, id);
      if (sivThumb == null) {
        break missingId;
      }

      id = R.id.tv_hot_cta;
      TextView tvHotCta = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCta == null) {
        break missingId;
      }

      id = R.id.v_hot_holder;
      View vHotHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHotHolder == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail at this point.
      return new IncludeDramaHotBinding((ConstraintLayout) rootView, clHotRoot, ivHotClose,
          sivThumb, tvHotCta, vHotHolder);
    }
    // id holds the last failed lookup, so the message names that view, e.g.
    // "com.zenvovia.tt:id/tv_hot_cta".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
