/*
 * Connects a ChatActivity to its views and click handlers. The constructor finds each required
 * view by id, stores it in the activity's fields, sets click listeners that call activity methods,
 * and reads two margin sizes from resources. unbind reverses this by clearing the view fields and
 * detaching every listener, and it may be called only once per binding. Views that only carry a
 * click handler are not written to the activity; they are kept in this object's own fields so
 * unbind can reach them. A missing view or a view of the wrong type makes the constructor throw,
 * so the layout must be inflated before binding.
 */
package com.peltavex.teamup.ui.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltavex.teamup.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private ChatActivity target;

  /**
   * This field and the nine below each hold one view whose click listener this binding set. unbind
   * removes each listener before dropping the reference.
   */
  private View view7f0a01d2;

  private View view7f0a01e0;

  private View view7f0a01f7;

  private View view7f0a01f1;

  private View view7f0a01ff;

  private View view7f0a01fd;

  private View view7f0a01f9;

  private View view7f0a01f5;

  private View view7f0a01f8;

  private View view7f0a01e6;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so views are found only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields on target are assigned as each view is found. If a lookup throws partway through,
   * the fields set before it keep their views.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // These two ids come from the com.peltavex.teamup.hshi R class, not the app's own R. The layout in
    // use must contain both.
    target.emoticonViewPager = Utils.findRequiredViewAsType(source, com.peltavex.teamup.hshi.R.id.chat_emoticon_pager, "field 'emoticonViewPager'", ViewPager2.class);
    target.emoticonCharacterTabLayout = Utils.findRequiredViewAsType(source, com.peltavex.teamup.hshi.R.id.chat_emoticon_types, "field 'emoticonCharacterTabLayout'", TabLayout.class);
    target.emoticonPreviewImageView = Utils.findRequiredViewAsType(source, R.id.chat_emoticon_preview_image_view, "field 'emoticonPreviewImageView'", ImageView.class);
    // One view serves a field and two click methods. The description string names all three and
    // appears only in the error thrown when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.chat_clear_emoticon_preview_button, "field 'closeEmoticonButton', method 'clearEmoticonPreviewClick', and method 'clearEmoticonPreview'");
    target.closeEmoticonButton = Utils.castView(view, R.id.chat_clear_emoticon_preview_button, "field 'closeEmoticonButton'", ImageButton.class);
    // Kept because the listener below captures the constructor's target parameter, not
    // this.target. Only removing the listener stops the view from holding the activity after
    // unbind.
    view7f0a01d2 = view;
    // Debounced, so rapid repeat taps are dropped. clearEmoticonPreviewClick always runs before
    // clearEmoticonPreview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEmoticonPreviewClick();
        target.clearEmoticonPreview();
      }
    });
    target.emoticonButton = Utils.findRequiredViewAsType(source, R.id.chat_emoticon_button, "field 'emoticonButton'", ImageButton.class);
    // Looked up as a plain View with no cast, so any view class at this id is accepted.
    target.emoticonPreview = Utils.findRequiredView(source, R.id.chat_emoticon_preview_layout, "field 'emoticonPreview'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.chat_main_bottom_layout, "field 'bottomLayout'", ViewGroup.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.replyChatPreview = Utils.findRequiredViewAsType(source, R.id.reply_chat_preview_layout, "field 'replyChatPreview'", ConstraintLayout.class);
    target.replyChatNameTextView = Utils.findRequiredViewAsType(source, R.id.reply_chat_name_text_view, "field 'replyChatNameTextView'", TextView.class);
    target.replyChatContentTextView = Utils.findRequiredViewAsType(source, R.id.reply_chat_content_text_view, "field 'replyChatContentTextView'", TextView.class);
    target.cancelReplyChatButton = Utils.findRequiredViewAsType(source, R.id.cancel_reply_chat, "field 'cancelReplyChatButton'", ImageButton.class);
    target.chatReplyIcon = Utils.findRequiredViewAsType(source, R.id.chat_reply_icon, "field 'chatReplyIcon'", ImageView.class);
    target.backToReplyButton = Utils.findRequiredViewAsType(source, R.id.back_to_reply_message_button, "field 'backToReplyButton'", Button.class);
    // From here on, views are bound only for their click handlers and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.chat_main_bottom_attach_button, "method 'toggleAttachMenu'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleAttachMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_file_layout, "method 'onClickNavFileLayout'");
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavFileLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_alarm_layout, "method 'onClickNavAlarmLayout'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavAlarmLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_rename_layout, "method 'onClickNavRenameLayout'");
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavRenameLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_language_layout, "method 'onClickNavLanguageLayout'");
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavLanguageLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_kick, "method 'onClickKickUsers'");
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKickUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_exit, "method 'onClickExit'");
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_nav_invite_layout, "method 'onClickInvite'");
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
    // The send button is wired last. Like the other listeners, it calls the activity directly and
    // does no checks of its own.
    view = Utils.findRequiredView(source, R.id.chat_main_bottom_send_button, "method 'onClickSendButton'");
    view7f0a01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendButton();
      }
    });

    // The margins come from the source view's context, so they follow that context's
    // configuration, such as screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and returns at least 1 for any nonzero
    // dimension.
    target.topMargin = res.getDimensionPixelSize(R.dimen.chat_message_top_margin);
    target.bottomMargin = res.getDimensionPixelSize(R.dimen.chat_message_bottom_margin);
  }

  @Override
  public void unbind() {
    // The first call sets target to null before clearing anything, so a second call throws
    // IllegalStateException instead of touching the views again.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled. topMargin and bottomMargin are ints and keep their values.
    target.viewPager = null;
    target.emoticonViewPager = null;
    target.emoticonCharacterTabLayout = null;
    target.emoticonPreviewImageView = null;
    target.closeEmoticonButton = null;
    target.emoticonButton = null;
    target.emoticonPreview = null;
    target.bottomLayout = null;
    target.circlePageIndicator = null;
    target.replyChatPreview = null;
    target.replyChatNameTextView = null;
    target.replyChatContentTextView = null;
    target.cancelReplyChatButton = null;
    target.chatReplyIcon = null;
    target.backToReplyButton = null;

    // Each listener is removed before its reference is dropped. The listeners still point at the
    // activity, so leaving them attached would keep it reachable from the views.
    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
  }
}
