/*
 * Renders the replies of a feed post through a list adapter, turning each FeedReply into either a
 * fixed deleted-reply row or a full reply row. The owner pushes data in through replaceData and
 * the setters. getView then binds each visible row from that shared state: author, content with
 * search highlighting, menu and reply buttons, like counters, thumbnails and file rows. Each tap
 * is passed to the FeedActivity.ReplyItemListener given at construction, along with the bound
 * FeedReply, file or position. A focused position, if one is set, flashes its row once and is then
 * cleared.
 */
package com.peltavex.teamup.ui.feed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.databinding.TimelineDetailFileListItemBinding;
import com.peltavex.teamup.databinding.TimelineReplyThumbnailBinding;
import com.peltavex.teamup.domain.model.feed.FeedReply;
import com.peltavex.teamup.util.Linkify;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class FeedReplyAdapter extends BaseAdapter {
    private static final int TYPE_REPLY = 0;
    /**
     * Deleted replies get their own view type (1), so the ListView only hands reply rows a
     * convertView built from the full reply layout, which carries a ViewHolder tag.
     */
    private static final int TYPE_DELETED = TYPE_REPLY + 1;

    /**
     * Starts empty, so getCount returns 0 until replaceData supplies a list; that list is kept as
     * given, not copied.
     */
    private List<FeedReply> feedReplies = Collections.emptyList();
    private boolean hasReplyPermission;
    /**
     * getView resets this to null once it starts the flash, so a later rebind of the same row does
     * not flash again.
     */
    private Integer focusedReplyPosition = null;
    private Context context;
    private LayoutInflater layoutInflater;
    private FeedActivity.ReplyItemListener replyItemListener;
    private String searchedKeyword = null;
    /**
     * Compared with each reply's author index to decide, together with hasReplyPermission, whether
     * the menu button shows.
     */
    private long myIndex;
    /**
     * Passed to FeedReplyInfo.content when building reply text; stays 0 until setTeamIndex is
     * called.
     */
    private long teamIndex;
    /**
     * Read once when the adapter is built; attachFileViews hides every file row's more button when
     * it is true.
     */
    private final boolean disableFileMoreMenu = BuildConfigUtil.isDisableFileMoreMenu();

    public FeedReplyAdapter(Context context, FeedActivity.ReplyItemListener listener, String searchedKeyword, long myIndex) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        replyItemListener = listener;
        this.searchedKeyword = searchedKeyword;
        this.myIndex = myIndex;
    }

    /**
     * Swaps in the new list and optional focus position, then redraws every row.
     */
    public void replaceData(List<FeedReply> replyInfos, Integer focusedReplyPosition) {
        this.feedReplies = replyInfos;
        this.focusedReplyPosition = focusedReplyPosition;
        notifyDataSetChanged();
    }

    public void replaceData(List<FeedReply> replyInfos) {
        replaceData(replyInfos, null);
    }

    /**
     * Neither this nor setHasReplyPermission calls notifyDataSetChanged, so rows already on screen
     * keep the old value until they are bound again.
     */
    public void setTeamIndex(long teamIndex) {
        this.teamIndex = teamIndex;
    }

    public void setHasReplyPermission(boolean hasReplyPermission) {
        this.hasReplyPermission = hasReplyPermission;
    }

    @Override
    public int getCount() {
        return feedReplies.size();
    }

    @Override
    public FeedReply getItem(int position) {
        return feedReplies.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFeedReplyInfo().isDeleted() ? TYPE_DELETED : TYPE_REPLY;
    }

    @Override
    public int getViewTypeCount() {
        // TYPE_DELETED + 1 gives 2, which covers both values getItemViewType can return.
        return TYPE_DELETED + 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        int type = getItemViewType(position);

        // Deleted rows are inflated fresh on each call and get no ViewHolder or listeners.
        if (type == TYPE_DELETED) {
            return layoutInflater.inflate(R.layout.timeline_reply_deleted, parent, false);
        }

        // if it's not recycled, initialize some attributes
        if (convertView == null) {
            // A new row resolves its child views once and stores them in the tag. Recycled rows
            // reuse that holder, so each field below must be reset on every bind, or it keeps the
            // previous reply's state.
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.timeline_reply, parent, false);
            viewHolder.replyProfileImageView = convertView.findViewById(R.id.reply_user_profile);
            viewHolder.replyNameView = convertView.findViewById(R.id.reply_user_name);
            viewHolder.replyContentView = convertView.findViewById(R.id.reply_contentTextView);
            viewHolder.replyTimeView = convertView.findViewById(R.id.reply_timeTextView);
            viewHolder.replyGroupNameView = convertView.findViewById(R.id.reply_nodeTextView);
            viewHolder.replyMenuBtn = convertView.findViewById(R.id.reply_menuBtn);
            viewHolder.replyThumbnailParent = convertView.findViewById(R.id.reply_thumbnail_parent_layout);
            viewHolder.replyThumbnailContainer = convertView.findViewById(R.id.reply_thumbnail_container_layout);
            viewHolder.replyFileContainer = convertView.findViewById(R.id.timeline_reply_file_container);
            viewHolder.likeListBtn = convertView.findViewById(R.id.reply_likeListBtn);
            viewHolder.likeBtn = convertView.findViewById(R.id.reply_likeBtn);
            viewHolder.likeCount = convertView.findViewById(R.id.reply_likeCount);
            viewHolder.replyBtn = convertView.findViewById(R.id.reply_replyBtn);
            viewHolder.spaceForChild = convertView.findViewById(R.id.reply_space_for_child);
            viewHolder.moreBtn = convertView.findViewById(R.id.text_more);
            viewHolder.divider = convertView.findViewById(R.id.reply_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FeedReply feedReply = getItem(position);
        // profile
        viewHolder.replyProfileImageView.setOnClickListener(v -> replyItemListener.onReplyAuthorClick(feedReply));
        // An empty image path skips UrlUtil and passes an empty URL with the default drawable; a
        // non-empty path becomes a thumbnail URL with size 400.
        if (TextUtils.isEmpty(feedReply.getUserInfo().getProfileImage())) {
            viewHolder.replyProfileImageView.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            viewHolder.replyProfileImageView.setImageUrl(UrlUtil.getProfileThumbUrl(feedReply.getUserInfo().getProfileImage(), 400), R.drawable.colleague_thumb_default);
        }
        // name
        viewHolder.replyNameView.setText(feedReply.getUserInfo().getName());
        viewHolder.replyNameView.setOnClickListener(v -> replyItemListener.onReplyAuthorClick(feedReply));
        // department
        viewHolder.replyGroupNameView.setVisibility(View.VISIBLE);
        viewHolder.replyGroupNameView.setText(feedReply.getUserInfo().getDepartmentName());

        // content
        SpannableStringBuilder contentSpannable = feedReply.getFeedReplyInfo().content(teamIndex, context);
        // The label is reset first because an earlier bind of this recycled row may have replaced
        // it with a highlighted copy.
        viewHolder.moreBtn.setText(R.string.more_reply_content);
        // Highlighting runs only when there is a search keyword and either the raw content
        // contains it or containSearch is 1. If the built text shows the keyword, it is
        // highlighted in place. Otherwise the whole more label is highlighted instead.
        if (searchedKeyword != null &&
            (feedReply.getFeedReplyInfo().content.contains(searchedKeyword) || feedReply.getFeedReplyInfo().containSearch == 1)) {

            if (contentSpannable.toString().contains(searchedKeyword)) {
                contentSpannable = Utility.getHighlightedString(context, contentSpannable, searchedKeyword);
            } else {
                String more = context.getString(R.string.more_reply_content);
                viewHolder.moreBtn.setText(Utility.getHighlightedString(context, more, more));
            }
        }
        viewHolder.replyContentView.setText(contentSpannable);

        viewHolder.replyContentView.setMovementMethod(new TeamUPMovementMethod(null));
        Linkify.addLinks(viewHolder.replyContentView, 11);
        // The long-click listener returns false, so the event is not consumed after the listener
        // is told.
        viewHolder.replyContentView.setOnLongClickListener((v) -> {
            replyItemListener.onReplyContentLongClick(feedReply);
            return false;
        });
        // The more label shows only for summarized content, and it asks the listener for the full
        // text.
        viewHolder.moreBtn.setVisibility(feedReply.getFeedReplyInfo().isContentSummarized() ? View.VISIBLE : View.GONE);
        viewHolder.moreBtn.setOnClickListener(v -> replyItemListener.onReplyFullContentClick(feedReply));

        // menu
        if ((feedReply.getFeedReplyInfo().removable == 1) ||
            (feedReply.getFeedReplyInfo().user == myIndex && hasReplyPermission)) {
            // Shown when the reply is flagged removable (1), or when the current user wrote it and
            // has reply permission. For example, the user's own reply without permission and with
            // removable 0 hides the button.
            viewHolder.replyMenuBtn.setVisibility(View.VISIBLE);
            viewHolder.replyMenuBtn.setOnClickListener(v -> replyItemListener.onReplyMenuClick(feedReply));
        } else {
            viewHolder.replyMenuBtn.setVisibility(View.GONE);
        }

        // time
        Date timeDate = new Date(feedReply.getFeedReplyInfo().created * 1000L);
        // created is in seconds, and multiplying by 1000L gives milliseconds for Date in long
        // arithmetic; for example, 90 becomes 90000.
        viewHolder.replyTimeView.setText(Utility.makeTime(context, timeDate));

        // Both containers are emptied before refilling, because a recycled row still holds the
        // previous reply's thumbnails and file rows.
        viewHolder.replyThumbnailContainer.removeAllViews();
        viewHolder.replyFileContainer.removeAllViews();
        // attach thumbnails
        List<FileInfo> fileInfoList = feedReply.getFeedReplyInfo().files;
        // Thumbnails show only if some file has a valid thumbnail, while every file also gets a
        // file row below; an empty file list hides both sections.
        if (isContainThumbnail(fileInfoList)) {
            viewHolder.replyThumbnailParent.setVisibility(View.VISIBLE);
            attachThumbnailViews(feedReply.getFeedReplyInfo().files, viewHolder.replyThumbnailContainer);
        } else {
            viewHolder.replyThumbnailParent.setVisibility(View.GONE);
        }
        // attach files
        if (!fileInfoList.isEmpty()) {
            viewHolder.replyFileContainer.setVisibility(View.VISIBLE);
            attachFileViews(fileInfoList, viewHolder.replyFileContainer);
        } else {
            viewHolder.replyFileContainer.setVisibility(View.GONE);
        }

        // like
        int likeVisibility = feedReply.getFeedReplyInfo().likeCount == 0 ? View.GONE : View.VISIBLE;
        // A like count of 0 hides both the number and the like-list button; a count of 3 shows 3
        // and lets the list be opened.
        viewHolder.likeCount.setText(String.valueOf(feedReply.getFeedReplyInfo().likeCount));
        viewHolder.likeListBtn.setOnClickListener(v -> replyItemListener.onReplyLikeListClick(feedReply));
        viewHolder.likeListBtn.setVisibility(likeVisibility);
        viewHolder.likeCount.setVisibility(likeVisibility);
        viewHolder.likeBtn.setSelected(feedReply.getFeedReplyInfo().liked());
        // The tint comes from a state list, so it follows the selected state just set from
        // liked().
        ColorStateList colors = AppCompatResources.getColorStateList(convertView.getContext(), R.color.selector_toggle_button);
        viewHolder.likeBtn.setImageTintList(colors);
        viewHolder.likeBtn.setOnClickListener(v -> replyItemListener.onReplyLikeClick(feedReply));

        // reply
        if (hasReplyPermission) {
            viewHolder.replyBtn.setVisibility(View.VISIBLE);
            // Only the row position is passed here, unlike the other listeners, which receive the
            // FeedReply.
            viewHolder.replyBtn.setOnClickListener(v -> replyItemListener.onReplyToReplyClick(position));
        } else {
            viewHolder.replyBtn.setVisibility(View.GONE);
        }

        // Replies with a parent are indented by the spacer and drawn without a divider; top-level
        // replies get the divider and no spacer.
        viewHolder.spaceForChild.setVisibility(feedReply.getFeedReplyInfo().hasParent() ? View.VISIBLE : View.GONE);

        viewHolder.divider.setVisibility(feedReply.getFeedReplyInfo().hasParent() ? View.GONE : View.VISIBLE);

        // The null check has to come first, because comparing with position unboxes the Integer.
        if (focusedReplyPosition != null && position == focusedReplyPosition) {
            focusedReplyPosition = null;
            ObjectAnimator animator = createHighlightAnimator(convertView);
            animator.start();
        }

        return convertView;
    }

    /**
     * Stops at the first file with a valid thumbnail; an empty list returns false.
     */
    private boolean isContainThumbnail(List<FileInfo> fileInfoList) {
        for (FileInfo fileInfo : fileInfoList) {
            if (fileInfo.isThumbnailValid()) {
                return true;
            }
        }
        return false;
    }

    // Thumbnail
    private void attachThumbnailViews(List<FileInfo> fileInfoList, ViewGroup parent) {
        // Indices sent to onReplyFileThumbnailClick refer to this filtered list. For files
        // [document, image, video] where only the last two are valid, tapping the video sends
        // position 1.
        ArrayList<FileInfo> thumbnailValidFiles = new ArrayList<>();

        for (FileInfo file : fileInfoList) {
            if (file.isThumbnailValid()) {
                thumbnailValidFiles.add(file);
            }
        }

        for (int i = 0; i < thumbnailValidFiles.size(); ++i) {
            FileInfo file = thumbnailValidFiles.get(i);
            // Copied into an effectively final local so that each lambda captures its own
            // thumbnail's index.
            final int selectPosition = i;
            TimelineReplyThumbnailBinding thumbnailViews = TimelineReplyThumbnailBinding.inflate(layoutInflater);

            thumbnailViews.replyThumbnail.setOnClickListener((v) -> replyItemListener.onReplyFileThumbnailClick(thumbnailValidFiles, selectPosition));
            thumbnailViews.replyThumbnailPlay.setVisibility(file.isVideo() ? View.VISIBLE : View.GONE);
            // Glide loads the thumbnail path as a bitmap, center-cropped into the image view.
            Glide.with(context)
                .asBitmap().load(file.thumbnail.getPath()).centerCrop()
                .into(thumbnailViews.replyThumbnail);

            parent.addView(thumbnailViews.getRoot());
        }
    }

    // Files
    private void attachFileViews(List<FileInfo> fileInfoList, ViewGroup parent) {
        // Each file gets its own inflated row, added in list order; a deleted file stays listed
        // but is drawn at half opacity.
        for (FileInfo fileInfo : fileInfoList) {
            TimelineDetailFileListItemBinding fileViews = TimelineDetailFileListItemBinding.inflate(layoutInflater);

            // The row is added before its layout params are cast and edited below, because a view
            // inflated without a parent has no params until the container assigns them.
            parent.addView(fileViews.getRoot());

            fileViews.getRoot().setOnClickListener((v)-> replyItemListener.onReplyFileClick(fileInfo));
            fileViews.timelineDetailFileItemMore.setOnClickListener((v) -> replyItemListener.onReplyFileMenuClick(fileInfo));

            fileViews.timelineDetailFileItemFileImageView.setImageResource(fileInfo.drawableIdByExtension(context));
            fileViews.timelineDetailFileItemFileNameView.setText(fileInfo.name);
            fileViews.timelineDetailFileItemFileSizeView.setText(Utility.makeFileSize(fileInfo.size));
            fileViews.getRoot().setAlpha(fileInfo.isDeleted() ? 0.5f : 1.0f);

            // The more button is hidden when disableFileMoreMenu is set or the
            // BuildConfigUtil.Company check returns true.
            if (disableFileMoreMenu || BuildConfigUtil.Company.isNH()) {
                fileViews.timelineDetailFileItemMore.setVisibility(View.GONE);
            }

            ((ViewGroup.MarginLayoutParams) fileViews.getRoot().getLayoutParams()).bottomMargin = 16;
        }
    }

    /**
     * Animates the view's background from white to the R.color._E8E8E8 color and back. One repeat
     * in REVERSE mode gives two 400 ms legs, 800 ms in total.
     */
    private ObjectAnimator createHighlightAnimator(View target) {

        ObjectAnimator animator = ObjectAnimator.ofObject(target,
            "backgroundColor",
            new ArgbEvaluator(),
            Color.WHITE,
            target.getResources().getColor(R.color._E8E8E8));
        animator.setRepeatCount(1);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(400L);
        animator.start();

        return animator;
    }

    /**
     * Holds one reply row's child views; it is stored as the row's tag so that recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        public JRCircleImageView replyProfileImageView;

        public TextView replyNameView;
        public ImageView replyMenuBtn;
        public TextView replyContentView;
        public TextView replyTimeView;
        public TextView replyGroupNameView;
        public TextView moreBtn;

        public LinearLayout replyThumbnailParent;
        public LinearLayout replyThumbnailContainer;

        public LinearLayout replyFileContainer;

        public View likeListBtn;
        public ImageView likeBtn;
        public TextView likeCount;
        public View replyBtn;
        public View spaceForChild;

        public View divider;
    }

    /**
     * Names the icon, name, size and more views of a file row by their ids.
     */
    class FileView {
        @BindView(R.id.timeline_detail_file_item_fileImageView) ImageView icon;
        @BindView(R.id.timeline_detail_file_item_fileNameView) TextView name;
        @BindView(R.id.timeline_detail_file_item_fileSizeView) TextView size;
        @BindView(R.id.timeline_detail_file_item_more) ImageView more;
    }
}
