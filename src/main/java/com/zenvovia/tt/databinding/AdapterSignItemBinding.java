/*
 * Holds typed references to the three child views of the adapter_sign_item layout (an ImageView
 * and two TextViews) under a LinearLayout root. inflate creates the layout, optionally adds it to
 * a parent, and then delegates to bind, which looks up every child and constructs the holder. A
 * holder exists only when every lookup succeeded, so the public fields can be used without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class AdapterSignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignStatus;

  @NonNull
  public final TextView tvSignCoinNum;

  @NonNull
  public final TextView tvSignDay;

  private AdapterSignItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignStatus,
      @NonNull TextView tvSignCoinNum, @NonNull TextView tvSignDay) {
    this.rootView = rootView;
    this.ivSignStatus = ivSignStatus;
    this.tvSignCoinNum = tvSignCoinNum;
    this.tvSignDay = tvSignDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand gives the root its parent's layout params
    // without attaching it unless attachToParent is true; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sign_status;
      ImageView ivSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign_coin_num;
      TextView tvSignCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      return new AdapterSignItemBinding((LinearLayout) rootView, ivSignStatus, tvSignCoinNum,
          tvSignDay);
    }
    // id still holds the last lookup tried; for example, if iv_sign_status and tv_sign_coin_num
    // are found but tv_sign_day is not, the message names the tv_sign_day resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
