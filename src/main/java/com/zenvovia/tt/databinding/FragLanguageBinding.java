/*
 * Binds the views of R.layout.frag_language: a RecyclerView, three TextViews and two plain holder
 * Views, all of them required. The inflate overloads inflate the layout without attaching it,
 * optionally add it to parent, and hand the root to bind. bind looks up the six children in
 * declaration order, stops at the first missing one and throws a NullPointerException with its
 * resource name. Only a complete set reaches the private constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLang;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both holders are typed as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vCancelHolder;

  @NonNull
  public final View vDoneHolder;

  private FragLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvLang,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvTitle,
      @NonNull View vCancelHolder, @NonNull View vDoneHolder) {
    this.rootView = rootView;
    this.rvLang = rvLang;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.vCancelHolder = vCancelHolder;
    this.vDoneHolder = vDoneHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, not parent. If a parent is
    // given, it still supplies the LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.frag_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLanguageBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.rv_lang;
      RecyclerView rvLang = ViewBindings.findChildViewById(rootView, id);
      if (rvLang == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Example: if tv_done is missing, rvLang and tvCancel have already been found, the break
      // happens here, and the exception names tv_done. tv_title and both holders are never looked
      // up.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_cancel_holder;
      View vCancelHolder = ViewBindings.findChildViewById(rootView, id);
      if (vCancelHolder == null) {
        break missingId;
      }

      id = R.id.v_done_holder;
      View vDoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (vDoneHolder == null) {
        break missingId;
      }

      // Reusing the cast root means getRoot returns the same view that was inflated or passed in.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragLanguageBinding((ConstraintLayout) rootView, rvLang, tvCancel, tvDone, tvTitle,
          vCancelHolder, vDoneHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
