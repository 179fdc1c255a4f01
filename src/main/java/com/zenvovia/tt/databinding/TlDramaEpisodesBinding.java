/*
 * Binds the tl_drama_episodes layout, with a LinearLayout root, to a text view and a plain view.
 * The inflate overloads delegate to bind, which requires both children. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.zenvovia.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.tt.R;

public final class TlDramaEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEpisodeIndexRange;

  @NonNull
  public final View vLine;

  /**
   * Called only by bind, once both children have been found.
   */
  private TlDramaEpisodesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEpisodeIndexRange, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvEpisodeIndexRange = tvEpisodeIndexRange;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TlDramaEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent with addView only when attachToParent is true, so parent may be
   * null only when that flag is false.
   */
  @NonNull
  public static TlDramaEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tl_drama_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout root of this layout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static TlDramaEpisodesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.tv_episode_index_range;
      TextView tvEpisodeIndexRange = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeIndexRange == null) {
        break missingId;
      }

      // If v_line is missing, id still holds R.id.v_line when the break reaches the throw, so that
      // is the ID reported.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new TlDramaEpisodesBinding((LinearLayout) rootView, tvEpisodeIndexRange, vLine);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
