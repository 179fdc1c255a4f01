/*
 * Holds typed references to the eight child views of the adapter_watch_his layout under a
 * ConstraintLayout root: an ImageView, a ShapeableImageView and six TextViews. Either inflate
 * overload inflates that layout and then calls bind on the root, and bind can also wrap a root
 * that was inflated elsewhere. bind resolves the children one after another in a fixed order, and
 * only when all eight are found does it call the private constructor; the first failed lookup ends
 * binding with an exception that names the view's resource, so no holder is ever left half filled.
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

public final class AdapterWatchHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ShapeableImageView sivThumb;

  @NonNull
  public final TextView tvDramaCategory;

  @NonNull
  public final TextView tvDramaUnlockCoin;

  @NonNull
  public final TextView tvEpisodeSerialInfoCur;

  @NonNull
  public final TextView tvEpisodeSerialInfoTotal;

  @NonNull
  public final TextView tvIndexRatioTotal;

  @NonNull
  public final TextView tvTitle;

  private AdapterWatchHisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFollow,
      @NonNull ShapeableImageView sivThumb, @NonNull TextView tvDramaCategory,
      @NonNull TextView tvDramaUnlockCoin, @NonNull TextView tvEpisodeSerialInfoCur,
      @NonNull TextView tvEpisodeSerialInfoTotal, @NonNull TextView tvIndexRatioTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.sivThumb = sivThumb;
    this.tvDramaCategory = tvDramaCategory;
    this.tvDramaUnlockCoin = tvDramaUnlockCoin;
    this.tvEpisodeSerialInfoCur = tvEpisodeSerialInfoCur;
    this.tvEpisodeSerialInfoTotal = tvEpisodeSerialInfoTotal;
    this.tvIndexRatioTotal = tvIndexRatioTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWatchHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWatchHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater; parent only lends its layout params, and the
    // root joins it through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_watch_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWatchHisBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; each step overwrites it before searching, so when a break
    // happens it names exactly the view that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception reports
      // only the first of them, here iv_follow before siv_thumb and the rest.
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.siv_thumb;
      ShapeableImageView sivThumb = ViewBindings.findChildViewById(rootView, id);
      if (sivThumb == null) {
        break missingId;
      }

      id = R.id.tv_drama_category;
      TextView tvDramaCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCategory == null) {
        break missingId;
      }

      id = R.id.tv_drama_unlock_coin;
      TextView tvDramaUnlockCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaUnlockCoin == null) {
        break missingId;
      }

      id = R.id.tv_episode_serial_info_cur;
      TextView tvEpisodeSerialInfoCur = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeSerialInfoCur == null) {
        break missingId;
      }

      id = R.id.tv_episode_serial_info_total;
      TextView tvEpisodeSerialInfoTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeSerialInfoTotal == null) {
        break missingId;
      }

      id = R.id.tv_index_ratio_total;
      TextView tvIndexRatioTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexRatioTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this point means every one of the eight lookups returned a view; the cast then
      // demands a ConstraintLayout root, and any other root type throws ClassCastException.
      return new AdapterWatchHisBinding((ConstraintLayout) rootView, ivFollow, sivThumb,
          tvDramaCategory, tvDramaUnlockCoin, tvEpisodeSerialInfoCur, tvEpisodeSerialInfoTotal,
          tvIndexRatioTotal, tvTitle);
    }
    // For example, if only tv_title is missing, the seven earlier lookups succeed, id ends as
    // R.id.tv_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
