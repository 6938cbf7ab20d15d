/*
 * Looks up the views of the timeline item layout once and holds them in typed final fields, so
 * callers can read them without searching again. Callers get an instance through inflate, which
 * inflates R.layout.timeline_item and hands its root to bind, or they call bind directly on a root
 * that is already inflated. bind looks up each required id in a fixed order under the root and
 * builds the instance only when every lookup succeeds. The first id that is absent ends the search
 * with a NullPointerException naming that resource. The timeline_vote_deleted view is wrapped in
 * its own VoteDeletedViewBinding, whose checks run inside this bind.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;

public final class TimelineItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the root it receives to LinearLayout,
   * so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView timelineFeedDelete;

  @NonNull
  public final ImageView timelineItemArrow;

  @NonNull
  public final ImageView timelineItemBookmark;

  @NonNull
  public final TextView timelineItemContent;

  @NonNull
  public final TextView timelineItemDepartment;

  @NonNull
  public final TextView timelineItemExtra;

  @NonNull
  public final TextView timelineItemFeedgroup;

  @NonNull
  public final TextView timelineItemFilecount;

  @NonNull
  public final LinearLayout timelineItemFilelayout;

  @NonNull
  public final TextView timelineItemLikecount;

  @NonNull
  public final ImageView timelineItemLikeicon;

  @NonNull
  public final LinearLayout timelineItemLikelayout;

  @NonNull
  public final TextView timelineItemLiketext;

  @NonNull
  public final TextView timelineItemMore;

  @NonNull
  public final ViewPager timelineItemPager;

  @NonNull
  public final JRCircleImageView timelineItemProfile;

  @NonNull
  public final LinearLayout timelineItemReplyLayout;

  @NonNull
  public final TextView timelineItemReplycount;

  @NonNull
  public final TextView timelineItemReplytext;

  @NonNull
  public final TextView timelineItemTime;

  @NonNull
  public final TextView timelineItemUsername;

  /**
   * Unlike the other fields this holds a nested binding, not a view; the views inside
   * timeline_vote_deleted are reached through it.
   */
  @NonNull
  public final VoteDeletedViewBinding timelineVoteDeleted;

  @NonNull
  public final VoteSummaryView timelineVoteSummary;

  private TimelineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timelineFeedDelete, @NonNull ImageView timelineItemArrow,
      @NonNull ImageView timelineItemBookmark, @NonNull TextView timelineItemContent,
      @NonNull TextView timelineItemDepartment, @NonNull TextView timelineItemExtra,
      @NonNull TextView timelineItemFeedgroup, @NonNull TextView timelineItemFilecount,
      @NonNull LinearLayout timelineItemFilelayout, @NonNull TextView timelineItemLikecount,
      @NonNull ImageView timelineItemLikeicon, @NonNull LinearLayout timelineItemLikelayout,
      @NonNull TextView timelineItemLiketext, @NonNull TextView timelineItemMore,
      @NonNull ViewPager timelineItemPager, @NonNull JRCircleImageView timelineItemProfile,
      @NonNull LinearLayout timelineItemReplyLayout, @NonNull TextView timelineItemReplycount,
      @NonNull TextView timelineItemReplytext, @NonNull TextView timelineItemTime,
      @NonNull TextView timelineItemUsername, @NonNull VoteDeletedViewBinding timelineVoteDeleted,
      @NonNull VoteSummaryView timelineVoteSummary) {
    this.rootView = rootView;
    this.timelineFeedDelete = timelineFeedDelete;
    this.timelineItemArrow = timelineItemArrow;
    this.timelineItemBookmark = timelineItemBookmark;
    this.timelineItemContent = timelineItemContent;
    this.timelineItemDepartment = timelineItemDepartment;
    this.timelineItemExtra = timelineItemExtra;
    this.timelineItemFeedgroup = timelineItemFeedgroup;
    this.timelineItemFilecount = timelineItemFilecount;
    this.timelineItemFilelayout = timelineItemFilelayout;
    this.timelineItemLikecount = timelineItemLikecount;
    this.timelineItemLikeicon = timelineItemLikeicon;
    this.timelineItemLikelayout = timelineItemLikelayout;
    this.timelineItemLiketext = timelineItemLiketext;
    this.timelineItemMore = timelineItemMore;
    this.timelineItemPager = timelineItemPager;
    this.timelineItemProfile = timelineItemProfile;
    this.timelineItemReplyLayout = timelineItemReplyLayout;
    this.timelineItemReplycount = timelineItemReplycount;
    this.timelineItemReplytext = timelineItemReplytext;
    this.timelineItemTime = timelineItemTime;
    this.timelineItemUsername = timelineItemUsername;
    this.timelineVoteDeleted = timelineVoteDeleted;
    this.timelineVoteSummary = timelineVoteSummary;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout to match the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not built from
   * any parent, and the caller must add the root to a view tree itself.
   */
  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the inflated root rather than the
    // parent; a given parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.timeline_item, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding exactly the id
    // that was absent; the return at the end of the block means the code after it runs only on a
    // break.
    missingId: {
      id = R.id.timeline_feed_delete;
      // findViewById searches rootView and its descendants and yields null when no view carries
      // the id; a view of another class with this id fails at the assignment with a
      // ClassCastException instead.
      ImageView timelineFeedDelete = rootView.findViewById(id);
      if (timelineFeedDelete == null) {
        break missingId;
      }

      // Order only decides which missing id is reported: if both the arrow and the content views
      // are absent, the arrow's id is named because it is checked first.
      id = R.id.timeline_item_arrow;
      ImageView timelineItemArrow = rootView.findViewById(id);
      if (timelineItemArrow == null) {
        break missingId;
      }

      id = R.id.timeline_item_bookmark;
      ImageView timelineItemBookmark = rootView.findViewById(id);
      if (timelineItemBookmark == null) {
        break missingId;
      }

      id = R.id.timeline_item_content;
      TextView timelineItemContent = rootView.findViewById(id);
      if (timelineItemContent == null) {
        break missingId;
      }

      id = R.id.timeline_item_department;
      TextView timelineItemDepartment = rootView.findViewById(id);
      if (timelineItemDepartment == null) {
        break missingId;
      }

      id = R.id.timeline_item_extra;
      TextView timelineItemExtra = rootView.findViewById(id);
      if (timelineItemExtra == null) {
        break missingId;
      }

      id = R.id.timeline_item_feedgroup;
      TextView timelineItemFeedgroup = rootView.findViewById(id);
      if (timelineItemFeedgroup == null) {
        break missingId;
      }

      id = R.id.timeline_item_filecount;
      TextView timelineItemFilecount = rootView.findViewById(id);
      if (timelineItemFilecount == null) {
        break missingId;
      }

      id = R.id.timeline_item_filelayout;
      LinearLayout timelineItemFilelayout = rootView.findViewById(id);
      if (timelineItemFilelayout == null) {
        break missingId;
      }

      id = R.id.timeline_item_likecount;
      TextView timelineItemLikecount = rootView.findViewById(id);
      if (timelineItemLikecount == null) {
        break missingId;
      }

      id = R.id.timeline_item_likeicon;
      ImageView timelineItemLikeicon = rootView.findViewById(id);
      if (timelineItemLikeicon == null) {
        break missingId;
      }

      id = R.id.timeline_item_likelayout;
      LinearLayout timelineItemLikelayout = rootView.findViewById(id);
      if (timelineItemLikelayout == null) {
        break missingId;
      }

      id = R.id.timeline_item_liketext;
      TextView timelineItemLiketext = rootView.findViewById(id);
      if (timelineItemLiketext == null) {
        break missingId;
      }

      id = R.id.timeline_item_more;
      TextView timelineItemMore = rootView.findViewById(id);
      if (timelineItemMore == null) {
        break missingId;
      }

      id = R.id.timeline_item_pager;
      ViewPager timelineItemPager = rootView.findViewById(id);
      if (timelineItemPager == null) {
        break missingId;
      }

      id = R.id.timeline_item_profile;
      JRCircleImageView timelineItemProfile = rootView.findViewById(id);
      if (timelineItemProfile == null) {
        break missingId;
      }

      id = R.id.timeline_item_reply_layout;
      LinearLayout timelineItemReplyLayout = rootView.findViewById(id);
      if (timelineItemReplyLayout == null) {
        break missingId;
      }

      id = R.id.timeline_item_replycount;
      TextView timelineItemReplycount = rootView.findViewById(id);
      if (timelineItemReplycount == null) {
        break missingId;
      }

      id = R.id.timeline_item_replytext;
      TextView timelineItemReplytext = rootView.findViewById(id);
      if (timelineItemReplytext == null) {
        break missingId;
      }

      id = R.id.timeline_item_time;
      TextView timelineItemTime = rootView.findViewById(id);
      if (timelineItemTime == null) {
        break missingId;
      }

      id = R.id.timeline_item_username;
      TextView timelineItemUsername = rootView.findViewById(id);
      if (timelineItemUsername == null) {
        break missingId;
      }

      id = R.id.timeline_vote_deleted;
      View timelineVoteDeleted = rootView.findViewById(id);
      if (timelineVoteDeleted == null) {
        break missingId;
      }
      // Any failure inside VoteDeletedViewBinding.bind surfaces here, before the
      // timeline_vote_summary lookup runs.
      VoteDeletedViewBinding binding_timelineVoteDeleted = VoteDeletedViewBinding.bind(timelineVoteDeleted);

      id = R.id.timeline_vote_summary;
      VoteSummaryView timelineVoteSummary = rootView.findViewById(id);
      if (timelineVoteSummary == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws a ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new TimelineItemBinding((LinearLayout) rootView, timelineFeedDelete, timelineItemArrow,
          timelineItemBookmark, timelineItemContent, timelineItemDepartment, timelineItemExtra,
          timelineItemFeedgroup, timelineItemFilecount, timelineItemFilelayout,
          timelineItemLikecount, timelineItemLikeicon, timelineItemLikelayout, timelineItemLiketext,
          timelineItemMore, timelineItemPager, timelineItemProfile, timelineItemReplyLayout,
          timelineItemReplycount, timelineItemReplytext, timelineItemTime, timelineItemUsername,
          binding_timelineVoteDeleted, timelineVoteSummary);
    }
    // Turns the numeric id left by the break into its full resource name in package:type/entry
    // form. For example, if timeline_item_more is absent while every view checked before it
    // exists, the message is the fixed prefix followed by a name ending in id/timeline_item_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
