/*
 * Binds the include_episode_purchase layout to typed final fields so callers can reach its fifteen
 * child views without looking them up again. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by ID, casts the root to RelativeLayout and hands
 * everything to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Because bind throws before construction when any lookup fails, every binding it
 * returns has all fields non-null.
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

public final class IncludeEpisodePurchaseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed as RelativeLayout because bind casts the
   * incoming root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor, so every read returns the same view
   * object for the whole life of the binding.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView iv1Item1;

  @NonNull
  public final LinearLayout llPurchaseStore;

  @NonNull
  public final RelativeLayout rlEpisodePurchaseAd;

  @NonNull
  public final RelativeLayout rlEpisodePurchaseCoin;

  @NonNull
  public final TextView tvAdDescTitle;

  @NonNull
  public final TextView tvAdTitleTitle;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseBonusCoins;

  @NonNull
  public final TextView tvPurchaseCoins;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final View vDecor;

  @NonNull
  public final View vTopClickHolder;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private IncludeEpisodePurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView iv1Item1,
      @NonNull LinearLayout llPurchaseStore, @NonNull RelativeLayout rlEpisodePurchaseAd,
      @NonNull RelativeLayout rlEpisodePurchaseCoin, @NonNull TextView tvAdDescTitle,
      @NonNull TextView tvAdTitleTitle, @NonNull TextView tvCoinNum, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchaseBonusCoins, @NonNull TextView tvPurchaseCoins,
      @NonNull TextView tvPurchasePrice, @NonNull TextView tvUnlock, @NonNull View vDecor,
      @NonNull View vTopClickHolder) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.iv1Item1 = iv1Item1;
    this.llPurchaseStore = llPurchaseStore;
    this.rlEpisodePurchaseAd = rlEpisodePurchaseAd;
    this.rlEpisodePurchaseCoin = rlEpisodePurchaseCoin;
    this.tvAdDescTitle = tvAdDescTitle;
    this.tvAdTitleTitle = tvAdTitleTitle;
    this.tvCoinNum = tvCoinNum;
    this.tvPrice = tvPrice;
    this.tvPurchaseBonusCoins = tvPurchaseBonusCoins;
    this.tvPurchaseCoins = tvPurchaseCoins;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvUnlock = tvUnlock;
    this.vDecor = vDecor;
    this.vTopClickHolder = vTopClickHolder;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container;
   * with no parent, the root's layout params from the XML are not applied during inflation.
   */
  @NonNull
  public static IncludeEpisodePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, always with attach
   * set to false; attaching is done by addView afterwards. When attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static IncludeEpisodePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_episode_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; if it is not a RelativeLayout, the cast at
   * construction throws ClassCastException even when every child is found.
   */
  @NonNull
  public static IncludeEpisodePurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // The only normal way out of this labeled block is the return; every break skips to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was being
      // searched for.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv1_item_1;
      ImageView iv1Item1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1Item1 == null) {
        break missingId;
      }

      id = R.id.ll_purchase_store;
      LinearLayout llPurchaseStore = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseStore == null) {
        break missingId;
      }

      id = R.id.rl_episode_purchase_ad;
      RelativeLayout rlEpisodePurchaseAd = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodePurchaseAd == null) {
        break missingId;
      }

      id = R.id.rl_episode_purchase_coin;
      RelativeLayout rlEpisodePurchaseCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodePurchaseCoin == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc_title;
      TextView tvAdDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_title_title;
      TextView tvAdTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitleTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      // Example: if tv_price is absent, the eight views found before it are dropped, id stays
      // R.id.tv_price, and the exception message names that ID.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_bonus_coins;
      TextView tvPurchaseBonusCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBonusCoins == null) {
        break missingId;
      }

      id = R.id.tv_purchase_coins;
      TextView tvPurchaseCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCoins == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.v_decor;
      View vDecor = ViewBindings.findChildViewById(rootView, id);
      if (vDecor == null) {
        break missingId;
      }

      id = R.id.v_top_click_holder;
      View vTopClickHolder = ViewBindings.findChildViewById(rootView, id);
      if (vTopClickHolder == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so the constructor never receives null.
      return new IncludeEpisodePurchaseBinding((RelativeLayout) rootView, clContainer, iv1Item1,
          llPurchaseStore, rlEpisodePurchaseAd, rlEpisodePurchaseCoin, tvAdDescTitle, tvAdTitleTitle,
          tvCoinNum, tvPrice, tvPurchaseBonusCoins, tvPurchaseCoins, tvPurchasePrice, tvUnlock,
          vDecor, vTopClickHolder);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
