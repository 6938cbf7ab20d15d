/*
 * Binds the team-switch screen: it inflates activity_team_switch, or takes an existing root, and
 * finds nine child views into final fields. These are the current team's name, thumbnail, user
 * name and message, a profile settings button, a create button, a divider, and the team list with
 * its container. Both inflate overloads end in bind, which checks each id in order and throws a
 * NullPointerException naming the first one absent. Unlike several other bindings, every id here
 * comes from com.peltavex.teamup.R.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * Constructed only by bind once all nine lookups succeed, so each public field is non-null.
 */
public final class ActivityTeamSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView currentTeamName;

  @NonNull
  public final AppCompatButton currentTeamProfileSettingBtn;

  /**
   * An app-specific image view type, found directly by id like the plain widgets.
   */
  @NonNull
  public final JRCircleImageView currentTeamThumbnail;

  @NonNull
  public final TextView currentTeamUserMessage;

  @NonNull
  public final TextView currentTeamUserName;

  @NonNull
  public final LinearLayout teamCreateBtn;

  @NonNull
  public final RecyclerView teamListView;

  /**
   * Found separately from teamListView, by its own id.
   */
  @NonNull
  public final FrameLayout teamListViewContainer;

  /**
   * Private, so bind is the only place a binding is built.
   */
  private ActivityTeamSwitchBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView currentTeamName,
      @NonNull AppCompatButton currentTeamProfileSettingBtn,
      @NonNull JRCircleImageView currentTeamThumbnail,
      @NonNull TextView currentTeamUserMessage, @NonNull TextView currentTeamUserName,
      @NonNull LinearLayout teamCreateBtn, @NonNull RecyclerView teamListView,
      @NonNull FrameLayout teamListViewContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.currentTeamName = currentTeamName;
    this.currentTeamProfileSettingBtn = currentTeamProfileSettingBtn;
    this.currentTeamThumbnail = currentTeamThumbnail;
    this.currentTeamUserMessage = currentTeamUserMessage;
    this.currentTeamUserName = currentTeamUserName;
    this.teamCreateBtn = teamCreateBtn;
    this.teamListView = teamListView;
    this.teamListViewContainer = teamListViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the layout root comes back rather than parent. It adds the root
   * to parent itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTeamSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reassigns id before each lookup so the failure path can report the exact view that was
   * missing.
   */
  @NonNull
  public static ActivityTeamSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the throw, skipping all later lookups. Only when all nine
    // are found is the constructor reached.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.current_team_name;
      TextView currentTeamName = rootView.findViewById(id);
      if (currentTeamName == null) {
        break missingId;
      }

      id = R.id.current_team_profile_setting_btn;
      AppCompatButton currentTeamProfileSettingBtn = rootView.findViewById(id);
      if (currentTeamProfileSettingBtn == null) {
        break missingId;
      }

      id = R.id.current_team_thumbnail;
      JRCircleImageView currentTeamThumbnail = rootView.findViewById(id);
      if (currentTeamThumbnail == null) {
        break missingId;
      }

      id = R.id.current_team_user_message;
      TextView currentTeamUserMessage = rootView.findViewById(id);
      if (currentTeamUserMessage == null) {
        break missingId;
      }

      id = R.id.current_team_user_name;
      TextView currentTeamUserName = rootView.findViewById(id);
      if (currentTeamUserName == null) {
        break missingId;
      }

      id = R.id.team_create_btn;
      LinearLayout teamCreateBtn = rootView.findViewById(id);
      if (teamCreateBtn == null) {
        break missingId;
      }

      id = R.id.teamListView;
      RecyclerView teamListView = rootView.findViewById(id);
      if (teamListView == null) {
        break missingId;
      }

      id = R.id.teamListViewContainer;
      FrameLayout teamListViewContainer = rootView.findViewById(id);
      if (teamListViewContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityTeamSwitchBinding((LinearLayout) rootView, bottomDivider, currentTeamName,
          currentTeamProfileSettingBtn, currentTeamThumbnail, currentTeamUserMessage,
          currentTeamUserName, teamCreateBtn, teamListView, teamListViewContainer);
    }
    // For example, if team_create_btn is missing, id still holds that value and its full
    // package:type/entry name ends the message. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
