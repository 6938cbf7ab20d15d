/*
 * Holds typed, final references to the views of the chat_layout resource. The root is a
 * DrawerLayout, and the tree under it includes a message list, a bottom input bar with send,
 * attach and emoticon controls, a reply preview, a message popup, a calendar and a nested
 * NavChatLayoutBinding. Instances come only from the static factories: both inflate overloads
 * inflate R.layout.chat_layout and pass the resulting root to bind. bind calls the private
 * constructor only once every required view has been found. Lookups run in a fixed order against
 * the root, and the first absent id ends the search with a NullPointerException that names that
 * resource.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.chat.NonFocusRecyclerView;
import com.peltavex.teamup.ui.widget.BackListenableEditText;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A ViewBinding for a layout whose root must be a DrawerLayout. Every field is final and set once
 * in the constructor, so a binding always describes the one view tree it was bound against.
 * Binding a new tree means calling bind or inflate again.
 */
public final class ChatLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind also stores this same object in chatMainDrawerRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button backToReplyMessageButton;

  @NonNull
  public final RelativeLayout bottomButtonParentLayout;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageButton cancelReplyChat;

  @NonNull
  public final LinearLayout chatBar;

  @NonNull
  public final ConstraintLayout chatBarConstraintLayout;

  @NonNull
  public final ImageButton chatClearEmoticonPreviewButton;

  @NonNull
  public final ImageButton chatEmoticonButton;

  @NonNull
  public final ImageView chatEmoticonPreviewImageView;

  @NonNull
  public final RelativeLayout chatEmoticonPreviewLayout;

  @NonNull
  public final ImageView chatMainBottomAttachButton;

  @NonNull
  public final View chatMainBottomDivider;

  @NonNull
  public final BackListenableEditText chatMainBottomInsertEdittext;

  @NonNull
  public final ConstraintLayout chatMainBottomInsertLayout;

  @NonNull
  public final RelativeLayout chatMainBottomLayout;

  @NonNull
  public final Guideline chatMainBottomLeftGuide;

  @NonNull
  public final Button chatMainBottomSendButton;

  @NonNull
  public final RelativeLayout chatMainContentContainer;

  /**
   * Not looked up by id: bind fills it by casting the root view, so this field and getRoot return
   * the same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout chatMainDrawerRoot;

  @NonNull
  public final RecyclerView chatMainFeedTagListview;

  /**
   * A nested binding rather than a view; its own fields are resolved by NavChatLayoutBinding.bind
   * from the view whose id is chat_nav_container.
   */
  @NonNull
  public final NavChatLayoutBinding chatNavContainer;

  @NonNull
  public final ImageView chatReplyIcon;

  @NonNull
  public final LinearLayout footerForEmoticons;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final NonFocusRecyclerView messageList;

  @NonNull
  public final LinearLayout messagePopup;

  @NonNull
  public final TextView messagePopupMsg;

  @NonNull
  public final TextView messagePopupName;

  @NonNull
  public final JRCircleImageView messagePopupProfile;

  @NonNull
  public final TextView replyChatContentTextView;

  @NonNull
  public final TextView replyChatNameTextView;

  @NonNull
  public final Guideline replyChatPreviewCenterGuideline;

  @NonNull
  public final ConstraintLayout replyChatPreviewLayout;

  @NonNull
  public final RecyclerView scrollButtonRecycler;

  /**
   * Resolved with an id from com.peltavex.teamup.hshi.R, while every other looked-up field uses
   * the app's own R class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only be built by bind, after every argument has passed its null
   * check. The arguments map one to one onto the public fields, in declaration order.
   */
  private ChatLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull Button backToReplyMessageButton, @NonNull RelativeLayout bottomButtonParentLayout,
      @NonNull FrameLayout calendarContainer, @NonNull MaterialCalendarView calendarView,
      @NonNull ImageButton cancelReplyChat, @NonNull LinearLayout chatBar,
      @NonNull ConstraintLayout chatBarConstraintLayout,
      @NonNull ImageButton chatClearEmoticonPreviewButton, @NonNull ImageButton chatEmoticonButton,
      @NonNull ImageView chatEmoticonPreviewImageView,
      @NonNull RelativeLayout chatEmoticonPreviewLayout,
      @NonNull ImageView chatMainBottomAttachButton, @NonNull View chatMainBottomDivider,
      @NonNull BackListenableEditText chatMainBottomInsertEdittext,
      @NonNull ConstraintLayout chatMainBottomInsertLayout,
      @NonNull RelativeLayout chatMainBottomLayout, @NonNull Guideline chatMainBottomLeftGuide,
      @NonNull Button chatMainBottomSendButton, @NonNull RelativeLayout chatMainContentContainer,
      @NonNull DrawerLayout chatMainDrawerRoot, @NonNull RecyclerView chatMainFeedTagListview,
      @NonNull NavChatLayoutBinding chatNavContainer, @NonNull ImageView chatReplyIcon,
      @NonNull LinearLayout footerForEmoticons, @NonNull CirclePageIndicator indicator,
      @NonNull NonFocusRecyclerView messageList, @NonNull LinearLayout messagePopup,
      @NonNull TextView messagePopupMsg, @NonNull TextView messagePopupName,
      @NonNull JRCircleImageView messagePopupProfile, @NonNull TextView replyChatContentTextView,
      @NonNull TextView replyChatNameTextView, @NonNull Guideline replyChatPreviewCenterGuideline,
      @NonNull ConstraintLayout replyChatPreviewLayout,
      @NonNull RecyclerView scrollButtonRecycler, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    // Each assignment only stores a reference; no view is changed, detached or re-parented while
    // the binding is built.
    this.rootView = rootView;
    this.backToReplyMessageButton = backToReplyMessageButton;
    this.bottomButtonParentLayout = bottomButtonParentLayout;
    this.calendarContainer = calendarContainer;
    this.calendarView = calendarView;
    this.cancelReplyChat = cancelReplyChat;
    this.chatBar = chatBar;
    this.chatBarConstraintLayout = chatBarConstraintLayout;
    this.chatClearEmoticonPreviewButton = chatClearEmoticonPreviewButton;
    this.chatEmoticonButton = chatEmoticonButton;
    this.chatEmoticonPreviewImageView = chatEmoticonPreviewImageView;
    this.chatEmoticonPreviewLayout = chatEmoticonPreviewLayout;
    this.chatMainBottomAttachButton = chatMainBottomAttachButton;
    this.chatMainBottomDivider = chatMainBottomDivider;
    this.chatMainBottomInsertEdittext = chatMainBottomInsertEdittext;
    this.chatMainBottomInsertLayout = chatMainBottomInsertLayout;
    this.chatMainBottomLayout = chatMainBottomLayout;
    this.chatMainBottomLeftGuide = chatMainBottomLeftGuide;
    this.chatMainBottomSendButton = chatMainBottomSendButton;
    this.chatMainContentContainer = chatMainContentContainer;
    this.chatMainDrawerRoot = chatMainDrawerRoot;
    this.chatMainFeedTagListview = chatMainFeedTagListview;
    this.chatNavContainer = chatNavContainer;
    this.chatReplyIcon = chatReplyIcon;
    this.footerForEmoticons = footerForEmoticons;
    this.indicator = indicator;
    this.messageList = messageList;
    this.messagePopup = messagePopup;
    this.messagePopupMsg = messagePopupMsg;
    this.messagePopupName = messagePopupName;
    this.messagePopupProfile = messagePopupProfile;
    this.replyChatContentTextView = replyChatContentTextView;
    this.replyChatNameTextView = replyChatNameTextView;
    this.replyChatPreviewCenterGuideline = replyChatPreviewCenterGuideline;
    this.replyChatPreviewLayout = replyChatPreviewLayout;
    this.scrollButtonRecycler = scrollButtonRecycler;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root stored at construction, typed as DrawerLayout so callers can use drawer
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the caller
   * must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a given parent supply layout parameters for the root while keeping
    // the new view detached. Attaching is done by hand below so that bind always receives the
    // layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      // Adds the root using the layout parameters the inflater generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView with findViewById, so the required views may sit at any
   * depth. Example: if every view is present except message_list, the first twenty-four lookups
   * succeed and the nested navigation binding is built. The null result for message_list then
   * breaks out, and the exception names that id. Views after it are never searched.
   */
  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label gives every lookup a single exit point for reporting failure. id always holds the
    // last id tried, and the success path returns from inside the block, so the code after the
    // block runs only when a view is missing.
    missingId: {
      // The order of these assignments decides which id is reported when several views are
      // missing, since only the first failure is seen.
      id = R.id.back_to_reply_message_button;
      Button backToReplyMessageButton = rootView.findViewById(id);
      if (backToReplyMessageButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_parent_layout;
      RelativeLayout bottomButtonParentLayout = rootView.findViewById(id);
      if (bottomButtonParentLayout == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      FrameLayout calendarContainer = rootView.findViewById(id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel_reply_chat;
      ImageButton cancelReplyChat = rootView.findViewById(id);
      if (cancelReplyChat == null) {
        break missingId;
      }

      id = R.id.chatBar;
      LinearLayout chatBar = rootView.findViewById(id);
      if (chatBar == null) {
        break missingId;
      }

      id = R.id.chatBar_constraintLayout;
      ConstraintLayout chatBarConstraintLayout = rootView.findViewById(id);
      if (chatBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.chat_clear_emoticon_preview_button;
      ImageButton chatClearEmoticonPreviewButton = rootView.findViewById(id);
      if (chatClearEmoticonPreviewButton == null) {
        break missingId;
      }

      id = R.id.chat_emoticon_button;
      ImageButton chatEmoticonButton = rootView.findViewById(id);
      if (chatEmoticonButton == null) {
        break missingId;
      }

      id = R.id.chat_emoticon_preview_image_view;
      ImageView chatEmoticonPreviewImageView = rootView.findViewById(id);
      if (chatEmoticonPreviewImageView == null) {
        break missingId;
      }

      id = R.id.chat_emoticon_preview_layout;
      RelativeLayout chatEmoticonPreviewLayout = rootView.findViewById(id);
      if (chatEmoticonPreviewLayout == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_attach_button;
      ImageView chatMainBottomAttachButton = rootView.findViewById(id);
      if (chatMainBottomAttachButton == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_divider;
      View chatMainBottomDivider = rootView.findViewById(id);
      if (chatMainBottomDivider == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_insert_edittext;
      BackListenableEditText chatMainBottomInsertEdittext = rootView.findViewById(id);
      if (chatMainBottomInsertEdittext == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_insert_layout;
      ConstraintLayout chatMainBottomInsertLayout = rootView.findViewById(id);
      if (chatMainBottomInsertLayout == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_layout;
      RelativeLayout chatMainBottomLayout = rootView.findViewById(id);
      if (chatMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_left_guide;
      Guideline chatMainBottomLeftGuide = rootView.findViewById(id);
      if (chatMainBottomLeftGuide == null) {
        break missingId;
      }

      id = R.id.chat_main_bottom_send_button;
      Button chatMainBottomSendButton = rootView.findViewById(id);
      if (chatMainBottomSendButton == null) {
        break missingId;
      }

      id = R.id.chat_main_content_container;
      RelativeLayout chatMainContentContainer = rootView.findViewById(id);
      if (chatMainContentContainer == null) {
        break missingId;
      }

      // The root itself is taken as the drawer, with no lookup and no null check. A root of
      // another type fails here with ClassCastException after the nineteen lookups above, not with
      // the missing-view error.
      DrawerLayout chatMainDrawerRoot = (DrawerLayout) rootView;

      id = R.id.chat_main_feed_tag_listview;
      RecyclerView chatMainFeedTagListview = rootView.findViewById(id);
      if (chatMainFeedTagListview == null) {
        break missingId;
      }

      id = R.id.chat_nav_container;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind below.
      View chatNavContainer = rootView.findViewById(id);
      if (chatNavContainer == null) {
        break missingId;
      }
      // Built in the middle of the sequence, before chat_reply_icon and the later ids are checked.
      // If one of those later views is missing, this nested binding has already been made and is
      // then discarded.
      NavChatLayoutBinding chatNavContainerBinding = NavChatLayoutBinding.bind(chatNavContainer);

      id = R.id.chat_reply_icon;
      ImageView chatReplyIcon = rootView.findViewById(id);
      if (chatReplyIcon == null) {
        break missingId;
      }

      id = R.id.footer_for_emoticons;
      LinearLayout footerForEmoticons = rootView.findViewById(id);
      if (footerForEmoticons == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.message_list;
      NonFocusRecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_popup;
      LinearLayout messagePopup = rootView.findViewById(id);
      if (messagePopup == null) {
        break missingId;
      }

      id = R.id.message_popup_msg;
      TextView messagePopupMsg = rootView.findViewById(id);
      if (messagePopupMsg == null) {
        break missingId;
      }

      id = R.id.message_popup_name;
      TextView messagePopupName = rootView.findViewById(id);
      if (messagePopupName == null) {
        break missingId;
      }

      id = R.id.message_popup_profile;
      JRCircleImageView messagePopupProfile = rootView.findViewById(id);
      if (messagePopupProfile == null) {
        break missingId;
      }

      id = R.id.reply_chat_content_text_view;
      TextView replyChatContentTextView = rootView.findViewById(id);
      if (replyChatContentTextView == null) {
        break missingId;
      }

      id = R.id.reply_chat_name_text_view;
      TextView replyChatNameTextView = rootView.findViewById(id);
      if (replyChatNameTextView == null) {
        break missingId;
      }

      id = R.id.reply_chat_preview_center_guideline;
      Guideline replyChatPreviewCenterGuideline = rootView.findViewById(id);
      if (replyChatPreviewCenterGuideline == null) {
        break missingId;
      }

      id = R.id.reply_chat_preview_layout;
      ConstraintLayout replyChatPreviewLayout = rootView.findViewById(id);
      if (replyChatPreviewLayout == null) {
        break missingId;
      }

      id = R.id.scrollButtonRecycler;
      RecyclerView scrollButtonRecycler = rootView.findViewById(id);
      if (scrollButtonRecycler == null) {
        break missingId;
      }

      // Takes the toolbar id from the hshi R class; the lookup and null check otherwise match the
      // others.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed. rootView is cast here and also passed
      // as chatMainDrawerRoot, so both constructor slots receive the same object.
      return new ChatLayoutBinding((DrawerLayout) rootView, backToReplyMessageButton,
          bottomButtonParentLayout, calendarContainer, calendarView, cancelReplyChat, chatBar,
          chatBarConstraintLayout, chatClearEmoticonPreviewButton, chatEmoticonButton,
          chatEmoticonPreviewImageView, chatEmoticonPreviewLayout, chatMainBottomAttachButton,
          chatMainBottomDivider, chatMainBottomInsertEdittext, chatMainBottomInsertLayout,
          chatMainBottomLayout, chatMainBottomLeftGuide, chatMainBottomSendButton,
          chatMainContentContainer, chatMainDrawerRoot, chatMainFeedTagListview,
          chatNavContainerBinding, chatReplyIcon, footerForEmoticons, indicator, messageList,
          messagePopup, messagePopupMsg, messagePopupName, messagePopupProfile,
          replyChatContentTextView, replyChatNameTextView, replyChatPreviewCenterGuideline,
          replyChatPreviewLayout, scrollButtonRecycler, toolbar, viewPager);
    }
    // Converts the failed numeric id into its full resource name, in package:type/entry form, so
    // the message says which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
