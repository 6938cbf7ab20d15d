/*
 * Holds direct references to the views of the remind time setting layout: nine radio buttons, a
 * radio group and a toolbar. inflate inflates R.layout.activity_remind_time_setting, optionally
 * adds it to a parent and passes the root to bind, which looks up each view by id in a fixed order
 * and builds the binding only if all eleven are found. A missing id stops the lookups and is named
 * in a NullPointerException.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityRemindTimeSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine radio buttons are bound as separate fields; the binding does not tie them to
   * pushTimeRadioGroup, so whether they sit inside it is decided only by the layout.
   */
  @NonNull
  public final RadioButton before10MinRadioButton;

  @NonNull
  public final RadioButton before12HourRadioButton;

  @NonNull
  public final RadioButton before20MinRadioButton;

  @NonNull
  public final RadioButton before24HourRadioButton;

  @NonNull
  public final RadioButton before30MinRadioButton;

  @NonNull
  public final RadioButton before3HourRadioButton;

  @NonNull
  public final RadioButton before60MinRadioButton;

  @NonNull
  public final RadioButton before6HourRadioButton;

  @NonNull
  public final RadioButton notificationOffRadioButton;

  /**
   * Found independently of the buttons, since findViewById on rootView reaches a button whether or
   * not it is inside this group.
   */
  @NonNull
  public final RadioGroup pushTimeRadioGroup;

  @NonNull
  public final Toolbar remindTimeSettingToolbar;

  /**
   * Private so bind, which null-checks every view first, is the only caller; the nine RadioButton
   * parameters share one type, so their order must match bind's call exactly or fields would
   * silently point at the wrong buttons.
   */
  private ActivityRemindTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton before10MinRadioButton, @NonNull RadioButton before12HourRadioButton,
      @NonNull RadioButton before20MinRadioButton, @NonNull RadioButton before24HourRadioButton,
      @NonNull RadioButton before30MinRadioButton, @NonNull RadioButton before3HourRadioButton,
      @NonNull RadioButton before60MinRadioButton, @NonNull RadioButton before6HourRadioButton,
      @NonNull RadioButton notificationOffRadioButton, @NonNull RadioGroup pushTimeRadioGroup,
      @NonNull Toolbar remindTimeSettingToolbar) {
    this.rootView = rootView;
    this.before10MinRadioButton = before10MinRadioButton;
    this.before12HourRadioButton = before12HourRadioButton;
    this.before20MinRadioButton = before20MinRadioButton;
    this.before24HourRadioButton = before24HourRadioButton;
    this.before30MinRadioButton = before30MinRadioButton;
    this.before3HourRadioButton = before3HourRadioButton;
    this.before60MinRadioButton = before60MinRadioButton;
    this.before6HourRadioButton = before6HourRadioButton;
    this.notificationOffRadioButton = notificationOffRadioButton;
    this.pushTimeRadioGroup = pushTimeRadioGroup;
    this.remindTimeSettingToolbar = remindTimeSettingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_remind_time_setting, parent, false);
    // Attaching is manual, so with attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all eleven ids, not only one produced by inflate.
   */
  @NonNull
  public static ActivityRemindTimeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id holding the failing value, skipping the remaining
    // lookups and the constructor.
    missingId: {
      // The radio button ids come from com.peltavex.teamup.R, while the group and toolbar ids below
      // come from com.peltavex.teamup.hshi.R. All of them must be present in the inflated layout.
      id = R.id.before_10_min_radio_button;
      // Example: if before_10_min_radio_button is absent this first lookup returns null and the
      // error names it, even when later ids are also missing.
      RadioButton before10MinRadioButton = rootView.findViewById(id);
      if (before10MinRadioButton == null) {
        break missingId;
      }

      id = R.id.before_12_hour_radio_button;
      RadioButton before12HourRadioButton = rootView.findViewById(id);
      if (before12HourRadioButton == null) {
        break missingId;
      }

      id = R.id.before_20_min_radio_button;
      RadioButton before20MinRadioButton = rootView.findViewById(id);
      if (before20MinRadioButton == null) {
        break missingId;
      }

      id = R.id.before_24_hour_radio_button;
      RadioButton before24HourRadioButton = rootView.findViewById(id);
      if (before24HourRadioButton == null) {
        break missingId;
      }

      id = R.id.before_30_min_radio_button;
      RadioButton before30MinRadioButton = rootView.findViewById(id);
      if (before30MinRadioButton == null) {
        break missingId;
      }

      id = R.id.before_3_hour_radio_button;
      RadioButton before3HourRadioButton = rootView.findViewById(id);
      if (before3HourRadioButton == null) {
        break missingId;
      }

      id = R.id.before_60_min_radio_button;
      RadioButton before60MinRadioButton = rootView.findViewById(id);
      if (before60MinRadioButton == null) {
        break missingId;
      }

      id = R.id.before_6_hour_radio_button;
      RadioButton before6HourRadioButton = rootView.findViewById(id);
      if (before6HourRadioButton == null) {
        break missingId;
      }

      id = R.id.notification_off_radio_button;
      RadioButton notificationOffRadioButton = rootView.findViewById(id);
      if (notificationOffRadioButton == null) {
        break missingId;
      }

      // A view at this id that is not a RadioGroup throws ClassCastException on assignment, before
      // the null check.
      id = com.peltavex.teamup.hshi.R.id.push_time_radio_group;
      RadioGroup pushTimeRadioGroup = rootView.findViewById(id);
      if (pushTimeRadioGroup == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.remind_time_setting_toolbar;
      Toolbar remindTimeSettingToolbar = rootView.findViewById(id);
      if (remindTimeSettingToolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root cast is the last step.
      return new ActivityRemindTimeSettingBinding((ConstraintLayout) rootView,
          before10MinRadioButton, before12HourRadioButton, before20MinRadioButton,
          before24HourRadioButton, before30MinRadioButton, before3HourRadioButton,
          before60MinRadioButton, before6HourRadioButton, notificationOffRadioButton,
          pushTimeRadioGroup, remindTimeSettingToolbar);
    }
    // Turns the failing id into its package:type/entry name; if the id is unknown to these
    // resources, getResourceName throws Resources.NotFoundException instead of the exception
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
