package com.peltavex.teamup.ui.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.UserMessageException;
import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.chat.ChatHintDataSourceImpl;
import com.peltavex.teamup.data.chat.ChatReadCountRepository;
import com.peltavex.teamup.data.chat.ChatRepository;
import com.peltavex.teamup.data.chat.sending.SendingRepository;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.OpenFile;
import com.peltavex.teamup.data.model.ParentMessageItem;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.SelectedFile;
import com.peltavex.teamup.data.model.file.NormalFile;
import com.peltavex.teamup.data.model.file.UploadFile;
import com.peltavex.teamup.data.model.internal.Share;
import com.peltavex.teamup.data.model.vote.PreVote;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.databinding.ChatLayoutBinding;
import com.peltavex.teamup.domain.GetPcStatus;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.PostMessage;
import com.peltavex.teamup.domain.SortChatUserList;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.PcStatusRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.vote.FakeVoteRepository;
import com.peltavex.teamup.ui.base.ViewString;
import com.peltavex.teamup.ui.chat.adapter.BottomButtonAdapter;
import com.peltavex.teamup.ui.chat.adapter.ChatAdapter;
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener;
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactoryImpl;
import com.peltavex.teamup.ui.chat.adapter.ChatUserListAdapter;
import com.peltavex.teamup.ui.chat.adapter.ScrollButtonAdapter;
import com.peltavex.teamup.ui.chat.kick.ChatKickActivity;
import com.peltavex.teamup.ui.chat.longtext.ChatVeryLongTextPreviewActivity;
import com.peltavex.teamup.ui.chat.rename.ChatRenameActivity;
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel;
import com.peltavex.teamup.ui.chat.viewmodel.ChatViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.FileSelfViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.FileViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageSelfViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.NaviVoteMessageViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.RoomViewModel;
import com.peltavex.teamup.ui.chat.viewmodel.VoteFailedViewModel;
import com.peltavex.teamup.ui.emoticon.EmoticonPagerAdapter;
import com.peltavex.teamup.ui.explorer.FileExploreLauncherActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.note.ActivityExtensionKt;
import com.peltavex.teamup.ui.post.tag.TagFeedRecyclerAdapter;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.search.chat.SearchChatActivity;
import com.peltavex.teamup.ui.select.user.SelectUserActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.ui.splash.splash.ShareUriParser;
import com.peltavex.teamup.ui.voice.OnVoiceSendListener;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity;
import com.peltavex.teamup.ui.vote.post.PostVoteActivity;
import com.peltavex.teamup.ui.web.WebPageActivity;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.file.AppFolderManager;
import com.peltavex.teamup.util.file.FileDownloadService;
import com.peltavex.teamup.util.file.FileManager;
import com.peltavex.teamup.util.file.OpenFileInterceptorFactory;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The chat screen of one room. The presenter loads and sends; this screen shows the messages, the
 * input bar with its panels (bot buttons, calendar, emoticons) and the room drawer.
 */
@AndroidEntryPoint
public class ChatActivity extends Hilt_ChatActivity implements ChatContract.View, ChatAdapterClickListener {

    /**
     * Called once the list has finished a scroll the presenter asked for.
     */
    public interface ScrolledListener {
        void onScrolled();
    }

    public interface BotButtonClickListener {
        void onClickBotButton(ChatButtonModel button);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static final String EXTRA_ROOM_INFO = "RoomInfo";
    private static final String EXTRA_SEND_INIT_BOT = "SendInitBot";
    private static final String EXTRA_MIDDLE_INDEX = "MiddleIndex";
    private static final String EXTRA_ROOM_MODE = "RoomMode";
    private static final String EXTRA_SHARE_DATA = "share_data";

    private static final int REQUEST_RENAME = 1;
    private static final int REQUEST_INVITE = 2;
    private static final int REQUEST_KICK = 3;
    private static final int REQUEST_VOTE = 4;
    private static final int REQUEST_IMAGE = 5;
    private static final int REQUEST_VIDEO = 6;
    private static final int REQUEST_FILE = 7;

    /**
     * Chat notifications share this id.
     */
    private static final int CHAT_NOTIFICATION_ID = 100;

    /**
     * True while a chat screen is in the foreground; new-message notifications for the room on
     * screen are then left out.
     */
    public static Boolean isShowing = false;

    /**
     * Upload progress in percent and the rows listening to it, both keyed by sending id.
     */
    public static final Map<Long, Integer> progressValueMap = new ConcurrentHashMap<>();
    public static final Map<Long, ProgressListener> mProgressListeners = new ConcurrentHashMap<>();

