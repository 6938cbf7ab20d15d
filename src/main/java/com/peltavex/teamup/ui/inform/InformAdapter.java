/*
 * Binds NewsItem notifications to two-faced rows. The front shows avatar, bold-substituted title,
 * content, group name, time and an optional check box; the back holds delete, mark-unread and
 * cancel buttons. getView picks the title string by notification type and by comparing user
 * indexes with myIndex, then fills it through replaceSpannable or replaceSpannableWithCount.
 * Flipped rows are remembered by noti id in mLongPressedNotis, and multi-select checks by list
 * position in mMultiSelectPos. The flip plays mToMiddleAnim then mFromMiddleAnim, and both
 * listeners read mCurHolder and mCurPos, so those must be set before the first animation starts.
 */
package com.peltavex.teamup.ui.inform;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.NewsInfo;
import com.peltavex.teamup.domain.model.inform.NewsItem;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class InformAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater mInflater;

	/**
	 * The adapter keeps whatever list changeItems receives; getItem, getCount and getView all
	 * index straight into it.
	 */
	public List<NewsItem> items = new ArrayList<NewsItem>();
	/**
	 * Noti ids of rows showing their back face outside multi-select mode; keying by id keeps a
	 * flip attached to the notification rather than to a row position.
	 */
	public HashSet<Long> mLongPressedNotis = new HashSet<Long>();
	/**
	 * Row and position the flip animations and the cancel button act on; onClick writes them for
	 * cancel, and the animation listeners read them without a null check.
	 */
	public ViewHolder mCurHolder;
	public int mCurPos = 0;

	private boolean isMultiSelect = false;
	/**
	 * Checked positions in multi-select mode; being position-based, they are dropped whenever the
	 * list is replaced or multi-select is turned off.
	 */
	private HashSet<Integer> mMultiSelectPos = new HashSet<Integer>();

	private Context mContext;
	private EstDatabase mDatabase;

	private View.OnClickListener mClickListener;
	/**
	 * When this is 1, read rows get a visible mark-unread button on their back face.
	 */
	private int mWatch;
	/**
	 * Compared with the user, parent-reply user and feed user of each notification to choose the
	 * "my" wording of a title.
	 */
	private long myIndex;

	/**
	 * Read once here; replaceSpannableWithCount uses it to widen the bold span around counts when
	 * the language is Korean.
	 */
	private Locale mLocale;

	public Animation mToMiddleAnim;
	public Animation mFromMiddleAnim;

	public InformAdapter(Context context, long myIndex, int watch) {
		super();
		this.mContext = context;
		this.mInflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mDatabase = EstDatabase.getDatabase();
		this.mWatch = watch;
		this.myIndex = myIndex;

		Configuration configuration = mContext.getResources().getConfiguration();
		// The locale is captured only at construction, so a later configuration change does not
		// reach this adapter.
		mLocale = configuration.locale;

		// First half of the flip; when it ends the back face replaces the front and the second
		// half starts on it.
		mToMiddleAnim = AnimationUtils.loadAnimation(mContext, R.anim.flip_to_middle);
		mToMiddleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Order matters: the back face is made visible before its animation starts, and
				// the front is hidden only after that, so the row never shows neither face.
				mCurHolder.backLayout.setVisibility(View.VISIBLE);
				mCurHolder.backLayout.startAnimation(mFromMiddleAnim);
				mCurHolder.frontLayout.setVisibility(View.INVISIBLE);
			}
		});

		mFromMiddleAnim = AnimationUtils.loadAnimation(mContext, R.anim.flip_from_middle);
		mFromMiddleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The flip is recorded only after the second half finishes, using the noti of the
				// item at mCurPos, so getView keeps showing the back face when the row is rebound.
				mLongPressedNotis.add(getItem(mCurPos).getNewsInfo().noti);
			}
		});
	}

	/**
	 * mMultiSelectPos is cleared here, since checked positions would otherwise index into the new list.
	 */
	public void changeItems(List<NewsItem> items) {
		this.items = items;
		// Without this, a checked position such as 3 would silently refer to whatever item sits at
		// index 3 of the new list.
		mMultiSelectPos.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public NewsItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot be used to tell items apart.
		return 0;
	}

	public void clearCheck() {
		// Only flipped rows are reset here; multi-select checks stay until setMultiSelect(false)
		// or changeItems.
		this.mLongPressedNotis.clear();
		notifyDataSetChanged();
	}

	/**
	 * Maps each checked position to its noti id; the order follows HashSet iteration, not list
	 * order.
	 */
	public ArrayList<Long> getMultiSelectedItems() {
		ArrayList<Long> items = new ArrayList<Long>();
		for (Iterator<Integer> iter = mMultiSelectPos.iterator();iter.hasNext();) {
			items.add(getItem(iter.next()).getNewsInfo().noti);
		}

		return items;
	}

	public boolean isMultiSelect() {
		return isMultiSelect;
	}

	public void setMultiSelect(boolean isMultiSelect) {
		// Turning multi-select off discards the checks, while turning it on keeps any positions
		// already stored.
		if (!isMultiSelect) {
			mMultiSelectPos.clear();
		}
		this.isMultiSelect = isMultiSelect;
		notifyDataSetChanged();
	}

	/**
	 * The answer comes from mMultiSelectPos by position in multi-select mode, otherwise from
	 * mLongPressedNotis by the item's noti id.
	 */
	public boolean isChecked(int position) {
		if (isMultiSelect) {
			return mMultiSelectPos.contains(position);
		} else {
			return mLongPressedNotis.contains(getItem(position).getNewsInfo().noti);
		}
	}

	/**
	 * Neither this nor setUnChekced calls notifyDataSetChanged, so the caller must refresh the
	 * list to update the check icons.
	 */
	public void setChecked(int position) {
		mMultiSelectPos.add(position);
	}

	public int checkedCount() {
		return mMultiSelectPos.size();
	}

	public void setUnChekced(int position) {
		mMultiSelectPos.remove(position);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.mClickListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Standard view recycling: a new row is inflated once and its ViewHolder stored as the
		// tag, later rebinds reuse both.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.news_list_cell, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NewsItem newsItem = items.get(position);
		NewsInfo newsInfo = newsItem.getNewsInfo();
		// Unread rows get the R.color._EDEDED background and read rows plain white; this is reset
		// on every bind because recycled rows carry the previous colour.
		if (newsInfo.status != NewsInfo.READ) {
			holder.frontLayout.setBackgroundColor(Compat.getColor(mContext.getResources(), R.color._EDEDED));
		} else {
			holder.frontLayout.setBackgroundColor(Compat.getColor(mContext.getResources(), android.R.color.white));
		}
		// Handlers attached to the front layout can recover the holder and position from these
		// tags.
		holder.frontLayout.setTag(R.id.data, holder);
		holder.frontLayout.setTag(R.id.position, position);

		// 타이틀 세팅
		holder.title.setVisibility(View.VISIBLE);

		// Every type except watch and autojoin gets the sender's avatar here; watch sets the same
		// avatar inside its switch case and autojoin uses the launcher icon instead.
		if (!newsInfo.type.equals("watch")
			&& !newsInfo.type.equals("autojoin")) {
			// An empty profile image path loads an empty URL so the default colleague thumbnail is
			// shown; otherwise a 400-sized thumbnail URL is built.
			if (TextUtils.isEmpty(newsItem.getUserInfo().getProfileImage())) {
				holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
			} else {
				holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(newsItem.getUserInfo().getProfileImage(), 400), R.drawable.colleague_thumb_default);
			}
			holder.profileContainer.setTag(newsItem);
			holder.profileContainer.setOnClickListener(this);
		}

		// created holds seconds; multiplying by 1000L gives milliseconds for Date and keeps the
		// product in long arithmetic.
		holder.time.setText(Utility.makeTime(mContext, new Date(newsInfo.created*1000L)));

		// In multi-select mode the front face is forced visible with its check box, even for rows
		// recorded as flipped.
		if (isMultiSelect) {
			holder.frontLayout.setVisibility(View.VISIBLE);
			holder.checkContainer.setVisibility(View.VISIBLE);
			holder.backLayout.setVisibility(View.INVISIBLE);

			if (mMultiSelectPos.contains(position)) {
				holder.checkIcon.setImageResource(R.drawable.check_on);
			} else {
				holder.checkIcon.setImageResource(R.drawable.check_off);
			}
		} else {
			// Outside multi-select mode the stored flip decides which face shows, so a flipped row
			// stays flipped after scrolling.
			if (mLongPressedNotis.contains(newsInfo.noti)) {
				holder.frontLayout.setVisibility(View.INVISIBLE);
				holder.checkContainer.setVisibility(View.GONE);
				holder.backLayout.setVisibility(View.VISIBLE);
			} else {
				holder.frontLayout.setVisibility(View.VISIBLE);
				holder.checkContainer.setVisibility(View.GONE);
				holder.backLayout.setVisibility(View.INVISIBLE);
			}
		}

		// Delete clicks go straight to the external listener, carrying the position and holder as
		// tags.
		holder.delete.setTag(R.id.position, position);
		holder.delete.setTag(R.id.data, holder);
		holder.delete.setOnClickListener(mClickListener);
		// Mark-unread is offered only when mWatch is 1 and the notification is already read.
		if (mWatch == 1 && newsInfo.status == NewsInfo.READ) {
			holder.noread.setTag(R.id.position, position);
			holder.noread.setTag(R.id.data, holder);
			holder.noread.setOnClickListener(mClickListener);
			holder.noread.setVisibility(View.VISIBLE);
		} else {
			holder.noread.setVisibility(View.GONE);
		}
		holder.cancel.setTag(R.id.position, position);
		holder.cancel.setTag(R.id.data, holder);
		// Cancel is routed through this adapter's onClick so it can unflip the row after the
		// external listener runs.
		holder.cancel.setOnClickListener(this);

		// 팀업명 세팅
		switch (newsInfo.type) {
			//	새글
			case "feed":
				holder.groupname.setText(newsInfo.groupname);
				// When several users are folded into one notification, the named user plus a count
				// of the rest is shown; joincount 3 becomes "name" and 2.
				if (newsInfo.joincount > 1) {
					holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_new_feed), newsItem.getUserInfo().getName(), newsInfo.joincount-1, newsInfo.groupname));
				} else {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_new_feed), newsItem.getUserInfo().getName(), newsInfo.groupname));
				}
				if (newsInfo.push == 1) {
					// A push notification gets the push-alarm icon before its content:
					// Html.fromHtml calls the image getter for "icon", and the drawable's bounds
					// are set to its intrinsic size because a drawable without bounds draws
					// nothing; any other source yields null.
					Spanned spanned = Html.fromHtml("<img src=\"icon\"/> ", source -> {
						if(source.equals("icon")) {
							Drawable d = mContext.getResources().getDrawable(R.drawable.img_pushalarm);
							d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
							return d;
						} else {
							return null;
						}
					}, null);
					SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
					builder.append(newsInfo.content);
					holder.content.setText(builder);
				} else {
					holder.content.setText(newsInfo.content);
				}
				holder.content.setVisibility(View.VISIBLE);
				break;

			//	시작	/	팀업보기가 활성화 되었을 때
			case "watch":
				if (TextUtils.isEmpty(newsItem.getUserInfo().getProfileImage())) {
					holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
				} else {
					holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(newsItem.getUserInfo().getProfileImage(), 400), R.drawable.colleague_thumb_default);
				}
				holder.profileContainer.setTag(newsItem);
				holder.profileContainer.setOnClickListener(this);
				// The watch title has no user name when the watch concerns the current user.
				if (newsInfo.user == myIndex) {
					holder.title.setText(mContext.getString(R.string.news_start_watch_my_feed));
				} else {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_start_watch_other_feed), newsItem.getUserInfo().getName()));
				}
				holder.content.setText(newsInfo.content);
				holder.content.setVisibility(View.VISIBLE);
				holder.groupname.setText(newsInfo.groupname);
				break;

			//	글에 태그됨
			case "tagfeed":
				holder.groupname.setText(newsInfo.groupname);
				holder.title.setText(replaceSpannable(mContext.getString(R.string.news_tag_on_feed), newsItem.getUserInfo().getName(), newsInfo.groupname));
				holder.content.setText(newsInfo.content);
				holder.content.setVisibility(View.VISIBLE);
				break;

			//	새댓글	/	댓글인데 자식일 떄
			case "reply":
				holder.groupname.setText(newsInfo.groupname);
				// Reply titles are chosen in order: child reply under my reply, child reply whose
				// parent author is the unknown-user string, child reply under someone else,
				// top-level reply on my feed, top-level reply on another feed.
				if (newsInfo.isChildReply()) {
					// 댓글인데 자식이면서 내 댓글 아래 일때
					if (newsInfo.parentReplyUserIndex == myIndex) {
						if (newsInfo.joincount > 1) {
							holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_reply_on_my_reply), newsItem.getUserInfo().getName(), newsInfo.joincount-1));
						} else {
							holder.title.setText(replaceSpannable(mContext.getString(R.string.news_reply_on_my_reply), newsItem.getUserInfo().getName()));
						}
						//	댓글인데 자식이면서 내 댓글은 아닌 다른 댓글의 자식일 때
					} else if (newsItem.getParentReplyUserName().equals(mContext.getString(R.string.unknown_user))) {
						if (newsInfo.joincount > 1) {
							holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_reply_on_unknown_reply), newsItem.getUserInfo().getName(), newsInfo.joincount-1));
						} else {
							// replaceSpannableWithCount given only strings bolds them just as
							// replaceSpannable does.
							holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_reply_on_unknown_reply), newsItem.getUserInfo().getName()));
						}
					} else {
						if (newsInfo.joincount > 1) {
							holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_reply_on_other_reply), newsItem.getUserInfo().getName(), newsInfo.joincount-1, newsItem.getParentReplyUserName()));
						} else {
							holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_reply_on_other_reply), newsItem.getUserInfo().getName(), newsItem.getParentReplyUserName()));
						}
					}
					// 댓글이면서 자식은 아닌데 내글 아래 일때
				} else if (newsItem.getNewsInfo().feeduser == myIndex) {
					if (newsInfo.joincount > 1) {
						holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_reply_on_my_feed), newsItem.getUserInfo().getName(), newsInfo.joincount-1));
					} else {
						holder.title.setText(replaceSpannable(mContext.getString(R.string.news_reply_on_my_feed), newsItem.getUserInfo().getName()));
					}
					//	댓글이면서 자식도 아닌데 내 글이 아닌 다른 게시물일 때
				} else {
					if (newsInfo.joincount > 1) {
						holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_reply_on_other_feed), newsItem.getUserInfo().getName(), newsInfo.joincount-1, newsItem.getFeedUserName()));
					} else {
						holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_reply_on_other_feed), newsItem.getUserInfo().getName(), newsItem.getFeedUserName()));
					}
				}
				holder.content.setText(newsInfo.content);
				holder.content.setVisibility(View.VISIBLE);
				break;

			//	댓글에 태그됨
			case "tagreply":
				holder.groupname.setText(newsInfo.groupname);
				if (newsInfo.joincount > 1) {
					holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_reply_with_tag), newsItem.getUserInfo().getName(), newsInfo.joincount-1, newsInfo.groupname));
				} else {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_reply_with_tag), newsItem.getUserInfo().getName(), newsInfo.groupname));
				}
				holder.content.setText(newsInfo.content);
				holder.content.setVisibility(View.VISIBLE);
				break;

			//	나의 글 관심해요
			case "like" :
				holder.groupname.setText(newsInfo.groupname);
				if (newsInfo.joincount > 1) {
					holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_like_my_feed), newsItem.getUserInfo().getName(), newsInfo.joincount-1));
				} else {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_like_my_feed), newsItem.getUserInfo().getName()));
				}
				holder.content.setVisibility(View.GONE);
				break;

			//	게시판에 초대됨		/	무리하게 초대했음
			case "autojoin":
				holder.groupname.setText(newsInfo.groupname);
				holder.content.setVisibility(View.GONE);
				holder.title.setText(replaceSpannable(mContext.getString(R.string.news_auto_invite_user), newsInfo.groupname));
				holder.profile.setImageUrl("", R.drawable.launcher_icon);
				break;

			//	보드에 초대됨
			case "join" :
				holder.groupname.setText(newsInfo.groupname);
				holder.content.setVisibility(View.GONE);
				holder.title.setText(replaceSpannable(mContext.getString(R.string.news_invite_user), newsItem.getUserInfo().getName(), newsInfo.groupname));
				break;

			//	그룹에서 퇴장
			case "exit" :
				holder.groupname.setText(newsInfo.groupname);
				holder.content.setVisibility(View.GONE);
				holder.title.setText(replaceSpannable(mContext.getString(R.string.news_was_expeled_from_board), newsItem.getUserInfo().getName(), newsInfo.groupname));
				break;

			//	팀업관리자로 임명/해임
			case "admin" :
				holder.groupname.setText(newsInfo.groupname);
				holder.content.setVisibility(View.GONE);
				// For admin notifications the content "exit" means removal from the admin role;
				// any other content means a nomination.
				if (newsInfo.content.equals("exit")) {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_removed_you_from_board_admin), newsItem.getUserInfo().getName(), newsInfo.groupname));
				} else {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_nominate_you_for_board_admin), newsItem.getUserInfo().getName(), newsInfo.groupname));
				}
				break;

			//	팀업명 수정
			case "rename" :
				holder.groupname.setText(newsInfo.groupname);
				holder.content.setVisibility(View.GONE);
				// The notification content is passed as the second substituted value, between the
				// user name and the group name.
				holder.title.setText(replaceSpannable(mContext.getString(R.string.news_rename_board), newsItem.getUserInfo().getName(), newsInfo.content, newsInfo.groupname));
				break;

			//	내 코멘트 좋아요
			case "likereply" :
				holder.groupname.setText(newsInfo.groupname);
				if (newsInfo.joincount > 1) {
					holder.title.setText(replaceSpannableWithCount(mContext.getString(R.string.news_many_like_my_reply), newsItem.getUserInfo().getName(), newsInfo.joincount-1));
				} else {
					holder.title.setText(replaceSpannable(mContext.getString(R.string.news_like_my_reply), newsItem.getUserInfo().getName()));
				}
				holder.content.setVisibility(View.GONE);
				break;
		}

		return convertView;
	}

	/**
	 * Each %n$s is located in the text as it stands after earlier substitutions, then replaced,
	 * and the recorded offsets are bolded afterwards. With "%1$s posted in %2$s" and "Ann", "Dev":
	 * start 0, text "Ann posted in %2$s", start 14, text "Ann posted in Dev", bold 0–3 and 14–17.
	 * The offsets are right only if each placeholder exists and they appear in numeric order; a
	 * missing one gives index -1 and setSpan throws.
	 */
	private SpannableString replaceSpannable(String sourceText, String... replaceTexts) {
		int count = replaceTexts.length;
		int[] start = new int[count];
		for (int i = 0; i < count; i++) {
			start[i] = sourceText.indexOf("%"+(i+1)+"$s");
			// replace swaps every occurrence, but only the first occurrence's offset is recorded
			// and bolded.
			sourceText = sourceText.replace("%"+(i+1)+"$s", replaceTexts[i]);
		}
		SpannableString ss = new SpannableString(sourceText);
		for (int i = 0; i < count; i++) {
			ss.setSpan(new StyleSpan(Typeface.BOLD), start[i], start[i] + replaceTexts[i].length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return ss;
	}

	/**
	 * Like replaceSpannable, but a String argument fills %n$s and any other argument is cast to
	 * Integer and fills %n$d; a non-String, non-Integer argument throws ClassCastException. Count
	 * positions are remembered in intSet for their wider Korean span.
	 */
	private SpannableString replaceSpannableWithCount(String sourceText, Object... replaceTexts) {
		int count = replaceTexts.length;
		int[] start = new int[count];
		String replace;

		Set<Integer> intSet = new HashSet<Integer>();
		for (int i = 0; i < count; i++) {
			if (replaceTexts[i] instanceof String) {
				replace = (String)replaceTexts[i];
				start[i] = sourceText.indexOf("%"+(i+1)+"$s");
				sourceText = sourceText.replace("%"+(i+1)+"$s", replace);
			} else {
				replace = String.valueOf((Integer)replaceTexts[i]);
				start[i] = sourceText.indexOf("%"+(i+1)+"$d");
				sourceText = sourceText.replace("%"+(i+1)+"$d", replace);
				intSet.add(i);
			}
		}

		SpannableString ss = new SpannableString(sourceText);
		for (int i = 0; i < count; i++) {
			// String.valueOf gives the same text that was inserted, so the span length matches
			// what was substituted.
			replace = String.valueOf(replaceTexts[i]);
			if (intSet.contains(i)) {
				if (mLocale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
					// 한국어로 되어 있는 경우 앞에 붙는 '님' 이부분도 같이 처리해줘야하기 때문에
					ss.setSpan(new StyleSpan(Typeface.BOLD), start[i] -2, start[i] + replace.length()+1,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					ss.setSpan(new StyleSpan(Typeface.BOLD), start[i], start[i] + replace.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			} else {
				ss.setSpan(new StyleSpan(Typeface.BOLD), start[i], start[i] + replace.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return ss;
	}

	/**
	 * Caches the views of one inflated cell so findViewById runs once per row: front-face views,
	 * the check box, and the back-face buttons.
	 */
	public class ViewHolder {
		LinearLayout frontLayout;
		LinearLayout profileContainer;
		JRCircleImageView profile;
		TextView title;
		TextView content;
		TextView groupname;
		TextView time;

		TextView delete;
		TextView noread;
		TextView cancel;

		LinearLayout checkContainer;
		ImageView checkIcon;
		RelativeLayout backLayout;

		public ViewHolder(View convertView) {
			frontLayout = (LinearLayout) convertView.findViewById(R.id.news_cell_front_layout);
			profileContainer = (LinearLayout) convertView.findViewById(R.id.news_cell_profile_container);
			profile = (JRCircleImageView) convertView.findViewById(R.id.news_cell_profile);
			title = (TextView) convertView.findViewById(R.id.news_cell_title);
			content = (TextView) convertView.findViewById(R.id.news_cell_content);
			groupname = (TextView) convertView.findViewById(R.id.news_cell_groupname);
			time = (TextView) convertView.findViewById(R.id.news_cell_time);

			checkContainer = (LinearLayout) convertView.findViewById(R.id.news_cell_check_container);
			checkIcon = (ImageView) convertView.findViewById(R.id.news_cell_checkicon);

			backLayout = (RelativeLayout) convertView.findViewById(R.id.news_cell_back_layout);
			delete = (TextView) convertView.findViewById(R.id.news_cell_back_delete);
			noread = (TextView) convertView.findViewById(R.id.news_cell_back_noread);
			cancel = (TextView) convertView.findViewById(R.id.news_cell_back_cancel);
		}
	}

	@Override
	public void onClick(View view) {

		// Every click reaching this listener, including profile and cancel clicks, is passed to
		// the external listener first; the cancel case below then runs locally.
		if (mClickListener != null) {
			mClickListener.onClick(view);
		}

		switch (view.getId()) {
			case R.id.news_cell_back_cancel :
				// Both tags were set on the cancel button in getView, so they reflect the row's
				// latest binding.
				mCurHolder = (ViewHolder) view.getTag(R.id.data);
				mCurPos = (Integer) view.getTag(R.id.position);
				long noti = getItem(mCurPos).getNewsInfo().noti;

				// A flipped row normally holds its noti, so cancel removes it. A row that was not
				// yet recorded stays unrecorded.
				mLongPressedNotis.remove(noti);
				// The unflip is immediate, with no animation, unlike the two-step flip to the back
				// face.
				mCurHolder.frontLayout.setVisibility(View.VISIBLE);
				mCurHolder.backLayout.setVisibility(View.INVISIBLE);
				break;
		}
	}
}
