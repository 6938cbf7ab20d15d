/*
 * Binds the room_list_cell layout: a FrameLayout root and thirteen children reached by id. The
 * children are five TextViews for the alert count, message, room name, time and user count, five
 * ImageViews, two LinearLayouts and one JRCircleImageView. inflate builds the view tree and passes
 * it to bind. bind resolves the thirteen ids one at a time in a fixed order and stops at the first
 * one absent, so the binding is constructed only when every child exists. After construction the
 * binding holds the root and the child references and nothing else.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class RoomListCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView roomlistItemAlertcount;

  @NonNull
  public final ImageView roomlistItemAlerticon;

  @NonNull
  public final ImageView roomlistItemCheck;

  @NonNull
  public final LinearLayout roomlistItemFrontLayout;

  /**
   * The field is typed as JRCircleImageView, so the view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final JRCircleImageView roomlistItemImage;

  @NonNull
  public final LinearLayout roomlistItemImageContainer;

  @NonNull
  public final ImageView roomlistItemMeBadge;

  @NonNull
  public final TextView roomlistItemMessage;

  @NonNull
  public final ImageView roomlistItemPinicon;

  @NonNull
  public final TextView roomlistItemRoomname;

  @NonNull
  public final ImageView roomlistItemStatus;

  @NonNull
  public final TextView roomlistItemTime;

  @NonNull
  public final TextView roomlistItemUsercount;

  private RoomListCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView roomlistItemAlertcount, @NonNull ImageView roomlistItemAlerticon,
      @NonNull ImageView roomlistItemCheck, @NonNull LinearLayout roomlistItemFrontLayout,
      @NonNull JRCircleImageView roomlistItemImage,
      @NonNull LinearLayout roomlistItemImageContainer, @NonNull ImageView roomlistItemMeBadge,
      @NonNull TextView roomlistItemMessage, @NonNull ImageView roomlistItemPinicon,
      @NonNull TextView roomlistItemRoomname, @NonNull ImageView roomlistItemStatus,
      @NonNull TextView roomlistItemTime, @NonNull TextView roomlistItemUsercount) {
    this.rootView = rootView;
    this.roomlistItemAlertcount = roomlistItemAlertcount;
    this.roomlistItemAlerticon = roomlistItemAlerticon;
    this.roomlistItemCheck = roomlistItemCheck;
    this.roomlistItemFrontLayout = roomlistItemFrontLayout;
    this.roomlistItemImage = roomlistItemImage;
    this.roomlistItemImageContainer = roomlistItemImageContainer;
    this.roomlistItemMeBadge = roomlistItemMeBadge;
    this.roomlistItemMessage = roomlistItemMessage;
    this.roomlistItemPinicon = roomlistItemPinicon;
    this.roomlistItemRoomname = roomlistItemRoomname;
    this.roomlistItemStatus = roomlistItemStatus;
    this.roomlistItemTime = roomlistItemTime;
    this.roomlistItemUsercount = roomlistItemUsercount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This narrows ViewBinding's View return type to FrameLayout, so callers get the root's real
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static RoomListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // This builds a detached cell: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attachment is done by hand below when
    // requested, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomListCellBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names. For example, if both alertcount and
      // usercount are absent, alertcount is the one reported because it is tried first.
      id = R.id.roomlist_item_alertcount;
      TextView roomlistItemAlertcount = (TextView) rootView.findViewById(id);
      if (roomlistItemAlertcount == null) {
        break missingId;
      }

      id = R.id.roomlist_item_alerticon;
      ImageView roomlistItemAlerticon = (ImageView) rootView.findViewById(id);
      if (roomlistItemAlerticon == null) {
        break missingId;
      }

      id = R.id.roomlist_item_check;
      ImageView roomlistItemCheck = (ImageView) rootView.findViewById(id);
      if (roomlistItemCheck == null) {
        break missingId;
      }

      id = R.id.roomlist_item_front_layout;
      LinearLayout roomlistItemFrontLayout = (LinearLayout) rootView.findViewById(id);
      if (roomlistItemFrontLayout == null) {
        break missingId;
      }

      id = R.id.roomlist_item_image;
      // A view with this id that is not a JRCircleImageView fails the cast with
      // ClassCastException, not the missing-view NullPointerException.
      JRCircleImageView roomlistItemImage = (JRCircleImageView) rootView.findViewById(id);
      if (roomlistItemImage == null) {
        break missingId;
      }

      id = R.id.roomlist_item_image_container;
      LinearLayout roomlistItemImageContainer = (LinearLayout) rootView.findViewById(id);
      if (roomlistItemImageContainer == null) {
        break missingId;
      }

      id = R.id.roomlist_item_me_badge;
      ImageView roomlistItemMeBadge = (ImageView) rootView.findViewById(id);
      if (roomlistItemMeBadge == null) {
        break missingId;
      }

      id = R.id.roomlist_item_message;
      TextView roomlistItemMessage = (TextView) rootView.findViewById(id);
      if (roomlistItemMessage == null) {
        break missingId;
      }

      id = R.id.roomlist_item_pinicon;
      ImageView roomlistItemPinicon = (ImageView) rootView.findViewById(id);
      if (roomlistItemPinicon == null) {
        break missingId;
      }

      id = R.id.roomlist_item_roomname;
      TextView roomlistItemRoomname = (TextView) rootView.findViewById(id);
      if (roomlistItemRoomname == null) {
        break missingId;
      }

      id = R.id.roomlist_item_status;
      ImageView roomlistItemStatus = (ImageView) rootView.findViewById(id);
      if (roomlistItemStatus == null) {
        break missingId;
      }

      id = R.id.roomlist_item_time;
      TextView roomlistItemTime = (TextView) rootView.findViewById(id);
      if (roomlistItemTime == null) {
        break missingId;
      }

      id = R.id.roomlist_item_usercount;
      TextView roomlistItemUsercount = (TextView) rootView.findViewById(id);
      if (roomlistItemUsercount == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The root cast throws if the
      // layout's root is any ViewGroup other than a FrameLayout.
      return new RoomListCellBinding((FrameLayout) rootView, roomlistItemAlertcount,
          roomlistItemAlerticon, roomlistItemCheck, roomlistItemFrontLayout, roomlistItemImage,
          roomlistItemImageContainer, roomlistItemMeBadge, roomlistItemMessage,
          roomlistItemPinicon, roomlistItemRoomname, roomlistItemStatus, roomlistItemTime,
          roomlistItemUsercount);
    }
    // id names the first child not found. If the root's Resources cannot resolve that id,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
