/*
 * Binds a list of FeedSimple items to list rows and picks one of four row types. A feed with media
 * gets the photo row and any other feed gets the text row. When the list is empty and the guide is
 * unlocked, one guide row appears: it offers to create a feed group for the RECENT type and shows
 * a plain empty notice otherwise. Most row clicks and pager touches come back through this adapter
 * to the listeners set on it, and view tags carry the FeedInfo, the FeedGroupInfo or the position.
 * The selected photo page is saved per position so that rebinding a row restores it.
 */
package com.peltavex.teamup.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.vote.Vote;
import com.peltavex.teamup.data.model.vote.VoteStatusType;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupState;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Linkify;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

public class TimelineAdapter extends BaseAdapter implements View.OnClickListener, View.OnTouchListener {
  /**
   * Row type ids run from 0 to 3. getViewTypeCount returns VIEW_TYPE_COUNT, so every id returned
   * by getItemViewType must stay below it.
   */
  protected static final int VIEW_WITH_PHOTO = 0;
  protected static final int VIEW_TEXT = 1;
  protected static final int VIEW_GUIDE_FEED_GROUP = 2;
  protected static final int VIEW_GUIDE_EMPTY_CONTENT = 3;
  protected static final int VIEW_TYPE_COUNT = 4;
  protected Activity mActivity;
  private ArrayList<FeedSimple> mItems = new ArrayList<>();
  private View.OnClickListener mViewClickListener;
  private View.OnTouchListener mTouchListener;
  private LayoutInflater mLi;
  private ArrayList<String> mRemovableMenu;
  private ArrayList<String> mGeneralMenu;
  private Resources mResources;
  private Locale mLocale;
  private TeamUPMovementMethod mMovementMethod;
  private VoteMapper voteMapper;
  private FunctionClickListener functionClickListener;
  private SlideControlViewPager parentPager;
  /**
   * Maps a list position to the photo page last selected there and is filled by onPageSelected. A
   * position never seen reads as 0, so a new row opens on its first photo.
   */
  private SparseIntArray pagerPosition = new SparseIntArray();
  private FeedType feedType = FeedType.RECENT;
  /**
   * While true, an empty list reports zero rows and no guide appears. setGuideLock(false) lets a
   * single guide row show.
   */
  private boolean guideLock = true;
  /**
   * Null means no group state is known. Only NON_SUBSCRIBE hides the bookmark button and the push
   * icon.
   */
  @Nullable
  private TimeLineGroupState groupState = null;

  /**
   * TAG and mode are not stored. The items list is kept by reference, so the caller's later
   * changes show once notifyDataSetChanged runs. The removable menu holds the copy and delete
   * labels, and the general menu holds only the copy label.
   */
  public TimelineAdapter(String TAG, Activity activity, ArrayList<FeedSimple> items, int mode, View.OnClickListener clickListener) {
    mActivity = activity;
    mLi = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mLocale = mActivity.getResources().getConfiguration().locale;
    mResources = activity.getResources();
    mItems = items;
    mViewClickListener = clickListener;
    mMovementMethod = new TeamUPMovementMethod(this);
    voteMapper = new VoteMapper();

    mRemovableMenu = new ArrayList<>();
    mRemovableMenu.add(activity.getString(R.string.copy_feed_number));
    mRemovableMenu.add(activity.getString(R.string.delete_feed));

    mGeneralMenu = new ArrayList<>();
    mGeneralMenu.add(activity.getString(R.string.copy_feed_number));
  }

  public void setParentPager(SlideControlViewPager parentPager) {
    this.parentPager = parentPager;
  }

  public void setOnTouchListener(View.OnTouchListener listener) {
    mTouchListener = listener;
  }

  public void setFunctionClickListener(FunctionClickListener functionClickListener) {
    this.functionClickListener = functionClickListener;
  }

  public void setGroupState(TimeLineGroupState state) {
    this.groupState = state;
  }

  @Override
  public int getCount() {
    int ret = getItemCount();
    // For example, 3 items give 3 rows. An empty list gives 0 rows while the guide is locked and 1
    // guide row when it is unlocked.
    return ret > 0 ? ret : (guideLock ? 0 : 1);
  }

  public void setGuideLock(boolean guideLock) {
    this.guideLock = guideLock;
  }

  protected int getItemCount() {
    return mItems.size();
  }

