/*
 * Gives typed access to the views of the schedule search layout. These include start and end date
 * rows, a result list, default and empty messages, and an included loading layout wrapped in its
 * own binding. inflate builds the tree and passes it to bind. bind checks each id in turn and
 * jumps to a single throw that names the first missing one. Unlike the main screen's binding, both
 * guidelines here are required, so every field is non-null after a successful bind.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Only bind creates instances. The fields are final and never reassigned.
 */
public final class ActivityScheduleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView scheduleSearchDefault;

  @NonNull
  public final TextView scheduleSearchEmpty;

  @NonNull
  public final ImageView scheduleSearchIcon;

  /**
   * Nested binding for an included layout. Its views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final LoadingProgressLayoutBinding scheduleSearchLoading;

  @NonNull
  public final RecyclerView scheduleSearchRecyclerview;

  @NonNull
  public final TextView search;

  /**
   * A ConstraintLayout found by id inside the root. It is distinct from the root stored in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout searchDuration;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScheduleSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView endDate, @NonNull TextView endDateTitle, @NonNull Guideline endGuide,
      @NonNull TextView reset, @NonNull TextView scheduleSearchDefault,
      @NonNull TextView scheduleSearchEmpty, @NonNull ImageView scheduleSearchIcon,
      @NonNull LoadingProgressLayoutBinding scheduleSearchLoading,
      @NonNull RecyclerView scheduleSearchRecyclerview, @NonNull TextView search,
      @NonNull ConstraintLayout searchDuration, @NonNull TextView startDate,
      @NonNull TextView startDateTitle, @NonNull Guideline startGuide, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.endDate = endDate;
    this.endDateTitle = endDateTitle;
    this.endGuide = endGuide;
    this.reset = reset;
    this.scheduleSearchDefault = scheduleSearchDefault;
    this.scheduleSearchEmpty = scheduleSearchEmpty;
    this.scheduleSearchIcon = scheduleSearchIcon;
    this.scheduleSearchLoading = scheduleSearchLoading;
    this.scheduleSearchRecyclerview = scheduleSearchRecyclerview;
    this.search = search;
    this.searchDuration = searchDuration;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.startGuide = startGuide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root itself is returned. A non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_schedule_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // divider and toolbar use id constants from com.peltavex.teamup.hshi.R. All other ids here come
      // from the app's R.
      id = com.peltavex.teamup.hshi.R.id.divider;
      // Any view class matches the View type, so only absence triggers the break here.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = rootView.findViewById(id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.endGuide;
      // Required here, so a layout without endGuide makes bind throw.
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.schedule_search_default;
      TextView scheduleSearchDefault = rootView.findViewById(id);
      if (scheduleSearchDefault == null) {
        break missingId;
      }

      id = R.id.schedule_search_empty;
      TextView scheduleSearchEmpty = rootView.findViewById(id);
      if (scheduleSearchEmpty == null) {
        break missingId;
      }

      id = R.id.schedule_search_icon;
      ImageView scheduleSearchIcon = rootView.findViewById(id);
      if (scheduleSearchIcon == null) {
        break missingId;
      }

      id = R.id.schedule_search_loading;
      // Looked up as a plain View first, so its absence is reported by id before the nested
      // binding is built from it.
      View scheduleSearchLoading = rootView.findViewById(id);
      if (scheduleSearchLoading == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method and is not routed through
      // missingId.
      LoadingProgressLayoutBinding binding_scheduleSearchLoading = LoadingProgressLayoutBinding.bind(scheduleSearchLoading);

      id = R.id.schedule_search_recyclerview;
      RecyclerView scheduleSearchRecyclerview = rootView.findViewById(id);
      if (scheduleSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchDuration;
      ConstraintLayout searchDuration = rootView.findViewById(id);
      if (searchDuration == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = rootView.findViewById(id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout or this throws ClassCastException. The
      // included loading layout is passed as its binding, not as the raw View.
      return new ActivityScheduleSearchBinding((ConstraintLayout) rootView, divider, endDate,
          endDateTitle, endGuide, reset, scheduleSearchDefault, scheduleSearchEmpty,
          scheduleSearchIcon, binding_scheduleSearchLoading, scheduleSearchRecyclerview, search,
          searchDuration, startDate, startDateTitle, startGuide, toolbar);
    }
    // Only a break reaches this line. id then holds the id of the first missing view, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
