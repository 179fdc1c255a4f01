/*
 * Inflates the watch-history layout and binds its loading ProgressBar and history RecyclerView
 * beneath a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up
 * the progress bar first and then the list. The binding is built only when both exist; otherwise
 * bind throws, naming the first missing id.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class FragWatchHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDataLoading;

  @NonNull
  public final RecyclerView rvWatchHis;

  private FragWatchHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDataLoading, @NonNull RecyclerView rvWatchHis) {
    this.rootView = rootView;
    this.pbDataLoading = pbDataLoading;
    this.rvWatchHis = rvWatchHis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWatchHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWatchHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_watch_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWatchHisBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, it names rv_watch_his when only the progress bar exists.
    missingId: {
      id = R.id.pb_data_loading;
      ProgressBar pbDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDataLoading == null) {
        break missingId;
      }

      id = R.id.rv_watch_his;
      RecyclerView rvWatchHis = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchHis == null) {
        break missingId;
      }

      return new FragWatchHisBinding((ConstraintLayout) rootView, pbDataLoading, rvWatchHis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
