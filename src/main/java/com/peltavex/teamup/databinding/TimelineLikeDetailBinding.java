/*
 * Looks up the list and the toolbar of the timeline like detail layout and holds them in typed
 * fields. inflate inflates R.layout.timeline_like_detail and passes its root to bind, which builds
 * the instance only when both views are found; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineLikeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timelineLikeDetailListView;

  @NonNull
  public final Toolbar toolbar;

  private TimelineLikeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timelineLikeDetailListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.timelineLikeDetailListView = timelineLikeDetailListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineLikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineLikeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root comes back, then adds it to parent by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_like_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineLikeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both views are absent the message names
      // timeline_like_detail_listView.
      id = R.id.timeline_like_detail_listView;
      RecyclerView timelineLikeDetailListView = rootView.findViewById(id);
      if (timelineLikeDetailListView == null) {
        break missingId;
      }

      // The toolbar id comes from the R class of com.peltavex.teamup.hshi, not this package's R.
      // Renaming it there breaks this lookup.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new TimelineLikeDetailBinding((LinearLayout) rootView, timelineLikeDetailListView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
