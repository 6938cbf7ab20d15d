/*
 * Binds chat messages from a search into ListView rows, with one layout per message kind.
 * getItemViewType first rewrites each ChatInfo's type in place, based on the sender and the vote
 * status. getView then inflates or reuses the matching layout through a ViewHolder stored as the
 * view tag, and fills it from the ChatItem. Text messages go through tag conversion, search
 * highlighting, emoticons and link detection, and bot buttons are appended to the message
 * container after its first two children. Every click the adapter registers on itself goes to the
 * one listener from setOnClickListener, which tells rows apart by the tags set here.
 */
package com.peltavex.teamup.ui.chat.preview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.chaturilauncher.ChatUriLauncherFactory;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.URLClickableSpanFactory;
import com.peltavex.teamup.custom.URLSpanFactory;
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ParentMessageItem;
import com.peltavex.teamup.data.model.extra.v1.BotButtonV1;
import com.peltavex.teamup.data.model.extra.v2.BotButtonV2;
import com.peltavex.teamup.data.model.vote.VoteOptionInfo;
import com.peltavex.teamup.data.model.vote.VoteOptionType;
import com.peltavex.teamup.data.model.vote.VoteStatusType;
import com.peltavex.teamup.domain.model.chat.ChatItem;
import com.peltavex.teamup.ui.chat.viewmodel.BotButtonMapper;
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel;
import com.peltavex.teamup.ui.chat.viewmodel.LinkBotButtonModel;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryView;
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel;
import com.peltavex.teamup.util.Emoticon;
import com.peltavex.teamup.util.Linkify;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.launcher.GlobalUriLauncher;
import com.peltavex.teamup.util.launcher.UriLauncher;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the BaseAdapter for the list and also as the click listener for profiles, thumbnails,
 * file blocks and more labels. It keeps no selection state and passes each of these clicks on
 * unchanged through onClick.
 */
