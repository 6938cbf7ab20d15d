/*
 * Lets the user change the text and attachments of an existing feed reply and then send the
 * change. The reply text arrives with tags encoded as brace strings. replaceEditContent turns them
 * into highlighted spans and records them in tagMap, tagUsers, tagFeeds and tagUserName.
 * tagWatcher keeps those collections in step as the user edits, and it drives the user and feed
 * suggestion lists, whose item clicks insert new spans. Attachments are kept either as stored
 * FileInfo entries (attachedCloudFile) or as local files still to upload (fileToBeUploaded); both
 * are filled through onActivityResult and shown as rows in fileContainer. On the menu action the
 * spans are encoded again, a privacy check runs, pending files upload, the reply is edited, and
 * the outcome is returned through setResult.
 */
package com.peltavex.teamup.ui.feed.reply;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.UserMessageException;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FeedReplyInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.data.model.SelectedFile;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.data.model.UploadVideoInfo;
import com.peltavex.teamup.data.model.error.PrivacyError;
import com.peltavex.teamup.data.model.file.NormalFile;
import com.peltavex.teamup.data.model.file.UploadFile;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.databinding.TimelineNewfeedFileListItemBinding;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.ui.explorer.FileExploreLauncherActivity;
import com.peltavex.teamup.ui.feed.RxKeyboard;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity;
import com.peltavex.teamup.ui.note.ActivityExtensionKt;
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan;
import com.peltavex.teamup.ui.post.tag.TagFeedAdapter;
import com.peltavex.teamup.ui.post.tag.TagUserAdapter;
import com.peltavex.teamup.util.AndroidUtilities;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.KeyboardUtil;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;

/**
 * Hilt-injected screen that also serves as the ActionMode callback for the editor, so it can
 * handle cut and copy itself.
 */
@AndroidEntryPoint
public class EditReplyActivity extends Hilt_EditReplyActivity implements ActionMode.Callback{
    /**
     * Intent extra keys. The caller passes the feed and the reply to edit under the first two.
     * EDIT_RESULT_MESSAGE carries a string resource id back in the result intent when an attached
     * file was saved without DRM applied.
     */
    public static final String TAG_FEEDINFO = "FeedInfo";
    public static final String TAG_REPLYINFO = "FeedReplyInfo";
    public static final String EDIT_RESULT_MESSAGE = "edit message";
    private static final String TAG = EditReplyActivity.class.getSimpleName(); //NON-NLS

    /**
     * Request codes passed to startActivityForResult; onActivityResult picks its branch by these
     * values.
     */
    private static final int ACTION_SELECT_PHOTO = 1;
    private static final int ACTION_SELECT_VIDEO = 2;
    private static final int ACTION_CAPTURE_PHOTO = 3;
    private static final int ACTION_SELECT_FILE = 5;
    private static final int ACTION_SELECT_FILE_FROM_CLOUD = 6;
    private static final int REQUEST_PERMISSION_OPENFILE  = 20;
    private static final int REQUEST_PERMISSION_DOWNLOAD  = 30;

    /**
     * Page size for both tag suggestion queries. A reply with exactly this many items turns paging
     * back on; a shorter reply leaves the loading flag set, which ends paging.
     */
    private static final int TAG_LOAD_COUNT  = 20;
    private static final int SUCCESS = 0;
    private static final int FAIL = 1;

    private static final int POST_TYPE_NORMAL = 1;
    private static final int POST_TYPE_EMOTICON = 2;


    /**
     * Injected use cases and repositories: tag searches, the privacy check run before sending, the
     * reply edit and file upload calls, and the storage-permission request used before every local
     * picker.
     */
    @Inject GetTagUsers getTagUsers;
    @Inject GetTagFeeds getTagFeeds;
    @Inject CheckPrivacy checkPrivacy;
    @Inject FeedRepository feedRepository;
    @Inject FileRepository fileRepository;
    @Inject CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;

    private InputMethodManager mInputMethodManager;
    /**
     * Subscription to keyboard height changes. It is created in onResume and disposed in onPause,
     * so it lives only while the screen is in the foreground.
     */
    private Disposable rxKeyboardDisposable;
    /**
     * compositeDisposable holds the send chain, permission requests and size checks.
     * tagCompositeDisposable holds only tag searches, so stopRunningTasks can cancel those without
     * touching a send in progress.
     */
    private CompositeDisposable compositeDisposable;
    private CompositeDisposable tagCompositeDisposable;
    private ActionBar mActionBar;
    private EditReplyBottomController bottomController;

    /**
     * Caret-line metrics cached by calcTagListViewCoordinate. They are rewritten on every call and
     * are only meaningful inside it.
     */
    private Layout layout;
    private int line, baseline, ascent, bottomLineY, topMargin, bottomMargin;
    /**
     * The "Top" parameters anchor a suggestion list to the parent's bottom, so it sits above the
     * caret line. The "Bottom" parameters anchor it to the parent's top, so it sits below the
     * line. The user list is 264dp wide and the feed list 325dp.
     */
    private RelativeLayout.LayoutParams userTagTopParams, userTagBottomParams, feedTagTopParams, feedTagBottomParams;
    /**
     * Regex sources for tags being typed. tagWatcher compiles them against the whole text on every
     * change.
     */
    private String mUserTagPattern;
    private String mFeedTagPattern;
    private AsyncTask mTask;

    /**
     * Range of the tag currently being typed: from the match start up to the caret. tagWatcher
     * sets it and tagItemClick replaces exactly this range with the chosen tag. It stays -1 until
     * the first match.
     */
    private int tagStartIndex = -1, tagEndIndex = -1;
    /**
     * Ids sent with the edit. tagUserName runs alongside tagUsers, and tagMap maps each highlight
     * span to its encoded form ("@{id,name}" or "#{id}"), which is written back into the text on
     * send. All four must change together, or the text and the id lists drift apart.
     */
    private ArrayList<Long> tagUsers = new ArrayList<>();
    private ArrayList<Long> tagFeeds = new ArrayList<>();
    private ArrayList<String> tagUserName = new ArrayList<>();
    private HashMap<TagBackgroundColorSpan, String> tagMap = new HashMap<>();
    /**
     * Suggestion data shown by the adapters. The current search key is reused as the query when
     * paging. The loading flags block a new page request while one is pending or after a short
     * page.
     */
    private ArrayList<TagUserInfo> mTagUserList = new ArrayList<>();
    private String mCurrentTagUserName;
    private boolean isTagUserLoading = false;
    private ArrayList<TagFeed> mTagFeedList = new ArrayList<>();
    private Long mCurrentTagFeedNumber;
    private boolean isTagFeedLoading = false;
    private TagUserAdapter mTagUserAdapter;
    private TagFeedAdapter mTagFeedAdapter;

    /**
     * Reply and feed read from the intent in onCreate. The code uses them without a null check, so
     * both extras are required.
     */
    private FeedReplyInfo mReplyInfo;
    private FeedInfo mFeedInfo;
    private EditText mReplyEdt;
    private MyProgressDialog mProgress;
    private MenuItem mEditBtn;
    private FrameLayout vAttachImageBtn, vAttachMovieBtn, vAttachFileBtn;
    private ListView vUserTagListView, vFeedTagListView;


    /**
     * Menu items captured in onCreateActionMode. onActionItemClicked compares item ids against
     * them.
     */
    private MenuItem cut, copy;
    /**
     * Destination file for a camera capture. onActivityResult reads it because the camera may
     * return no intent data.
     */
    private File capturedFile;

    // Files already uploaded (the reply's own files or files picked from the cloud)
    private Map<String, FileInfo> attachedCloudFile;
    // Not uploaded
    private Map<String, UploadFile> fileToBeUploaded;

