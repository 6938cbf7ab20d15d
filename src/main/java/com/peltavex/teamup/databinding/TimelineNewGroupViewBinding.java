/*
 * Holds typed references to the views of the timeline_new_group_view layout: a LinearLayout root
 * with twenty-three required descendants, among them two EditTexts, two AppCompatRadioButtons, a
 * HorizontalScrollView, a custom circular image view and a Toolbar. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind. Both routes
 * end in bind, which finds every descendant by ID and only then builds the instance. The
 * constructor is private, so each instance has all fields non-null and fixed for its lifetime. If
 * a view is missing, binding stops with a NullPointerException that names that view's resource.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class TimelineNewGroupViewBinding implements ViewBinding {
  /**
   * The inflated root itself. It stays private and is exposed only through getRoot, so callers
   * attach or display the whole layout through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coverNameContainer;

  @NonNull
  public final TextView descriptionCount;

  @NonNull
  public final ImageView inputDescriptionCancelBtn;

  @NonNull
  public final ImageView inputNameCancelBtn;

  @NonNull
  public final TextView nameCount;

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
  public final AppCompatRadioButton privateBtn;

  @NonNull
  public final TextView privateDescriptionContent;

  @NonNull
  public final TextView privateDescriptionTitle;

  @NonNull
  public final AppCompatRadioButton publicBtn;

  @NonNull
  public final LinearLayout publicContainer;

  @NonNull
  public final TextView publicDescriptionContent;

  @NonNull
  public final TextView publicDescriptionTitle;

  @NonNull
  public final EditText timelineNewGroupGroupDescriptionView;

  @NonNull
  public final EditText timelineNewGroupGroupNameView;

  @NonNull
  public final TextView timelineNewGroupMemberCount;

  @NonNull
  public final Toolbar toolbar;

  private TimelineNewGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coverNameContainer, @NonNull TextView descriptionCount,
      @NonNull ImageView inputDescriptionCancelBtn, @NonNull ImageView inputNameCancelBtn,
      @NonNull TextView nameCount, @NonNull ImageView newGroupChangeCoverBtn,
      @NonNull FrameLayout newGroupChangeCoverContainer,
      @NonNull JRCircleImageView newGroupChangeCoverImage, @NonNull LinearLayout newGroupInviteBtn,
      @NonNull LinearLayout newGroupInviteContainer, @NonNull LinearLayout newGroupInviteHolder,
      @NonNull HorizontalScrollView newGroupInviteScroll,
      @NonNull AppCompatRadioButton privateBtn, @NonNull TextView privateDescriptionContent,
      @NonNull TextView privateDescriptionTitle, @NonNull AppCompatRadioButton publicBtn,
      @NonNull LinearLayout publicContainer, @NonNull TextView publicDescriptionContent,
      @NonNull TextView publicDescriptionTitle,
      @NonNull EditText timelineNewGroupGroupDescriptionView,
      @NonNull EditText timelineNewGroupGroupNameView, @NonNull TextView timelineNewGroupMemberCount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coverNameContainer = coverNameContainer;
    this.descriptionCount = descriptionCount;
    this.inputDescriptionCancelBtn = inputDescriptionCancelBtn;
    this.inputNameCancelBtn = inputNameCancelBtn;
    this.nameCount = nameCount;
    this.newGroupChangeCoverBtn = newGroupChangeCoverBtn;
    this.newGroupChangeCoverContainer = newGroupChangeCoverContainer;
    this.newGroupChangeCoverImage = newGroupChangeCoverImage;
    this.newGroupInviteBtn = newGroupInviteBtn;
    this.newGroupInviteContainer = newGroupInviteContainer;
    this.newGroupInviteHolder = newGroupInviteHolder;
    this.newGroupInviteScroll = newGroupInviteScroll;
    this.privateBtn = privateBtn;
    this.privateDescriptionContent = privateDescriptionContent;
    this.privateDescriptionTitle = privateDescriptionTitle;
    this.publicBtn = publicBtn;
    this.publicContainer = publicContainer;
    this.publicDescriptionContent = publicDescriptionContent;
    this.publicDescriptionTitle = publicDescriptionTitle;
    this.timelineNewGroupGroupDescriptionView = timelineNewGroupGroupDescriptionView;
    this.timelineNewGroupGroupNameView = timelineNewGroupGroupNameView;
    this.timelineNewGroupMemberCount = timelineNewGroupMemberCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, already narrowed from View to LinearLayout
    // by the cast there.
    return rootView;
  }

  @NonNull
  public static TimelineNewGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root's layout_ attributes until the
    // caller adds the view to a container that supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineNewGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, and the view is added by hand below. Passing
    // parent still lets the inflater build LayoutParams for the root that match the parent's type.
    View root = inflater.inflate(R.layout.timeline_new_group_view, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineNewGroupViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the code after the block uses it to build the error message.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call, so
    // control reaches the throw only when some view is missing. Lookups run in field order and
    // stop at the first miss: if description_count and name_count are both absent, only
    // description_count is reported.
    missingId: {
      id = R.id.cover_name_container;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth under the root, not only as direct children.
      LinearLayout coverNameContainer = rootView.findViewById(id);
      if (coverNameContainer == null) {
        break missingId;
      }

      id = R.id.description_count;
      TextView descriptionCount = rootView.findViewById(id);
      if (descriptionCount == null) {
        break missingId;
      }

      id = R.id.input_description_cancel_btn;
      ImageView inputDescriptionCancelBtn = rootView.findViewById(id);
      if (inputDescriptionCancelBtn == null) {
        break missingId;
      }

      id = R.id.input_name_cancel_btn;
      ImageView inputNameCancelBtn = rootView.findViewById(id);
      if (inputNameCancelBtn == null) {
        break missingId;
      }

      id = R.id.name_count;
      TextView nameCount = rootView.findViewById(id);
      if (nameCount == null) {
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
      // The element with this ID must be a JRCircleImageView or a subclass of it. Any other type
      // makes this assignment fail with a ClassCastException instead of the missing-view error.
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

      id = R.id.private_btn;
      // privateBtn and publicBtn are bound as two separate references, and nothing in this class
      // links their checked states.
      AppCompatRadioButton privateBtn = rootView.findViewById(id);
      if (privateBtn == null) {
        break missingId;
      }

      id = R.id.private_description_content;
      TextView privateDescriptionContent = rootView.findViewById(id);
      if (privateDescriptionContent == null) {
        break missingId;
      }

      id = R.id.private_description_title;
      TextView privateDescriptionTitle = rootView.findViewById(id);
      if (privateDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.public_btn;
      AppCompatRadioButton publicBtn = rootView.findViewById(id);
      if (publicBtn == null) {
        break missingId;
      }

      id = R.id.public_container;
      LinearLayout publicContainer = rootView.findViewById(id);
      if (publicContainer == null) {
        break missingId;
      }

      id = R.id.public_description_content;
      TextView publicDescriptionContent = rootView.findViewById(id);
      if (publicDescriptionContent == null) {
        break missingId;
      }

      id = R.id.public_description_title;
      TextView publicDescriptionTitle = rootView.findViewById(id);
      if (publicDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.timeline_new_group_groupDescriptionView;
      EditText timelineNewGroupGroupDescriptionView = rootView.findViewById(id);
      if (timelineNewGroupGroupDescriptionView == null) {
        break missingId;
      }

      id = R.id.timeline_new_group_groupNameView;
      EditText timelineNewGroupGroupNameView = rootView.findViewById(id);
      if (timelineNewGroupGroupNameView == null) {
        break missingId;
      }

      id = R.id.timeline_new_group_member_count;
      TextView timelineNewGroupMemberCount = rootView.findViewById(id);
      if (timelineNewGroupMemberCount == null) {
        break missingId;
      }

      // This ID comes from com.peltavex.teamup.hshi.R rather than this app's R. The Toolbar in the
      // layout must use that resource ID, or the lookup returns null.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of any other type throws a
      // ClassCastException even when every descendant was found.
      return new TimelineNewGroupViewBinding((LinearLayout) rootView, coverNameContainer,
          descriptionCount, inputDescriptionCancelBtn, inputNameCancelBtn, nameCount,
          newGroupChangeCoverBtn, newGroupChangeCoverContainer, newGroupChangeCoverImage,
          newGroupInviteBtn, newGroupInviteContainer, newGroupInviteHolder, newGroupInviteScroll,
          privateBtn, privateDescriptionContent, privateDescriptionTitle, publicBtn,
          publicContainer, publicDescriptionContent, publicDescriptionTitle,
          timelineNewGroupGroupDescriptionView, timelineNewGroupGroupNameView,
          timelineNewGroupMemberCount, toolbar);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, for
    // example package:id/description_count when that lookup failed, so the message names the
    // layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