    @Inject RoomRepository roomRepository;
    @Inject RestApi restApi;
    @Inject EstDatabase database;
    @Inject UserRepository userRepository;
    @Inject FileRepository fileRepository;
    @Inject FeedRepository feedRepository;
    @Inject MyProfileRepository myProfileRepository;
    @Inject PcStatusRepository pcStatusRepository;
    @Inject GetPcStatus getPcStatus;
    @Inject GetTagFeeds getTagFeeds;
    @Inject GetRoomName getRoomName;
    @Inject SortChatUserList sortChatUserList;
    @Inject EstSharedPreference sharedPref;
    @Inject OpenFileInterceptorImpl openFileInterceptor;
    @Inject com.peltavex.teamup.ui.chat.viewmodel.ChatMapper chatMapper;
    @Inject FakeVoteRepository fakeVoteRepository;
    @Inject PostMessage postMessage;
    @Inject EventsDispatcher eventsDispatcher;
    @Inject CopyFileToCloud copyFileToCloud;
    @Inject CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;
    @Inject ChatHintDataSourceImpl chatHintDataSource;
    @Inject CheckPrivacy checkPrivacy;

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(com.peltavex.teamup.hshi.R.id.chat_emoticon_pager) ViewPager2 emoticonViewPager;
    @BindView(com.peltavex.teamup.hshi.R.id.chat_emoticon_types) TabLayout emoticonCharacterTabLayout;
    @BindView(R.id.chat_emoticon_preview_image_view) ImageView emoticonPreviewImageView;
    @BindView(R.id.chat_clear_emoticon_preview_button) ImageButton closeEmoticonButton;
    @BindView(R.id.chat_emoticon_button) ImageButton emoticonButton;
    @BindView(R.id.chat_emoticon_preview_layout) View emoticonPreview;
    @BindView(R.id.chat_main_bottom_layout) ViewGroup bottomLayout;
    @BindView(R.id.indicator) CirclePageIndicator circlePageIndicator;
    @BindView(R.id.reply_chat_preview_layout) ConstraintLayout replyChatPreview;
    @BindView(R.id.reply_chat_name_text_view) TextView replyChatNameTextView;
    @BindView(R.id.reply_chat_content_text_view) TextView replyChatContentTextView;
    @BindView(R.id.cancel_reply_chat) ImageButton cancelReplyChatButton;
    @BindView(R.id.chat_reply_icon) ImageView chatReplyIcon;
    @BindView(R.id.back_to_reply_message_button) Button backToReplyButton;
    @BindDimen(R.dimen.chat_message_top_margin) int topMargin;
    @BindDimen(R.dimen.chat_message_bottom_margin) int bottomMargin;

    ChatPresenter presenter;

    private ChatLayoutBinding binding;
    private Unbinder unbinder;
    private ChatBottomController bottomController;
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    private BottomButtonAdapter bottomButtonAdapter;
    private ScrollButtonAdapter scrollButtonAdapter;
    private TagFeedRecyclerAdapter tagFeedAdapter;
    private TagTextWatcher tagTextWatcher;
    private ChatUserListAdapter userListAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private RoomInfo roomInfo;
    private RoomViewModel roomViewModel;
    private int roomMode;
    private long myIndex;
    private Share shareData;

    private boolean beforeLoadingEnabled = true;
    private boolean afterLoadingEnabled = true;
    private RemoteMessageViewModel bannerMessage;

    /**
     * Sends a recorded voice message as an audio file.
     */
    private final OnVoiceSendListener voiceSendListener = new OnVoiceSendListener() {
        @Override
        public void onSend(File audioFile) {
            if (audioFile.exists()) {
                // size in bytes
                long fileSize = audioFile.length();
                presenter.sendFileMessage(new NormalFile(audioFile.getName(), "audio/m4a", audioFile.getPath(), fileSize));
            }
        }
    };

    public static Intent newIntent(Context context, RoomInfo roomInfo, boolean sendInitBot, int roomMode, int flags) {
        return newIntent(context, roomInfo, sendInitBot, ChatContract.NO_MIDDLE_CHAT_INDEX, roomMode, flags);
    }

    /**
     * middleIndex opens the room at that message; roomMode 1 opens a room that was just made.
     */
    public static Intent newIntent(Context context, RoomInfo roomInfo, boolean sendInitBot, long middleIndex, int roomMode, int flags) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_ROOM_INFO, roomInfo);
        intent.putExtra(EXTRA_SEND_INIT_BOT, sendInitBot);
        intent.putExtra(EXTRA_MIDDLE_INDEX, middleIndex == 0L ? ChatContract.NO_MIDDLE_CHAT_INDEX : middleIndex);
        intent.putExtra(EXTRA_ROOM_MODE, roomMode);
        intent.addFlags(flags);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        unbinder = ButterKnife.bind(this);
        bottomController = new ChatBottomController(this);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        roomInfo = getIntent().getParcelableExtra(EXTRA_ROOM_INFO);
        roomMode = getIntent().getIntExtra(EXTRA_ROOM_MODE, 0);
        shareData = getIntent().getParcelableExtra(EXTRA_SHARE_DATA);
        myIndex = myProfileRepository.getMyIndexSync();
        setTitle(roomInfo);

        initMessageList();
        initBottom();
        initDrawer();
        createPresenter(getIntent());