  @Override
  public FeedSimple getItem(int position) {
    // On an empty list, the guide row at position 0 gets a blank placeholder FeedSimple instead of
    // an index into the empty list.
    return getItemCount() > 0 ? mItems.get(position) : new FeedSimple(new FeedInfo(), "", "", "");
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, a feed with mediacount 2 gets VIEW_WITH_PHOTO, and one with mediacount 0 gets
    // VIEW_TEXT.
    if (getItemCount() > 0) {
      FeedInfo feed = getItem(position).getFeedInfo();
      return feed.mediacount > 0 ? VIEW_WITH_PHOTO : VIEW_TEXT;
    } else {
      // WRITING and BOOKMARK lists get the plain empty notice. Only RECENT offers to create a feed
      // group.
      return (feedType == FeedType.RECENT) ? VIEW_GUIDE_FEED_GROUP : VIEW_GUIDE_EMPTY_CONTENT;
    }
  }

  public void setFeedType(FeedType feedType) {
    this.feedType = feedType;
  }

  @Override
  public int getViewTypeCount() {
    return VIEW_TYPE_COUNT;
  }

  private View getFeedGroupGuideView(int position, View convertView, ViewGroup parent) {
    GuideViewHolder holder;
    if (convertView == null) {
      convertView = mLi.inflate(R.layout.timeline_guide, parent, false);
      holder = new GuideViewHolder();
      holder.setViewId(convertView, VIEW_GUIDE_FEED_GROUP);
      convertView.setTag(holder);

      // The guide row's height is set to half the parent's height, and only when the view is
      // inflated. A recycled guide view keeps the height it got then, and a parent not yet laid
      // out has height 0.
      convertView.getLayoutParams().height = parent.getHeight() / 2;
      convertView.requestLayout();
    } else {
      holder = (GuideViewHolder) convertView.getTag();
    }

    // The click handler is set again on each bind, and a tap does nothing while no
    // FunctionClickListener is set.
    holder.createNewGroupFeed.setVisibility(View.VISIBLE);
    holder.createNewGroupFeed.setOnClickListener(v -> {
      if (functionClickListener != null) {
        functionClickListener.onNewFeedGroupClicked();
      }
    });
    holder.content.setText(R.string.empty_feed_list_create_new_groupfeed);

    return convertView;
  }

  private View getEmptyContentGuideView(int position, View convertView, ViewGroup parent) {
    GuideViewHolder holder;
    if (convertView == null) {
      convertView = mLi.inflate(R.layout.timeline_guide, parent, false);
      holder = new GuideViewHolder();
      holder.setViewId(convertView, VIEW_GUIDE_EMPTY_CONTENT);
      convertView.setTag(holder);

      convertView.getLayoutParams().height = parent.getHeight() / 2;
      convertView.requestLayout();
    } else {
      holder = (GuideViewHolder) convertView.getTag();
    }

    // Both guide rows share one layout, so the create button must be hidden here explicitly.
    holder.createNewGroupFeed.setVisibility(View.GONE);
    holder.content.setText(R.string.empty_feed_list);

    return convertView;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // The photo and text types inflate the same timeline_item layout. Only the photo type looks up
    // the pager, and the two guide types return early through their own builders.
    int type = getItemViewType(position);

    final ViewHolder holder;
    switch (type) {
      case VIEW_WITH_PHOTO:
        if (convertView == null) {
          convertView = mLi.inflate(R.layout.timeline_item, parent, false);

          holder = new ViewHolder();
          holder.setViewId(convertView, type);

          convertView.setTag(holder);
        } else {
          holder = (ViewHolder) convertView.getTag();

          // A recycled photo holder whose pager is null looks it up again under
          // feed_detail_header_photo_pager.
          if (holder.pager == null) {
            holder.pager = convertView.findViewById(R.id.feed_detail_header_photo_pager);
          }
        }
        break;

      case VIEW_TEXT:
        if (convertView == null) {
          convertView = mLi.inflate(R.layout.timeline_item, parent, false);

          holder = new ViewHolder();
          holder.setViewId(convertView, type);

          convertView.setTag(holder);
        } else {
          holder = (ViewHolder) convertView.getTag();
        }
        break;

      case VIEW_GUIDE_FEED_GROUP:
        return getFeedGroupGuideView(position, convertView, parent);

      case VIEW_GUIDE_EMPTY_CONTENT:
        return getEmptyContentGuideView(position, convertView, parent);

      // An unknown type returns convertView unchanged, which may be null.
      default:
        return convertView;
    }

    final FeedSimple feedSimple = getItem(position);

    holder.deletion.setOnClickListener(this);
    // The delete icon shows only when the SHOW_FEED_LIST_DELETE build flag is on and the feed's
    // removable value is 1. INVISIBLE keeps the icon's space in the layout.
    final boolean DELETION_ENABLED = BuildConfig.SHOW_FEED_LIST_DELETE && (feedSimple.getFeedInfo().removable == 1);
    holder.deletion.setVisibility(DELETION_ENABLED ? View.VISIBLE : View.INVISIBLE);
    holder.deletion.setTag(feedSimple.getFeedInfo());

    // profile image
    holder.profile.setTag(R.id.feed, feedSimple.getFeedInfo());
    holder.profile.setOnClickListener(this);
    // An empty image name passes "" so that the default thumbnail shows. Otherwise a thumbnail URL
    // with size argument 400 is requested.
    if (TextUtils.isEmpty(feedSimple.getWriterProfileImage())) {
      holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
    } else {
      holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(feedSimple.getWriterProfileImage(), 400), R.drawable.colleague_thumb_default);
    }

