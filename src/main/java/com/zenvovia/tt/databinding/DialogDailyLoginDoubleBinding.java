/*
 * Binds the double-reward daily login dialog, the largest holder here with eleven child views.
 * inflate creates the tree and defers to bind, which checks each id in turn and throws
 * NullPointerException naming the first one absent. Only a complete set reaches the private
 * constructor. llContent is a ConstraintLayout in this layout, so the field type and the layout
 * must change together.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the views of R.layout.dialog_daily_login_double. All eleven view fields are non-null once
 * constructed, because bind refuses to build an instance with any lookup missing.
 */
public final class DialogDailyLoginDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDouble;

  @NonNull
  public final ImageView ivGrow;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llCta;

  @NonNull
  public final AutofitTextView tv1;

  @NonNull
  public final AutofitTextView tvDesc;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final View vCloseHolder;

  private DialogDailyLoginDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDouble, @NonNull ImageView ivGrow,
      @NonNull ImageView ivNormal, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llCta, @NonNull AutofitTextView tv1, @NonNull AutofitTextView tvDesc,
      @NonNull TextView tvDouble, @NonNull TextView tvNormal, @NonNull View vCloseHolder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDouble = ivDouble;
    this.ivGrow = ivGrow;
    this.ivNormal = ivNormal;
    this.llContent = llContent;
    this.llCta = llCta;
    this.tv1 = tv1;
    this.tvDesc = tvDesc;
    this.tvDouble = tvDouble;
    this.tvNormal = tvNormal;
    this.vCloseHolder = vCloseHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, unchanged; for inflate callers that is the layout root, not
    // the parent.
    return rootView;
  }

  @NonNull
  public static DialogDailyLoginDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyLoginDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of this layout's root, so
    // attaching happens through addView and bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_daily_login_double, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyLoginDoubleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // The eleven lookups run in declaration order, and whichever fails first decides the reported
    // name; for example, with both iv_grow and tv_desc absent, the break happens at iv_grow and
    // only that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_double;
      ImageView ivDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble == null) {
        break missingId;
      }

      id = R.id.iv_grow;
      ImageView ivGrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGrow == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Declared as ConstraintLayout to match the field; a view of a different class under this id
      // throws ClassCastException here rather than yielding null.
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_cta;
      LinearLayout llCta = ViewBindings.findChildViewById(rootView, id);
      if (llCta == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AutofitTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AutofitTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_double;
      TextView tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.v_close_holder;
      View vCloseHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHolder == null) {
        break missingId;
      }

      // All eleven references are checked by now, and the root cast requires the inflated
      // top-level view to be a ConstraintLayout.
      return new DialogDailyLoginDoubleBinding((ConstraintLayout) rootView, ivClose, ivDouble,
          ivGrow, ivNormal, llContent, llCta, tv1, tvDesc, tvDouble, tvNormal, vCloseHolder);
    }
    // Resource names come as package:type/entry text, which makes the message readable instead of
    // showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
