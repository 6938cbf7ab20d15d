/*
 * Shows a list of files handed in through an Intent as swipeable full-screen pages: images, video
 * previews and generic file cards. The static factory methods pack the files, start position and
 * context (room, feed group, team, note, sort and paging settings) into extras, and onCreate reads
 * them back according to the launch type, sets which toolbar icons show and, for the history and
 * multi-file cloud types, registers a page listener that requests the next page from the server
 * when the last page is selected. The activity's images list is the same list object the
 * TouchImageAdapter holds, so appended pages are seen by the page callbacks and by the result
 * returned from finish. Download, share, cloud-copy and move actions use the item at
 * viewPager.getCurrentItem(), while a page's open button uses the file bound to that page. Every
 * Rx subscription is added to one CompositeDisposable that onDestroy clears.
 */
package com.peltavex.teamup.ui.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.ExtendedViewPager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.TouchImageView;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.FileList;
import com.peltavex.teamup.data.model.OpenFile;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.comparator.ChatFileAscComparator;
import com.peltavex.teamup.util.file.FileDownloadService;
import com.peltavex.teamup.util.file.OpenFileInterceptorFactory;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;

@AndroidEntryPoint
public class ImageDetailViewActivity extends Hilt_ImageDetailViewActivity {
	private static final String TAG = ImageDetailViewActivity.class.getSimpleName();

	/**
	 * Shared by every page built in instantiateItem on the main thread; SimpleDateFormat keeps
	 * mutable parsing state, so any use from another thread would need its own instance.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM. dd", Locale.KOREA);

	/**
	 * Extra keys written by the factory methods and read back in onCreate; a key reused by several
	 * factories must be read with the same meaning for each type that writes it.
	 */
	public static final String TAG_FILES = "Files";
	public static final String TAG_POSITION = "Position";
	/**
	 * Private because only createCloud, createNoteFiles and createVoteFiles write it; onCreate
	 * reads it for the cloud, stash, note and vote types.
	 */
	private static final String TAG_TEAMINDEX = "TeamIndex";

	public static final String TAG_FILE = "File";

	// FeedFile
	public static final String TAG_FEEDINFO = "FeedInfo";
	public static final String TAG_FEEDGROUPINFO = "FeedGroupInfo";

	// RoomFile, FeedGroupFile
	public static final String TAG_OWNER = "Owner";
	public static final String TAG_FILE_TYPE = "FileType";
	public static final String TAG_ORDER = "Order";
	public static final String TAG_REVERSE = "Reverse";
	public static final String TAG_COUNT = "Count";
	public static final String TAG_ROOMINFO = "RoomInfo";

	// 클라우드
	public static final String TAG_SORT_TYPE = "SortType";
	public static final String TAG_SORT_ORDER = "SortOrder";
	public static final String TAG_FOLDERID = "FolderId";
	public static final String TAG_START = "Start";

	public static final String TAG_TYPE = "Type";

	public static final String TAG_NOTE_INDEX = "Note";

	/**
	 * Written by createCloud only; the cloud branch of onCreate falls back to images.size() when
	 * it is absent.
	 */
	private static final String TAG_LAST_INDEX = "LastIndex";

	/**
	 * Selects the branch in onCreate; an Intent without TAG_TYPE is treated as TYPE_PROFILE.
	 * TYPE_CHAT_ALBUM shares the chat branch.
	 */
	public static final int TYPE_CHAT_ALBUM = 0;
	public static final int TYPE_CHAT = 1;
	public static final int TYPE_PROFILE = 2;
	public static final int TYPE_FEED = 3;
	public static final int TYPE_GROUP_COVER = 4;
	public static final int TYPE_FEED_GROUP_HISTORY = 5;
	public static final int TYPE_CHAT_HISTORY = 6;
	public static final int TYPE_CLOUD_SINGLE = 7;
	public static final int TYPE_CLOUD_MULTIPLE = 8;
	public static final int TYPE_STASH_SINGLE = 9;
	public static final int TYPE_STASH_MULTIPLE = 10;
	// 노트 상세 이미지 보기
	public static final int TYPE_NOTE = 11;
	public static final int TYPE_VOTE = 12;

	/**
	 * Passed to setOffscreenPageLimit, so up to five pages on each side of the current one stay
	 * inflated.
	 */
	private static final int PRE_LOAD_PAGE_COUNT = 5;
	/**
	 * Direction arguments for the anchor-based getRoomFiles call, paired with the msg index of the
	 * first or last loaded file.
	 */
	private static final int BEFORE = 1;
	private static final int AFTER = 2;
	/**
	 * Page size for every paging request; a response of exactly this many files is how the chat
	 * listener tells a full page apart from a short one.
	 */
	private static final int LOAD_COUNT = 100;
	/**
	 * Passed as the last argument of the anchor-based getRoomFiles call.
	 */
	private static final int MEDIA = 2;

	@BindView(R.id.image_detail_view_pager)
	ExtendedViewPager viewPager;

	@BindView(R.id.image_detail_button_layout)
	RelativeLayout buttonLayout;
	/**
	 * Pixel height of the bottom button bar (68dp), used as the distance it slides down when
	 * hidden.
	 */
	private int buttonLayoutHeight;

	@BindView(R.id.image_detail_download_image_view)
	ImageView downloadIcon;

	@BindView(R.id.image_detail_cloud_image_share)
	ImageView shareIcon;

	@BindView(R.id.image_detail_more)
	View moreButton;

	@BindView(R.id.image_detail_album_image_view)
	ImageView albumIcon;

	@BindView(R.id.image_detail_file_name_layout)
	LinearLayout fileNameLayout;
	/**
	 * Pixel height of the top file-name bar (56dp), used as the distance it slides up when hidden.
	 */
	private int fileNameLayoutHeight;

	@BindView(R.id.image_detail_file_name_text_view)
	TextView fileNameTextView;

	@BindView(R.id.image_detail_move_to_feed_text_view)
	TextView moveToFeedButton;

	@BindView(R.id.image_detail_move_to_chat_text_view)
	TextView moveToChatButton;

	/**
	 * Same list object as TouchImageAdapter.images; adapter inserts change what getCurrentItem
	 * indexes here.
	 */
	private ArrayList<FileInfo> images = new ArrayList<>();

	/**
	 * Non-null for feed and feed-group-history launches; when set it takes priority over room in
	 * toCloud, downloadFile and the owner-name check of the file card.
	 */
	private FeedGroupInfo feedGroup = null;

	private RoomInfo room = null;
	private TouchImageAdapter adapter;
	/**
	 * Decides whether the more button and its menu items are offered; initPageIcon may flip it per
	 * page for types that allow sharing.
	 */
	private boolean cloudShareEnabled;
	/**
	 * Non-zero only for TYPE_NOTE; checked first in openFile and shareFile, but after feedGroup
	 * and room in toCloud and downloadFile.
	 */
	private long noteIndex = 0;
	private long teamIndex;

	/**
	 * Offset sent with the next paging request; it grows by the number of files returned and also
	 * by any growth in the server's total count.
	 */
	private long lastIndex = 0; // 마지막으로 읽은 인덱스
	private long lastCount = 0; // 전체 파일 개수
	private int type;

	/**
	 * Owner, file type, order, folder and reverse values come from the launch extras and are
	 * forwarded unchanged to the paging requests.
	 */
	private int owner;
	private String fileType;
	private String order;
	private String folderId;
	private int reverse;
	private int pos;
	/**
	 * Updated only when the name bar's animation ends, so a tap during the 250ms animation still
	 * sees the previous value.
	 */
	private boolean isInformationLayoutVisible = true;
	/**
	 * Cleared in onDestroy so pending network callbacks do not touch the views after the activity
	 * is gone.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Starts from the build setting; TYPE_VOTE forces it to true before refreshMoreButton, which
	 * then hides the more button whatever cloudShareEnabled holds.
	 */
	private boolean disableFileMoreMenu = BuildConfigUtil.isDisableFileMoreMenu();

	@Inject
	RestApi restApi;

	@Inject
	RoomRepository roomRepository;

	@Inject
	TeamRepository teamRepository;

	@Inject
	MyProfileRepository myProfileRepository;

	@Inject
	CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;

	@Inject
	CopyFileToCloud copyFileToCloud;

	@Inject
	OpenFileInterceptorImpl openFileInterceptor;

	private long myIndex;

