/*
 * Shows the messages around one search hit in a chat room, loads older and newer pages as the user
 * scrolls, and lets the user copy text and open, download, save or forward files. onCreate reads
 * the room, the hit id and the search text from the intent, then calls initMessageLoad. That
 * method fetches 20 messages from the hit onward, then 20 before them, then the room's files
 * around the hit. Every message page passes through flatMapToChatItems to resolve user names, then
 * through one of the timeline helpers, which insert a type 6 date row wherever the day changes.
 * mMessages backs the adapter and mRoomFiles feeds the image viewer, and every subscription is
 * added to compositeDisposable, which onDestroy disposes.
 */
package com.peltavex.teamup.ui.chat.preview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.OpenFile;
import com.peltavex.teamup.data.model.ParentMessageItem;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.SimpleUserInfo;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.model.chat.ChatItem;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.longtext.ChatVeryLongTextPreviewActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.note.ActivityExtensionKt;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.ResponseListener;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.comparator.ChatFileAscComparator;
import com.peltavex.teamup.util.file.AppFolderManager;
import com.peltavex.teamup.util.file.FileDownloadService;
import com.peltavex.teamup.util.file.FileManager;
import com.peltavex.teamup.util.file.OpenFileInterceptorFactory;
import com.peltavex.teamup.util.media.GetImageManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public class ChatSearchPreviewActivity extends Hilt_ChatSearchPreviewActivity
        implements
        AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

    /**
     * Direction codes passed to getMessages and getRoomFiles. TOP is used only for file requests
     * made while nothing is cached, always with start 0.
     */
    private static final int TOP = 0;
    private static final int BEFORE = 1;
    private static final int AFTER = 2;

    private static final int SUCCESS = 0;
    private static final int FAIL = 1;

    /**
     * Turns a message's creation time into a date string. Two messages from the same day give
     * equal strings, which is how the timeline helpers decide where a date row goes.
     */
    public DateFormat df = DateFormat.getDateInstance(DateFormat.YEAR_FIELD);

    /* Variables */
    private long mSearchChatId;
    private String mSearchStr;

    private RoomInfo mRoomInfo;
    private long myIndex;

    private CompositeDisposable compositeDisposable;

    /**
     * Rows shown by the adapter, mixing messages with date rows. Older pages go in front and newer
     * pages at the end. Index 0 is normally a date row, so code that needs the first real message
     * reads index 1.
     */
    private ArrayList<ChatItem> mMessages = new ArrayList<>();

    /**
     * Last scroll state reported by the list. onScroll ignores calls while it is idle, so
     * selection changes made in code do not start page loads.
     */
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * Guards for the older and newer page loads. Each is set when a load starts and cleared only
     * after an error or a full page of 20, so a shorter page stops further loads in that
     * direction.
     */
    boolean beforeLoading = false;
    private boolean afterLoading = false;


    ListView vSearchListView;

    ChatSearchPreviewAdapter mAdapter;

    @Inject
    RestApi restApi;
    @Inject
    OpenFileInterceptorImpl openFileInterceptor;
    @Inject
    EstDatabase mDatabase;
    @Inject
    UserRepository userRepository;
    @Inject
    MyProfileRepository myProfileRepository;

    @Inject
    CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;
    @Inject
    CopyFileToCloud copyFileToCloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_search_preview_main);

        compositeDisposable = new CompositeDisposable();

        mRoomInfo = getIntent().getParcelableExtra("RoomInfo");
        mSearchChatId = getIntent().getLongExtra("ChatInfoId", -1L);
        mSearchStr = getIntent().getStringExtra("SearchStr");

        Toolbar toolbar = findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("대화방 검색");

        // The title embeds the search text through the result_search_message_title format string.
        actionBar.setTitle(String.format(getString(R.string.result_search_message_title), mSearchStr));
        // myIndex is read synchronously before the adapter is built, because the adapter and the
        // parent message items compare users against it.
        myIndex = myProfileRepository.getMyIndexSync();

        mAdapter = new ChatSearchPreviewAdapter(this, myIndex, mMessages, mSearchStr,
                mRoomInfo.team, mRoomInfo.room);

        mAdapter.setOnClickListener(this);

        // Cells for files that can no longer be fetched send their clicks here instead of to
        // onClick. The dialog title is chosen by the file's isDeleted flag: deleted or expired.
        mAdapter.setUnavailableFileInfoClickListener(v -> {
            switch (v.getId()) {
                case R.id.chat_cell_file_fileinfo_container:
                case R.id.chat_cell_file_self_fileinfo_container:
                    final ChatInfo chat = (ChatInfo) v.getTag(R.id.chat);
                    AlertDialogManager
                            .with(this)
                            .setTitle(chat.file.isDeleted() ? R.string.alert_deleted_file : R.string.expired_file_msg)
                            .show();
                    break;
            }
        });

        vSearchListView = (ListView) findViewById(R.id.message_search_view_list);
        vSearchListView.setAdapter(mAdapter);
        vSearchListView.setOnScrollListener(this);
        vSearchListView.setOnItemLongClickListener(this);

        // A room counts as personal when its type is 1 and it has exactly one user. Message
        // buttons are drawn for such rooms, or for every room when the company build flag is on.
        boolean isPersonalRoom = mRoomInfo.roomtype == 1
                && mRoomInfo.users.size() == 1;
        mAdapter.setDrawMsgButtons(BuildConfigUtil.Company.isHanmi() || isPersonalRoom);

        // Loading starts only after the adapter and list view exist, because the callbacks write
        // into mMessages and move the list.
        initMessageLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRunningTasks();
    }

    private void stopRunningTasks() {
        // dispose cancels pending requests so their callbacks do not run after destroy, and any
        // request added afterwards is disposed at once.
        compositeDisposable.dispose();
        openFileInterceptor.cancel();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,
                                   long id) {

        ChatInfo message = mAdapter.getItem(pos).getChatInfo();

        // Only types 1 and 7 offer a copy dialog. Rows of any other type still consume the long
        // click.
        if (message.type == 1
                || message.type == 7) {
            AlertDialogManager.with(this)
                    .setTitle(R.string.dialog_copy_message)
                    .setPositive(android.R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the stored content matches the declared length, the row's shown
                            // text is copied. Otherwise the full text is fetched with
                            // getLongMessage and copied when it arrives. The cast requires the
                            // long-clicked row view to be a TextView.
                            if (Utility.equalLengths(message.content, message.len)) {
                                final TextView msgView = (TextView) view;
                                copyToClipboard(msgView
                                        .getText().toString());
                            } else {
                                final Disposable disposable = restApi.getLongMessage(mRoomInfo.room, message.msg)
                                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                        .subscribe(
                                                longMessage -> copyToClipboard(longMessage),
                                                Throwable::printStackTrace
                                        );

                                compositeDisposable.add(disposable);
                            }
                        }
                    })
                    .setNegative(android.R.string.no, null)
                    .show();
        }
        // This is set for every long click, including rows that offer no copy. Returning true
        // marks the long click as handled, so no normal item click follows.
        TeamUPMovementMethod.isLongClicked = true;
        return true;
    }

    private void copyToClipboard(String text) {
        ActivityExtensionKt.copyContent(this, text);
    }

    /**
     * Builds the first page in two steps. Up to 20 messages starting just below the hit are
     * converted, given date rows and put into mMessages. Then 20 messages older than
     * mMessages.get(1), the first real message, are merged in front by appendTimeLineBefore and
     * handed to getRoomFilesBeforeAfter, which publishes the result.
     */
    public void initMessageLoad() {
        final Disposable disposable =
                restApi.getMessages(mRoomInfo.room, 20, AFTER, mSearchChatId - 1)
                        .flatMap(chatInfos -> flatMapToChatItems(chatInfos))
                        .map(this::insertTimeLine)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(
                                chatItems -> {
                                    mMessages.clear();
                                    mMessages.addAll(chatItems);


                                    // This nested request reads index 1, so the first page must
                                    // hold a date row followed by at least one message.
                                    final Disposable beforeDisposable =
                                            restApi.getMessages(mRoomInfo.room, 20, BEFORE,
                                                    mMessages.get(1).getChatInfo().msg)
                                                    .flatMap(chatInfos -> flatMapToChatItems(chatInfos))
                                                    .map(beforeChatItems -> appendTimeLineBefore(mMessages, beforeChatItems))
                                                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                                    .subscribe(
                                                            this::getRoomFilesBeforeAfter,
                                                            Throwable::printStackTrace
                                                    );

                                    compositeDisposable.add(beforeDisposable);
                                },
                                Throwable::printStackTrace
                        );

        compositeDisposable.add(disposable);
    }

    /**
     * Fetches up to 20 room files on each side of the hit in parallel and joins the two replies
     * into a pair. Each side is sorted with ChatFileAscComparator, then mRoomFiles is replaced by
     * the before side followed by the after side.
     */
    public void getRoomFilesBeforeAfter(List<ChatItem> chatItems) {

        final Disposable disposable = Single.zip(
                restApi.getRoomFiles(mRoomInfo.room, 20, mSearchChatId + 1, BEFORE, 2),
                restApi.getRoomFiles(mRoomInfo.room, 20, mSearchChatId, AFTER, 2),
                (response1, response2) -> new Pair<>(
                        response1.files,
                        response2.files
                )
        ).map(filesPair -> {
            Collections.sort(filesPair.first, new ChatFileAscComparator());
            Collections.sort(filesPair.second, new ChatFileAscComparator());
            return filesPair;
        }).compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> {
                    // doFinally runs after success or error, so the merged messages are shown even
                    // when the file requests fail. count is the row count before the merge, so the
                    // selection equals the number of rows added in front. For example, 21 rows
                    // growing to 41 opens the list at row 20.
                    int count = mMessages.size();

                    // appendTimeLineBefore returns an empty list when there are no older messages;
                    // in that case the page from initMessageLoad is kept as it is.
                    if (!chatItems.isEmpty()) {
                        mMessages.clear();
                        mMessages.addAll(0, chatItems);
                    }

                    mAdapter.notifyDataSetChanged();
                    vSearchListView.setSelection(mMessages.size() - count);
                })
                .subscribe(
                        filesPair -> {
                            final List<FileInfo> beforeFiles = filesPair.first;
                            final List<FileInfo> afterFiles = filesPair.second;
                            mRoomFiles.clear();
                            mRoomFiles.addAll(beforeFiles);
                            mRoomFiles.addAll(afterFiles);
                        },
                        Throwable::printStackTrace
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Returns a copy of the list with a date row (type 6, content set to the formatted date, user
     * -1) before the first message of each day. beforeTime starts at the date of time 0, so the
     * first message gets a row unless it falls on that day. After an insert, i and size both step
     * past the new row, so the loop resumes at the next message. For example, messages on days A,
     * A, B become [A row, m1, m2, B row, m3]. Existing type 6 rows get no row added and do not
     * change beforeTime.
     */
    public ArrayList<ChatItem> insertTimeLine(List<ChatItem> array) {
        ArrayList<ChatItem> newArray = new ArrayList<>();
        newArray.addAll(array);
        int size = newArray.size();
        if (size > 0) {
            String beforeTime = df.format(new Date(0 * 1000L));
            for (int i = 0; i < size; i++) {
                String newTime = df.format(new Date(newArray.get(i).getChatInfo().created * 1000L));
                if (!beforeTime.equals(newTime)) {
                    if (newArray.get(i).getChatInfo().type != 6) {
                        ChatInfo chat = new ChatInfo();
                        chat.content = newTime;
                        chat.type = 6;
                        ChatItem chatItem = new ChatItem(chat, -1, "", "", null);
                        newArray.add(i, chatItem);
                        size++;
                        i++;
                        beforeTime = newTime;
                    }
                }
            }
        }
        return newArray;
    }

    /**
     * Returns originalArray followed by afterArray, with date rows inserted only in the appended
     * part. beforeTime starts from the date of the last original row, so a page that continues the
     * same day gets no extra row. For example, a list ending on day A plus new messages from days
     * A and B gives [..., mA, B row, mB]. With an empty afterArray, an unchanged copy of
     * originalArray is returned.
     */
    public ArrayList<ChatItem> appendTimeLineAfter(List<ChatItem> originalArray, List<ChatItem> afterArray) {
        ArrayList<ChatItem> newArray = new ArrayList<>(originalArray);

        if (afterArray.size() > 0) {
            int originalSize = newArray.size();
            newArray.addAll(afterArray);
            String beforeTime = "";
            if (originalSize > 0) {
                beforeTime = df.format(new Date(newArray.get(originalSize - 1).getChatInfo().created * 1000L));
            }
            int totalSize = newArray.size();

            for (int i = originalSize; i < totalSize; i++) {
                String newTime = df.format(new Date(newArray.get(i).getChatInfo().created * 1000L));
                if (!beforeTime.equals(newTime)) {
                    if (newArray.get(i).getChatInfo().type != 6) {
                        ChatInfo chat = new ChatInfo();
                        ChatItem chatItem = new ChatItem(chat, -1, "", "", null);
                        chat.content = newTime;
                        chat.type = 6;
                        newArray.add(i, chatItem);
                        totalSize++;
                        i++;
                        beforeTime = newTime;
                    }
                }
            }
        }
        return newArray;
    }

    /**
     * Returns beforeArray followed by originalArray, with date rows inserted only in the
     * beforeArray part; size tracks the end of that part as rows are added. When beforeArray is
     * empty it returns an empty list, not originalArray, and callers treat that as no change.
     */
    public ArrayList<ChatItem> appendTimeLineBefore(List<ChatItem> originalArray, List<ChatItem> beforeArray) {
        ArrayList<ChatItem> newArray = new ArrayList<>(beforeArray);
        int size = newArray.size();
        if (size > 0) {
            newArray.addAll(originalArray);
            String beforeTime = df.format(new Date(0 * 1000L));
            for (int i = 0; i < size; i++) {
                String newTime = df.format(new Date(newArray.get(i).getChatInfo().created * 1000L));
                if (!beforeTime.equals(newTime)) {
                    if (newArray.get(i).getChatInfo().type != 6) {
                        ChatInfo chat = new ChatInfo();
                        chat.content = newTime;
                        chat.type = 6;
                        ChatItem chatItem = new ChatItem(chat, -1, "", "", null);
                        newArray.add(i, chatItem);
                        size++;
                        i++;
                        beforeTime = newTime;
                    }
                }
            }
            // originalArray normally opens with its own date row. When that row shows the same
            // date as the last row inserted here, it is removed so the day is not shown twice. For
            // example, an older page ending on day A followed by an original page opening with an
            // A row keeps only the first A row.
            if (newArray.size() > size && newArray.get(size).getChatInfo().content.equals(beforeTime)) {
                newArray.remove(size);
            }
        }
        return newArray;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_chatting_menu, menu);
        // The chat screen's action bar menu is reused, with its menu and search items hidden on
        // this screen.
        menu.findItem(R.id.action_chatting_menu).setVisible(false);
        menu.findItem(R.id.action_chatting_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            // Opens the full chat for the same room, bringing an existing instance to the front
            // without animation, and closes this preview.
            case R.id.action_chatting_gotochat:
                Intent in = ChatActivity.newIntent(this, mRoomInfo, true, 0, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Page loads start only while the user scrolls. Older messages load once the first visible
        // row is one of the top four (index 3 or less), and newer messages load once the last row
        // is visible. Each load is skipped while its flag is set.
        if (totalItemCount == 0 || mScrollState == SCROLL_STATE_IDLE) {
            return;
        }

        if (!beforeLoading && firstVisibleItem <= 3) {
            loadBeforeChatList();
        }

        if (!afterLoading && vSearchListView.getLastVisiblePosition() == totalItemCount - 1) {
            loadAfterChatList();
        }
    }

    /**
     * Makes sure mRoomFiles covers older files before loadBeforeChatList asks for older messages,
     * then calls success. success runs on every path: at once when the cache is enough, otherwise
     * in doFinally after the request. With nothing cached it asks from the top and the reply
     * replaces the list. Otherwise it asks for up to 100 files before the first cached file and
     * puts them in front.
     */
    private void getRoomFilesBefore(ResponseListener<Integer> success) {
        int way = TOP;
        long start = 0;
        if (mRoomFiles != null && !mRoomFiles.isEmpty()) {
            if (mRoomFiles.size() > 20) {
                // With more than 20 files cached, a file at index 20 whose message id is below the
                // first real message means at least 21 cached files precede the loaded messages,
                // so no request is made. For example, 30 files with file 20 at message 500 and a
                // first message of 600 skips the request.
                if (mRoomFiles.get(20).msg < mMessages.get(1).getChatInfo().msg) {
                    success.onResponse(0);
                    return;
                }
            }
            way = BEFORE;
            start = mRoomFiles.get(0).msg;
        }
        final int requestWay = way;
        Disposable disposable = restApi.getRoomFiles(mRoomInfo.room, 100, start, way, 2)
                .map(dto -> dto.files)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> {
                    success.onResponse(0);
                })
                .subscribe(
                        files -> {
                            if (!files.isEmpty()) {
                                Collections.sort(files, new ChatFileAscComparator());
                            }

                            if (requestWay == TOP) {
                                // top = way 0
                                mRoomFiles.clear();
                            }

                            // Sorted files go in front of the cache. After a TOP request the cache
                            // was cleared first, so they become the whole list.
                            mRoomFiles.addAll(0, files);
                        },
                        Throwable::printStackTrace
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Mirrors getRoomFilesBefore for newer files. The request is skipped when the file 21st from
     * the end has a message id at least that of the last loaded row. Otherwise up to 100 files
     * after the last cached file are fetched and appended. success runs on every path, so
     * loadAfterChatList always goes on to its message request.
     */
    private void getRoomFilesAfter(ResponseListener<Integer> success) {
        int way = TOP;
        long start = 0;
        if (mRoomFiles != null && !mRoomFiles.isEmpty()) {
            if (mRoomFiles.size() > 20 &&
                    mRoomFiles.get(mRoomFiles.size() - 20 - 1).msg >= mMessages.get(mMessages.size() - 1).getChatInfo().msg) {
                success.onResponse(0);
                return;
            }

            way = AFTER;
            start = mRoomFiles.get(mRoomFiles.size() - 1).msg;
        }

        final int requestWay = way;
        Disposable disposable = restApi.getRoomFiles(mRoomInfo.room, 100, start, way, 2)
                .map(dto -> dto.files)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> {
                    success.onResponse(0);
                })
                .subscribe(
                        files -> {
                            if (!files.isEmpty()) {
                                Collections.sort(files, new ChatFileAscComparator());
                            }

                            if (requestWay == TOP) {
                                mRoomFiles.clear();
                            }

                            mRoomFiles.addAll(files);
                        },
                        Throwable::printStackTrace
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Refreshes the file cache first, then asks for 20 messages older than mMessages.get(1), the
     * first real message, and merges them in front. The pair keeps the raw page size next to the
     * merged list, because the merged list also holds date rows and the existing messages.
     */
    public void loadBeforeChatList() {
        beforeLoading = true;

        getRoomFilesBefore((integer) -> {
            Disposable disposable =
                    restApi.getMessages(mRoomInfo.room, 20, BEFORE, mMessages.get(1).getChatInfo().msg)
                            .flatMap(chatInfos -> flatMapToChatItems(chatInfos))
                            .map(chatItems -> new Pair<>(chatItems.size(), appendTimeLineBefore(mMessages, chatItems)))
                            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                            .subscribe(
                                    pair -> {
                                        final ArrayList<ChatItem> chatItems = pair.second;

                                        // oldPosition counts rows from the first visible row to
                                        // the end, a number that rows added in front do not
                                        // change. Restoring at the new count minus oldPosition,
                                        // with the same top offset, keeps the same row in place.
                                        // For example, 41 rows with row 2 at the top gives 39;
                                        // after 21 rows are added the count is 62 and row 23 is
                                        // selected.
                                        final int oldPosition = mAdapter.getCount() - vSearchListView.getFirstVisiblePosition();
                                        View v = vSearchListView.getChildAt(0);
                                        final int offsetTop = (v == null) ? 0 : v.getTop();

                                        // An empty merge result means there were no older
                                        // messages, so mMessages is left untouched.
                                        if (!chatItems.isEmpty()) {
                                            mMessages.clear();
                                            mMessages.addAll(chatItems);
                                        }

                                        vSearchListView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAdapter.notifyDataSetChanged();

                                                if (mAdapter.getCount() - oldPosition >= 0) {
                                                    vSearchListView.requestFocusFromTouch();
                                                    vSearchListView.setSelectionFromTop(mAdapter.getCount() - oldPosition, offsetTop);
                                                }

                                                if (pair.first == 20)
                                                    beforeLoading = false;
                                            }
                                        });
                                    },
                                    throwable -> {
                                        beforeLoading = false;
                                    }
                            );

            compositeDisposable.add(disposable);
        });
    }

    /**
     * Fetches 20 messages newer than the last row of mMessages and appends them with
     * appendTimeLineAfter. That helper always returns at least the existing rows, so the list is
     * refreshed even when no new message arrives. afterLoading then stays set, and reaching the
     * end no longer starts requests.
     */
    public void loadAfterChatList() {
        afterLoading = true;

        getRoomFilesAfter((integer) -> {
            Disposable disposable = restApi.getMessages(mRoomInfo.room, 20, AFTER,
                    mMessages.get(mMessages.size() - 1).getChatInfo().msg)
                    .flatMap(chatInfos -> flatMapToChatItems(chatInfos))
                    .map(chatItems -> new Pair<>(chatItems.size(), appendTimeLineAfter(mMessages, chatItems)))
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(
                            pair -> {
                                final ArrayList<ChatItem> chatItems = pair.second;
                                if (chatItems != null && !chatItems.isEmpty()) {
                                    mMessages.clear();
                                    mMessages.addAll(chatItems);
                                    mAdapter.notifyDataSetChanged();

                                    if (pair.first == 20) {
                                        afterLoading = false;
                                    }
                                }
                            },
                            throwable -> {
                                afterLoading = false;
                            }
                    );
            compositeDisposable.add(disposable);
        });
    }

    /**
     * Returns the index of the first cached file whose message id equals msg, which is where the
     * image viewer opens. When no file matches or the cache is empty it returns 0, so the viewer
     * opens at the first file.
     */
    private int getFilePosition(long msg) {
        int pos = 0;
        if (mRoomFiles != null && !mRoomFiles.isEmpty()) {
            for (int i = 0; i < mRoomFiles.size(); i++) {
                final FileInfo fileInfo = mRoomFiles.get(i);
                if (fileInfo.msg == msg) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // File
            case R.id.chat_cell_file_fileinfo_container:
            case R.id.chat_cell_file_self_fileinfo_container: {
                final ChatInfo chatInfo = (ChatInfo) v.getTag(R.id.chat);
                final FileInfo fileInfo = chatInfo.file;

                final OpenFile openFile = new OpenFile.OpenChatFile(
                        this,
                        mRoomInfo.team,
                        fileInfo,
                        fileInfo.room,
                        chatInfo.msg
                );
                // An interceptor from OpenFileInterceptorFactory may handle the open itself; when
                // it returns true nothing more happens here. The download build flag then blocks
                // any local open or download.
                if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
                    return;
                }

                if (BuildConfig.DISABLE_DOWNLOAD) {
                    return;
                }

                final ChatInfo chat = (ChatInfo) v.getTag(R.id.chat);
                final File file;
                // Images and other files are kept in separate app folders. A local copy is opened
                // directly only when it exists and its length equals the size recorded on the
                // message; otherwise PreparingOpenFileActivity fetches it first.
                if (chat.file.type.equals("image")) {
                    file = new File(AppFolderManager.getInstance().getPhotoDir(chat.file.name));
                } else {
                    file = new File(AppFolderManager.getInstance().getFileDir(chat.file.name));
                }

                if (file.exists() && file.length() == chat.file.size) {
                    FileManager.getInstance().openFile(file);
                } else {
                    final Intent intent = new Intent(TeamUPApplication.getContext(), PreparingOpenFileActivity.class);
                    intent.putExtra("TeamIndex", mRoomInfo.team);
                    intent.putExtra("FileInfo", chat.file);
                    intent.putExtra("MessageIndex", chat.msg);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TeamUPApplication.getContext().startActivity(intent);
                }
                break;
            }
            // Image
            case R.id.chat_cell_file_image:
            case R.id.chat_cell_file_self_image: {
                ChatInfo chat = (ChatInfo) v.getTag(R.id.chat);
                // Only images with state 4 open the viewer; taps on images in any other state are
                // ignored. The viewer gets the whole mRoomFiles list, positioned at this message's
                // file.
                if (chat.state != 4) {
                    break;
                }
                Intent intent = ImageDetailViewActivity.createChatFiles(this, mRoomInfo, mRoomFiles, getFilePosition(chat.msg), 0);
                startActivity(intent);
                break;
            }
            case R.id.chat_cell_file_more:
            case R.id.chat_cell_file_self_more: {
                // The more button holds its FileInfo as the plain view tag, unlike the file cells,
                // which use the R.id.chat key.
                final FileInfo file = (FileInfo) v.getTag();

                showFileFunctions(file);
                break;
            }
            case R.id.chat_cell_file_profile:
            case R.id.chat_cell_message_profile:
            case R.id.chat_cell_retrieved_message_profile: {
                // Profile views store the user index under the R.id.user key.
                long user = (Long) v.getTag(R.id.user);
                UserProfileActivity.Companion.createActivity(this, mRoomInfo.team, user);
                break;
            }
            case R.id.chat_cell_message_content_container:
            case R.id.chat_cell_message_self_content_container: {
                final ChatInfo chat = (ChatInfo) v.getTag();
                // The long text viewer opens only after getLongMessage succeeds. It receives the
                // room, the message id and a copy of chat.tagfeedArray; on failure the error is
                // only printed.
                final Disposable disposable = restApi.getLongMessage(chat.room, chat.msg)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(
                                message -> {
                                    Intent in = ChatVeryLongTextPreviewActivity.createIntent(
                                            this,
                                            chat.room,
                                            chat.msg,
                                            new ArrayList<>(chat.tagfeedArray)
                                    );
                                    startActivity(in);
                                },
                                Throwable::printStackTrace
                        );
                compositeDisposable.add(disposable);
                break;
            }
        }
    }

    /* Shows File Funtions when click each file cell */
    private void showFileFunctions(FileInfo file) {

        // Each action is added only when its build flag allows it. Saving to drive and forwarding
        // both go through copyFilesToCloud and differ only in the forward flag.
        AlertDialogManager dialog = AlertDialogManager.with(this)
                .setTitle(file.name);

        if (!BuildConfig.DISABLE_DOWNLOAD) {
            dialog.addListItem(R.string.download, (view) -> downloadFile(file));
        }
        if (!BuildConfig.HIDE_CLOUD_FUNTIONS) {
            dialog.addListItem(R.string.save_on_drive, view -> copyFilesToCloud(file, false));
        }
        if (!BuildConfig.HIDE_FORWARD_FUNCTIONS) {
            dialog.addListItem(R.string.forward, view -> copyFilesToCloud(file, true));
        }

        dialog.show();
    }

    private void downloadFile(FileInfo file) {
        // Checks external storage permission first. A grant starts FileDownloadService with the
        // file and team index; a refusal shows the permission dialog.
        final Disposable disposable = checkAndRequestExternalStoragePermission.execute(this)
                .subscribe(granted -> {
                    if (granted) {
                        executeDownloadFileService(file);
                    } else {
                        PermissionUtils.showPermissionDialog(this);
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void executeDownloadFileService(FileInfo file) {
        final Intent intent = new Intent(TeamUPApplication.getContext(), FileDownloadService.class);
        intent.putExtra("FileInfo", file);
        intent.putExtra("TeamIndex", mRoomInfo.team);
        TeamUPApplication.getContext().startService(intent);
    }

    /**
     * Room files used by the image viewer and by the checks that decide when more files are
     * fetched. Each fetched batch is sorted with ChatFileAscComparator before it is added in front
     * or at the end.
     */
    private ArrayList<FileInfo> mRoomFiles = new ArrayList<>();

    private void copyFilesToCloud(final FileInfo file, boolean forwardToSomeone) {
        // Wraps the single file in copy parameters for this team and room, with no confirm message
        // and with feedback shown to the user.
        final List<FileInfo> files = new ArrayList<>();
        files.add(file);

        final CopyFileTo.Params params = createRoomFileParams(mRoomInfo.team, mRoomInfo.room, files);

        copyFilesToCloud(params, files, forwardToSomeone, false, true);
    }

    private CopyFileTo.Params createRoomFileParams(long teamIndex, long roomIndex, List<FileInfo> files) {
        // Only the room file list is filled; the other three parameters stay null.
        final List<CopyFileTo.RoomFileParam> roomFileParams = new ArrayList<>();
        roomFileParams.add(new CopyFileTo.RoomFileParam(roomIndex, files));

        return new CopyFileTo.Params(
                teamIndex,
                null,
                roomFileParams,
                null,
                null
        );
    }

    private void copyFilesToCloud(
            final CopyFileTo.Params params,
            final List<FileInfo> files,
            boolean forwardToSomeone,
            boolean sendConfirmMessage,
            boolean showToast) {

        // The copy runs on the io scheduler and its result comes back on the main thread. When
        // saving to drive, a snackbar reports completion, with a different text when an expired
        // file was left out, and nothing else happens.
        final Disposable disposable = copyFileToCloud.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!forwardToSomeone) {
                        if (showToast) {
                            final String msg;
                            if (result.getContainsExpiredFile()) {
                                msg = getString(R.string.save_on_drive_complete_expired_file_excluded);
                            } else {
                                msg = getString(R.string.save_on_drive_complete);
                            }
                            SnackbarEx.make(this, msg, Snackbar.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // When forwarding, each original file is matched to the result entry whose
                    // origin equals its id and replaced by a FileInfo copy with the new id. Files
                    // with no match are dropped before ShareActivity opens.
                    final List<FileInfo> copiedFiles = CollectionsKt.mapNotNull(files,
                            (file) -> {
                                final FileCopyResult fileCopyResult = CollectionsKt.firstOrNull(result.getFiles(), copy -> copy.origin.equals(file.id));

                                String newFileId = null;
                                if (fileCopyResult != null) {
                                    newFileId = fileCopyResult.id;
                                }

                                if (newFileId == null) {
                                    return null;
                                }

                                return file.copy(newFileId);
                            });

                    final Intent intent = ShareActivity.createFromCloud(
                            getBaseContext(),
                            params.getTeamIndex(),
                            new ArrayList<>(copiedFiles),
                            forwardToSomeone);

                    startActivity(intent);
                }, (error) -> {
                    // Errors are always printed but shown only when showToast is true.
                    // CopyFileToCloud maps each error to a CopyError that carries its message.
                    error.printStackTrace();
                    if (!showToast) {
                        return;
                    }
                    handleCopyError(CopyFileToCloud.Companion.mapError(error, forwardToSomeone));
                });

        compositeDisposable.add(disposable);
    }

    private void handleCopyError(CopyFileTo.CopyError error) {
        // Lack of space for forwarding is shown in a dialog in one company's build and as a
        // snackbar otherwise; every other error is a snackbar.
        if (error.equals(CopyFileTo.CopyError.NOT_ENOUGH_SIZE_TO_FORWARD)) {
            if (BuildConfigUtil.Company.isHSHI()) {
                AlertDialogManager.with(this)
                        .setContent(error.getMsg())
                        .show();
            } else {
                SnackbarEx.make(this, error.getMsg(), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            SnackbarEx.make(this, error.getMsg(), Snackbar.LENGTH_SHORT).show();
        }
    }

    private Single<List<ChatItem>> flatMapToChatItems(List<ChatInfo> chatInfos) {
        // Turns one page of ChatInfo into ChatItems with a single user lookup. It gathers each
        // sender, the users listed on each message and each parent message's author, duplicates
        // included, and asks userRepository for all of them at once. Each ChatInfo is then changed
        // in place: it gets names for its users, the room id, a scaled file whose msg and room
        // point back to the message, and cleaned extras. Finally the items are sorted by
        // ChatItem's own ordering.
        final long teamIndex = mRoomInfo.team;

        final List<Long> userIndices = new ArrayList<>(CollectionsKt.map(chatInfos, chatInfo -> (chatInfo.user)));
        userIndices.addAll(CollectionsKt.flatten((CollectionsKt.mapNotNull(chatInfos, (chatInfo -> chatInfo.users)))));
        userIndices.addAll(CollectionsKt.mapNotNull(chatInfos, (chatInfo -> {
            if (chatInfo.parentMessage != null) {
                return chatInfo.parentMessage.getUser();
            }
            return null;
        })));

        final Single<Map<Long, SimpleUserInfo>> userInfoMapSingle = userRepository.getUserInfoMap(teamIndex, userIndices);

        return userInfoMapSingle.map(userInfoMap -> {
            final List<ChatItem> chatItems = CollectionsKt.map(chatInfos, chatInfo -> {
                if (chatInfo.users != null) {
                    chatInfo.usernames = CollectionsKt.mapNotNull(chatInfo.users, (userIndex) -> Objects.requireNonNull(userInfoMap.get(userIndex)).getName());
                }

                chatInfo.room = mRoomInfo.room;

                if (chatInfo.file != null) {
                    chatInfo.file = GetImageManager.getScaledFileSize(chatInfo.file);
                    chatInfo.file.msg = chatInfo.msg;
                    chatInfo.file.room = chatInfo.room;
                }

                if (chatInfo.extras != null) {
                    chatInfo.extras.removeInvalidExtras();
                }

                // A sender missing from the map throws here, which fails the whole page and sends
                // it to the caller's error handler.
                final SimpleUserInfo userInfo = Objects.requireNonNull(userInfoMap.get(chatInfo.user));

                ParentMessageItem parentMessageItem = null;
                if (chatInfo.parentMessage != null) {
                    final String parentMsgUserName = userInfoMap.get(chatInfo.parentMessage.getUser()).getName();
                    // The parent item records whether the parent message's author is the current
                    // user, by comparing with myIndex.
                    parentMessageItem = new ParentMessageItem(chatInfo.parentMessage, parentMsgUserName, chatInfo.parentMessage.getUser() == myIndex);
                }

                return new ChatItem(chatInfo, userInfo.getId(), userInfo.getName(), userInfo.getProfileImage(), parentMessageItem);
            });
            Collections.sort(chatItems);

            return chatItems;
        });


    }
}
