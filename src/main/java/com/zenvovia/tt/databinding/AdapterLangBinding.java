/*
 * Binds one language row: a RelativeLayout root with a check-mark ImageView and a language-name
 * TextView. bind resolves both by id, check mark first, and throws with the missing view's
 * resource name if either is absent; inflate always ends in bind.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class AdapterLangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLangCheck;

  @NonNull
  public final TextView tvLang;

  private AdapterLangBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLangCheck,
      @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.ivLangCheck = ivLangCheck;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params are used; the flag below only controls a
    // manual addView and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.adapter_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views were absent, the error names iv_lang_check, since lookups stop at the first
      // failure.
      id = R.id.iv_lang_check;
      ImageView ivLangCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLangCheck == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AdapterLangBinding((RelativeLayout) rootView, ivLangCheck, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
