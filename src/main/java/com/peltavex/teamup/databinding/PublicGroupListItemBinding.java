/*
 * Holds direct references to the ten named views of one public_group_list_item row: a
 * ConstraintLayout with a thumbnail, name and message text views, count text views with their
 * icons, and a subscribe toggle made of a nested layout, a button and a text view. inflate builds
 * the tree and hands it to bind, which resolves each view by ID in field order and stops at the
 * first one that is absent, reporting its resource name in a NullPointerException. The constructor
 * is private, so instances come only from bind, and every field is final and set once.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class PublicGroupListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView publicGroupFeedCountIconImageView;

  @NonNull
  public final TextView publicGroupFeedCountTextView;

  @NonNull
  public final TextView publicGroupMemberCountTextView;

  @NonNull
  public final TextView publicGroupMessageTextView;

  @NonNull
  public final TextView publicGroupNameTextView;

  @NonNull
  public final JRCircleImageView publicGroupThumbnail;

  @NonNull
  public final ImageView publicGroupUserCountIconImageView;

  @NonNull
  public final ImageButton toggleSubscribePublicGroupButton;

  /**
   * This is itself a ConstraintLayout nested under the root; its button and text view are looked
   * up from the root, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout toggleSubscribePublicGroupLayout;

  @NonNull
  public final TextView toggleSubscribePublicGroupTextView;

  private PublicGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView publicGroupFeedCountIconImageView,
      @NonNull TextView publicGroupFeedCountTextView,
      @NonNull TextView publicGroupMemberCountTextView, @NonNull TextView publicGroupMessageTextView,
      @NonNull TextView publicGroupNameTextView, @NonNull JRCircleImageView publicGroupThumbnail,
      @NonNull ImageView publicGroupUserCountIconImageView,
      @NonNull ImageButton toggleSubscribePublicGroupButton,
      @NonNull ConstraintLayout toggleSubscribePublicGroupLayout,
      @NonNull TextView toggleSubscribePublicGroupTextView) {
    this.rootView = rootView;
    this.publicGroupFeedCountIconImageView = publicGroupFeedCountIconImageView;
    this.publicGroupFeedCountTextView = publicGroupFeedCountTextView;
    this.publicGroupMemberCountTextView = publicGroupMemberCountTextView;
    this.publicGroupMessageTextView = publicGroupMessageTextView;
    this.publicGroupNameTextView = publicGroupNameTextView;
    this.publicGroupThumbnail = publicGroupThumbnail;
    this.publicGroupUserCountIconImageView = publicGroupUserCountIconImageView;
    this.toggleSubscribePublicGroupButton = toggleSubscribePublicGroupButton;
    this.toggleSubscribePublicGroupLayout = toggleSubscribePublicGroupLayout;
    this.toggleSubscribePublicGroupTextView = toggleSubscribePublicGroupTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets a list container give the row its own layout
    // params while attaching is left to the caller or to the addView below.
    View root = inflater.inflate(R.layout.public_group_list_item, parent, false);
    // parent is dereferenced only here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicGroupListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    missingId: {
      // IDs here come from two R classes: the app's R and com.peltavex.teamup.hshi.R. Each view in the
      // layout must carry the ID from the class named on its line, or the lookup returns null.
      id = R.id.public_group_feed_count_icon_image_view;
      // findViewById searches rootView and all its descendants, so views nested inside the toggle
      // layout are still found from the root. The order of these checks decides which ID the error
      // reports: with several views missing, only the first in this sequence is named.
      ImageView publicGroupFeedCountIconImageView = rootView.findViewById(id);
      if (publicGroupFeedCountIconImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.public_group_feed_count_text_view;
      TextView publicGroupFeedCountTextView = rootView.findViewById(id);
      if (publicGroupFeedCountTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.public_group_member_count_text_view;
      TextView publicGroupMemberCountTextView = rootView.findViewById(id);
      if (publicGroupMemberCountTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.public_group_message_text_view;
      TextView publicGroupMessageTextView = rootView.findViewById(id);
      if (publicGroupMessageTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.public_group_name_text_view;
      TextView publicGroupNameTextView = rootView.findViewById(id);
      if (publicGroupNameTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.public_group_thumbnail;
      JRCircleImageView publicGroupThumbnail = rootView.findViewById(id);
      if (publicGroupThumbnail == null) {
        break missingId;
      }

      id = R.id.public_group_user_count_icon_image_view;
      ImageView publicGroupUserCountIconImageView = rootView.findViewById(id);
      if (publicGroupUserCountIconImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toggle_subscribe_public_group_button;
      ImageButton toggleSubscribePublicGroupButton = rootView.findViewById(id);
      if (toggleSubscribePublicGroupButton == null) {
        break missingId;
      }

      id = R.id.toggle_subscribe_public_group_layout;
      ConstraintLayout toggleSubscribePublicGroupLayout = rootView.findViewById(id);
      if (toggleSubscribePublicGroupLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toggle_subscribe_public_group_text_view;
      TextView toggleSubscribePublicGroupTextView = rootView.findViewById(id);
      if (toggleSubscribePublicGroupTextView == null) {
        break missingId;
      }

      // All ten views are non-null at this point, matching the @NonNull fields; the root cast
      // fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new PublicGroupListItemBinding((ConstraintLayout) rootView,
          publicGroupFeedCountIconImageView, publicGroupFeedCountTextView,
          publicGroupMemberCountTextView, publicGroupMessageTextView, publicGroupNameTextView,
          publicGroupThumbnail, publicGroupUserCountIconImageView, toggleSubscribePublicGroupButton,
          toggleSubscribePublicGroupLayout, toggleSubscribePublicGroupTextView);
    }
    // id still holds the ID of the lookup that failed, so getResourceName yields the
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
