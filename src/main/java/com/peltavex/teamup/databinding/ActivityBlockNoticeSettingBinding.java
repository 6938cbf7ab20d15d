/*
 * Wraps the block notice settings screen in typed references. The screen is a ConstraintLayout
 * holding two Toolbars, four ConstraintLayout groups, two TeamUpSwitch controls, two ImageViews
 * and seven TextViews. inflate builds the tree and passes its root to bind, which finds all
 * seventeen children by id in field order. The binding is returned only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;

public final class ActivityBlockNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockNoticeSettingTitleTextView;

  /**
   * Two Toolbar fields are bound from two different id names. Each is a separate required lookup,
   * so the layout must contain a Toolbar at both ids.
   */
  @NonNull
  public final Toolbar blockNoticeSettingToolbar;

  @NonNull
  public final ImageView endTimeImageView;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView endTimeTitleTextView;

  @NonNull
  public final ImageView startTimeImageView;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView startTimeTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout useBlockInHolidayLayout;

  /**
   * The TeamUpSwitch fields require the views at those ids to be TeamUpSwitch instances. Any other
   * class there fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final TeamUpSwitch useBlockInHolidaySwitch;

  @NonNull
  public final TextView useBlockInHolidayTextView;

  @NonNull
  public final ConstraintLayout useBlockLayout;

  @NonNull
  public final TeamUpSwitch useBlockSwitch;

  @NonNull
  public final TextView useBlockTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * field is set once and never holds null.
   */
  private ActivityBlockNoticeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockNoticeSettingTitleTextView,
      @NonNull Toolbar blockNoticeSettingToolbar, @NonNull ImageView endTimeImageView,
      @NonNull ConstraintLayout endTimeLayout, @NonNull TextView endTimeTextView,
      @NonNull TextView endTimeTitleTextView, @NonNull ImageView startTimeImageView,
      @NonNull ConstraintLayout startTimeLayout, @NonNull TextView startTimeTextView,
      @NonNull TextView startTimeTitleTextView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout useBlockInHolidayLayout, @NonNull TeamUpSwitch useBlockInHolidaySwitch,
      @NonNull TextView useBlockInHolidayTextView, @NonNull ConstraintLayout useBlockLayout,
      @NonNull TeamUpSwitch useBlockSwitch, @NonNull TextView useBlockTextView) {
    this.rootView = rootView;
    this.blockNoticeSettingTitleTextView = blockNoticeSettingTitleTextView;
    this.blockNoticeSettingToolbar = blockNoticeSettingToolbar;
    this.endTimeImageView = endTimeImageView;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTextView = endTimeTextView;
    this.endTimeTitleTextView = endTimeTitleTextView;
    this.startTimeImageView = startTimeImageView;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTextView = startTimeTextView;
    this.startTimeTitleTextView = startTimeTitleTextView;
    this.toolbar = toolbar;
    this.useBlockInHolidayLayout = useBlockInHolidayLayout;
    this.useBlockInHolidaySwitch = useBlockInHolidaySwitch;
    this.useBlockInHolidayTextView = useBlockInHolidayTextView;
    this.useBlockLayout = useBlockLayout;
    this.useBlockSwitch = useBlockSwitch;
    this.useBlockTextView = useBlockTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the bound tree. Every other field is a descendant of it, found by
    // findViewById.
    return rootView;
  }

  @NonNull
  public static ActivityBlockNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that inflate returns the inflated root instead of parent.
    // parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_block_notice_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockNoticeSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can be
    // used to build the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, a layout
      // lacking both the title and the end time views reports only the title id.
      id = R.id.block_notice_setting_title_text_view;
      TextView blockNoticeSettingTitleTextView = (TextView) rootView.findViewById(id);
      if (blockNoticeSettingTitleTextView == null) {
        break missingId;
      }

      // Ids here are split between com.peltavex.teamup.hshi.R and com.peltavex.teamup.R. Each value must
      // equal the id used in the inflated layout for findViewById to find it.
      id = com.peltavex.teamup.hshi.R.id.block_notice_setting_toolbar;
      Toolbar blockNoticeSettingToolbar = (Toolbar) rootView.findViewById(id);
      if (blockNoticeSettingToolbar == null) {
        break missingId;
      }

      id = R.id.end_time_image_view;
      ImageView endTimeImageView = (ImageView) rootView.findViewById(id);
      if (endTimeImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.end_time_layout;
      ConstraintLayout endTimeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.end_time_text_view;
      TextView endTimeTextView = (TextView) rootView.findViewById(id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.end_time_title_text_view;
      TextView endTimeTitleTextView = (TextView) rootView.findViewById(id);
      if (endTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.start_time_image_view;
      ImageView startTimeImageView = (ImageView) rootView.findViewById(id);
      if (startTimeImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.start_time_layout;
      ConstraintLayout startTimeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.start_time_text_view;
      TextView startTimeTextView = (TextView) rootView.findViewById(id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.start_time_title_text_view;
      TextView startTimeTitleTextView = (TextView) rootView.findViewById(id);
      if (startTimeTitleTextView == null) {
        break missingId;
      }

      // This is the second Toolbar lookup. It comes after the start time views, so a missing
      // toolbar is reported only if all earlier views were found.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_in_holiday_layout;
      ConstraintLayout useBlockInHolidayLayout = (ConstraintLayout) rootView.findViewById(id);
      if (useBlockInHolidayLayout == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // inside the layout, not only as direct children.
      id = com.peltavex.teamup.hshi.R.id.use_block_in_holiday_switch;
      TeamUpSwitch useBlockInHolidaySwitch = (TeamUpSwitch) rootView.findViewById(id);
      if (useBlockInHolidaySwitch == null) {
        break missingId;
      }

      id = R.id.use_block_in_holiday_text_view;
      TextView useBlockInHolidayTextView = (TextView) rootView.findViewById(id);
      if (useBlockInHolidayTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_layout;
      ConstraintLayout useBlockLayout = (ConstraintLayout) rootView.findViewById(id);
      if (useBlockLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_switch;
      TeamUpSwitch useBlockSwitch = (TeamUpSwitch) rootView.findViewById(id);
      if (useBlockSwitch == null) {
        break missingId;
      }

      id = R.id.use_block_text_view;
      TextView useBlockTextView = (TextView) rootView.findViewById(id);
      if (useBlockTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type, so swapping
      // two TextViews or two layouts here would still compile but would bind the wrong views.
      return new ActivityBlockNoticeSettingBinding((ConstraintLayout) rootView,
          blockNoticeSettingTitleTextView, blockNoticeSettingToolbar, endTimeImageView,
          endTimeLayout, endTimeTextView, endTimeTitleTextView, startTimeImageView, startTimeLayout,
          startTimeTextView, startTimeTitleTextView, toolbar, useBlockInHolidayLayout,
          useBlockInHolidaySwitch, useBlockInHolidayTextView, useBlockLayout, useBlockSwitch,
          useBlockTextView);
    }
    // getResourceName turns the failing int id back into its resource name. For example, if
    // use_block_switch is absent, the exception names that id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
