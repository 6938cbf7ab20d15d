/*
 * Shows the message search results for one chat room in a list. It loads pages of matches from the
 * search API and adds sender and parent-message author details to each match before display.
 * setSearchStr starts a fresh search and replaces the list, while getBefore appends further pages,
 * using the last shown item's msg value as the cursor. Both pass raw results through
 * flatMapToChatItems, which fetches user info for senders and parent authors in one repository
 * call. The isCalling and isOver flags gate paging, and destroy drops any pending subscriptions.
 */
package com.peltavex.teamup.ui.search.chat;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.ParentMessageItem;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.SimpleUserInfo;
import com.peltavex.teamup.domain.model.chat.ChatItem;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SearchChatAdapter extends BaseAdapter {
    /**
     * Page size sent with every search request.
     */
    private static final int COUNT = 20;
    private ArrayList<ChatItem> chats = new ArrayList<>();
    private Context context;
    private RoomInfo room;

    private String searchStr = "";

    /**
     * True while a getBefore request is pending. isOver becomes true once a page comes back empty,
     * and both stay set until a new search succeeds.
     */
    private boolean isCalling = false;
    private boolean isOver = false;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private RestApi restApi;
    private UserRepository userRepository;

    private final long myIndex;

    public SearchChatAdapter(Context context, RoomInfo room, long myIndex, UserRepository userRepository) {
        this.context = context;
        this.room = room;
        restApi = RestApi.getInstance();
        this.userRepository = userRepository;
        this.myIndex = myIndex;
    }

    public void destroy() {
        compositeDisposable.clear();
    }

    public void clear() {
        chats.clear();
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        // Dropping pending requests first keeps an earlier, slower search from overwriting the new
        // results. If this cancels a getBefore request, isCalling stays true until this search's
        // result resets it.
        compositeDisposable.clear();
        this.searchStr = searchStr;
        // A cursor of 0L requests the first page of matches.
        Disposable disposable = restApi.searchMessages(room.team, COUNT, 0L, searchStr, room.room)
                .flatMap(this::flatMapToChatItems)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(chatList -> {
                    // Replaces the whole list and resets both paging flags, so getBefore can page
                    // on from the new results.
                    chats.clear();
                    chats.addAll(chatList);
                    isCalling = false;
                    isOver = false;
                    notifyDataSetChanged();
                }, throwable -> {
                    // do nothing
                });
        compositeDisposable.add(disposable);
    }


    public void getBefore() {
        if (!isOver && !isCalling) {
            isCalling = true;
            // Call this only after a search has returned at least one item, because the cursor is
            // the msg value of the last item in chats. The next page then continues after that
            // message.
            Disposable disposable = restApi.searchMessages(room.team, COUNT, chats.get(chats.size() - 1).getChatInfo().msg, searchStr, room.room)
                    .flatMap(this::flatMapToChatItems)
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(chatList -> {
                        chats.addAll(chatList);
                        // An empty page marks the end of results. isCalling is also left true
                        // here, so later calls return at once until setSearchStr resets both
                        // flags.
                        if (chatList.isEmpty()) {
                            isOver = true;
                        } else {
                            isCalling = false;
                        }
                        notifyDataSetChanged();
                    }, throwable -> {
                        // Only isCalling is reset on error, so the same page can be requested
                        // again.
                        isCalling = false;
                    });
            compositeDisposable.add(disposable);
        }
    }

    public boolean isOver() {
        return isOver;
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The message's msg value serves as the row id.
        return getItem(position).getChatInfo().msg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatItem chatItem = this.getItem(position);

        // A null entry in chats is drawn as the no-result row instead of a message.
        if (chatItem == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_no_result, parent, false);
            ((TextView) convertView.findViewById(R.id.search_no_result_text_view)).setText(R.string.empty_search_messages_result);
            convertView.setOnClickListener(null);
            return convertView;
        }

        ViewHolder.SearchMessage holder;

        // A convertView is reused only if its tag holds a SearchMessage holder. The no-result row
        // sets no such tag, so it is never reused for a message.
        if (convertView == null || convertView.getTag() == null || (!(convertView.getTag() instanceof ViewHolder.SearchMessage))) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_message_item, parent, false);
            holder = new ViewHolder.SearchMessage();

            holder.profile = (JRCircleImageView) convertView.findViewById(R.id.search_message_item_profile);
            holder.userName = (TextView) convertView.findViewById(R.id.search_message_item_username);
            holder.content = (TextView) convertView.findViewById(R.id.search_message_item_content);
            holder.roomName = (TextView) convertView.findViewById(R.id.search_message_item_roomname);
            holder.time = (TextView) convertView.findViewById(R.id.search_message_item_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder.SearchMessage) convertView.getTag();
        }

        // An empty image path shows the default thumbnail. Otherwise a thumbnail URL is built at
        // size 400.
        if (TextUtils.isEmpty(chatItem.getUserProfileImage())) {
            holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
        }

        holder.userName.setText(chatItem.getUserName());

        // Tag markup is turned into spans before highlighting, so the search term is matched
        // against the text as displayed.
        Spanned tagedStr = TagUtility.feedTagStringBuilder(chatItem.getChatInfo().content, new HashSet<>(), context);

        if (TextUtils.isEmpty(searchStr)) {
            holder.content.setText(tagedStr);
        } else {
            holder.content.setText(Utility.getHighlightedString(context, tagedStr, searchStr));
        }

        // created is in seconds and Date expects milliseconds, so a created value of 2 becomes
        // 2000 ms.
        holder.time.setText(Utility.makeTime(context, new Date(chatItem.getChatInfo().created * 1000L)));

        // Every row shows the single room name this adapter was built with.
        holder.roomName.setText(room.roomName);
        return convertView;
    }

    private Single<List<ChatItem>> flatMapToChatItems(List<ChatInfo> chatInfos) {
        // Sender ids come first, then the authors of any parent messages, so one lookup covers
        // both. An id can appear more than once.
        List<Long> userIndices = CollectionsKt.map(chatInfos, chatInfo -> chatInfo.user);
        userIndices.addAll(CollectionsKt.mapNotNull(chatInfos, chatInfo -> chatInfo.parentMessage != null ? chatInfo.parentMessage.getUser() : null));

        return userRepository.getUserInfoMap(room.team, userIndices)
                .map(userInfoMap -> CollectionsKt.mapIndexed(chatInfos, (index, chatInfo) -> {
                    SimpleUserInfo userInfo = userInfoMap.get(chatInfo.user);
                    ParentMessageItem parentMessageItem = null;
                    if (chatInfo.parentMessage != null) {
                        // The parent author's name comes from the same map as the senders, so the
                        // map must contain every requested id.
                        String parentMsgUserName = userInfoMap.get(chatInfo.parentMessage.getUser()).getName();
                        boolean parentUserIsMe = chatInfo.parentMessage.getUser() == myIndex;
                        parentMessageItem = new ParentMessageItem(chatInfo.parentMessage, parentMsgUserName, parentUserIsMe);
                    }
                    // Each ChatItem combines the raw message, the sender's id, name and image, and
                    // the parent item, which is null when there is no parent message.
                    return new ChatItem(chatInfo, userInfo.getId(), userInfo.getName(), userInfo.getProfileImage(), parentMessageItem);
                }));
    }
}
