/*
 * Shows one feed post in full: its header, images, files, vote, likes and replies, plus a reply
 * box that supports tags and one attachment. The activity is the View half of an MVP pair.
 * onCreate builds a FeedPresenter from the injected repositories, and most taps are passed to that
 * presenter, which calls back the FeedContract.View methods here to draw content, menus and
 * dialogs. The post header is a separate layout bound to HeaderView and added as the ListView
 * header, so reply i sits at list position i + 1. Text typed in the reply box reaches the
 * presenter through tagWatcher, and picked attachments return through onActivityResult. The
 * presenter is subscribed from onStart to onStop, and Rx work kept in compositeDisposable is
 * cleared in onDestroy.
 */
package com.peltavex.teamup.ui.feed;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.UserMessageException;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.common.TeamUPNotificationCenter;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.custom.HtmlWebViewClient;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.VerticalDividerItemDecoration;
import com.peltavex.teamup.data.model.BusInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.data.model.OpenFile;
import com.peltavex.teamup.data.model.SelectedFile;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.data.model.UploadVideoInfo;
import com.peltavex.teamup.data.model.file.NormalFile;
import com.peltavex.teamup.data.model.vote.Vote;
import com.peltavex.teamup.data.model.vote.VoteStatusType;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.domain.model.feed.FeedDetail;
import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimple;
import com.peltavex.teamup.domain.model.feed.FeedReply;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.explorer.FileExploreLauncherActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.note.ActivityExtensionKt;
import com.peltavex.teamup.ui.post.PostFeedActivity;
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan;
import com.peltavex.teamup.ui.post.tag.TagFeedRecyclerAdapter;
import com.peltavex.teamup.ui.post.tag.TagUserRecyclerAdapter;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.ui.timeline.TimelineMediaAdapter;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.ui.timeline.web.FullScreenWebViewActivity;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity;
import com.peltavex.teamup.ui.vote.navi.NaviVoteView;
import com.peltavex.teamup.util.AndroidUtilities;
import com.peltavex.teamup.util.BluetoothKeyboardUtil;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Linkify;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.file.AppFolderManager;
import com.peltavex.teamup.util.file.FileDownloadService;
import com.peltavex.teamup.util.file.FileManager;
import com.peltavex.teamup.util.file.OpenFileInterceptorFactory;
import com.peltavex.teamup.util.launcher.GlobalUriLauncher;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public class FeedActivity extends Hilt_FeedActivity implements ActionMode.Callback, FeedContract.View {
    /**
     * Read once when the activity is constructed; getFileListItemView checks it for every file row
     * and hides that row's more button when it is true.
     */
    private final boolean disableFileMoreMenu = BuildConfigUtil.isDisableFileMoreMenu();
    /**
     * Intent extra keys that the static factory methods write and onCreate reads. A missing
     * KEY_FEED_SEQUENCE reads as 0, and missing focused-reply keys read as -1.
     */
    public static final String KEY_FEED_SEQUENCE = "FeedSeq";
    public static final String KEY_SEARCH_STRING = "SearchStr";
    public static final String KEY_MOVE_TO_BOTTOM = "moveToBottom";
    public static final String KEY_FOCUSED_REPLY = "focusedReply";
    public static final String KEY_FOCUSED_REPLY_PARENT = "focusedReplyParent";

    /**
     * Request codes for startActivityForResult. Each value is distinct so that onActivityResult
     * can tell which picker or screen returned.
     */
    private static final int ACTION_SELECT_PHOTO = 1;
    private static final int ACTION_SELECT_VIDEO = 2;
    private static final int ACTION_CAPTURE_PHOTO = 3;
    private static final int ACTION_SELECT_FILE = 5;
    private static final int ACTION_SELECT_FILE_FROM_CLOUD = 6;
    private static final int ACTION_COPY_FEED = 7;
    public static final int ACTION_EDIT_REPLY = 8;

    /**
     * Created at the end of onCreate and used only by requestWritePermission. The other permission
     * flows go through the injected checkAndRequestExternalStoragePermission.
     */
    private RxPermissions rxPermissions;
    @BindView(R.id.feed_detail_reply_listview)
    ListView replyListView;
    @Inject
    CopyFileToCloud copyFileToCloud;
    @Inject
    FileRepository fileRepository;
    @Inject
    FeedRepository feedRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    DepartmentRepository departmentRepository;
    @Inject
    GetTagUsers getTagUsers;
    @Inject
    ShowPeople showPeople;
    @Inject
    EventsDispatcher eventsDispatcher;
    @Inject
    EstSharedPreference sharedPref;
    @Inject
    VoteMapper voteMapper;
    @Inject
    TeamRepository teamRepository;
    @Inject
    MyProfileRepository myProfileRepository;
    @Inject
    CheckPrivacy checkPrivacy;
    @Inject
    ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible;
    @Inject CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;
    @Inject
    OpenFileInterceptorImpl openFileInterceptor;

    /**
     * Created on the first onStart by initializeReplyLayout, so it is null until then. onStop
     * checks for null, but onBackPressed, onActivityResult and the reply listener use it directly
     * and assume onStart has already run.
     */
    private FeedBottomController feedBottomController;

    /**
     * Set up in onCreate with the shared replyItemListener and the search keyword. The presenter
     * fills it through showReplies, showRepliesWithFocus and showRepliesAndRetainScroll.
     */
    private FeedReplyAdapter replyAdapter;
    @BindView(R.id.feed_reply_upload_file_icon)
    ImageView replyUploadFileIcon;
    @BindView(R.id.feed_reply_upload_file_layout)
    LinearLayout replyUploadFileLayout;
    @BindView(R.id.feed_reply_upload_file_name)
    TextView replyUploadFileName;
    @BindView(R.id.feed_reply_insert_edt)
    EditText replyInsert;
    @BindView(R.id.feed_reply_postBtn)
    Button replyPost;
    @BindView(R.id.feed_reply_parent_user)
    TextView replyParentUser;
    private MyProgressDialog progressDialog;
    /**
     * The signed-in user's index, read once and synchronously in onCreate. It is passed to both
     * the reply adapter and the presenter.
     */
    private long myIndex;
    private FeedContract.Presenter presenter;
    private HeaderView headerView;

    @BindView(R.id.feed_reply_parent_layout)
    RelativeLayout replyParentLayout;
    @BindView(R.id.attach_button)
    View attachButton;
    /**
     * showEditMenu and showDeleteMenu are set only by showMenu and read in onPrepareOptionsMenu.
     * isWatchMode also hides the edit, delete and pin items, drops the push icon and blocks vote
     * details.
     */
    private boolean showEditMenu;
    private boolean showDeleteMenu;
    private boolean isWatchMode;
    /**
     * These fields are static, so every instance shares them. onStart sets isShowing to true and
     * onStop sets it to false; me holds the activity from onCreate until onDestroy sets it to
     * null.
     */
    public static boolean isShowing = false;
    public static Activity me = null;
    /**
     * Holds the permission subscriptions and the cloud-copy subscription. onDestroy clears it,
     * which disposes them so their callbacks no longer reach a destroyed activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts from the intent extra. The web view's page listener uses it once to jump to the last
     * reply and then resets it, so later page loads leave the scroll position alone.
     */
    private boolean moveToBottom = false;
    /**
     * Set by startImageCapture just before the camera is launched. onActivityResult reads it to
     * locate the photo for ACTION_CAPTURE_PHOTO, whether or not the result carries data.
     */
    private File capturedFile;

    /**
     * Fetched in onCreate. replaceTagStrToSpannable uses it to restart input after it edits the
     * text directly.
     */
    private InputMethodManager inputMethodManager;

    /**
     * 검색어 데이터
     */
    private String searchKeyword;

    /**
     * Built the first time showFeedImages receives images, then reused through replaceData, so the
     * ViewPager keeps a single adapter.
     */
    private TimelineMediaAdapter timelineMediaAdapter;

    /**
     * The horizontal list of users who liked the post. Its click lambda reads presenter only when
     * a click happens, so building it before presenter is set in onCreate is fine.
     */
    private LikeRecyclerAdapter likeListAdapter;

    /**
     * Tag 기능에서 쓰이는 변수들
     */
    @BindView(R.id.feed_reply_user_tag_RecyclerView)
    RecyclerView userTagRecyclerView;
    @BindView(R.id.feed_reply_feed_tag_RecyclerView)
    RecyclerView feedTagRecyclerView;
    /**
     * Adapters for the user-tag and feed-tag suggestion lists shown under the reply box. Each
     * reports a picked item to the presenter together with a new TagBackgroundColorSpan.
     */
    private TagUserRecyclerAdapter tagUserAdapter;
    private TagFeedRecyclerAdapter tagFeedAdapter;

    /**
     * The plain form of the intent: only the feed index and the caller's flags. The methods below
     * add scroll or focus extras to the same base.
     */
    public static Intent getFeedDetailIntent(Context context, long feedIndex, int flags) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra(KEY_FEED_SEQUENCE, feedIndex);
        intent.setFlags(flags);
        return intent;
    }

    /**
     * With KEY_MOVE_TO_BOTTOM set to true, the list scrolls to the last reply once the header web
     * view reports that its page has loaded. The value is also passed to the presenter.
     */
    public static Intent getFeedDetailIntentBottom(Context context, long feedIndex, int flags) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra(KEY_FEED_SEQUENCE, feedIndex);
        intent.putExtra(KEY_MOVE_TO_BOTTOM, true);
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Adds the reply to focus on and its parent reply. When this builder is not used, onCreate
     * reads both as -1.
     */
    public static Intent getFeedDetailIntentWithReply(Context context, long feedIndex,
            long replyIndex, long parentReplyIndex, int flags) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra(KEY_FEED_SEQUENCE, feedIndex);
        intent.putExtra(KEY_FOCUSED_REPLY, replyIndex);
        intent.putExtra(KEY_FOCUSED_REPLY_PARENT, parentReplyIndex);
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Same extras as getFeedDetailIntentWithReply, plus a MIME type. The intent names FeedActivity
     * explicitly, so the type does not change which activity is launched.
     */
    public static Intent getPendingIntentReceiveActivityIntent(Context context, long feedIndex,
            long replyIndex, long parentReplyIndex, int flags, String type) {
        Intent intent = getFeedDetailIntentWithReply(context, feedIndex, replyIndex, parentReplyIndex,
                flags);
        intent.setType(type);
        return intent;
    }

    /**
     * The flags are always FLAG_ACTIVITY_NEW_TASK, so a non-activity context can start it. The
     * search string is highlighted in the post body and also passed to the reply adapter.
     */
    public static Intent getSearchFeedIntent(Context context, long feedIndex, String searchStr) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra(KEY_FEED_SEQUENCE, feedIndex);
        intent.putExtra(KEY_SEARCH_STRING, searchStr);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The users argument is not read here. The adapter is only asked to redraw.
     */
    @Override
    public void onGetTagUsersSuccess(List<TagUserInfo> users) {
        tagUserAdapter.notifyDataSetChanged();
    }

    /**
     * The list is made visible before the data is replaced and scrolled to the top, then hidden
     * again when the replaced data is empty. An empty first page therefore leaves the list hidden.
     */
    @Override
    public void onFirstGetTagUsersSuccess(List<TagUserInfo> users, String currentUserTagName) {
        userTagRecyclerView.setVisibility(View.VISIBLE);
        tagUserAdapter.replaceData(users, currentUserTagName);
        userTagRecyclerView.getLayoutManager().scrollToPosition(0);
        if (tagUserAdapter.getItemCount() == 0) {
            userTagRecyclerView.setVisibility(View.GONE);
        } else {
            userTagRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTagFeedsSuccess(List<TagFeed> feeds) {
        tagFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Feed-tag version of onFirstGetTagUsersSuccess. It shows the list, replaces the data, scrolls
     * to the top, and hides the list when nothing matched.
     */
    @Override
    public void onFirstGetTagFeedSuccess(List<TagFeed> feeds, String searchKeyword) {
        feedTagRecyclerView.setVisibility(View.VISIBLE);
        tagFeedAdapter.replaceData(feeds, searchKeyword);
        feedTagRecyclerView.getLayoutManager().scrollToPosition(0);
        if (tagFeedAdapter.getItemCount() == 0) {
            feedTagRecyclerView.setVisibility(View.GONE);
        } else {
            feedTagRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserTagViewVisibility(boolean isVisible) {
        userTagRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFeedTagViewVisibility(boolean isVisible) {
        feedTagRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReplyPostEnabled(boolean enable) {
        replyPost.setEnabled(enable);
    }

    /**
     * Returns the first tag span that overlaps [startPos, endPos] in the reply text, in the order
     * getSpans reports them, or null when no tag overlaps.
     */
    @Override
    public TagBackgroundColorSpan getFirstReplySpanInRange(int startPos, int endPos) {
        TagBackgroundColorSpan[] spans = replyInsert.getEditableText().getSpans(startPos, endPos, TagBackgroundColorSpan.class);
        if (spans.length > 0) {
            return spans[0];
        }
        return null;
    }

    /**
     * Collects every tag span across the whole reply text, from 0 to its current length.
     */
    @Override
    public TagBackgroundColorSpan[] getAllReplySpans() {
        return replyInsert.getEditableText().getSpans(0, replyInsert.length(), TagBackgroundColorSpan.class);
    }

    /**
     * By the Spanned contract, getSpanStart and getSpanEnd return -1 for a span that is no longer
     * attached to the text.
     */
    @Override
    public int replySpanStart(Object tag) {
        return replyInsert.getEditableText().getSpanStart(tag);
    }

    @Override
    public int replySpanEnd(Object tag) {
        return replyInsert.getEditableText().getSpanEnd(tag);
    }

    @Override
    public void removeSpan(Object tag) {
        replyInsert.getEditableText().removeSpan(tag);
    }

    /**
     * Swaps a typed tag string for its span form and leaves the cursor just after it.
     */
    @Override
    public void replaceTagStrToSpannable(int tagStartPos, int tagEndPos, CharSequence tagSpannable) {
        // The watcher is detached first so that this replace does not call presenter.onTextChanged
        // again. It is reattached at the end.
        replyInsert.removeTextChangedListener(tagWatcher);
        //tag String을 spannable로 복원
        replyInsert.getEditableText().replace(tagStartPos, tagEndPos, tagSpannable);
        // IME가 바뀐 내용을 다시 읽도록 입력을 재시작
        inputMethodManager.restartInput(replyInsert);
        // For example, a tag typed at 5..9 and replaced by a 6-character spannable puts the cursor
        // at 5 + 6 = 11.
        replyInsert.setSelection(tagStartPos + tagSpannable.length());
        replyInsert.addTextChangedListener(tagWatcher);
    }

    /**
     * Setup order matters. The layout is bound before any view is touched, and HeaderView is bound
     * before initializeLikeRecyclerView uses it. The adapters must exist before the presenter, and
     * the tag lists are built after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_detail);
        ButterKnife.bind(this);
        me = this;

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Reads the launch extras. A missing feed index becomes 0, missing focused-reply values
        // become -1, and the keyword stays null without a search.
        long feedIndex = getIntent().getLongExtra(KEY_FEED_SEQUENCE, 0);
        searchKeyword = getIntent().getStringExtra(KEY_SEARCH_STRING);
        moveToBottom =  getIntent().getBooleanExtra(KEY_MOVE_TO_BOTTOM, false);
        long focusedReplyIndex = getIntent().getLongExtra(KEY_FOCUSED_REPLY, -1);
        long focusedReplyParentIndex = getIntent().getLongExtra(KEY_FOCUSED_REPLY_PARENT, -1);
        initializeToolbar();

        // The header is inflated with no parent, so the attach flag has no effect. It is then
        // bound to a new HeaderView, which is also kept in the headerView field.
        View vHeaderContentView = getLayoutInflater().inflate(R.layout.timeline_detail_header, null, true);
        ButterKnife.bind(headerView = new HeaderView(), vHeaderContentView);
        ColorStateList colorStates = AppCompatResources.getColorStateList(this, R.color.selector_toggle_button);
        headerView.likeIcon.setImageTintList(colorStates);
        headerView.bookmark.setImageTintList(colorStates);
        initializeLikeRecyclerView();

        // Read before the reply adapter is built because the adapter takes it as a constructor
        // argument.
        myIndex = myProfileRepository.getMyIndexSync();
        replyAdapter = new FeedReplyAdapter(this, replyItemListener, searchKeyword, myIndex);
        // The header is added before setAdapter and takes list position 0. Callers therefore add 1
        // to adapter positions when they scroll, as in showRepliesWithFocus and
        // onReplyToReplyClick.
        replyListView.addHeaderView(vHeaderContentView);
        replyListView.setAdapter(replyAdapter);

        // A keyboard shortcut built by BluetoothKeyboardUtil posts the reply through the same path
        // as the post button. The lambda returns Unit.INSTANCE because it implements a Kotlin
        // function type.
        replyInsert.setOnKeyListener(
                BluetoothKeyboardUtil.Companion.getPostShortCutKeyListener(() -> {
                    onClickPostReply();
                    return Unit.INSTANCE;
                })
        );
        // tagWatcher sends every edit to the presenter, and this activity's ActionMode callback
        // takes over cut and copy in the reply box.
        replyInsert.addTextChangedListener(tagWatcher); //ReplyInput setting
        replyInsert.setCustomSelectionActionModeCallback(this);
        // Posting starts disabled. The presenter turns it on through setReplyPostEnabled, and
        // showAttachedReplyFile turns it on when a file is attached.
        replyPost.setEnabled(false);

        // The presenter receives the tag input patterns from string resources, the focus and
        // scroll extras, and the injected repositories and use cases.
        presenter = new FeedPresenter(this, myIndex, feedIndex, getString(R.string.pattern_input_user_tag),
                getString(R.string.pattern_input_feed_tag), focusedReplyIndex, focusedReplyParentIndex,
                searchKeyword, moveToBottom, copyFileToCloud, fileRepository, feedRepository, userRepository,
                departmentRepository, getTagUsers, sharedPref, eventsDispatcher, checkPrivacy);

        initializeFeedTagRecyclerView();
        initializeUserTagRecyclerView();

        // TeamUPMovementMethod handles taps on links and spans in the plain-text body. The
        // long-click handlers below set its isLongClicked flag.
        headerView.content.setMovementMethod(new TeamUPMovementMethod(null));

        initializeWebView();

        // The attach button is hidden for the build checked by BuildConfigUtil.Company.isNH().
        // changeReplyPermission can also hide it later.
        if (BuildConfigUtil.Company.isNH()) {
            attachButton.setVisibility(View.GONE);
        } else {
            attachButton.setVisibility(View.VISIBLE);
        }
        // Later permission requests through requestWritePermission use this instance.
        rxPermissions = new RxPermissions(this);
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, so the action bar exists when its
     * title and up arrow are set.
     */
    private void initializeToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.feed));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows the likers in a horizontal row.
     */
    private void initializeLikeRecyclerView() {
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        headerView.likeUserRecyclerView.setLayoutManager(layoutManager);
        likeListAdapter = new LikeRecyclerAdapter(feedLikedUserSimple -> presenter.onLikeItemClick(feedLikedUserSimple));
        headerView.likeUserRecyclerView.setAdapter(likeListAdapter);
        // On every scroll state change, the position of the last visible liker is passed to the
        // presenter. The presenter decides whether that calls for anything.
        headerView.likeUserRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                presenter.likeScrollStateChanged(layoutManager.findLastVisibleItemPosition());
            }
        });
    }

    /**
     * Vertical list of feed-tag suggestions. A tap sends the feed and a new TagBackgroundColorSpan
     * to presenter.onFeedClick.
     */
    private void initializeFeedTagRecyclerView() {
        final LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        tagFeedAdapter = new TagFeedRecyclerAdapter(this, feed ->
                presenter.onFeedClick(feed, TagBackgroundColorSpan.create(this))
        );
        feedTagRecyclerView.setAdapter(tagFeedAdapter);
        feedTagRecyclerView.setLayoutManager(layoutManager);
        // Runs on every scroll callback and passes the last visible position to
        // presenter.loadNextTagFeed. Whether to fetch another page is left to the presenter.
        feedTagRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                presenter.loadNextTagFeed(layoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        feedTagRecyclerView.addItemDecoration(new VerticalDividerItemDecoration(this));
    }

    /**
     * Same layout as the feed-tag list, but for users: a tap goes to presenter.onUserClick, and
     * scrolling calls loadNextTagUsers.
     */
    private void initializeUserTagRecyclerView() {
        final LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        tagUserAdapter = new TagUserRecyclerAdapter(this, user ->
                presenter.onUserClick(user, TagBackgroundColorSpan.create(this))

        );
        userTagRecyclerView.setAdapter(tagUserAdapter);
        userTagRecyclerView.setLayoutManager(layoutManager);
        userTagRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                presenter.loadNextTagUsers(layoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        userTagRecyclerView.addItemDecoration(new VerticalDividerItemDecoration(this));
    }

    /**
     * Sets up the header web view that shows HTML post bodies, with UTF-8 as the default text
     * encoding and multiple windows enabled.
     */
    private void initializeWebView() {
        headerView.webView.getSettings().setDefaultTextEncodingName("utf-8");
        headerView.webView.getSettings().setSupportMultipleWindows(true);
        // Runs each time the page listener fires. Because moveToBottom is cleared after the first
        // scroll, reloads such as refreshLoadData do not jump to the bottom again.
        headerView.webView.setPageListener(() -> {
            if (moveToBottom) {
                scrollToLastItem();
                moveToBottom = false;
            }
        });
        // The chrome client hides the progress bar once loading reaches 100. The view client sends
        // each link to the presenter first.
        headerView.webView.setWebChromeClient(new FeedWebChromeClient());
        headerView.webView.setWebViewClient(new FeedWebViewClient());
    }

    /**
     * The null check keeps a single FeedBottomController across repeated onStart calls.
     */
    private void initializeReplyLayout() {
        if (feedBottomController == null) {
            feedBottomController = new FeedBottomController(this);
        }
    }

    /**
     * Subscribes the presenter each time the screen becomes visible. The controller is created
     * here, so it exists for everything that happens after the first start.
     */
    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
        presenter.subscribe();
        initializeReplyLayout();
    }

    /**
     * Pairs with onStart. It unsubscribes the presenter, dismisses any loading dialog, and closes
     * the bottom panel when the keyboard is the thing open.
     */
    @Override
    public void onStop() {
        super.onStop();
        isShowing = false;
        presenter.unsubscribe();
        hideLoadingIndicator();
        if (feedBottomController != null) {
            feedBottomController.closeBottomIfKeyboard();
        }
    }

    /**
     * Tears down what outlives the views: the web view, the pending Rx subscriptions and any
     * file-open interceptor work still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        me = null;
        headerView.webView.destroy();
        compositeDisposable.clear();
        openFileInterceptor.cancel();
    }

    /**
     * The base class handles the bus event first, then the presenter gets it.
     */
    @Override
    public void onEvent(BusInfo busInfo) {
        super.onEvent(busInfo);
        presenter.onEvent(busInfo);
    }

    /**
     * Each back press closes one layer, in this order: the bottom menu, the user-tag list, the
     * feed-tag list. Only when none is open does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (feedBottomController.isBottomMenuOpened()) {
            feedBottomController.closeBottomMenu();
        } else if (userTagRecyclerView.getVisibility() == View.VISIBLE) {
            // User Tag Close
            userTagRecyclerView.setVisibility(View.GONE);
        } else if (feedTagRecyclerView.getVisibility() == View.VISIBLE) {
            //Feed Tag Close
            feedTagRecyclerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When this is the only running activity, MainViewActivity is started before finishing so the
     * task still has a screen to show.
     */
    @Override
    public void finish() {
        if (TeamUPApplication.getInstance().runningActivityCount() == 1) {
            Intent in = new Intent(FeedActivity.this, MainViewActivity.class);
            startActivity(in);
        }
        super.finish();
    }

    /**
     * Stores the flags and invalidates the menu, which makes the framework call
     * onPrepareOptionsMenu again with the new values.
     */
    @Override
    public void showMenu(boolean showEditMenu, boolean showDeleteMenu) {
        this.showEditMenu = showEditMenu;
        this.showDeleteMenu = showDeleteMenu;
        invalidateOptionsMenu();
    }

    /**
     * The menu is cleared and inflated again on every call, so its visibility always follows the
     * current flags instead of earlier changes.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.feed_detail, menu);

        menu.findItem(R.id.action_feed_detail_editfeed).setVisible(showEditMenu && !isWatchMode);
        menu.findItem(R.id.action_feed_detail_deletefeed).setVisible(showDeleteMenu && !isWatchMode);
        // The fullscreen and members items are removed when their BuildConfig switches are off.
        if (!BuildConfig.ENABLE_FEED_DETAIL_FULLSCREEN) {
            menu.findItem(R.id.action_feed_detail_fullscreen).setVisible(false);
        }
        if (!BuildConfig.ENABLE_FEED_DETAIL_SHOW_MEMBERS) {
            menu.findItem(R.id.action_feed_detail_members).setVisible(false);
        }
        // When pinning is enabled, the presenter picks which pin item to show by calling back
        // showMenuFeedPinOn or showMenuFeedPinOff with this menu.
        if (BuildConfig.ENABLE_PIN_FEED) {
            presenter.showMenuFeedPin(menu);
        }
        // The copy-feed item is hidden in every case, after the other visibility checks.
        menu.findItem(R.id.action_feed_detail_copyfeed).setVisible(false);
        return true;
    }

    /**
     * Separate if checks, one per item id. Each id matches at most one branch, and the item is
     * still passed to super at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.action_feed_detail_copyfeed_number) {
            presenter.copyFeedNumber();
        }
        if (id == R.id.action_feed_detail_copyfeed) {
            presenter.copyFeed();
        }
        if (id == R.id.action_feed_detail_editfeed) {
            presenter.editFeed();
        }
        if (id == R.id.action_feed_detail_deletefeed) {
            deleteFeed();
        }
        if (id == R.id.action_feed_detail_fullscreen) {
            presenter.showFullScreen();
        }
        if (id == R.id.action_feed_detail_members) {
            presenter.onMemberMenuClicked();
        }
        if (id == R.id.action_feed_detail_pin_on) {
            pinFeed(true);
        }
        if (id == R.id.action_feed_detail_pin_off) {
            pinFeed(false);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The FeedInfo is passed under the key "FeedInfo".
     */
    @Override
    public void showFullScreenWebViewActivity(FeedInfo mFeedInfo) {
        Intent fullScreen = new Intent(getApplicationContext(), FullScreenWebViewActivity.class);
        fullScreen.putExtra("FeedInfo", mFeedInfo);
        startActivity(fullScreen);
    }

    /**
     * Prefixes the sequence number with '#'. For example, 1234 becomes "#1234", which is copied to
     * the clipboard and shown in a dialog.
     */
    @Override
    public void copyFeedNumber(long feedSeq) {
        String feedNumberStr = "#" + feedSeq;
        AndroidUtilities.copyToClipboard(this, feedNumberStr);
        AlertDialogManager.with(this)
                .setTitle(R.string.dialog_copy_feed_number)
                .setContent(feedNumberStr)
                .show();
    }

    @Override
    public void showPostFeedActivity(FeedInfo feedInfo) {
        Intent intent = PostFeedActivity.newIntentEdit(getApplicationContext(), feedInfo);
        startActivity(intent);
    }

    /**
     * Launched for ACTION_COPY_FEED. An OK result with no data shows the post-complete snackbar in
     * onActivityResult.
     */
    @Override
    public void showCopyFeedActivity(FeedInfo feedInfo) {
        Intent intent = SelectFeedGroupActivity.newCopyFeedIntent(getApplicationContext(), feedInfo);
        startActivityForResult(intent, ACTION_COPY_FEED);
    }

    /**
     * Confirming calls presenter.deleteFeed, as showVoteDeleteConfirmDialog does; only the title
     * differs.
     */
    @Override
    public void showFeedDeleteConfirmDialog() {
        AlertDialogManager.with(this)
                .setTitle(R.string.question_delete_feed)
                .setPositive(R.string.dialog_delete_feed_yes, v -> presenter.deleteFeed())
                .setNegative(R.string.dialog_delete_feed_no, null)
                .show();
    }

    @Override
    public void showVoteDeleteConfirmDialog() {
        AlertDialogManager.with(this)
                .setTitle(R.string.dialog_delete_vote_from_all)
                .setPositive(R.string.dialog_delete_feed_yes, v -> presenter.deleteFeed())
                .setNegative(R.string.dialog_delete_feed_no, null)
                .show();
    }

    /**
     * This dialog cannot be cancelled, and closing it finishes the activity.
     * showPleaseSubscribeGroupToSeePeople behaves the same way.
     */
    @Override
    public void showVoteDeleteCompleteDialog() {
        AlertDialogManager.with(this)
                .setTitle(R.string.dialog_deleted_vote)
                .setCancelable(false)
                .setDismissListener(v -> finish())
                .show();
    }

    @Override
    public void showPleaseSubscribeGroupToSeePeople() {
        AlertDialogManager.with(this)
                .setTitle(R.string.please_subscribe_to_see_people)
                .setCancelable(false)
                .setDismissListener(v -> finish())
                .show();
    }

    /**
     * Calls presenter.onDeleteFeed, and the presenter decides what follows.
     */
    private void deleteFeed() {
        presenter.onDeleteFeed();
    }

    private void pinFeed(boolean pinOn) {
        presenter.onClickPin(pinOn);
    }

    /**
     * Picks the title for the pin confirmation: pinOn with the limit reached uses the "limited"
     * text, pinOn otherwise uses the plain pin text, and pinOn false uses the unpin text.
     */
    @Override
    public void showPinFeedAlert(boolean pinOn, boolean isPinMaximum) {
        int titleId;
        AlertDialogManager dialog = AlertDialogManager.with(this);
        if (pinOn) {
            if (isPinMaximum) {
                titleId = R.string.dialog_feed_pin_on_when_limited;
            } else {
                titleId = R.string.dialog_feed_pin_on;
            }
        } else {
            titleId = R.string.dialog_feed_pin_off;
        }
        // Confirming calls presenter.pinFeed() with no argument, so the on/off choice is not
        // passed again here.
        dialog.setTitle(titleId)
            .setPositive(R.string.dialog_delete_feed_yes, v -> presenter.pinFeed())
            .setNegative(R.string.dialog_delete_feed_no, null)
            .show();
    }

    /**
     * Fills the header from a FeedDetail: writer, department, group, bookmark, time, counts, likes
     * and vote.
     */
    @Override
    public void showFeedInfo(FeedDetail feedDetail, String feedGroupName) {
        FeedInfo feed = feedDetail.getFeedInfo();
        // The 0.5 to 1.0 fade over 100 ms plays only while the header is still GONE, which means
        // on the first fill. Refreshes do not fade again.
        if (headerView.container.getVisibility() == View.GONE) {
            headerView.container.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnim = new AlphaAnimation(0.5f, 1.0f);
            alphaAnim.setDuration(100);
            headerView.container.setAnimation(alphaAnim);
        }

        headerView.profile.setImageUrl(UrlUtil.getProfileThumbUrl(feedDetail.getWriterProfileImage(), 400),
                R.drawable.colleague_thumb_default);
        headerView.userName.setText(feedDetail.getWriterName());
        if (!TextUtils.isEmpty(feedDetail.getWriterDepartmentName())) {
            headerView.departmentName.setVisibility(View.VISIBLE);
            headerView.departmentName.setText(feedDetail.getWriterDepartmentName());
        } else {
            headerView.departmentName.setVisibility(View.GONE);
            headerView.departmentName.setText("");
        }
        headerView.groupName.setText(feedGroupName);
        headerView.bookmark.setSelected(feed.isBookmarking());
        // created is converted from seconds to milliseconds. The cast to long happens before the
        // multiply, so the product does not overflow int; 60 seconds becomes 60000 ms.
        headerView.time.setText(Utility.makeTime(this, new Date((long) feed.created * 1000)));
        headerView.readCount.setText(String.format(getString(R.string.read_count), feed.readcount));
        showReplyCount(feed.replycount);
        // liked is an integer flag, and only the value 1 counts as liked.
        showLikeSate(feed.likecount, feed.liked == 1);
        // Vote views are updated only when the post has a vote. Otherwise they keep whatever state
        // they had.
        if (feed.vote != null) {
            showVote(feed.vote);
        }
    }

    /**
     * The container is emptied first, so calling this again rebuilds the rows rather than adding
     * duplicates.
     */
    @Override
    public void showFeedFiles(List<FileInfo> files, long feedGroupId) {
        headerView.fileListContainer.removeAllViews();
        // With no files, the container is hidden instead of left empty.
        if (files.size() == 0) {
            //파일없으면 view로 visibility 처리해야함
            headerView.fileListContainer.setVisibility(View.GONE);
        } else {
            headerView.fileListContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < files.size(); i++) {
                FileInfo fileInfo = files.get(i);
                View fileItem = getFileListItemView(fileInfo, feedGroupId);
                headerView.fileListContainer.addView(fileItem);
            }
        }
    }

    /**
     * With no images the pager is hidden. Otherwise it gets a 5 dp page margin converted to
     * pixels.
     */
    @Override
    public void showFeedImages(FeedInfo feed, FeedGroupInfo feedGroup, ArrayList<FileInfo> images) {
        if (images.isEmpty()) {
            headerView.photoViewPager.setVisibility(View.GONE);
        } else {
            headerView.photoViewPager.setVisibility(View.VISIBLE);
            headerView.photoViewPager.setPageMargin(Utility.convertDip2Pixels(getBaseContext(), 5));
            // Only one adapter is ever created for the pager; later calls replace its data.
            if (timelineMediaAdapter == null) {
                timelineMediaAdapter = new TimelineMediaAdapter(this, feed, feedGroup, images);
                headerView.photoViewPager.setAdapter(timelineMediaAdapter);
            } else {
                timelineMediaAdapter.replaceData(feed, feedGroup, images);
            }
        }
    }

    /**
     * Switches the header from plain text to the web view. The presenter receives the post and the
     * search keyword.
     */
    @Override
    public void showMarkup(FeedInfo feed) {
        headerView.webViewContainer.setVisibility(View.VISIBLE);
        headerView.content.setVisibility(View.GONE);
        presenter.insertHttpOnLink(feed, searchKeyword);
    }

    /**
     * Plain-text body. Tags become spans through TagUtility, the search keyword is highlighted,
     * and the web view and its progress bar are hidden.
     */
    @Override
    public void showNormalContent(long teamIndex, FeedInfo feed) {
        headerView.webViewContainer.setVisibility(View.GONE);
        headerView.loadingProgress.setVisibility(View.GONE);
        headerView.content.setVisibility(View.VISIBLE);
        SpannableStringBuilder ssb = TagUtility.tagStringBuilder(teamIndex, new SpannableString(feed.content), feed.tagUsersSet, feed.tagFeedsSet, this);
        if (!TextUtils.isEmpty(searchKeyword)) {
            ssb = Utility.getHighlightedString(getApplicationContext(), ssb, searchKeyword);
        }
        if (feed.push == 1 && !isWatchMode) { // 주목글이면 알림 아이콘을 앞에 붙인다
            String idImage = "icon";
            // Html.fromHtml puts a single img tag in front of a space. The image getter returns
            // the drawable only for the "icon" source, with its bounds 10 px larger than the
            // drawable's own size in each direction.
            Spanned html = Html.fromHtml("<img src=\"" + idImage + "\"/> ", source -> {
                if (source.equals(idImage)) {
                    Drawable d = getResources().getDrawable(R.drawable.img_pushalarm);
                    // 이미지의 가로세로 크기 설정
                    d.setBounds(0, 0, d.getIntrinsicWidth() + 10, d.getIntrinsicHeight() + 10); // 이미지 크기 조정 시 크기 지정
                    return d;
                }
                return null;
            }, null);
            // The icon Spanned is inserted at index 0 of the tagged body, so it sits before the
            // text.
            headerView.content.setText(ssb.insert(0, html));
        } else {
            headerView.content.setText(ssb);
        }
        Linkify.addLinks(headerView.content, 11);
    }

    /**
     * YES and END show the summary view and link it to the vote detail. NO shows the deleted-vote
     * view. Any other status leaves both views as they are.
     */
    private void showVote(Vote vote) {
        VoteStatusType status = VoteStatusType.valueOf(vote.getStatus());
        switch (status) {
            case YES:
            case END:
                headerView.naviVoteView.setVisibility(View.VISIBLE);
                headerView.naviVoteView.bindVoteSummaryViewModel(
                        voteMapper.mapVoteToVoteSummaryViewModel(vote));
                headerView.naviVoteView.setOnClickListener(v -> onNaviVoteClick(vote.getVoteSeq()));
                headerView.deletedVoteView.setVisibility(View.GONE);
                break;
            case NO:
                headerView.naviVoteView.setVisibility(View.GONE);
                headerView.deletedVoteView.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * In watch mode a dialog asks the user to subscribe instead of opening the vote detail.
     */
    private void onNaviVoteClick(long seq) {
        if (isWatchMode) {
            AlertDialogManager.with(this).setContent(R.string.subscribe_group_for_vote).show();
        } else {
            startActivity(VoteDetailActivity.Companion.newIntent(this, seq));
        }
    }

    /**
     * Builds one file row. A FileView keeps the FileInfo so the row's clicks know which file was
     * tapped.
     */
    private View getFileListItemView(FileInfo fileInfo, long feedGroupId) {
        View vHeaderFileItem = getLayoutInflater().inflate(R.layout.timeline_detail_file_list_item, null, false);
        FileView fileView = new FileView(fileInfo);

        ButterKnife.bind(fileView, vHeaderFileItem);
        fileView.icon.setImageResource(fileInfo.drawableIdByExtension(this));
        fileView.name.setText(fileInfo.name);
        fileView.size.setText(Utility.makeFileSize(fileInfo.size));
        // For the isNH() build, the more button is hidden and the size text gets a 20 px right
        // margin and a size of 10 (sp, the unit setTextSize(float) uses).
        if (BuildConfigUtil.Company.isNH()) {
            fileView.more.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams)fileView.size.getLayoutParams()).setMargins(0, 0, 20, 0);
            fileView.size.setTextSize(10);
        }

        // Deleted files are shown at half opacity but stay clickable. defaultOpenFile then shows
        // the deleted-file alert.
        if (fileInfo.isDeleted()) {
            vHeaderFileItem.setAlpha(0.5f);
        }
        if (disableFileMoreMenu) {
            fileView.more.setVisibility(View.GONE);
        }
        return vHeaderFileItem;
    }

    /**
     * One instance per file row, bound by ButterKnife in getFileListItemView. It sends row taps to
     * onClickFile and more-button taps to onClickFileMenu.
     */
    class FileView {
        private FileInfo fileInfo;

        public FileView(FileInfo fileInfo) {
            this.fileInfo = fileInfo;
        }

        @BindView(R.id.timeline_detail_file_item_fileImageView)
        ImageView icon;
        @BindView(R.id.timeline_detail_file_item_fileNameView)
        TextView name;
        @BindView(R.id.timeline_detail_file_item_fileSizeView)
        TextView size;
        @BindView(R.id.timeline_detail_file_item_more)
        ImageView more;

        @OnClick(R.id.timeline_detail_file_item_layout)
        void onClickFeedFile() {
            FeedActivity.this.onClickFile(fileInfo);
        }

        @OnClick(R.id.timeline_detail_file_item_more)
        void onClickMore() {
            FeedActivity.this.onClickFileMenu(fileInfo);
        }
    }

    /**
     * When push is 1, setForce(true) is called on the web view.
     */
    @Override
    public void loadHtml(FeedInfo feed, String html, boolean htmlChanged) {
        if (feed.push == 1) {
            headerView.webView.setForce(true);
        }
        // The page reloads only when htmlChanged is true. The markup comes from feed.html with tag
        // users and feeds applied, and is loaded as text/html in UTF-8.
        if (htmlChanged) {
            headerView.webView.refreshLoadData(TagUtility.tagStringBuilderFromHtml(feed.html, feed.tagUsersSet, feed.tagFeedsSet, this),
                    "text/html; charset=utf-8", null/*Setting HTTP encoding*/);
        }
    }

    /**
     * Resets the like UI to not liked with a count of 0 and hides the row of likers.
     */
    @Override
    public void hideLikes() {
        headerView.likeIcon.setSelected(false);
        headerView.likeCount.setText(String.valueOf(0));
        headerView.likeUserContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLikes(List<FeedLikedUserSimple> likedUsers) {
        headerView.likeUserContainer.setVisibility(View.VISIBLE);
        likeListAdapter.replaceData(likedUsers);
    }

    /**
     * Updates only the icon state and the count. The list of likers is handled by showLikes and
     * hideLikes.
     */
    @Override
    public void showLikeSate(int count, boolean liked) {
        headerView.likeIcon.setSelected(liked);
        headerView.likeCount.setText(String.valueOf(count));
    }

    /**
     * The adapter always gets the team and the permission.
     */
    @Override
    public void changeReplyPermission(long teamIndex, boolean hasPermission) {
        replyAdapter.setTeamIndex(teamIndex);
        replyAdapter.setHasReplyPermission(hasPermission);

        // Without permission, the input and post button are disabled, the hint changes and the
        // attach button is hidden. Nothing here turns them back on when permission is true.
        if (!hasPermission) {
            attachButton.setVisibility(View.GONE);
            replyInsert.setHint(getString(R.string.reply_write_unauthorized));
            replyInsert.setEnabled(false);
            replyPost.setEnabled(false);
        }
    }

    @Override
    public void setWatchMode(boolean mode) {
        isWatchMode = mode;
    }

    /**
     * Result code ACTION_EDIT_REPLY. The editor can return an "edit message" string id, which
     * onActivityResult shows.
     */
    @Override
    public void showEditReplyActivity(FeedInfo feed, FeedReply reply) {
        Intent in = new Intent(getApplicationContext(), EditReplyActivity.class);
        in.putExtra("FeedInfo", feed);
        in.putExtra("FeedReplyInfo", reply.getFeedReplyInfo());
        startActivityForResult(in, ACTION_EDIT_REPLY);
    }

    @Override
    public void catchEvent(EventInfo eventInfo) {
        presenter.catchEvent(eventInfo);
    }

    /**
     * No menu changes when text is selected in the reply box, so false is returned.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    /**
     * Returning true lets the selection action mode start, so onActionItemClicked receives cut and
     * copy.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    /**
     * Cut and copy are handled here and put only the plain string on the clipboard, so tag spans
     * are not copied. Every other item returns false, so the text field runs its own action for
     * it.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // For text "hello world" with 6..11 selected, cut copies "world", leaves "hello " and
        // places the cursor at 6.
        if (item.getItemId() == android.R.id.cut) {
            String copyText;
            int selectionStart = replyInsert.getSelectionStart();
            int selectionEnd = replyInsert.getSelectionEnd();
            copyText = replyInsert.getText().subSequence(selectionStart, selectionEnd).toString();
            replyInsert.setText(replyInsert.getText().replace(selectionStart, selectionEnd, ""));
            replyInsert.setSelection(selectionStart);
            AndroidUtilities.copyToClipboard(FeedActivity.this, copyText);
            return true;
        } else if (item.getItemId() == android.R.id.copy) {
            String copyText;
            int selectionStart = replyInsert.getSelectionStart();
            int selectionEnd = replyInsert.getSelectionEnd();
            copyText = replyInsert.getText().subSequence(selectionStart, selectionEnd).toString();
            AndroidUtilities.copyToClipboard(FeedActivity.this, copyText);
            return true;
        }
        return false;
    }

    /**
     * Replaces the replies and leaves the scroll position to the list.
     */
    @Override
    public void showReplies(List<FeedReply> replies) {
        replyAdapter.replaceData(replies);
    }

    @Override
    public void showRepliesWithFocus(List<FeedReply> replies, Integer replyToReplyPosition) {
        replyAdapter.replaceData(replies, replyToReplyPosition);
        if (replyToReplyPosition != null) {
            // Adds 1 to skip the header. Adapter position 3 becomes list position 4.
            replyListView.setSelection(replyToReplyPosition + 1);
        }
    }

    /**
     * Keeps the view roughly in place while older replies are loaded above it. It saves the first
     * visible position and that child's bottom before replacing the data.
     */
    @Override
    public void showRepliesAndRetainScroll(List<FeedReply> replies) {
        int firstVisibleItem = replyListView.getFirstVisiblePosition();
        int prevReplyCount = replyListView.getCount();
        View view = replyListView.getChildAt(0);
        int pos = 0;
        if (view != null) {
            pos = view.getBottom();
        }

        replyAdapter.replaceData(replies);

        // Worked example: first visible 0, 11 items before (header plus 10), 30 replies after
        // gives 0 + 30 - 11 + 2 = 21, offset by the saved bottom.
        this.replyListView.setSelectionFromTop(
                firstVisibleItem + replyAdapter.getCount() - prevReplyCount +2, pos);
    }

    @Override
    public void scrollToLastItem() {
        /*
         * getCount 에는 header view 가 포함 되기 때문에
         * count > 1 로 체크
         * */
        if (replyListView.getCount() > 1) {
            // For example, with a count of 5 (header plus 4 replies), position 4, the last reply,
            // is selected.
            replyListView.setSelection(replyListView.getCount() - 1);
        } else if (replyListView.getCount() == 1) {
            scrollToItemBottom(0);
        }

    }

    /**
     * 특정 item 과 ListView의 하단과 맞추는 처리
     *
     * @param position 원하는 값
     */
    @Override
    public void scrollToItemBottom(int position) {
        // Sets the item's top to listHeight - itemHeight. With a 1000 px list and a 300 px item,
        // the top goes to 700 so the item's bottom meets the list's bottom.
        View itemView = getViewByPosition(position, replyListView);
        if (itemView != null) {
            int listViewHeight = replyListView.getHeight();
            int itemHeight = itemView.getHeight();
            replyListView.setSelectionFromTop(position, listViewHeight - itemHeight);
        }

    }

    /**
     * Converts a list position to a view.
     */
    private View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        // Outside the visible range, a view is created from the list's adapter. With a header
        // added, that adapter includes the header, so positions count it. Inside the range, the
        // on-screen child is used: with first 3 and 4 children, position 5 is child 2.
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    public void showReplyCount(int replyCount) {
        headerView.replyCount.setText(String.valueOf(replyCount));
    }

    /**
     * Closes the bottom menu and clears the input. Clearing also goes through tagWatcher to the
     * presenter.
     */
    @Override
    public void onPostReplySuccess() {
        feedBottomController.closeBottomMenu();
        replyInsert.setText(""); // EditText 비우기
    }

    /**
     * Sets the bookmark state and enables the button again.
     */
    @Override
    public void setBookmarkStateUI(boolean isOn) {
        headerView.bookmark.setSelected(isOn);
        setBookmarkEnabled(true);
    }

    @Override
    public void setBookmarkEnabled(boolean enabled) {
        headerView.bookmark.setEnabled(enabled);
    }

    @Override
    public void setBookmarkVisible(boolean visible) {
        headerView.bookmark.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the reply text to the presenter.
     */
    @OnClick(R.id.feed_reply_postBtn)
    void onClickPostReply() {
        // Disabled before the presenter runs, so a second tap cannot post the same reply again.
        // The presenter enables it again through setReplyPostEnabled.
        replyPost.setEnabled(false);
        String content = replyInsert.getText().toString();
        Editable postEditable = replyInsert.getEditableText();
        presenter.checkAndPostReply(content, postEditable);
    }

    /**
     * When ENABLE_FILE_AND_USAGE_WARNING is set, the attach dialog opens only after the user
     * agrees to the warning.
     */
    @OnClick(R.id.attach_button)
    void onClickAttachBtn() {
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            AlertDialogManager.with(this)
                    .setContent(R.string.use_case_warning)
                    .setPositive(R.string.agree, v -> showAttachFileDialog())
                    .setNegative(R.string.disagree, null)
                    .show();
        } else {
            showAttachFileDialog();
        }
    }

    /**
     * Offers photo, video, camera and device-file choices. The first three go to the presenter,
     * and device files go straight to onFileExplorerSelected.
     */
    void showAttachFileDialog() {
        AlertDialogManager dialog = AlertDialogManager.with(FeedActivity.this);
        dialog
                .addListItem(R.string.photo, view -> presenter.onClickAttachPhoto())
                .addListItem(R.string.video, view -> presenter.onClickAttachVideo())
                .addListItem(R.string.camera, view -> presenter.onClickCaptureButton())
                .addListItem(R.string.select_from_device, view -> onFileExplorerSelected());
        // The cloud item is added only when HIDE_CLOUD_FUNTIONS is false.
        if (!BuildConfig.HIDE_CLOUD_FUNTIONS) {
            dialog.addListItem(R.string.select_from_drive, view -> presenter.onClickCloudAttach());
        }
        dialog.show();
    }

    @Override
    public String getStringWithId(@StringRes int resId) {
        return getString(resId);
    }

    @Override
    public void showNoContentError() {
        AlertDialogManager.with(this)
                .setTitle(R.string.insert_reply)
                .show();
    }

    /**
     * In the isHSHI() build, image files take the media route. Every other file, and images in
     * other builds, use openNormalFile.
     */
    private void onClickFile(FileInfo fileInfo) {
        if (BuildConfigUtil.Company.isHSHI() && fileInfo.type.equals("image")) {
            openImageFile(fileInfo);
        } else {
            openNormalFile(fileInfo);
        }
    }

    /**
     * The interceptor from OpenFileInterceptorFactory gets the first chance. If it returns true,
     * it has handled the file and the presenter is not called.
     */
    private void openImageFile(FileInfo fileInfo) {
        OpenFile openFile = new OpenFile.OpenMediaFile(this, presenter.getTeamIndex(), fileInfo);
        boolean intercepted = OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile);
        if (intercepted) {
            return;
        }
        presenter.onImageFileClicked(fileInfo);
    }

    /**
     * The order is interceptor, then the DISABLE_DOWNLOAD check, then defaultOpenFile. With
     * downloads disabled, an uncaught tap does nothing.
     */
    private void openNormalFile(FileInfo fileInfo) {
        OpenFile openFile = new OpenFile.OpenFeedFile(
                this,
                presenter.getTeamIndex(),
                fileInfo,
                presenter.getFeedGroupId(),
                fileInfo.feed
        );
        boolean intercepted = OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile);
        if (intercepted) {
            return;
        }
        if (BuildConfig.DISABLE_DOWNLOAD) {
            return;
        }
        defaultOpenFile(fileInfo);
    }

    /**
     * Reply files carry both the feed id and the reply index in OpenFeedReplyFile. If not
     * intercepted, they go straight to defaultOpenFile.
     */
    private void onClickReplyFile(FileInfo fileInfo) {
        OpenFile openFile = new OpenFile.OpenFeedReplyFile(
                this,
                presenter.getTeamIndex(),
                fileInfo,
                presenter.getFeedGroupId(),
                presenter.getFeedId(),
                fileInfo.replyIndex
        );
        boolean intercepted = OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile);
        if (intercepted) {
            return;
        }
        defaultOpenFile(fileInfo);
    }

    /**
     * A deleted file shows an alert and stops. Otherwise, write permission is requested, and the
     * file opens only once it is granted.
     */
    private void defaultOpenFile(FileInfo fileInfo) {
        if (alertIfFileIsDeleted(fileInfo)) return;
        requestWritePermission(() -> openAttachedFile(fileInfo));
    }

    /**
     * Looks for a local copy in the photo folder for images and the file folder for everything
     * else, and records the matching analytics hit.
     */
    private void openAttachedFile(FileInfo fileInfo) {
        File file;
        if (fileInfo.type.equals("image")) {
            file = new File(AppFolderManager.getInstance().getPhotoDir(fileInfo.name));
            TeamUPAnalytics.sendFeedImageClickEventHit();
        } else {
            file = new File(AppFolderManager.getInstance().getFileDir(fileInfo.name));
            TeamUPAnalytics.sendFeedFileClickEventHit();
        }
        // A local copy is reused only when its length equals the server size. For example, 2048 vs
        // 2048 opens directly, while a 1024-byte partial file goes to the presenter to prepare.
        if (file.exists() && file.length() == fileInfo.size) { // 같은 파일이 있을 경우 보여주기
            FileManager.getInstance().openFile(file);
        } else {
            presenter.showPreparingOpenFile(fileInfo);
        }
    }

    /**
     * Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
     */
    @Override
    public void showPreparingOpenFileActivity(FileInfo fileInfo, long teamIndex) {
        Intent intent = new Intent(TeamUPApplication.getContext(), PreparingOpenFileActivity.class);
        intent.putExtra("TeamIndex", teamIndex);
        intent.putExtra("FileInfo",
                (FileInfo) fileInfo);
        intent.putExtra("FeedIndex", fileInfo.feed);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TeamUPApplication.getContext().startActivity(intent);
    }

    /**
     * Returns true when it has shown the deleted-file alert, so the caller stops.
     */
    private boolean alertIfFileIsDeleted(FileInfo fileInfo) {
        if (fileInfo.isDeleted()) {
            AlertDialogManager.with(this)
                    .setTitle(R.string.alert_deleted_file)
                    .show();
            return true;
        }
        return false;
    }

    private void onClickFileMenu(FileInfo fileInfo) {
        presenter.onFileMenuClicked(fileInfo);
    }

    @Override
    public void showMediaDetailActivity(
            FeedInfo feed,
            FeedGroupInfo feedGroupInfo,
            ArrayList<FileInfo> files,
            int position) {
        Intent intent = ImageDetailViewActivity.createFeedFiles(this, feed, feedGroupInfo, files, position, Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showFileSuccess() {
        showSnackbar(R.string.save_on_drive_complete);
    }

    /**
     * The permission check runs first. Only if it is granted does downloadFileActually start the
     * service; a denial shows the permission dialog.
     */
    @Override
    public void downloadFile(FileInfo downloadFileInfo, long teamIndex) {
        Disposable checkAndRequestExternalStorageDisposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(granted -> {
            if (granted) {
                downloadFileActually(downloadFileInfo, teamIndex);
            } else {
                PermissionUtils.showPermissionDialog(this);
            }
        }, throwable -> throwable.printStackTrace());
        compositeDisposable.add(checkAndRequestExternalStorageDisposable);
    }

    /**
     * With no network, only the error dialog is shown. Otherwise FileDownloadService starts with
     * the team index and the file.
     */
    public void downloadFileActually(FileInfo downloadFileInfo, long teamIndex) {
        if (NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            Intent intent = new Intent(TeamUPApplication.getContext(), FileDownloadService.class);
            intent.putExtra("TeamIndex", teamIndex);
            intent.putExtra("FileInfo", (FileInfo) downloadFileInfo);
            TeamUPApplication.getContext().startService(intent);
        } else {
            showNetworkError();
        }

    }

    /**
     * Replaces the presenter created in onCreate. Every later forwarded call goes to the new one.
     */
    @Override
    public void setPresenter(FeedContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The next three dialogs finish the activity when dismissed, because the screen cannot work
     * without a readable post.
     */
    @Override
    public void showDeletedPostError() {
        AlertDialogManager.with(this)
                .setTitle(R.string.feed_already_deleted)
                .setDismissListener(dialog -> {
                    finish();
                })
                .show();
    }


    @Override
    public void showPermissionDeniedError() {
        AlertDialogManager.with(this).setTitle(R.string.feed_read_unauthorized).setDismissListener(dialog -> {
            finish();
        }).show();
    }

    @Override
    public void showFeedError() {
        AlertDialogManager.with(this).setTitle(R.string.occur_error).setDismissListener(dialog -> {
            finish();
        }).show();
    }

    /**
     * Unlike showFeedError, this one only tells the user and leaves the screen open.
     */
    @Override
    public void showError() {
        AlertDialogManager.with(this).setTitle(R.string.occur_error).show();
    }

    @Override
    public void showNetworkError() {
        AlertDialogManager.with(this).setTitle(R.string.network_no_connected_error).show();
    }

    @Override
    public void showNetworkErrorAndFinishActivity() {
        AlertDialogManager.with(this).setTitle(R.string.network_no_connected_error).setDismissListener(dialog -> {
            finish();
        }).show();
    }

    @Override
    public void showContentTooLongError() {
        AlertDialogManager.with(this).setTitle(R.string.contents_too_much).show();
    }

    @Override
    public void hideUnreadPeopleCount() {
        headerView.unreadCount.setVisibility(View.GONE);
    }

    @Override
    public void updateUnreadPeopleCount(int unreadPeopleCount) {
        headerView.unreadCount.setText(String.format(getString(R.string.unread_count), unreadPeopleCount));
    }

    /**
     * NotificationManager.cancel with an id and no tag removes only the notification posted under
     * that id.
     */
    @Override
    public void removeNormalNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(200);
    }

    @Override
    public void removeWatchNotification(long feedIndex) {
        TeamUPNotificationCenter.removeWatchNotification(this, feedIndex);
    }

    @Override
    public void showLoadingIndicator() {
        showLoadingIndicator(null);
    }

    /**
     * getProgressDialog has just reset cancelable to true. A null listener means cancelling only
     * dismisses the dialog.
     */
    @Override
    public void showLoadingIndicator(DialogInterface.OnCancelListener onCancelListener) {
        MyProgressDialog progressDialog = getProgressDialog();
        progressDialog.setOnCancelListener(onCancelListener);
        progressDialog.show("", getString(R.string.please_wait));
    }

    /**
     * Runs the callback only when WRITE_EXTERNAL_STORAGE is granted. A denial shows the permission
     * dialog, and errors are printed.
     */
    private void requestWritePermission(Runnable onPermissionGrantedListener) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        onPermissionGrantedListener.run();
                    } else {
                        PermissionUtils.showPermissionDialog(this);
                    }
                }, throwable -> throwable.printStackTrace());
    }


    @Override
    public void showPostReplyCanceledToast() {
        showSnackbar(R.string.canceled_post_reply);
    }

    /**
     * Dismisses only when the dialog is showing, so calling it when nothing is shown, as onStop
     * does, has no effect.
     */
    @Override
    public void hideLoadingIndicator() {
        MyProgressDialog progressDialog = getProgressDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Overrides the cancelable defaults that getProgressDialog just set, so this dialog ignores
     * back presses and outside touches.
     */
    @Override
    public void showNonCancelableLoadingIndicator() {
        MyProgressDialog progressDialog = getProgressDialog();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show("", getString(R.string.please_wait));
    }

    /**
     * Creates the dialog lazily, once per activity, inside a block synchronized on the activity.
     */
    private MyProgressDialog getProgressDialog() {
        synchronized (this) {
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(FeedActivity.this);
            }

            // Every call resets cancelable to true. A caller that wants a non-cancelable dialog
            // must set that after this returns, as showNonCancelableLoadingIndicator does.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            return progressDialog;
        }
    }

    @Override
    public void setHeaderLikeContainerClickable(boolean clickable) {
        headerView.likeContainer.setClickable(clickable);
    }

    @Override
    public void showFeedLikeListActivity(long teamIndex, long feedIndex) {
        showPeople.showFeedLikePeople(this, teamIndex, feedIndex);
    }

    @Override
    public void showReplyLikeListActivity(long teamIndex, long feedIndex, long replySeq) {
        showPeople.showFeedReplyLikePeople(this, teamIndex, feedIndex, replySeq);
    }

    @Override
    public void showFeedGroupActivity(FeedGroupInfo feedGroup) {
        Intent intent = new Intent(FeedActivity.this, TimeLineGroupMainActivity.class);
        intent.putExtra("FeedGroupInfo", feedGroup);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showProfileActivity(long teamIndex, long userId) {
        UserProfileActivity.Companion.createActivity(this, teamIndex, userId);
    }

    /**
     * The cancel button is always present. Edit and delete appear only when the presenter allows
     * them.
     */
    @Override
    public void showReplyDialog(FeedReply reply, boolean canModify, boolean canDelete) {
        AlertDialogManager dialog = AlertDialogManager.with(this);
        dialog.setPositive(R.string.dialog_cancel, null);
        if (canModify) {
            dialog.addListItem(R.string.edit_reply, view -> presenter.editReply(reply));
        }
        if (canDelete) {
            // Delete asks a second yes/no question before presenter.deleteReply runs.
            dialog.addListItem(R.string.delete_reply, view -> {
                AlertDialogManager.with(this)
                        .setTitle(R.string.dialog_delete_reply)
                        .setPositive(android.R.string.yes, v -> presenter.deleteReply(reply))
                        .setNegative(android.R.string.no, null)
                        .show();
            });
        }
        dialog.show();
    }

    /**
     * Opens another post in a new FeedActivity with FLAG_ACTIVITY_NEW_TASK and no extra extras.
     */
    @Override
    public void showOtherFeed(long feedId) {
        Intent intent = FeedActivity.getFeedDetailIntent(this, feedId, Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * A toast is shown only when GlobalUriLauncher reports that it could not open the uri.
     */
    @Override
    public void startActivityByUri(Uri uri) {
        boolean isSuccess = GlobalUriLauncher.INSTANCE.launchUri(this, uri);
        if (!isSuccess) {
            Toast.makeText(this, R.string.wrong_web_url, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showReplaceFileConfirmDialog(Runnable replaceFileFunc) {
        AlertDialogManager.with(FeedActivity.this)
                .setContent(R.string.dialog_confirm_replace_file)
                .setPositive(android.R.string.ok, v -> replaceFileFunc.run())
                .setNegative(android.R.string.cancel, null)
                .show();
    }

    /**
     * After storage permission, the app's own image folder picker opens with the extra "Mode" and
     * returns its picks under "SelectedImages".
     */
    @Override
    public void startSelectPhotoActivity() {
        Disposable checkAndRequestExternalStorageDisposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(this, ImageFolderActivity.class);
                intent.putExtra("Mode", 1);
                startActivityForResult(intent, ACTION_SELECT_PHOTO);
            } else {
                PermissionUtils.showPermissionDialog(FeedActivity.this);
            }
        }, throwable -> throwable.printStackTrace());
        compositeDisposable.add(checkAndRequestExternalStorageDisposable);

    }

    @Override
    public void startSelectVideoActivity() {
        Disposable checkAndRequestExternalStorageDisposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                startActivityForResult(intent, ACTION_SELECT_VIDEO);
                EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
            } else {
                PermissionUtils.showPermissionDialog(this);
            }
        }, throwable -> throwable.printStackTrace());
        compositeDisposable.add(checkAndRequestExternalStorageDisposable);
    }

    /**
     * Needs storage permission first. The photo is written to a file this activity names, and the
     * camera result is matched using capturedFile.
     */
    @Override
    public void startImageCapture() {
        Disposable checkAndRequestExternalStorageDisposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The name is capture_<current millis>.jpg in the external cache dir. For example,
                // 1000 ms gives capture_1000.jpg.
                String CAPTURE_IMAGE_NAME = "capture_" + System.currentTimeMillis() + ".jpg";
                capturedFile = new File(getExternalCacheDir(), CAPTURE_IMAGE_NAME);
                Uri capturedFileUri = Compat.uriFromFile(getApplicationContext(), capturedFile);
                // EXTRA_OUTPUT tells the camera app where to write the image, which is why the
                // result may come back with null data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedFileUri);
                startActivityForResult(intent, ACTION_CAPTURE_PHOTO);
                EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
            } else {
                PermissionUtils.showPermissionDialog(this);
            }
        }, throwable -> throwable.printStackTrace());
        compositeDisposable.add(checkAndRequestExternalStorageDisposable);
    }

    /**
     * Device-file picker, plus the cloud picker unless hideCloudMenu is true, with a cancel
     * button.
     */
    @Override
    public void showFileDialog(boolean hideCloudMenu) {
        AlertDialogManager dialog = AlertDialogManager.with(this)
                .addListItem(R.string.select_from_device,
                        v -> onFileExplorerSelected());
        if (!hideCloudMenu) {
            dialog.addListItem(R.string.select_from_drive,
                    v -> presenter.onClickCloudAttach());
        }
        dialog.setPositive(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Result code ACTION_SELECT_FILE_FROM_CLOUD. onActivityResult reads "ResultFiles" and uses the
     * first one.
     */
    @Override
    public void startCloudAttach(long teamIndex) {
        startActivityForResult(FileCollectionActivity.createCloudAttachSingle(teamIndex, FeedActivity.this),
                ACTION_SELECT_FILE_FROM_CLOUD);
    }

    /**
     * After storage permission, the single-select file explorer opens. Its pick comes back under
     * "single_selected_file".
     */
    private void onFileExplorerSelected() {
        Disposable checkAndRequestExternalStorageDisposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(granted -> {
            if (granted) {
                Intent intent = FileExploreLauncherActivity.Companion
                        .singleSelect(FeedActivity.this);
                startActivityForResult(intent, ACTION_SELECT_FILE);
                EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
            } else {
                PermissionUtils.showPermissionDialog(this);
            }
        }, throwable -> throwable.printStackTrace());
        compositeDisposable.add(checkAndRequestExternalStorageDisposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored for every
        // request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // When EXTRA_OUTPUT is set, a camera capture may come back with null data, so the capture
        // is handled in the else branch. A capture result that does carry data is handled in its
        // case below.
        if (data != null) {
            switch (requestCode) {
                // Closes the bottom menu, builds an ImageInfo from the captured file, sets
                // originPath to its absolute path and lets the presenter check the upload.
                case ACTION_CAPTURE_PHOTO: {
                    if (capturedFile != null) {
                        feedBottomController.closeBottomMenu();
                        ImageInfo capturedImage = fileToImageInfo(capturedFile);
                        if (capturedImage != null) {
                            capturedImage.originPath = capturedFile.getAbsolutePath();
                            presenter.checkUploadAvailable(capturedImage);
                        }
                    }
                    break;
                }
                // The bottom menu is closed, and an empty selection sends nothing.
                case ACTION_SELECT_PHOTO: {
                    ArrayList<ImageInfo> images = data.getParcelableArrayListExtra("SelectedImages");
                    feedBottomController.closeBottomMenu();
                    if (!images.isEmpty()) {
                        // When the first image is HEIC, it is converted to JPEG and sent as a new
                        // one-item list. If conversion returns null, the unsupported-file error is
                        // shown and nothing is sent.
                        if (images.get(0).mimeType.equals("image/heic")) {
                            String convertHeicPath = convertHeicToJpegPath(this, images.get(0).originPath);
                            if (convertHeicPath == null) {
                                showNotSupportFileError();
                                break;
                            }
                            File heicToJpegFile = new File(convertHeicPath);
                            ImageInfo heicToJpegImageInfo = fileToImageInfo(heicToJpegFile);
                            ArrayList<ImageInfo> newImages = new ArrayList<>();
                            newImages.add(heicToJpegImageInfo);
                            presenter.checkUploadAvailable(newImages);
                        } else {
                            presenter.checkUploadAvailable(images);
                        }
                    }
                    break;
                }
                // The video's details are read from the content resolver using the returned uri.
                case ACTION_SELECT_VIDEO: {
                    feedBottomController.closeBottomMenu();
                    UploadVideoInfo info = AndroidUtilities.getVideoInfoFromContentResolver(this, data.getData());
                    presenter.checkUploadAvailable(info);
                    break;
                }
                // The file goes through checkUploadAvailable(SelectedFile), which picks how it is
                // wrapped based on its MIME type.
                case ACTION_SELECT_FILE: {
                    SelectedFile selectedFile =
                            data.getParcelableExtra("single_selected_file");
                    checkUploadAvailable(selectedFile);
                    break;
                }
                // Only the first cloud file is used. A null or empty list returns without doing
                // anything.
                case ACTION_SELECT_FILE_FROM_CLOUD: {
                    ArrayList<FileInfo> resultFiles = data.getParcelableArrayListExtra("ResultFiles");
                    if (resultFiles == null || resultFiles.isEmpty()) {
                        return;
                    }
                    presenter.completeSelectCloudFile(resultFiles.get(0));
                    break;
                }
                // -1001 is the default for a missing "edit message" extra. Any other value is
                // treated as a string resource id and shown in a snackbar.
                case ACTION_EDIT_REPLY: {
                    int resultMessage = data.getIntExtra("edit message", -1001);
                    if (resultMessage != -1001) {
                        showSnackbar(resultMessage);
                    }
                    break;
                }
            }
        } else {
            // Camera result with null data: the same capture steps as the data case.
            if (requestCode == ACTION_CAPTURE_PHOTO && capturedFile != null) {
                feedBottomController.closeBottomMenu();
                ImageInfo singleImage = fileToImageInfo(capturedFile);
                singleImage.originPath = capturedFile.getAbsolutePath();
                if (singleImage != null) {
                    presenter.checkUploadAvailable(singleImage);
                }
            } else if (requestCode == ACTION_COPY_FEED) {
                showSnackbar(R.string.post_feed_complete);
            }
        }
    }

    /**
     * Wraps a picked device file by MIME type: HEIC, other images, and everything else.
     */
    private void checkUploadAvailable(SelectedFile selectedFile) {
        String originPath = selectedFile.getFilePath();
        String mimeType = selectedFile.getMimeType();
        // A HEIC file is converted and then sent as a NormalFile with type "image/jpeg" and the
        // JPEG's path and length. A failed conversion shows the unsupported-file error.
        if (mimeType.equals("image/heic")) {
            String convertHeicPath = convertHeicToJpegPath(this, originPath);
            if (convertHeicPath == null) {
                showNotSupportFileError();
                return;
            }
            File heicToJpegImageFile = new File(convertHeicPath);
            NormalFile file = new NormalFile(heicToJpegImageFile.getName(), "image/jpeg",
                    heicToJpegImageFile.getPath(), heicToJpegImageFile.length());
            presenter.checkUploadAvailable(file);
        } else if (mimeType.startsWith("image")) {
            ImageInfo image = fileToImageInfo(new File(originPath));
            if (image != null) {
                presenter.checkUploadAvailable(image);
            }
        } else {
            File orgFile = new File(originPath);
            NormalFile file = new NormalFile(orgFile.getName(), mimeType,
                    originPath, orgFile.length());
            presenter.checkUploadAvailable(file);
        }
    }

    /**
     * Thin wrapper so every path builds ImageInfo the same way. It returns whatever
     * ImageInfo.fromFile gives, including null.
     */
    private ImageInfo fileToImageInfo(File file) {
        return ImageInfo.fromFile(file);
    }

    /**
     * Shows the file row under the input and enables posting even when the text is empty.
     */
    @Override
    public void showAttachedReplyFile(String replyFileName) {
        setReplyPostEnabled(true);
        replyUploadFileLayout.setVisibility(View.VISIBLE);
        replyUploadFileName.setText(replyFileName);
    }

    @Override
    public void showAttachedReplyFileIcon(String replyFileName) {
        replyUploadFileIcon.setImageResource(
                Utility.getFileIconRes(this, replyFileName));
    }

    /**
     * Glide loads the thumbnail path into the attachment icon, center-cropped.
     */
    @Override
    public void showAttachedReplyFileThumbnail(String thumbnailPath) {
        Glide.with(this)
                .load(thumbnailPath)
                .centerCrop()
                .into(replyUploadFileIcon);
    }

    @Override
    public void showErrorMessage(@StringRes int stringRes) {
        AlertDialogManager.with(this)
                .setContent(getString(stringRes))
                .show();
    }

    @Override
    public void showErrorMessage(UserMessageException userMessage) {
        AlertDialogManager.with(this)
                .setTitle(userMessage.getUserMessage(this))
                .show();
    }

    /**
     * Asks before dropping the attachment. Only OK calls presenter.cancelReplyUpload.
     */
    @OnClick(R.id.feed_reply_upload_file_cancel)
    void onClickCancelReplyUpload() {
        AlertDialogManager.with(this)
                .setContent(R.string.cancel_file_attach)
                .setPositive(android.R.string.ok, v -> presenter.cancelReplyUpload())
                .setNegative(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void hideReplyUpload() {
        replyUploadFileLayout.setVisibility(View.GONE);
    }

    /**
     * The "more replies" button in the header is shown only while older replies remain.
     */
    @Override
    public void setMoreOldReplies(boolean hasMoreOldReplies) {
        headerView.replyMoreButton.setVisibility(hasMoreOldReplies ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the "replying to" bar with the target user's name in bold.
     */
    @Override
    public void showReplyParent(String userName) {
        replyParentLayout.setVisibility(View.VISIBLE);
        String replyingUserText = getString(R.string.replying_to_someone, userName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(replyingUserText);
        // The bold span covers the first place userName appears in the formatted text, from that
        // index to index plus the name's length.
        int startBoldIdx = replyingUserText.indexOf(userName);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), startBoldIdx, startBoldIdx + userName.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        replyParentUser.setText(ssb);
    }

    @Override
    public void hideReplyParent() {
        replyParentLayout.setVisibility(View.GONE);
    }

    /**
     * Asks before leaving reply-to-reply mode. OK calls presenter.cancelReplyParent.
     */
    @OnClick(R.id.feed_reply_parent_close)
    public void onClickParentClose() {
        AlertDialogManager.with(this)
                .setContent(R.string.cancel_reply)
                .setPositive(android.R.string.ok, view -> presenter.cancelReplyParent())
                .setNegative(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void copyContent(String content) {
        ActivityExtensionKt.copyContent(this, content);
    }

    @Override
    public void showParentReplyDeletedDialog() {
        AlertDialogManager.with(this)
                .setContent(R.string.reply_deleted_when_replying)
                .setPositive(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showNotSupportFileError() {
        showSnackbar(R.string.not_support_file);
    }

    /**
     * Both the read and the unread callbacks open the same showFeedReadUnReadPeople screen with
     * the same arguments.
     */
    @Override
    public void showReadListActivity(long teamIndex, long feedId, long feedGroupId, long ownerId) {
        showPeople.showFeedReadUnReadPeople(this, teamIndex, feedId, feedGroupId, ownerId);
    }

    @Override
    public void showUnreadListActivity(long teamIndex, long feedId, long feedGroupId, long ownerId) {
        showPeople.showFeedReadUnReadPeople(this, teamIndex, feedId, feedGroupId, ownerId);
    }

    @Override
    public void startFeedGroupMemberListActivity(FeedGroupInfo feedGroupInfo) {
        showPeople.showFeedGroupPeople(this,feedGroupInfo.team ,feedGroupInfo.feedgroup);
    }

    @Override
    public void showPermissionDeniedErrorMsg() {
        showSnackbar(R.string.denied_permission);
    }

    /**
     * Callbacks the reply adapter calls for taps inside a reply row.
     */
    public interface ReplyItemListener {
        void onReplyMenuClick(FeedReply reply);
        void onReplyAuthorClick(FeedReply reply);
        void onReplyLikeClick(FeedReply reply);
        void onReplyLikeListClick(FeedReply reply);
        void onReplyToReplyClick(int position);
        void onReplyFullContentClick(FeedReply reply);
        void onReplyFileClick(FileInfo fileInfo);
        void onReplyFileMenuClick(FileInfo fileInfo);
        void onReplyFileThumbnailClick(List<FileInfo> imageList, int selectedPosition);
        void onReplyContentLongClick(FeedReply reply);
    }

    public interface TagFeedItemListener {
        void onTagFeedClick(TagFeed tagFeed);
    }

    public interface TagUserItemListener {
        void onTagFeedClick(TagUserInfo tagUserInfo);
    }

    interface LikeItemListener {
        void onLikeUserClick(FeedLikedUserSimple likedUser);
    }

    /**
     * Created when the activity is constructed, before onCreate. Every method reads presenter,
     * replyAdapter or feedBottomController when it runs, not when it is created.
     */
    ReplyItemListener replyItemListener = new ReplyItemListener() {
        @Override
        public void onReplyMenuClick(FeedReply reply) {
            presenter.replyMenu(reply);
        }

        @Override
        public void onReplyAuthorClick(FeedReply reply) {
            presenter.showReplierProfile(reply.getFeedReplyInfo().user);
        }

        @Override
        public void onReplyLikeClick(FeedReply reply) {
            presenter.toggleReplyLike(reply);
        }

        @Override
        public void onReplyLikeListClick(FeedReply reply) {
            presenter.onReplyLikeMoreClicked(reply);
        }

        // position is an adapter position. The keyboard opens, and the presenter marks that reply
        // as the parent.
        @Override
        public void onReplyToReplyClick(int position) {
            feedBottomController.showKeyboard();
            FeedReply reply = replyAdapter.getItem(position);
            presenter.startReplyToReply(reply);
            // The scroll is posted to the main looper to run 50 ms later instead of at once. Its
            // +1 skips the header.
            new Handler(getMainLooper()).postDelayed(() -> {
                replyListView.setSelection(position + 1);
            }, 50);
        }

        @Override
        public void onReplyFullContentClick(FeedReply reply) {
            presenter.loadReplyFullContent(reply);
        }

        @Override
        public void onReplyFileClick(FileInfo fileInfo) {
            onClickReplyFile(fileInfo);
        }

        @Override
        public void onReplyFileMenuClick(FileInfo fileInfo) {
            onClickFileMenu(fileInfo);
        }

        @Override
        public void onReplyFileThumbnailClick(List<FileInfo> imageList, int selectedPosition) {
            presenter.onClickReplyFileThumbnail(imageList, selectedPosition);
        }

        // Offers copying the reply content through the presenter, and sets TeamUPMovementMethod's
        // static long-click flag.
        @Override
        public void onReplyContentLongClick(FeedReply replyInfo) {
            AlertDialogManager.with(FeedActivity.this)
                    .addListItem(R.string.copy_content, v -> presenter.onLongClickContent(replyInfo))
                    .setPositive(R.string.dialog_cancel, null)
                    .show();
            TeamUPMovementMethod.isLongClicked = true;
        }
    };


    /**
     * Created with the activity. replaceTagStrToSpannable detaches and reattaches it around its
     * own edit.
     */
    private TextWatcher tagWatcher = new TextWatcher() {
        String beforeString;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.onTextChanged(beforeString, s, replyInsert.getSelectionEnd());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the whole text before the edit, so onTextChanged can give the presenter both
            // versions plus the cursor end.
            beforeString = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * View holder for the post header. ButterKnife binds it to the inflated header in onCreate,
     * and its clicks go to the presenter.
     */
    class HeaderView {
        @BindView(R.id.feed_detail_header_main_layout)
        LinearLayout container;

        @BindView(R.id.feed_detail_header_user_profileImageView)
        JRCircleImageView profile;

        @BindView(R.id.feed_detail_header_userName)
        TextView userName;

        @BindView(R.id.feed_detail_header_department)
        TextView departmentName;

        @BindView(R.id.feed_detail_header_feedGroup)
        TextView groupName;

        @BindView(R.id.feed_detail_header_bookmark_btn)
        ImageView bookmark;

        @OnClick(R.id.feed_detail_header_bookmark_btn)
        void onClickBookmark() {
            presenter.clickFeedBookmark();
        }

        @OnClick(R.id.feed_detail_header_feedGroup)
        void onClickFeedGroup() {
            presenter.showFeedGroup();
        }

        @OnClick({R.id.feed_detail_header_user_profileImageView, R.id.feed_detail_header_userName})
        void onClickProfile() {
            presenter.showAuthorProfile();
        }

        @BindView(R.id.feed_detail_header_time)
        TextView time;

        @BindView(R.id.feed_detail_header_read_count)
        TextView readCount;

        @OnClick(R.id.feed_detail_header_read_count)
        void onClickReadCount() {
            presenter.onReadCountClicked();
        }

        @BindView(R.id.feed_detail_header_html_content)
        HtmlWebView webView;

        @BindView(R.id.feed_detail_header_html_layout)
        ScrollView webViewContainer;

        @BindView(R.id.feed_detail_header_navi_vote_view)
        NaviVoteView naviVoteView;

        @BindView(R.id.feed_detail_header_deleted_vote_view)
        LinearLayout deletedVoteView;

        @BindView(R.id.feed_detail_header_content)
        TextView content;

        /**
         * Copies only the plain text of the body, without spans, to the clipboard, then confirms
         * with a dialog.
         */
        @OnLongClick(R.id.feed_detail_header_content)
        boolean onLongClickContent() {
            AlertDialogManager.with(FeedActivity.this)
                    .addListItem(R.string.copy_content, v -> {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData copyText = ClipData.newPlainText("CopyText", headerView.content.getText().toString());
                        clipboard.setPrimaryClip(copyText);
                        AlertDialogManager.with(FeedActivity.this)
                                .setTitle(R.string.complete_copy_content)
                                .show();

                    })
                    .setPositive(R.string.dialog_cancel, null)
                    .show();
            TeamUPMovementMethod.isLongClicked = true;
            // Returning false means the long click is not consumed.
            return false;
        }

        @BindView(R.id.feed_detail_header_photo_pager)
        ViewPager photoViewPager;

        @BindView(R.id.feed_detail_header_fileList)
        LinearLayout fileListContainer;

        @BindView(R.id.feed_detail_header_likeImageView)
        ImageView likeIcon;

        @BindView(R.id.feed_detail_header_like_count)
        TextView likeCount;

        @BindView(R.id.feed_detail_header_likeLayout)
        LinearLayout likeContainer;

        @OnClick(R.id.feed_detail_header_likeLayout)
        void onClickLike() {
            presenter.toggleFeedLike();
        }

        @BindView(R.id.feed_detail_header_likeRecyclerView)
        RecyclerView likeUserRecyclerView;

        @OnClick(R.id.feed_detail_header_like_moreBtn)
        void onClickLikeMore() {
            presenter.onHeaderLikeMoreClicked();
        }

        @BindView(R.id.feed_detail_header_like_user_layout)
        LinearLayout likeUserContainer;

        @BindView(R.id.feed_detail_header_reply_count)
        TextView replyCount;

        @BindView(R.id.feed_detail_header_reply_moreBtn)
        TextView replyMoreButton;

        /**
         * Tapping the reply count scrolls the list to the newest reply.
         */
        @OnClick(R.id.feed_detail_header_replyLayout)
        void onClickReply() {
            scrollToLastItem();
        }

        @OnClick(R.id.feed_detail_header_reply_moreBtn)
        void onClickMoreReply() {
            presenter.loadOldReplies(null);
        }

        @BindView(R.id.feed_detail_header_unread_count)
        TextView unreadCount;

        @OnClick(R.id.feed_detail_header_unread_count)
        void onClickUnreadCount() {
            presenter.onUnreadCountClicked();
        }

        @BindView(R.id.feed_detail_divider_between_header_and_reply)
        View bottomDivider;

        @BindView(R.id.feed_detail_header_progress)
        ProgressBar loadingProgress;
    }

    /**
     * Hides the header progress bar when loading reaches 100 and the bar is still visible.
     */
    private class FeedWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100 && headerView.loadingProgress.getVisibility() == View.VISIBLE) {
                headerView.loadingProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When presenter.handleUrl returns true, the presenter has taken the URL. Otherwise
     * HtmlWebViewClient decides.
     */
    private class FeedWebViewClient extends HtmlWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return presenter.handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Builds the file action dialog titled with the file name. Each item is added unless its
     * exclude flag is true.
     */
    @Override
    public void showFileFunctions(
            FileInfo fileInfo,
            boolean excludeMyCloudUpload,
            boolean excludeDownload,
            boolean excludeForward,
            boolean excludeShareExternal
    ) {
        AlertDialogManager dialog = AlertDialogManager.with(this)
                .setTitle(fileInfo.name);
        if (!excludeDownload) {
            dialog.addListItem(R.string.save_on_local, v -> {
                presenter.downloadFile(fileInfo);
            });
        }

        if (!excludeMyCloudUpload) {
            dialog.addListItem(R.string.save_on_drive, v -> {
                presenter.uploadToMyStorage(fileInfo, false);
            });
        }
        if (!excludeForward) {
            dialog.addListItem(R.string.forward, v -> {
                presenter.uploadToMyStorage(fileInfo, true);
            });
        }
        if (!excludeShareExternal) {
            dialog.addListItem(R.string.share_external, v -> {
                shareFeedOrFeedReplyFile(fileInfo);
            });
        }
        dialog.show();
    }

    /**
     * Wraps the single file in a list for the share path of PreparingOpenFileActivity, together
     * with the team index.
     */
    private void shareFeedOrFeedReplyFile(FileInfo fileInfo) {
        ArrayList<FileInfo> fileInfoList = new ArrayList<>();
        fileInfoList.add(fileInfo);
        Intent intent = PreparingOpenFileActivity.getIntentForShare(this, presenter.getTeamIndex(), fileInfoList);
        startActivity(intent);
    }

    @Override
    public void showDownloadWarning(Function0<Unit> onPositive) {
        AlertDialogManager.with(FeedActivity.this)
                .setContent(R.string.download_warning)
                .setPositive(R.string.agree, v -> onPositive.invoke())
                .setNegative(R.string.disagree, null)
                .show();
    }

    @Override
    public void showFeedPinOnSuccess() {
        AlertDialogManager.with(FeedActivity.this)
                .setContent(R.string.dialog_feed_pin_on_success)
                .setPositive(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showFeedPinOffSuccess() {
        AlertDialogManager.with(FeedActivity.this)
                .setContent(R.string.dialog_feed_pin_off_success)
                .setPositive(android.R.string.ok, null)
                .show();
    }

    /**
     * Called from onPrepareOptionsMenu through the presenter. The pin item shows unless the screen
     * is in watch mode, and the unpin item is hidden.
     */
    @Override
    public void showMenuFeedPinOn(Menu menu) {
        boolean pinOnVisible = !isWatchMode;
        menu.findItem(R.id.action_feed_detail_pin_on).setVisible(pinOnVisible);
        menu.findItem(R.id.action_feed_detail_pin_off).setVisible(false);
    }

    /**
     * The reverse of showMenuFeedPinOn: unpin shows outside watch mode, and pin is hidden.
     */
    @Override
    public void showMenuFeedPinOff(Menu menu) {
        boolean pinOffVisible = !isWatchMode;
        menu.findItem(R.id.action_feed_detail_pin_on).setVisible(false);
        menu.findItem(R.id.action_feed_detail_pin_off).setVisible(pinOffVisible);
    }

    /**
     * Passes straight to the framework, which then calls onPrepareOptionsMenu again.
     */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    @Override
    public void showBookmarkAlert(Boolean isOn) {
        showBookmarkAlertIfPossible.execute(this, isOn);
    }

    /**
     * Copies files to cloud storage on the io scheduler and handles the result on the main thread.
     * The result either becomes a message or, for a forward, opens the share screen.
     */
    @Override
    public void copyFileToCloud(CopyFileTo.Params params,
                                List<FileInfo> files,
                                boolean isForward,
                                boolean isShared,
                                boolean showToast) {
        // Without forwarding, a message is shown only when showToast is true. The expired-file
        // text is chosen when the result says expired files were left out.
        Disposable d = copyFileToCloud.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Copy to cloud success
                    // result is copied file info
                    if (!isForward) {
                        if (!showToast) {
                            return;
                        }
                        String msg;
                        if (result.getContainsExpiredFile()) {
                            msg = getString(R.string.save_on_drive_complete_expired_file_excluded);
                        } else {
                            msg = getString(R.string.save_on_drive_complete);
                        }
                        showSnackbar(msg);
                    } else {
                        // For a forward, each original file is matched to the result entry whose
                        // origin equals its id, and the match's new id is used. Files with no
                        // match are dropped: from A and B with only A copied, one file is shared.
                        List<FileInfo> copiedFiles = CollectionsKt.mapNotNull(files, file -> {
                            FileCopyResult fileCopyResult = CollectionsKt.firstOrNull(result.getFiles(),
                                    fileResult -> fileResult.origin.equals(file.id)
                            );
                            String newFileId = null;
                            if (fileCopyResult != null) {
                                newFileId = fileCopyResult.id;
                            }

                            if (newFileId == null) {
                                return null;
                            }
                            return file.copy(newFileId);
                        });
                        Intent intent =
                                ShareActivity.createFromCloud(getBaseContext(), params.getTeamIndex(), new ArrayList<FileInfo>(copiedFiles), isForward);
                        startActivity(intent);
                    }

                }, error -> {
                    // Errors are always printed. The user sees them only when showToast is true,
                    // after mapping through CopyFileToCloud.
                    error.printStackTrace();
                    if (!showToast) return;
                    CopyFileTo.CopyError e = CopyFileToCloud.Companion.mapError(error, isForward);
                    handleCopyError(e);
                });
        compositeDisposable.add(d);
    }

    /**
     * Not enough space to forward shows a dialog in the isHSHI() build and a snackbar otherwise.
     * All other errors show a snackbar.
     */
    private void handleCopyError(CopyFileTo.CopyError e) {
        if (e.equals(CopyFileTo.CopyError.NOT_ENOUGH_SIZE_TO_FORWARD)) {
            if (BuildConfigUtil.Company.isHSHI()) {
                AlertDialogManager.with(this)
                        .setContent(e.getMsg())
                        .show();
            } else {
                showSnackbar(e.getMsg());
            }
        } else {
            showSnackbar(e.getMsg());
        }
    }

    /**
     * Both overloads show a short Snackbar through SnackbarEx. One takes a plain string, the other
     * a resource id.
     */
    @Override
    public void showSnackbar(String res) {
        SnackbarEx.make(this, res, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackbar(int res) {
        SnackbarEx.make(this, res, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Decodes a HEIC file and writes it as JPEG into the app's external Pictures folder, returning
     * the new path. It returns null for a null path, a missing file, a failed decode, an
     * unavailable folder or any exception.
     */
    public String convertHeicToJpegPath(Context context, String heicOriginPath) {
        if (heicOriginPath == null) {
            return null;
        }
        File heicFile = new File(heicOriginPath);
        if (!heicFile.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        FileOutputStream fos = null;
        try {
            // ImageDecoder exists from API 28 (P). Older devices decode with BitmapFactory, which
            // returns null if it cannot decode the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(heicFile);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = BitmapFactory.decodeFile(heicFile.getAbsolutePath());
            }

            if (bitmap == null) {
                return null;
            }

            // getExternalFilesDir can return null when external storage is unavailable, and then
            // null is returned.
            File outputDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (outputDir == null) {
                return null;
            }

            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            String originalName = heicFile.getName();
            // The name keeps everything before the last dot and adds ".jpeg", so "photo.heic"
            // becomes "photo.jpeg". A name without a dot throws inside the try and returns null.
            // FileOutputStream replaces an existing file with that name.
            String baseName = originalName.substring(0, originalName.lastIndexOf("."));
            File jpegFile = new File(outputDir, baseName + ".jpeg");
            fos = new FileOutputStream(jpegFile);
            // Written at JPEG quality 90 and flushed before the path is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();

            return jpegFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Always runs, on success too: the decoded bitmap is recycled and the stream closed,
            // and close errors are only printed.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