    // user name
    holder.username.setText(feedSimple.getWriterName());
    holder.username.setTag(R.id.feed, feedSimple.getFeedInfo());
    holder.username.setOnClickListener(this);

    // department name
    if (!TextUtils.isEmpty(feedSimple.getWriterDepartmentName())) {
      holder.department.setVisibility(View.VISIBLE);
      holder.department.setText(feedSimple.getWriterDepartmentName());
    } else {
      holder.department.setVisibility(View.GONE);
      holder.department.setText("");
    }

    // group name
    final FeedInfo feed = feedSimple.getFeedInfo();
    holder.groupname.setText(feed.groupname);

    // A FeedGroupInfo is built from the feed's group number and name. It is tagged on the group
    // name view for the click listener and later handed to the media adapter.
    final FeedGroupInfo feedGroup = new FeedGroupInfo();
    feedGroup.groupname = feed.groupname;
    feedGroup.feedgroup = feed.feedgroup;
    holder.groupname.setTag(feedGroup);
    holder.groupname.setOnClickListener(this);

    // bookmark button
    holder.bookmark.setImageTintList(AppCompatResources.getColorStateList(convertView.getContext(), R.color.selector_toggle_button));
    // Bookmark selection follows feed.isBookmarking(). The tag is the row position as an Integer
    // rather than the FeedInfo, so the click receiver must look the feed up by position.
    holder.bookmark.setSelected(feed.isBookmarking());
    holder.bookmark.setTag(position);
    holder.bookmark.setOnClickListener(this);
    // The bookmark is hidden only when groupState is NON_SUBSCRIBE, and a null state leaves it
    // visible.
    final boolean bookmarkDisabled = groupState != null && groupState == TimeLineGroupState.NON_SUBSCRIBE;
    holder.bookmark.setVisibility(bookmarkDisabled ? View.GONE : View.VISIBLE);

    // extra
    holder.extra.setVisibility(View.GONE);

    // time
    holder.time.setText(Utility.makeTime(mActivity, new Date(feed.created * 1000L)));

    holder.content.setTag(feed);

