/*
 * Holds typed references to the five child views of the adapter_task_item layout under a
 * RelativeLayout root: an ImageView, a LinearLayout, a TextView and two AutofitTextViews. inflate
 * produces the layout and passes its root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind searches for each child in turn and stops at the first one absent,
 * throwing a NullPointerException that carries that view's resource name, so a returned holder
 * always has all five fields set.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

import me.grantland.widget.AutofitTextView;

public final class AdapterTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llRewardContainer;

  @NonNull
  public final TextView tvTaskCoinNum;

  @NonNull
  public final AutofitTextView tvTaskDesc;

  @NonNull
  public final AutofitTextView tvTaskStatus;

  private AdapterTaskItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoin,
      @NonNull LinearLayout llRewardContainer, @NonNull TextView tvTaskCoinNum,
      @NonNull AutofitTextView tvTaskDesc, @NonNull AutofitTextView tvTaskStatus) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.llRewardContainer = llRewardContainer;
    this.tvTaskCoinNum = tvTaskCoinNum;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the parent's layout params still apply; the
    // addView call below attaches it only on request and expects parent to be non-null then.
    View root = inflater.inflate(R.layout.adapter_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaskItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives a break and can be read by
    // the code that reports the missing view.
    int id;
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_reward_container;
      LinearLayout llRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRewardContainer == null) {
        break missingId;
      }

      id = R.id.tv_task_coin_num;
      TextView tvTaskCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      // findChildViewById returns whatever type the variable expects, so a view with this id that
      // is not an AutofitTextView fails with ClassCastException rather than a null.
      AutofitTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      AutofitTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; it runs only after all five children
      // were found.
      return new AdapterTaskItemBinding((RelativeLayout) rootView, ivCoin, llRewardContainer,
          tvTaskCoinNum, tvTaskDesc, tvTaskStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
