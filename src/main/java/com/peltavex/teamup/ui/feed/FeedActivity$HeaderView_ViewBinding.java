/*
 * Connects a FeedActivity.HeaderView to the views of a feed post's header inside source. The
 * constructor finds each required view and stores it on target. For the clickable views it
 * installs a listener that forwards to a handler on target; the content view gets a long-click
 * listener instead. Each view that received a listener is also kept in a private View field of
 * this class. unbind must be called at most once; it nulls every target field and uses those kept
 * views to remove the listeners.
 */
package com.peltavex.teamup.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.vote.navi.NaviVoteView;

public class FeedActivity$HeaderView_ViewBinding implements Unbinder {
  private FeedActivity.HeaderView target;

  /**
   * Each private View field holds one view that got a listener and is used only so unbind can
   * detach it; views bound without a listener are not kept here.
   */
  private View view7f0a0309;

  private View view7f0a0308;

  private View view7f0a02f3;

  private View view7f0a02ef;

  private View view7f0a02f0;

  private View view7f0a0302;

  private View view7f0a0307;

  private View view7f0a02f8;

  private View view7f0a0305;

  private View view7f0a02fb;

  private View view7f0a0303;

  /**
   * Lookups use ButterKnife's required variants, so a missing id, or a view of the wrong type for
   * castView, throws while the binding is built rather than leaving a null field for later.
   */
  public FeedActivity$HeaderView_ViewBinding(final FeedActivity.HeaderView target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_main_layout, "field 'container'", LinearLayout.class);
    // Views that are both fields and click sources are found once as a plain View, cast for the
    // field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.feed_detail_header_user_profileImageView, "field 'profile' and method 'onClickProfile'");
    target.profile = Utils.castView(view, R.id.feed_detail_header_user_profileImageView, "field 'profile'", JRCircleImageView.class);
    view7f0a0309 = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the next main-thread post. A quick double tap therefore calls the handler once, and a
    // second tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    // Tapping the user name runs the same onClickProfile handler as tapping the profile image, so
    // both views lead to one action.
    view = Utils.findRequiredView(source, R.id.feed_detail_header_userName, "field 'userName' and method 'onClickProfile'");
    target.userName = Utils.castView(view, R.id.feed_detail_header_userName, "field 'userName'", TextView.class);
    view7f0a0308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_department, "field 'departmentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_detail_header_feedGroup, "field 'groupName' and method 'onClickFeedGroup'");
    target.groupName = Utils.castView(view, R.id.feed_detail_header_feedGroup, "field 'groupName'", TextView.class);
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_detail_header_bookmark_btn, "field 'bookmark' and method 'onClickBookmark'");
    target.bookmark = Utils.castView(view, R.id.feed_detail_header_bookmark_btn, "field 'bookmark'", ImageView.class);
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookmark();
      }
    });
    // The content view takes a long click rather than a click, and whatever onLongClickContent
    // returns is passed back to Android; true marks the press as consumed, so no click follows it.
    view = Utils.findRequiredView(source, R.id.feed_detail_header_content, "field 'content' and method 'onLongClickContent'");
    target.content = Utils.castView(view, R.id.feed_detail_header_content, "field 'content'", TextView.class);
    view7f0a02f0 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickContent();
      }
    });
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_html_layout, "field 'webViewContainer'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_html_content, "field 'webView'", HtmlWebView.class);
    target.naviVoteView = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_navi_vote_view, "field 'naviVoteView'", NaviVoteView.class);
    target.deletedVoteView = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_deleted_vote_view, "field 'deletedVoteView'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_detail_header_read_count, "field 'readCount' and method 'onClickReadCount'");
    target.readCount = Utils.castView(view, R.id.feed_detail_header_read_count, "field 'readCount'", TextView.class);
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReadCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_detail_header_unread_count, "field 'unreadCount' and method 'onClickUnreadCount'");
    target.unreadCount = Utils.castView(view, R.id.feed_detail_header_unread_count, "field 'unreadCount'", TextView.class);
    view7f0a0307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnreadCount();
      }
    });
    // loadingProgress, fileListContainer and photoViewPager have no listener, so they are only
    // stored on target; unbind clears them as fields but has no listener to remove.
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_progress, "field 'loadingProgress'", ProgressBar.class);
    target.fileListContainer = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_fileList, "field 'fileListContainer'", LinearLayout.class);
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_photo_pager, "field 'photoViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.feed_detail_header_likeLayout, "field 'likeContainer' and method 'onClickLike'");
    target.likeContainer = Utils.castView(view, R.id.feed_detail_header_likeLayout, "field 'likeContainer'", LinearLayout.class);
    view7f0a02f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike();
      }
    });
    target.likeUserContainer = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_like_user_layout, "field 'likeUserContainer'", LinearLayout.class);
    target.likeUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_likeRecyclerView, "field 'likeUserRecyclerView'", RecyclerView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_likeImageView, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_like_count, "field 'likeCount'", TextView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.feed_detail_header_reply_count, "field 'replyCount'", TextView.class);
    // bottomDivider is stored as a plain View with no cast, so any view type at that id is
    // accepted.
    target.bottomDivider = Utils.findRequiredView(source, R.id.feed_detail_divider_between_header_and_reply, "field 'bottomDivider'");
    view = Utils.findRequiredView(source, R.id.feed_detail_header_reply_moreBtn, "field 'replyMoreButton' and method 'onClickMoreReply'");
    target.replyMoreButton = Utils.castView(view, R.id.feed_detail_header_reply_moreBtn, "field 'replyMoreButton'", TextView.class);
    view7f0a0305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreReply();
      }
    });
    // The like-more and reply views only carry listeners: no field on target holds them, so the
    // kept view is this class's only reference to each.
    view = Utils.findRequiredView(source, R.id.feed_detail_header_like_moreBtn, "method 'onClickLikeMore'");
    view7f0a02fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLikeMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_detail_header_replyBtnLayout, "method 'onClickReply'");
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReply();
      }
    });
  }

  @Override
  public void unbind() {
    FeedActivity.HeaderView target = this.target;
    // Clearing this.target first makes a second unbind call throw instead of running the clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops target's references to the header views; any use of them after
    // unbind sees null.
    target.container = null;
    target.profile = null;
    target.userName = null;
    target.departmentName = null;
    target.groupName = null;
    target.bookmark = null;
    target.content = null;
    target.webViewContainer = null;
    target.webView = null;
    target.naviVoteView = null;
    target.deletedVoteView = null;
    target.time = null;
    target.readCount = null;
    target.unreadCount = null;
    target.loadingProgress = null;
    target.fileListContainer = null;
    target.photoViewPager = null;
    target.likeContainer = null;
    target.likeUserContainer = null;
    target.likeUserRecyclerView = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.replyCount = null;
    target.bottomDivider = null;
    target.replyMoreButton = null;

    // The listeners are anonymous classes that hold target, so removing them stops the views from
    // keeping the HeaderView reachable.
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
    view7f0a0308.setOnClickListener(null);
    view7f0a0308 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
    // The content view had a long-click listener, so that is the one cleared here; clearing its
    // click listener would leave the long-click handler in place.
    view7f0a02f0.setOnLongClickListener(null);
    view7f0a02f0 = null;
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
    view7f0a02f8.setOnClickListener(null);
    view7f0a02f8 = null;
    view7f0a0305.setOnClickListener(null);
    view7f0a0305 = null;
    view7f0a02fb.setOnClickListener(null);
    view7f0a02fb = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
  }
}
