/*
 * Drives a two-group expandable search screen: group 0 lists chat rooms whose search matched,
 * group 1 lists matching messages with paging. setSearchStr starts two independent requests, one
 * for messages and one for rooms, and each result replaces its list and refreshes the views on the
 * main thread. getBefore appends further message pages using the last loaded message as the
 * boundary, guarded by isOver, isCalling and a generation counter so stale pages are dropped.
 * While messages are converted, the names of each message's author are gathered per room, and
 * message rows use them to title their room. teamIndex must be set before searching, because every
 * request and the room filter read it.
 */
package com.peltavex.teamup.ui.search.message;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.AnimatedExpandableListView;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.ParentMessageItem;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomItem;
import com.peltavex.teamup.data.model.SimpleUserInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.FlatMapInjectRoomItem;
import com.peltavex.teamup.domain.SearchRooms;
import com.peltavex.teamup.domain.model.chat.ChatItem;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.holder.SearchGroupViewHolder;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.TimeUtil;
import com.peltavex.teamup.util.Utility;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchMessageAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;
    private RestApi restApi;
    private UserRepository userRepository;
    private FlatMapInjectRoomInfo flatMapInjectRoomInfo;
    private FlatMapInjectRoomItem flatMapInjectRoomItem;
    private SearchRooms searchRooms;
    /**
     * Page size sent with every message search request.
     */
    private final int COUNT = 100;
    /**
     * Stays -1 until setCurrentTeamIndex is called; requests made before that carry -1 as the
     * team.
     */
    private long teamIndex = -1;
    private String searchStr = "";
    private ArrayList<RoomItem> searchRoomResult = new ArrayList<>();
    /**
     * Holds the pages loaded so far in arrival order; the last element is the paging boundary for
     * getBefore.
     */
    private ArrayList<ChatItem> searchMessageResult = new ArrayList<ChatItem>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set once a page comes back empty, which stops getBefore until a new search resets it.
     */
    private boolean isOver = false;
    /**
     * True while a getBefore request is in flight, so scrolling cannot start a second one for the
     * same boundary.
     */
    private boolean isCalling = false;
    /**
     * Incremented by setSearchStr so that page responses from an earlier search are ignored.
     */
    private int searchGeneration = 0;

    private long myIndex; // 내 index를 받아와서 해당 하면 내가 보낸 메세지로 표기

    /**
     * Room index to the set of author names seen in loaded search results, filled by
     * flatMapToChatItems and read when a message row needs its room title.
     */
    private HashMap<Long, Set<String>> userMap = new HashMap<>();
    // 검색 메세지 참여자 이름 표시를 위함
    private HashMap<Long, String> roomNameMap = new HashMap<>();

    private DateFormat dfTime = DateFormat.getTimeInstance(DateFormat.SHORT);

    @Inject
    public SearchMessageAdapter(Context context, UserRepository userRepository, MyProfileRepository myProfileRepository, RestApi restApi, FlatMapInjectRoomInfo flatMapInjectRoomInfo, FlatMapInjectRoomItem
            flatMapInjectRoomItem, SearchRooms searchRooms) {
        super();
        this.context = context;
        this.restApi = restApi;
        this.userRepository = userRepository;
        // Read synchronously once, so parent messages by this user can be marked as the user's
        // own.
        this.myIndex = myProfileRepository.getMyIndexSync();
        this.flatMapInjectRoomInfo = flatMapInjectRoomInfo;
        this.flatMapInjectRoomItem = flatMapInjectRoomItem;
        this.searchRooms = searchRooms;
    }

    public void destroy() {
        // Cancels any search or paging request still running, so no callback touches the views
        // after the screen is gone.
        compositeDisposable.clear();
    }

    public String getSearchStr() {
        return searchStr;
    }

    /**
     * Starts a new search: the message and room requests run independently and may finish in
     * either order, each calling notifyDataSetChanged on its own.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        // Bumping the generation makes any getBefore response already in flight for the previous
        // query return without appending.
        searchGeneration++;

        // First page uses 0 as the boundary, unlike getBefore, which passes the last message's msg
        // value.
        Disposable disposable = restApi.searchMessages(teamIndex, COUNT, 0L, searchStr, 0L)
                .flatMap(this::flatMapToChatItems)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(result -> {
                    this.searchMessageResult.clear();
                    this.searchMessageResult.addAll(result);

                    // Resetting both flags lets paging resume for the new query even if the old
                    // one had reached its end or had a request pending.
                    isCalling = false;
                    isOver = false;

                    notifyDataSetChanged();
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);


        // The room list type comes from shared preferences, so the room results depend on that
        // stored setting as well as the query.
        Disposable searchRoomsDisposable = searchRooms.execute(new SearchRooms.Param(teamIndex, EstSharedPreference.getInstance().getRoomListType(), searchStr))
                .flatMap(result -> flatMapInjectRoomInfo.execute(new FlatMapInjectRoomInfo.Param(teamIndex, result)))
                .flatMap(result -> flatMapInjectRoomItem.execute(new FlatMapInjectRoomItem.Param(result)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(roomList -> {
                    searchRoomResult.clear();
                    for (RoomItem room : roomList) {
                        // Keeps only rooms of the current team; for example, with teamIndex 7 a
                        // matching room whose team is 3 is dropped.
                        if (room.getRoomInfo().team == teamIndex) {
                            searchRoomResult.add(room);
                        }
                    }
                    notifyDataSetChanged();
                }, Throwable::printStackTrace);
        compositeDisposable.add(searchRoomsDisposable);
    }

    public long getCurrentTeam() {
        return this.teamIndex;
    }

    public void setCurrentTeamIndex(long teamIndex) {
        this.teamIndex = teamIndex;
    }

    public void clear() {
        // Views are not refreshed here; call notifyDataSetChanged afterwards if the empty state
        // should show at once.
        this.searchRoomResult.clear();
        this.searchMessageResult.clear();
    }

    /**
     * Loads the next message page; does nothing when paging has ended, a request is pending, or
     * there is no first page to continue from.
     */
    public void getBefore() {
        if (isOver || isCalling || this.searchMessageResult.size() <= 0) {
            return;
        }
        isCalling = true;
        // Example: if the last loaded message has msg 5123, the next request passes 5123 as its
        // boundary.
        long boundary = searchMessageResult.get(searchMessageResult.size() - 1).getChatInfo().msg;
        // Captured so the callbacks can tell whether setSearchStr ran while this request was in
        // flight.
        final int generation = searchGeneration;
        Disposable disposable = restApi.searchMessages(teamIndex, COUNT, boundary, searchStr, 0L)
                .flatMap(this::flatMapToChatItems)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(result -> {
                    if (generation != searchGeneration) {
                        return;
                    }
                    this.searchMessageResult.addAll(result);
                    if (result.isEmpty()) {
                        // isCalling is left true here; with isOver also true, later calls return
                        // early anyway.
                        isOver = true;
                    } else {
                        isCalling = false;
                    }
                    notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed request frees the guard for a retry only if it still belongs to the
                    // current search.
                    if (generation == searchGeneration) {
                        isCalling = false;
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // An empty list still reports one child so the row for no results can be shown in its
        // place.
        if (groupPosition == 0) {
            // 채팅방 없을 시 결과 없음 뷰
            return searchRoomResult.size() != 0 ? searchRoomResult.size() : 1;
        } else {
            // 메시지 검색결과가 0일시 결과 없음 뷰
            return searchMessageResult.size() != 0 ? searchMessageResult.size() : 1;
        }
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public String getGroup(int groupPosition) {
        if (groupPosition == 0) {
            return context.getString(R.string.title_chat);
        } else {
            return context.getString(R.string.chat_contents);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition == 0) {
            // Null here, not an exception, is how the view methods know to draw the row for no
            // results.
            return searchRoomResult.size() != 0 ? this.searchRoomResult.get(childPosition) : null;
        } else {
            return searchMessageResult.size() != 0 ? this.searchMessageResult.get(childPosition) : null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses the holder stored in the view's tag when a recycled view is passed in; otherwise it
     * inflates and tags a new one.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpandedVer, final View convertView, ViewGroup parent) {

        View view = null;
        SearchGroupViewHolder holder = null;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_group_item, parent, false);
            holder = new SearchGroupViewHolder(context, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SearchGroupViewHolder) view.getTag();
        }
        holder.setTitle(getGroup(groupPosition));
        holder.setFoldImageView(isExpandedVer);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChildVer, View convertView, ViewGroup parent) {
        if (groupPosition == 0) {
            return getSearchRoomView(groupPosition, childPosition, isLastChildVer, convertView, parent);
        } else {
            return getSearchMessageView(groupPosition, childPosition, isLastChildVer, convertView, parent);
        }

    }

    /**
     * Builds a room row, or the room row for no results when getChild returned null.
     */
    private View getSearchRoomView(int groupPosition, int childPosition, boolean isLastChildVer, View convertView, ViewGroup parent) {
        RoomItem item = (RoomItem) getChild(groupPosition, childPosition);
        if (item == null) {
            View noResultView = LayoutInflater.from(context).inflate(R.layout.search_no_result, parent, false);
            TextView textView = noResultView.findViewById(R.id.search_no_result_text_view);
            textView.setText(R.string.empty_search_room_result);
            return noResultView;
        } else {
            RoomInfo room = item.getRoomInfo();
            ViewHolder.Room holder;
            // A recycled view may come from the message group or the row for no results, so its
            // tag type is checked before reuse.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder.Room) {
                holder = (ViewHolder.Room) convertView.getTag();
            } else {
                holder = new ViewHolder.Room(context, parent, false);
                convertView = holder.convertView;
                convertView.setTag(holder);
            }

            // Rooms the user has not joined are drawn at half opacity.
            if (room.state == RoomInfo.STATE_JOIN) {
                holder.frontLayout.setAlpha(1.0f);
            } else {
                holder.frontLayout.setAlpha(0.5f);
            }

            // 프사
            if (room.isPersonalRoom()) {
                // Only a joined personal room with a profile value loads a 400-pixel thumbnail;
                // every other case shows a default placeholder.
                if (room.state == RoomInfo.STATE_JOIN) {
                    if (TextUtils.isEmpty(room.profile)) {
                        holder.image.setImageUrl("", R.drawable.colleague_thumb_default);
                    } else {
                        holder.image.setImageUrl(UrlUtil.getProfileThumbUrl(room.profile, 400), R.drawable.colleague_thumb_default);
                    }
                } else {
                    holder.image.setImageUrl("", R.drawable.colleague_thumb_default);
                }
            } else {
                holder.image.setImageUrl("", R.drawable.colleague_thumb_group);
            }

            //방 이름 지정하기
            String roomName = item.getRoomName();
            if (!TextUtils.isEmpty(roomName)) {
                if (!TextUtils.isEmpty(searchStr)) {
                    holder.roomname.setText(Utility.getHighlightedString(context, roomName, searchStr));
                } else {
                    holder.roomname.setText(roomName);
                }
            } else {
                if (!room.users.isEmpty()) {
                    String roomNameGenerated = roomName;
                    if (!TextUtils.isEmpty(searchStr)) {
                        holder.roomname.setText(Utility.getHighlightedString(context, roomNameGenerated, searchStr));
                    } else {
                        holder.roomname.setText(roomNameGenerated);
                    }
                } else {
                    holder.roomname.setText(context.getString(R.string.room_other_user_not_exist));
                }
            }

            if (room.isMyChatRoom()) {
                holder.meBadge.setVisibility(View.VISIBLE);
            } else {
                holder.meBadge.setVisibility(View.GONE);
            }

            //참여자 수
            if (room.users.size() < 2) {
                holder.usercount.setVisibility(View.GONE);
            } else {
                holder.usercount.setVisibility(View.VISIBLE);
                holder.usercount.setText(String.valueOf(room.users.size() + 1));
            }

            // An alert value of 1 hides the icon; any other value shows it.
            if (room.alert == 1) {
                holder.alerticon.setVisibility(View.GONE);
            } else {
                holder.alerticon.setVisibility(View.VISIBLE);
            }

            if (room.pinState == 1) {
                holder.pinicon.setVisibility(View.VISIBLE);
            } else {
                holder.pinicon.setVisibility(View.GONE);
            }

            // created is in seconds, so it is scaled to milliseconds for Date.
            holder.time.setText(TimeUtil.INSTANCE.getDateString(new Date(room.created * 1000L)));

            // Normal messages show their text and retrieved ones a fixed label; other types are
            // summarised by file type, falling back to the text when there is no file info or the
            // type is unknown.
            if (room.msgtype == ChatInfo.MSG_TYPE_NORMAL) {
                holder.message.setText(room.content);
            } else if (room.msgtype == ChatInfo.MSG_TYPE_RETRIEVE) {
                holder.message.setText(context.getString(R.string.chat_retrieved_message));
            } else {
                if (room.fileinfo == null) {
                    holder.message.setText(room.content);
                } else {
                    switch (room.fileinfo.type) {
                        case "normal":
                            // 파일
                            holder.message.setText(context.getString(R.string.room_message_summary_file));
                            break;
                        case "image":
                            // 사진
                            holder.message.setText(context.getString(R.string.room_message_summary_photo));
                            break;
                        case "video":
                            // 동영상
                            holder.message.setText(context.getString(R.string.room_message_summary_video));
                            break;
                        default:
                            holder.message.setText(room.content);
                            break;
                    }
                }
            }

            if (room.newcount == 0) {
                // INVISIBLE rather than GONE keeps the badge's space so the row layout does not
                // shift.
                holder.alertcount.setVisibility(View.INVISIBLE);
            } else {
                holder.alertcount.setVisibility(View.VISIBLE);
                holder.alertcount.setText(String.valueOf(room.newcount));
            }

            return convertView;
        }
    }

    /**
     * Builds a message row, or the message row for no results when getChild returned null.
     */
    private View getSearchMessageView(int groupPosition, int childPosition, boolean isLastChildVer, View convertView, ViewGroup parent) {
        ChatItem chatItem = (ChatItem) getChild(groupPosition, childPosition);

        if (chatItem == null) {
            View noResultView = LayoutInflater.from(context).inflate(R.layout.search_no_result, parent, false);
            TextView textView = noResultView.findViewById(R.id.search_no_result_text_view);
            textView.setText(R.string.empty_search_messages_result);
            return noResultView;
        } else {
            View view;
            ViewHolder.SearchMessage holder;

            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder.SearchMessage) {
                view = convertView;
                holder = (ViewHolder.SearchMessage) convertView.getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.search_message_item, parent, false);
                holder = new ViewHolder.SearchMessage();
                holder.profile = view.findViewById(R.id.search_message_item_profile);
                holder.userName = view.findViewById(R.id.search_message_item_username);
                holder.content = view.findViewById(R.id.search_message_item_content);
                holder.roomName = view.findViewById(R.id.search_message_item_roomname);
                holder.time = view.findViewById(R.id.search_message_item_time);
                view.setTag(holder);
            }

            if (TextUtils.isEmpty(chatItem.getUserProfileImage())) {
                holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
            } else {
                holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(chatItem.getUserProfileImage(), 400), R.drawable.colleague_thumb_default);
            }
            holder.userName.setText(chatItem.getUserName());


            // Tag markup in the content is turned into styled text first, and the query is then
            // highlighted on top of that result.
            Spanned contentStr = TagUtility.feedTagStringBuilder(chatItem.getChatInfo().content, new HashSet<>(), context);
            if (TextUtils.isEmpty(searchStr)) {
                holder.content.setText(contentStr);
            } else {
                holder.content.setText(Utility.getHighlightedString(context, contentStr, searchStr));
            }
            holder.time.setText(Utility.makeTime(context, new Date(chatItem.getChatInfo().created * 1000L)));

            // The room name is left blank when the local database has no record of the room.
            RoomInfo roomInfo = EstDatabase.getDatabase().getRoom(chatItem.getChatInfo().room);
            if (roomInfo == null) {
                holder.roomName.setText("");
            } else { // 채팅방 알아내는 부분
                Long roomIndex = chatItem.getChatInfo().room;
                if (roomNameMap.containsKey(roomIndex)) { // roomIndex가 이름 목록에 포함되어있는지 체크
                    holder.roomName.setText(roomNameMap.get(roomIndex));
                } else {
                    if (userMap.containsKey(roomIndex)) { // room에 속한사람이 누구있나 알아냄
                        // Example: authors {"Kim","Lee"} seen in this room give the title
                        // "Kim,Lee"; the order follows the set's iteration order.
                        String roomTitle = joinToString(new ArrayList<>(userMap.get(roomIndex)), ",");
                        roomNameMap.put(roomIndex, roomTitle);
                        holder.roomName.setText(roomNameMap.get(roomIndex));
                    }
                }
            }
            return view;
        }
    }

    /**
     * Joins with the delimiter only between elements: ["A","B","C"] gives "A,B,C", one element
     * gives just that element, and an empty list gives "".
     */
    private String joinToString(List<String> elements, CharSequence delimiter) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            stringBuilder.append(elements.get(i));
            if (i < elements.size() - 1) {
                stringBuilder.append(delimiter);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Turns raw search hits into display items: it gathers author indices plus the authors of any
     * parent messages, fetches all of them in one lookup for the team, then builds one ChatItem
     * per hit in the same order.
     */
    private Single<List<ChatItem>> flatMapToChatItems(List<ChatInfo> chatInfos) {
        List<Long> userIndices = kotlin.collections.CollectionsKt.map(chatInfos, chatInfo -> chatInfo.user);
        // mapNotNull drops the hits without a parent message, so only real parent authors are
        // added to the lookup.
        userIndices.addAll(kotlin.collections.CollectionsKt.mapNotNull(chatInfos, chatInfo -> {
            if(chatInfo.parentMessage != null) return chatInfo.parentMessage.getUser();
            else return null;
        }));
        return userRepository.getUserInfoMap(teamIndex, userIndices)
                .map(userInfoMap -> kotlin.collections.CollectionsKt.mapIndexed(chatInfos, (idx, chatInfo) -> {
                    // Side effect: each hit's author name is recorded under its room for the room
                    // titles in message rows; names are never removed, even by a new search.
                    if(!userMap.containsKey(chatInfo.room)){
                        userMap.put(chatInfo.room, new HashSet<>());
                    }
                    // Expects the lookup to hold every requested index; getName is called without
                    // a null check.
                    SimpleUserInfo userInfo = userInfoMap.get(chatInfo.user);
                    userMap.get(chatInfo.room).add(userInfo.getName()); // 검색된 채팅의 방
                    ParentMessageItem parentMessageItem = null;
                    if (chatInfo.parentMessage != null) {
                        String userName = userInfoMap.get(chatInfo.parentMessage.getUser()).getName();
                        // The flag marks a parent message written by the current user, compared
                        // against myIndex.
                        parentMessageItem = new ParentMessageItem(chatInfo.parentMessage, userName, chatInfo.parentMessage.getUser() == myIndex);
                    }
                    return new ChatItem(chatInfo,
                            userInfo.getId(),
                            userInfo.getName(),
                            userInfo.getProfileImage(),
                            parentMessageItem);
                }));
    }
}
