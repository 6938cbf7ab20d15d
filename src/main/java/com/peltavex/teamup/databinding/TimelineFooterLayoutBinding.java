/*
 * Binds the timeline_footer_layout tree. inflate builds it from the layout, and bind looks up the
 * container, logo and progress bar in that order, returning a binding only if all three are found.
 * The root is cast to FrameLayout, and a missing child makes bind throw with the first missing
 * id's resource name.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout timelineFooterContainer;

  @NonNull
  public final ImageView timelineFooterLogo;

  @NonNull
  public final ProgressBar timelineFooterProgress;

  private TimelineFooterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout timelineFooterContainer, @NonNull ImageView timelineFooterLogo,
      @NonNull ProgressBar timelineFooterProgress) {
    this.rootView = rootView;
    this.timelineFooterContainer = timelineFooterContainer;
    this.timelineFooterLogo = timelineFooterLogo;
    this.timelineFooterProgress = timelineFooterProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view handed to bind is always the inflated root,
    // never the parent.
    View root = inflater.inflate(R.layout.timeline_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineFooterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The order decides which id is reported: if both the logo and the progress bar are missing,
      // the message names timeline_footer_logo.
      id = R.id.timeline_footer_container;
      RelativeLayout timelineFooterContainer = rootView.findViewById(id);
      if (timelineFooterContainer == null) {
        break missingId;
      }

      id = R.id.timeline_footer_logo;
      ImageView timelineFooterLogo = rootView.findViewById(id);
      if (timelineFooterLogo == null) {
        break missingId;
      }

      id = R.id.timeline_footer_progress;
      ProgressBar timelineFooterProgress = rootView.findViewById(id);
      if (timelineFooterProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new TimelineFooterLayoutBinding((FrameLayout) rootView, timelineFooterContainer,
          timelineFooterLogo, timelineFooterProgress);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
