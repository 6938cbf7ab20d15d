/*
 * Binds the chat_rename_view layout, holding thirteen required child views plus the root
 * LinearLayout: text views, image views, layouts, a horizontal scroll view, an edit text and a
 * toolbar. inflate builds the tree and delegates to bind. bind looks up each child by id in a
 * fixed order and stops at the first one missing. A holder is built only when every child is
 * found; otherwise a NullPointerException names the first missing id. After binding, callers reach
 * each view through the public final fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * Every field is final and set once by the private constructor. A holder therefore stays tied to
 * the single tree it was bound from, and each newly inflated tree needs a new binding.
 */
public final class ChatRenameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarTitleView;

  @NonNull
  public final ImageView inputNameCancelBtn;

  @NonNull
  public final TextView inputNameSize;

  @NonNull
  public final ImageView newGroupChangeCoverBtn;

  @NonNull
  public final FrameLayout newGroupChangeCoverContainer;

  @NonNull
  public final JRCircleImageView newGroupChangeCoverImage;

  @NonNull
  public final LinearLayout newGroupInviteBtn;

  @NonNull
  public final LinearLayout newGroupInviteContainer;

  @NonNull
  public final LinearLayout newGroupInviteHolder;

  @NonNull
  public final HorizontalScrollView newGroupInviteScroll;

  @NonNull
  public final EditText timelineNewGroupGroupNameView;

  @NonNull
  public final TextView timelineNewGroupMemberCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so holders come only from bind, which has already checked every
   * argument against null.
   */
  private ChatRenameViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarTitleView, @NonNull ImageView inputNameCancelBtn,
      @NonNull TextView inputNameSize, @NonNull ImageView newGroupChangeCoverBtn,
      @NonNull FrameLayout newGroupChangeCoverContainer,
      @NonNull JRCircleImageView newGroupChangeCoverImage,
      @NonNull LinearLayout newGroupInviteBtn, @NonNull LinearLayout newGroupInviteContainer,
      @NonNull LinearLayout newGroupInviteHolder,
      @NonNull HorizontalScrollView newGroupInviteScroll,
      @NonNull EditText timelineNewGroupGroupNameView,
      @NonNull TextView timelineNewGroupMemberCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionbarTitleView = actionbarTitleView;
    this.inputNameCancelBtn = inputNameCancelBtn;
    this.inputNameSize = inputNameSize;
    this.newGroupChangeCoverBtn = newGroupChangeCoverBtn;
    this.newGroupChangeCoverContainer = newGroupChangeCoverContainer;
    this.newGroupChangeCoverImage = newGroupChangeCoverImage;
    this.newGroupInviteBtn = newGroupInviteBtn;
    this.newGroupInviteContainer = newGroupInviteContainer;
    this.newGroupInviteHolder = newGroupInviteHolder;
    this.newGroupInviteScroll = newGroupInviteScroll;
    this.timelineNewGroupGroupNameView = timelineNewGroupGroupNameView;
    this.timelineNewGroupMemberCount = timelineNewGroupMemberCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRenameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRenameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. Attaching is a separate
    // addView step that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_rename_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRenameViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can still read
    // which lookup failed.
    int id;
    missingId: {
      // Lookups run in field order, and this order decides which id is reported when several are
      // absent. For example, with both input_name_size and the toolbar missing, only
      // input_name_size appears in the message, because the block exits at its check.
      id = R.id.actionbar_titleView;
      TextView actionbarTitleView = rootView.findViewById(id);
      if (actionbarTitleView == null) {
        break missingId;
      }

      id = R.id.input_name_cancel_btn;
      ImageView inputNameCancelBtn = rootView.findViewById(id);
      if (inputNameCancelBtn == null) {
        break missingId;
      }

      id = R.id.input_name_size;
      TextView inputNameSize = rootView.findViewById(id);
      if (inputNameSize == null) {
        break missingId;
      }

      id = R.id.new_group_change_cover_btn;
      ImageView newGroupChangeCoverBtn = rootView.findViewById(id);
      if (newGroupChangeCoverBtn == null) {
        break missingId;
      }

      id = R.id.new_group_change_cover_container;
      FrameLayout newGroupChangeCoverContainer = rootView.findViewById(id);
      if (newGroupChangeCoverContainer == null) {
        break missingId;
      }

      id = R.id.new_group_change_cover_image;
      // The result is assigned to JRCircleImageView, so the view carrying this id must be of that
      // class. Any other view type causes a ClassCastException here rather than the missing-id
      // message.
      JRCircleImageView newGroupChangeCoverImage = rootView.findViewById(id);
      if (newGroupChangeCoverImage == null) {
        break missingId;
      }

      id = R.id.new_group_invite_btn;
      LinearLayout newGroupInviteBtn = rootView.findViewById(id);
      if (newGroupInviteBtn == null) {
        break missingId;
      }

      id = R.id.new_group_invite_container;
      LinearLayout newGroupInviteContainer = rootView.findViewById(id);
      if (newGroupInviteContainer == null) {
        break missingId;
      }

      id = R.id.new_group_invite_holder;
      LinearLayout newGroupInviteHolder = rootView.findViewById(id);
      if (newGroupInviteHolder == null) {
        break missingId;
      }

      id = R.id.new_group_invite_scroll;
      HorizontalScrollView newGroupInviteScroll = rootView.findViewById(id);
      if (newGroupInviteScroll == null) {
        break missingId;
      }

      id = R.id.timeline_new_group_groupNameView;
      // This is the only EditText in the binding, and the only field whose view type is an input
      // widget.
      EditText timelineNewGroupGroupNameView = rootView.findViewById(id);
      if (timelineNewGroupGroupNameView == null) {
        break missingId;
      }

      id = R.id.timeline_new_group_member_count;
      TextView timelineNewGroupMemberCount = rootView.findViewById(id);
      if (timelineNewGroupMemberCount == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R rather than this package's R. The toolbar in the
      // layout must carry that id or the lookup returns null.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a LinearLayout fails here
      // with ClassCastException, even after all thirteen children were found.
      return new ChatRenameViewBinding((LinearLayout) rootView, actionbarTitleView,
          inputNameCancelBtn, inputNameSize, newGroupChangeCoverBtn, newGroupChangeCoverContainer,
          newGroupChangeCoverImage, newGroupInviteBtn, newGroupInviteContainer,
          newGroupInviteHolder, newGroupInviteScroll, timelineNewGroupGroupNameView,
          timelineNewGroupMemberCount, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the stored int into a
    // package:type/entry string for the message, and it throws Resources.NotFoundException instead
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
