/*
 * Wraps the root of R.layout.timeline_list_refresh and its one Spinner, found by the id spinner1;
 * bind throws a NullPointerException naming spinner1 when the root holds no view with that id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineListRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner1;

  private TimelineListRefreshBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner1) {
    this.rootView = rootView;
    this.spinner1 = spinner1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineListRefreshBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the throw sit inline,
    // and the message carries the full resource name of spinner1.
    int id = R.id.spinner1;
    Spinner spinner1 = rootView.findViewById(id);
    if (spinner1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new TimelineListRefreshBinding((LinearLayout) rootView, spinner1);
  }
}