    holder.replyLayout.setTag(feed);
    holder.replyLayout.setOnClickListener(this);
    // Empty content clears the text, so a recycled row does not keep the previous feed's text.
    if (TextUtils.isEmpty(feed.content)) {
      holder.content.setText("");
    } else {
      Spannable originalText = new SpannableString(feed.content);
      SpannableStringBuilder tagStringBuilder = TagUtility.tagStringBuilder(feed.team, originalText, feed.tagUsersSet, feed.tagFeedsSet, mActivity);
      // The push icon appears only when feed.push is 1 and the bookmark is not hidden for a
      // non-subscribed group.
      boolean isPushSetFeed = feed.push == 1 && !bookmarkDisabled;
      if (isPushSetFeed) {
        ImageGetter imageGetter = new ImageGetter() {
          @Override
          public Drawable getDrawable(String source) {
            Drawable drawable = null;

            // The getter answers only the source "icon" and returns null for any other source. The
            // bounds add 10 pixels to the drawable's intrinsic width and height.
            if (source.equals("icon")) {
              drawable = Compat.getDrawable(mResources, R.drawable.img_pushalarm);
              drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight() + 10);
            }

            return drawable;
          }
        };

        // The HTML yields one image span followed by a space, and it is inserted at index 0, ahead
        // of the tagged content.
        Spanned spanned = Html.fromHtml("<img src=\"icon\"/> ", imageGetter, null);

        holder.content.setText(tagStringBuilder.insert(0, spanned));
      } else {
        holder.content.setText(tagStringBuilder);
      }
    }

    // The same movement method instance, built with this adapter, is set on every bound row.
    holder.content.setMovementMethod(mMovementMethod);

    // 웹 주소, 이메일, 전화번호 링크
    Linkify.addLinks(holder.content, 11);

    // 더보기
    if (!Utility.equalLengths(feed.content, feed.len)) {
      // When Utility.equalLengths reports that the content differs from feed.len, the text is
      // treated as shortened. The code appends "...", which comes after links are added, and shows
      // the more button tagged with the feed.
      holder.content.append("...");
      holder.more.setTag(feed);
      holder.more.setOnClickListener(this);
      holder.more.setVisibility(View.VISIBLE);
    } else {
      holder.more.setVisibility(View.GONE);
    }

    // file count
    if (feed.filecount == 0) {
      // The photo pager is configured only inside the non-zero branch below, so with filecount 0
      // the pager is left as it was.
      holder.filecountLayout.setVisibility(View.GONE);
    } else {
      holder.filecountLayout.setVisibility(View.VISIBLE);

      final String count = String.valueOf(feed.filecount);
      final int LENGTH = count.length();
      final String fileCount = mActivity.getString(R.string.total_file_count);
      // The span starts at the first '%' in the format string and covers as many characters as the
      // count has digits. For example, "Files %s" with count "12" gives index 6 and colours
      // characters 6 to 8.
      final int countStartIndex = fileCount.indexOf('%');

      final SpannableStringBuilder str = new SpannableStringBuilder(String.format(fileCount, count));

      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextExtensionKt.getColorFromAttr(mActivity, R.attr.colorPrimary));
      str.setSpan(foregroundColorSpan, countStartIndex, (countStartIndex + LENGTH), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.filecount.setText(str);
      if (type == VIEW_WITH_PHOTO) {
        holder.pager.setOnTouchListener(this);
        holder.pager.setVisibility(View.VISIBLE);
        // Up to three pages on each side of the current one are kept alive.
        holder.pager.setOffscreenPageLimit(3);

        ArrayList<FileInfo> files;
        // The list is reused when it is already an ArrayList and is otherwise copied into a new
        // one for TimelineMediaAdapter.
        if (feed.files instanceof ArrayList) {
          files = (ArrayList<FileInfo>) feed.files;
        } else {
          files = new ArrayList<>(feed.files);
        }
        holder.pager.setAdapter(new TimelineMediaAdapter(mActivity, feed, feedGroup, files));
        holder.pager.setPageMargin(Utility.convertDip2Pixels(mActivity, 5));
        // Restores this position's saved page, which is 0 for a position never seen.
        holder.pager.setCurrentItem(pagerPosition.get(position));
        // Setting the listener replaces the one from an earlier bind, so the position and feed
        // captured below match this row.
        holder.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int arg0, float arg1, int arg2) {

          }

          @Override
          public void onPageSelected(int currentImgPos) {
            // SparseIntArray.append overwrites an existing key like put, so only the latest page
            // per position is kept.
            pagerPosition.append(position, currentImgPos);

            // 사진 끝까지 스크롤 시 상위 PAGER 스크롤 방향 잠금 변경
            if (mActivity instanceof MainViewActivity) {
              // Only in MainViewActivity, reaching the last photo sets the parent pager's lock
              // direction to -1, and reaching the first sets it to 1. With a single file, size
              // minus 1 equals 0, so the first check wins and the lock becomes -1.
              if (currentImgPos == feed.files.size() - 1) {
                if (parentPager != null) {
                  parentPager.setLockDirection(-1);
                }
              } else if (currentImgPos == 0) {
                if (parentPager != null) {
                  parentPager.setLockDirection(1);
                }
              }
            }
          }

          @Override
          public void onPageScrollStateChanged(int arg0) {

          }
        });
      }
    }

    holder.likelayout.setTag(position);
    holder.likelayout.setOnClickListener(this);
    // The like icon is selected only when liked equals 1. The like and reply counts are shown as
    // plain numbers.
    holder.likeicon.setSelected(feed.liked == 1);
    holder.likecount.setText("" + feed.likecount);
    holder.replycount.setText("" + feed.replycount);

    Vote vote = feed.vote;
    if (vote != null) {
      // VoteStatusType.valueOf throws IllegalArgumentException for a status string with no
      // matching constant. YES and END show the summary, NO shows the deleted-vote view, and any
      // other constant changes neither view.
      VoteStatusType status = VoteStatusType.valueOf(vote.getStatus());
      switch (status) {
        case YES:
        case END:
          holder.voteSummaryView.setVisibility(View.VISIBLE);
          holder.voteSummaryView.bindVoteSummaryViewModel(voteMapper.mapVoteToVoteSummaryViewModel(vote));
          holder.deletedVoteView.setVisibility(View.GONE);
          break;
        case NO:
          holder.voteSummaryView.setVisibility(View.GONE);
          holder.deletedVoteView.setVisibility(View.VISIBLE);
          break;

      }
    } else {
      holder.voteSummaryView.setVisibility(View.GONE);
      holder.deletedVoteView.setVisibility(View.GONE);
    }

    return convertView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Touches are forwarded, and returning false leaves the event unconsumed so the photo pager
    // still scrolls.
    if (mTouchListener != null) {
      mTouchListener.onTouch(v, event);
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    // Every click is passed on unchanged, and the receiver tells the views apart by the view and
    // its tag.
    if (mViewClickListener != null) {
      mViewClickListener.onClick(v);
    }
  }

  /**
   * Caches a feed row's child views. setViewId looks them up once, when the row is inflated, and
   * getView reuses the holder through the view tag.
   */
  public class ViewHolder {
    public JRCircleImageView profile;
    public TextView username;
    public TextView department;
    public ImageView arrow;
    public TextView groupname;
    public ImageView bookmark;
    public TextView time;
    public TextView content;
    public TextView more;
    public TextView extra;
    public TextView liketext;
    public TextView likecount;
    public TextView replytext;
    public TextView replycount;

    public ViewPager pager;

    public LinearLayout likelayout;
    public ImageView likeicon;
    public LinearLayout replyLayout;
    public LinearLayout filecountLayout;

    public TextView filecount;

    public ImageView deletion;

    public VoteSummaryView voteSummaryView;
    public LinearLayout deletedVoteView;

    public void setViewId(View v, int type) {
      profile = v.findViewById(R.id.timeline_item_profile);
      username = v.findViewById(R.id.timeline_item_username);
      department = v.findViewById(R.id.timeline_item_department);
      arrow = v.findViewById(R.id.timeline_item_arrow);
      groupname = v.findViewById(R.id.timeline_item_feedgroup);
      bookmark = v.findViewById(R.id.timeline_item_bookmark);
      time = v.findViewById(R.id.timeline_item_time);
      content = v.findViewById(R.id.timeline_item_content);
      more = v.findViewById(R.id.timeline_item_more);
      extra = v.findViewById(R.id.timeline_item_extra);
      liketext = v.findViewById(R.id.timeline_item_liketext);
      likecount = v.findViewById(R.id.timeline_item_likecount);
      replytext = v.findViewById(R.id.timeline_item_replytext);
      replycount = v.findViewById(R.id.timeline_item_replycount);

      // Only the photo type looks up the pager, so text rows keep pager null.
      switch (type) {
        case VIEW_WITH_PHOTO:
          pager = v.findViewById(R.id.timeline_item_pager);
          break;
      }

      likelayout = v.findViewById(R.id.timeline_item_likelayout);
      likeicon = likelayout.findViewById(R.id.timeline_item_likeicon);

      replyLayout = v.findViewById(R.id.timeline_item_reply_layout);
      filecountLayout = v.findViewById(R.id.timeline_item_filelayout);
      filecount = filecountLayout.findViewById(R.id.timeline_item_filecount);

      deletion = v.findViewById(R.id.timeline_feed_delete);

      // The like icon's tint is set once at inflation. The bookmark's tint is set again on every
      // bind.
      ColorStateList colorStateList = AppCompatResources.getColorStateList(v.getContext(), R.color.selector_toggle_button);
      likeicon.setImageTintList(colorStateList);

      voteSummaryView = v.findViewById(R.id.timeline_vote_summary);
      deletedVoteView = v.findViewById(R.id.timeline_vote_deleted);
    }
  }

  protected class GuideViewHolder {
    public TextView content;
    public TextView createNewGroupFeed;

    public void setViewId(View v, int type) {
      content = v.findViewById(R.id.guide_content);
      createNewGroupFeed = v.findViewById(R.id.timeline_create_new_group_feed);
    }
  }

  /**
   * Searches the items in order for a vote with the given sequence. Only the first match has its
   * status replaced in place, followed by one refresh and a return. If nothing matches, no refresh
   * happens.
   */
  public void voteStatusChanged(long voteseq, VoteStatusType newStatus) {
    // 해당 투표결과refresh
    for (int i = 0; i < mItems.size(); i++) {
      if (mItems.get(i).getFeedInfo().vote != null) {
        Vote vote = mItems.get(i).getFeedInfo().vote;
        if (vote.getVoteSeq() == voteseq) {
          vote.setStatus(newStatus.toString());
          notifyDataSetChanged();
          return;
        }
      }
    }

  }

  /**
   * Receives taps on the guide row's create-feed-group button.
   */
  public interface FunctionClickListener {
    void onNewFeedGroupClicked();
  }
}
