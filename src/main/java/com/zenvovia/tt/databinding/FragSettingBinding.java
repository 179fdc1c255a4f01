/*
 * Gives typed access to the views of the frag_setting layout. inflate creates the tree from the
 * layout and passes the root to bind. bind looks up twelve children by id in a fixed order,
 * stopping at the first null and throwing a NullPointerException that names that id. After every
 * lookup succeeds, bind casts the root to ConstraintLayout and hands all thirteen views to the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this container. Nothing in this class places content inside it.
   */
  @NonNull
  public final FrameLayout flSubFragContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLangMore;

  @NonNull
  public final RelativeLayout rlAutoUnlockEpisode;

  @NonNull
  public final RelativeLayout rlSettingLang;

  @NonNull
  public final RelativeLayout rlSettingPrivacy;

  @NonNull
  public final RelativeLayout rlSettingTerms;

  /**
   * bind requires the view under this id to be a SwitchCompat or a subclass. Any other widget
   * there makes bind fail with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final SwitchCompat scAutoUnlock;

  @NonNull
  public final TextView tvSelLang;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAdTest;

  @NonNull
  public final View vBackHolder;

  /**
   * Only bind calls this, passing the root first and then the children in the same order as the
   * lookups, so a new view must be added to both lists at matching positions.
   */
  private FragSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSubFragContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivLangMore, @NonNull RelativeLayout rlAutoUnlockEpisode,
      @NonNull RelativeLayout rlSettingLang, @NonNull RelativeLayout rlSettingPrivacy,
      @NonNull RelativeLayout rlSettingTerms, @NonNull SwitchCompat scAutoUnlock,
      @NonNull TextView tvSelLang, @NonNull TextView tvTitle, @NonNull View vAdTest,
      @NonNull View vBackHolder) {
    this.rootView = rootView;
    this.flSubFragContainer = flSubFragContainer;
    this.ivBack = ivBack;
    this.ivLangMore = ivLangMore;
    this.rlAutoUnlockEpisode = rlAutoUnlockEpisode;
    this.rlSettingLang = rlSettingLang;
    this.rlSettingPrivacy = rlSettingPrivacy;
    this.rlSettingTerms = rlSettingTerms;
    this.scAutoUnlock = scAutoUnlock;
    this.tvSelLang = tvSelLang;
    this.tvTitle = tvTitle;
    this.vAdTest = vAdTest;
    this.vBackHolder = vBackHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so the layout_* attributes on its top element produce
   * no parent-specific layout params.
   */
  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only supplies layout params. The root is added by hand
   * afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root whose descendants carry these ids. The root's own id is not
   * searched, because lookups run over its children.
   */
  @NonNull
  public static FragSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id always holds the most recently attempted id. For example, with fl_sub_frag_container
      // and iv_back present but iv_lang_more absent, the message names iv_lang_more and the other
      // nine ids are never searched.
      id = R.id.fl_sub_frag_container;
      FrameLayout flSubFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSubFragContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_lang_more;
      ImageView ivLangMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLangMore == null) {
        break missingId;
      }

      id = R.id.rl_auto_unlock_episode;
      RelativeLayout rlAutoUnlockEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoUnlockEpisode == null) {
        break missingId;
      }

      id = R.id.rl_setting_lang;
      RelativeLayout rlSettingLang = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLang == null) {
        break missingId;
      }

      id = R.id.rl_setting_privacy;
      RelativeLayout rlSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_setting_terms;
      RelativeLayout rlSettingTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTerms == null) {
        break missingId;
      }

      id = R.id.sc_auto_unlock;
      SwitchCompat scAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (scAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tv_sel_lang;
      TextView tvSelLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSelLang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_ad_test;
      View vAdTest = ViewBindings.findChildViewById(rootView, id);
      if (vAdTest == null) {
        break missingId;
      }

      id = R.id.v_back_holder;
      View vBackHolder = ViewBindings.findChildViewById(rootView, id);
      if (vBackHolder == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; if the root is not a ConstraintLayout, the cast
      // throws ClassCastException.
      return new FragSettingBinding((ConstraintLayout) rootView, flSubFragContainer, ivBack,
          ivLangMore, rlAutoUnlockEpisode, rlSettingLang, rlSettingPrivacy, rlSettingTerms,
          scAutoUnlock, tvSelLang, tvTitle, vAdTest, vBackHolder);
    }
    // The message names the id in package:type/entry form, for example
    // "com.zenvovia.tt:id/fl_sub_frag_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout mismatch must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