        presenter.initRoomData(roomMode, roomInfo);
    }

    private void createPresenter(Intent intent) {
        ChatRepository chatRepository = new ChatRepository(userRepository, roomInfo, database, restApi, myIndex, chatMapper, postMessage, chatHintDataSource);
        presenter = new ChatPresenter(
                userRepository,
                chatRepository,
                new ChatReadCountRepository(roomInfo, database, restApi),
                new SendingRepository(roomInfo, myIndex),
                fileRepository,
                chatMapper,
                this,
                roomInfo,
                roomMode,
                myIndex,
                intent.getBooleanExtra(EXTRA_SEND_INIT_BOT, false),
                copyFileToCloud,
                shareData,
                roomRepository,
                intent.getLongExtra(EXTRA_MIDDLE_INDEX, ChatContract.NO_MIDDLE_CHAT_INDEX),
                feedRepository,
                getPcStatus,
                getTagFeeds,
                getRoomName,
                sortChatUserList,
                eventsDispatcher,
                checkPrivacy);

        presenter.getChatHint().observe(this, hint ->
                binding.chatMainBottomInsertEdittext.setHint(printViewString(hint)));
        presenter.getMessageToReply().observe(this, reply -> showReplyPreview(reply == null ? null : reply.getFirst()));
    }

    private void initMessageList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        binding.messageList.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(new ChatTypeFactoryImpl(), this::onClickBotButton, this);
        binding.messageList.setAdapter(chatAdapter);
        binding.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (chatAdapter.getItemCount() == 0) {
                    return;
                }
                // Older messages load when the first rows come into view, newer ones at the
                // bottom; each side waits for its previous load to finish.
                if (dy < 0 && beforeLoadingEnabled && layoutManager.findFirstVisibleItemPosition() <= 3) {
                    beforeLoadingEnabled = false;
                    presenter.getMessagesBefore();
                }
                if (isViewingBottom()) {
                    presenter.hideMessageBanner();
                    if (dy > 0 && afterLoadingEnabled) {
                        afterLoadingEnabled = false;
                        presenter.getAfterMessageCount(false, true, true);
                    }
                }
            }
        });
        binding.messagePopup.setOnClickListener(v -> {
            if (bannerMessage != null) {
                presenter.onClickMessagePopup(bannerMessage);
            }
        });
    }

    private void initBottom() {
        bottomButtonAdapter = new BottomButtonAdapter(this, this::onClickBotButton);
        viewPager.setAdapter(bottomButtonAdapter);
        circlePageIndicator.setViewPager(viewPager);

        scrollButtonAdapter = new ScrollButtonAdapter(button -> {
            onClickBotButton(button);
            return Unit.INSTANCE;
        });
        binding.scrollButtonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.scrollButtonRecycler.setAdapter(scrollButtonAdapter);

        tagFeedAdapter = new TagFeedRecyclerAdapter(this, tagFeed -> {
            tagTextWatcher.addTag(tagFeed);
            hideTagFeeds();
        });
        binding.chatMainFeedTagListview.setLayoutManager(new LinearLayoutManager(this));
        binding.chatMainFeedTagListview.setAdapter(tagFeedAdapter);
        binding.chatMainFeedTagListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                presenter.loadNextTagFeed(manager.findLastVisibleItemPosition());
            }
        });
        tagTextWatcher = new TagTextWatcher(
                this,
                tagFeedIndex -> presenter.getTagFeed(0, tagFeedIndex),
                new TagTextWatcher.ViewCallback() {
                    @Override
                    public int getCursorPosition() {
                        return binding.chatMainBottomInsertEdittext.getSelectionStart();
                    }

                    @Override
                    public void setFeedTagViewVisibility(boolean visible) {
                        binding.chatMainFeedTagListview.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                },
                binding.chatMainBottomInsertEdittext,
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        binding.chatMainBottomInsertEdittext.addTextChangedListener(tagTextWatcher);

        EmoticonPagerAdapter emoticonPagerAdapter = new EmoticonPagerAdapter(this, new EmoticonPagerAdapter.OnEmoticonClickListener(
                emoticon -> {
                    presenter.onEmoticonClicked(emoticon);
                    return Unit.INSTANCE;
                },
                emoticon -> {
                    presenter.onEmoticonDoubleClicked(emoticon);
                    return Unit.INSTANCE;
                }));
        emoticonViewPager.setAdapter(emoticonPagerAdapter);
        new TabLayoutMediator(emoticonCharacterTabLayout, emoticonViewPager,
                (tab, position) -> tab.setCustomView(emoticonPagerAdapter.getTabView(position))).attach();

        binding.calendarView.setOnDateChangedListener((widget, date, selected) ->
                presenter.onDateSelected(date, widget.getSelectionMode(), selected));
        binding.calendarView.setOnRangeSelectedListener((widget, dates) -> presenter.onDateRangeSelected(dates));

        cancelReplyChatButton.setOnClickListener(v -> presenter.cancelReplyMode());
    }

    private void initDrawer() {
        userListAdapter = new ChatUserListAdapter(this, new ArrayList<>(), this);
        binding.chatNavContainer.chatNavUserlist.setAdapter(userListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        ChatPresenter.setCurrentRoomIndex(roomInfo.room);
        presenter.subscribe();
    }

    @Override
    protected void onPause() {
        isShowing = false;
        presenter.unsubscribe();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.unsubscribeAll();
        disposables.clear();
        openFileInterceptor.cancel();
        binding.chatMainBottomInsertEdittext.removeTextChangedListener(tagTextWatcher);
        tagTextWatcher.getDisposables().clear();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (binding.chatMainDrawerRoot.isDrawerOpen(GravityCompat.END)) {
            binding.chatMainDrawerRoot.closeDrawer(GravityCompat.END);
        } else if (!bottomController.closeBottomMenu()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_chatting_menu, menu);
        // The go-to-chat item belongs to the search preview; this screen is the chat itself.
        menu.findItem(R.id.action_chatting_gotochat).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_chatting_menu) {
            bottomController.hideKeyboard();
            binding.chatMainDrawerRoot.openDrawer(GravityCompat.END);
            return true;
        } else if (id == R.id.action_chatting_search) {
            startActivity(new Intent(this, SearchChatActivity.class)
                    .putExtra(SearchChatActivity.TAG_ROOM, presenter.getRoomInfo()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_RENAME: {
                String newName = data.getStringExtra("RoomName");
                if (newName != null) {
                    presenter.getRoomInfo().name = newName;
                    setTitle(presenter.getRoomInfo());
                    showSnackbar(getString(R.string.complete_rename_room));
                }
                break;
            }
            case REQUEST_INVITE:
            case REQUEST_KICK: {
                RoomInfo changedRoom = data.getParcelableExtra(EXTRA_ROOM_INFO);
                if (changedRoom != null) {
                    presenter.onUserInvited(changedRoom);
                }
                break;
            }
            case REQUEST_VOTE: {
                PreVote preVote = data.getParcelableExtra("INTENT_VOTE_DATA");
                if (preVote != null) {
                    presenter.sendVoteMessage(preVote);
                }
                break;
            }
            case REQUEST_IMAGE:
            case REQUEST_VIDEO:
                sendPickedMedia(data);
                break;
            case REQUEST_FILE: {
                ArrayList<SelectedFile> files = data.getParcelableArrayListExtra(FileExploreLauncherActivity.MULTI_SELECTED_FILES);
                if (files != null && !files.isEmpty()) {
                    List<NormalFile> normalFiles = new ArrayList<>();
                    for (SelectedFile selected : files) {
                        File file = new File(selected.getFilePath());
                        normalFiles.add(new NormalFile(file.getName(), selected.getMimeType(), file.getPath(), file.length()));
                    }
                    sendNormalFiles(normalFiles);
                }
                break;
            }
            default:
                break;
        }
    }

    private void sendPickedMedia(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ShareUriParser parser = new ShareUriParser(this);
        List<NormalFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            String mimeType = getContentResolver().getType(uri);
            UploadFile uploadFile = mimeType != null && mimeType.startsWith("video/") ? parser.parseVideo(uri) : parser.parseImage(uri);
            if (uploadFile != null) {
                files.add(toNormalFile(uploadFile));
            }
        }
        sendNormalFiles(files);
    }

    private void sendNormalFiles(List<NormalFile> files) {
        if (files.size() == 1) {
            presenter.sendFileMessage(files.get(0));
        } else if (files.size() > 1) {
            presenter.sendMultiFileMessage(files);
        }
    }

    private NormalFile toNormalFile(UploadFile uploadFile) {
        return new NormalFile(uploadFile.name(), uploadFile.mimeType(), uploadFile.uploadPath(), uploadFile.size());
    }

    private void setTitle(RoomInfo room) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        String title = !TextUtils.isEmpty(room.name) ? room.name : room.roomName;
        actionBar.setTitle(title);
    }

    private CharSequence printViewString(ViewString viewString) {
        if (viewString instanceof ViewString.Resource) {
            return ((ViewString.Resource) viewString).print(this);
        } else if (viewString instanceof ViewString.Constant) {
            return ((ViewString.Constant) viewString).print();
        } else if (viewString instanceof ViewString.Generate) {
            return ((ViewString.Generate) viewString).print(this);
        }
        return "";
    }

    private void showSnackbar(CharSequence text) {
        SnackbarEx.INSTANCE.make(this, text, Snackbar.LENGTH_SHORT).show();
    }

    private void showReplyPreview(RemoteMessageViewModel message) {
        if (message == null) {
            replyChatPreview.setVisibility(View.GONE);
            return;
        }
        replyChatPreview.setVisibility(View.VISIBLE);
        replyChatNameTextView.setText(message.getUserName());
        replyChatContentTextView.setText(message.getPopupContent());
        bottomController.showKeyboard();
    }

    // ButterKnife click targets

    @OnClick(R.id.chat_clear_emoticon_preview_button)
    void clearEmoticonPreviewClick() {
        presenter.clearSelectedEmoticon();
    }

    @Override
    public void clearEmoticonPreview() {
        emoticonPreview.setVisibility(View.GONE);
        emoticonPreviewImageView.setImageDrawable(null);
    }

    @OnClick(R.id.chat_main_bottom_attach_button)
    void toggleAttachMenu() {
        presenter.fileAttachClicked();
    }

    @OnClick(R.id.chat_nav_file_layout)
    void onClickNavFileLayout() {
        binding.chatMainDrawerRoot.closeDrawer(GravityCompat.END);
        final RoomInfo room = presenter.getRoomInfo();
        disposables.add(restApi.getRoomFiles(room.room, 100, 0L, 0, null, 1)
                .map(files -> files.files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    if (files.isEmpty()) {
                        showSnackbar(getString(R.string.empty_file));
                        return;
                    }
                    AlertDialogManager dialog = AlertDialogManager.with(this).setTitle(R.string.manage_attatched_files);
                    for (FileInfo file : files) {
                        dialog.addListItem(file.name, v -> onFileClick(file.msg, file));
                    }
                    dialog.show();
                }, throwable -> showNetworkError()));
    }

    @OnClick(R.id.chat_nav_alarm_layout)
    void onClickNavAlarmLayout() {
        presenter.onAlertClicked();
    }

    @OnClick(R.id.chat_nav_rename_layout)
    void onClickNavRenameLayout() {
        Intent intent = new Intent(this, ChatRenameActivity.class);
        intent.putExtra(EXTRA_ROOM_INFO, presenter.getRoomInfo());
        startActivityForResult(intent, REQUEST_RENAME);
    }

    @OnClick(R.id.chat_nav_language_layout)
    void onClickNavLanguageLayout() {
        presenter.onChatLanguageClicked();
    }

    @OnClick(R.id.chat_nav_kick)
    void onClickKickUsers() {
        startActivityForResult(ChatKickActivity.newIntent(this, presenter.getRoomInfo()), REQUEST_KICK);
    }

    @OnClick(R.id.chat_nav_exit)
    void onClickExit() {
        presenter.onExitClicked();
    }

    @OnClick(R.id.chat_nav_invite_layout)
    void onClickInvite() {
        startActivityForResult(SelectUserActivity.getInviteRoomIntent(this, presenter.getRoomInfo()), REQUEST_INVITE);
    }

    @OnClick(R.id.chat_main_bottom_send_button)
    void onClickSendButton() {
        String text = binding.chatMainBottomInsertEdittext.getText().toString();
        boolean sendingDate = bottomController.getChatBarMode() == ChatBottomController.Mode.CALENDAR;
        // Nothing is sent for blank text unless an emoticon is picked or a date is being answered.
        if (text.trim().isEmpty() && !presenter.hasEmoticon() && !sendingDate) {
            return;
        }
        presenter.onSendButtonClicked(sendingDate ? text : tagTextWatcher.tagReplacedText(),
                new ArrayList<>(tagTextWatcher.getTagFeeds()), sendingDate);
    }

    void onClickBotButton(ChatButtonModel button) {
        presenter.onBotButtonClicked(button);
    }

    // ChatContract.View

    @Override
    public void showMessages(List<? extends ChatViewModel> messages) {
        chatAdapter.replaceData(new ArrayList<>(messages));
    }

    @Override
    public void showMessagesAndRetainScroll(List<? extends ChatViewModel> chatViewModels) {
        int oldCount = chatAdapter.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        int offset = firstView == null ? 0 : firstView.getTop();
        chatAdapter.replaceData(new ArrayList<>(chatViewModels));
        chatAdapter.notifyDataSetChanged();
        // Rows were added above, so the row that was on top moves down by the number added.
        layoutManager.scrollToPositionWithOffset(first + chatViewModels.size() - oldCount, offset);
    }

    @Override
    public void copyFileToCloud(CopyFileTo.Params params, List<? extends FileInfo> files, boolean forwardToSomeone, boolean sendConfirmMessage, boolean showToast) {
        disposables.add(copyFileToCloud.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!forwardToSomeone) {
                        if (showToast) {
                            showSnackbar(getString(result.getContainsExpiredFile()
                                    ? R.string.save_on_drive_complete_expired_file_excluded
                                    : R.string.save_on_drive_complete));
                        }
                        return;
                    }
                    // Each file is forwarded as its copy; files without a copy are left out.
                    List<FileInfo> copiedFiles = CollectionsKt.mapNotNull(files, file -> {
                        FileCopyResult copy = CollectionsKt.firstOrNull(result.getFiles(), it -> it.origin != null && it.origin.equals(file.id));
                        return copy == null || copy.id == null ? null : file.copy(copy.id);
                    });
                    startActivity(ShareActivity.createFromCloud(this, params.getTeamIndex(), new ArrayList<>(copiedFiles), true));
                }, error -> {
                    error.printStackTrace();
                    if (showToast) {
                        showSnackbar(getString(CopyFileToCloud.Companion.mapError(error, forwardToSomeone).getMsg()));
                    }
                }));
    }

    @Override
    public void startImageDetailViewActivity(List<? extends FileInfo> files, int filePosition, RoomInfo roomInfo) {
        startActivity(ImageDetailViewActivity.createChatFiles(this, roomInfo, new ArrayList<>(files), Math.max(filePosition, 0), 0));
    }

    @Override
    public void showNetworkError() {
        showSnackbar(getString(R.string.network_error));
    }

    @Override
    public void enableBeforeLoading() {
        beforeLoadingEnabled = true;
    }

    @Override
    public void enableAfterLoading() {
        afterLoadingEnabled = true;
    }

    @Override
    public void changeEmoticonPreviewImage(String emoticonPath) {
        emoticonPreview.setVisibility(View.VISIBLE);
        Glide.with(this).load(emoticonPath).into(emoticonPreviewImageView);
    }

    @Override
    public String getVotePrefix(String title) {
        return getString(R.string.vote) + " " + title;
    }

    @Override
    public void refreshDrawerMenu(int roomMode, @Nullable RoomViewModel roomModel) {
        if (roomModel == null) {
            return;
        }
        RoomInfo room = roomModel.getRoomInfo();
        binding.chatNavContainer.chatNavAlarmValue.setText(room.allowAlert() ? R.string.enable_funit : R.string.disable_funit);
        binding.chatNavContainer.chatNavLanguageValue.setText(room.allowTranslate() ? R.string.enable_funit : R.string.disable_funit);
        // Only group rooms can have members removed.
        int kickVisibility = room.roomtype == RoomInfo.TYPE_GROUP ? View.VISIBLE : View.GONE;
        binding.chatNavContainer.chatNavKick.setVisibility(kickVisibility);
        binding.chatNavContainer.chatNavKickDivider.setVisibility(kickVisibility);
        userListAdapter.setItems(new ArrayList<>(roomModel.getUserList()));
    }

    @Override
    public void clearChatEditText() {
        binding.chatMainBottomInsertEdittext.setText("");
        tagTextWatcher.clearTags();
    }

    @Override
    public void showFileFunctions(long chatIndex, FileInfo file, boolean excludeCloud, boolean excludeDownload, boolean excludeForward, boolean excludeShareExternal) {
        AlertDialogManager dialog = AlertDialogManager.with(this).setTitle(file.name);
        if (!excludeDownload) {
            dialog.addListItem(R.string.download, v -> presenter.onDownloadFile(file));
        }
        if (!excludeCloud) {
            dialog.addListItem(R.string.save_on_drive, v -> presenter.onSaveOnCloudClicked(file, false));
        }
        if (!excludeForward) {
            dialog.addListItem(R.string.forward, v -> presenter.onSaveOnCloudClicked(file, true));
        }
        dialog.show();
    }

    @Override
    public void showInternetBrowser(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            showSnackbar(getString(R.string.wrong_web_url));
        }
    }

    @Override
    public void checkRoomNews() {
        // The room is being read, so its chat notification is no longer news.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(CHAT_NOTIFICATION_ID);
        }
    }

    @Override
    public void showWebView(String urlName, String url) {
        WebPageActivity.startWebPageWithLinkBotURL(this, urlName, url);
    }

    @Override
    public void showPrivacyErrorDialog() {
        AlertDialogManager.with(this).setContent(R.string.can_not_write_with_privacy).show();
    }

    @Override
    public void showErrorMessage(UserMessageException exception) {
        showSnackbar(exception.getUserMessage(this));
    }

    @Override
    public void resetNewCount(InitNewsCountInfo newsCountInfo) {
        // Unread messages of the other rooms show under the title.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(newsCountInfo.getChat() > 0 ? String.valueOf(newsCountInfo.getChat()) : null);
        }
    }

    @Override
    public String getStringResource(int resourceId) {
        return getString(resourceId);
    }

    @Override
    public void showNoOpponent() {
        showSnackbar(getString(R.string.room_other_user_not_exist));
    }

    @Override
    public void showPostRoomError(Throwable throwable) {
        throwable.printStackTrace();
        showSnackbar(getString(R.string.temporarily_fail_to_request));
    }

    @Override
    public boolean isViewingBottom() {
        int last = layoutManager.findLastVisibleItemPosition();
        return last == RecyclerView.NO_POSITION || last >= chatAdapter.getItemCount() - 1;
    }

    @Override
    public void showUploadFileCanceledDialog() {
        showSnackbar(getString(R.string.chat_upload_canceled));
    }

    @Override
    public void sendPresendFile() {
        // Whatever was shared into this room from another screen goes out once the room is shown.
        Share share = shareData;
        if (share == null) {
            return;
        }
        shareData = null;
        switch (share.getType()) {
            case Share.TYPE_TEXT:
                binding.chatMainBottomInsertEdittext.setText(share.getText());
                break;
            case Share.TYPE_IMAGE:
                presenter.sendFileMessage(toNormalFile(share.getImage()));
                break;
            case Share.TYPE_VIDEO:
                presenter.sendFileMessage(toNormalFile(share.getVideo()));
                break;
            case Share.TYPE_AUDIO:
            case Share.TYPE_ETC: {
                NormalFile file = sharedFile(share.getFile());
                if (file != null) {
                    presenter.sendFileMessage(file);
                }
                break;
            }
            case Share.TYPE_MULTIPLE: {
                List<NormalFile> files = new ArrayList<>();
                for (Share item : share.getFiles()) {
                    if (item.getType() == Share.TYPE_IMAGE) {
                        files.add(toNormalFile(item.getImage()));
                    } else if (item.getType() == Share.TYPE_VIDEO) {
                        files.add(toNormalFile(item.getVideo()));
                    } else {
                        NormalFile file = sharedFile(item.getFile());
                        if (file != null) {
                            files.add(file);
                        }
                    }
                }
                presenter.sendMultiFileMessage(files);
                break;
            }
            case Share.TYPE_CLOUD:
                presenter.sendCloudFileMessage(share.getCloudFiles());
                break;
            case Share.TYPE_EMR:
                presenter.sendEmrMessage(share.getChatContent(), share.getEmrButtonName(), share.getEmrButtonUri());
                break;
            default:
                break;
        }
    }

    /**
     * A shared file arrives as an intent whose "data" extra holds the path of a local copy.
     */
    private NormalFile sharedFile(Intent fileIntent) {
        String path = fileIntent == null ? null : fileIntent.getStringExtra("data");
        if (path == null) {
            return null;
        }
        File file = new File(path);
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return new NormalFile(file.getName(), mimeType == null ? "application/octet-stream" : mimeType, path, file.length());
    }

    @Override
    public void showStoppedOpponentError() {
        showSnackbar(getString(R.string.stopped_user));
    }

    @Override
    public void showVoteErrorDialog() {
        AlertDialogManager.with(this).setContent(R.string.temporarily_fail_to_request).show();
    }

    @Override
    public void showVoteDeleteCompleteDialog() {
        AlertDialogManager.with(this).setContent(R.string.dialog_deleted_vote).show();
    }

    @Override
    public void showVoteEndTimeErrorDialog() {
        AlertDialogManager.with(this).setContent(R.string.vote_end_time_error).show();
    }

    @Override
    public void startDownloadFile(FileInfo file) {
        disposables.add(checkAndRequestExternalStoragePermission.execute(this)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getApplicationContext(), FileDownloadService.class);
                        intent.putExtra("FileInfo", file);
                        intent.putExtra("TeamIndex", presenter.getRoomInfo().team);
                        startService(intent);
                    } else {
                        PermissionUtils.showPermissionDialog(this);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void showPcOnlyMessage() {
        showSnackbar(getString(R.string.not_support_file));
    }

    @Override
    public void clearCalendar() {
        binding.calendarView.clearSelection();
        binding.chatMainBottomInsertEdittext.setText("");
    }

    @Override
    public void showCalendar(boolean range) {
        bottomController.showCalendar(range);
    }

    @Override
    public void showDate(String dateText) {
        binding.chatMainBottomInsertEdittext.setText(dateText);
    }

    @Override
    public void hideTagFeeds() {
        binding.chatMainFeedTagListview.setVisibility(View.GONE);
    }

    @Override
    public void showTagFeeds(List<TagFeed> tagFeeds, @Nullable String searchKeyword) {
        tagFeedAdapter.replaceData(tagFeeds, searchKeyword);
        binding.chatMainFeedTagListview.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollTagFeedToTop() {
        binding.chatMainFeedTagListview.scrollToPosition(0);
    }

    @Override
    public void showDrmNotApplied() {
        AlertDialogManager.with(this).setContent(R.string.file_drm_not_applied).show();
    }

    @Override
    public void showTooMuchContentDialog() {
        AlertDialogManager.with(this).setContent(R.string.contents_too_much).show();
    }

    @Override
    public void setBackToReplyClickListener(View.OnClickListener onClick) {
        backToReplyButton.setOnClickListener(onClick);
    }

    @Override
    public void toggleBackToReplyButton(boolean visible) {
        backToReplyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFileAttachFunctions(long teamIndex, boolean excludeCloud) {
        AlertDialogManager.with(this)
                .setTitle(R.string.attach_file)
                .addListItem(R.string.photo, v -> startActivityForResult(pickIntent("image/*"), REQUEST_IMAGE))
                .addListItem(R.string.video, v -> startActivityForResult(pickIntent("video/*"), REQUEST_VIDEO))
                .addListItem(R.string.action_upload_file, v -> startActivityForResult(FileExploreLauncherActivity.Companion.multiSelect(this), REQUEST_FILE))
                .addListItem(R.string.vote, v -> startActivityForResult(PostVoteActivity.Companion.newIntentPostVote(this), REQUEST_VOTE))
                .show();
    }

    private Intent pickIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public void scrollToMiddle(int position, @Nullable ScrolledListener scrollListener) {
        int offset = binding.messageList.getHeight() / 2;
        layoutManager.scrollToPositionWithOffset(position, offset);
        notifyScrolled(scrollListener);
    }

    @Override
    public void scrollToBottom() {
        if (chatAdapter.getItemCount() > 0) {
            binding.messageList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void scrollToItemBottom(int position, ScrolledListener scrollListener) {
        layoutManager.scrollToPositionWithOffset(position, binding.messageList.getHeight() - bottomMargin);
        notifyScrolled(scrollListener);
    }

    private void notifyScrolled(ScrolledListener scrollListener) {
        if (scrollListener != null) {
            binding.messageList.post(scrollListener::onScrolled);
        }
    }

    @Override
    public void showDownloadWarning(kotlin.jvm.functions.Function0<Unit> onConfirm) {
        AlertDialogManager.with(this)
                .setContent(R.string.download_warning)
                .setPositive(R.string.dialog_yes, v -> onConfirm.invoke())
                .setNegative(R.string.dialog_no, null)
                .show();
    }

    @Override
    public void copyToClipboard(String copyTo) {
        ActivityExtensionKt.copyContent(this, copyTo);
    }

    @Override
    public void showExitDialog(int roomMode) {
        AlertDialogManager.with(this)
                .setContent(R.string.dialog_exit_chat)
                .setPositive(R.string.exit_room, v -> presenter.onExitRoomRequested())
                .setNegative(R.string.dialog_cancel, null)
                .show();
    }

    @Override
    public void showFailMessageDialog(long sendingId, String content, Set<Long> taggedFeedIndices, boolean isBot, @Nullable ParentMessageItem parentMessageItem) {
        AlertDialogManager.with(this)
                .setTitle(R.string.note_sent_status_failed)
                .addListItem(R.string.chat_retry, v -> presenter.retryFailedChat(sendingId, content, taggedFeedIndices, parentMessageItem))
                .addListItem(R.string.delete, v -> presenter.removeFailedChat(sendingId))
                .show();
    }

    @Override
    public void showFailedDeleteChat() {
        showSnackbar(getString(R.string.temporarily_fail_to_request));
    }

    @Override
    public void showMessageBanner(RemoteMessageViewModel remoteMessageViewModel) {
        bannerMessage = remoteMessageViewModel;
        binding.messagePopupName.setText(remoteMessageViewModel.getUserName());
        binding.messagePopupMsg.setText(remoteMessageViewModel.getPopupContent());
        Glide.with(this).load(remoteMessageViewModel.getProfileImageUrl()).into(binding.messagePopupProfile);
        binding.messagePopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageBanner() {
        bannerMessage = null;
        binding.messagePopup.setVisibility(View.GONE);
    }

    @Override
    public void setSendEnabled(boolean enabled, boolean partnerPaused) {
        binding.chatMainBottomInsertEdittext.setEnabled(enabled);
        binding.chatMainBottomSendButton.setEnabled(enabled);
        binding.chatMainBottomAttachButton.setEnabled(enabled);
        if (partnerPaused) {
            binding.chatMainBottomInsertEdittext.setHint(R.string.stopped_user);
        }
    }

    @Override
    public void showParentIsNotExist() {
        showSnackbar(getString(R.string.reply_deleted_when_replying));
    }

    @Override
    public void showProgress(boolean visible) {
        binding.chatMainBottomSendButton.setEnabled(!visible);
    }

    @Override
    public void refreshUserPcStatus(RoomViewModel roomViewModel) {
        userListAdapter.setItems(new ArrayList<>(roomViewModel.getUserList()));
    }

    @Override
    public void refreshAdapter() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshRoomConfiguration(int roomMode, RoomViewModel roomViewModel) {
        this.roomMode = roomMode;
        this.roomViewModel = roomViewModel;
        setTitle(roomViewModel.getRoomInfo());
        refreshDrawerMenu(roomMode, roomViewModel);
    }

    @Override
    public int lastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void showScrollButtons(List<? extends ChatButtonModel> scrollButtons) {
        scrollButtonAdapter.setItems(new ArrayList<>(scrollButtons));
        scrollButtonAdapter.notifyDataSetChanged();
        binding.scrollButtonRecycler.setVisibility(scrollButtons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBottomButtons(List<? extends ChatButtonModel> bottomButtons) {
        if (bottomButtonAdapter.isButtonListChanged(bottomButtons)) {
            bottomButtonAdapter.changeButtonList(bottomButtons);
        }
        bottomController.changeMenu(ChatBottomController.Mode.BUTTON);
    }

    @Override
    public void disableBottomButton() {
        bottomController.changeMenu(ChatBottomController.Mode.KEYBOARD);
    }

    @Override
    public void catchEvent(EventInfo eventInfo) {
        RoomInfo eventRoom = eventInfo.chat;
        if (eventRoom == null || eventRoom.room != presenter.getRoomInfo().room) {
            return;
        }
        switch (eventInfo.type) {
            case EventInfo.CHAT_MESSAGE:
                presenter.onChatEventEmit();
                break;
            case EventInfo.CHAT_READ:
                presenter.refreshReadCounts(true);
                break;
            case EventInfo.CHAT_RETRIEVE:
                presenter.onChatRetrieved(eventRoom.msg);
                break;
            case EventInfo.CHAT_JOIN:
            case EventInfo.CHAT_ROOM:
                presenter.onUserInvited(eventRoom);
                break;
            case EventInfo.CHAT_KICK:
                if (eventInfo.isSelfEvent(myIndex)) {
                    AlertDialogManager.with(this)
                            .setContent(R.string.dialog_kicked_room)
                            .setPositive(R.string.dialog_confirm, v -> finish())
                            .show();
                } else {
                    presenter.onUserInvited(eventRoom);
                }
                break;
            default:
                break;
        }
    }

    // ChatAdapterClickListener

    @Override
    public void onMessageClick(RemoteMessageViewModel chatViewModel) {
        presenter.onMessageClick(chatViewModel);
    }

    @Override
    public void onMessageLongClick(NormalViewModel chatViewModel) {
        showMessageMenu(chatViewModel, false, chatViewModel.getContent().toString(), false);
    }

    @Override
    public void onMessageLongClick(FileViewModel chatViewModel) {
        showMessageMenu(chatViewModel, false, null, false);
    }

    @Override
    public void onMessageLongClick(NormalSelfViewModel chatViewModel) {
        showMessageMenu(chatViewModel, true, chatViewModel.getContent().toString(), true);
    }

    @Override
    public void onMessageLongClick(FileSelfViewModel chatViewModel) {
        showMessageMenu(chatViewModel, true, null, true);
    }

    /**
     * The long-press menu: react, reply, copy text, and delete (for everyone only on own messages).
     */
    private void showMessageMenu(RemoteMessageViewModel message, boolean isSelf, @Nullable String copyText, boolean canDeleteForAll) {
        AlertDialogManager dialog = AlertDialogManager.with(this);
        dialog.setEmojiClickListener(emoji -> presenter.sendChatEmoji(message.getIndex(), new PostReactionEmojiRequestBody(emoji)));
        dialog.setVisibleChatEmoji(true);
        if (!(message instanceof FileViewModel) && !(message instanceof FileSelfViewModel)) {
            dialog.addListItem(R.string.write_reply_message, v -> presenter.enterToReplyMode(isSelf, message));
        }
        if (copyText != null) {
            dialog.addListItem(R.string.copy_content, v -> copyToClipboard(copyText));
        }
        dialog.addListItem(R.string.delete, v -> presenter.deleteChat(message, false));
        if (canDeleteForAll) {
            dialog.addListItem(R.string.recall, v -> presenter.deleteChat(message, true));
        }
        dialog.show();
    }

    @Override
    public void onVoteMessageClick(long seq) {
        startActivity(VoteDetailActivity.Companion.newIntent(this, seq));
    }

    @Override
    public void onVoteMessageLongClick(NaviVoteMessageViewModel chatViewModel) {
        showMessageMenu(chatViewModel, false, null, false);
    }

    @Override
    public void onVoteMessageLongClick(NaviVoteMessageSelfViewModel chatViewModel) {
        showMessageMenu(chatViewModel, true, null, true);
    }

    @Override
    public void onFileClick(long chatIndex, FileInfo file) {
        RoomInfo room = presenter.getRoomInfo();
        OpenFile openFile = new OpenFile.OpenChatFile(this, room.team, file, room.room, chatIndex);
        // An interceptor that handles the file ends the click here.
        if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
            return;
        }
        if (BuildConfig.DISABLE_DOWNLOAD) {
            return;
        }
        File local = new File("image".equals(file.type)
                ? AppFolderManager.getInstance().getPhotoDir(file.name)
                : AppFolderManager.getInstance().getFileDir(file.name));
        // A local copy is opened only when it is complete; otherwise the file is fetched first.
        if (local.exists() && local.length() == file.size) {
            FileManager.getInstance().openFile(local);
        } else {
            Intent intent = new Intent(this, PreparingOpenFileActivity.class);
            intent.putExtra("TeamIndex", room.team);
            intent.putExtra("FileInfo", file);
            intent.putExtra("MessageIndex", chatIndex);
            startActivity(intent);
        }
    }

    @Override
    public void onImageClick(long chatIndex, FileInfo file) {
        presenter.onChatImageClicked(chatIndex, file);
    }

    @Override
    public void onMoreClick(long chatIndex, FileInfo file) {
        presenter.onMoreMenuClicked(chatIndex, file);
    }

    @Override
    public void onFailClick(long chatIndex, String content, Set<Long> taggedFeedIndices, @Nullable ParentMessageItem parentMessageItem) {
        presenter.onFailMessageClicked(chatIndex, content, taggedFeedIndices, parentMessageItem);
    }

    @Override
    public void onCancelClick(long sendingId) {
        presenter.cancelUploadFile(sendingId);
    }

    @Override
    public void onUnavailableFileClick(FileInfo file) {
        AlertDialogManager.with(this)
                .setTitle(file.isDeleted() ? R.string.alert_deleted_file : R.string.expired_file_msg)
                .show();
    }

    @Override
    public void onEmojiClick(long msgSeq, String emoji, int count) {
        presenter.sendChatEmoji(msgSeq, new PostReactionEmojiRequestBody(emoji));
    }

    @Override
    public void onFileFailClick(MediaFileFailedViewModel viewModel) {
        AlertDialogManager.with(this)
                .setTitle(R.string.note_sent_status_failed)
                .addListItem(R.string.chat_retry, v -> presenter.retryFailedChat(viewModel.getSendingId(), viewModel))
                .addListItem(R.string.delete, v -> presenter.removeFailedChat(viewModel.getSendingId()))
                .show();
    }

    @Override
    public void onFileFailClick(FileFailedViewModel fileSelfViewModel) {
        AlertDialogManager.with(this)
                .setTitle(R.string.note_sent_status_failed)
                .addListItem(R.string.chat_retry, v -> presenter.retryFailedChat(fileSelfViewModel.getSendingId(), fileSelfViewModel))
                .addListItem(R.string.delete, v -> presenter.removeFailedChat(fileSelfViewModel.getSendingId()))
                .show();
    }

    @Override
    public void onVoteFailClick(VoteFailedViewModel voteFailedViewModel) {
        AlertDialogManager.with(this)
                .setTitle(R.string.note_sent_status_failed)
                .addListItem(R.string.chat_retry, v -> presenter.retryFailedVoteChat(voteFailedViewModel.getSendingId()))
                .addListItem(R.string.delete, v -> presenter.removeFailedChat(voteFailedViewModel.getSendingId()))
                .show();
    }

    @Override
    public void onProfileClick(long userIndex) {
        UserProfileActivity.Companion.createActivity(this, presenter.getRoomInfo().team, userIndex);
    }

    @Override
    public void onLongMessageClick(long chatIndex, List<Long> tagfeedArray) {
        startActivity(ChatVeryLongTextPreviewActivity.createIntent(this, presenter.getRoomInfo().room, chatIndex, new ArrayList<>(tagfeedArray)));
    }
}
