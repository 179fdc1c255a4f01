/*
 * Inflates the sign-and-task layout and keeps typed references to its eleven child views plus the
 * ConstraintLayout root. Callers either use an inflate overload, which builds the view tree and
 * hands it to bind, or call bind directly on a tree they already hold. Both paths end in the
 * private constructor, so each public field is set once and is non-null. bind looks up every child
 * by id in a fixed order and throws on the first absent one, naming it by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

import me.grantland.widget.AutofitTextView;

public final class FragSignAndTaskBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which ViewBinding requires; it is the same object
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSignTop;

  @NonNull
  public final LinearLayout llSignContainer;

  @NonNull
  public final LinearLayout llSignRule;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvEarnReward;

  /**
   * The layout must declare this id as an AutofitTextView or a subclass. The generic result of
   * findChildViewById is cast on assignment, so a plain TextView would fail in bind with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final AutofitTextView tvSignCta;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final View vBoxHolder;

  private FragSignAndTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSignTop,
      @NonNull LinearLayout llSignContainer, @NonNull LinearLayout llSignRule,
      @NonNull RecyclerView rvSign, @NonNull RecyclerView rvTask, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceNum, @NonNull TextView tvEarnReward,
      @NonNull AutofitTextView tvSignCta, @NonNull TextView tvSignDesc, @NonNull View vBoxHolder) {
    this.rootView = rootView;
    this.ivSignTop = ivSignTop;
    this.llSignContainer = llSignContainer;
    this.llSignRule = llSignRule;
    this.rvSign = rvSign;
    this.rvTask = rvTask;
    this.tvBalance = tvBalance;
    this.tvBalanceNum = tvBalanceNum;
    this.tvEarnReward = tvEarnReward;
    this.tvSignCta = tvSignCta;
    this.tvSignDesc = tvSignDesc;
    this.vBoxHolder = vBoxHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSignAndTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and is not attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSignAndTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // what bind needs. parent is still passed so the root takes layout params from it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_sign_and_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSignAndTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // message then names that view, e.g. "Missing required view with ID: com.zenvovia.tt:id/rv_task".
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_sign_top;
      ImageView ivSignTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSignTop == null) {
        break missingId;
      }

      id = R.id.ll_sign_container;
      LinearLayout llSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSignContainer == null) {
        break missingId;
      }

      id = R.id.ll_sign_rule;
      LinearLayout llSignRule = ViewBindings.findChildViewById(rootView, id);
      if (llSignRule == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_earn_reward;
      TextView tvEarnReward = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnReward == null) {
        break missingId;
      }

      id = R.id.tv_sign_cta;
      AutofitTextView tvSignCta = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCta == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc;
      TextView tvSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.v_box_holder;
      View vBoxHolder = ViewBindings.findChildViewById(rootView, id);
      if (vBoxHolder == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragSignAndTaskBinding((ConstraintLayout) rootView, ivSignTop, llSignContainer,
          llSignRule, rvSign, rvTask, tvBalance, tvBalanceNum, tvEarnReward, tvSignCta, tvSignDesc,
          vBoxHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a resource error, so handlers must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
