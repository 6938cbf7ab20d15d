/*
 * Shows one user's feeds as a paged, pull-to-refresh timeline in a ListView, built from the
 * UserInfo passed in the launching intent. Each page holds up to 10 feeds: GetFeedsByUser fetches
 * them and GetFeedSimplesByFeedInfoList turns them into FeedSimple rows. getFeedsTop replaces the
 * list, getFeedsAfter puts newer feeds in front, and getFeedsBefore appends older ones as
 * scrolling nears the end. mFeedItems is shared by reference with the adapter, so each edit to it
 * is followed by notifyDataSetChanged. Changes made on other screens arrive through the
 * FeedChangeHelper and FeedPostDetector callbacks, and server events arrive through
 * eventsDispatcher into catchEvent; both patch rows in place. Page requests live in
 * getFeedRequests, which onPause clears, while the event subscription, deletes and bookmarks stay
 * in compositeDisposable until onDestroy.
 */
package com.peltavex.teamup.ui.timeline.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.BusInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.data.model.vote.VoteStatusType;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeedsByUser;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.base.Way;
import com.peltavex.teamup.domain.mapper.FeedInfoMapper;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity;
import com.peltavex.teamup.ui.timeline.FeedChangeHelper;
import com.peltavex.teamup.ui.timeline.FeedPostDetector;
import com.peltavex.teamup.ui.timeline.TimelineAdapter;
import com.peltavex.teamup.ui.timeline.TimelineConstant;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import retrofit2.HttpException;

/**
 * The activity is itself the listener for swipe, touch, scroll, item clicks, view clicks, posts
 * and feed changes, so onClick has to tell its sources apart by view id.
 */
