/*
 * Holds direct references to the views of the remind setting layout. inflate inflates
 * R.layout.activity_remind_setting, optionally adds it to a parent and hands the root to bind;
 * bind looks up ten child views by id in a fixed order and calls the private constructor only if
 * each one is found. The first missing id stops the lookups and is reported by name in a
 * NullPointerException, so every public field is non-null on any instance.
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

public final class ActivityRemindSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout with a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationSettingTitle;

  @NonNull
  public final Toolbar remindSettingToolbar;

  @NonNull
  public final ConstraintLayout showContentsContainer;

  /**
   * Typed as TeamUpSwitch, so a view of another class at this id fails the cast inside bind.
   */
  @NonNull
  public final TeamUpSwitch showContentsPushSwitch;

  @NonNull
  public final TextView showContentsTextView;

  @NonNull
  public final TextView timeBeforeSettingTextView;

  @NonNull
  public final ConstraintLayout timeSettingContainer;

  @NonNull
  public final ImageView timeSettingImageView;

  @NonNull
  public final TextView timeSettingTitle;

  @NonNull
  public final ConstraintLayout voteNotificationSettingContainer;

  /**
   * Private so that bind, which has already null-checked every view, is the only caller; arguments
   * must stay in the same order as bind's call because several share a type and a swap would
   * compile.
   */
  private ActivityRemindSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationSettingTitle, @NonNull Toolbar remindSettingToolbar,
      @NonNull ConstraintLayout showContentsContainer,
      @NonNull TeamUpSwitch showContentsPushSwitch, @NonNull TextView showContentsTextView,
      @NonNull TextView timeBeforeSettingTextView,
      @NonNull ConstraintLayout timeSettingContainer, @NonNull ImageView timeSettingImageView,
      @NonNull TextView timeSettingTitle,
      @NonNull ConstraintLayout voteNotificationSettingContainer) {
    this.rootView = rootView;
    this.notificationSettingTitle = notificationSettingTitle;
    this.remindSettingToolbar = remindSettingToolbar;
    this.showContentsContainer = showContentsContainer;
    this.showContentsPushSwitch = showContentsPushSwitch;
    this.showContentsTextView = showContentsTextView;
    this.timeBeforeSettingTextView = timeBeforeSettingTextView;
    this.timeSettingContainer = timeSettingContainer;
    this.timeSettingImageView = timeSettingImageView;
    this.timeSettingTitle = timeSettingTitle;
    this.voteNotificationSettingContainer = voteNotificationSettingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_remind_setting, parent, false);
    // When attachToParent is true the parent must be non-null, as it is dereferenced to add the
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; findViewById searches rootView and its
   * descendants.
   */
  @NonNull
  public static ActivityRemindSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing lookup, skipping the
    // rest and the constructor.
    missingId: {
      id = R.id.notification_setting_title;
      // Example: if notification_setting_title is absent this first lookup returns null and the
      // error names it, whatever else is missing.
      TextView notificationSettingTitle = rootView.findViewById(id);
      if (notificationSettingTitle == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R while others come from com.peltavex.teamup.R. Both
      // must resolve to ids inside the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.remind_setting_toolbar;
      Toolbar remindSettingToolbar = rootView.findViewById(id);
      if (remindSettingToolbar == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.show_contents_container;
      ConstraintLayout showContentsContainer = rootView.findViewById(id);
      if (showContentsContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.show_contents_push_switch;
      TeamUpSwitch showContentsPushSwitch = rootView.findViewById(id);
      if (showContentsPushSwitch == null) {
        break missingId;
      }

      id = R.id.show_contents_text_view;
      TextView showContentsTextView = rootView.findViewById(id);
      if (showContentsTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.time_before_setting_text_view;
      TextView timeBeforeSettingTextView = rootView.findViewById(id);
      if (timeBeforeSettingTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.time_setting_container;
      ConstraintLayout timeSettingContainer = rootView.findViewById(id);
      if (timeSettingContainer == null) {
        break missingId;
      }

      id = R.id.time_setting_image_view;
      ImageView timeSettingImageView = rootView.findViewById(id);
      if (timeSettingImageView == null) {
        break missingId;
      }

      id = R.id.time_setting_title;
      TextView timeSettingTitle = rootView.findViewById(id);
      if (timeSettingTitle == null) {
        break missingId;
      }

      id = R.id.vote_notification_setting_container;
      ConstraintLayout voteNotificationSettingContainer = rootView.findViewById(id);
      if (voteNotificationSettingContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast runs last.
      return new ActivityRemindSettingBinding((ConstraintLayout) rootView, notificationSettingTitle,
          remindSettingToolbar, showContentsContainer, showContentsPushSwitch, showContentsTextView,
          timeBeforeSettingTextView, timeSettingContainer, timeSettingImageView, timeSettingTitle,
          voteNotificationSettingContainer);
    }
    // Converts the failing id to its package:type/entry name for the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
