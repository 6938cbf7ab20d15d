/*
 * Holds direct references to the views of the push setting layout so callers can reach them
 * without repeated id lookups. A caller either uses inflate, which inflates
 * R.layout.activity_push_setting, optionally adds it to a parent and passes the root to bind, or
 * calls bind on a view that is already inflated. bind looks up the twenty-five child views by id
 * in a fixed order and reaches the private constructor only when every lookup succeeds, so every
 * public field is non-null on any instance. The first missing id ends the lookups and is reported
 * by resource name in a NullPointerException.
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

public final class ActivityPushSettingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts the view it
   * is given to ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and assigned once by the constructor, so the
   * binding always points at the views found when bind ran.
   */
  @NonNull
  public final Toolbar blockNoticeSettingToolbar;

  /**
   * The four end time views are checked by bind in the same order as they are declared here, so
   * when several are absent the error names only the first one reached.
   */
  @NonNull
  public final ImageView endTimeImageView;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView endTimeTitleTextView;

  @NonNull
  public final TextView notePushNotificationSetting;

  @NonNull
  public final ConstraintLayout notePushNotificationSettingContainer;

  @NonNull
  public final TextView pushNotificationSetting;

  @NonNull
  public final ConstraintLayout pushNotificationSettingContainer;

  @NonNull
  public final TextView pushNotificationSettingDesc;

  /**
   * The start time views mirror the end time group and follow the same rule: each must be present
   * or bind throws.
   */
  @NonNull
  public final ImageView startTimeImageView;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView startTimeTitleTextView;

  @NonNull
  public final TextView useBlock;

  @NonNull
  public final ConstraintLayout useBlockInHolidayLayout;

  /**
   * The switch fields are typed as TeamUpSwitch; findViewById's result is cast to that type on
   * assignment, so a layout that puts a different view class at one of these ids fails with a
   * ClassCastException during bind rather than later.
   */
  @NonNull
  public final TeamUpSwitch useBlockInHolidaySwitch;

  @NonNull
  public final TextView useBlockInHolidayTextView;

  @NonNull
  public final ConstraintLayout useBlockLayout;

  @NonNull
  public final TextView useBlockSetting;

  @NonNull
  public final TeamUpSwitch useBlockSwitch;

  @NonNull
  public final TextView useNotePush;

  @NonNull
  public final TeamUpSwitch useNotePushSwitch;

  @NonNull
  public final TextView usePush;

  @NonNull
  public final TeamUpSwitch usePushSwitch;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views already
   * checked for null; the argument order must match the call in bind exactly, because many
   * parameters share the TextView or ConstraintLayout type and a swap would still compile.
   */
  private ActivityPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar blockNoticeSettingToolbar, @NonNull ImageView endTimeImageView,
      @NonNull ConstraintLayout endTimeLayout, @NonNull TextView endTimeTextView,
      @NonNull TextView endTimeTitleTextView, @NonNull TextView notePushNotificationSetting,
      @NonNull ConstraintLayout notePushNotificationSettingContainer,
      @NonNull TextView pushNotificationSetting,
      @NonNull ConstraintLayout pushNotificationSettingContainer,
      @NonNull TextView pushNotificationSettingDesc, @NonNull ImageView startTimeImageView,
      @NonNull ConstraintLayout startTimeLayout, @NonNull TextView startTimeTextView,
      @NonNull TextView startTimeTitleTextView, @NonNull TextView useBlock,
      @NonNull ConstraintLayout useBlockInHolidayLayout,
      @NonNull TeamUpSwitch useBlockInHolidaySwitch, @NonNull TextView useBlockInHolidayTextView,
      @NonNull ConstraintLayout useBlockLayout, @NonNull TextView useBlockSetting,
      @NonNull TeamUpSwitch useBlockSwitch, @NonNull TextView useNotePush,
      @NonNull TeamUpSwitch useNotePushSwitch, @NonNull TextView usePush,
      @NonNull TeamUpSwitch usePushSwitch) {
    this.rootView = rootView;
    this.blockNoticeSettingToolbar = blockNoticeSettingToolbar;
    this.endTimeImageView = endTimeImageView;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTextView = endTimeTextView;
    this.endTimeTitleTextView = endTimeTitleTextView;
    this.notePushNotificationSetting = notePushNotificationSetting;
    this.notePushNotificationSettingContainer = notePushNotificationSettingContainer;
    this.pushNotificationSetting = pushNotificationSetting;
    this.pushNotificationSettingContainer = pushNotificationSettingContainer;
    this.pushNotificationSettingDesc = pushNotificationSettingDesc;
    this.startTimeImageView = startTimeImageView;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTextView = startTimeTextView;
    this.startTimeTitleTextView = startTimeTitleTextView;
    this.useBlock = useBlock;
    this.useBlockInHolidayLayout = useBlockInHolidayLayout;
    this.useBlockInHolidaySwitch = useBlockInHolidaySwitch;
    this.useBlockInHolidayTextView = useBlockInHolidayTextView;
    this.useBlockLayout = useBlockLayout;
    this.useBlockSetting = useBlockSetting;
    this.useBlockSwitch = useBlockSwitch;
    this.useNotePush = useNotePush;
    this.useNotePushSwitch = useNotePushSwitch;
    this.usePush = usePush;
    this.usePushSwitch = usePushSwitch;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout root itself and not the parent; the parent is still passed so the root receives
    // LayoutParams built by that parent.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, not only one produced by inflate;
   * findViewById searches rootView and its descendants and returns the first match for each id.
   */
  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: break missingId skips the
    // remaining lookups and the constructor call, leaving id set to the lookup that failed.
    missingId: {
      // Ids here come from two resource classes, com.peltavex.teamup.R and com.peltavex.teamup.hshi.R. Each
      // one must match an id that is actually present in the inflated layout, or bind fails at
      // that line.
      id = com.peltavex.teamup.hshi.R.id.block_notice_setting_toolbar;
      // Example: if the layout lacks block_notice_setting_toolbar, findViewById returns null, the
      // break skips all later lookups, and the message names this id even when other ids are
      // missing too.
      Toolbar blockNoticeSettingToolbar = rootView.findViewById(id);
      if (blockNoticeSettingToolbar == null) {
        break missingId;
      }

      id = R.id.end_time_image_view;
      ImageView endTimeImageView = rootView.findViewById(id);
      if (endTimeImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.end_time_layout;
      ConstraintLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.end_time_text_view;
      TextView endTimeTextView = rootView.findViewById(id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.end_time_title_text_view;
      TextView endTimeTitleTextView = rootView.findViewById(id);
      if (endTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.note_push_notification_setting;
      TextView notePushNotificationSetting = rootView.findViewById(id);
      if (notePushNotificationSetting == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.note_push_notification_setting_container;
      ConstraintLayout notePushNotificationSettingContainer = rootView.findViewById(id);
      if (notePushNotificationSettingContainer == null) {
        break missingId;
      }

      id = R.id.push_notification_setting;
      TextView pushNotificationSetting = rootView.findViewById(id);
      if (pushNotificationSetting == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_container;
      ConstraintLayout pushNotificationSettingContainer = rootView.findViewById(id);
      if (pushNotificationSettingContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.push_notification_setting_desc;
      TextView pushNotificationSettingDesc = rootView.findViewById(id);
      if (pushNotificationSettingDesc == null) {
        break missingId;
      }

      id = R.id.start_time_image_view;
      ImageView startTimeImageView = rootView.findViewById(id);
      if (startTimeImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.start_time_layout;
      ConstraintLayout startTimeLayout = rootView.findViewById(id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.start_time_text_view;
      TextView startTimeTextView = rootView.findViewById(id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.start_time_title_text_view;
      TextView startTimeTitleTextView = rootView.findViewById(id);
      if (startTimeTitleTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block;
      TextView useBlock = rootView.findViewById(id);
      if (useBlock == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_in_holiday_layout;
      ConstraintLayout useBlockInHolidayLayout = rootView.findViewById(id);
      if (useBlockInHolidayLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_in_holiday_switch;
      // A view found at this id that is not a TeamUpSwitch throws ClassCastException here instead
      // of the NullPointerException below, because the null check only covers a missing view.
      TeamUpSwitch useBlockInHolidaySwitch = rootView.findViewById(id);
      if (useBlockInHolidaySwitch == null) {
        break missingId;
      }

      id = R.id.use_block_in_holiday_text_view;
      TextView useBlockInHolidayTextView = rootView.findViewById(id);
      if (useBlockInHolidayTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_layout;
      ConstraintLayout useBlockLayout = rootView.findViewById(id);
      if (useBlockLayout == null) {
        break missingId;
      }

      id = R.id.use_block_setting;
      TextView useBlockSetting = rootView.findViewById(id);
      if (useBlockSetting == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_block_switch;
      TeamUpSwitch useBlockSwitch = rootView.findViewById(id);
      if (useBlockSwitch == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_note_push;
      TextView useNotePush = rootView.findViewById(id);
      if (useNotePush == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_note_push_switch;
      TeamUpSwitch useNotePushSwitch = rootView.findViewById(id);
      if (useNotePushSwitch == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_push;
      TextView usePush = rootView.findViewById(id);
      if (usePush == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.use_push_switch;
      TeamUpSwitch usePushSwitch = rootView.findViewById(id);
      if (usePushSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; the root cast happens last, so
      // a root of the wrong type is detected only after every child was found.
      return new ActivityPushSettingBinding((ConstraintLayout) rootView, blockNoticeSettingToolbar,
          endTimeImageView, endTimeLayout, endTimeTextView, endTimeTitleTextView,
          notePushNotificationSetting, notePushNotificationSettingContainer, pushNotificationSetting,
          pushNotificationSettingContainer, pushNotificationSettingDesc, startTimeImageView,
          startTimeLayout, startTimeTextView, startTimeTitleTextView, useBlock,
          useBlockInHolidayLayout, useBlockInHolidaySwitch, useBlockInHolidayTextView,
          useBlockLayout, useBlockSetting, useBlockSwitch, useNotePush, useNotePushSwitch, usePush,
          usePushSwitch);
    }
    // id still holds the value from the last attempted lookup, which is the one that returned
    // null; getResourceName turns it into the package:type/entry form for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers of inflate or bind
    // need no try block and a mismatched layout fails on first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