@AndroidEntryPoint
public class TimeLineUserMainActivity extends Hilt_TimeLineUserMainActivity implements TimelineConstant
        , SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener, FeedPostDetector.FeedPostListener, FeedChangeHelper.FeedChangeListener {

    private static final String TAG = TimeLineUserMainActivity.class.getSimpleName();

    /**
     * The key under which newIntent stores the Parcelable UserInfo and onCreate reads it back; the
     * extra must be present, because onCreate dereferences mUserInfo at once.
     */
    private static final String EXTRA_USER_INFO = "UserInfo";

    /**
     * The request code that onClickedFloatMenu passes when it opens the post screen, and that
     * onActivityResult matches to show the post-complete snackbar.
     */
    private final int REQUEST_POST_FEED = 1001;

    private SwipeRefreshLayout vSwipeLayout;
    private ProgressBar vFooterProgress;
    private TextView vHeaderUsername;
    private TextView vHeaderEmail;
    private TextView vEmptyUserName;
    private TextView vEmptyEmail;
    private ListView vListView;
    private LinearLayout vEmptyLayout;
    private View vHeaderView;
    private View vFooterView;
    private ImageView vFooterLogo;
    private ImageView floatingMenu;

    private ActionBar vActionBar;

    @Inject
    TeamRepository teamRepository;
    @Inject
    MyProfileRepository myProfileRepository;
    @Inject
    EstSharedPreference mSharedPref;
    @Inject
    EstDatabase mDatabase;

    /**
     * The user whose timeline is shown; its index selects the author of each page request and its
     * team index scopes that request.
     */
    private UserInfo mUserInfo;
    private TimelineAdapter mAdapter;
    /**
     * The adapter's backing list, newest feed first: getFeedsAfter anchors on index 0 and inserts
     * in front, and getFeedsBefore anchors on the last item and appends.
     */
    private ArrayList<FeedSimple> mFeedItems;

    @Inject
    RestApi restApi;
    /**
     * Holds feed page, like and feed group name requests; clear() disposes them on pause but keeps
     * the container usable, so later requests can still be added.
     */
    private CompositeDisposable getFeedRequests;

    /**
     * A single dialog field shared by like, delete and bookmark; each action replaces the
     * reference, so every dismiss check looks at the most recent dialog.
     */
    private MyProgressDialog mProgress;

    /**
     * The signed-in user's index, read once synchronously; it picks the title and decides whether
     * like events change the liked flag.
     */
    private long myIndex;

    @Inject
    FeedRepository feedRepository;

    @Inject
    GetFeedsByUser getFeedsByUser;

    @Inject
    GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList;

    @Inject
    ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible;

    @Inject
    EventsDispatcher eventsDispatcher;

    /**
     * Set by onItemLongClick so that the click which follows a long press is swallowed once by
     * onItemClick.
     */
    boolean isLongClicked = false;

    /**
     * setFlags replaces any flags on the intent instead of adding to them; pass 0 for none.
     */
    public static Intent newIntent(Context context, UserInfo userInfo, int flags) {
        Intent intent = new Intent(context, TimeLineUserMainActivity.class);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.setFlags(flags);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hilt injects the @Inject fields during super.onCreate, so they can be used from the next
        // line on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_user_main_view);

        // Both listeners are registered here and removed in onDestroy, keeping the callbacks
        // paired with the activity's lifetime.
        FeedPostDetector.registerFeedPostListener(this);
        FeedChangeHelper.addFeedChangeListener(this);
        myIndex = myProfileRepository.getMyIndexSync();

        mFeedItems = new ArrayList<>();
        mUserInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        // compositeDisposable is declared as null and created here, so it has to exist before the
        // event subscription below is added to it.
        compositeDisposable = new CompositeDisposable();
        getFeedRequests = new CompositeDisposable();

        TeamUPAnalytics.sendUserTimelineScreenHit();


        Toolbar toolbar = findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vActionBar = getSupportActionBar();
        vActionBar.setDisplayHomeAsUpEnabled(true);

        // When the shown user is the signed-in user, the title is the fixed "my feed" string;
        // otherwise it is the user's name.
        if (mUserInfo.getIndex() == myIndex) {
            vActionBar.setTitle(getString(R.string.main_tab_feed_writing)); // 내피드
        } else {
            vActionBar.setTitle(mUserInfo.name);
        }

        vEmptyLayout = findViewById(R.id.timeline_user_main_empty_layout);
        vEmptyUserName = vEmptyLayout.findViewById(R.id.timeline_user_main_header_username);
        vEmptyUserName.setText(mUserInfo.name);
        vEmptyEmail = vEmptyLayout.findViewById(R.id.timeline_user_main_header_email);

        // An address that Utility.isValidEmail rejects is shown as blank. The same rule is applied
        // again to the header below.
        if (Utility.isValidEmail(mUserInfo.email)) {
            vEmptyEmail.setText(mUserInfo.email);
        } else {
            vEmptyEmail.setText("");
        }

        // The header is inflated without a parent and added at position 0 as a non-selectable row,
        // which shifts the list positions of all feed rows by one.
        vHeaderView = getLayoutInflater().inflate(R.layout.timeline_user_main_header, null, false);
        // When BuildConfigUtil.Company.isNH() is true the header is hidden but still added, so the
        // one-row position offset does not change.
        if (BuildConfigUtil.Company.isNH()) {
            vHeaderView.setVisibility(View.GONE);
        } else {
            vHeaderView.setVisibility(View.VISIBLE);
        }
        vHeaderUsername = vHeaderView.findViewById(R.id.timeline_user_main_header_username);
        vHeaderUsername.setText(mUserInfo.name);
        vHeaderEmail = vHeaderView.findViewById(R.id.timeline_user_main_header_email);

        if (Utility.isValidEmail(mUserInfo.email)) {
            vHeaderEmail.setText(mUserInfo.email);
        } else {
            vHeaderEmail.setText("");
        }

        // The footer's spinner is shown while further older pages may exist, and the logo once the
        // first page has loaded.
        vFooterView = getLayoutInflater().inflate(R.layout.timeline_footer_layout, null, false);
        vFooterLogo = vFooterView.findViewById(R.id.timeline_footer_logo);
        vFooterProgress = vFooterView.findViewById(R.id.timeline_footer_progress);

        floatingMenu = findViewById(R.id.floating_menu);
        floatingMenu.setOnClickListener(view -> onClickedFloatMenu());

        vSwipeLayout = findViewById(R.id.timeline_user_main_swipe_layout);
        vSwipeLayout.setOnRefreshListener(this);
        vSwipeLayout.setColorSchemeColors(ContextExtensionKt.getColorFromAttr(this, R.attr.colorPrimary));

        vListView = findViewById(R.id.timeline_user_main_listview);
        // The adapter receives mFeedItems itself, so edits to the list appear only after
        // notifyDataSetChanged.
        mAdapter = new TimelineUserAdapter(TAG, this, mFeedItems, 2, this);
        mAdapter.setOnTouchListener(this);
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        vListView.addHeaderView(vHeaderView, null, false);
        vListView.addFooterView(vFooterView, null, false);
        vListView.setAdapter(mAdapter);
        vListView.setOnItemLongClickListener(this);
        vListView.setOnItemClickListener(this);
        vListView.setOnScrollListener(this);
        vFooterProgress.setVisibility(View.INVISIBLE);

        // Events are subscribed on the io scheduler and delivered on the main thread, so
        // catchEvent may touch views and mFeedItems directly. An error is printed and ends the
        // stream for the rest of the activity's life.
        Disposable disposable = eventsDispatcher.getEventStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::catchEvent, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When rows are already loaded and none of this user's feeds was posted meanwhile, the
        // rows are kept and only newer feeds are fetched (refreshCurrentPage(false) leads to
        // getFeedsAfter(true)). On first start or after a new post, the list is fully reloaded
        // with the spinner showing.
        if (!mFeedItems.isEmpty() && !mNewFeedPosted) {
            finishRefreshing();
            mAdapter.notifyDataSetChanged();
            refreshCurrentPage(false);
        } else {
            // The full reload goes through vSwipeLayout.post, so the spinner is turned on in a
            // later main-loop pass, once the view is attached.
            vSwipeLayout.post(new Runnable() { // 맨처음 새로고침
                @Override
                public void run() {
                    mNewFeedPosted = false;
                    mNowRefreshing = true;
                    vSwipeLayout.setRefreshing(true);
                    refreshCurrentPage(true);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels pending page requests and resets isLoading, so paging can start again on resume
        // instead of staying blocked.
        stopRunningTasks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedPostDetector.unregisterFeedPostListener(this);
        FeedChangeHelper.removeFeedChangeListener(this);
        compositeDisposable.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK shows the snackbar; the timeline itself is reloaded on resume, through
        // mNewFeedPosted set by onPosted.
        if (requestCode == REQUEST_POST_FEED) {
            if (resultCode == Activity.RESULT_OK) {
                SnackbarEx.make(this, getString(R.string.post_feed_complete), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onEvent(BusInfo bus) {
        super.onEvent(bus);

        // After reconnecting, refreshCurrentPage(false) fetches newer feeds, or the first page if
        // nothing is loaded yet.
        if (bus.type == BusInfo.NETWORK_RECONNECTED) {
            refreshCurrentPage(false);
        }
    }

    /**
     * mNowRefreshing marks a full reload in progress and is cleared by finishRefreshing. isLoading
     * keeps onScroll from starting a second getFeedsBefore while one is pending.
     */
    private Boolean mNowRefreshing = false;
    private Boolean isLoading = false;

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner; the full reload starts 1000 ms later.
        vSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNowRefreshing = true;
                refreshCurrentPage(true);
            }
        }, 1000);
    }


    /**
     * clearAll true always reloads the first page. With false, an empty list still loads the first
     * page, and a filled list only fetches feeds newer than its first row.
     */
    private void refreshCurrentPage(boolean clearAll) {
        if (clearAll) {
            getFeedsTop();
        } else {
            if (mFeedItems.isEmpty()) {
                getFeedsTop();
            } else {
                getFeedsAfter(true);
            }
        }
    }

    /**
     * Loads the 10 most recent feeds of this user in this team and replaces the whole list with
     * them. The footer spinner is shown only when exactly 10 came back: 7 feeds mean the last page
     * was reached, 10 mean older ones may follow. On failure only the refresh spinner is stopped,
     * and the list is left as it was.
     */
    private void getFeedsTop() {
        long teamIndex = mUserInfo.getTeamIndex();
        Disposable disposable = getFeedsByUser.execute(new GetFeedsByUser.Param(10, Way.Recent.INSTANCE, teamIndex, mUserInfo.getIndex()))
                .flatMap(list ->
                        getFeedSimplesByFeedInfoList.execute(new GetFeedSimplesByFeedInfoList.Param(teamIndex, list))
                )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        list -> {
                            mFeedItems.clear();
                            mFeedItems.addAll(list);
                            mAdapter.notifyDataSetChanged();

                            // The scroll to the top is posted, so it runs after the list has laid
                            // out the new rows.
                            vListView.post(() -> vListView.setSelection(0));

                            // The empty layout is attached only after the first result. Until then
                            // ListView does not toggle its visibility from the adapter's count.
                            if (vListView.getEmptyView() == null) {
                                vListView.setEmptyView(vEmptyLayout);
                            }

                            // Clearing isLoading lets onScroll start paging on the fresh list.
                            isLoading = false;
                            vFooterLogo.setVisibility(View.VISIBLE);
                            if (mFeedItems.size() != 10) {
                                vFooterProgress.setVisibility(View.INVISIBLE);
                            } else {
                                vFooterProgress.setVisibility(View.VISIBLE);
                            }
                            finishRefreshing();
                        },
                        throwable -> finishRefreshing()
                );

        getFeedRequests.add(disposable);
    }

    private void finishRefreshing() {
        if (mNowRefreshing) mNowRefreshing = false;
        if (vSwipeLayout.isRefreshing()) {
            vSwipeLayout.setRefreshing(false);
        }
    }


    /**
     * Asks for up to 10 feeds after the id of row 0 and inserts them in front. With maintainScroll
     * the visible row stays in place. Example: first visible position 3 with top -40 and 2 new
     * feeds gives setSelectionFromTop(5, -40). Adding the count works directly on list positions,
     * because the header row sits before every feed in both.
     */
    private void getFeedsAfter(boolean maintainScroll) {
        if (mFeedItems.isEmpty()) return;
        long start = mFeedItems.get(0).getFeedInfo().feed;

        long teamIndex = mUserInfo.getTeamIndex();
        Disposable disposable = getFeedsByUser.execute(new GetFeedsByUser.Param(10, new Way.After(start), teamIndex, mUserInfo.getIndex()))
                .flatMap(feedInfos ->
                        getFeedSimplesByFeedInfoList.execute(new GetFeedSimplesByFeedInfoList.Param(teamIndex, feedInfos))
                )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        feedDetails -> {
                            // If the list was emptied while the request ran, the result is
                            // dropped.
                            if (mFeedItems.isEmpty()) return;

                            if (!feedDetails.isEmpty()) {
                                mFeedItems.addAll(0, feedDetails);

                                if (maintainScroll) {
                                    int oldPos = vListView.getFirstVisiblePosition();

                                    // The first visible child's pixel offset from the list's top,
                                    // or 0 when no child is laid out yet.
                                    View v = vListView.getChildAt(0);
                                    int top = (v == null) ? 0 : v.getTop();

                                    // Notification and repositioning run together in one posted
                                    // task, so the new rows are laid out and the old row is placed
                                    // back in the same step.
                                    vListView.post(() -> {
                                        mAdapter.notifyDataSetChanged();
                                        vListView.setSelectionFromTop(oldPos + feedDetails.size(), top);
                                    });
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        },
                        Throwable::printStackTrace
                );

        getFeedRequests.add(disposable);
    }

    /**
     * Appends up to 10 feeds older than the id of the last row. onScroll sets isLoading before
     * calling this, and only the callbacks below change it again.
     */
    private void getFeedsBefore() {
        if (mFeedItems.size() == 0) return;

        long start = mFeedItems.get(mFeedItems.size() - 1).getFeedInfo().feed;
        long teamIndex = mUserInfo.getTeamIndex();
        Disposable disposable = getFeedsByUser.execute(new GetFeedsByUser.Param(10, new Way.Before(start), teamIndex, mUserInfo.getIndex()))
                .flatMap(list ->
                        getFeedSimplesByFeedInfoList.execute(new GetFeedSimplesByFeedInfoList.Param(teamIndex, list))
                )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        feedDetails -> {
                            mFeedItems.addAll(feedDetails);
                            mAdapter.notifyDataSetChanged();

                            // isLoading is reset when a page arrives with items. After an
                            // empty page it stays true, so onScroll sends no more
                            // requests until getFeedsTop or onPause clears it.
                            if (feedDetails.isEmpty()) {
                                vFooterProgress.setVisibility(View.INVISIBLE);
                            } else {
                                isLoading = false;
                                vFooterProgress.setVisibility(View.VISIBLE);
                            }
                        },
                        throwable -> {
                            // Network failures (IOException) get the no-connection dialog; all
                            // other failures get the general error dialog. Either way paging is
                            // unblocked.
                            if (throwable instanceof IOException) {
                                AlertDialogManager.with(this).setTitle(R.string.network_no_connected_error).show();
                            } else {
                                AlertDialogManager.with(this).setTitle(R.string.occur_error).show();
                            }
                            throwable.printStackTrace();
                            isLoading = false;
                            vFooterProgress.setVisibility(View.INVISIBLE);
                        }
                );

        getFeedRequests.add(disposable);
    }

    /**
     * Also dismisses a like, delete or bookmark dialog that is still showing, since their results
     * may not arrive while paused.
     */
    private void stopRunningTasks() {
        getFeedRequests.clear();
        isLoading = false;
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching a timeline item turns off pull-to-refresh so the gesture stays with the item.
        // It is turned back on at ACTION_UP or ACTION_CANCEL. Returning false leaves the event for
        // the item's own handling.
        vSwipeLayout.setEnabled(false);

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            vSwipeLayout.setEnabled(true);
        }
        return false;
    }

    private int mScrollState = 0;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        mScrollState = scrollState;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mFeedItems.size() == 0) return;
        if (isLoading) return;

        // Loads more once the last visible row is within two rows of the end. Example: 10 feeds
        // plus header and footer give total 12; first 5 and visible 5 give 5+5+2=12, which
        // triggers a load, while first 4 gives 11 and does not.
        if (firstVisibleItem + visibleItemCount + 2 >= totalItemCount) {
            isLoading = true;
            getFeedsBefore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isLongClicked) {
            isLongClicked = false;
            return;
        }
        // Position 0 is the header, so feed rows start at 1 and position - 1 is their index in
        // mFeedItems.
        if (position < 1) return;

        FeedInfo feedInfo = mFeedItems.get(position - 1).getFeedInfo();
        launchDetailView(feedInfo);
    }

    private void launchDetailView(FeedInfo feedInfo) {
        Intent intent = FeedActivity.getFeedDetailIntent(this, feedInfo.feed, 0);
        startActivity(intent);
    }

    private void launchDetailViewWithReply(FeedInfo feedInfo) {
        Intent intent = FeedActivity.getFeedDetailIntentBottom(this, feedInfo.feed, 0);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        isLongClicked = true;                          //롱클릭시 클릭도 된다
        // Returning false leaves the press unconsumed, which is why isLongClicked is needed to
        // cancel the click that follows.
        TeamUPMovementMethod.isLongClicked = true;     //보는 방향 텍스트 파일 이름 등 선택시 링크페이지로 넘어가지 않는다.
        return false;
    }

    /**
     * Stops any running fling before jumping to row 0, then shows the spinner and starts the same
     * delayed full reload as a swipe.
     */
    public void moveToTopRefreshing() {
        vListView.post(new Runnable() {
            @Override
            public void run() {
                Utility.stopScroll(vListView);
                vListView.setSelection(0);

                vSwipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each view carries a different tag: profile and username hold a FeedInfo under the
        // R.id.feed key; content, more and reply hold a FeedInfo as the plain tag; like and
        // bookmark hold an Integer index into mFeedItems; feedgroup holds a FeedGroupInfo.
        switch (v.getId()) {
            case R.id.timeline_item_profile:
            case R.id.timeline_item_username:
                FeedInfo feedInfo = (FeedInfo) v.getTag(R.id.feed);
                UserProfileActivity.Companion.createActivity(this, feedInfo.team, feedInfo.user);
                break;

            case R.id.timeline_item_content:
            case R.id.timeline_item_more:
                launchDetailView((FeedInfo) v.getTag());
                break;

            case R.id.timeline_item_reply_layout:
                launchDetailViewWithReply((FeedInfo) v.getTag());
                break;

            case R.id.timeline_item_likelayout:
                // The like view stays unclickable until doFinally, so a double tap cannot send two
                // toggles.
                v.setClickable(false);

                mProgress = new MyProgressDialog(this);
                mProgress.show("", getString(R.string.please_wait));
                // The tag is used directly as an index into mFeedItems, without the header offset
                // that onItemClick subtracts.
                int pos = (Integer) v.getTag();
                FeedInfo clickedFeed = mFeedItems.get(pos).getFeedInfo();
                Completable likeCompletable;
                // liked == 1 means the user has already liked the feed, so the tap unlikes it.
                // After the toggle completes, the first 20 likes are read back to take the count
                // and liked flag from the server.
                if (clickedFeed.liked == 1) {
                    likeCompletable = restApi.unlikeFeed(clickedFeed.feed);
                } else {
                    likeCompletable = restApi.likeFeed(clickedFeed.feed);
                }
                Disposable disposable = likeCompletable.andThen(restApi.getFeedLikes(clickedFeed.feed, 20, 0L))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .doFinally(() -> {
                            if (mProgress != null && mProgress.isShowing()) {
                                mProgress.dismiss();
                            }
                            v.setClickable(true);
                        })
                        .subscribe(
                                likes -> {
                                    // The tapped row's views are updated directly, without
                                    // notifying the adapter, and the change is then passed on
                                    // through FeedChangeHelper.
                                    TextView vLikeCount = (TextView) v.findViewById(R.id.timeline_item_likecount);
                                    ImageView vLikeIcon = (ImageView) v.findViewById(R.id.timeline_item_likeicon);
                                    ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.selector_toggle_button);
                                    vLikeIcon.setImageTintList(colorStateList);

                                    clickedFeed.likecount = likes.cnt;
                                    clickedFeed.liked = likes.liked;

                                    vLikeIcon.setSelected(clickedFeed.liked == 1);
                                    // The count is turned into a String because setText(int) would
                                    // look it up as a resource id.
                                    vLikeCount.setText("" + clickedFeed.likecount);

                                    FeedChangeHelper.updateFeedLike(clickedFeed);
                                },
                                Throwable::printStackTrace
                        );
                getFeedRequests.add(disposable);
                break;

            // feed delete alertdialog
            case R.id.timeline_feed_delete:
                // Nothing is sent until the dialog's yes button calls onDeleteFeedRequest.
                final FeedInfo info = (FeedInfo) v.getTag();
                AlertDialogManager.with(this)
                        .setTitle(R.string.question_delete_feed)
                        .setPositive(R.string.dialog_yes, view -> onDeleteFeedRequest(info))
                        .setNegative(R.string.dialog_no, null).show();
                break;

            case R.id.timeline_item_feedgroup:
                FeedGroupInfo feedGroupInfo = (FeedGroupInfo) v.getTag();
                Intent in = new Intent(v.getContext(), TimeLineGroupMainActivity.class);
                in.putExtra("FeedGroupInfo", feedGroupInfo);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(in);
                break;

            case R.id.timeline_item_bookmark: {
                int position = (Integer) v.getTag();
                final FeedInfo feed = mFeedItems.get(position).getFeedInfo();
                ImageView vBookmark = (ImageView) v;
                mProgress = new MyProgressDialog(this);
                mProgress.show("", getString(R.string.please_wait));
                // The dialog shown here is dismissed by setFeedBookmark's success or failure
                // callback.
                setFeedBookmark(vBookmark, feed);
                break;
            }
        }
    }

    /**
     * On success this method does not touch mFeedItems; removal of the row follows only through
     * FeedChangeHelper.deleteFeed.
     */
    private void onDeleteFeedRequest(FeedInfo feed) {
        mProgress = new MyProgressDialog(this);
        mProgress.show("", getString(R.string.please_wait));

        Disposable deleteDisposable = feedRepository.deleteFeed(feed.feed)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(
                        () -> {
                            TeamUPAnalytics.sendDeleteFeedEventHit();
                            FeedChangeHelper.deleteFeed(feed.feed);
                            if (mProgress != null && mProgress.isShowing()) mProgress.dismiss();
                        },
                        throwable -> {
                            handleError(throwable);
                            if (mProgress != null && mProgress.isShowing()) mProgress.dismiss();
                        }
                );

        // Kept in compositeDisposable rather than getFeedRequests, so onPause does not cancel the
        // delete; it is disposed only in onDestroy.
        compositeDisposable.add(deleteDisposable);
    }

    private void setFeedBookmark(ImageView vBookmark, FeedInfo feedInfo) {
        // Requests the opposite of the current state; the bookmark value the server returns is
        // copied back, and isBookmarking is then read from it.
        Disposable disposable = feedRepository.changeFeedBookmark(feedInfo.team, feedInfo.feed, !feedInfo.isBookmarking())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(bookmarkNumber -> {
                    feedInfo.bookmark = bookmarkNumber.bookmark.intValue();
                    vBookmark.setSelected(feedInfo.isBookmarking());

                    FeedChangeHelper.updateFeedBookmark(feedInfo);

                    if (mProgress != null && mProgress.isShowing()) {
                        mProgress.dismiss();
                    }

                    // Runs after the dialog is dismissed and receives the new state.
                    showBookmarkAlertIfPossible.execute(this, feedInfo.isBookmarking());
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mProgress != null && mProgress.isShowing()) {
                        mProgress.dismiss();
                    }
                });

        compositeDisposable.add(disposable);
    }


    /**
     * Set by onPosted and read and cleared by onResume's full-reload branch.
     */
    private boolean mNewFeedPosted = false; // feedPosted 상태 판별내용
    private CompositeDisposable compositeDisposable = null;

    @Override
    public void onPosted(long feedgroup, long user) {
        // A new feed by the user shown here forces a full refresh on resume
        if (user == this.mUserInfo.getIndex()) {
            mNewFeedPosted = true;
        }
    }

    @Override
    public void deleteFeed(long feedSeq) {
        // A feed id that is not in the list changes nothing, but the count check below still runs.
        for (FeedSimple feedSimple : mFeedItems) {
            FeedInfo feed = feedSimple.getFeedInfo();
            if (feed.feed == feedSeq) {
                // Breaks right after the removal, so the for-each iterator never continues over
                // the changed list.
                mFeedItems.remove(feedSimple);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }

        // When the adapter reports fewer than 5 rows, the first page is reloaded to fill the
        // screen.
        if (mAdapter.getCount() < 5) {
            getFeedsTop();
        }
    }

    @Override
    public void updateFeedContent(FeedInfo modifiedFeed) {
        // Only the first row with a matching id is updated. Each parse call follows its raw field,
        // so the parsed tags come from the new values.
        for (FeedSimple feedSimple : mFeedItems) {
            FeedInfo feedInfo = feedSimple.getFeedInfo();
            if (feedInfo.feed == modifiedFeed.feed) {
                feedInfo.content = modifiedFeed.content;
                feedInfo.len = modifiedFeed.len;
                feedInfo.tagfeeds = modifiedFeed.tagfeeds;
                feedInfo.parseTagFeeds(modifiedFeed.tagfeeds);
                feedInfo.tagusers = modifiedFeed.tagusers;
                feedInfo.parseTagUsers(modifiedFeed.tagusers);
                feedInfo.filecount = modifiedFeed.filecount;
                feedInfo.mediacount = modifiedFeed.mediacount;
                feedInfo.files = modifiedFeed.files;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedLike(FeedInfo modifiedFeed) {
        for (FeedSimple feedSimple : mFeedItems) {
            FeedInfo feedInfo = feedSimple.getFeedInfo();
            if (feedInfo.feed == modifiedFeed.feed) {
                feedInfo.likecount = modifiedFeed.likecount;
                feedInfo.liked = modifiedFeed.liked;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedReply(FeedInfo modifiedFeed) {
        for (FeedSimple feedSimple : mFeedItems) {
            FeedInfo feedInfo = feedSimple.getFeedInfo();
            if (feedInfo.feed == modifiedFeed.feed) {
                feedInfo.replycount = modifiedFeed.replycount;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedBookmark(FeedInfo modifiedFeed) {
        for (FeedSimple feedSimple : mFeedItems) {
            FeedInfo feedInfo = feedSimple.getFeedInfo();
            if (feedInfo.feed == modifiedFeed.feed) {
                feedInfo.bookmark = modifiedFeed.bookmark;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedGroupName(long feedGroup, @NonNull String groupName) {
        // Unlike the per-feed updates, every row in the group is renamed, and the adapter is
        // notified even when nothing matched.
        for (FeedSimple feedSimple : mFeedItems) {
            FeedInfo feedInfo = feedSimple.getFeedInfo();
            if (feedInfo.feedgroup == feedGroup) {
                feedInfo.groupname = groupName;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    private void catchEvent(EventInfo eventInfo) {
        Logger.d(TAG, "TimeLineUserMainActivity catchEvent called");
        String type = eventInfo.type;
        switch (type) {
            case "feed.feed":
            case "feed.tagfeed":
                // Only events for the current team from teamRepository are handled. At the top the
                // first page is reloaded; when scrolled, newer feeds are inserted while keeping
                // the position.
                if (eventInfo.feed.team != teamRepository.getTeamIndex()) {
                    return;
                }

                if (vListView.getFirstVisiblePosition() == 0) {
                    getFeedsTop();
                } else {
                    getFeedsAfter(true);
                }
                break;
            case "feed.changefeed": {
                // Only a feed already in the list is fetched again. The request uses a limit of 1
                // and After(id - 1), so feed 500 is requested with After(499).
                FeedSimple feedSimple = CollectionsKt.firstOrNull(mFeedItems, candidate -> candidate.getFeedInfo().feed == eventInfo.feed.feed);
                if (feedSimple == null) return;
                FeedInfo feed = feedSimple.getFeedInfo();

                Disposable disposable = feedRepository.getFeeds(1, new Way.After(feed.feed - 1), null, null, null, null, null, null)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(list -> {
                            if (!list.isEmpty()) {
                                // feed edit
                                FeedInfo newFeed = list.get(0);
                                feed.content = newFeed.content;
                                feed.len = newFeed.len;
                                feed.tagfeeds = newFeed.tagfeeds;
                                feed.tagusers = newFeed.tagusers;
                                // Mapping the same object again recomputes what FeedInfoMapper
                                // derives from the fields copied above.
                                FeedInfoMapper.INSTANCE.map(CollectionsKt.listOf(feed));
                                mAdapter.notifyDataSetChanged();
                                FeedChangeHelper.updateFeedContent(feed);
                            }
                        }, Throwable::printStackTrace);
                getFeedRequests.add(disposable);
            }
            break;
            case "feed.removefeed":
                // Breaks right after the removal, as deleteFeed does. The same fewer-than-5-rows
                // reload follows whether or not a row matched.
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        mFeedItems.remove(item);
                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.deleteFeed(feed.feed);
                        break;
                    }
                }

                if (mAdapter.getCount() < 5) {
                    getFeedsTop();
                }
                break;
            case "feed.reply":
            case "feed.tagreply":
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        // The reply count is taken from the event as it is, both for a new reply
                        // and for a removed one.
                        feed.replycount = eventInfo.feed.replycount;
                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.updateFeedReply(feed);
                        break;
                    }
                }
                break;
            case "feed.removereply":
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        feed.replycount = eventInfo.feed.replycount;
                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.updateFeedReply(feed);
                        break;
                    }
                }
                break;
            case "feed.like":
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        feed.likecount = eventInfo.feed.likecount;
                        // The liked flag changes only when the liking user is the signed-in user;
                        // other users' likes change only the count.
                        if (eventInfo.feed.user == myIndex) {
                            feed.liked = 1;
                        }

                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.updateFeedLike(feed);
                        break;
                    }
                }
                break;
            case "feed.removelike":
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        feed.likecount = eventInfo.feed.likecount;
                        if (eventInfo.feed.user == myIndex) {
                            feed.liked = 0;
                        }
                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.updateFeedLike(feed);
                        break;
                    }
                }
                break;

            case "feed.bookmark":
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        feed.bookmark = eventInfo.feed.bookmark;
                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.updateFeedBookmark(feed);
                        break;
                    }
                }
                break;

            case "feedgroup.detach":
                // After a removal, i-- makes the loop check the item that moved into index i.
                // Example: removing index 2 sets i to 1, and the loop's ++ returns it to 2.
                for (int i = 0; i < mFeedItems.size(); i++) {
                    FeedInfo feedInfo = mFeedItems.get(i).getFeedInfo();
                    if (feedInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                        mFeedItems.remove(i--);
                    }
                }

                // With fewer than one page of 10 left, the first page is also reloaded after
                // redrawing.
                if (mFeedItems.size() < 10) {
                    mAdapter.notifyDataSetChanged();
                    getFeedsTop();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "feedgroup.join":
            // Joining a group changes nothing in this timeline.
            case "feedgroup.autojoin":
                break;
            case "feedgroup.config":
                for (FeedSimple item : mFeedItems) {
                    FeedInfo feedInfo = item.getFeedInfo();
                    if (feedInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                        // One request is sent for each matching row: three rows in the group give
                        // three requests, and each one renames its own row.
                        Disposable disposable = restApi.getFeedGroup(eventInfo.feedgroup.feedgroup)
                                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                .subscribe(feedGroupInfo -> {
                                    feedInfo.groupname = feedGroupInfo.groupname;
                                    mAdapter.notifyDataSetChanged();
                                }, Throwable::printStackTrace);
                        getFeedRequests.add(disposable);
                    }
                }
                break;
            case "vote.detach":
                // Only vote events raised on this device are applied; server copies are ignored.
                if (!eventInfo.isLocalEvent) return;
                mAdapter.voteStatusChanged(eventInfo.vote.getSeq(), VoteStatusType.NO);
                break;
            case "vote.end":
                if (!eventInfo.isLocalEvent) return;
                mAdapter.voteStatusChanged(eventInfo.vote.getSeq(), VoteStatusType.END);
                break;
            default:
                // These event types are matched case-insensitively
                if (type.equalsIgnoreCase("user.exit") || type.equalsIgnoreCase("user.block")) {
                    // Acts only when the signed-in user is in the event's user list; it then
                    // removes every row of the event's team.
                    if (eventInfo.user.users == null || !eventInfo.user.users.contains(myIndex)) return;

                    for (int i = 0; i < mFeedItems.size(); i++) {
                        FeedInfo feed = mFeedItems.get(i).getFeedInfo();
                        if (feed.team == eventInfo.user.team_index) {
                            mFeedItems.remove(i);
                            i--;
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    // With 10 or fewer rows left, the list jumps to the top and starts a full
                    // refresh.
                    if (mFeedItems.size() <= 10) {
                        // top으로 이동
                        moveToTopRefreshing();
                    }
                } else if (type.equalsIgnoreCase("organization.update")) {
                    // 조직도 명칭이 변경
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * IOException shows the no-connection title. Any other failure, such as an HTTP error status,
     * shows the general error title.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof IOException) {
            AlertDialogManager.with(this).setTitle(R.string.network_no_connected_error).show();
        } else {
            AlertDialogManager.with(this).setTitle(R.string.occur_error).show();
        }
    }

    private void onClickedFloatMenu() {
        // The result comes back to onActivityResult under REQUEST_POST_FEED.
        Intent in = SelectFeedGroupActivity.newPostFeedIntent(this);
        startActivityForResult(in, REQUEST_POST_FEED);
    }
}
