/*
 * Holds the FrameLayout root of R.layout.frag_for_you together with its progress bar and
 * ViewPager2, found once so callers skip repeated lookups. inflate builds the layout and defers to
 * bind. bind checks pb_data_loading before vp2_for_you_drama and returns an instance only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.tt.R;

public final class FragForYouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbDataLoading;

  @NonNull
  public final ViewPager2 vp2ForYouDrama;

  private FragForYouBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbDataLoading,
      @NonNull ViewPager2 vp2ForYouDrama) {
    this.rootView = rootView;
    this.pbDataLoading = pbDataLoading;
    this.vp2ForYouDrama = vp2ForYouDrama;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. The addView call below
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragForYouBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.pb_data_loading;
      ProgressBar pbDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDataLoading == null) {
        break missingId;
      }

      id = R.id.vp2_for_you_drama;
      // findChildViewById searches the views beneath rootView, so the pager may sit at any depth
      // inside the layout.
      ViewPager2 vp2ForYouDrama = ViewBindings.findChildViewById(rootView, id);
      if (vp2ForYouDrama == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point, so neither field is ever null.
      return new FragForYouBinding((FrameLayout) rootView, pbDataLoading, vp2ForYouDrama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
