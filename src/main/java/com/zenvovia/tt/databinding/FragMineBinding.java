/*
 * Holds typed references to the views of the frag_mine layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so an instance never holds a null
 * view. When a lookup comes back null, bind throws a NullPointerException naming that id instead
 * of returning a partly filled binding. The root must be a ConstraintLayout, because bind casts it
 * without checking.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivMineHis;

  @NonNull
  public final ImageView ivMineReward;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final LinearLayout llWalletContainer;

  @NonNull
  public final RelativeLayout rlMineFeedback;

  @NonNull
  public final RelativeLayout rlMineHis;

  @NonNull
  public final RelativeLayout rlMineReward;

  @NonNull
  public final RelativeLayout rlMineSetting;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvMineReward;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vTopBgHolder;

  /**
   * Called only from bind, which passes the root and the seventeen children in parameter order.
   * Two arguments of the same type swapped here would still compile but would put the wrong view
   * in a field.
   */
  private FragMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv2,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCoin, @NonNull ImageView ivMineHis,
      @NonNull ImageView ivMineReward, @NonNull ImageView ivMineSetting,
      @NonNull LinearLayout llWalletContainer, @NonNull RelativeLayout rlMineFeedback,
      @NonNull RelativeLayout rlMineHis, @NonNull RelativeLayout rlMineReward,
      @NonNull RelativeLayout rlMineSetting, @NonNull TextView tvBalanceNum,
      @NonNull TextView tvEarn, @NonNull TextView tvMineReward, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull View vTopBgHolder) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivMineHis = ivMineHis;
    this.ivMineReward = ivMineReward;
    this.ivMineSetting = ivMineSetting;
    this.llWalletContainer = llWalletContainer;
    this.rlMineFeedback = rlMineFeedback;
    this.rlMineHis = rlMineHis;
    this.rlMineReward = rlMineReward;
    this.rlMineSetting = rlMineSetting;
    this.tvBalanceNum = tvBalanceNum;
    this.tvEarn = tvEarn;
    this.tvMineReward = tvMineReward;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.vTopBgHolder = vTopBgHolder;
  }

  /**
   * Narrows ViewBinding's return type, so callers get the ConstraintLayout without a cast. It is
   * the same view object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to build layout
   * params from. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent still builds the root's layout params,
   * then adds the root by hand. When attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, so the root's own id never
   * counts as a match. Every failed check jumps to the single error path below the block.
   */
  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first missing view decides the message. For example, if iv_2 and iv_avatar are found
      // but iv_coin is not, the break leaves id equal to R.id.iv_coin, and the later ids are never
      // searched.
      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_mine_his;
      ImageView ivMineHis = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHis == null) {
        break missingId;
      }

      id = R.id.iv_mine_reward;
      ImageView ivMineReward = ViewBindings.findChildViewById(rootView, id);
      if (ivMineReward == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.ll_wallet_container;
      // The view type is enforced only by the generic return of findChildViewById. If the view
      // with this id is some other class, this assignment throws ClassCastException rather than
      // taking the missing-id path.
      LinearLayout llWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWalletContainer == null) {
        break missingId;
      }

      id = R.id.rl_mine_feedback;
      RelativeLayout rlMineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlMineFeedback == null) {
        break missingId;
      }

      id = R.id.rl_mine_his;
      RelativeLayout rlMineHis = ViewBindings.findChildViewById(rootView, id);
      if (rlMineHis == null) {
        break missingId;
      }

      id = R.id.rl_mine_reward;
      RelativeLayout rlMineReward = ViewBindings.findChildViewById(rootView, id);
      if (rlMineReward == null) {
        break missingId;
      }

      id = R.id.rl_mine_setting;
      RelativeLayout rlMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_mine_reward;
      TextView tvMineReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMineReward == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_top_bg_holder;
      View vTopBgHolder = ViewBindings.findChildViewById(rootView, id);
      if (vTopBgHolder == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException, outside the missing-id message.
      return new FragMineBinding((ConstraintLayout) rootView, iv2, ivAvatar, ivCoin, ivMineHis,
          ivMineReward, ivMineSetting, llWalletContainer, rlMineFeedback, rlMineHis, rlMineReward,
          rlMineSetting, tvBalanceNum, tvEarn, tvMineReward, tvUserId, tvUserName, vTopBgHolder);
    }
    // getResourceName returns package:type/entry, so the message reads like "Missing required view
    // with ID: com.zenvovia.tt:id/iv_avatar". Labels and variables use separate namespaces, so this
    // local name does not clash with the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
