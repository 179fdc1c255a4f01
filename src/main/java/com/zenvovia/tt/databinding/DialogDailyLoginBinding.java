/*
 * Binds the daily login dialog. inflate produces the view tree from the layout and hands its root
 * to bind, which fetches seven children by id in a set order and only then builds the holder. A
 * missing view stops the sequence and raises NullPointerException naming that view's resource, so
 * no half-filled binding reaches a caller. getRoot returns the same ConstraintLayout the lookups
 * ran against.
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
 * Holds the views of R.layout.dialog_daily_login, looked up once so callers read fields instead of
 * repeating findViewById. Once an instance exists, all seven view fields are non-null.
 */
public final class DialogDailyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDailyLoginCta;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final AutofitTextView tvCtaContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCloseHolder;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private DialogDailyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDailyLoginCta,
      @NonNull TextView tvCoinNum, @NonNull AutofitTextView tvCtaContent, @NonNull TextView tvTitle,
      @NonNull View vCloseHolder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llDailyLoginCta = llDailyLoginCta;
    this.tvCoinNum = tvCoinNum;
    this.tvCtaContent = tvCtaContent;
    this.tvTitle = tvTitle;
    this.vCloseHolder = vCloseHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so nothing is
    // attached and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than the
    // new tree, and bind needs the layout's own root; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.dialog_daily_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyLoginBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // If ll_content is missing, id still holds R.id.ll_content when the break jumps out, so the
    // message after the block names ll_content rather than the earlier iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_daily_login_cta;
      LinearLayout llDailyLoginCta = ViewBindings.findChildViewById(rootView, id);
      if (llDailyLoginCta == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_cta_content;
      AutofitTextView tvCtaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_close_holder;
      View vCloseHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHolder == null) {
        break missingId;
      }

      // Every local is non-null by this point; the ConstraintLayout cast fails with
      // ClassCastException if bind was handed another kind of root.
      return new DialogDailyLoginBinding((ConstraintLayout) rootView, ivClose, llContent,
          llDailyLoginCta, tvCoinNum, tvCtaContent, tvTitle, vCloseHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
