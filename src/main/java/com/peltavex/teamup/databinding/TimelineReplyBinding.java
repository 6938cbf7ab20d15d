/*
 * Binds the views of the timeline_reply layout to typed fields, so callers reach each reply view
 * without repeated lookups. A binding comes from inflate, which creates the layout and hands its
 * root to bind, or from calling bind directly on a view that already exists. bind looks up
 * seventeen child views in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. Only when all seventeen are found does it call the private
 * constructor. The binding holds no state beyond these final references.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class TimelineReplyBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the given view to ConstraintLayout, so a root of another
   * type fails at that cast rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView replyContentTextView;

  @NonNull
  public final View replyDivider;

  @NonNull
  public final ImageView replyLikeBtn;

  @NonNull
  public final TextView replyLikeCount;

  @NonNull
  public final TextView replyLikeListBtn;

  @NonNull
  public final ImageView replyMenuBtn;

  @NonNull
  public final TextView replyNodeTextView;

  @NonNull
  public final TextView replyReplyBtn;

  @NonNull
  public final ImageView replySpaceForChild;

  @NonNull
  public final LinearLayout replyThumbnailContainerLayout;

  @NonNull
  public final LinearLayout replyThumbnailParentLayout;

  @NonNull
  public final HorizontalScrollView replyThumbnailScrollView;

  @NonNull
  public final TextView replyTimeTextView;

  @NonNull
  public final TextView replyUserName;

  @NonNull
  public final JRCircleImageView replyUserProfile;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final LinearLayout timelineReplyFileContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once and none is null.
   */
  private TimelineReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView replyContentTextView, @NonNull View replyDivider,
      @NonNull ImageView replyLikeBtn, @NonNull TextView replyLikeCount,
      @NonNull TextView replyLikeListBtn, @NonNull ImageView replyMenuBtn,
      @NonNull TextView replyNodeTextView, @NonNull TextView replyReplyBtn,
      @NonNull ImageView replySpaceForChild, @NonNull LinearLayout replyThumbnailContainerLayout,
      @NonNull LinearLayout replyThumbnailParentLayout,
      @NonNull HorizontalScrollView replyThumbnailScrollView, @NonNull TextView replyTimeTextView,
      @NonNull TextView replyUserName, @NonNull JRCircleImageView replyUserProfile,
      @NonNull TextView textMore, @NonNull LinearLayout timelineReplyFileContainer) {
    this.rootView = rootView;
    this.replyContentTextView = replyContentTextView;
    this.replyDivider = replyDivider;
    this.replyLikeBtn = replyLikeBtn;
    this.replyLikeCount = replyLikeCount;
    this.replyLikeListBtn = replyLikeListBtn;
    this.replyMenuBtn = replyMenuBtn;
    this.replyNodeTextView = replyNodeTextView;
    this.replyReplyBtn = replyReplyBtn;
    this.replySpaceForChild = replySpaceForChild;
    this.replyThumbnailContainerLayout = replyThumbnailContainerLayout;
    this.replyThumbnailParentLayout = replyThumbnailParentLayout;
    this.replyThumbnailScrollView = replyThumbnailScrollView;
    this.replyTimeTextView = replyTimeTextView;
    this.replyUserName = replyUserName;
    this.replyUserProfile = replyUserProfile;
    this.textMore = textMore;
    this.timelineReplyFileContainer = timelineReplyFileContainer;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout to satisfy the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static TimelineReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true LayoutInflater returns the parent instead
    // of the new root, and bind would then search the wrong view. When attachToParent is true the
    // root is added by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.timeline_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineReplyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for use in the error message below.
    int id;
    // Each lookup sets id first, then breaks out of this block on null. Later lookups are skipped,
    // so only the first absent view is reported. For example, if reply_likeBtn is missing, the
    // content and divider checks pass, id is left at reply_likeBtn, and the exception names that
    // view.
    missingId: {
      id = R.id.reply_contentTextView;
      TextView replyContentTextView = rootView.findViewById(id);
      if (replyContentTextView == null) {
        break missingId;
      }

      id = R.id.reply_divider;
      View replyDivider = rootView.findViewById(id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.reply_likeBtn;
      ImageView replyLikeBtn = rootView.findViewById(id);
      if (replyLikeBtn == null) {
        break missingId;
      }

      id = R.id.reply_likeCount;
      TextView replyLikeCount = rootView.findViewById(id);
      if (replyLikeCount == null) {
        break missingId;
      }

      id = R.id.reply_likeListBtn;
      TextView replyLikeListBtn = rootView.findViewById(id);
      if (replyLikeListBtn == null) {
        break missingId;
      }

      id = R.id.reply_menuBtn;
      ImageView replyMenuBtn = rootView.findViewById(id);
      if (replyMenuBtn == null) {
        break missingId;
      }

      id = R.id.reply_nodeTextView;
      TextView replyNodeTextView = rootView.findViewById(id);
      if (replyNodeTextView == null) {
        break missingId;
      }

      id = R.id.reply_replyBtn;
      TextView replyReplyBtn = rootView.findViewById(id);
      if (replyReplyBtn == null) {
        break missingId;
      }

      id = R.id.reply_space_for_child;
      ImageView replySpaceForChild = rootView.findViewById(id);
      if (replySpaceForChild == null) {
        break missingId;
      }

      id = R.id.reply_thumbnail_container_layout;
      LinearLayout replyThumbnailContainerLayout = rootView.findViewById(id);
      if (replyThumbnailContainerLayout == null) {
        break missingId;
      }

      id = R.id.reply_thumbnail_parent_layout;
      LinearLayout replyThumbnailParentLayout = rootView.findViewById(id);
      if (replyThumbnailParentLayout == null) {
        break missingId;
      }

      id = R.id.reply_thumbnail_scroll_view;
      HorizontalScrollView replyThumbnailScrollView = rootView.findViewById(id);
      if (replyThumbnailScrollView == null) {
        break missingId;
      }

      id = R.id.reply_timeTextView;
      TextView replyTimeTextView = rootView.findViewById(id);
      if (replyTimeTextView == null) {
        break missingId;
      }

      id = R.id.reply_user_name;
      TextView replyUserName = rootView.findViewById(id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.reply_user_profile;
      JRCircleImageView replyUserProfile = rootView.findViewById(id);
      if (replyUserProfile == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.timeline_reply_file_container;
      LinearLayout timelineReplyFileContainer = rootView.findViewById(id);
      if (timelineReplyFileContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new TimelineReplyBinding((ConstraintLayout) rootView, replyContentTextView,
          replyDivider, replyLikeBtn, replyLikeCount, replyLikeListBtn, replyMenuBtn,
          replyNodeTextView, replyReplyBtn, replySpaceForChild, replyThumbnailContainerLayout,
          replyThumbnailParentLayout, replyThumbnailScrollView, replyTimeTextView, replyUserName,
          replyUserProfile, textMore, timelineReplyFileContainer);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