	/**
	 * Common extras for the four cloud and stash factories; the single-file variants pass position
	 * 0, count 0 and lastIndex 0, which are never used for paging because their branch in onCreate
	 * stops before registering a listener.
	 */
	private static Intent createCloud(Context context, long teamIndex, ArrayList<FileInfo> files, int position, long count, long lastIndex, String sortType, int sortOrder, String folderId) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_FILES, files);
		intent.putExtra(TAG_TEAMINDEX, teamIndex);
		intent.putExtra(TAG_POSITION, position);
		intent.putExtra(TAG_COUNT, count);
		intent.putExtra(TAG_LAST_INDEX, lastIndex);
		intent.putExtra(TAG_SORT_TYPE, sortType);
		intent.putExtra(TAG_SORT_ORDER, sortOrder);
		intent.putExtra(TAG_FOLDERID, folderId);
		return intent;
	}

	public static Intent createCloudSingle(Context context, long teamIndex, FileInfo fileInfo) {
		Intent intent = createCloud(context, teamIndex, new ArrayList<>(Collections.singletonList(fileInfo)), 0, 0, 0, "", 0, "");
		intent.putExtra(TAG_TYPE, TYPE_CLOUD_SINGLE);
		return intent;
	}

	public static Intent createCloudMultiple(Context context, long teamIndex, ArrayList<FileInfo> files, int position, long count, long lastIndex, String sortType, int sortOrder, String folderId) {
		Intent intent = createCloud(context, teamIndex, files, position, count, lastIndex, sortType, sortOrder, folderId);
		intent.putExtra(TAG_TYPE, TYPE_CLOUD_MULTIPLE);
		return intent;
	}

	public static Intent createStashSingle(Context context, long teamIndex, FileInfo fileInfo) {
		Intent intent = createCloud(context, teamIndex, new ArrayList<>(Collections.singletonList(fileInfo)), 0, 0, 0, "", 0, "");
		intent.putExtra(TAG_TYPE, TYPE_STASH_SINGLE);
		return intent;
	}

	public static Intent createStashMultiple(Context context, long teamIndex, ArrayList<FileInfo> files, int position, long count, long lastIndex, String sortType, int sortOrder, String folderId) {
		Intent intent = createCloud(context, teamIndex, files, position, count, lastIndex, sortType, sortOrder, folderId);
		intent.putExtra(TAG_TYPE, TYPE_STASH_MULTIPLE);
		return intent;
	}

	/**
	 * Stores one file under TAG_FILE instead of a list; onCreate reads it with getParcelableExtra
	 * and the pager shows exactly one page.
	 */
	public static Intent createProfile(Context context, FileInfo profile) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_PROFILE);
		intent.putExtra(TAG_FILE, profile);
		return intent;
	}

	public static Intent createFeedGroupCover(Context context, FileInfo profile) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_GROUP_COVER);
		intent.putExtra(TAG_FILE, profile);
		return intent;
	}

	/**
	 * The list is copied into an ArrayList because putExtra only accepts an ArrayList of
	 * Parcelables; the flag argument is added to whatever flags the Intent already has.
	 */
	public static Intent createChatFiles(Context context, RoomInfo roomInfo, List<FileInfo> files, int selectedPosition, int flag) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_CHAT);
		intent.putExtra(TAG_FILES, new ArrayList<FileInfo>(files));
		intent.putExtra(TAG_POSITION, selectedPosition);
		intent.putExtra(TAG_ROOMINFO, roomInfo);
		intent.addFlags(flag);
		return intent;
	}

	public static Intent createFeedFiles(Context context, FeedInfo feedInfo, FeedGroupInfo groupInfo, List<FileInfo> files, int selectedPosition, int flag) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_FEED);
		intent.putExtra(TAG_FEEDINFO, feedInfo);
		intent.putExtra(TAG_FEEDGROUPINFO, groupInfo);
		intent.putExtra(TAG_FILES, new ArrayList<FileInfo>(files));
		intent.putExtra(TAG_POSITION, selectedPosition);
		intent.addFlags(flag);
		return intent;
	}

	public static Intent createNoteFiles(Context context, long teamIndex, long noteIndex, List<FileInfo> files, int selectedPosition, int flag) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_NOTE);
		intent.putExtra(TAG_NOTE_INDEX, noteIndex);
		intent.putExtra(TAG_TEAMINDEX, teamIndex);
		intent.putExtra(TAG_FILES, new ArrayList<FileInfo>(files));
		intent.putExtra(TAG_POSITION, selectedPosition);
		intent.addFlags(flag);
		return intent;
	}

	public static Intent createVoteFiles(Context context, long teamIndex, ArrayList<FileInfo> files, int selectedPosition) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_VOTE);
		intent.putExtra(TAG_TEAMINDEX, teamIndex);
		intent.putExtra(TAG_FILES, new ArrayList<FileInfo>(files));
		intent.putExtra(TAG_POSITION, selectedPosition);
		return intent;
	}

	/**
	 * Adds the feed-group context, then delegates the shared paging extras to createHistoryFiles.
	 */
	public static Intent createFeedGroupHistoryFiles(Context context, FeedGroupInfo feedGroupInfo, List<FileInfo> files, long totalCount, int selectedPosition, String sortType, int owner, String order, int reverse) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_FEED_GROUP_HISTORY);
		intent.putExtra(TAG_FEEDGROUPINFO, feedGroupInfo);

		return createHistoryFiles(intent, files, totalCount, selectedPosition, sortType, owner, order, reverse);
	}

	public static Intent createChatHistoryFiles(Context context, RoomInfo roomInfo, List<FileInfo> files, long totalCount, int selectedPosition, String sortType, int owner, String order, int reverse) {
		Intent intent = new Intent(context, ImageDetailViewActivity.class);
		intent.putExtra(TAG_TYPE, TYPE_CHAT_HISTORY);
		intent.putExtra(TAG_ROOMINFO, roomInfo);

		return createHistoryFiles(intent, files, totalCount, selectedPosition, sortType, owner, order, reverse);
	}

	/**
	 * Note the key mapping: the sortType parameter is stored under TAG_FILE_TYPE and read back as
	 * fileType, while order goes under TAG_SORT_TYPE and reverse under TAG_SORT_ORDER; onCreate's
	 * history branches read them with the same mapping.
	 */
	private static Intent createHistoryFiles(Intent intent, List<FileInfo> files, long totalCount, int selectedPosition, String sortType, int owner, String order, int reverse) {
		intent.putExtra(TAG_FILES, new ArrayList<FileInfo>(files));
		intent.putExtra(TAG_POSITION, selectedPosition);
		intent.putExtra(TAG_OWNER, owner);
		intent.putExtra(TAG_FILE_TYPE, sortType);
		intent.putExtra(TAG_COUNT, totalCount);
		intent.putExtra(TAG_SORT_TYPE, order);
		intent.putExtra(TAG_SORT_ORDER, reverse);
		return intent;
	}

	/**
	 * Reads the launch type, configures icons and paging per type, then builds the adapter over
	 * the shared images list and shows the starting page.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dismiss listener calls super.finish() directly because the overridden finish reads
		// viewPager, which is still unbound at this point.
		if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
			AlertDialogManager.with(this).setTitle(R.string.network_no_connected_error).setDismissListener(dialogInterface -> super.finish()).show();
			return;
		}
		setContentView(R.layout.image_detail_view);
		ButterKnife.bind(this);

		fileNameLayoutHeight = Utility.convertDip2Pixels(this, 56);
		buttonLayoutHeight = Utility.convertDip2Pixels(this, 68);

		myIndex = myProfileRepository.getMyIndexSync();

		// The assignment inside the switch stores the type for the helpers fromCloud, fromStash
		// and the adapter, which all read the field later.
		switch (type = getIntent().getIntExtra(TAG_TYPE, TYPE_PROFILE)) {
			case TYPE_CHAT_ALBUM:
			case TYPE_CHAT:
				albumIcon.setVisibility(View.VISIBLE);
				downloadIcon.setVisibility(BuildConfig.DISABLE_DOWNLOAD ? View.GONE : View.VISIBLE);

				cloudShareEnabled = true;
				refreshMoreButton();

				// addAll throws on a null list, so every list-based launch type needs TAG_FILES in
				// the Intent.
				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				room = getIntent().getParcelableExtra(TAG_ROOMINFO);
				// room must be present here, since its team is read immediately and used by the
				// open, share and download paths.
				TeamUPAnalytics.sendFileHistoryDetailViewScreenHit(room.team);

				pos = getIntent().getIntExtra(TAG_POSITION, 0);

				// Each selected page only refreshes the header and icons; the helper methods below
				// keep their own progress dialog and flags inside this listener instance.
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					private MyProgressDialog progress;
					private boolean isBeforeLoading = false;
					private boolean isAfterLoading = false;

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int selectedPosition) {
						initPageIcon(adapter.getItem(selectedPosition));
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					// Returns without a request when the room index is 0.
					private void loadBeforeRoomFiles() {
						if (room.room == 0) {
							return;
						}
						progress = new MyProgressDialog(ImageDetailViewActivity.this);
						progress.show("", getString(R.string.please_wait));
						// The oldest loaded file's msg index is the anchor, and BEFORE asks for
						// files preceding it.
						long unread = images.get(0).msg;
						Disposable disposable = restApi.getRoomFiles(room.room, LOAD_COUNT, unread, BEFORE, MEDIA)
								.compose(RxUtil.applySingleIOToMainThreadSchedulers())
								.map(roomFiles -> roomFiles.files)
								.subscribe(files -> {
									if (!files.isEmpty()) {
										// Keeps the viewer on the same file after prepending: with
										// 10 images and current item 3, oldPos is 7; after 5 files
										// are inserted the size is 15 and setCurrentItem(15 - 7)
										// selects item 8, the same file.
										int oldPos = images.size() - viewPager.getCurrentItem();
										Collections.sort(files, new ChatFileAscComparator());
										adapter.addBeforeImages(files);
										viewPager.setCurrentItem(images.size() - oldPos, false);
										dismissProgress();
										// A response shorter than LOAD_COUNT leaves the flag as it
										// was.
										if (files.size() == LOAD_COUNT) {
											isBeforeLoading = false;
										}
									} else {
										dismissProgress();
									}
								}, throwable -> {
									throwable.printStackTrace();
									dismissProgress();
								});
						compositeDisposable.add(disposable);
					}

					private void loadAfterRoomFiles() {
						if (room.room == 0) {
							return;
						}
						progress = new MyProgressDialog(ImageDetailViewActivity.this);
						progress.show("", getString(R.string.please_wait));
						// The newest loaded file's msg index is the anchor, and AFTER asks for
						// files following it.
						long unread = images.get(images.size() - 1).msg;
						Disposable disposable = restApi.getRoomFiles(room.room, LOAD_COUNT, unread, AFTER, MEDIA)
								.compose(RxUtil.applySingleIOToMainThreadSchedulers())
								.map(roomFiles -> roomFiles.files)
								.subscribe(files -> {
											if (!files.isEmpty()) {
												Collections.sort(files, new ChatFileAscComparator());
												adapter.addAfterImages(files);
												dismissProgress();
												if (files.size() == LOAD_COUNT) {
													isAfterLoading = false;
												}
											} else {
												dismissProgress();
											}
										}, throwable -> {
											throwable.printStackTrace();
											dismissProgress();
										}
								);
						compositeDisposable.add(disposable);
					}

					// progress is null until a load starts, hence the null check before
					// dismissing.
					private void dismissProgress() {
						if (progress != null && progress.isShowing()) {
							progress.dismiss();
						}
					}
				});
				break;
			// Feed launches only update the header per page; no paging listener is added.
			case TYPE_FEED:
				albumIcon.setVisibility(View.VISIBLE);
				downloadIcon.setVisibility(!BuildConfig.DISABLE_DOWNLOAD ? View.VISIBLE : View.GONE);

				cloudShareEnabled = true;
				refreshMoreButton();

				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				FeedInfo feedInfo = getIntent().getParcelableExtra(TAG_FEEDINFO);
				feedGroup = getIntent().getParcelableExtra(TAG_FEEDGROUPINFO);
				// Copies team and feed-group index from the FeedInfo into the group object, so
				// later feedGroup.team and feedGroup.feedgroup reads in open, share, copy and
				// download use the feed's values; both extras must be non-null.
				feedGroup.team = feedInfo.team;
				feedGroup.feedgroup = feedInfo.feedgroup;
				TeamUPAnalytics.sendFileHistoryDetailViewScreenHit(feedInfo.team);

				pos = getIntent().getIntExtra(TAG_POSITION, 0);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int pos) {
						initPageIcon(adapter.getItem(pos));
						Logger.d("page", pos + "/" + (images.size() - 1));
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
				break;
			// Vote launches hide the album and download icons and keep sharing off for every page.
			case TYPE_VOTE:
				albumIcon.setVisibility(View.GONE);
				downloadIcon.setVisibility(View.GONE);

				cloudShareEnabled = false;
				// Set before refreshMoreButton so the more button is hidden from the first frame.
				disableFileMoreMenu = true;
				refreshMoreButton();

				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				teamIndex = getIntent().getLongExtra(TAG_TEAMINDEX, 0);
				TeamUPAnalytics.sendFileHistoryDetailViewScreenHit(teamIndex);

				pos = getIntent().getIntExtra(TAG_POSITION, 0);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int pos) {
						initPageIcon(adapter.getItem(pos));
						Logger.d("page", pos + "/" + (images.size() - 1));
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
				break;
			// Setting noteIndex here makes the note context win in openFile and shareFile.
			case TYPE_NOTE:
				albumIcon.setVisibility(View.GONE);
				downloadIcon.setVisibility(!BuildConfig.DISABLE_DOWNLOAD ? View.VISIBLE : View.GONE);

				cloudShareEnabled = true;
				refreshMoreButton();

				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				noteIndex = getIntent().getLongExtra(TAG_NOTE_INDEX, 0);
				teamIndex = getIntent().getLongExtra(TAG_TEAMINDEX, 0);
				TeamUPAnalytics.sendFileHistoryDetailViewScreenHit(teamIndex);

				pos = getIntent().getIntExtra(TAG_POSITION, 0);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int pos) {
						initPageIcon(adapter.getItem(pos));
						Logger.d("page", pos + "/" + (images.size() - 1));
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
				break;

			// Single-image types: no listener, no paging, and pos stays 0.
			case TYPE_GROUP_COVER:
			case TYPE_PROFILE:
				albumIcon.setVisibility(View.GONE);
				downloadIcon.setVisibility(View.GONE);

				cloudShareEnabled = false;
				refreshMoreButton();

				// A null TAG_FILE extra would add a null element, which the page builder would
				// then dereference.
				images.add(getIntent().getParcelableExtra(TAG_FILE));
				break;

			// Feed-group history pages forward from the files passed in, using the server's total
			// count to detect newly added files.
			case TYPE_FEED_GROUP_HISTORY:
				albumIcon.setVisibility(View.GONE);
				downloadIcon.setVisibility(!BuildConfig.DISABLE_DOWNLOAD ? View.VISIBLE : View.GONE);
				moveToFeedButton.setVisibility(View.VISIBLE);

				cloudShareEnabled = true;
				refreshMoreButton();
				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				owner = getIntent().getIntExtra(TAG_OWNER, 0);
				fileType = getIntent().getStringExtra(TAG_FILE_TYPE);
				order = getIntent().getStringExtra(TAG_SORT_TYPE);
				reverse = getIntent().getIntExtra(TAG_SORT_ORDER, 1);
				feedGroup = getIntent().getParcelableExtra(TAG_FEEDGROUPINFO);
				pos = getIntent().getIntExtra(TAG_POSITION, 0);
				// The first request starts right after the files already shown: with 30 files
				// passed in, the first offset is 30.
				lastIndex = images.size();
				lastCount = getIntent().getLongExtra(TAG_COUNT, 0);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					private MyProgressDialog progress;
					private boolean isAfterLoading = false;

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int pos) {
						initPageIcon(adapter.getItem(pos));
						Logger.d("page", pos + "/" + (images.size() - 1));
						// isAfterLoading keeps one request in flight at a time; selecting the last
						// page starts the next load.
						if (!isAfterLoading) {
							if (pos == images.size() - 1) {
								Logger.d("ViewPager", "오른쪽 로딩 지점 도달");
								isAfterLoading = true;
								requestAfterFeedGroupFiles();
							}
						}
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					private void dismissProgress() {
						if (progress != null && progress.isShowing()) {
							progress.dismiss();
						}
					}

					// Returns without a request when the feed-group index is 0.
					private void requestAfterFeedGroupFiles() {
						if (feedGroup.feedgroup == 0) {
							return;
						}
						progress = new MyProgressDialog(ImageDetailViewActivity.this);
						progress.show("", getString(R.string.please_wait));
						loadAfterFeedGroupFiles();
					}

					private void loadAfterFeedGroupFiles() {
						// If the server's total count grew since the last response, the offset is
						// pushed forward by the growth and the same request is repeated; only a
						// response whose count is not larger is appended. Example: lastCount 50,
						// lastIndex 30, response count 53 gives lastIndex 33 and lastCount 53,
						// then a repeat; a repeat reporting 53 with 20 files appends them and sets
						// lastIndex 53.
						compositeDisposable.add(restApi.getFeedGroupFiles(feedGroup.feedgroup, LOAD_COUNT, lastIndex, fileType, order, reverse, owner)
								.compose(RxUtil.applySingleIOToMainThreadSchedulers())
								.doFinally(this::dismissProgress)
								.subscribe(filesList -> {
									long updatedCount = filesList.cnt;
									List<FileInfo> files = filesList.files;
									// A count lower than lastCount falls to the else branch and
									// leaves lastCount unchanged.
									if (updatedCount > lastCount) {
										lastIndex += updatedCount - lastCount;
										lastCount = updatedCount;
										loadAfterFeedGroupFiles();
									} else {
										lastIndex += files.size();
										adapter.addAfterImages(files);
										isAfterLoading = false;
									}
								}, throwable -> {
									throwable.printStackTrace();
									// Clearing the flag on error lets the next selection of the
									// last page retry.
									isAfterLoading = false;
								}));
					}
				});
				TeamUPAnalytics.sendFileHistoryDetailViewScreenHit(feedGroup.team);
				break;

			// Chat history pages forward by offset like the feed-group history, but a count change
			// is handled with exactly one inline retry.
			case TYPE_CHAT_HISTORY:
				albumIcon.setVisibility(View.GONE);
				downloadIcon.setVisibility(!BuildConfig.DISABLE_DOWNLOAD ? View.VISIBLE : View.GONE);
				moveToChatButton.setVisibility(View.VISIBLE);

				cloudShareEnabled = true;
				refreshMoreButton();
				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				owner = getIntent().getIntExtra(TAG_OWNER, 0);
				fileType = getIntent().getStringExtra(TAG_FILE_TYPE);
				order = getIntent().getStringExtra(TAG_SORT_TYPE);
				reverse = getIntent().getIntExtra(TAG_SORT_ORDER, 1);
				room = getIntent().getParcelableExtra(TAG_ROOMINFO);
				pos = getIntent().getIntExtra(TAG_POSITION, 0);
				lastIndex = images.size();
				lastCount = getIntent().getLongExtra(TAG_COUNT, 0);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					private MyProgressDialog progress;
					private boolean isAfterLoading = false;

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int pos) {
						initPageIcon(adapter.getItem(pos));
						Logger.d("page", pos + "/" + (images.size() - 1));
						if (!isAfterLoading) {
							if (pos == images.size() - 1) {
								Logger.d("ViewPager", "오른쪽 로딩 지점 도달");
								isAfterLoading = true;
								loadAfterRoomFiles();
							}
						}
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					private void dismissProgress() {
						if (progress != null && progress.isShowing()) {
							progress.dismiss();
						}
					}

					private void loadAfterRoomFiles() {
						if (room.room == 0) {
							return;
						}
						progress = new MyProgressDialog(ImageDetailViewActivity.this);
						progress.show("", getString(R.string.please_wait));
						// This getRoomFiles overload pages by offset plus filters, unlike the
						// anchor-and-direction overload used by the chat listener.
						Disposable disposable = restApi.getRoomFiles(room.room, LOAD_COUNT, lastIndex, fileType, owner, order, reverse)
								.compose(RxUtil.applySingleIOToMainThreadSchedulers())
								.subscribe(files -> {
									long updatedCount = files.count;
									// Example: lastCount 40, lastIndex 20, response count 42 gives
									// lastIndex 22 and lastCount 42; the retry's files are then
									// appended whatever count it reports.
									if (updatedCount > lastCount) {
										lastIndex += updatedCount - lastCount;
										lastCount = updatedCount;
										Disposable retryDisposable = restApi.getRoomFiles(room.room, LOAD_COUNT, lastIndex, fileType, owner, order, reverse)
												.compose(RxUtil.applySingleIOToMainThreadSchedulers())
												.subscribe(roomFiles -> {
													lastIndex += roomFiles.files.size();
													dismissProgress();
													adapter.addAfterImages(new ArrayList<>(roomFiles.files));
													isAfterLoading = false;
												}, throwable -> {
													throwable.printStackTrace();
													dismissProgress();
													isAfterLoading = false;
												});
										compositeDisposable.add(retryDisposable);
									} else {
										// No growth: append this response and advance the offset
										// by its size.
										lastIndex += files.files.size();
										dismissProgress();
										adapter.addAfterImages(new ArrayList<>(files.files));
										isAfterLoading = false;
									}
								}, throwable -> {
									throwable.printStackTrace();
									dismissProgress();
									isAfterLoading = false;
								});
						compositeDisposable.add(disposable);
					}
				});
				TeamUPAnalytics.sendFileHistoryDetailViewScreenHit(room.team);
				break;

			// Cloud and stash launches share setup; only the multi-file variants page forward.
			case TYPE_CLOUD_SINGLE:
			case TYPE_CLOUD_MULTIPLE:
			case TYPE_STASH_SINGLE:
			case TYPE_STASH_MULTIPLE: {
				albumIcon.setVisibility(View.GONE);
				downloadIcon.setVisibility(!BuildConfig.DISABLE_DOWNLOAD ? View.VISIBLE : View.GONE);
				cloudShareEnabled = false;
				refreshMoreButton();
				teamIndex = getIntent().getLongExtra(TAG_TEAMINDEX, 0);
				images.addAll(getIntent().getParcelableArrayListExtra(TAG_FILES));
				order = getIntent().getStringExtra(TAG_SORT_TYPE);
				reverse = getIntent().getIntExtra(TAG_SORT_ORDER, 1);
				folderId = getIntent().getStringExtra(TAG_FOLDERID);
				pos = getIntent().getIntExtra(TAG_POSITION, 0);
				// createCloud always writes this extra, so the images.size() fallback applies only
				// to Intents built elsewhere.
				lastIndex = getIntent().getLongExtra(TAG_LAST_INDEX, images.size());
				lastCount = getIntent().getLongExtra(TAG_COUNT, 0);
				// The external share icon is shown only for cloud types, which is where toShare
				// becomes reachable.
				if (type == TYPE_CLOUD_SINGLE || type == TYPE_CLOUD_MULTIPLE) {
					shareIcon.setVisibility(View.VISIBLE);
				}
				// Single-file types stop here, so no listener is registered and no paging happens.
				if (type == TYPE_CLOUD_SINGLE || type == TYPE_STASH_SINGLE) {
					break;
				}
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					private MyProgressDialog progress;
					private boolean isAfterLoading = false;

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int selectedPosition) {
						initPageIcon(adapter.getItem(selectedPosition));
						Logger.d("page", selectedPosition + "/" + (images.size() - 1));
						if (!isAfterLoading) {
							if (selectedPosition == images.size() - 1) {
								Logger.d("ViewPager", "오른쪽 로딩 지점 도달");
								isAfterLoading = true;
								loadAfterFiles();
							}
						}
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					private void dismissProgress() {
						if (progress != null && progress.isShowing()) {
							progress.dismiss();
						}
					}

					// Shows the progress dialog once; doFinally in getCloudFiles dismisses it.
					private void loadAfterFiles() {
						progress = new MyProgressDialog(ImageDetailViewActivity.this);
						progress.show("", getString(R.string.please_wait));
						getCloudFiles();
					}

					private void getCloudFiles() {
						Single<FileList> requestLoadCloud;
						// Only CLOUD_MULTIPLE and STASH_MULTIPLE reach this listener, so the else
						// branch serves stash launches.
						if (type == TYPE_CLOUD_MULTIPLE) { // 파일 탐색기에서 클라우드로 볼때 사용하는 API
							requestLoadCloud = restApi.getStorageFiles(teamIndex, LOAD_COUNT, lastIndex, folderId, order, reverse, 1);
						} else {                            // 파일 탐색기에서 스태시로 볼때 사용하는 API
							requestLoadCloud = restApi.getStashFiles(teamIndex, LOAD_COUNT, lastIndex, order, reverse);
						}
						compositeDisposable.add(requestLoadCloud.compose(RxUtil.applySingleIOToMainThreadSchedulers())
								.doFinally(this::dismissProgress)
								.subscribe(filesList -> {
									long updatedCount = filesList.cnt;
									if (updatedCount > lastCount) {
										lastIndex += updatedCount - lastCount;
										lastCount = updatedCount;
										getCloudFiles();
									} else {
										List<FileInfo> files = filesList.files;
										// Each fetched file is tagged with the team and a location
										// of normal or stash, matching the source it came from.
										for (FileInfo file : files) {
											file.team = teamIndex;
											if (type == TYPE_CLOUD_MULTIPLE) {
												file.location = "normal";
											} else {
												file.location = "stash";
											}
										}
										lastIndex += files.size();
										adapter.addAfterImages(files);
										// An empty page leaves isAfterLoading true, so reaching
										// the end again sends no further requests.
										if (!files.isEmpty()) {
											isAfterLoading = false;
										}
									}
								}, throwable -> {
									// Clearing the flag on error lets the next selection of the
									// last page retry.
									throwable.printStackTrace();
									isAfterLoading = false;
								}));
					}
				});
				break;
			}
		}

		// Drops later entries whose id repeats an earlier one, before the adapter copies the list
		// into its fileSet.
		removeDuplicateMutable(images, f -> f.id);
		// The adapter keeps this same list instance, so later inserts through the adapter also
		// change images.
		adapter = new TouchImageAdapter(images);
		viewPager.setOffscreenPageLimit(PRE_LOAD_PAGE_COUNT);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(pos);

		// The pager is mirrored; each page is flipped back in instantiateItem
		viewPager.setScaleX(-1);
		// The listeners react only to later page changes and some types have none, so the starting
		// page's header and icons are set here.
		initPageIcon(adapter.getItem(pos));
	}

	/**
	 * Removes, in place, every element whose key was already seen and keeps the first: ids a, b,
	 * a, c become a, b, c. Below API 24 the extractor is never applied and nothing is removed.
	 * Null keys count too, so a second null id is dropped.
	 */
	public static <T, K> void removeDuplicateMutable(ArrayList<T> arrayList, Function<T, K> keyExtractor) {
		HashSet<K> seen = new HashSet<>();
		Iterator<T> iterator = arrayList.iterator();
		while (iterator.hasNext()) {
			T next = iterator.next();
			K key = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				key = keyExtractor.apply(next);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !seen.add(key)) {
				iterator.remove();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear() disposes pending requests while leaving the composite usable; the interceptor is
		// cancelled so it cannot act on a destroyed activity.
		compositeDisposable.clear();
		openFileInterceptor.cancel();
	}

	/**
	 * Slides the name bar up by its height and the button bar down by its height over 250ms; each
	 * start callback snaps its bar to the shown position first, so the slide always starts from
	 * there.
	 */
	private void hideInformationLayout() {
		fileNameLayout.animate().translationY(-fileNameLayoutHeight).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				fileNameLayout.setTranslationY(0);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The end position is set explicitly as well, and only this bar's end updates the
				// visibility flag.
				fileNameLayout.setTranslationY(-fileNameLayoutHeight);
				isInformationLayoutVisible = false;
			}
		}).start();
		buttonLayout.animate().translationY(buttonLayoutHeight).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				buttonLayout.setTranslationY(0);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				buttonLayout.setTranslationY(buttonLayoutHeight);
			}
		}).start();
	}

	/**
	 * Mirror of hideInformationLayout: both bars slide back to translation 0, starting from their
	 * hidden offsets.
	 */
	private void showInformationLayout() {
		fileNameLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				fileNameLayout.setTranslationY(-fileNameLayoutHeight);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				fileNameLayout.setTranslationY(0);
				isInformationLayoutVisible = true;
			}
		}).start();
		buttonLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				buttonLayout.setTranslationY(buttonLayoutHeight);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				buttonLayout.setTranslationY(0);
			}
		}).start();
	}

	/**
	 * Sets the header and icons for the shown file. For chat, feed, note and history types a
	 * deleted file turns the more menu off and the next normal file turns it back on; cloud,
	 * stash, profile, cover and vote types keep the value onCreate chose.
	 */
	private void initPageIcon(FileInfo fileInfo) {
		fileNameTextView.setText(fileInfo.name);
		// Deleted files are still downloadable from cloud and stash, so the deleted check is
		// skipped there.
		if (fileInfo.isDeleted() && !fromCloud() && !fromStash()) {
			downloadIcon.setVisibility(View.GONE);
			cloudShareEnabled = false;
			refreshMoreButton();
		} else {
			downloadIcon.setVisibility(View.VISIBLE);
			if (!fromCloud() && !fromStash() && !fromProfileCoverOrVote()) {
				cloudShareEnabled = true;
				refreshMoreButton();
			}
		}
		// This second check decides the final download icon: hidden when downloads are disabled by
		// build, the file is null, the type is profile, cover or vote, or the file is deleted
		// outside cloud and stash.
		if (BuildConfig.DISABLE_DOWNLOAD || fileInfo.isNull() || fromProfileCoverOrVote()
				|| (fileInfo.isDeleted() && !fromCloud() && !fromStash())) {
			downloadIcon.setVisibility(View.GONE);
		} else {
			downloadIcon.setVisibility(View.VISIBLE);
		}

		// The move-to-feed button shows the current file's feedIndex() only for feed-group
		// history.
		if (fromFeedGroupHistory()) {
			moveToFeedButton.setText(fileInfo.feedIndex());
		}
	}

	/**
	 * Groups of launch types used for the per-page rules in initPageIcon and instantiateItem.
	 */
	private boolean fromCloud() {
		return type == TYPE_CLOUD_SINGLE || type == TYPE_CLOUD_MULTIPLE;
	}

	private boolean fromStash() {
		return type == TYPE_STASH_SINGLE || type == TYPE_STASH_MULTIPLE;
	}

	private boolean fromFeedGroupHistory() {
		return type == TYPE_FEED_GROUP_HISTORY;
	}

	/**
	 * These three types keep cloudShareEnabled false for every page.
	 */
	private boolean fromProfileCoverOrVote() {
		return type == TYPE_PROFILE || type == TYPE_GROUP_COVER || type == TYPE_VOTE;
	}

	/**
	 * PagerAdapter over the activity's images list; fileSet holds every file already in the list,
	 * so added pages skip files that are equal by FileInfo's equals and hashCode.
	 */
	private class TouchImageAdapter extends PagerAdapter {
		private ArrayList<FileInfo> images;
		/**
		 * Filled from the constructor list and kept in step by both add methods; it never shrinks.
		 */
		private HashSet<FileInfo> fileSet = new HashSet<>();

		public TouchImageAdapter(ArrayList<FileInfo> images) {
			this.images = images;
			fileSet.addAll(images);
		}

		/**
		 * New files are collected in input order and inserted as one block at index 0; duplicates
		 * within the input are dropped too, because each is added to fileSet as it is accepted.
		 */
		public void addBeforeImages(List<FileInfo> images) {
			ArrayList<FileInfo> filesToBeInserted = new ArrayList<>();
			for (FileInfo file : images) {
				if (!fileSet.contains(file)) {
					filesToBeInserted.add(file);
					fileSet.add(file);
				}
			}
			// The caller adjusts the current item afterwards, since every existing index shifts by
			// the block size.
			this.images.addAll(0, filesToBeInserted);
			// getItemPosition is not overridden, so the default POSITION_UNCHANGED keeps existing
			// page views; only the count changes.
			notifyDataSetChanged();
		}

		/**
		 * Appends unseen files at the end; existing indexes do not move, so the current page stays
		 * put.
		 */
		public void addAfterImages(List<FileInfo> images) {
			for (FileInfo file : images) {
				if (!fileSet.contains(file)) {
					this.images.add(file);
					fileSet.add(file);
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return images.size();
		}

		public FileInfo getItem(int position) {
			return images.get(position);
		}

		/**
		 * The page object returned by instantiateItem is the view itself, which is why removeView
		 * and the identity check in isViewFromObject work.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Builds one page: a profile thumbnail, a vote placeholder, an image or video preview, an
		 * unavailable-file notice, or a generic file card, chosen in that order of checks.
		 */
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(ImageDetailViewActivity.this).inflate(R.layout.image_detail_item, container, false);
			// Flips the page back so its content reads normally inside the mirrored pager.
			frameLayout.setScaleX(-1);
			TouchImageView imageView = (TouchImageView) frameLayout.findViewById(R.id.image_detail_item_touch_image_view);
			ImageView videoIcon = (ImageView) frameLayout.findViewById(R.id.image_detail_item_video_icon);
			LinearLayout fileLayout = (LinearLayout) frameLayout.findViewById(R.id.image_detail_item_file_layout);
			ImageView fileIcon = (ImageView) frameLayout.findViewById(R.id.image_detail_item_file_icon);
			TextView fileNameTextView = (TextView) frameLayout.findViewById(R.id.image_detail_item_file_name_text_view);
			TextView fileOwnerNameTextView = (TextView) frameLayout.findViewById(R.id.image_detail_item_file_owner_name_text_view);
			TextView fileInformationTextView = (TextView) frameLayout.findViewById(R.id.image_detail_item_file_information_text_view);
			ImageView errorImageView = (ImageView) frameLayout.findViewById(R.id.image_detail_item_error_image_view);
			TextView errorTextView = (TextView) frameLayout.findViewById(R.id.image_detail_item_error_alert_text_view);
			FileInfo file = images.get(position);
			View openButton = frameLayout.findViewById(R.id.image_detail_item_open);
			openButton.setOnClickListener((view) -> openFile(file));
			// The open button is hidden only when isHSHI() is false and downloads are disabled (&&
			// binds before ?:); the file-card branch below may override this.
			openButton.setVisibility(!BuildConfigUtil.Company.isHSHI()
					&& BuildConfig.DISABLE_DOWNLOAD ? View.GONE : View.VISIBLE);
			videoIcon.setOnClickListener((view) -> {
				openFile(file);
			});

			// Profile pages load a thumbnail URL built with size 1000 and fall back to the default
			// colleague image on error.
			if (type == TYPE_PROFILE) {
				String url = UrlUtil.getProfileThumbUrl(file.profile, 1000);
				errorImageView.setVisibility(View.GONE);
				errorTextView.setVisibility(View.GONE);
				videoIcon.setVisibility(View.GONE);
				fileLayout.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				// A transparent drawable (color 0) is shown until Picasso delivers the image.
				imageView.setImageDrawable(new ColorDrawable(0));
				Picasso.with(ImageDetailViewActivity.this)
						.load(url)
						.error(R.drawable.colleague_thumb_default)
						.into(imageView);
			} else if (type == TYPE_VOTE && file.isNull()) {
				errorImageView.setVisibility(View.GONE);
				errorTextView.setVisibility(View.GONE);
				videoIcon.setVisibility(View.GONE);
				fileLayout.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				errorImageView.setVisibility(View.VISIBLE);
				errorImageView.setImageResource(R.drawable.img_none_detail);
				errorTextView.setVisibility(View.VISIBLE);
				errorTextView.setText(R.string.alert_default_file);
			} else {
				// Images and videos both get a preview from the thumbnail; videos also get the
				// play icon, which opens the file.
				if (file.isImage() || file.isVideo()) {
					// Unavailable media shows a deleted or expired notice, except for group
					// covers, cloud and stash, which always try the thumbnail.
					if (file.isUnavailable() && type != TYPE_GROUP_COVER && !fromCloud() && !fromStash()) {
						videoIcon.setVisibility(View.GONE);
						errorImageView.setVisibility(View.VISIBLE);
						errorImageView.setImageResource(R.drawable.img_none);
						errorTextView.setVisibility(View.VISIBLE);
						errorTextView.setText(file.isDeleted() ? R.string.alert_deleted_file : R.string.expired_file_msg);
					} else {
						errorImageView.setVisibility(View.GONE);
						errorTextView.setVisibility(View.GONE);
						// Thumbnail path requested at size 1000.
						String imageUrl = file.thumbnail.getPath(1000);
						if (file.isImage()) {
							videoIcon.setVisibility(View.GONE);
						} else {
							videoIcon.setVisibility(View.VISIBLE);
						}
						fileLayout.setVisibility(View.GONE);
						imageView.setVisibility(View.VISIBLE);
						imageView.setImageDrawable(new ColorDrawable(0));
						Picasso.with(ImageDetailViewActivity.this).load(imageUrl).into(imageView);
					}
				} else {
					// Non-media files get a card with icon, owner, name, date and size, or an
					// unavailable notice without the open button.
					videoIcon.setVisibility(View.GONE);
					imageView.setVisibility(View.GONE);
					fileLayout.setVisibility(View.VISIBLE);
					errorImageView.setVisibility(View.GONE);
					// As with media, cloud and stash files are never shown as unavailable.
					if (file.isUnavailable() && !fromCloud() && !fromStash()) {
						fileIcon.setImageResource(R.drawable.file_none);
						fileOwnerNameTextView.setVisibility(View.GONE);
						fileInformationTextView.setVisibility(View.GONE);
						fileNameTextView.setVisibility(View.GONE);
						errorTextView.setVisibility(View.VISIBLE);
						errorTextView.setText(file.isDeleted() ? R.string.alert_deleted_file : R.string.expired_file_msg);
						openButton.setVisibility(View.GONE);
					} else {
						errorTextView.setVisibility(View.GONE);
						fileIcon.setImageResource(Utility.getFileIconRes(ImageDetailViewActivity.this, file.name));

						// Local teamIndex shadows the field; -1 means no feed-group or room
						// context, and then the owner name is hidden.
						long teamIndex = -1;
						if (feedGroup != null) {
							teamIndex = feedGroup.team;
						} else if (room != null) {
							teamIndex = room.team;
						}
						if (teamIndex != -1) {
							fileOwnerNameTextView.setText(file.userName);
							fileOwnerNameTextView.setVisibility(View.VISIBLE);
						} else {
							fileOwnerNameTextView.setVisibility(View.GONE);
						}
						fileNameTextView.setVisibility(View.VISIBLE);
						fileNameTextView.setText(file.name);
						// Timestamps are in seconds and multiplied by 1000 for the formatter;
						// modified wins when non-zero, so modified 0 and created 86400 format
						// 86,400,000 ms.
						long time = file.modified != 0 ? file.modified : file.created;
						fileInformationTextView.setText(dateFormat.format(time * 1000).concat(" | ").concat(Utility.makeFileSize(file.size)));
						openButton.setVisibility(View.VISIBLE);
					}
				}

			}
			// PagerAdapter requires instantiateItem to add the view to the container itself.
			container.addView(frameLayout);
			// A tap on the page background or on the image toggles both bars.
			frameLayout.setOnClickListener(v -> {
				if (isInformationLayoutVisible) {
					hideInformationLayout();
				} else {
					showInformationLayout();
				}
			});
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("onClickListener", "called");
					if (isInformationLayoutVisible) {
						hideInformationLayout();
					} else {
						showInformationLayout();
					}
				}
			});
			return frameLayout;
		}
	}

	/**
	 * Also bound to the close button; every finish, including the one in toAlbum, returns the
	 * current images list under "Images" and the current index under "Position" with RESULT_OK, so
	 * the caller sees pages loaded here.
	 */
	@Override
	@OnClick(R.id.image_detail_close)
	public void finish() {
		Intent data = new Intent();
		data.putParcelableArrayListExtra("Images", images);
		data.putExtra("Position", viewPager.getCurrentItem());
		setResult(Activity.RESULT_OK, data);
		super.finish();
	}

	/**
	 * Copies the current file to the drive, or forwards it when isForward is true. Context
	 * priority is feed group, room, note, then a plain team file.
	 */
	public void toCloud(boolean isForward) {
		ArrayList<FileInfo> fileInfoList = new ArrayList<>();
		fileInfoList.add(images.get(viewPager.getCurrentItem()));

		CopyFileTo.Params params = null;
		if (feedGroup != null) {
			params = createFeedFileParams(feedGroup.team, feedGroup.feedgroup, fileInfoList);
		} else if (room != null) {
			params = createRoomFileParams(room.team, room.room, fileInfoList);
		} else if (noteIndex != 0) {
			params = createNoteFileParams(teamIndex, noteIndex, fileInfoList);
		} else {
			params = createNormalFileParams(teamIndex, fileInfoList);
		}

		if (params != null) {
			copyFileToCloud(params, fileInfoList, isForward, false, true);
		}
	}

	/**
	 * CopyFileTo.Params takes slots in the order team, feed, room, note, normal; each of these
	 * helpers fills exactly one slot with a one-element list.
	 */
	private CopyFileTo.Params createNormalFileParams(long teamIndex, List<FileInfo> fileInfoList) {
		List<CopyFileTo.NormalFileParam> normalFileParams = new ArrayList<>();
		normalFileParams.add(new CopyFileTo.NormalFileParam(fileInfoList));
		return new CopyFileTo.Params(teamIndex, null, null, null, normalFileParams);
	}

	private CopyFileTo.Params createFeedFileParams(long teamIndex, long feedGroupIndex, List<FileInfo> fileInfoList) {
		List<CopyFileTo.FeedFileParam> feedFileParams = new ArrayList<>();
		feedFileParams.add(new CopyFileTo.FeedFileParam(feedGroupIndex, fileInfoList));
		return new CopyFileTo.Params(teamIndex, feedFileParams, null, null, null);
	}

	private CopyFileTo.Params createRoomFileParams(long teamIndex, long roomIndex, List<FileInfo> fileInfoList) {
		List<CopyFileTo.RoomFileParam> roomFileParams = new ArrayList<>();
		roomFileParams.add(new CopyFileTo.RoomFileParam(roomIndex, fileInfoList));
		return new CopyFileTo.Params(teamIndex, null, roomFileParams, null, null);
	}

	private CopyFileTo.Params createNoteFileParams(long teamIndex, long noteIndex, List<FileInfo> fileInfoList) {
		List<CopyFileTo.NoteFileParam> noteFileParams = new ArrayList<>();
		noteFileParams.add(new CopyFileTo.NoteFileParam(noteIndex, fileInfoList));
		return new CopyFileTo.Params(teamIndex, null, null, noteFileParams, null);
	}

	/**
	 * Runs the copy off the main thread. On success a forward opens ShareActivity with the copied
	 * files, otherwise a snackbar reports completion when showToast is set; errors are reported
	 * only when showToast is set.
	 */
	public void copyFileToCloud(CopyFileTo.Params params, List<FileInfo> fileInfoList, boolean isForward, boolean sendConfirmMessage, boolean showToast) {
		Disposable disposable = copyFileToCloud.execute(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result) -> {
					if (isForward) {
						// Maps each original to its copy by matching a result entry's origin to
						// the file id: with files A and B and a result holding only origin A with
						// id X, the list is [A copied with id X] and B is dropped.
						List<FileInfo> newFileInfoList = CollectionsKt.mapNotNull(fileInfoList, file -> {
							FileCopyResult fileCopyResult = CollectionsKt.firstOrNull(result.getFiles(), fcr -> fcr.origin.equals(file.id));
							String fileId = null;
							if (fileCopyResult != null) {
								fileId = fileCopyResult.id;
							}
							if (fileId == null)
								return null;
							return file.copy(fileId);
						});

						Intent intent = ShareActivity.createFromCloud(getBaseContext(), params.getTeamIndex(), new ArrayList<>(newFileInfoList), isForward);
						startActivity(intent);
					} else {
						if (showToast) {
							// The expired-file variant of the message is shown when the result
							// reports that an expired file was left out.
							SnackbarEx.make(this, result.getContainsExpiredFile() ? getString(R.string.save_on_drive_complete_expired_file_excluded) : getString(R.string.save_on_drive_complete), Snackbar.LENGTH_SHORT).show();
						}
					}
				}, (error) -> {
					error.printStackTrace();
					// Without showToast the error is only printed.
					if (!showToast)
						return;

					handleCopyError(CopyFileToCloud.Companion.mapError(error, isForward));
				});

		compositeDisposable.add(disposable);
	}

	/**
	 * NOT_ENOUGH_SIZE_TO_FORWARD is shown in a dialog when isHSHI() is true; every other case uses
	 * a snackbar.
	 */
	private void handleCopyError(CopyFileTo.CopyError error) {
		if (error.equals(CopyFileTo.CopyError.NOT_ENOUGH_SIZE_TO_FORWARD)) {
			if (BuildConfigUtil.Company.isHSHI()) {
				AlertDialogManager.with(this)
						.setContent(error.getMsg())
						.show();
			} else {
				SnackbarEx.make(this, error.getMsg(), Snackbar.LENGTH_SHORT).show();
			}
		} else
			SnackbarEx.make(this, error.getMsg(), Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * Reachable only for cloud types, where the share icon is visible; uses the team index from
	 * the launch extras.
	 */
	@OnClick(R.id.image_detail_cloud_image_share)
	public void toShare() {
		startActivity(ShareActivity.createFromCloud(this, teamIndex, new ArrayList<>(Arrays.asList(images.get(viewPager.getCurrentItem())))));
	}

	/**
	 * The album icon is visible only for chat and feed launches; other contexts skip the jump and
	 * just finish.
	 */
	@OnClick(R.id.image_detail_album_image_view)
	public void toAlbum() {
		if (feedGroup != null) {
			startActivity(FileCollectionActivity.createTeamFileJump(this, feedGroup.team, feedGroup));
		} else if (room != null) {
			startActivity(FileCollectionActivity.createTeamFileJump(this, room.team, room));
		}
		// finish returns the result to the caller even when the collection screen was started.
		finish();
	}

	/**
	 * Download runs after an optional warning dialog and then a storage-permission check; a denied
	 * permission shows the permission dialog instead.
	 */
	@OnClick(R.id.image_detail_download_image_view)
	public void download() {
		Function0<Unit> actualFunction = () -> {
			Disposable disposable = checkAndRequestExternalStoragePermission.execute(this)
					.subscribe(
							(result) -> {
								if (result) {
									downloadFile();
								} else {
									PermissionUtils.showPermissionDialog(ImageDetailViewActivity.this);
								}
							},
							Throwable::printStackTrace
					);

			compositeDisposable.add(disposable);
			return Unit.INSTANCE;
		};
		// With the warning enabled, only the agree button runs the download; disagree does
		// nothing.
		if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
			AlertDialogManager.with(this)
					.setContent(R.string.download_warning)
					.setPositive(R.string.agree, v -> actualFunction.invoke())
					.setNegative(R.string.disagree, null)
					.show();
		} else {
			actualFunction.invoke();
		}
	}

	/**
	 * Starts the download service for the current file; the team extra comes from the feed group,
	 * room or launch team index in that order, and a note context replaces the Intent with the
	 * service's note factory.
	 */
	private void downloadFile() {
		FileInfo fileInfo = images.get(viewPager.getCurrentItem());
		if (fileInfo != null) {
			Intent intent = new Intent(TeamUPApplication.getContext(), FileDownloadService.class);
			intent.putExtra("FileInfo", fileInfo);
			// With no context and teamIndex 0, the Intent carries the file but no team index.
			if (feedGroup != null) {
				intent.putExtra("TeamIndex", feedGroup.team);
			} else if (room != null) {
				intent.putExtra("TeamIndex", room.team);
			} else if (noteIndex != 0) {
				intent = FileDownloadService.createSingleNoteFile(this, fileInfo, teamIndex, noteIndex);
			} else if (teamIndex != 0) {
				intent.putExtra("TeamIndex", teamIndex);
			}
			TeamUPApplication.getContext().startService(intent);
		}
	}

	/**
	 * Routes by context: note first, then feed group (reply files when replyIndex > 0), room, then
	 * a plain team file; with none of these nothing opens, but the analytics hit is still sent.
	 */
	public void openFile(FileInfo fileInfo) {
		if (noteIndex != 0) {
			openNoteFile(fileInfo.team, noteIndex, fileInfo);
		} else if (feedGroup != null) {
			if (fileInfo.replyIndex > 0) {
				openFeedReplyFile(feedGroup.team, feedGroup.feedgroup, fileInfo.feed, fileInfo.replyIndex, fileInfo);
			} else {
				openFeedFile(feedGroup.team, feedGroup.feedgroup, fileInfo.feed, fileInfo);
			}
		} else if (room != null) {
			openChatFile(room.team, fileInfo.room, fileInfo.msg, fileInfo);
		} else if (teamIndex != 0) {
			openTeamFile(teamIndex, fileInfo);
		}
		TeamUPAnalytics.sendHistoryOpenFileEventHit();

	}

	/**
	 * Each open helper follows the same steps: build the preparing-screen Intent, wrap the file in
	 * an OpenFile, let an interceptor try to handle it, and start the preparing screen only if the
	 * interceptor returns false.
	 */
	private void openNoteFile(long teamIndex, long noteIndex, FileInfo fileInfo) {
		Intent openFileIntent = PreparingOpenFileActivity.getIntent(this, teamIndex, fileInfo, "NoteIndex", noteIndex);
		OpenFile openFile = new OpenFile.OpenNoteFile(this, teamIndex, fileInfo, noteIndex);
		// Media is detected by the MIME type prefix audio, video or image and goes to the injected
		// interceptor; other types go to the factory's interceptor. type must be non-null.
		boolean isMedia = openFile.getFileInfo().type.startsWith("audio") || openFile.getFileInfo().type.startsWith("video") || openFile.getFileInfo().type.startsWith("image");
		if (isMedia) {
			if (openFileInterceptor.intercept(openFile)) {
				return;
			}
		} else if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
			return;
		}
		startOpenFileActivity(openFileIntent);
	}

	private void openFeedFile(long teamIndex, long feedgroup, long feed, FileInfo fileInfo) {
		Intent openFileIntent = PreparingOpenFileActivity.getIntent(this, teamIndex, fileInfo, "NoteIndex", feed);
		OpenFile openFile = new OpenFile.OpenFeedFile(this, teamIndex, fileInfo, feedgroup, feed);
		boolean isMedia = openFile.getFileInfo().type.startsWith("audio") || openFile.getFileInfo().type.startsWith("video") || openFile.getFileInfo().type.startsWith("image");
		if (isMedia) {
			if (openFileInterceptor.intercept(openFile)) {
				return;
			}
		} else if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
			return;
		}
		startOpenFileActivity(openFileIntent);
	}

	private void openFeedReplyFile(long teamIndex, long feedgroup, long feed, long reply, FileInfo fileInfo) {
		Intent openFileIntent = PreparingOpenFileActivity.getIntent(this, teamIndex, fileInfo, "NoteIndex", feed);
		OpenFile openFile = new OpenFile.OpenFeedReplyFile(this, teamIndex, fileInfo, feedgroup, feed, reply);
		boolean isMedia = openFile.getFileInfo().type.startsWith("audio") || openFile.getFileInfo().type.startsWith("video") || openFile.getFileInfo().type.startsWith("image");
		if (isMedia) {
			if (openFileInterceptor.intercept(openFile)) {
				return;
			}
		} else if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
			return;
		}
		startOpenFileActivity(openFileIntent);
	}

	private void openChatFile(long teamIndex, long room, long chat, FileInfo fileInfo) {
		Intent openFileIntent = PreparingOpenFileActivity.getIntent(this, teamIndex, fileInfo, "NoteIndex", chat);
		OpenFile openFile = new OpenFile.OpenChatFile(this, teamIndex, fileInfo, room, chat);
		boolean isMedia = openFile.getFileInfo().type.startsWith("audio") || openFile.getFileInfo().type.startsWith("video") || openFile.getFileInfo().type.startsWith("image");
		if (isMedia) {
			if (openFileInterceptor.intercept(openFile)) {
				return;
			}
		} else if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
			return;
		}
		startOpenFileActivity(openFileIntent);
	}

	/**
	 * Plain team files carry no extra key or index in the preparing Intent.
	 */
	private void openTeamFile(long teamIndex, FileInfo fileInfo) {
		Intent openFileIntent = PreparingOpenFileActivity.getIntent(this, teamIndex, fileInfo, null, null);
		OpenFile openFile = new OpenFile.OpenTeamFile(this, teamIndex, fileInfo);
		boolean isMedia = openFile.getFileInfo().type.startsWith("audio") || openFile.getFileInfo().type.startsWith("video") || openFile.getFileInfo().type.startsWith("image");
		if (isMedia) {
			if (openFileInterceptor.intercept(openFile)) {
				return;
			}
		} else if (OpenFileInterceptorFactory.INSTANCE.getInterceptor().intercept(openFile)) {
			return;
		}
		startOpenFileActivity(openFileIntent);
	}

	/**
	 * Started from the application context rather than this activity.
	 */
	private void startOpenFileActivity(Intent openFileIntent) {
		Context context = TeamUPApplication.getContext();
		context.startActivity(openFileIntent);
		TeamUPAnalytics.sendHistoryOpenFileEventHit();
	}

	/**
	 * The button is visible only in feed-group history; it opens the feed detail at the current
	 * file's reply and parent reply.
	 */
	@OnClick(R.id.image_detail_move_to_feed_text_view)
	void onClickMoveToFeed() {
		FileInfo fileInfo = images.get(viewPager.getCurrentItem());
		Intent intent = FeedActivity.getFeedDetailIntentWithReply(this, fileInfo.feed, fileInfo.replyIndex, fileInfo.parentReplyIndex, 0);
		startActivity(intent);
	}

	/**
	 * Loads the file's room off the main thread, then opens the chat at the file's message with
	 * single-top, new-task and clear-top flags.
	 */
	@OnClick(R.id.image_detail_move_to_chat_text_view)
	void onClickMoveToChat() {
		FileInfo fileInfo = images.get(viewPager.getCurrentItem());
		Disposable disposable = roomRepository.getRoom(fileInfo.room)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((room) -> {
					Intent intent = ChatActivity.newIntent(this, room, false, fileInfo.msg, 0, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}, (throwable) -> {
					// HTTP failures show the no-connection message; any other error shows the
					// generic one.
					if (throwable instanceof HttpException) {
						SnackbarEx.make(this, R.string.network_no_connected_error, Snackbar.LENGTH_SHORT).show();
					} else {
						SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show();
					}
				});
		compositeDisposable.add(disposable);

	}

	/**
	 * Must be called after changing cloudShareEnabled or disableFileMoreMenu, since it derives the
	 * more button's visibility from both.
	 */
	private void refreshMoreButton() {
		if (cloudShareEnabled) {
			moreButton.setVisibility(View.VISIBLE);
		} else {
			moreButton.setVisibility(View.GONE);
		}

		// Checked last so it overrides a visible result.
		if (disableFileMoreMenu) {
			moreButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a dialog titled with the current file's name; items are added only when sharing is
	 * enabled, and each is further gated by its build flag, so the dialog can show with no items.
	 */
	@OnClick(R.id.image_detail_more)
	void onClickMore() {
		final AlertDialogManager manager;
		FileInfo fileInfo = images.get(viewPager.getCurrentItem());
		manager = AlertDialogManager.with(this)
				.setTitle(fileInfo.name);
		// The captured fileInfo is the page current when the dialog opened, not when an item is
		// tapped.
		if (cloudShareEnabled) {
			if(!BuildConfig.HIDE_CLOUD_FUNTIONS) {
				manager.addListItem(R.string.save_on_drive, (v) -> toCloud(false));
			}
			if (!BuildConfig.HIDE_FORWARD_FUNCTIONS) {
				manager.addListItem(R.string.forward, (v) -> toCloud(true));
			}
			if (!BuildConfig.HIDE_SHARE_EXTERNAL_FUNCTIONS) {
				manager.addListItem(R.string.share_external, (v) -> shareFile(fileInfo));
			}
		}
		manager.show();
	}

	/**
	 * Same context priority as openFile; with no note, feed group, room or team index, nothing is
	 * shared.
	 */
	public void shareFile(FileInfo fileInfo) {
		if (noteIndex != 0) {
			shareNoteFile(fileInfo.team, noteIndex, fileInfo);
		} else if (feedGroup != null) {
			shareFeedOrFeedReplyFile(feedGroup.team, fileInfo.feed, fileInfo);
		} else if (room != null) {
			shareChatFile(room.team, fileInfo.msg, fileInfo);
		} else if (teamIndex != 0) {
			shareTeamFile(teamIndex, fileInfo);
		}
	}

	/**
	 * All four share helpers wrap the file in a one-element list and open the preparing screen in
	 * share mode; they differ only in the team index passed.
	 */
	private void shareNoteFile(long teamIndex, long noteIndex, FileInfo fileInfo) {
		ArrayList<FileInfo> fileInfoList = new ArrayList<>();
		fileInfoList.add(fileInfo);
		Intent shareIntent = PreparingOpenFileActivity.getIntentForShare(this, teamIndex, fileInfoList);
		startActivity(shareIntent);
	}

	private void shareFeedOrFeedReplyFile(long teamIndex, long feed, FileInfo fileInfo) {
		ArrayList<FileInfo> fileInfoList = new ArrayList<>();
		fileInfoList.add(fileInfo);
		Intent shareIntent = PreparingOpenFileActivity.getIntentForShare(this, teamIndex, fileInfoList);
		startActivity(shareIntent);
	}

	private void shareChatFile(long teamIndex, long chat, FileInfo fileInfo) {
		ArrayList<FileInfo> fileInfoList = new ArrayList<>();
		fileInfoList.add(fileInfo);
		Intent shareIntent = PreparingOpenFileActivity.getIntentForShare(this, teamIndex, fileInfoList);
		startActivity(shareIntent);
	}

	private void shareTeamFile(long teamIndex, FileInfo fileInfo) {
		ArrayList<FileInfo> fileInfoList = new ArrayList<>();
		fileInfoList.add(fileInfo);
		Intent shareIntent = PreparingOpenFileActivity.getIntentForShare(this, teamIndex, fileInfoList);
		startActivity(shareIntent);
	}

}
