/*
 * Turns the congratulation dialog layout into a set of typed view references. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up six children by id and
 * returns a holder only when all of them are present. Callers then read the public fields and show
 * the tree returned by getRoot.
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
 * Holds the views of R.layout.dialog_congratulation, looked up once so callers read fields instead
 * of repeating findViewById. Once an instance exists, every field is non-null.
 */
public final class DialogCongratulationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that class; callers reach
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llExtraRewardCta;

  @NonNull
  public final AutofitTextView tvCta;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final View vCloseHolder;

  private DialogCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout ll,
      @NonNull LinearLayout llExtraRewardCta, @NonNull AutofitTextView tvCta,
      @NonNull TextView tvRewardDesc, @NonNull View vCloseHolder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ll = ll;
    this.llExtraRewardCta = llExtraRewardCta;
    this.tvCta = tvCta;
    this.tvRewardDesc = tvRewardDesc;
    this.vCloseHolder = vCloseHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out of this labeled block;
    // for example, if iv_close is found but ll is not, id still holds R.id.ll, so the exception
    // names ll.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches below rootView, so each id must belong to a descendant, not to
      // the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_extra_reward_cta;
      LinearLayout llExtraRewardCta = ViewBindings.findChildViewById(rootView, id);
      if (llExtraRewardCta == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      AutofitTextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.v_close_holder;
      View vCloseHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHolder == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogCongratulationBinding((ConstraintLayout) rootView, ivClose, ll,
          llExtraRewardCta, tvCta, tvRewardDesc, vCloseHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
