/*
 * Binds the two text views of the timeline_guide layout under its ConstraintLayout root, along the
 * same path as the other bindings: inflate builds the tree detached and bind fetches guide_content
 * and timeline_create_new_group_feed by id. If either is absent, bind throws a
 * NullPointerException naming the first one missing, so a built binding always has both fields
 * set.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final TextView timelineCreateNewGroupFeed;

  /**
   * Private; instances exist only through bind, after both views were found.
   */
  private TimelineGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideContent, @NonNull TextView timelineCreateNewGroupFeed) {
    this.rootView = rootView;
    this.guideContent = guideContent;
    this.timelineCreateNewGroupFeed = timelineCreateNewGroupFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached afterwards, when asked, so the
    // result stays the layout root.
    View root = inflater.inflate(R.layout.timeline_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.guide_content;
      TextView guideContent = rootView.findViewById(id);
      if (guideContent == null) {
        break missingId;
      }

      // Checked second: if both ids are missing, only guide_content is named in the exception.
      id = R.id.timeline_create_new_group_feed;
      TextView timelineCreateNewGroupFeed = rootView.findViewById(id);
      if (timelineCreateNewGroupFeed == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both text views are found; any other root
      // type throws ClassCastException here.
      return new TimelineGuideBinding((ConstraintLayout) rootView, guideContent,
          timelineCreateNewGroupFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