    /**
     * Views bound by ButterKnife.bind in onCreate. fileContainer holds one row per attachment, and
     * the three toggle backgrounds show which kind of file is attached.
     */
    @BindView(R.id.edit_reply_file_container) LinearLayout fileContainer;
    @BindView(R.id.edit_reply_keyboard_btn) ImageView keyboardBtn;
    @BindView(R.id.edit_reply_attach_image_bg) ImageView vAttachImageToggleBg;
    @BindView(R.id.edit_reply_attach_movie_bg) ImageView vAttachVideoToggleBg;
    @BindView(R.id.edit_reply_attach_file_bg) ImageView vAttachFileToggleBg;
    @BindView(R.id.edit_reply_attach_menu) View attachBaseLayout;
    /**
     * Tracks the soft keyboard. It is set from the keyboard height stream and by the keyboard
     * button, and calcTagListViewCoordinate reads it to decide whether to correct for editor
     * scroll.
     */
    private boolean isKeyboardVisible = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields stay unset.
        setContentView(R.layout.edit_reply);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        // Two separate containers, so clearing tag searches never cancels an edit in flight.
        tagCompositeDisposable = new CompositeDisposable();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.edit_reply_title));
        // The up arrow asks for confirmation before leaving, in the same way as the back key does
        // once no suggestion list is open.
        toolbar.setNavigationOnClickListener((v) -> reQuestionToExit());

        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mUserTagPattern = getString(R.string.pattern_input_user_tag);
        mFeedTagPattern = getString(R.string.pattern_input_feed_tag);


        // Both extras are read here and used at once; mReplyInfo.content and mReplyInfo.files must
        // be present.
        mReplyInfo = getIntent().getParcelableExtra(TAG_REPLYINFO);
        mFeedInfo = getIntent().getParcelableExtra(TAG_FEEDINFO);

        //View를 선언, 설정한다.
        mReplyEdt = (EditText) findViewById(R.id.edit_reply_content);
        // The decoded content is set before the watcher is attached. Loading the reply therefore
        // does not start tag searches or span checks, and it fills the tag collections before any
        // edit can change them.
        mReplyEdt.setText(replaceEditContent(mReplyInfo.content));
        // Places the caret at the end of the loaded text.
        mReplyEdt.setSelection(mReplyEdt.length());
        mReplyEdt.addTextChangedListener(tagWatcher);
        // Sends cut and copy from the text-selection menu to onActionItemClicked.
        mReplyEdt.setCustomSelectionActionModeCallback(this);

        vUserTagListView = (ListView) findViewById(R.id.edit_reply_user_tag_listview);
        // The same click listener serves both lists; it tells them apart by the parent view id.
        vUserTagListView.setOnItemClickListener(tagItemClick);
        mTagUserAdapter = new TagUserAdapter(this, mTagUserList);
        vUserTagListView.setOnScrollListener(userTagScrollListener);
        vUserTagListView.setAdapter(mTagUserAdapter);

        vFeedTagListView = (ListView) findViewById(R.id.edit_reply_feed_tag_listview);
        mTagFeedAdapter = new TagFeedAdapter(this, mTagFeedList);
        vFeedTagListView.setOnScrollListener(feedTagScrollListener);
        vFeedTagListView.setAdapter(mTagFeedAdapter);
        vFeedTagListView.setOnItemClickListener(tagItemClick);

        // 264dp is converted to pixels for the user list width; the variable is reused below for
        // the 325dp feed list.
        int dpWidth = Utility.convertDip2Pixels(getApplicationContext(), 264);
        userTagTopParams = new RelativeLayout.LayoutParams(dpWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userTagTopParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        userTagTopParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        userTagBottomParams = new RelativeLayout.LayoutParams(dpWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userTagBottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        userTagBottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        dpWidth = Utility.convertDip2Pixels(getApplicationContext(), 325);
        feedTagTopParams = new RelativeLayout.LayoutParams(dpWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        feedTagTopParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        feedTagTopParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        feedTagBottomParams = new RelativeLayout.LayoutParams(dpWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        feedTagBottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        feedTagBottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        vAttachImageBtn = findViewById(R.id.edit_reply_attach_image_btn);
        vAttachMovieBtn = findViewById(R.id.edit_reply_attach_movie_btn);
        vAttachFileBtn = findViewById(R.id.edit_reply_attach_file_btn);

        // In that build variant all three attach buttons are hidden, so the user has no way to add
        // new attachments.
        if (BuildConfigUtil.Company.isNH()) {
            vAttachImageBtn.setVisibility(View.GONE);
            vAttachMovieBtn.setVisibility(View.GONE);
            vAttachFileBtn.setVisibility(View.GONE);
        } else {
            vAttachImageBtn.setVisibility(View.VISIBLE);
            vAttachMovieBtn.setVisibility(View.VISIBLE);
            vAttachFileBtn.setVisibility(View.VISIBLE);
        }

        // The reply's existing files are added only after the first global layout, when
        // attachBaseLayout has been measured. addFileItemView ends in calcTagListViewCoordinate,
        // which reads that measured height. The listener removes itself so this runs once.
        if(!mReplyInfo.files.isEmpty()){
            attachBaseLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            registerAttachedFiles(mReplyInfo.files);
                            // deleteCheck is true here, so files the server marks as deleted are
                            // shown greyed out with no thumbnail.
                            addFileItemViews(mReplyInfo.files, true);
                            attachBaseLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        }

        fileContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Created last, after all views exist. The keyboard subscription started in onResume calls
        // into it.
        bottomController = new EditReplyBottomController(this);
        bottomController.init();
    }


    /**
     * Disposes any earlier subscription first, so repeated resumes never stack subscriptions. A
     * height above 0 means the keyboard is showing, and each change moves the bottom controls and
     * the suggestion lists.
     */
    private void bindRxKeyboard() {
        if (rxKeyboardDisposable != null) {
            rxKeyboardDisposable.dispose();
        }
        rxKeyboardDisposable = new RxKeyboard(this).subscribe(height -> {
            isKeyboardVisible = height > 0;
            bottomController.onKeyboardHeightChanged(height);
            calcTagListViewCoordinate();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindRxKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rxKeyboardDisposable != null) {
            rxKeyboardDisposable.dispose();
        }
    }

    /**
     * Dismisses the progress dialog and cancels tag searches, then cancels the send chain and
     * other pending work, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        stopRunningTasks();
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bottomController.onConfiguration(newConfig);
    }

    /**
     * Also called from tagWatcher when the caret is at the start of the text. There it drops tag
     * searches that are still pending so their results never reopen a list.
     */
    private void stopRunningTasks(){
        if (mProgress != null && mProgress.isShowing()) mProgress.dismiss();
        tagCompositeDisposable.clear();
    }


    /**
     * Endless paging for user suggestions. A new page is requested only while the user is actively
     * scrolling (not idle), when no request is pending, and once the last row is visible. The page
     * offset is the current list size, so after one full page of 20 the next request asks from 20.
     */
    OnScrollListener userTagScrollListener = new OnScrollListener() {
        private int mScrollState;
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            this.mScrollState = scrollState;
        }
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (totalItemCount == 0) {
                return;
            }
            else if(isTagUserLoading || this.mScrollState == SCROLL_STATE_IDLE) {
                return;
            } else if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                isTagUserLoading = true;

                // Uses the team, the feed group and the same name search that produced the current
                // list; only the offset advances.
                Disposable disposable = getTagUsers.execute(new GetTagUsers.Param(mFeedInfo.team, mFeedInfo.feedgroup, TAG_LOAD_COUNT, mTagUserList.size(), mCurrentTagUserName))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(tagUserInfos -> {
                            mTagUserList.addAll(tagUserInfos);
                            mTagUserAdapter.notifyDataSetChanged();
                            // A short page leaves isTagUserLoading true. Paging then stays off
                            // until some later search returns a full page.
                            if(tagUserInfos.size() == TAG_LOAD_COUNT) {
                                isTagUserLoading = false;
                            }
                        }, Throwable::printStackTrace);
                tagCompositeDisposable.add(disposable);
            }
        }
    };

    /**
     * Same paging scheme as the user list, keyed by the feed number being searched and the team.
     */
    OnScrollListener feedTagScrollListener = new OnScrollListener() {
        private int mScrollState;
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            this.mScrollState = scrollState;
        }
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (totalItemCount == 0) {
                return;
            }
            else if(isTagFeedLoading || this.mScrollState == SCROLL_STATE_IDLE) {
                return;
            } else if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                isTagFeedLoading = true;
                Disposable disposable = getTagFeeds.execute(new GetTagFeeds.Param(mFeedInfo.team, TAG_LOAD_COUNT, mTagFeedList.size(), mCurrentTagFeedNumber))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(tagFeeds -> {
                            mTagFeedList.addAll(tagFeeds);
                            mTagFeedAdapter.notifyDataSetChanged();
                            // As with users, only a full page makes the next page possible.
                            if(tagFeeds.size() == TAG_LOAD_COUNT) {
                                isTagFeedLoading = false;
                            }
                        }, Throwable::printStackTrace);
                tagCompositeDisposable.add(disposable);
            }
        }
    };


    /**
     * Runs on every text change in the editor. It finds a tag being typed under the caret and
     * searches for suggestions. It also keeps highlighted tags intact: removing a character from a
     * tag deletes the whole tag, and typing inside one turns it into plain text. In both cases its
     * id is dropped.
     */
    private TextWatcher tagWatcher = new TextWatcher() {
        private String beforeString;
        private Matcher userMatcher, feedMatcher;
        private int cursorPos;

        public void onTextChanged(CharSequence s, int start, int before, int count){

            // Both patterns are compiled again on each change and matched against the whole text,
            // not just the changed range.
            userMatcher = Pattern.compile(mUserTagPattern).matcher(s.toString());
            feedMatcher = Pattern.compile(mFeedTagPattern).matcher(s.toString());

            // The caret position is taken from the selection end. At position 0 no tag can precede
            // it, so the else branch cancels searches and hides both lists.
            if((cursorPos = mReplyEdt.getSelectionEnd()) > 0){
                boolean isUserMatched = userMatcher.find();
                if (isUserMatched){
                    while(isUserMatched) {
                        // The caret must sit at least two characters past the match start and no
                        // further than its end. For a match at 10..13, caret 12 searches for the
                        // single character at index 11; caret 11 gives no search. The first
                        // character of the match is never part of the query.
                        if (cursorPos > (userMatcher.start() + 1) && cursorPos <= userMatcher.end()) {
                            tagStartIndex = userMatcher.start();
                            tagEndIndex = cursorPos;
                            mCurrentTagUserName = s.toString().substring(tagStartIndex + 1, tagEndIndex);

                            // A fresh search always starts at offset 0, and its result replaces
                            // the current list rather than appending to it.
                            Disposable disposable = getTagUsers.execute(new GetTagUsers.Param(mFeedInfo.team, mFeedInfo.feedgroup, TAG_LOAD_COUNT, 0, mCurrentTagUserName))
                                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                    .subscribe(tagUserInfos  -> {
                                        mTagUserList.clear();
                                        mTagUserList.addAll(tagUserInfos);
                                        // The list is placed again on every result, because the
                                        // caret line may have moved since the last result.
                                        calcTagListViewCoordinate();
                                        vUserTagListView.setVisibility(View.VISIBLE);
                                        mTagUserAdapter.setSearchStr(mCurrentTagUserName);
                                        mTagUserAdapter.notifyDataSetChanged();
                                        vUserTagListView.setSelection(0);
                                        if(tagUserInfos.size() == TAG_LOAD_COUNT) isTagUserLoading = false;
                                        // Decides visibility after the list is filled: an empty
                                        // result hides the list even though it was just made
                                        // visible.
                                        if(mTagUserList.isEmpty()){
                                            vUserTagListView.setVisibility(View.GONE);
                                        } else {
                                            vUserTagListView.setVisibility(View.VISIBLE);
                                        }
                                    }, Throwable::printStackTrace);
                            tagCompositeDisposable.add(disposable);
                        } else {
                            // Every match that does not contain the caret hides the list at once.
                            // A search still pending for another match shows it again when its
                            // result arrives.
                            vUserTagListView.setVisibility(View.GONE);
                        }
                        isUserMatched = userMatcher.find();
                    }
                } else {
                    vUserTagListView.setVisibility(View.GONE);
                }

                boolean isFeedMatched = feedMatcher.find();
                if (isFeedMatched){
                    while(isFeedMatched) {
                        if (cursorPos > (feedMatcher.start() + 1) && cursorPos <= feedMatcher.end()) {
                            tagStartIndex = feedMatcher.start();
                            tagEndIndex = cursorPos;

                            // If the typed range lies inside an existing highlight span, the caret
                            // is on a finished feed tag. The list is hidden and the break ends the
                            // scan of further feed matches.
                            TagBackgroundColorSpan bgSpans[] = (TagBackgroundColorSpan[]) mReplyEdt.getEditableText().getSpans(tagStartIndex, tagEndIndex, TagBackgroundColorSpan.class);
                            if(bgSpans.length > 0){
                                int span_start = mReplyEdt.getEditableText().getSpanStart(bgSpans[0]);
                                int span_end = mReplyEdt.getEditableText().getSpanEnd(bgSpans[0]);
                                if(tagStartIndex >= span_start && tagEndIndex <= span_end){
                                    vFeedTagListView.setVisibility(View.GONE);
                                    break;
                                }
                            }
                            // The query drops the first character of the match, so only the
                            // characters after it are parsed as a number.
                            String tagFeedString = s.toString().substring(tagStartIndex + 1, tagEndIndex);

                            // Up to 18 characters always fit in a long (the largest long has 19
                            // digits), so parseLong cannot overflow here. Longer strings start no
                            // search and leave the list as it is.
                            if(tagFeedString.length() < 19) {
                                mCurrentTagFeedNumber = Long.parseLong(tagFeedString);

                                Disposable disposable = getTagFeeds.execute(new GetTagFeeds.Param(mFeedInfo.team, TAG_LOAD_COUNT, 0, mCurrentTagFeedNumber))
                                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                        .subscribe(tagFeeds  -> {
                                            mTagFeedList.clear();
                                            mTagFeedList.addAll(tagFeeds);
                                            calcTagListViewCoordinate();
                                            vFeedTagListView.setVisibility(View.VISIBLE);
                                            // The search string is the parsed number printed
                                            // again, so leading zeros typed by the user do not
                                            // appear in the highlighted text.
                                            mTagFeedAdapter.setSearchStr(String.valueOf(mCurrentTagFeedNumber));
                                            mTagFeedAdapter.notifyDataSetChanged();
                                            vFeedTagListView.setSelection(0);
                                            if(tagFeeds.size() == TAG_LOAD_COUNT) isTagFeedLoading = false;
                                            if(mTagFeedList.isEmpty()){
                                                vFeedTagListView.setVisibility(View.GONE);
                                            } else {
                                                vFeedTagListView.setVisibility(View.VISIBLE);
                                            }
                                        }, Throwable::printStackTrace);
                                tagCompositeDisposable.add(disposable);
                            }
                        } else {
                            vFeedTagListView.setVisibility(View.GONE);
                        }
                        isFeedMatched = feedMatcher.find();
                    }
                } else {
                    vFeedTagListView.setVisibility(View.GONE);
                }
            } else {
                stopRunningTasks();
                vUserTagListView.setVisibility(View.GONE);
                vFeedTagListView.setVisibility(View.GONE);
            }

            // Span upkeep runs only when tags exist. Comparing with beforeString tells a
            // shortening edit from one that keeps or grows the length.
            if(tagMap.size() > 0){
                // Shortening edit: find the span whose bounds contain the caret, ends included.
                // Only the first such span is handled, because of the break below.
                if(beforeString.length() > s.toString().length()) {
                    TagBackgroundColorSpan[] bgSpans = mReplyEdt.getEditableText().getSpans(0, mReplyEdt.length(), TagBackgroundColorSpan.class);
                    for (int i = 0; i < bgSpans.length; i++) {
                        int bgStartIndex = mReplyEdt.getEditableText().getSpanStart(bgSpans[i]);
                        int bgEndIndex = mReplyEdt.getEditableText().getSpanEnd(bgSpans[i]);

                        if (cursorPos < bgStartIndex || cursorPos > bgEndIndex) {
                            continue;
                        } else {
                            String tagStr = tagMap.get(bgSpans[i]);
                            // For a user tag the stored name length is compared with the span
                            // length. A name "Kim Lee" (7) whose span shrinks to 6 after a
                            // backspace has lost a character, so the rest of the tag's text, its
                            // span and its id and name are all removed.
                            if (tagStr.startsWith("@")) {
                                String user = tagStr.subSequence(tagStr.indexOf("{") + 1, tagStr.indexOf(",")).toString();
                                String userName = tagStr.subSequence(tagStr.indexOf(",") + 1, tagStr.indexOf("}")).toString();
                                if (userName.length() > bgEndIndex - bgStartIndex) {
                                    mReplyEdt.getEditableText().replace(bgStartIndex, bgEndIndex, "");
                                    mReplyEdt.getEditableText().removeSpan(bgSpans[i]);

                                    tagUsers.remove(Long.valueOf(user));
                                    tagUserName.remove(userName);
                                    tagMap.remove(bgSpans[i]);
                                    vUserTagListView.setVisibility(View.GONE);
                                }
                            } else if (tagStr.startsWith("#")) {
                                // A feed span covers the prefix character plus the digits, so the
                                // digit count is compared with the span length minus one. "#123"
                                // has 3 digits and a span of 4, so nothing happens; after one
                                // deletion the span is 3, and 3 > 2 removes the tag.
                                String feed = tagStr.subSequence(tagStr.indexOf("{") + 1, tagStr.indexOf("}")).toString();
                                if (feed.length() > bgEndIndex - bgStartIndex - 1) {
                                    mReplyEdt.getEditableText().replace(bgStartIndex, bgEndIndex, "");
                                    mReplyEdt.getEditableText().removeSpan(bgSpans[i]);
                                    tagFeeds.remove(Long.valueOf(feed));
                                    tagMap.remove(bgSpans[i]);
                                }
                            }
                            break;
                        }
                    }

                } else {
                    // Non-shortening edit: the caret must be strictly after the span start. Text
                    // typed at either edge stays outside an EXCLUSIVE_EXCLUSIVE span, so a span
                    // only grows when typing lands inside it.
                    TagBackgroundColorSpan[] bgSpans = mReplyEdt.getEditableText().getSpans(0, mReplyEdt.length(), TagBackgroundColorSpan.class);
                    for (int i = 0; i < bgSpans.length; i++) {
                        int bgStartIndex = mReplyEdt.getEditableText().getSpanStart(bgSpans[i]);
                        int bgEndIndex = mReplyEdt.getEditableText().getSpanEnd(bgSpans[i]);

                        if (cursorPos <= bgStartIndex || cursorPos > bgEndIndex) {
                            continue;
                        } else {
                            String tagStr = tagMap.get(bgSpans[i]);
                            if (tagStr.startsWith("@")) {
                                String user = tagStr.subSequence(tagStr.indexOf("{") + 1, tagStr.indexOf(",")).toString();
                                String userName = tagStr.subSequence(tagStr.indexOf(",") + 1, tagStr.indexOf("}")).toString();
                                // A span longer than the stored name means text was inserted
                                // inside the tag. Only the highlight and the ids are dropped; the
                                // typed text stays as plain text, so the tag will not be encoded
                                // on send.
                                if (userName.length() < bgEndIndex - bgStartIndex) {
                                    mReplyEdt.getEditableText().removeSpan(bgSpans[i]);
                                    tagUsers.remove(Long.valueOf(user));
                                    tagUserName.remove(userName);
                                    tagMap.remove(bgSpans[i]);
                                }
                            } else if (tagStr.startsWith("#")) {
                                String feed = tagStr.subSequence(tagStr.indexOf("{") + 1, tagStr.indexOf("}")).toString();
                                // Same test for feed tags, with one character allowed for the
                                // prefix: "#123" growing to "#1x23" gives span 5 and 3 < 4, so the
                                // tag is dropped.
                                if (feed.length() < bgEndIndex - bgStartIndex - 1) {
                                    mReplyEdt.getEditableText().removeSpan(bgSpans[i]);
                                    tagFeeds.remove(Long.valueOf(feed));
                                    tagMap.remove(bgSpans[i]);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Snapshot of the text before each change. onTextChanged compares its length with the new
        // text to detect deletions.
        public void beforeTextChanged(CharSequence s, int start, int count, int after){
            beforeString = s.toString();
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Turns a chosen suggestion into a highlighted tag. The watcher is detached while the typed
     * range is replaced, so the insertion neither starts a new search nor trips the span-length
     * checks. It is attached again only after the caret has moved past the new tag.
     */
    OnItemClickListener tagItemClick = new OnItemClickListener() {
        int parentId;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            parentId = parent.getId();
            if(parentId == R.id.edit_reply_user_tag_listview){
                vUserTagListView.setVisibility(View.GONE);
                TagUserInfo user = mTagUserAdapter.getItem(position);
                SpannableString nameSpan = new SpannableString(user.name);
                TagBackgroundColorSpan bgSpan = TagBackgroundColorSpan.create(EditReplyActivity.this);
                // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the tag out of the
                // span, which the watcher's length comparisons rely on.
                nameSpan.setSpan(bgSpan, 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mReplyEdt.removeTextChangedListener(tagWatcher);

                mReplyEdt.getEditableText().replace(tagStartIndex, tagEndIndex, nameSpan);
                // restartInput makes the keyboard pick up the text after the programmatic
                // replacement.
                mInputMethodManager.restartInput(mReplyEdt);
                mReplyEdt.setSelection(tagStartIndex + nameSpan.length());
                mReplyEdt.addTextChangedListener(tagWatcher);

                tagUsers.add(user.user);
                tagUserName.add(user.name);
                // Stores the encoded form written back on send, for example "@{42,Kim}" for user
                // 42 named Kim. The span is the key, so each inserted tag gets its own entry even
                // when the same user is tagged twice.
                tagMap.put(bgSpan, "@{" + user.user + "," + user.name + "}");
            }
            else if(parentId == R.id.edit_reply_feed_tag_listview){
                vFeedTagListView.setVisibility(View.GONE);
                TagFeed feed = mTagFeedAdapter.getItem(position);
                // The feed tag's visible text is the prefix plus the feed index, which matches the
                // length rule the watcher applies to feed spans.
                SpannableString feedSpan = new SpannableString("#"+feed.getTagFeedInfo().getFeedIndex());
                TagBackgroundColorSpan bgSpan = TagBackgroundColorSpan.create(EditReplyActivity.this);
                feedSpan.setSpan(bgSpan, 0, feedSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mReplyEdt.removeTextChangedListener(tagWatcher);

                mReplyEdt.getEditableText().replace(tagStartIndex, tagEndIndex, feedSpan);
                mInputMethodManager.restartInput(mReplyEdt);
                mReplyEdt.setSelection(tagStartIndex + feedSpan.length());
                mReplyEdt.addTextChangedListener(tagWatcher);

                tagFeeds.add(feed.getTagFeedInfo().getFeedIndex());
                tagMap.put(bgSpan, "#{" + feed.getTagFeedInfo().getFeedIndex() + "}");
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.feed_post_menu, menu);
        // Keeps the send button so onOptionsItemSelected can disable it for the duration of a
        // request.
        mEditBtn = menu.findItem(R.id.action_feed_post_btn);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every menu selection goes through this send path. The button is disabled at once to block a
     * double send. It is enabled again for empty input, when the progress dialog is cancelled, and
     * on any error, but not on success, since the screen then finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        mEditBtn.setEnabled(false);

        // Only the trimmed copy decides whether the text is empty; the text actually sent keeps
        // its surrounding whitespace.
        String content = mReplyEdt.getEditableText().toString().trim();
        if(content.isEmpty()) {
            mEditBtn.setEnabled(true);
            AlertDialogManager.with(this)
                    .setTitle(R.string.insert_reply)
                    .show();
        }
        else {
            Editable postEditable = mReplyEdt.getEditableText();
            String postString = postEditable.toString();

            // Works on a copy so the editor keeps its highlighted display. Each pass replaces the
            // first span found with its tagMap encoding and then queries the spans again, because
            // each replacement shifts later offsets. "Hi Kim" with a span over 3..6 mapped to
            // "@{42,Kim}" becomes "Hi @{42,Kim}".
            SpannableStringBuilder ssb = new SpannableStringBuilder(postEditable);
            TagBackgroundColorSpan[] bgSpans = ssb.getSpans(0, ssb.length(), TagBackgroundColorSpan.class);
            if (bgSpans.length > 0) {
                while (bgSpans.length > 0) {
                    int startIndex = ssb.getSpanStart(bgSpans[0]);
                    int endIndex = ssb.getSpanEnd(bgSpans[0]);
                    ssb.replace(startIndex, endIndex, tagMap.get(bgSpans[0]));
                    ssb.removeSpan(bgSpans[0]);
                    bgSpans = ssb.getSpans(0, ssb.length(), TagBackgroundColorSpan.class);
                }
                postString = ssb.toString();
            }

            mProgress = new MyProgressDialog(this);
            // Cancelling the dialog clears compositeDisposable. That stops the send chain and also
            // any permission request or size check still pending in it.
            mProgress.setOnCancelListener(dialog -> {
                mEditBtn.setEnabled(true);
                compositeDisposable.clear();
            });
            mProgress.show("", getString(R.string.please_wait));

            // The privacy check on the encoded text must complete before the edit starts; a
            // PrivacyError from it reaches the error branch below.
            Disposable disposable = checkPrivacy.execute(new CheckPrivacy.Param(postString))
                    .andThen(editReply(mReplyInfo.reply, postString))
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(
                            editResult -> {
                                mProgress.dismiss();
                                // When any file was saved without DRM, the caller receives a
                                // string resource id to show; otherwise a plain RESULT_OK is
                                // returned.
                                if (editResult == EditResult.SUCCESS_WITH_NOT_DRM_FILE) {
                                    Intent intent = new Intent();
                                    intent.putExtra(EDIT_RESULT_MESSAGE, R.string.file_drm_not_applied);
                                    setResult(RESULT_OK, intent);
                                } else {
                                    setResult(RESULT_OK);
                                }
                                finish();
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                mEditBtn.setEnabled(true);
                                mProgress.dismiss();
                                // Errors are mapped in order: an IOException counts as no network,
                                // HTTP 413 as content too large, a UserMessageException shows its
                                // own message, and a PrivacyError shows the privacy text. Anything
                                // else gets a generic error.
                                if (throwable instanceof IOException) {
                                    AlertDialogManager.with(this)
                                            .setTitle(R.string.network_no_connected_error)
                                            .show();
                                } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 413) {
                                    AlertDialogManager.with(this)
                                            .setTitle(R.string.contents_too_much)
                                            .show();
                                } else if (throwable instanceof UserMessageException) {
                                    AlertDialogManager.with(this)
                                            .setTitle(((UserMessageException) throwable).getUserMessage(this))
                                            .show();
                                } else if (throwable instanceof PrivacyError) {
                                    AlertDialogManager.with(this)
                                            .setContent(R.string.can_not_write_with_privacy)
                                            .show();
                                } else {
                                    AlertDialogManager.with(this)
                                            .setTitle(R.string.occur_error)
                                            .show();
                                }
                            });
            compositeDisposable.add(disposable);
        }
        return true;
    }

    /**
     * Chooses between two repository calls. With no attachment map ever created it edits text and
     * tags only. Otherwise it uploads pending files, gathers every file id, and sends them
     * together. If any file reports DRM NOT_APPLIED, the result is SUCCESS_WITH_NOT_DRM_FILE;
     * three files with one such file give a count of 1 and that result.
     */
    private Single<EditResult> editReply(long replyIndex, String postString) {
        // Only null is tested, not emptiness. Once a map has been created, even an emptied one
        // sends the edit through editReplyWithFile, in that case with an empty id list.
        if (attachedCloudFile == null && fileToBeUploaded == null) {
            return feedRepository.editReply(replyIndex, postString, tagUsers, tagFeeds)
                    .toSingle(() -> EditResult.SUCCESS);
        } else {
            return uploadFile().flatMap(fileList -> {
                ArrayList<String> fileIdList = new ArrayList<>();
                int drmNotAppliedCount = 0;

                for (FileInfo fileInfo : fileList) {
                    fileIdList.add(fileInfo.id);
                    if (fileInfo.getDrmState() == FileInfo.DrmState.NOT_APPLIED) {
                        drmNotAppliedCount++;
                    }
                }

                final boolean drmNotAppliedFinally = drmNotAppliedCount > 0;

                return feedRepository.editReplyWithFile(replyIndex, postString, tagUsers, tagFeeds, fileIdList)
                        .toSingle(() -> {
                            if (drmNotAppliedFinally) {
                                return EditResult.SUCCESS_WITH_NOT_DRM_FILE;
                            } else {
                                return EditResult.SUCCESS;
                            }
                        });
            });
        }
    }

    /**
     * Merges already stored files with newly uploaded ones. Stored entries are passed through as
     * they are, and each pending UploadFile is uploaded to the team's stash. A failure of any
     * single upload fails the whole Single and so the edit. flatMapSingle may emit the uploaded
     * entries in completion order rather than map order.
     */
    private Single<List<FileInfo>> uploadFile() {
        Collection<FileInfo> attachedFileCollection = attachedCloudFile == null ? new ArrayList<>() : attachedCloudFile.values();
        Collection<UploadFile> uploadFileCollection = fileToBeUploaded == null ? new ArrayList<>() : fileToBeUploaded.values();
        ArrayList<FileInfo> attachedIdList = new ArrayList<>(attachedFileCollection);
        Single<List<FileInfo>> attachedFileList = Single.just(attachedIdList);
        Single<List<FileInfo>> uploadFileList = Observable.fromIterable(uploadFileCollection)
                .flatMapSingle(file -> fileRepository.uploadOnStash(mFeedInfo.team, file.uploadPath(), file.mimeType()))
                .toList();
        return attachedFileList.subscribeOn(Schedulers.io())
                .zipWith(uploadFileList, (attached, uploaded) -> {
                    ArrayList<FileInfo> merge = new ArrayList<>();
                    merge.addAll(attached);
                    merge.addAll(uploaded);
                    return merge;
                });
    }

    /**
     * Turns stored tag encodings into display text with highlight spans and fills the tag
     * collections. After each replacement the text is matched again from its start, because the
     * replacement changes every later offset. A user match "@{42,Kim}" at 3 becomes "Kim" spanning
     * 3..6; 42 and "Kim" are recorded and tagMap keeps the original string.
     */
    private Spanned replaceEditContent(String content){

        SpannableStringBuilder ssb = new SpannableStringBuilder(content);

        Pattern userPattern = Pattern.compile(getString(R.string.pattern_output_user_tag));
        Pattern feedPattern = Pattern.compile(getString(R.string.pattern_output_feed_tag));

        Matcher userMatcher = userPattern.matcher(ssb.toString());
        boolean isUserMatched = userMatcher.find();

        if (isUserMatched) {
            while (isUserMatched) {
                int start = userMatcher.start();
                String tagStr = userMatcher.group();
                // The id lies between the opening brace and the comma, and the display name lies
                // between the comma and the closing brace.
                Long tagUser = Long.parseLong(tagStr.substring(tagStr.indexOf("{") + 1, tagStr.indexOf(",")));
                String tagName = tagStr.substring(tagStr.indexOf(",") + 1, tagStr.indexOf("}"));
                ssb.replace(start, start + tagStr.length(), tagName);

                TagBackgroundColorSpan bgSpan = TagBackgroundColorSpan.create(EditReplyActivity.this);
                ssb.setSpan(bgSpan, start, start + tagName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tagUsers.add(tagUser);
                tagUserName.add(tagName);
                // The original matched text is kept as the span's encoding, so an unchanged tag is
                // sent back exactly as it was stored.
                tagMap.put(bgSpan, tagStr);
                userMatcher = userPattern.matcher(ssb.toString());
                isUserMatched = userMatcher.find();
            }
        }

        Matcher feedMatcher = feedPattern.matcher(ssb.toString());
        boolean isFeedMatched = feedMatcher.find();

        if (isFeedMatched) {
            while (isFeedMatched) {
                int start = feedMatcher.start();
                String tagStr = feedMatcher.group();
                // The feed id is parsed as a long and written back as "#" plus its decimal string,
                // so the span length is the digit count plus one, as tagItemClick inserts.
                Long tagFeed = Long.parseLong(tagStr.substring(tagStr.indexOf("{") + 1, tagStr.indexOf("}")));
                ssb.replace(start, start + tagStr.length(), "#" + tagFeed);

                TagBackgroundColorSpan bgSpan = TagBackgroundColorSpan.create(EditReplyActivity.this);
                ssb.setSpan(bgSpan, start, start + ("#" + tagFeed).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tagFeeds.add(tagFeed);
                // As for user tags, the original matched string, not the "#" form that is shown,
                // is what goes back on send.
                tagMap.put(bgSpan, tagStr);
                feedMatcher = feedPattern.matcher(ssb.toString());
                isFeedMatched = feedMatcher.find();
            }
        }

        return ssb;
    }

    /**
     * Places both suggestion lists just above or just below the caret line. It is posted to the
     * main thread so it runs after any layout still pending and reads the editor's current text
     * layout.
     */
    private void calcTagListViewCoordinate() {
        Handler handler = new Handler();
        handler.post(() -> {
            layout = mReplyEdt.getLayout();
            line = layout.getLineForOffset(mReplyEdt.getSelectionStart());

            // While the keyboard or the attachment rows are showing, the editor's scroll offset is
            // subtracted so the baseline is measured in view coordinates.
            if(isKeyboardVisible || fileContainer.getVisibility() == View.VISIBLE){
                baseline = layout.getLineBaseline(line) - mReplyEdt.getScrollY();
            } else {
                baseline = layout.getLineBaseline(line);
            }
            ascent = layout.getLineAscent(line);
            bottomLineY = mReplyEdt.getHeight();

            // Whether the caret is in the lower half decides the side. With height 1000 and
            // baseline 700 the list goes above, with a bottom margin of 300px plus 5dp. With
            // baseline 300 it goes below, starting at 300 plus the line ascent plus 8dp, and keeps
            // clear of the attach bar by its measured height plus 6dp.
            if(bottomLineY * 0.5 < baseline){
                topMargin = Utility.convertDip2Pixels(getApplicationContext(), 6);
                bottomMargin = bottomLineY - baseline + Utility.convertDip2Pixels(getApplicationContext(), 5);

                userTagTopParams.setMargins(0, topMargin, 0, bottomMargin);
                vUserTagListView.setLayoutParams(userTagTopParams);

                feedTagTopParams.setMargins(0, topMargin, 0, bottomMargin);
                vFeedTagListView.setLayoutParams(feedTagTopParams);
            } else {
                topMargin = baseline + Math.abs(ascent) + Utility.convertDip2Pixels(getApplicationContext(), 8);
                bottomMargin = attachBaseLayout.getMeasuredHeight() + Utility.convertDip2Pixels(getApplicationContext(), 6);
                userTagBottomParams.setMargins(0, topMargin, 0, bottomMargin);
                vUserTagListView.setLayoutParams(userTagBottomParams);

                feedTagBottomParams.setMargins(0, topMargin, 0, bottomMargin);
                vFeedTagListView.setLayoutParams(feedTagBottomParams);
            }
        });
    }

    /**
     * Asks before leaving. Yes finishes without setting a result, so the caller sees a cancelled
     * edit; No just closes the dialog.
     */
    private void reQuestionToExit(){
        AlertDialogManager.with(this)
                .setTitle(R.string.dialog_exit_edit_feed)
                .setPositive(R.string.dialog_yes, v -> finish())
                .setNegative(R.string.dialog_no, null)
                .show();
    }

    /**
     * The back key first closes an open suggestion list, user list before feed list, and asks to
     * exit only when neither is showing.
     */
    @Override
    public void onBackPressed() {
        if(vUserTagListView.getVisibility() == View.VISIBLE){
            vUserTagListView.setVisibility(View.GONE);
        } else if(vFeedTagListView.getVisibility() == View.VISIBLE)
            vFeedTagListView.setVisibility(View.GONE);
        else reQuestionToExit();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Only the items' ids are needed later, to recognise cut and copy clicks.
        cut = menu.findItem(android.R.id.cut);
        copy = menu.findItem(android.R.id.copy);
        return true;
    }

    /**
     * Handles cut and copy itself and returns true so the default action does not also run. Any
     * other item returns false and gets the standard behaviour. The copied text is the plain
     * visible text, so tags are copied as their display names, not their encodings.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        String RemovedText = null;

        if (item.getItemId() == cut.getItemId()) {
            int start = mReplyEdt.getSelectionStart();
            int end = mReplyEdt.getSelectionEnd();
            RemovedText = mReplyEdt.getText().subSequence(start, end).toString();
            // replace edits the text in place and returns it; setText then puts it through
            // tagWatcher again. The caret is restored to the start of the cut range afterwards.
            mReplyEdt.setText(mReplyEdt.getText().replace(start, end, ""));
            mReplyEdt.setSelection(start);

            copyContent( RemovedText );
            return true;
        } else if (item.getItemId() == copy.getItemId()) {
            int start = mReplyEdt.getSelectionStart();
            int end = mReplyEdt.getSelectionEnd();
            RemovedText = mReplyEdt.getText().subSequence(start, end).toString();

            copyContent( RemovedText );
            return true;
        }
        return false;
    }

    private void copyContent(String copiedString){
        ActivityExtensionKt.copyContent(this, copiedString);
    }

    /**
     * Runs in three steps: the optional usage warning, then confirmation to replace any existing
     * attachment, then the choice between album and camera.
     */
    @OnClick(R.id.edit_reply_attach_image_btn)
    public void onSendPhotoClicked() {
        Function0<Unit> photoFunction = () -> {
            confirmReplaceFileAndRun(() -> {
                AlertDialogManager.with(EditReplyActivity.this)
                        .addListItem(R.string.dialog_item_select_album, (v) -> startGallery())
                        .addListItem(R.string.dialog_item_take_picture, (v) -> startCapture())
                        .setPositive(R.string.dialog_cancel, null)
                        .show();
            });
            return Unit.INSTANCE;
        };
        onAttachFunction(photoFunction);
    }

    @OnClick(R.id.edit_reply_attach_movie_btn)
    public void onSendVideoClicked() {
        Function0<Unit> videoFunction = () -> {
            confirmReplaceFileAndRun(() -> {
                // The picker opens only when storage permission is granted; a refusal shows the
                // permission dialog. The preference flag is set whenever an external picker is
                // launched.
                compositeDisposable.add(checkAndRequestExternalStoragePermission.execute(this)
                        .subscribe(
                                granted -> {
                                    if (granted) {
                                        Intent intent = new Intent(Intent.ACTION_PICK);
                                        intent.setType("video/*"); //NON-NLS
                                        startActivityForResult(intent, ACTION_SELECT_VIDEO);
                                        EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
                                    } else {
                                        PermissionUtils.showPermissionDialog(this);
                                    }
                                },
                                Throwable::printStackTrace
                        ));
            });
            return Unit.INSTANCE;
        };
        onAttachFunction(videoFunction);
    }


    // File
    @OnClick(R.id.edit_reply_attach_file_btn)
    void onClickFile() {
        Function0<Unit> fileFunction = () -> {
            confirmReplaceFileAndRun(() -> {
                AlertDialogManager dialogManager = AlertDialogManager.with(this)
                        .addListItem(R.string.select_from_device, v -> onFileExplorerSelected());

                if (!BuildConfig.HIDE_CLOUD_FUNTIONS) {
                    dialogManager.addListItem(R.string.select_from_drive, v -> onClickCloudAttach());
                }

                dialogManager.setPositive(R.string.dialog_cancel, null)
                        .show();
            });
            return Unit.INSTANCE;
        };
        onAttachFunction(fileFunction);
    }

    /**
     * When the build enables the usage warning, the attach action runs only after the user agrees;
     * disagreeing does nothing. Otherwise it runs at once.
     */
    private void onAttachFunction(Function0<Unit> attachFunction) {
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            AlertDialogManager.with(this)
                    .setContent(R.string.use_case_warning)
                    .setPositive(R.string.agree, (v) -> attachFunction.invoke())
                    .setNegative(R.string.disagree, null)
                    .show();
        } else attachFunction.invoke();
    }

    /**
     * "Empty" means both maps are still null. After the user confirms, the existing attachments
     * are cleared before the new picker opens.
     */
    private void confirmReplaceFileAndRun(Runnable replaceFileFunc) {
        boolean isFileEmpty = attachedCloudFile == null && fileToBeUploaded == null;

        // Only a single attachment is supported, so an existing one must be replaced
        if (!isFileEmpty) {
            AlertDialogManager.with(this)
                    .setContent(R.string.dialog_confirm_replace_file)
                    .setPositive(android.R.string.ok, (v) -> {
                        clearAttachedFile();
                        replaceFileFunc.run();
                    })
                    .setNegative(android.R.string.cancel, null)
                    .show();
        } else {
            replaceFileFunc.run();
        }
    }

    /**
     * Empties the maps but keeps them allocated, removes every row, and clears all three toggle
     * highlights. The row container keeps its current visibility.
     */
    private void clearAttachedFile() {
        if (attachedCloudFile != null) {
            attachedCloudFile.clear();
        }

        if (fileToBeUploaded != null) {
            fileToBeUploaded.clear();
        }

        fileContainer.removeAllViews();
        vAttachImageToggleBg.setSelected(false);
        vAttachFileToggleBg.setSelected(false);
        vAttachVideoToggleBg.setSelected(false);
    }

    private void startGallery() {
        // Storage permission is requested before opening the album. The chosen images come back
        // under "SelectedImages" with ACTION_SELECT_PHOTO.
        Disposable disposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(
                granted -> {
                    if (granted) {
                        EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
                        Intent intent = new Intent(this, ImageFolderActivity.class);
                        intent.putExtra("Mode", 1);
                        startActivityForResult(intent, ACTION_SELECT_PHOTO);
                    } else {
                        PermissionUtils.showPermissionDialog(this);
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }


    private void startCapture() {

        Disposable disposable = checkAndRequestExternalStoragePermission
                .execute(this)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The current time in milliseconds goes into the file name so each capture
                        // gets its own file in the external cache. The file is kept in
                        // capturedFile because the camera writes to the URI and may return no
                        // data.
                        String CAPTURE_IMAGE_NAME = "capture_" + System.currentTimeMillis() + ".jpg";
                        capturedFile = new File(getExternalCacheDir(), CAPTURE_IMAGE_NAME);
                        Uri capturedFileUri = Compat.uriFromFile(this.getApplicationContext(), capturedFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedFileUri);
                        startActivityForResult(intent, ACTION_CAPTURE_PHOTO);
                        EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
                    } else {
                        PermissionUtils.showPermissionDialog(this);
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }


    private void onFileExplorerSelected() {
        Disposable disposable = checkAndRequestExternalStoragePermission.execute(this).subscribe(
                granted -> {
                    if (granted) {
                        EstSharedPreference.getInstance().setRunningOtherAppOnTop(true);
                        // Opens the file browser in single-select mode; the result arrives under
                        // "single_selected_file".
                        Intent intent = FileExploreLauncherActivity.Companion.singleSelect(EditReplyActivity.this);
                        startActivityForResult(intent, ACTION_SELECT_FILE);
                    } else {
                        PermissionUtils.showPermissionDialog(this);
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }


    private void onClickCloudAttach(){
        // Opens the single-select cloud picker for this feed's team; no permission is needed since
        // no local storage is read.
        Intent intent = FileCollectionActivity.createCloudAttachSingle(mFeedInfo.team, this);
        startActivityForResult(intent, ACTION_SELECT_FILE_FROM_CLOUD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed pickers are ignored, and so is missing data, except for the camera
        // case that isValidData allows.
        if (resultCode != RESULT_OK) return;

        if (!isValidData(requestCode, data)) return;

        switch (requestCode) {
            case ACTION_CAPTURE_PHOTO: {
                // ImageInfo.fromFile decides whether the captured file can be used; a null result
                // silently adds nothing.
                ImageInfo imageInfo = fileToImageInfo(capturedFile);
                if (imageInfo != null) checkUploadAvailable(imageInfo);
            }
            break;
            case ACTION_SELECT_PHOTO: {
                ArrayList<ImageInfo> images = data.getParcelableArrayListExtra("SelectedImages");
                // Only the first selected image is used, since the list overload forwards element
                // 0.
                checkUploadAvailable(images);
            }
            break;
            case ACTION_SELECT_VIDEO: {
                // Note: Returned video file may be only available from content resolver.
                UploadVideoInfo uploadVideoInfo = AndroidUtilities.getVideoInfoFromContentResolver(this, data.getData());
                // The content-resolver lookup may yield null; checkUploadAvailable then shows the
                // unsupported-file notice.
                checkUploadAvailable(uploadVideoInfo);
            }
            break;
            case ACTION_SELECT_FILE: {
                SelectedFile selectedFile = data.getParcelableExtra("single_selected_file");
                checkSelectedFileUploadAvailable(selectedFile);
            }
            break;
            case ACTION_SELECT_FILE_FROM_CLOUD:
                ArrayList<FileInfo> files = data.getParcelableArrayListExtra("ResultFiles");

                if (files == null || files.isEmpty()) break;

                // A cloud pick drops all pending local files and registers the picked files
                // directly. These skip the size check and are shown with deleteCheck off.
                fileToBeUploaded = null;
                registerAttachedFiles(files);
                addFileItemViews(files, false);
                break;
        }
    }

    /**
     * Adds stored files keyed by their id, creating the map on first use. A second file with the
     * same id replaces the first in the map.
     */
    private void registerAttachedFiles(List<FileInfo> fileInfoList) {
        if (attachedCloudFile == null) {
            attachedCloudFile = new HashMap<>();
        }

        for (FileInfo fileInfo : fileInfoList) {
            String fileInfoKey = getFileInfoKey(fileInfo);
            attachedCloudFile.put(fileInfoKey, fileInfo);
        }
    }

    private boolean isValidData(int requestCode, Intent data) {
        // Intent data is required except for a capture, which can rely on capturedFile alone.
        return data != null || (requestCode == ACTION_CAPTURE_PHOTO && capturedFile != null);
    }

    public void checkUploadAvailable(List<? extends UploadFile> files) {
        // Empty lists are ignored; otherwise only the first file is checked and attached.
        if (!files.isEmpty()) checkUploadAvailable(files.get(0));
    }
    private void checkSelectedFileUploadAvailable(SelectedFile selectedFile) {
        String filePath = selectedFile.getFilePath();
        String mimeType = selectedFile.getMimeType();

        // An image MIME type goes through ImageInfo, which may reject the file. Everything else
        // becomes a NormalFile carrying its on-disk length.
        if (mimeType.startsWith("image")) { //NON-NLS
            ImageInfo imageInfo = fileToImageInfo(new File(filePath));
            if (imageInfo != null) checkUploadAvailable(imageInfo);
        } else {
            File file = new File(filePath);
            UploadFile normalFile = new NormalFile(file.getName(), mimeType, filePath, file.length());
            checkUploadAvailable(normalFile);
        }
    }

    /**
     * Asks the server whether the size is allowed for this team. Only then is the file recorded
     * and its row added, so a rejected file leaves no trace. A null file means the type could not
     * be read and shows a short notice.
     */
    public void checkUploadAvailable(@Nullable UploadFile file) {
        if (file != null) {
            compositeDisposable.add(fileRepository.checkValidFileSize(mFeedInfo.team, file.size())
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(
                            () -> {
                                addFileToBeUploaded(file);
                                addFileItemView(file);
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                if (throwable instanceof UserMessageException) {
                                    AlertDialogManager.with(this)
                                            .setTitle(((UserMessageException) throwable).getUserMessage(this))
                                            .show();
                                } else {
                                    AlertDialogManager.with(this)
                                            .setTitle(R.string.occur_error)
                                            .show();
                                }
                            }
                    ));
        } else {
            SnackbarEx.make(this, R.string.not_support_file, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void addFileToBeUploaded(UploadFile file) {
        // The key is the upload path followed by the name, for example "/sdcard/a.jpg" + "a.jpg".
        // Adding the same file again replaces the earlier entry.
        String fileKey = getUploadedFileKey(file);
        if (fileToBeUploaded == null) {
            fileToBeUploaded = new HashMap<>();
        }
        fileToBeUploaded.put(fileKey, file);
    }

    private String getUploadedFileKey(UploadFile file) {
        return file.uploadPath() + file.name();
    }

    private String getFileInfoKey(FileInfo fileInfo) {
        // Stored files are keyed by id; addFileItemView tags the row with the same id, so
        // removeFileItemView can find it by this key.
        return fileInfo.id;
    }

    private ImageInfo fileToImageInfo(File file) {
        return ImageInfo.fromFile(file);
    }

    private void addFileItemViews(List<FileInfo> fileInfoList, boolean deleteCheck) {
        for (FileInfo fileInfo : fileInfoList) addFileItemView(fileInfo, deleteCheck);
    }

    /**
     * Builds the row for a stored file. A file is shown as deleted only when deleteCheck is on, it
     * has a non-empty id, and it reports itself deleted; such a row gets no thumbnail. The toggle
     * highlight follows this file's type.
     */
    private void addFileItemView(FileInfo fileInfo, boolean deleteCheck) {
        String fileInfoKey = getFileInfoKey(fileInfo);
        String fileType = getFileAttachType(fileInfo);

        boolean isDeleted = deleteCheck && fileInfo.id != null && !fileInfo.id.isEmpty() && fileInfo.isDeleted();
        RequestBuilder<Drawable> thumbnailRequest = null;

        if (!isDeleted) thumbnailRequest = fileInfo.thumbnailRequest(this, 600);

        TimelineNewfeedFileListItemBinding fileItemView = createFileItemView(
                fileInfo.name, fileInfo.size, thumbnailRequest, fileType, isDeleted
        );

        // Confirming removal takes the file out of attachedCloudFile, so it is left out of the ids
        // sent on save, and removes its row.
        fileItemView.timelineNewfeedFileItemDelete.setOnClickListener(view ->
                createFileDeleteConfirmDialog().setPositive(android.R.string.ok, (v) -> {
                    attachedCloudFile.remove(fileInfoKey);
                    removeFileItemView(fileInfoKey);
                }).show()
        );

        fileItemView.getRoot().setTag(fileInfo.id);
        fileContainer.addView(fileItemView.getRoot());

        showAttachLayout();
        changeAttachButtons(fileType);
    }

    private void removeFileItemView(String tag) {
        View view = fileContainer.findViewWithTag(tag);

        // findViewWithTag matches by equals on the key, so the row can be found even though the
        // key is a string built again.
        if (view != null) fileContainer.removeView(view);
    }

    /**
     * Inflates one attachment row with its progress bar hidden. Without a thumbnail, or for a
     * deleted file, it shows the placeholder icon at half opacity. Video rows get the play
     * overlay.
     */
    private TimelineNewfeedFileListItemBinding createFileItemView(
            String fileName,
            long fileSize,
            RequestBuilder<Drawable> thumbnailRequest,
            String fileType,
            boolean isDeleted
    ) {
        TimelineNewfeedFileListItemBinding binding = TimelineNewfeedFileListItemBinding.inflate(getLayoutInflater());
        binding.timelineNewfeedFileItemProgress.setVisibility(View.GONE);

        if (isDeleted || thumbnailRequest == null) {
            binding.timelineNewfeedFileItemIcon.setImageResource(R.drawable.file_none);
            binding.timelineNewfeedFileItemContainer.setAlpha(0.5f);
        } else {
            thumbnailRequest.into(binding.timelineNewfeedFileItemIcon);
            binding.timelineNewfeedFileItemContainer.setAlpha(1.0f);
        }

        binding.timelineNewfeedFileItemName.setText(fileName);
        binding.timelineNewfeedFileItemSize.setVisibility(View.VISIBLE);
        binding.timelineNewfeedFileItemSize.setText(Utility.makeFileSize(fileSize));

        if (fileType.equals("video")) { //NON-NLS
            binding.timelineNewfeedFileVideoOverlay.setVisibility(View.VISIBLE);
        } else {
            binding.timelineNewfeedFileVideoOverlay.setVisibility(View.GONE);
        }

        return binding;
    }

    private AlertDialogManager createFileDeleteConfirmDialog() {
        return AlertDialogManager.with(this)
                .setTitle(R.string.cancel_file_attach)
                .setNegative(android.R.string.cancel, null);
    }

    /**
     * Builds the row for a local file still to upload. Images and videos use a center-cropped
     * thumbnail from the local path; other files load an icon resource chosen by the file name.
     * Deleting the row removes its entry from fileToBeUploaded, keyed and tagged by the same key.
     */
    private void addFileItemView(UploadFile uploadFile) {
        fileContainer.setAlpha(1.0f);

        String fileKey = getUploadedFileKey(uploadFile);

        String fileName = uploadFile.name();
        long fileSize = uploadFile.size();
        String fileType = fileTypeFromMimeType(uploadFile.mimeType());

        RequestBuilder<Drawable> thumbnailRequest;

        if (fileType.equals("image") || fileType.equals("video")) { //NON-NLS
            thumbnailRequest = Glide.with(this)
                    .load(uploadFile.uploadPath())
                    .centerCrop();
        } else {
            thumbnailRequest = Glide.with(this).load(Utility.getFileIconRes(this, uploadFile.name()));
        }

        TimelineNewfeedFileListItemBinding fileItemView = createFileItemView(fileName, fileSize, thumbnailRequest, fileType, false);

        fileItemView.timelineNewfeedFileItemDelete.setOnClickListener(view ->
                createFileDeleteConfirmDialog().setPositive(android.R.string.ok, (v) -> {
                    fileToBeUploaded.remove(fileKey);
                    removeFileItemView(fileKey);
                }).show()
        );

        fileItemView.getRoot().setTag(fileKey);
        fileContainer.addView(fileItemView.getRoot());
        showAttachLayout();
        changeAttachButtons(fileType);
    }

    private void changeAttachButtons(String type) {
        // All toggles are reset first so only the type of the most recently added row stays
        // highlighted.
        initializeAttachButtons();
        if(type.equals("image")) vAttachImageToggleBg.setSelected(true); //NON-NLS
        else if(type.equals("video")) vAttachVideoToggleBg.setSelected(true); //NON-NLS
        else vAttachFileToggleBg.setSelected(true);
    }

    private void initializeAttachButtons(){
        vAttachImageToggleBg.setSelected(false);
        vAttachVideoToggleBg.setSelected(false);
        vAttachFileToggleBg.setSelected(false);
    }

    /**
     * Prefers the file's own type field, then a type derived from uploadFilePath through its MIME
     * type, and falls back to "normal".
     */
    private String getFileAttachType(FileInfo file) {
        if (file.type != null) return file.type;

        if (file.uploadFilePath != null) {
            String mimeType = Utility.mimeTypeFromFileName(file.uploadFilePath);
            return fileTypeFromMimeType(mimeType);
        }

        return "normal"; //NON-NLS
    }

    private String fileTypeFromMimeType(String mimeType) {
        // Only the MIME prefix counts: "video/mp4" gives "video" and "application/pdf" gives
        // "normal".
        if (mimeType.startsWith("image")) { //NON-NLS
            return "image"; //NON-NLS
        } else if (mimeType.startsWith("video")) { //NON-NLS
            return "video"; //NON-NLS
        } else {
            return "normal"; //NON-NLS
        }
    }

    /**
     * Hides the rows and places the suggestion lists again, since calcTagListViewCoordinate reads
     * fileContainer's visibility.
     */
    public void hideAttachLayout(){
        fileContainer.setVisibility(View.GONE);
        bottomController.setAttached(true);
        calcTagListViewCoordinate();
    }

    private void showAttachLayout() {
        // After the rows are shown the lists are placed again, since the visible rows change which
        // baseline rule applies.
        fileContainer.setVisibility(View.VISIBLE);
        bottomController.setAttached(true);
        calcTagListViewCoordinate();
    }

    /**
     * Outcome of editReply; it tells onOptionsItemSelected whether to add the DRM notice to the
     * result.
     */
    private enum EditResult {
        SUCCESS, SUCCESS_WITH_NOT_DRM_FILE
    }
    @OnClick(R.id.edit_reply_keyboard_btn)
    void onClickKeyboardBtn(ImageView imageView) {
        // Toggles the keyboard and swaps the button icon. The flag is set right away, before the
        // keyboard height stream reports the change.
        if (isKeyboardVisible) {
            KeyboardUtil.hideSoftKeyboard(this, mReplyEdt);
            imageView.setImageResource(R.drawable.btn_keyboard_hide);
            isKeyboardVisible = false;
        } else {
            KeyboardUtil.showSoftKeyboard(this, mReplyEdt);
            imageView.setImageResource(R.drawable.btn_keyboard_view);
            isKeyboardVisible = true;
        }
    }
}
