/*
 * Binds one coin-store list item: a ConstraintLayout root with coin count, coin title, decoration
 * and price TextViews plus a border View. inflate builds the item and runs bind; bind looks the
 * five children up by id in field order and throws if any is missing, so code that sets the texts
 * or the border can use every field without null checks. Passing a parent with attachToParent
 * false gives the item the parent's layout params without adding it to the parent.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class AdapterCoinStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvDecor;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vBorder;

  private AdapterCoinStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoinNum, @NonNull TextView tvCoinTitle, @NonNull TextView tvDecor,
      @NonNull TextView tvPrice, @NonNull View vBorder) {
    this.rootView = rootView;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinTitle = tvCoinTitle;
    this.tvDecor = tvDecor;
    this.tvPrice = tvPrice;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, whatever attachToParent says; the flag only decides the manual
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_coin_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCoinStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups sets which id the error reports: with tv_coin_num and v_border
      // both absent, the message names tv_coin_num.
      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coin_title;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_decor;
      TextView tvDecor = ViewBindings.findChildViewById(rootView, id);
      if (tvDecor == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // vBorder is bound as a plain View, so a view of any type with this id is accepted.
      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      return new AdapterCoinStoreBinding((ConstraintLayout) rootView, tvCoinNum, tvCoinTitle,
          tvDecor, tvPrice, vBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
