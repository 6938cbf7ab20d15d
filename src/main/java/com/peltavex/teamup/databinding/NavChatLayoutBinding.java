/*
 * Wraps the views of R.layout.nav_chat_layout in typed, non-null fields so callers can reach the
 * alarm, language, invite, rename, file, kick and exit rows and the user list without their own ID
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each ID in a fixed order. It either builds
 * a binding holding all twenty views or throws, naming the first ID it could not find, so once an
 * instance exists none of its fields is null.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class NavChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatNavAlarmIcon;

  @NonNull
  public final LinearLayout chatNavAlarmLayout;

  @NonNull
  public final TextView chatNavAlarmValue;

  @NonNull
  public final LinearLayout chatNavBottomController;

  @NonNull
  public final LinearLayout chatNavExit;

  @NonNull
  public final TextView chatNavExitText;

  @NonNull
  public final LinearLayout chatNavFileLayout;

  @NonNull
  public final LinearLayout chatNavInviteLayout;

  @NonNull
  public final LinearLayout chatNavKick;

  @NonNull
  public final View chatNavKickDivider;

  @NonNull
  public final TextView chatNavKickText;

  @NonNull
  public final ImageView chatNavLanguageIcon;

  @NonNull
  public final LinearLayout chatNavLanguageLayout;

  @NonNull
  public final TextView chatNavLanguageValue;

  @NonNull
  public final LinearLayout chatNavRenameLayout;

  @NonNull
  public final LinearLayout chatNavRoot;

  @NonNull
  public final LinearLayout chatNavTopLayout;

  @NonNull
  public final ListView chatNavUserlist;

  @NonNull
  public final ImageView navInviteBtn;

  @NonNull
  public final TextView navInviteText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NavChatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatNavAlarmIcon, @NonNull LinearLayout chatNavAlarmLayout,
      @NonNull TextView chatNavAlarmValue, @NonNull LinearLayout chatNavBottomController,
      @NonNull LinearLayout chatNavExit, @NonNull TextView chatNavExitText,
      @NonNull LinearLayout chatNavFileLayout, @NonNull LinearLayout chatNavInviteLayout,
      @NonNull LinearLayout chatNavKick, @NonNull View chatNavKickDivider,
      @NonNull TextView chatNavKickText, @NonNull ImageView chatNavLanguageIcon,
      @NonNull LinearLayout chatNavLanguageLayout, @NonNull TextView chatNavLanguageValue,
      @NonNull LinearLayout chatNavRenameLayout, @NonNull LinearLayout chatNavRoot,
      @NonNull LinearLayout chatNavTopLayout, @NonNull ListView chatNavUserlist,
      @NonNull ImageView navInviteBtn, @NonNull TextView navInviteText) {
    this.rootView = rootView;
    this.chatNavAlarmIcon = chatNavAlarmIcon;
    this.chatNavAlarmLayout = chatNavAlarmLayout;
    this.chatNavAlarmValue = chatNavAlarmValue;
    this.chatNavBottomController = chatNavBottomController;
    this.chatNavExit = chatNavExit;
    this.chatNavExitText = chatNavExitText;
    this.chatNavFileLayout = chatNavFileLayout;
    this.chatNavInviteLayout = chatNavInviteLayout;
    this.chatNavKick = chatNavKick;
    this.chatNavKickDivider = chatNavKickDivider;
    this.chatNavKickText = chatNavKickText;
    this.chatNavLanguageIcon = chatNavLanguageIcon;
    this.chatNavLanguageLayout = chatNavLanguageLayout;
    this.chatNavLanguageValue = chatNavLanguageValue;
    this.chatNavRenameLayout = chatNavRenameLayout;
    this.chatNavRoot = chatNavRoot;
    this.chatNavTopLayout = chatNavTopLayout;
    this.chatNavUserlist = chatNavUserlist;
    this.navInviteBtn = navInviteBtn;
    this.navInviteText = navInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind. After inflate with attachToParent true, this view is
    // already a child of parent, so adding it again would give it two parents.
    return rootView;
  }

  @NonNull
  public static NavChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the layout's root layout attributes against a
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that match the container. Passing false makes
    // inflate return the layout's own root rather than parent, which is the view bind must
    // receive. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.nav_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavChatLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id holding the lookup
    // that failed. The return at the end of the block is the only exit that does not go through
    // the break.
    missingId: {
      id = R.id.chat_nav_alarm_icon;
      ImageView chatNavAlarmIcon = rootView.findViewById(id);
      if (chatNavAlarmIcon == null) {
        break missingId;
      }

      id = R.id.chat_nav_alarm_layout;
      LinearLayout chatNavAlarmLayout = rootView.findViewById(id);
      if (chatNavAlarmLayout == null) {
        break missingId;
      }

      id = R.id.chat_nav_alarm_value;
      TextView chatNavAlarmValue = rootView.findViewById(id);
      if (chatNavAlarmValue == null) {
        break missingId;
      }

      id = R.id.chat_nav_bottom_controller;
      LinearLayout chatNavBottomController = rootView.findViewById(id);
      if (chatNavBottomController == null) {
        break missingId;
      }

      id = R.id.chat_nav_exit;
      LinearLayout chatNavExit = rootView.findViewById(id);
      if (chatNavExit == null) {
        break missingId;
      }

      id = R.id.chat_nav_exit_text;
      TextView chatNavExitText = rootView.findViewById(id);
      if (chatNavExitText == null) {
        break missingId;
      }

      id = R.id.chat_nav_file_layout;
      LinearLayout chatNavFileLayout = rootView.findViewById(id);
      if (chatNavFileLayout == null) {
        break missingId;
      }

      id = R.id.chat_nav_invite_layout;
      LinearLayout chatNavInviteLayout = rootView.findViewById(id);
      if (chatNavInviteLayout == null) {
        break missingId;
      }

      id = R.id.chat_nav_kick;
      LinearLayout chatNavKick = rootView.findViewById(id);
      if (chatNavKick == null) {
        break missingId;
      }

      id = R.id.chat_nav_kick_divider;
      View chatNavKickDivider = rootView.findViewById(id);
      if (chatNavKickDivider == null) {
        break missingId;
      }

      id = R.id.chat_nav_kick_text;
      TextView chatNavKickText = rootView.findViewById(id);
      if (chatNavKickText == null) {
        break missingId;
      }

      id = R.id.chat_nav_language_icon;
      ImageView chatNavLanguageIcon = rootView.findViewById(id);
      if (chatNavLanguageIcon == null) {
        break missingId;
      }

      id = R.id.chat_nav_language_layout;
      LinearLayout chatNavLanguageLayout = rootView.findViewById(id);
      if (chatNavLanguageLayout == null) {
        break missingId;
      }

      id = R.id.chat_nav_language_value;
      TextView chatNavLanguageValue = rootView.findViewById(id);
      if (chatNavLanguageValue == null) {
        break missingId;
      }

      id = R.id.chat_nav_rename_layout;
      LinearLayout chatNavRenameLayout = rootView.findViewById(id);
      if (chatNavRenameLayout == null) {
        break missingId;
      }

      id = R.id.chat_nav_root;
      // findViewById also tests the view it is called on, so if the layout puts this ID on its
      // root element, this field and rootView refer to the same object.
      LinearLayout chatNavRoot = rootView.findViewById(id);
      if (chatNavRoot == null) {
        break missingId;
      }

      id = R.id.chat_nav_top_layout;
      LinearLayout chatNavTopLayout = rootView.findViewById(id);
      if (chatNavTopLayout == null) {
        break missingId;
      }

      id = R.id.chat_nav_userlist;
      ListView chatNavUserlist = rootView.findViewById(id);
      if (chatNavUserlist == null) {
        break missingId;
      }

      id = R.id.nav_invite_btn;
      ImageView navInviteBtn = rootView.findViewById(id);
      if (navInviteBtn == null) {
        break missingId;
      }

      id = R.id.nav_invite_text;
      TextView navInviteText = rootView.findViewById(id);
      if (navInviteText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast throws ClassCastException if the
      // bound root is not a LinearLayout, even when every ID was found.
      return new NavChatLayoutBinding((LinearLayout) rootView, chatNavAlarmIcon, chatNavAlarmLayout,
          chatNavAlarmValue, chatNavBottomController, chatNavExit, chatNavExitText,
          chatNavFileLayout, chatNavInviteLayout, chatNavKick, chatNavKickDivider, chatNavKickText,
          chatNavLanguageIcon, chatNavLanguageLayout, chatNavLanguageValue, chatNavRenameLayout,
          chatNavRoot, chatNavTopLayout, chatNavUserlist, navInviteBtn, navInviteText);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, for
    // example ending in id/chat_nav_exit when that lookup failed. Because the first missing ID
    // stops the sequence, later IDs are never checked, so fixing one missing view can expose the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
