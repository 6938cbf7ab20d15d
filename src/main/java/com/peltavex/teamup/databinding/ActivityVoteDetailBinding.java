/*
 * Binds the activity_vote_detail layout to typed fields, so callers reach its views without doing
 * their own lookups. Either inflate overload inflates the layout and hands the resulting root to
 * bind. bind looks up each required view by ID in a fixed order, casts it to its field type and
 * passes them all to the private constructor. If any lookup returns null, bind stops at that view
 * and throws with the ID's resource name, so a binding either holds every view or is never
 * created. The root and all fields are final and are set once per binding.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.vote.item.VoteDateItemView;
import com.peltavex.teamup.ui.vote.item.VoteTextItemView;

/**
 * Holds one reference per required view of a single inflated hierarchy; the constructor stores the
 * found views themselves, so changes made through a field act on the views in that hierarchy.
 */
public final class ActivityVoteDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, whose return type
   * narrows the ViewBinding contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VoteDateItemView addDateItemView;

  @NonNull
  public final Button addItemCancelBtn;

  @NonNull
  public final Button addItemConfirmBtn;

  @NonNull
  public final LinearLayout addItemLayout;

  @NonNull
  public final VoteTextItemView addTextItemView;

  @NonNull
  public final LinearLayout finishAddItemBtnLayout;

  @NonNull
  public final TextView mostVotedItemTitle;

  @NonNull
  public final LinearLayout mostVotedLayout;

  /**
   * Typed as a plain View because bind looks it up without a cast, so the layout may use any view
   * class under this ID.
   */
  @NonNull
  public final View optionDividerView;

  @NonNull
  public final TextView optionType;

  @NonNull
  public final ImageView participationUserArrow;

  @NonNull
  public final TextView participationUserCount;

  @NonNull
  public final LinearLayout participationUserLayout;

  @NonNull
  public final Button reVoteBtn;

  /**
   * Declared as TextView, so the cast in bind also accepts a Button or any other TextView subclass
   * under this ID.
   */
  @NonNull
  public final TextView startAddItemBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button voteBtn;

  @NonNull
  public final LinearLayout voteBtnLayout;

  @NonNull
  public final TextView voteDescription;

  @NonNull
  public final TextView voteEndTime;

  @NonNull
  public final Button voteFinishBtn;

  @NonNull
  public final ImageView voteHeaderArrowImg;

  @NonNull
  public final TextView voteHeaderChannelName;

  @NonNull
  public final TextView voteHeaderChannelType;

  @NonNull
  public final TextView voteHeaderTime;

  @NonNull
  public final TextView voteHeaderUserDepartment;

  @NonNull
  public final TextView voteHeaderUserName;

  @NonNull
  public final JRCircleImageView voteHeaderUserProfileImageView;

  @NonNull
  public final RelativeLayout voteHeaderView;

  @NonNull
  public final ImageView voteIcon;

  @NonNull
  public final LinearLayout voteItemLayout;

  @NonNull
  public final NestedScrollView voteMainLayout;

  @NonNull
  public final LinearLayout voteOptionLinearLayout;

  /**
   * Despite its name this holds a ConstraintLayout; bind casts to that class, so a TextView under
   * this ID would throw ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout voteSummaryTitleTextView;

  @NonNull
  public final TextView voteTitle;

  /**
   * Private, so bind is the only way to build a binding; it only stores the references, with no
   * checks of its own, and relies on bind having already rejected every null.
   */
  private ActivityVoteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull VoteDateItemView addDateItemView, @NonNull Button addItemCancelBtn,
      @NonNull Button addItemConfirmBtn, @NonNull LinearLayout addItemLayout,
      @NonNull VoteTextItemView addTextItemView, @NonNull LinearLayout finishAddItemBtnLayout,
      @NonNull TextView mostVotedItemTitle, @NonNull LinearLayout mostVotedLayout,
      @NonNull View optionDividerView, @NonNull TextView optionType,
      @NonNull ImageView participationUserArrow, @NonNull TextView participationUserCount,
      @NonNull LinearLayout participationUserLayout, @NonNull Button reVoteBtn,
      @NonNull TextView startAddItemBtn, @NonNull Toolbar toolbar, @NonNull Button voteBtn,
      @NonNull LinearLayout voteBtnLayout, @NonNull TextView voteDescription,
      @NonNull TextView voteEndTime, @NonNull Button voteFinishBtn,
      @NonNull ImageView voteHeaderArrowImg, @NonNull TextView voteHeaderChannelName,
      @NonNull TextView voteHeaderChannelType, @NonNull TextView voteHeaderTime,
      @NonNull TextView voteHeaderUserDepartment, @NonNull TextView voteHeaderUserName,
      @NonNull JRCircleImageView voteHeaderUserProfileImageView, @NonNull RelativeLayout voteHeaderView,
      @NonNull ImageView voteIcon, @NonNull LinearLayout voteItemLayout,
      @NonNull NestedScrollView voteMainLayout, @NonNull LinearLayout voteOptionLinearLayout,
      @NonNull ConstraintLayout voteSummaryTitleTextView, @NonNull TextView voteTitle) {
    this.rootView = rootView;
    this.addDateItemView = addDateItemView;
    this.addItemCancelBtn = addItemCancelBtn;
    this.addItemConfirmBtn = addItemConfirmBtn;
    this.addItemLayout = addItemLayout;
    this.addTextItemView = addTextItemView;
    this.finishAddItemBtnLayout = finishAddItemBtnLayout;
    this.mostVotedItemTitle = mostVotedItemTitle;
    this.mostVotedLayout = mostVotedLayout;
    this.optionDividerView = optionDividerView;
    this.optionType = optionType;
    this.participationUserArrow = participationUserArrow;
    this.participationUserCount = participationUserCount;
    this.participationUserLayout = participationUserLayout;
    this.reVoteBtn = reVoteBtn;
    this.startAddItemBtn = startAddItemBtn;
    this.toolbar = toolbar;
    this.voteBtn = voteBtn;
    this.voteBtnLayout = voteBtnLayout;
    this.voteDescription = voteDescription;
    this.voteEndTime = voteEndTime;
    this.voteFinishBtn = voteFinishBtn;
    this.voteHeaderArrowImg = voteHeaderArrowImg;
    this.voteHeaderChannelName = voteHeaderChannelName;
    this.voteHeaderChannelType = voteHeaderChannelType;
    this.voteHeaderTime = voteHeaderTime;
    this.voteHeaderUserDepartment = voteHeaderUserDepartment;
    this.voteHeaderUserName = voteHeaderUserName;
    this.voteHeaderUserProfileImageView = voteHeaderUserProfileImageView;
    this.voteHeaderView = voteHeaderView;
    this.voteIcon = voteIcon;
    this.voteItemLayout = voteItemLayout;
    this.voteMainLayout = voteMainLayout;
    this.voteOptionLinearLayout = voteOptionLinearLayout;
    this.voteSummaryTitleTextView = voteSummaryTitleTextView;
    this.voteTitle = voteTitle;
  }

  /**
   * Returns the same root that was passed to bind; pass it to setContentView or add it to a parent
   * to display the hierarchy the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater cannot turn the root's layout_
   * attributes into layout params, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when it is requested, so the parent only supplies the
    // LayoutParams type for the root; the root is added by hand afterwards, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding an unattached root or one just added gives the same result, since every lookup
    // searches down from root and never from the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as an already inflated view, as long as that root is
   * itself a RelativeLayout holding every required ID; otherwise the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityVoteDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so it can be reported below.
    int id;
    // The labelled block lets a failed lookup jump past the return straight to the error code
    // while id still holds the failing ID; reaching the return means that every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if others are also absent; for example, a layout lacking both vote_btn and
      // vote_title reports vote_btn only.
      id = R.id.add_date_item_view;
      // findViewById searches rootView and all its descendants and returns the first match; a view
      // found under this ID but of another class throws ClassCastException here instead of the
      // missing-view error.
      VoteDateItemView addDateItemView = (VoteDateItemView) rootView.findViewById(id);
      if (addDateItemView == null) {
        break missingId;
      }

      id = R.id.add_item_cancel_btn;
      Button addItemCancelBtn = (Button) rootView.findViewById(id);
      if (addItemCancelBtn == null) {
        break missingId;
      }

      id = R.id.add_item_confirm_btn;
      Button addItemConfirmBtn = (Button) rootView.findViewById(id);
      if (addItemConfirmBtn == null) {
        break missingId;
      }

      id = R.id.add_item_layout;
      LinearLayout addItemLayout = (LinearLayout) rootView.findViewById(id);
      if (addItemLayout == null) {
        break missingId;
      }

      id = R.id.add_text_item_view;
      VoteTextItemView addTextItemView = (VoteTextItemView) rootView.findViewById(id);
      if (addTextItemView == null) {
        break missingId;
      }

      id = R.id.finish_add_item_btn_layout;
      LinearLayout finishAddItemBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (finishAddItemBtnLayout == null) {
        break missingId;
      }

      id = R.id.most_voted_item_title;
      TextView mostVotedItemTitle = (TextView) rootView.findViewById(id);
      if (mostVotedItemTitle == null) {
        break missingId;
      }

      id = R.id.most_voted_layout;
      LinearLayout mostVotedLayout = (LinearLayout) rootView.findViewById(id);
      if (mostVotedLayout == null) {
        break missingId;
      }

      id = R.id.option_divider_view;
      View optionDividerView = rootView.findViewById(id);
      if (optionDividerView == null) {
        break missingId;
      }

      id = R.id.option_type;
      TextView optionType = (TextView) rootView.findViewById(id);
      if (optionType == null) {
        break missingId;
      }

      id = R.id.participation_user_arrow;
      ImageView participationUserArrow = (ImageView) rootView.findViewById(id);
      if (participationUserArrow == null) {
        break missingId;
      }

      id = R.id.participation_user_count;
      TextView participationUserCount = (TextView) rootView.findViewById(id);
      if (participationUserCount == null) {
        break missingId;
      }

      id = R.id.participation_user_layout;
      LinearLayout participationUserLayout = (LinearLayout) rootView.findViewById(id);
      if (participationUserLayout == null) {
        break missingId;
      }

      id = R.id.re_vote_btn;
      Button reVoteBtn = (Button) rootView.findViewById(id);
      if (reVoteBtn == null) {
        break missingId;
      }

      id = R.id.start_add_item_btn;
      TextView startAddItemBtn = (TextView) rootView.findViewById(id);
      if (startAddItemBtn == null) {
        break missingId;
      }

      // Unlike every other ID here, this one is read from com.peltavex.teamup.hshi.R. It must match the
      // ID the layout gives the toolbar, or this lookup fails and the bind throws.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      // Cast to the appcompat Toolbar, so a platform android.widget.Toolbar under this ID would
      // throw ClassCastException, since the two classes are unrelated.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vote_btn;
      Button voteBtn = (Button) rootView.findViewById(id);
      if (voteBtn == null) {
        break missingId;
      }

      id = R.id.vote_btn_layout;
      LinearLayout voteBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (voteBtnLayout == null) {
        break missingId;
      }

      id = R.id.vote_description;
      TextView voteDescription = (TextView) rootView.findViewById(id);
      if (voteDescription == null) {
        break missingId;
      }

      id = R.id.vote_end_time;
      TextView voteEndTime = (TextView) rootView.findViewById(id);
      if (voteEndTime == null) {
        break missingId;
      }

      id = R.id.vote_finish_btn;
      Button voteFinishBtn = (Button) rootView.findViewById(id);
      if (voteFinishBtn == null) {
        break missingId;
      }

      id = R.id.vote_header_arrow_img;
      ImageView voteHeaderArrowImg = (ImageView) rootView.findViewById(id);
      if (voteHeaderArrowImg == null) {
        break missingId;
      }

      id = R.id.vote_header_channel_name;
      TextView voteHeaderChannelName = (TextView) rootView.findViewById(id);
      if (voteHeaderChannelName == null) {
        break missingId;
      }

      id = R.id.vote_header_channel_type;
      TextView voteHeaderChannelType = (TextView) rootView.findViewById(id);
      if (voteHeaderChannelType == null) {
        break missingId;
      }

      id = R.id.vote_header_time;
      TextView voteHeaderTime = (TextView) rootView.findViewById(id);
      if (voteHeaderTime == null) {
        break missingId;
      }

      id = R.id.vote_header_user_department;
      TextView voteHeaderUserDepartment = (TextView) rootView.findViewById(id);
      if (voteHeaderUserDepartment == null) {
        break missingId;
      }

      id = R.id.vote_header_user_name;
      TextView voteHeaderUserName = (TextView) rootView.findViewById(id);
      if (voteHeaderUserName == null) {
        break missingId;
      }

      id = R.id.vote_header_user_profile_image_view;
      JRCircleImageView voteHeaderUserProfileImageView = (JRCircleImageView) rootView.findViewById(id);
      if (voteHeaderUserProfileImageView == null) {
        break missingId;
      }

      id = R.id.vote_header_view;
      RelativeLayout voteHeaderView = (RelativeLayout) rootView.findViewById(id);
      if (voteHeaderView == null) {
        break missingId;
      }

      id = R.id.vote_icon;
      ImageView voteIcon = (ImageView) rootView.findViewById(id);
      if (voteIcon == null) {
        break missingId;
      }

      id = R.id.vote_item_layout;
      LinearLayout voteItemLayout = (LinearLayout) rootView.findViewById(id);
      if (voteItemLayout == null) {
        break missingId;
      }

      id = R.id.vote_main_layout;
      NestedScrollView voteMainLayout = (NestedScrollView) rootView.findViewById(id);
      if (voteMainLayout == null) {
        break missingId;
      }

      id = R.id.vote_option_linear_layout;
      LinearLayout voteOptionLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (voteOptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.vote_summary_title_text_view;
      ConstraintLayout voteSummaryTitleTextView = (ConstraintLayout) rootView.findViewById(id);
      if (voteSummaryTitleTextView == null) {
        break missingId;
      }

      id = R.id.vote_title;
      TextView voteTitle = (TextView) rootView.findViewById(id);
      if (voteTitle == null) {
        break missingId;
      }

      // The cast of rootView is the last check, so a root that is not a RelativeLayout fails here
      // only after all thirty-five child lookups have passed.
      return new ActivityVoteDetailBinding((RelativeLayout) rootView, addDateItemView,
          addItemCancelBtn, addItemConfirmBtn, addItemLayout, addTextItemView,
          finishAddItemBtnLayout, mostVotedItemTitle, mostVotedLayout, optionDividerView,
          optionType, participationUserArrow, participationUserCount, participationUserLayout,
          reVoteBtn, startAddItemBtn, toolbar, voteBtn, voteBtnLayout, voteDescription, voteEndTime,
          voteFinishBtn, voteHeaderArrowImg, voteHeaderChannelName, voteHeaderChannelType,
          voteHeaderTime, voteHeaderUserDepartment, voteHeaderUserName,
          voteHeaderUserProfileImageView, voteHeaderView, voteIcon, voteItemLayout, voteMainLayout,
          voteOptionLinearLayout, voteSummaryTitleTextView, voteTitle);
    }
    // getResourceName turns the numeric ID into its qualified package:type/entry name, so the
    // message names the view as the layout spells it, for instance vote_icon, rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended; inflate does not catch it, so a
    // layout missing a required view fails as soon as the binding is created rather than later,
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