public class ChatSearchPreviewAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = ChatSearchPreviewAdapter.class.getCanonicalName();
    /**
     * The list is stored by reference, not copied. Later changes the caller makes to it show up
     * here once notifyDataSetChanged runs, because getCount and getItem read it directly.
     */
    public ArrayList<ChatItem> mMessages;
    /**
     * A short time-of-day formatter in the default locale, shared by every row type that shows a
     * time.
     */
    DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);
    private Context mContext;
    /**
     * Invoked from a lambda when an expired or deleted normal file block is tapped. The field is
     * read at tap time, so it must be set before such a row can be tapped.
     */
    private View.OnClickListener unavailableFileInfoClickListener;
    /**
     * Receives every click this adapter registers on itself. While it is null, onClick drops the
     * click.
     */
    private View.OnClickListener mClickListener;
    /**
     * Fill colour painted into a thumbnail view before Glide finishes loading. It is read from
     * resources once, in the constructor.
     */
    private int mDefaultThumbBgColor;
    /**
     * Turns both v1 and v2 bot button data into ChatButtonModel. One instance serves every row.
     */
    private BotButtonMapper buttonMapper = new BotButtonMapper();
    private boolean drawMsgButtons;
    private String mSearchStr;
    /**
     * Index of the current user. A message whose user field equals it is switched to a self layout
     * in getItemViewType.
     */
    private final long myIndex;
    private long mTeamIndex;
    private long mRoomIndex;

    public ChatSearchPreviewAdapter(Context context, long myIndex, ArrayList<ChatItem> messages, String searchStr,
            long teamIndex, long roomIndex) {
        mContext = context;
        mMessages = messages;
        mSearchStr = searchStr;
        mTeamIndex = teamIndex;
        mRoomIndex = roomIndex;
        this.myIndex = myIndex;

        // Resources.getColor without a theme argument. The value is read once here and reused on
        // every thumbnail bind.
        mDefaultThumbBgColor = context.getResources().getColor(R.color._D5D5D5);
    }

    public void setOnClickListener(View.OnClickListener l) {
        mClickListener = l;
    }

    public void setUnavailableFileInfoClickListener(View.OnClickListener listener) {
        unavailableFileInfoClickListener = listener;
    }

    /**
     * Stores the flag, then asks the list to rebind every visible row.
     */
    void setDrawMsgButtons(boolean drawMsgButtons) {
        this.drawMsgButtons = drawMsgButtons;
        notifyDataSetChanged();
    }

    /**
     * Maps a message to a layout type and writes the result back into chat.type. A second call for
     * the same item therefore matches no case and returns the stored value. Type 1 becomes 7 for
     * own messages. With a vote attached, YES or END gives 10 for others and 11 for self, and NO
     * gives 12 or 13. Type 2 becomes 8 and type 5 becomes 9 for own messages. For example, an own
     * type 1 message with an ended vote goes 1, then 7, then 11.
     */
    @Override
    public int getItemViewType(int position) {
        ChatItem chatItem = getItem(position);
        ChatInfo chat = chatItem.getChatInfo();
        switch (chat.type) {
            case 1:
                if (chat.user == myIndex)
                    chat.type = 7;
                // Runs after the self test, so chat.type already records the sender: 1 means
                // another user and 7 means the current user.
                if (chat.vote != null) {
                    // VoteStatusType.valueOf throws IllegalArgumentException when the status
                    // string matches no constant name.
                    VoteStatusType status = VoteStatusType.valueOf(chat.vote.getStatus());
                    switch (status) {
                        case YES:
                        case END:
                            if (chat.type == 1)
                                chat.type = 10;
                            else
                                chat.type = 11;
                            break;
                        case NO:
                            if (chat.type == 1)
                                chat.type = 12;
                            else
                                chat.type = 13;
                            break;
                    }
                }
                break;
            case 2:
                if (chat.user == myIndex) {
                    chat.type = 8;
                }
                break;
            case 5:
                if (chat.user == myIndex) {
                    chat.type = 9;
                }
                break;
        }
        // The returned value must lie in 0..13, matching getViewTypeCount, for ListView's recycler
        // to accept it.
        return chat.type;
    }

    @Override
    public int getViewTypeCount() {
        // Fourteen slots cover type values 0 through 13, and 13 is the highest value
        // getItemViewType produces.
        return 14;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id shifts when messages are inserted or
        // removed before it.
        return position;
    }

    /**
     * Binds one row in two passes: the first switch finds or creates the ViewHolder for the type,
     * and the second fills it. A recycled view is reused only when its tag is that type's holder
     * class, because a view from another type has different children. For each listed type exactly
     * one holder local becomes non-null, and the more-menu check at the end relies on this.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder.Normal holder = null;
        ViewHolder.NormalSelf holderSelf = null;
        ViewHolder.File holderFile = null;
        ViewHolder.FileSelf holderFileSelf = null;
        ViewHolder.Invite holderInvite = null;
        ViewHolder.Exit holderExit = null;
        ViewHolder.Timeline holderTimeline = null;
        ViewHolder.Retrieve holderRetrieve = null;
        ViewHolder.RetrieveSelf holderRetrieveSelf = null;
        ViewHolder.NaviVoteMessage holderNaviVote = null;
        ViewHolder.NaviVote holderNaviVoteSelf = null;
        ViewHolder.DeletedVoteMessage holderDeletedVote = null;
        ViewHolder.DeletedVoteMessageSelf holderDeletedVoteSelf = null;

        // Also rewrites chat.type in place as a side effect. Both switches below use this local
        // value.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                // instanceof is false for a null tag, so a view without a holder is inflated again
                // as well.
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.Normal)) {
                    // Inflated against the parent so layout params apply, but not attached,
                    // because ListView attaches the returned view itself.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_message, parent, false);

                    holder = new ViewHolder.Normal(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder.Normal) convertView.getTag();
                }
                break;

            case 7:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.NormalSelf)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_message_self, parent, false);

                    holderSelf = new ViewHolder.NormalSelf(convertView);
                    convertView.setTag(holderSelf);
                } else {
                    holderSelf = (ViewHolder.NormalSelf) convertView.getTag();
                }
                break;

            case 2:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.File)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_file, parent, false);

                    holderFile = new ViewHolder.File(convertView);
                    convertView.setTag(holderFile);
                } else {
                    holderFile = (ViewHolder.File) convertView.getTag();
                }
                break;

            case 8:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.FileSelf)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_file_self, parent, false);

                    holderFileSelf = new ViewHolder.FileSelf(convertView);
                    convertView.setTag(holderFileSelf);
                } else {
                    holderFileSelf = (ViewHolder.FileSelf) convertView.getTag();
                }
                break;

            case 3:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.Invite)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_invite, parent, false);

                    holderInvite = new ViewHolder.Invite(convertView);
                    convertView.setTag(holderInvite);
                } else {
                    holderInvite = (ViewHolder.Invite) convertView.getTag();
                }
                break;

            case 4:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.Exit)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_exit, parent, false);

                    holderExit = new ViewHolder.Exit(convertView);
                    convertView.setTag(holderExit);
                } else {
                    holderExit = (ViewHolder.Exit) convertView.getTag();
                }
                break;

            case 6:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.Timeline)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_timeline, parent, false);

                    holderTimeline = new ViewHolder.Timeline(convertView);
                    convertView.setTag(holderTimeline);
                } else {
                    holderTimeline = (ViewHolder.Timeline) convertView.getTag();
                }
                break;

            case 5:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.Retrieve)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_retrieve_message, parent, false);

                    holderRetrieve = new ViewHolder.Retrieve(convertView);
                    convertView.setTag(holderRetrieve);
                } else {
                    holderRetrieve = (ViewHolder.Retrieve) convertView.getTag();
                }
                break;

            case 9:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.RetrieveSelf)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_retrieved_message_self, parent, false);
                    holderRetrieveSelf = new ViewHolder.RetrieveSelf(convertView);
                    convertView.setTag(holderRetrieveSelf);
                } else {
                    holderRetrieveSelf = (ViewHolder.RetrieveSelf) convertView.getTag();
                }
                break;
            case 10:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.NaviVoteMessage)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_navi_vote, parent, false);
                    holderNaviVote = new ViewHolder.NaviVoteMessage(convertView);
                    convertView.setTag(holderNaviVote);
                } else {
                    holderNaviVote = (ViewHolder.NaviVoteMessage) convertView.getTag();
                }
                break;
            case 11:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.NaviVote)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_navi_vote_self, parent, false);
                    holderNaviVoteSelf = new ViewHolder.NaviVote(convertView);
                    convertView.setTag(holderNaviVoteSelf);
                } else {
                    holderNaviVoteSelf = (ViewHolder.NaviVote) convertView.getTag();
                }
                break;
            case 12:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.DeletedVoteMessage)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_deleted_vote, parent, false);
                    holderDeletedVote = new ViewHolder.DeletedVoteMessage(convertView);
                    convertView.setTag(holderDeletedVote);
                } else {
                    holderDeletedVote = (ViewHolder.DeletedVoteMessage) convertView.getTag();
                }
                break;
            case 13:
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder.DeletedVoteMessageSelf)) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cell_deleted_vote_self, parent, false);
                    holderDeletedVoteSelf = new ViewHolder.DeletedVoteMessageSelf(convertView);
                    convertView.setTag(holderDeletedVoteSelf);
                } else {
                    holderDeletedVoteSelf = (ViewHolder.DeletedVoteMessageSelf) convertView.getTag();
                }
                break;
        }

        ChatItem chatItem = getItem(position);
        ChatInfo chat = chatItem.getChatInfo();

        switch (type) {
            case 1: {
                // The user index is stored under R.id.user. The outer listener can then tell
                // profile taps from taps on views tagged under R.id.chat or with a plain tag.
                holder.profile.setTag(R.id.user, chat.user);
                holder.profile.setOnClickListener(this);
                // Loads the profile thumbnail URL built for size 400, with the default colleague
                // image as the fallback.
                holder.profile.setImageUrl(
                        UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
                holder.username.setText(chatItem.getUserName());
                holder.content.setText(chat.content);

                // setText()를 호출하기 전에 content가 실제로 변경된 것인지 확인한다.
                final Spanned tagConverted = TagUtility.feedTagStringBuilder(chat.content, new HashSet<>(chat.tagfeedArray), mContext);
                // A null or empty search string skips highlighting and keeps the tag-converted
                // text.
                final Spanned searchHighlighted = TextUtils.isEmpty(mSearchStr) ? tagConverted :
                        Utility.getHighlightedString(mContext, tagConverted, mSearchStr);
                // Order matters. Tags are converted from the raw content using the tag feed set,
                // the search term is highlighted on that result, and emoticons are then applied to
                // the highlighted text.
                final Spannable msgText = Emoticon.getSmiledText(mContext, searchHighlighted);
                // When the styled text already equals what the view shows, the movement method and
                // link spans are left as they are.
                if (!holder.content.getText().equals(msgText)) {
                    holder.content.setText(msgText);
                    // Link spans only react to taps when the TextView has a movement method, so it
                    // is set before Linkify adds them.
                    holder.content.setMovementMethod(new TeamUPMovementMethod(null));
                    int mask = 14;
                    UriLauncher uriLauncher = ChatUriLauncherFactory.INSTANCE.getChatUriLauncher();
                    URLSpanFactory spanFactory = new URLClickableSpanFactory(uriLauncher);
                    // Links are wrapped by URLClickableSpanFactory around the chat URI launcher,
                    // so a tapped link opens through that launcher. The mask chooses which link
                    // kinds Linkify detects.
                    Linkify.addLinks(holder.content, mask, spanFactory);
                }

                // When equalLengths reports that content and chat.len disagree, the more label
                // shows. The container, tagged with the whole ChatInfo, then forwards taps to the
                // outer listener. Otherwise its click is cleared, so a recycled row does not keep
                // an old one.
                if (!Utility.equalLengths(chat.content, chat.len)) {
                    holder.contentContainer.setOnClickListener(this);
                    holder.contentContainer.setTag(chat);
                    holder.more.setVisibility(View.VISIBLE);
                } else {
                    holder.contentContainer.setOnClickListener(null);
                    holder.more.setVisibility(View.GONE);
                }

                // created is in seconds while Date takes milliseconds, so multiplying by 1000L
                // turns 1500 into 1500000 ms without int overflow.
                Date date = new Date(chat.created * 1000L);
                holder.time.setText(df.format(date).toString());
                // The read-count label is hidden in this row.
                holder.count.setVisibility(View.GONE);

                // A reply shows its parent's sender name, plus the parent's vote title if it has a
                // vote, or its content otherwise. Without a parent the block is hidden, so a
                // recycled row cannot show a stale parent.
                final ParentMessageItem parentMessageItem = chatItem.getParentMessageItem();
                if (parentMessageItem != null) {
                    holder.parentMsgUserName.setText(parentMessageItem.getUserName());
                    if(parentMessageItem.getMessage().getVote() != null) {
                        holder.parentMsgContent.setText(parentMessageItem.getMessage().getVote().getTitle());
                    }else {
                        holder.parentMsgContent.setText(parentMessageItem.getMessage().getContent());
                    }
                    holder.parentContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.parentContainer.setVisibility(View.GONE);
                }


                // NOTI: 챗봇 Button 출력
                makeBotButtons(holder.contentContainer, getBotButtons(chat), chat);

                break;
            }

            case 7: {
                // Own messages go through the same tag, highlight, emoticon and link steps as the
                // other user's text, but show no profile or name.
                holderSelf.content.setText(chat.content);

                // setText()를 호출하기 전에 content가 실제로 변경된 것인지 확인한다.
                final Spanned tagConverted = TagUtility.feedTagStringBuilder(chat.content, new HashSet<>(chat.tagfeedArray), mContext);
                final Spanned searchHighlighted = TextUtils.isEmpty(mSearchStr) ? tagConverted :
                        Utility.getHighlightedString(mContext, tagConverted, mSearchStr);
                final Spannable msgText = Emoticon.getSmiledText(mContext, searchHighlighted);
                if (!holderSelf.content.getText().equals(msgText)) {
                    holderSelf.content.setText(msgText);
                    holderSelf.content.setMovementMethod(new TeamUPMovementMethod(null));
                    int mask = 14;
                    UriLauncher uriLauncher = ChatUriLauncherFactory.INSTANCE.getChatUriLauncher();
                    URLSpanFactory spanFactory = new URLClickableSpanFactory(uriLauncher);
                    Linkify.addLinks(holderSelf.content, mask, spanFactory);
                }

                // The more label, time and count are updated only when chat.state is 4. For any
                // other state this branch leaves those views untouched.
                if (chat.state == 4) {
                    if (!Utility.equalLengths(chat.content, chat.len)) {
                        holderSelf.contentContainer.setOnClickListener(this);
                        holderSelf.contentContainer.setTag(chat);
                        holderSelf.more.setVisibility(View.VISIBLE);
                    } else {
                        holderSelf.contentContainer.setOnClickListener(null);
                        holderSelf.more.setVisibility(View.GONE);
                    }

                    Date now = new Date(chat.created * 1000L);
                    holderSelf.time.setText(df.format(now).toString());
                    holderSelf.count.setVisibility(View.GONE);
                }

                // NOTI: 챗봇 Button 출력
                makeBotButtons(holderSelf.contentContainer, getBotButtons(chat), chat);

                // Same parent-message rule as for other users: the vote title is preferred over
                // the content, and the block is hidden when there is no parent.
                final ParentMessageItem parentMessageItemSelf = chatItem.getParentMessageItem();
                if (parentMessageItemSelf != null) {
                    holderSelf.parentMsgUserName.setText(parentMessageItemSelf.getUserName());
                    if (parentMessageItemSelf.getMessage().getVote() != null) {
                        holderSelf.parentMsgContent.setText(parentMessageItemSelf.getMessage().getVote().getTitle());
                    }else {
                        holderSelf.parentMsgContent.setText(parentMessageItemSelf.getMessage().getContent());
                    }
                    holderSelf.parentContainer.setVisibility(View.VISIBLE);
                } else {
                    holderSelf.parentContainer.setVisibility(View.GONE);
                }
                break;
            }

            case 2:
                // Profile taps carry the user index under R.id.user, just as in text rows.
                holderFile.profile.setOnClickListener(this);
                holderFile.profile.setTag(R.id.user, chat.user);
                holderFile.profile.setImageUrl(
                        UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
                holderFile.username.setText(chatItem.getUserName());
                // Converts seconds to milliseconds before formatting the short time.
                String time = df.format(new Date(chat.created * 1000L)).toString();
                holderFile.time.setText(time);
                holderFile.count.setVisibility(View.GONE);

                // A row without a FileInfo gets only its profile, name and time bound.
                if (chat.file != null) {
                    final FileInfo file = chat.file;
                    // A String switch compares with equals, so only exactly image, video or normal
                    // match. Any other type binds neither file block.
                    switch (file.type) {
                        case "image":
                            holderFile.fileinfoContainer.setVisibility(View.GONE);
                            holderFile.imageContainer.setVisibility(View.VISIBLE);
                            holderFile.videoicon.setVisibility(View.GONE);
                            // Expired or deleted media get a fixed 100 dp square placeholder
                            // converted to pixels. The image stays clickable with the ChatInfo
                            // under R.id.chat, and the more menu is hidden.
                            if (file.isUnavailable()) {
                                holderFile.image.setImageResource(R.drawable.img_none);
                                ViewGroup.LayoutParams params = holderFile.image.getLayoutParams();
                                params.width = Utility.convertDip2Pixels(mContext, 100);
                                params.height = Utility.convertDip2Pixels(mContext, 100);
                                holderFile.image.setLayoutParams(params);
                                holderFile.image.setTag(R.id.chat, chat);
                                holderFile.image.setOnClickListener(this);
                                holderFile.more.setVisibility(View.GONE);
                            } else {
                                holderFile.image.setTag(R.id.chat, chat);
                                holderFile.image.setOnClickListener(this);
                                // The view takes the thumbnail's own width and height before
                                // loading, so the row is laid out at its final size and the
                                // placeholder colour fills it meanwhile.
                                holderFile.image.getLayoutParams().width = file.thumbnail.getWidth();
                                holderFile.image.getLayoutParams().height = file.thumbnail.getHeight();
                                holderFile.image.setImageColor(mDefaultThumbBgColor);

                                // Glide loads the thumbnail path for size 600, center-crops it
                                // into the sized view and fades it in with image_fadein.
                                Glide.with(mContext)
                                        .load(file.thumbnail.getPath(600))
                                        .centerCrop()
                                        .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                                        .into(holderFile.image);
                                holderFile.more.setVisibility(View.VISIBLE);
                                // The more view carries the FileInfo as its plain tag, while the
                                // image keys the ChatInfo under R.id.chat. The outer listener can
                                // tell them apart this way.
                                holderFile.more.setTag(file);
                                holderFile.more.setOnClickListener(this);
                            }

                            break;

                        // Works like the image case, except that the play icon is shown only for
                        // an available video.
                        case "video":
                            holderFile.fileinfoContainer.setVisibility(View.GONE);
                            holderFile.imageContainer.setVisibility(View.VISIBLE);
                            if (file.isUnavailable()) {
                                holderFile.videoicon.setVisibility(View.GONE);
                                holderFile.image.setImageResource(R.drawable.img_none);
                                ViewGroup.LayoutParams params = holderFile.image.getLayoutParams();
                                params.width = Utility.convertDip2Pixels(mContext, 100);
                                params.height = Utility.convertDip2Pixels(mContext, 100);
                                holderFile.image.setLayoutParams(params);
                                holderFile.image.setTag(R.id.chat, chat);
                                holderFile.image.setOnClickListener(this);
                                holderFile.more.setVisibility(View.GONE);
                            } else {
                                holderFile.videoicon.setVisibility(View.VISIBLE);
                                holderFile.image.setTag(R.id.chat, chat);
                                holderFile.image.setOnClickListener(this);
                                holderFile.image.getLayoutParams().width = file.thumbnail.getWidth();
                                holderFile.image.getLayoutParams().height = file.thumbnail.getHeight();
                                holderFile.image.setImageColor(mDefaultThumbBgColor);

                                Glide.with(mContext)
                                        .load(file.thumbnail.getPath(600))
                                        .centerCrop()
                                        .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                                        .into(holderFile.image);
                                holderFile.more.setVisibility(View.VISIBLE);
                                holderFile.more.setTag(file);
                                holderFile.more.setOnClickListener(this);
                            }
                            break;

                        case "normal":
                            // Non-media files hide the image block and show a name and size block,
                            // tagged with the ChatInfo under R.id.chat.
                            holderFile.imageContainer.setVisibility(View.GONE);
                            holderFile.fileinfoContainer.setVisibility(View.VISIBLE);
                            holderFile.fileinfoContainer.setTag(R.id.chat, chat);
                            holderFile.fileinfoContainer.setOnClickListener(this);

                            holderFile.filename.setText(file.name);

                            // The size text is makeFileSize's output placed into the
                            // chat_file_size format string.
                            String filesize = String.format(mContext.getString(R.string.chat_file_size), Utility.makeFileSize(file.size));
                            holderFile.filesize.setText(filesize);

                            if (file.isUnavailable()) {
                                holderFile.deleted.setVisibility(View.VISIBLE);
                                // isDeleted selects the deleted-file label. Any other unavailable
                                // file gets the expired label.
                                holderFile.deletedTextView.setText(file.isDeleted() ? R.string.chat_cell_deleted_file : R.string.expired_file);
                                holderFile.more.setVisibility(View.GONE);

                                holderFile.fileicon.setImageResource(R.drawable.chat_file_error);
                                // Replaces the onClick listener set a few lines above. Taps on an
                                // unavailable file therefore go to
                                // unavailableFileInfoClickListener instead of the outer listener.
                                holderFile.fileinfoContainer.setOnClickListener(v -> unavailableFileInfoClickListener.onClick(v));

                            } else {
                                holderFile.deleted.setVisibility(View.GONE);
                                holderFile.more.setVisibility(View.VISIBLE);

                                // Available files show the normal file icon, and the more view
                                // carries the FileInfo for the outer listener.
                                holderFile.fileicon.setImageResource(R.drawable.chat_file);
                                holderFile.more.setTag(file);
                                holderFile.more.setOnClickListener(this);
                            }
                            break;
                    }
                }
                break;

            case 8:
                // Own file rows bind the time and the file block only when chat.state is 4. Other
                // states leave this recycled view untouched.
                if (chat.state == 4) {

                    // The time container is made visible only inside this branch.
                    holderFileSelf.timeContainer.setVisibility(View.VISIBLE);
                    holderFileSelf.time.setText(df.format(new Date(chat.created * 1000L)).toString());
                    holderFileSelf.count.setVisibility(View.GONE);

                    if (chat.file != null) {
                        final FileInfo file = chat.file;
                        switch (file.type) {
                            case "image":
                                holderFileSelf.fileinfoContainer.setVisibility(View.GONE);
                                holderFileSelf.imageContainer.setVisibility(View.VISIBLE);
                                holderFileSelf.videoicon.setVisibility(View.GONE);
                                if (file.isUnavailable()) {
                                    holderFileSelf.image.setImageResource(R.drawable.img_none);
                                    ViewGroup.LayoutParams params = holderFileSelf.image.getLayoutParams();
                                    params.width = Utility.convertDip2Pixels(mContext, 100);
                                    params.height = Utility.convertDip2Pixels(mContext, 100);
                                    holderFileSelf.image.setLayoutParams(params);
                                    holderFileSelf.image.setTag(R.id.chat, chat);
                                    holderFileSelf.image.setOnClickListener(this);
                                    holderFileSelf.more.setVisibility(View.GONE);
                                } else {
                                    holderFileSelf.image.setTag(R.id.chat, chat);
                                    holderFileSelf.image.setOnClickListener(this);
                                    holderFileSelf.image.getLayoutParams().width = file.thumbnail.getWidth();
                                    holderFileSelf.image.getLayoutParams().height = file.thumbnail.getHeight();
                                    holderFileSelf.image.setImageColor(mDefaultThumbBgColor);
                                    holderFileSelf.more.setVisibility(View.VISIBLE);
                                    holderFileSelf.more.setTag(file);
                                    holderFileSelf.more.setOnClickListener(this);


                                    // Unlike the other user's rows, own thumbnails load with
                                    // override to the thumbnail size instead of centerCrop.
                                    Glide.with(mContext)
                                            .load(file.thumbnail.getPath(600))
                                            .override(file.thumbnail.getWidth(), file.thumbnail.getHeight())
                                            .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                                            .into(holderFileSelf.image);
                                }
                                break;

                            case "video":
                                holderFileSelf.fileinfoContainer.setVisibility(View.GONE);
                                holderFileSelf.imageContainer.setVisibility(View.VISIBLE);
                                if (file.isUnavailable()) {
                                    holderFileSelf.videoicon.setVisibility(View.GONE);
                                    holderFileSelf.image.setImageResource(R.drawable.img_none);
                                    ViewGroup.LayoutParams params = holderFileSelf.image.getLayoutParams();
                                    params.width = Utility.convertDip2Pixels(mContext, 100);
                                    params.height = Utility.convertDip2Pixels(mContext, 100);
                                    holderFileSelf.image.setLayoutParams(params);
                                    holderFileSelf.image.setTag(R.id.chat, chat);
                                    holderFileSelf.image.setOnClickListener(this);
                                    holderFileSelf.more.setVisibility(View.GONE);
                                } else {
                                    // The play icon shows only for an available own video, and the
                                    // unavailable branch above hides it.
                                    holderFileSelf.videoicon.setVisibility(View.VISIBLE);
                                    holderFileSelf.image.setTag(R.id.chat, chat);
                                    holderFileSelf.image.setOnClickListener(this);
                                    holderFileSelf.image.getLayoutParams().width = file.thumbnail.getWidth();
                                    holderFileSelf.image.getLayoutParams().height = file.thumbnail.getHeight();

                                    holderFileSelf.image.setImageColor(mDefaultThumbBgColor);

                                    holderFileSelf.more.setVisibility(View.VISIBLE);
                                    holderFileSelf.more.setTag(file);
                                    holderFileSelf.more.setOnClickListener(this);

                                    // Uses the same override-sized load as own images, so own
                                    // media are decoded at thumbnail size.
                                    Glide.with(mContext)
                                            .load(file.thumbnail.getPath(600))
                                            .override(file.thumbnail.getWidth(), file.thumbnail.getHeight())
                                            .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                                            .into(holderFileSelf.image);
                                }
                                break;

                            case "normal":
                                holderFileSelf.imageContainer.setVisibility(View.GONE);
                                holderFileSelf.fileinfoContainer.setVisibility(View.VISIBLE);
                                holderFileSelf.fileinfoContainer.setTag(R.id.chat, chat);
                                holderFileSelf.fileinfoContainer.setOnClickListener(this);

                                holderFileSelf.filename.setText(file.name);

                                String filesize = String.format(mContext.getString(R.string.chat_file_size), Utility.makeFileSize(file.size));
                                holderFileSelf.filesize.setText(filesize);

                                if (file.isUnavailable()) {
                                    holderFileSelf.deleted.setVisibility(View.VISIBLE);
                                    holderFileSelf.deletedTextView.setText(file.isDeleted() ? R.string.chat_cell_deleted_file : R.string.expired_file);
                                    holderFileSelf.more.setVisibility(View.GONE);

                                    holderFileSelf.fileicon.setImageResource(R.drawable.chat_file_error);
                                    // As in the other user's rows, this lambda replaces the
                                    // onClick listener set at the top of the normal-file case.
                                    holderFileSelf.fileinfoContainer.setOnClickListener(v -> unavailableFileInfoClickListener.onClick(v));

                                } else {
                                    holderFileSelf.deleted.setVisibility(View.GONE);
                                    holderFileSelf.more.setVisibility(View.VISIBLE);

                                    holderFileSelf.fileicon.setImageResource(R.drawable.chat_file);
                                    holderFileSelf.more.setTag(file);
                                    holderFileSelf.more.setOnClickListener(this);
                                }
                                break;
                        }
                    }
                }

                break;

            case 3:
                // Fills the invite string with the inviter's name and the comma-joined invitee
                // names.
                holderInvite.content.setText(getInviteString(chatItem.getUserName(), chat.usernames));
                break;

            case 4:
                // chat_message_exit_user is formatted with the leaving user's name.
                holderExit.content.setText(String.format(mContext.getString(R.string.chat_message_exit_user), chatItem.getUserName()));
                break;

            case 6:
                // Timeline rows show raw content, with no tag conversion, highlighting or links.
                holderTimeline.content.setText(chat.content);
                break;

            case 5:
                // A retrieved message from another user shows its profile, name and time, but no
                // content.
                holderRetrieve.profile.setTag(R.id.user, chat.user);
                holderRetrieve.profile.setOnClickListener(this);
                holderRetrieve.profile.setImageUrl(
                        UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
                holderRetrieve.userName.setText(chatItem.getUserName());
                final Date dateRetrieve = new Date(chat.created * 1000L);
                holderRetrieve.time.setText(df.format(dateRetrieve).toString());
                break;

            case 9:
                // An own retrieved message shows only its time.
                final Date dateRetrieveSelf = new Date(chat.created * 1000L);
                holderRetrieveSelf.time.setText(df.format(dateRetrieveSelf).toString());
                break;
            case 10:
                final Date dateNaviVote = new Date(chat.created * 1000L);
                holderNaviVote.time.setText(df.format(dateNaviVote));
                holderNaviVote.userName.setText(chatItem.getUserName());
                holderNaviVote.profile.setTag(R.id.user, chat.user);
                holderNaviVote.profile.setOnClickListener(this);
                holderNaviVote.profile.setImageUrl(
                        UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
                holderNaviVote.count.setVisibility(View.GONE);
                // The summary model takes the title, end time, the option types whose status is
                // YES, and whether the vote has ended. chat.vote is non-null here because type 10
                // is only assigned when a vote exists.
                holderNaviVote.voteSummaryView.bindVoteSummaryViewModel(new VoteSummaryViewModel(chat.vote.getTitle(),
                        chat.vote.getEndTime(), getUsedVoteOptionTypes(chat.vote.getVoteOptionInfoList()),
                        chat.vote.isEnd()));
                // The lambda captures chat and reads the vote sequence at tap time to start
                // VoteDetailActivity.
                holderNaviVote.container.setOnClickListener(v -> mContext.startActivity(
                        VoteDetailActivity.Companion.newIntent(mContext, chat.vote.getVoteSeq())));
                break;
            case 11:
                final Date dateNaviVoteSelf = new Date(chat.created * 1000L);
                holderNaviVoteSelf.time.setText(df.format(dateNaviVoteSelf));
                holderNaviVoteSelf.count.setVisibility(View.GONE);
                // Own vote rows bind the same summary model but no profile or name.
                holderNaviVoteSelf.voteSummaryView.bindVoteSummaryViewModel(new VoteSummaryViewModel(chat.vote.getTitle(),
                        chat.vote.getEndTime(), getUsedVoteOptionTypes(chat.vote.getVoteOptionInfoList()),
                        chat.vote.isEnd()));
                holderNaviVoteSelf.container.setOnClickListener(v -> mContext.startActivity(
                        VoteDetailActivity.Companion.newIntent(mContext, chat.vote.getVoteSeq())));
                break;
            case 12:
                final Date dateDeletedVote = new Date(chat.created * 1000L);
                holderDeletedVote.time.setText(df.format(dateDeletedVote));
                holderDeletedVote.userName.setText(chatItem.getUserName());
                holderDeletedVote.profile.setTag(R.id.user, chat.user);
                holderDeletedVote.profile.setOnClickListener(this);
                holderDeletedVote.profile.setImageUrl(
                        UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
                holderDeletedVote.count.setVisibility(View.GONE);

                // The context comes from the row view, and vote_summary is formatted with the vote
                // title.
                String deletedVoteTitle = convertView.getContext().getString(R.string.vote_summary, chat.vote.getTitle());
                holderDeletedVote.voteTitle.setText(deletedVoteTitle);
                break;
            case 13:
                final Date DateDeletedVoteSelf = new Date(chat.created * 1000L);
                holderDeletedVoteSelf.time.setText(df.format(DateDeletedVoteSelf));
                holderDeletedVoteSelf.count.setVisibility(View.GONE);

                String deletedVoteSelfTitle = convertView.getContext().getString(R.string.vote_summary, chat.vote.getTitle());
                holderDeletedVoteSelf.voteTitle.setText(deletedVoteSelfTitle);
                break;
        }

        // When the build disables the file more menu, the bound holder's more view is hidden after
        // binding, overriding any VISIBLE set above. Only one holder is non-null, so the else-if
        // chain reaches it. The vote, invite, exit, timeline and retrieve types have no more view.
        if (BuildConfigUtil.isDisableFileMoreMenu()){
            if(holder !=null) {
                holder.more.setVisibility(View.GONE);
            }else if(holderSelf !=null) {
                holderSelf.more.setVisibility(View.GONE);
            } else if (holderFile !=null) {
                holderFile.more.setVisibility(View.GONE);
            } else if (holderFileSelf !=null) {
                holderFileSelf.more.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Keeps, in list order, the option types whose status is exactly YES. For example, options
     * with statuses YES, NO, YES give two types. An empty list gives an empty result. Each status
     * must be non-null for equals, and valueOf throws for an option type that names no constant.
     */
    private List<VoteOptionType> getUsedVoteOptionTypes(List<VoteOptionInfo> optionInfoList) {
        ArrayList<VoteOptionType> usedOptionList = new ArrayList<>();
        for (VoteOptionInfo option : optionInfoList) {
            if (option.getStatus().equals("YES")) {
                usedOptionList.add(VoteOptionType.valueOf(option.getOptionType()));
            }
        }
        return usedOptionList;
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onClick(v);
        }
    }

    /**
     * Joins invitee names with a comma and a space, so [B, C, D] becomes B, C, D, then places the
     * inviter and that text into chat_message_invite_user. An empty list leaves the name part
     * empty.
     */
    private String getInviteString(String fromUser, List<String> toUser) {
        String inviteMessage = "";
        for (int i = 0; i < toUser.size(); ++i) {
            if (i == 0) {
                inviteMessage += toUser.get(0);
            } else {
                inviteMessage += (", " + toUser.get(i));
            }
        }

        return String.format(mContext.getString(R.string.chat_message_invite_user), fromUser, inviteMessage);
    }

    /**
     * v2 buttons are used when their list exists. v1 is read only when v2 or its list is missing.
     * Returns null, not an empty list, when there are no extras or no list, and makeBotButtons
     * treats that as removing all buttons. Each result list is presized to the source count.
     */
    private List<ChatButtonModel> getBotButtons(ChatInfo chat) {
        List<ChatButtonModel> buttons = null;

        if (chat.extras != null) {
            if ((chat.extras.v2 != null) && (chat.extras.v2.messageButtons != null)) {
                buttons = new ArrayList<>(chat.extras.v2.messageButtons.size());
                for (BotButtonV2 buttonV2 : chat.extras.v2.messageButtons) {
                    buttons.add(buttonMapper.transform(buttonV2, false));
                }
            } else if ((chat.extras.v1 != null) && (chat.extras.v1.msgButtons != null)) {
                buttons = new ArrayList<>(chat.extras.v1.msgButtons.size());
                for (BotButtonV1 buttonV1 : chat.extras.v1.msgButtons) {
                    buttons.add(buttonMapper.transform(buttonV1));
                }
            }
        }

        return buttons;
    }

    /**
     * Adds or reuses one button layout per model in the container, after its two leading children,
     * then removes leftover layouts. Rebinding a recycled row thus yields exactly buttons.size()
     * button views.
     */
    private void makeBotButtons(ViewGroup container, List<ChatButtonModel> buttons, ChatInfo chat) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        if (buttons != null) {
            for (int i = 0; i < buttons.size(); i++) {
                final ChatButtonModel button = buttons.get(i);

                // 생성된 LinearLayout을 그대로 재사용하도록 한다.
                final LinearLayout layout;
                // Child i+2 is reused when it exists. For example, with three children the first
                // button (i = 0) reuses child 2, and the second is inflated and appended. Every
                // child past index 1 must be a LinearLayout for the cast to succeed.
                if (i + 2 < container.getChildCount()) {
                    layout = (LinearLayout) container.getChildAt(i + 2);
                } else {
                    layout = (LinearLayout) inflater.inflate(R.layout.chat_message_button, container, false);
                    container.addView(layout);
                }

                // 버튼 text가 메시지보다 길경우 wrap_contents
                // 메시지가 버튼이 길경우 match_parent;
                final int buttonWidth = chat.content.length() > (button.getButtonText() == null ? 0 : button.getButtonText().length()) ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
                // Creating new params on each bind also resets the margins set below, since
                // LinearLayout.LayoutParams is a MarginLayoutParams. For example, content of 30
                // characters with button text of 8 gives MATCH_PARENT. Null text counts as length
                // 0, and chat.content must be non-null.
                final LinearLayout.LayoutParams linkLayout = new LinearLayout.LayoutParams(buttonWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(linkLayout);

                final ImageView link = (ImageView) layout.findViewById(R.id.img_link);
                final TextView text = (TextView) layout.findViewById(R.id.chat_cell_message_button_text);

                String buttonText = button.getButtonText();

                // Text longer than 100 characters is cut to its first 100 plus three dots, 103 in
                // all. Null text passes through to setText unchanged.
                if (buttonText != null) {
                    if (buttonText.length() > 100) {
                        buttonText = buttonText.substring(0, 100) + "...";
                    }
                }
                text.setText(buttonText);

                // Link buttons show the link icon, are enabled, have no background or margins, use
                // black text, and are vertically centered.
                if (button instanceof LinkBotButtonModel) {
                    link.setVisibility(View.VISIBLE);
                    layout.setEnabled(true);
                    layout.setBackgroundResource(0);
                    ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).setMargins(0, 0, 0, 0);
                    text.setTextColor(Color.BLACK);

                    // Parses the button's URL when tapped and opens it through the global URI
                    // launcher with the adapter's context.
                    layout.setOnClickListener(v -> GlobalUriLauncher.INSTANCE.launchUri(mContext, Uri.parse(((LinkBotButtonModel)button).getUrl())));
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    // Other buttons appear as disabled labels: icon hidden, 10 px margins on each
                    // side (setMargins takes pixels), grey text, no click, centered.
                    link.setVisibility(View.GONE);
                    layout.setEnabled(false);
                    ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).setMargins(10, 10, 10, 10);
                    text.setTextColor(mContext.getResources().getColor(R.color._9F9F9F));

                    layout.setOnClickListener(null);
                    layout.setGravity(Gravity.CENTER);
                }

            }

            // NOTICE: View를 썼다가 안쓰게 되었을경우 제거 (앞의 2개 child는 버튼이 아님)
            while (container.getChildCount() > buttons.size() + 2) {
                // Removes from the end until only the two leading children and one layout per
                // button remain. For example, 6 children with 2 buttons loses the last 2.
                final int lastIndex = container.getChildCount() - 1;
                container.removeViewAt(lastIndex);
            }
        } else {
            // With no buttons, every appended layout is removed, leaving only the two leading
            // children.
            while (container.getChildCount() > 2) {
                final int lastIndex = container.getChildCount() - 1;
                container.removeViewAt(lastIndex);
            }
        }
    }

    /**
     * One holder per layout. Each caches its findViewById results once at inflate time and is
     * stored as the root view's tag, so recycled rows skip the lookups.
     */
    public static class ViewHolder {
        /**
         * Holder for chat_cell_message. contentContainer is also where makeBotButtons appends
         * button layouts, after its first two children.
         */
        public static class Normal {
            JRCircleImageView profile;
            TextView username;
            ViewGroup contentContainer;
            TextView content;
            TextView more;
            TextView time;
            TextView count;
            LinearLayout parentContainer;
            TextView parentMsgContent;
            TextView parentMsgUserName;

            public Normal(View v) {
                this.profile = (JRCircleImageView) v.findViewById(R.id.chat_cell_message_profile);
                this.username = (TextView) v.findViewById(R.id.chat_cell_message_username);
                this.contentContainer = (ViewGroup) v.findViewById(R.id.chat_cell_message_content_container);
                this.content = (TextView) v.findViewById(R.id.chat_cell_message_content);
                this.more = (TextView) v.findViewById(R.id.chat_cell_message_more);
                this.time = (TextView) v.findViewById(R.id.chat_cell_message_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_message_count);
                this.parentContainer = (LinearLayout) v.findViewById(R.id.chat_cell_parent_message_container);
                this.parentMsgContent = (TextView) v.findViewById(R.id.chat_cell_parent_message_content);
                this.parentMsgUserName = (TextView) v.findViewById(R.id.chat_cell_parent_message_username);
            }
        }

        /**
         * The self layout has no profile or name. Its contentContainer is a LinearLayout that is
         * also passed to makeBotButtons.
         */
        public static class NormalSelf {
            LinearLayout contentContainer;
            TextView content;
            TextView more;
            TextView time;
            TextView count;
            LinearLayout parentContainer;
            TextView parentMsgContent;
            TextView parentMsgUserName;

            public NormalSelf(View v) {
                this.contentContainer = (LinearLayout) v.findViewById(R.id.chat_cell_message_self_content_container);
                this.content = (TextView) v.findViewById(R.id.chat_cell_message_self_content);
                this.more = (TextView) v.findViewById(R.id.chat_cell_message_self_more);
                this.time = (TextView) v.findViewById(R.id.chat_cell_message_self_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_message_self_count);

                this.parentContainer = (LinearLayout) v.findViewById(R.id.chat_cell_parent_message_self_container);
                this.parentMsgContent = (TextView) v.findViewById(R.id.chat_cell_parent_message_self_content);
                this.parentMsgUserName = (TextView) v.findViewById(R.id.chat_cell_parent_message_self_username);

            }
        }

        /**
         * Holds both the media block and the file-info block. getView shows one and hides the
         * other according to the file type.
         */
        public static class File {
            JRCircleImageView profile;
            TextView username;
            TextView time;
            TextView count;
            ConstraintLayout imageContainer;
            RoundedImageView image;
            ImageView videoicon;
            LinearLayout fileinfoContainer;
            ImageView fileicon;
            TextView filename;
            TextView filesize;
            View deleted;
            TextView deletedTextView;
            /**
             * more is a plain View, and getView only sets its visibility, tag and click on it.
             */
            View more;

            public File(View v) {
                this.profile = (JRCircleImageView) v.findViewById(R.id.chat_cell_file_profile);
                this.username = (TextView) v.findViewById(R.id.chat_cell_file_username);
                this.time = (TextView) v.findViewById(R.id.chat_cell_file_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_file_count);

                this.imageContainer = (ConstraintLayout) v.findViewById(R.id.chat_cell_file_image_container);
                this.image = (RoundedImageView) v.findViewById(R.id.chat_cell_file_image);
                this.videoicon = (ImageView) v.findViewById(R.id.chat_cell_file_videoicon);

                this.fileinfoContainer = (LinearLayout) v.findViewById(R.id.chat_cell_file_fileinfo_container);
                this.fileicon = (ImageView) v.findViewById(R.id.chat_cell_file_fileicon);
                this.filename = (TextView) v.findViewById(R.id.chat_cell_file_filename);
                this.filesize = (TextView) v.findViewById(R.id.chat_cell_file_filesize);

                this.more = v.findViewById(R.id.chat_cell_file_more);
                this.deleted = v.findViewById(R.id.chat_cell_file_deleted_text_layout);
                this.deletedTextView = (TextView) v.findViewById(R.id.chat_cell_file_deleted_text_view);
            }
        }

        /**
         * Adds a time container, which getView makes visible only for state 4 rows.
         */
        public static class FileSelf {
            LinearLayout timeContainer;
            TextView count;
            TextView time;
            ConstraintLayout imageContainer;
            RoundedImageView image;
            ImageView videoicon;
            LinearLayout fileinfoContainer;
            ImageView fileicon;
            TextView filename;
            TextView filesize;
            View deleted;
            TextView deletedTextView;

            View more;

            public FileSelf(View v) {
                this.timeContainer = (LinearLayout) v.findViewById(R.id.chat_cell_file_self_time_container);
                this.count = (TextView) v.findViewById(R.id.chat_cell_file_self_count);
                this.time = (TextView) v.findViewById(R.id.chat_cell_file_self_time);

                this.imageContainer = (ConstraintLayout) v.findViewById(R.id.chat_cell_file_self_image_container);
                this.image = (RoundedImageView) v.findViewById(R.id.chat_cell_file_self_image);
                this.videoicon = (ImageView) v.findViewById(R.id.chat_cell_file_self_videoicon);

                this.fileinfoContainer = (LinearLayout) v.findViewById(R.id.chat_cell_file_self_fileinfo_container);
                this.fileicon = (ImageView) v.findViewById(R.id.chat_cell_file_self_fileicon);
                this.filename = (TextView) v.findViewById(R.id.chat_cell_file_self_filename);
                this.filesize = (TextView) v.findViewById(R.id.chat_cell_file_self_filesize);

                this.deleted = v.findViewById(R.id.chat_cell_file_self_deleted_text_layout);
                this.deletedTextView = (TextView) v.findViewById(R.id.chat_cell_file_self_deleted_text_view);
                this.more = v.findViewById(R.id.chat_cell_file_self_more);
            }
        }

        /**
         * Single text view for an invite row.
         */
        public static class Invite {
            TextView content;

            public Invite(View v) {
                this.content = (TextView) v.findViewById(R.id.chat_cell_invite_content);
            }
        }

        public static class Exit {
            TextView content;

            public Exit(View v) {
                this.content = (TextView) v.findViewById(R.id.chat_cell_exit_content);
            }
        }

        public static class Timeline {
            TextView content;

            public Timeline(View v) {
                this.content = (TextView) v.findViewById(R.id.chat_cell_timeline_content);
            }
        }

        /**
         * Holder for another user's retrieved message.
         */
        public static class Retrieve {
            JRCircleImageView profile;
            TextView userName;
            TextView time;
            TextView count;

            public Retrieve(View v) {
                this.profile = (JRCircleImageView) v.findViewById(R.id.chat_cell_retrieved_message_profile);
                this.userName = (TextView) v.findViewById(R.id.chat_cell_retrieved_message_username);
                this.time = (TextView) v.findViewById(R.id.chat_cell_retrieved_message_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_retrieved_message_count);
            }
        }

        public static class RetrieveSelf {
            TextView time;
            TextView count;

            public RetrieveSelf(View v) {
                this.time = (TextView) v.findViewById(R.id.chat_cell_retrieved_message_self_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_retrieved_message_self_count);
            }
        }

        /**
         * Vote row from another user. container receives the tap that opens the vote detail
         * screen.
         */
        public static class NaviVoteMessage {
            JRCircleImageView profile;
            TextView userName;
            TextView time;
            TextView count;
            VoteSummaryView voteSummaryView;
            LinearLayout container;

            public NaviVoteMessage(View v) {
                this.profile = (JRCircleImageView) v.findViewById(R.id.chat_cell_vote_ip_profile);
                this.userName = (TextView) v.findViewById(R.id.chat_cell_vote_ip_username);
                this.time = (TextView) v.findViewById(R.id.chat_cell_navi_vote_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_navi_vote_count);
                this.voteSummaryView = (VoteSummaryView) v.findViewById(R.id.chat_cell_navi_vote_summary_view);
                this.container = (LinearLayout) v.findViewById(R.id.chat_cell_navi_vote_item_container);
            }
        }

        /**
         * Own vote row, with no profile or name.
         */
        public static class NaviVote {
            TextView time;
            TextView count;
            LinearLayout container;
            VoteSummaryView voteSummaryView;

            public NaviVote(View v) {
                this.time = (TextView) v.findViewById(R.id.chat_cell_navi_vote_self_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_navi_vote_self_count);
                this.container = (LinearLayout) v.findViewById(R.id.chat_cell_navi_vote_self_item_container);
                this.voteSummaryView = (VoteSummaryView) v.findViewById(R.id.chat_cell_navi_vote_self_summary_view);
            }
        }

        /**
         * Deleted or rejected vote row from another user. voteTitle shows the vote_summary text.
         */
        public static class DeletedVoteMessage {
            JRCircleImageView profile;
            TextView userName;
            TextView time;
            TextView count;
            TextView voteTitle;

            public DeletedVoteMessage(View v) {
                this.profile = (JRCircleImageView) v.findViewById(R.id.chat_cell_deleted_vote_profile);
                this.userName = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_username);
                this.time = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_count);
                this.voteTitle = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_title_text_view);
            }
        }

        /**
         * Own counterpart of the deleted vote row, with time, count and title only.
         */
        public static class DeletedVoteMessageSelf {
            TextView time;
            TextView count;
            TextView voteTitle;

            public DeletedVoteMessageSelf(View v) {
                this.time = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_self_time);
                this.count = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_self_count);
                this.voteTitle = (TextView) v.findViewById(R.id.chat_cell_deleted_vote_self_title_text_view);
            }
        }
    }
}
