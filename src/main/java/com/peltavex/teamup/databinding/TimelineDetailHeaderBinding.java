/*
 * Binds the views of the timeline_detail_header layout to typed fields, so callers reach each
 * child without doing their own lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order, wraps the deleted-vote
 * child in its own nested binding, and only then calls the private constructor. If any lookup
 * returns null, bind stops and throws with that id's resource name, so a caller gets either a
 * fully filled binding or an exception, never a partial one. The root must be a LinearLayout,
 * because bind casts it to that type.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.vote.navi.NaviVoteView;

/**
 * Every public field is final and assigned once in the constructor, so a binding's references
 * never change. Views from a fresh inflation need a new binding.
 */
public final class TimelineDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. It is the same view passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View feedDetailDividerBetweenHeaderAndReply;

  @NonNull
  public final ImageView feedDetailHeaderBookmarkBtn;

  @NonNull
  public final TextView feedDetailHeaderContent;

  /**
   * Unlike the other fields, this holds a nested binding rather than a View. bind builds it from
   * the view found under feed_detail_header_deleted_vote_view, and that child's own views are
   * reached through it.
   */
  @NonNull
  public final VoteDeletedViewBinding feedDetailHeaderDeletedVoteView;

  @NonNull
  public final TextView feedDetailHeaderDepartment;

  @NonNull
  public final TextView feedDetailHeaderFeedGroup;

  @NonNull
  public final LinearLayout feedDetailHeaderFileList;

  @NonNull
  public final HtmlWebView feedDetailHeaderHtmlContent;

  @NonNull
  public final ScrollView feedDetailHeaderHtmlLayout;

  @NonNull
  public final TextView feedDetailHeaderLikeCount;

  @NonNull
  public final ImageView feedDetailHeaderLikeImageView;

  @NonNull
  public final LinearLayout feedDetailHeaderLikeLayout;

  @NonNull
  public final ImageButton feedDetailHeaderLikeMoreBtn;

  @NonNull
  public final RecyclerView feedDetailHeaderLikeRecyclerView;

  @NonNull
  public final TextView feedDetailHeaderLikeText;

  @NonNull
  public final LinearLayout feedDetailHeaderLikeUserLayout;

  @NonNull
  public final LinearLayout feedDetailHeaderMainLayout;

  @NonNull
  public final NaviVoteView feedDetailHeaderNaviVoteView;

  @NonNull
  public final ViewPager feedDetailHeaderPhotoPager;

  @NonNull
  public final ProgressBar feedDetailHeaderProgress;

  @NonNull
  public final TextView feedDetailHeaderReadCount;

  @NonNull
  public final LinearLayout feedDetailHeaderReplyBtnLayout;

  @NonNull
  public final TextView feedDetailHeaderReplyCount;

  @NonNull
  public final TextView feedDetailHeaderReplyMoreBtn;

  @NonNull
  public final TextView feedDetailHeaderTime;

  @NonNull
  public final TextView feedDetailHeaderUnreadCount;

  @NonNull
  public final TextView feedDetailHeaderUserName;

  @NonNull
  public final JRCircleImageView feedDetailHeaderUserProfileImageView;

  @NonNull
  public final TableLayout feedDetailTopUserInfoLayout;

  private TimelineDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View feedDetailDividerBetweenHeaderAndReply,
      @NonNull ImageView feedDetailHeaderBookmarkBtn, @NonNull TextView feedDetailHeaderContent,
      @NonNull VoteDeletedViewBinding feedDetailHeaderDeletedVoteView,
      @NonNull TextView feedDetailHeaderDepartment, @NonNull TextView feedDetailHeaderFeedGroup,
      @NonNull LinearLayout feedDetailHeaderFileList,
      @NonNull HtmlWebView feedDetailHeaderHtmlContent,
      @NonNull ScrollView feedDetailHeaderHtmlLayout, @NonNull TextView feedDetailHeaderLikeCount,
      @NonNull ImageView feedDetailHeaderLikeImageView,
      @NonNull LinearLayout feedDetailHeaderLikeLayout,
      @NonNull ImageButton feedDetailHeaderLikeMoreBtn,
      @NonNull RecyclerView feedDetailHeaderLikeRecyclerView,
      @NonNull TextView feedDetailHeaderLikeText,
      @NonNull LinearLayout feedDetailHeaderLikeUserLayout,
      @NonNull LinearLayout feedDetailHeaderMainLayout,
      @NonNull NaviVoteView feedDetailHeaderNaviVoteView,
      @NonNull ViewPager feedDetailHeaderPhotoPager,
      @NonNull ProgressBar feedDetailHeaderProgress, @NonNull TextView feedDetailHeaderReadCount,
      @NonNull LinearLayout feedDetailHeaderReplyBtnLayout,
      @NonNull TextView feedDetailHeaderReplyCount, @NonNull TextView feedDetailHeaderReplyMoreBtn,
      @NonNull TextView feedDetailHeaderTime, @NonNull TextView feedDetailHeaderUnreadCount,
      @NonNull TextView feedDetailHeaderUserName,
      @NonNull JRCircleImageView feedDetailHeaderUserProfileImageView,
      @NonNull TableLayout feedDetailTopUserInfoLayout) {
    this.rootView = rootView;
    this.feedDetailDividerBetweenHeaderAndReply = feedDetailDividerBetweenHeaderAndReply;
    this.feedDetailHeaderBookmarkBtn = feedDetailHeaderBookmarkBtn;
    this.feedDetailHeaderContent = feedDetailHeaderContent;
    this.feedDetailHeaderDeletedVoteView = feedDetailHeaderDeletedVoteView;
    this.feedDetailHeaderDepartment = feedDetailHeaderDepartment;
    this.feedDetailHeaderFeedGroup = feedDetailHeaderFeedGroup;
    this.feedDetailHeaderFileList = feedDetailHeaderFileList;
    this.feedDetailHeaderHtmlContent = feedDetailHeaderHtmlContent;
    this.feedDetailHeaderHtmlLayout = feedDetailHeaderHtmlLayout;
    this.feedDetailHeaderLikeCount = feedDetailHeaderLikeCount;
    this.feedDetailHeaderLikeImageView = feedDetailHeaderLikeImageView;
    this.feedDetailHeaderLikeLayout = feedDetailHeaderLikeLayout;
    this.feedDetailHeaderLikeMoreBtn = feedDetailHeaderLikeMoreBtn;
    this.feedDetailHeaderLikeRecyclerView = feedDetailHeaderLikeRecyclerView;
    this.feedDetailHeaderLikeText = feedDetailHeaderLikeText;
    this.feedDetailHeaderLikeUserLayout = feedDetailHeaderLikeUserLayout;
    this.feedDetailHeaderMainLayout = feedDetailHeaderMainLayout;
    this.feedDetailHeaderNaviVoteView = feedDetailHeaderNaviVoteView;
    this.feedDetailHeaderPhotoPager = feedDetailHeaderPhotoPager;
    this.feedDetailHeaderProgress = feedDetailHeaderProgress;
    this.feedDetailHeaderReadCount = feedDetailHeaderReadCount;
    this.feedDetailHeaderReplyBtnLayout = feedDetailHeaderReplyBtnLayout;
    this.feedDetailHeaderReplyCount = feedDetailHeaderReplyCount;
    this.feedDetailHeaderReplyMoreBtn = feedDetailHeaderReplyMoreBtn;
    this.feedDetailHeaderTime = feedDetailHeaderTime;
    this.feedDetailHeaderUnreadCount = feedDetailHeaderUnreadCount;
    this.feedDetailHeaderUserName = feedDetailHeaderUserName;
    this.feedDetailHeaderUserProfileImageView = feedDetailHeaderUserProfileImageView;
    this.feedDetailTopUserInfoLayout = feedDetailTopUserInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and the view stays detached. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root that suit
    // it. Attaching is always false here and is done below by hand, so the inflater returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.timeline_detail_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static TimelineDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    // Each step assigns id before its lookup, so when several views are missing, the one reported
    // is the first in this order. For example, if both the bookmark button and the time text are
    // absent, the error names feed_detail_header_bookmark_btn. The block's last statement returns,
    // so control reaches the code after it only through a break.
    missingId: {
      id = R.id.feed_detail_divider_between_header_and_reply;
      // findViewById checks rootView itself and then its descendants, and returns the first match.
      // If an id appears more than once, that first match is the one bound.
      View feedDetailDividerBetweenHeaderAndReply = rootView.findViewById(id);
      if (feedDetailDividerBetweenHeaderAndReply == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_bookmark_btn;
      // The target type comes from the assignment. If the view under this id is of another class,
      // a ClassCastException is raised here instead of the missing-view exception.
      ImageView feedDetailHeaderBookmarkBtn = rootView.findViewById(id);
      if (feedDetailHeaderBookmarkBtn == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_content;
      TextView feedDetailHeaderContent = rootView.findViewById(id);
      if (feedDetailHeaderContent == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_deleted_vote_view;
      // Looked up as a plain View because it is not stored; it is handed straight to the nested
      // binding below.
      View feedDetailHeaderDeletedVoteView = rootView.findViewById(id);
      if (feedDetailHeaderDeletedVoteView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, before the remaining lookups. Any
      // exception it raises for its own children therefore surfaces ahead of later missing ids
      // here.
      VoteDeletedViewBinding binding_feedDetailHeaderDeletedVoteView = VoteDeletedViewBinding.bind(feedDetailHeaderDeletedVoteView);

      id = R.id.feed_detail_header_department;
      TextView feedDetailHeaderDepartment = rootView.findViewById(id);
      if (feedDetailHeaderDepartment == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_feedGroup;
      TextView feedDetailHeaderFeedGroup = rootView.findViewById(id);
      if (feedDetailHeaderFeedGroup == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_fileList;
      LinearLayout feedDetailHeaderFileList = rootView.findViewById(id);
      if (feedDetailHeaderFileList == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_html_content;
      HtmlWebView feedDetailHeaderHtmlContent = rootView.findViewById(id);
      if (feedDetailHeaderHtmlContent == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_html_layout;
      ScrollView feedDetailHeaderHtmlLayout = rootView.findViewById(id);
      if (feedDetailHeaderHtmlLayout == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_like_count;
      TextView feedDetailHeaderLikeCount = rootView.findViewById(id);
      if (feedDetailHeaderLikeCount == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_likeImageView;
      ImageView feedDetailHeaderLikeImageView = rootView.findViewById(id);
      if (feedDetailHeaderLikeImageView == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_likeLayout;
      LinearLayout feedDetailHeaderLikeLayout = rootView.findViewById(id);
      if (feedDetailHeaderLikeLayout == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_like_moreBtn;
      ImageButton feedDetailHeaderLikeMoreBtn = rootView.findViewById(id);
      if (feedDetailHeaderLikeMoreBtn == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_likeRecyclerView;
      RecyclerView feedDetailHeaderLikeRecyclerView = rootView.findViewById(id);
      if (feedDetailHeaderLikeRecyclerView == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_like_text;
      TextView feedDetailHeaderLikeText = rootView.findViewById(id);
      if (feedDetailHeaderLikeText == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_like_user_layout;
      LinearLayout feedDetailHeaderLikeUserLayout = rootView.findViewById(id);
      if (feedDetailHeaderLikeUserLayout == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_main_layout;
      LinearLayout feedDetailHeaderMainLayout = rootView.findViewById(id);
      if (feedDetailHeaderMainLayout == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_navi_vote_view;
      // Custom view classes are looked up the same way as platform widgets. A view of another
      // class under this id fails the implicit cast.
      NaviVoteView feedDetailHeaderNaviVoteView = rootView.findViewById(id);
      if (feedDetailHeaderNaviVoteView == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_photo_pager;
      ViewPager feedDetailHeaderPhotoPager = rootView.findViewById(id);
      if (feedDetailHeaderPhotoPager == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_progress;
      ProgressBar feedDetailHeaderProgress = rootView.findViewById(id);
      if (feedDetailHeaderProgress == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_read_count;
      TextView feedDetailHeaderReadCount = rootView.findViewById(id);
      if (feedDetailHeaderReadCount == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_replyBtnLayout;
      LinearLayout feedDetailHeaderReplyBtnLayout = rootView.findViewById(id);
      if (feedDetailHeaderReplyBtnLayout == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_reply_count;
      TextView feedDetailHeaderReplyCount = rootView.findViewById(id);
      if (feedDetailHeaderReplyCount == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_reply_moreBtn;
      TextView feedDetailHeaderReplyMoreBtn = rootView.findViewById(id);
      if (feedDetailHeaderReplyMoreBtn == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_time;
      TextView feedDetailHeaderTime = rootView.findViewById(id);
      if (feedDetailHeaderTime == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_unread_count;
      TextView feedDetailHeaderUnreadCount = rootView.findViewById(id);
      if (feedDetailHeaderUnreadCount == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_userName;
      TextView feedDetailHeaderUserName = rootView.findViewById(id);
      if (feedDetailHeaderUserName == null) {
        break missingId;
      }

      id = R.id.feed_detail_header_user_profileImageView;
      JRCircleImageView feedDetailHeaderUserProfileImageView = rootView.findViewById(id);
      if (feedDetailHeaderUserProfileImageView == null) {
        break missingId;
      }

      id = R.id.feed_detail_top_user_info_layout;
      // Last lookup. Once it passes, every local used by the constructor call is non-null.
      TableLayout feedDetailTopUserInfoLayout = rootView.findViewById(id);
      if (feedDetailTopUserInfoLayout == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root of another type fails here with a
      // ClassCastException even though every child was found.
      return new TimelineDetailHeaderBinding((LinearLayout) rootView,
          feedDetailDividerBetweenHeaderAndReply, feedDetailHeaderBookmarkBtn,
          feedDetailHeaderContent, binding_feedDetailHeaderDeletedVoteView,
          feedDetailHeaderDepartment, feedDetailHeaderFeedGroup, feedDetailHeaderFileList,
          feedDetailHeaderHtmlContent, feedDetailHeaderHtmlLayout, feedDetailHeaderLikeCount,
          feedDetailHeaderLikeImageView, feedDetailHeaderLikeLayout, feedDetailHeaderLikeMoreBtn,
          feedDetailHeaderLikeRecyclerView, feedDetailHeaderLikeText,
          feedDetailHeaderLikeUserLayout, feedDetailHeaderMainLayout, feedDetailHeaderNaviVoteView,
          feedDetailHeaderPhotoPager, feedDetailHeaderProgress, feedDetailHeaderReadCount,
          feedDetailHeaderReplyBtnLayout, feedDetailHeaderReplyCount, feedDetailHeaderReplyMoreBtn,
          feedDetailHeaderTime, feedDetailHeaderUnreadCount, feedDetailHeaderUserName,
          feedDetailHeaderUserProfileImageView, feedDetailTopUserInfoLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/feed_detail_header_time. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is a hard failure: bind never returns null or a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
