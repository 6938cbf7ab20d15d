/*
 * Shows the current team's feed timeline in a ListView and keeps it up to date for the recent,
 * writing or bookmark feed type. A top fetch replaces the whole list through
 * handleSuccessWhenGetTop. Scrolling near the bottom appends older pages through getFeedsBefore,
 * and getFeedsAfter prepends newer items while keeping the scroll position. Incoming events in
 * catchEvent and edits reported through the FeedChangeHelper callbacks both patch FeedInfo objects
 * in mFeedItems in place and then notify the adapter; local edits are rebroadcast through
 * FeedChangeHelper. User actions go to TimelinePresenter, which calls back into the View methods
 * here, and every network subscription sits in one CompositeDisposable that is cleared on pause.
 */
package com.peltavex.teamup.ui.timeline;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxrelay2.PublishRelay;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.vote.VoteStatusType;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeeds;
import com.peltavex.teamup.domain.GetRecentFeeds;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.base.Way;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.main.OnFloatingMenuClickListener;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.search.feed.SearchFeedActivity;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as the list's scroll, click and touch listener and as the presenter's view.
 * setParentPager must be called before onCreate, because the pager is handed to the adapter there.
 */
@AndroidEntryPoint
public class TimelineFragment extends Hilt_TimelineFragment implements OnFloatingMenuClickListener, TimelineConstant, SwipeRefreshLayout.OnRefreshListener,
View.OnTouchListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, View.OnClickListener,
FeedPostDetector.FeedPostListener, FeedChangeHelper.FeedChangeListener, TimelineContract.View {

    private static final String TAG = TimelineFragment.class.getSimpleName();
    private static final String CHECK_EMPTY_TAG  = "CheckEmpty";

    /**
     * Error messages pass through this relay. A burst of failures within 250 ms then shows a
     * single snackbar, for the last message id.
     */
    private PublishRelay<Integer> toastPublishRelay;
    private Disposable toastDisposable;
    
    private SwipeRefreshLayout vSwipeLayout;
    private ListView vListView;
    private TextView vArrivedNewFeed;
    private View vFooterView;
    private ImageView vFooterLogo;
    private ProgressBar vFooterProgress;

    private ArrayList<FeedSimple> mFeedItems;
    private TimelineAdapter mAdapter;

    private MyProgressDialog mProgress;
    /**
     * Set to true when a top fetch starts and cleared in finishRefreshing.
     */
    private Boolean mNowRefreshing = false;
    /**
     * Guards paging: onScroll starts an older-page fetch only while this is false. A non-empty or
     * failed older page, a top reload or onPause sets it back to false.
     */
    private Boolean isLoading = false;

    private SlideControlViewPager parentPager;

    /**
     * Set by a long press, so that the click which may follow on the same row is swallowed in
     * onItemClick.
     */
    private boolean mLongClicked = false;

    /**
     * Set by onPosted. It makes the next loadFeeds do a full top reload instead of only checking
     * for newer feeds.
     */
    private boolean mNewFeedPosted = false;

    private boolean mHasFeedGroups = false;
    /**
     * The current user's index, read once in onCreate. The like and removelike handlers compare
     * the event's user with it.
     */
    private long myIndex;

    /**
     * Time in ms of the last accepted click, used by the 800 ms click throttle in onClick.
     */
    private long prev = 0;

    /**
     * Holds every network subscription started here. onPause clears it, which disposes them but
     * leaves the container usable after the next resume.
     */
    private CompositeDisposable disposables;

    /**
     * Selects which fetch path the top, after and before loads use; it changes through
     * changeFeedType.
     */
    private FeedType feedType = FeedType.RECENT;

    @Inject EstSharedPreference mSharedPref;
    @Inject EstDatabase mDatabase;

    @Inject TeamRepository teamRepository;
    @Inject MyProfileRepository myProfileRepository;
    @Inject FeedRepository feedRepository;
    @Inject GetFeeds getFeeds;
    @Inject GetRecentFeeds getRecentFeeds;
    @Inject GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList;
    @Inject ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible;
    @Inject TimelinePresenter presenter;

    private Disposable teamIndexDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myIndex = myProfileRepository.getMyIndexSync();

        mFeedItems = new ArrayList<>();
        // All later updates mutate mFeedItems and then call notifyDataSetChanged; the list object
        // itself is never replaced.
        mAdapter = new TimelineAdapter(TAG, requireActivity(), mFeedItems, 0, this);
        // parentPager is null here unless setParentPager ran before onCreate.
        mAdapter.setParentPager(parentPager);

        // These are registered here and unregistered in onDestroy, so posts and feed changes are
        // still heard while the fragment is paused or its view is destroyed.
        FeedPostDetector.registerFeedPostListener(this);
        FeedChangeHelper.addFeedChangeListener(this);

        // The presenter stays subscribed from onCreate until onDestroyView.
        presenter.subscribe();

        disposables = new CompositeDisposable();


        toastPublishRelay = PublishRelay.create();
        // debounce emits on the main thread, so the snackbar is built there. requireActivity
        // throws IllegalStateException if the fragment is detached when the delay ends.
        toastDisposable = toastPublishRelay
                .debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(msgId -> SnackbarEx.make((AppCompatActivity) requireActivity(), msgId, Snackbar.LENGTH_SHORT).show());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_view, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity rather than through the fragment's own root
        // view.
        vSwipeLayout = getActivity().findViewById(R.id.timeline_swipe_layout);
        vListView = getActivity().findViewById(R.id.timeLineListView);
        vArrivedNewFeed = getActivity().findViewById(R.id.feed_new_btn);

        // The footer holds the logo and the spinner that signal more older pages. It is inflated
        // without a parent because the ListView owns it.
        vFooterView = getActivity().getLayoutInflater().inflate(R.layout.timeline_footer_layout, null, false);
        vFooterLogo = vFooterView.findViewById(R.id.timeline_footer_logo);
        vFooterProgress = vFooterView.findViewById(R.id.timeline_footer_progress);

        // The list stays hidden until the first finishRefreshing call that finds the swipe
        // indicator running.
        vListView.setVisibility(View.GONE);
        vArrivedNewFeed.setOnClickListener(this);

        vSwipeLayout.setOnRefreshListener(this);
        vSwipeLayout.setColorSchemeColors(ContextExtensionKt.getColorFromAttr(requireContext(), R.attr.colorPrimary));

        vListView.setAdapter(mAdapter);
        vListView.setOnScrollListener(this);
        vListView.setOnItemLongClickListener(this);
        vListView.setOnItemClickListener(this);
        // The footer is added as not selectable, so taps on it do not reach onItemClick.
        vListView.addFooterView(vFooterView, null, false);
        mAdapter.setOnTouchListener(this);
        // The host must be MainViewActivity, otherwise this cast throws ClassCastException.
        mAdapter.setFunctionClickListener((MainViewActivity)getActivity());

        // skip(1) drops the stream's first value. Only later values clear the list and load feeds
        // for the new team.
        teamIndexDisposable = teamRepository.getTeamIndexStream()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teamIndex -> {
                    resetAll();
                    loadFeeds();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It either just checks for newer feeds or, if the list is empty or
        // a post was made, reloads the top page.
        loadFeeds();
    }

    /**
     * Any feed type other than RECENT and WRITING falls through to the bookmark title.
     */
    public int getCurrentFeedTypeTitle() {
        if(feedType == FeedType.RECENT) {
            return R.string.main_tab_feed_recent;
        }else if(feedType == FeedType.WRITING){
            return R.string.main_tab_feed_writing;
        }else{
            return R.string.main_tab_feed_bookmark;
        }
    }

    /**
     * When items are shown and nothing was posted, it ends any spinner, redraws and looks for
     * newer feeds. Otherwise the reload is posted to the swipe layout so it runs on the main
     * thread, and it clears the posted flag before fetching.
     */
    private void loadFeeds() {
        if(!mFeedItems.isEmpty() && !mNewFeedPosted) {
            finishRefreshing();
            mAdapter.notifyDataSetChanged();
            // Check New Feeds
            checkArrivedNewFeed();
        }else {
            vSwipeLayout.post(() -> {
                mNewFeedPosted = false;
                mNowRefreshing = true;
                vSwipeLayout.setRefreshing(true);
                getFeedsTopByFeedType();
            });
        }
    }
    /**
     * Dispatches on feed type; a type other than these three starts no fetch.
     */
    private void getFeedsTopByFeedType() {
        if(feedType == FeedType.RECENT) {
            getFeedsRecentTop();
        }else if(feedType == FeedType.WRITING){
            getFeedsWritingTop();
        }else if(feedType == FeedType.BOOKMARK){
            getBookmarkFeedsTop();
        }
    }

    /**
     * Stores the new type, clears the list and then scrolls to the top with a refresh. The new
     * type's first page arrives after onRefresh's one-second delay.
     */
    public void changeFeedType(FeedType feedType) {
        this.feedType = feedType;
        mAdapter.setFeedType(feedType);
        resetAll();
        moveToTopRefreshing();
    }
    /**
     * Returns feedType's position in FeedType.values(), which getFeedTypeByIndex maps back to the
     * type. An index outside that array makes getFeedTypeByIndex throw
     * ArrayIndexOutOfBoundsException.
     */
    public int getFeedTypeIndex() {
        int i = 0;
        for(FeedType type : FeedType.values()) {
            if(type == this.feedType) {
                break;
            }
            i++;
        }
        return i;
    }
    public FeedType getFeedTypeByIndex(int index){
        return FeedType.values()[index];
    }
    public FeedType getFeedType() {
        return feedType;
    }
    /**
     * Empties the list and locks the adapter's guide. A top fetch with no items, or a row removal,
     * unlocks the guide again.
     */
    public void resetAll()
    {
        mFeedItems.clear();
        mAdapter.setGuideLock(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes every pending fetch. isLoading is reset because a cancelled older-page fetch
        // never reaches its callbacks, and paging would otherwise stay blocked.
        stopRunningTasks();
        isLoading = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter and team-stream subscriptions end with the view, while the listeners and
        // the toast relay live until onDestroy.
        presenter.unsubscribe();
        teamIndexDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedPostDetector.unregisterFeedPostListener(this);
        FeedChangeHelper.removeFeedChangeListener(this);
        toastDisposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search action is handled here; super still runs for every item.
        if(item.getItemId() == R.id.action_search_feed){
            presenter.onActionSearchFeedClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    // OnFloatingMenuClickListener
    @Override
    public void onFloatingMenuClicked() {
        presenter.onActionPostFeedClicked();
    }

    @Override
    public void startSearchFeedActivity() {
        Intent intent = SearchFeedActivity.getSearchFeedIntent(
                getActivity(), teamRepository.getTeamIndex());
        startActivity(intent);
    }

    @Override
    public void startSelectFeedGroupActivity() {
        Intent in = SelectFeedGroupActivity.newPostFeedIntent(requireActivity());
        // Started from the activity, so the REQUEST_POST_FEED result goes to the activity's
        // onActivityResult, not to this fragment.
        requireActivity().startActivityForResult(in, MainViewActivity.REQUEST_POST_FEED);
    }


    /**
     * Must be called before onCreate; a later call is not passed on to the adapter.
     */
    public void setParentPager(SlideControlViewPager pager) {
        parentPager = pager;
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return vSwipeLayout;
    }


    /**
     * Swipe callback, also called from moveToTopRefreshing. The fetch waits one second, and the
     * new-feed banner is hidden first because the top page will include those feeds.
     */
    @Override
    public void onRefresh() {
        vArrivedNewFeed.postDelayed(() -> {
            if(vArrivedNewFeed.getVisibility() == View.VISIBLE) {
                vArrivedNewFeed.setVisibility(View.GONE);
            }
            mNowRefreshing = true;
            getFeedsTopByFeedType();
        }, 1000);
    }

    /**
     * Skipped for an empty list or the bookmark tab. It asks for a feed count relative to the top
     * item's team and feed id. On success it reloads the top page if the list shows its first row,
     * and otherwise prepends newer items while keeping the scroll position.
     */
    private void checkArrivedNewFeed() {
        if (mFeedItems.isEmpty() || feedType == FeedType.BOOKMARK) return;
        FeedInfo feedInfo = mFeedItems.get(0).getFeedInfo();
        Disposable disposable = feedRepository
                .getFeedCount(feedInfo.team, feedInfo.feed, null, null)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(count -> {
                    if (vListView.getFirstVisiblePosition() == 0) {
                        getFeedsTopByFeedType();
                    } else {
                        getFeedsAfter(true);
                    }
                }, Throwable::printStackTrace);
        disposables.add(disposable);
    }
    /**
     * Passes the team, 10 and whether the list is empty. Each list the stream emits becomes
     * FeedSimple items that replace the shown list. With delayError true, lists received before an
     * error are still delivered. Completion and failure both end the refresh indicator.
     */
    private void getFeedsRecentTop() {
        Disposable disposable = getRecentFeeds
                .execute(new GetRecentFeeds.Params(teamRepository.getTeamIndex(), 10, mFeedItems.isEmpty()))
                .flatMapSingle(feedInfoList ->
                        getFeedSimplesByFeedInfoList
                                .execute(new GetFeedSimplesByFeedInfoList.Param(teamRepository.getTeamIndex(), feedInfoList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(this::handleSuccessWhenGetTop, this::handleFailureWhenGetTop, this::finishRefreshing);
        disposables.add(disposable);
    }

    /**
     * Same pipeline as getFeedsRecentTop, but it goes through executeWriting for the writing tab.
     */
    private void getFeedsWritingTop() {
        Disposable disposable = getRecentFeeds
                .executeWriting(new GetRecentFeeds.Params(teamRepository.getTeamIndex(), 10, mFeedItems.isEmpty()))
                .flatMapSingle(feedInfoList ->
                        getFeedSimplesByFeedInfoList
                                .execute(new GetFeedSimplesByFeedInfoList.Param(teamRepository.getTeamIndex(), feedInfoList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(this::handleSuccessWhenGetTop, this::handleFailureWhenGetTop, this::finishRefreshing);
        disposables.add(disposable);
    }

    /**
     * Same pipeline again, but it goes through executeBookmark for the bookmark tab.
     */
    private void getBookmarkFeedsTop() {
        Disposable disposable = getRecentFeeds
                .executeBookmark(new GetRecentFeeds.Params(teamRepository.getTeamIndex(), 10, mFeedItems.isEmpty()))
                .flatMapSingle(bookFeedInfoList ->
                        getFeedSimplesByFeedInfoList
                                .execute(new GetFeedSimplesByFeedInfoList.Param(teamRepository.getTeamIndex(), bookFeedInfoList))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(this::handleSuccessWhenGetTop, this::handleFailureWhenGetTop, this::finishRefreshing);
        disposables.add(disposable);
    }
    private void handleSuccessWhenGetTop(List<FeedSimple> feedDetails) {
        // The list is cleared first, so any older or newer pages loaded earlier are dropped. An
        // empty result unlocks the adapter's guide instead of adding rows.
        mFeedItems.clear();
        if (feedDetails.isEmpty()) {
            mAdapter.setGuideLock(false);
        } else {
            mFeedItems.addAll(feedDetails);
        }
        mAdapter.notifyDataSetChanged();
        // Posted so that the jump to the first row happens after the ListView has processed the
        // data change.
        vListView.post(() -> vListView.setSelection(0));

        isLoading = false;
        vArrivedNewFeed.setVisibility(View.GONE);
        // Fewer than 10 items is treated as the end of the timeline and hides the footer. For
        // example, 7 items hide it, while exactly 10 show the logo and spinner.
        if (mFeedItems.size() < 10) {
            vFooterLogo.setVisibility(View.GONE);
            vFooterProgress.setVisibility(View.GONE);
        } else {
            vFooterLogo.setVisibility(View.VISIBLE);
            vFooterProgress.setVisibility(View.VISIBLE);
        }

        finishRefreshing();
    }
    private void handleFailureWhenGetTop(Throwable throwable) {
        throwable.printStackTrace();
        finishRefreshing();
    }

    /**
     * The indicator is stopped, and the list made visible, only when the swipe indicator is
     * running. This is how the list, hidden in onActivityCreated, first appears.
     */
    private void finishRefreshing() {
        if (mNowRefreshing) {
            mNowRefreshing = false;
        }
        if (vSwipeLayout.isRefreshing()) {
            vSwipeLayout.setRefreshing(false);
            vListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches items newer than the top item and inserts them at index 0. The key is the top item's
     * feed id, or its bookmark value in the bookmark tab.
     */
    private void getFeedsAfter(boolean maintainScroll) {
        if (mFeedItems.isEmpty()) return;
        long start = 0;
        if(feedType == FeedType.RECENT) {
            start = mFeedItems.get(0).getFeedInfo().feed;
        }else if(feedType == FeedType.WRITING){
            start = mFeedItems.get(0).getFeedInfo().feed;
        }else if(feedType == FeedType.BOOKMARK){
            start = mFeedItems.get(0).getFeedInfo().bookmark;
        }
        Disposable disposable = getFeeds
                .execute(feedType, new GetFeeds.Param(teamRepository.getTeamIndex(), 10, new Way.After(start)))
                .flatMap(feedInfoList ->
                        getFeedSimplesByFeedInfoList
                                .execute(new GetFeedSimplesByFeedInfoList.Param(teamRepository.getTeamIndex(), feedInfoList))
                )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(timelineItems -> {
                    if (!timelineItems.isEmpty()) {
                        mFeedItems.addAll(0, timelineItems);
                        // The first visible row and its offset minus 3 dp are captured before the
                        // change. Example: row 4 is first at top 20 px and 3 items arrive, so the
                        // list is set to row 7 at 20 px less 3 dp. The same content stays in view,
                        // and the banner appears.
                        if (maintainScroll) {
                            int oldPos = vListView.getFirstVisiblePosition();
                            int i = 0;
                            View v = vListView.getChildAt(0);
                            if (v != null) {
                                i = v.getTop() - Utility.convertDip2Pixels(getActivity(), 3);
                            }
                            int finalI = i;
                            // Notify and reselection are posted together, so the restored position
                            // applies to the updated rows.
                            vListView.post(() -> {
                                mAdapter.notifyDataSetChanged();
                                vListView.setSelectionFromTop(timelineItems.size() + oldPos, finalI);
                                if (vArrivedNewFeed.getVisibility() == View.GONE) {
                                    vArrivedNewFeed.setVisibility(View.VISIBLE);
                                    vArrivedNewFeed.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.appear_new_feed_alert));
                                }
                            });
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // An IOException maps to the network error message and anything else to the
                    // generic one. The debounced relay shows only the last message of a burst.
                    if (throwable instanceof IOException) {
                        toastPublishRelay.accept(R.string.network_error);
                    } else {
                        toastPublishRelay.accept(R.string.occur_error);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Fetches items older than the last item and appends them. The key is the last item's bookmark
     * value in the bookmark tab and its feed id otherwise.
     */
    private void getFeedsBefore() {
        if(this.mFeedItems.size() == 0) return;

        long start;
        if(feedType == FeedType.BOOKMARK) {
            start = this.mFeedItems.get(this.mFeedItems.size()-1).getFeedInfo().bookmark;
        }else{
            start = this.mFeedItems.get(this.mFeedItems.size()-1).getFeedInfo().feed;
        }

        Disposable disposable = getFeeds
                .execute(feedType, new GetFeeds.Param(teamRepository.getTeamIndex(), 10, new Way.Before(start)))
                .flatMap(feedInfoList ->
                        getFeedSimplesByFeedInfoList
                                .execute(new GetFeedSimplesByFeedInfoList.Param(teamRepository.getTeamIndex(), feedInfoList))
                )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(feedDetails -> {
                    mFeedItems.addAll(feedDetails);
                    mAdapter.notifyDataSetChanged();
                    // An empty page hides the footer and leaves isLoading true. onScroll then
                    // stops requesting older pages until a top reload or onPause clears it.
                    if(feedDetails.isEmpty()){
                        vFooterLogo.setVisibility(View.GONE);
                        vFooterProgress.setVisibility(View.GONE);
                    }else {
                        isLoading = false;
                        vFooterLogo.setVisibility(View.VISIBLE);
                        vFooterProgress.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failure re-arms paging, so the next scroll near the end tries again.
                    isLoading = false;
                    vFooterLogo.setVisibility(View.GONE);
                    vFooterProgress.setVisibility(View.GONE);
                    if (throwable instanceof IOException) {
                        toastPublishRelay.accept(R.string.network_error);
                    } else {
                        toastPublishRelay.accept(R.string.occur_error);
                    }
                });
        disposables.add(disposable);
    }
    private void stopRunningTasks() {
        // Disposing a like or bookmark request means its callbacks never dismiss the dialog, so an
        // open progress dialog is closed here.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        disposables.clear();
    }

    public void moveToTop() {
        // Does nothing until onActivityCreated has found the list.
        if (vListView == null) return;
        vListView.post(() -> {
            Utility.stopScroll(vListView);
            Utility.smoothScrollToTop(vListView);
        });
    }

    /**
     * Swipe-to-refresh is disabled while an item is touched and re-enabled on ACTION_UP or ACTION_CANCEL. Returning
     * false lets the touch continue to the item.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        vSwipeLayout.setEnabled(false);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            vSwipeLayout.setEnabled(true);
        }
        return false;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns false, so the long press is not consumed. The flags make the click that may
        // follow be ignored.
        mLongClicked = true;
        TeamUPMovementMethod.isLongClicked = true;
        return false;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    
    }

    /**
     * Paging trigger: totalItemCount includes the footer, and a fetch starts when the last visible
     * row is within two rows of the end. Example: first 5 and 6 visible with total 13 gives 13 >=
     * 13, so older items load; a total of 14 does not. Otherwise, reaching the first row hides the
     * new-feed banner.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mFeedItems.size() == 0 || isLoading) {
            return;
        } else if(firstVisibleItem + visibleItemCount + 2 >= totalItemCount) {
            isLoading = true;
            getFeedsBefore();
        } else if(firstVisibleItem == 0 && vArrivedNewFeed.getVisibility() == View.VISIBLE) {
            vArrivedNewFeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // View types 3 and 2 are not clickable feed items
        if (!(mAdapter.getItemViewType(position) == 3
                || mAdapter.getItemViewType(position) == 2)) {

            // A click that follows a long press is consumed here once, and the flag is cleared.
            if (mLongClicked) {
                mLongClicked = false;
                return;
            }

            // position indexes mFeedItems directly. No header views are added, and the footer is
            // not selectable.
            presenter.onItemClicked(mFeedItems.get(position).getFeedInfo());
        }
    }

    @Override
    public void startDetailView(FeedInfo feedInfo) {
        Intent intent = FeedActivity.getFeedDetailIntent(getActivity(), feedInfo.feed, 0);
        startActivity(intent);
    }

    @Override
    public void startDetailViewWithReply(FeedInfo feedInfo) {
        Intent intent = FeedActivity.getFeedDetailIntentBottom(getActivity(), feedInfo.feed, 0);
        startActivity(intent);
    }

    /**
     * Scrolls to the top, shows the spinner, hides the banner and footer, then runs onRefresh,
     * whose delayed fetch reloads the first page. It has no null check, unlike moveToTop, so it
     * needs the views from onActivityCreated.
     */
    public void moveToTopRefreshing() {
        vListView.post(() -> {
            Utility.stopScroll(vListView);
            Utility.smoothScrollToTop(vListView);
            // Then refresh
            vSwipeLayout.setRefreshing(true);
            vArrivedNewFeed.setVisibility(View.GONE);
            vFooterLogo.setVisibility(View.GONE);
            vFooterProgress.setVisibility(View.GONE);
            onRefresh();
        });
    }
    // View.OnClickListener
    @Override
    public void onClick(View v) {
        // A click within 800 ms of the last accepted click is dropped, and only accepted clicks
        // move prev. With clicks at 1000, 1500 and 1900 ms, the first and third run. Each id
        // expects its own tag: a FeedInfo under R.id.feed for profile views, and a plain FeedInfo
        // or FeedGroupInfo tag for the others.
        long cur = System.currentTimeMillis();
        if (cur - prev < 800L) return;
        prev = cur;
        switch (v.getId()) {
            case R.id.feed_new_btn:
                vArrivedNewFeed.setVisibility(View.GONE);
                vListView.setSelection(0);
                break;
            case R.id.timeline_item_profile:
            case R.id.timeline_item_username:
                FeedInfo feed = (FeedInfo) v.getTag(R.id.feed);
                UserProfileActivity.Companion.createActivity(requireContext(), feed.team, feed.user);
                break;
            case R.id.timeline_item_reply_layout:
                presenter.onTimelineItemReplyClicked((FeedInfo) v.getTag());
                break;
            case R.id.timeline_item_likelayout:
                presenter.onTimelineItemLikeClicked(v);
                break;
            case R.id.timeline_item_content:
            case R.id.timeline_item_more:
                presenter.onTimelineItemMoreClicked((FeedInfo) v.getTag());
                break;
            case R.id.timeline_item_feedgroup:
                FeedGroupInfo feedGroupInfo = (FeedGroupInfo) v.getTag();
                presenter.onTimelineItemFeedgroupClicked(feedGroupInfo);
                break;
            case R.id.timeline_item_bookmark:
                presenter.onTimelineItemBookmarkClicked(v);
                break;
            case R.id.timeline_feed_delete:
                FeedInfo feedInfo = (FeedInfo) v.getTag();
                // The presenter is called only after the user confirms; choosing no just closes
                // the dialog.
                AlertDialogManager
                        .with(requireActivity())
                        .setTitle(R.string.question_delete_feed)
                        .setPositive(R.string.dialog_yes, view -> presenter.onTimelineItemFeedDeleteClicked(feedInfo))
                        .setNegative(R.string.dialog_no, null)
                        .show();
                break;
        }
    }

    @Override
    public void startTimeLineGroupActivity(FeedGroupInfo feedGroupInfo) {
        Intent intent = new Intent(getContext(), TimeLineGroupMainActivity.class);
        intent.putExtra("FeedGroupInfo",feedGroupInfo);
        startActivity(intent);
    }

    @Override
    public void setBookmark(View v) {
        // The view's tag is its row position in mFeedItems. setFeedBookmark's callbacks or
        // stopRunningTasks dismiss the progress dialog opened here.
        int position = (int) v.getTag();
        FeedInfo feed = mFeedItems.get(position).getFeedInfo();
        ImageView vBook = (ImageView) v;
        mProgress = new MyProgressDialog(getActivity());
        mProgress.show("", getString(R.string.please_wait));

        setFeedBookmark(vBook, feed);
    }

    @Override
    public void setLike(View v) {
        // A liked value of 1 sends false, and any other value sends true; the like state is then
        // reread. The view stays unclickable and the dialog non-cancelable until either outcome,
        // which blocks double toggles.
        v.setClickable(false);
        mProgress = new MyProgressDialog(getActivity());
        mProgress.setCancelable(false);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.show("", getString(R.string.please_wait));

        FeedInfo clickedFeed = mFeedItems.get((int) v.getTag()).getFeedInfo();
        Disposable disposable = feedRepository.changeFeedLike(clickedFeed.feed, clickedFeed.liked != 1)
                .andThen(feedRepository.getFeedLikes(clickedFeed.feed, 1))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(likes -> {
                    TextView vLikeCount = v.findViewById(R.id.timeline_item_likecount);
                    ImageView vLikeIcon = v.findViewById(R.id.timeline_item_likeicon);

                    ColorStateList colorStateList = AppCompatResources.getColorStateList(requireContext(), R.color.selector_toggle_button);
                    vLikeIcon.setImageTintList(colorStateList);

                    // Fresh values are written into the listed FeedInfo and broadcast, so other
                    // lists showing this feed follow.
                    clickedFeed.likecount = likes.cnt;
                    clickedFeed.liked = likes.liked;

                    vLikeIcon.setSelected(clickedFeed.liked == 1);
                    vLikeCount.setText(String.valueOf(clickedFeed.likecount));

                    FeedChangeHelper.updateFeedLike(clickedFeed);
                    if (mProgress != null && mProgress.isShowing()) {
                        mProgress.dismiss();
                    }
                    v.setClickable(true);
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mProgress != null && mProgress.isShowing()) {
                        mProgress.dismiss();
                    }
                    v.setClickable(true);
                });
        disposables.add(disposable);
    }

    /**
     * Sends the opposite of the current bookmark state and stores the returned value. In the
     * bookmark tab, a returned 0 removes the row.
     */
    private void setFeedBookmark(ImageView vBookmark, FeedInfo feedInfo) {
        Disposable disposable = feedRepository
                .changeFeedBookmark(feedInfo.team, feedInfo.feed, !feedInfo.isBookmarking())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(bookmarkResponse -> {
                    feedInfo.bookmark = bookmarkResponse.bookmark.intValue();

                    vBookmark.setSelected(feedInfo.isBookmarking());
                    FeedChangeHelper.updateFeedBookmark(feedInfo);

                    if(feedType == FeedType.BOOKMARK && bookmarkResponse.bookmark.intValue() == 0) {
                        // break follows the removal, so the for-each iterator is never advanced
                        // over the changed list.
                        for(FeedSimple item : mFeedItems) {
                            FeedInfo feed = item.getFeedInfo();
                            if(feed.feed == feedInfo.feed) {
                                mFeedItems.remove(item);
                                mAdapter.setGuideLock(false);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    if (mProgress != null && mProgress.isShowing()) {
                        mProgress.dismiss();
                    }

                    showBookmarkAlertIfPossible.execute(requireActivity(), feedInfo.isBookmarking());
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mProgress != null && mProgress.isShowing()) {
                        mProgress.dismiss();
                    }
                });
        disposables.add(disposable);
    }

    // EventInfo Received
    @Override
    public void catchEvent(EventInfo eventInfo) {
        // Handles events by type string. Most branches find the matching feed id, patch it, notify
        // and rebroadcast, stopping at the first match. Unmatched types are ignored.
        Logger.d(TAG, "TimelineFragment catchEvent called : " + eventInfo.type);
        final String eventType = eventInfo.type;

        if (eventType.equals("feed.feed") || eventType.equals("feed.tagfeed")) {    //Feed sent
            // Events for other teams are ignored. For this team, a list at its first row reloads
            // the top page; otherwise newer items are prepended with the scroll kept.
            if(eventInfo.feed.team != teamRepository.getTeamIndex()) {
                return;
            }
            if(vListView.getFirstVisiblePosition() == 0) {
                getFeedsTopByFeedType();
            } else{
                getFeedsAfter(true);
            }
        } else if (eventType.equals("feed.changefeed")) {
            for(FeedSimple item : mFeedItems) {
                FeedInfo feed = item.getFeedInfo();
                if (feed.feed == eventInfo.feed.feed) {
                    // The edited content is refetched rather than read from the event, and then
                    // copied into the listed FeedInfo.
                    Disposable disposable = feedRepository.getLightWeightFeed(feed.feed)
                            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                            .subscribe(newFeed -> {
                                feed.content = newFeed.content;
                                feed.len = newFeed.len;
                                feed.tagfeeds = newFeed.tagfeeds;
                                feed.tagusers = newFeed.tagusers;
                                mAdapter.notifyDataSetChanged();
                                FeedChangeHelper.updateFeedContent(feed);
                            }, Throwable::printStackTrace);
                    disposables.add(disposable);
                    return;
                }
            }
        } else if (eventType.equals("feed.removefeed")) {
            Log.d("devsim", "feedremove");
            for(FeedSimple item : mFeedItems) {
                FeedInfo feed = item.getFeedInfo();
                if (feed.feed == eventInfo.feed.feed) {
                    mFeedItems.remove(item);
                    mAdapter.notifyDataSetChanged();
                    FeedChangeHelper.deleteFeed(feed.feed);
                    break;
                }
            }
            // Runs whether or not a match was removed: an adapter with fewer than 5 rows is
            // refilled from the top page.
            if(mAdapter.getCount() < 5) {
                getFeedsTopByFeedType();
            }
        } else if (eventType.equals("feed.reply") || eventType.equals("feed.tagreply")) {
            for(FeedSimple item : mFeedItems) {
                FeedInfo feed = item.getFeedInfo();
                if (feed.feed == eventInfo.feed.feed) {
                    feed.replycount = eventInfo.feed.replycount;
                    mAdapter.notifyDataSetChanged();
                    FeedChangeHelper.updateFeedReply(feed);
                    return;
                }
            }
        } else if (eventType.equals("feed.removereply")) {
            for(FeedSimple item : mFeedItems) {
                FeedInfo feed = item.getFeedInfo();
                if (feed.feed == eventInfo.feed.feed) {
                    feed.replycount = eventInfo.feed.replycount;
                    mAdapter.notifyDataSetChanged();
                    FeedChangeHelper.updateFeedReply(feed);
                    return;
                }
            }
        } else if (eventType.equals("feed.like")) {
            for(FeedSimple item : mFeedItems) {
                FeedInfo feed = item.getFeedInfo();
                if (feed.feed == eventInfo.feed.feed) {
                    feed.likecount = eventInfo.feed.likecount;
                    // liked only changes when the event's user is the current user; likes from
                    // other users only update the count.
                    if(eventInfo.feed.user == myIndex) {
                        feed.liked = 1;
                    }
                    mAdapter.notifyDataSetChanged();
                    FeedChangeHelper.updateFeedLike(feed);
                    return;
                }
            }
        } else if (eventType.equals("feed.removelike")) {
            for(FeedSimple item : mFeedItems) {
                FeedInfo feed = item.getFeedInfo();
                if (feed.feed == eventInfo.feed.feed) {
                    feed.likecount = eventInfo.feed.likecount;
                    if(eventInfo.feed.user == myIndex) {
                        feed.liked = 0;
                    }
                    mAdapter.notifyDataSetChanged();
                    FeedChangeHelper.updateFeedLike(feed);
                    return;
                }
            }
        }else if (eventType.equals("feed.bookmark")) {
            // Outside the bookmark tab only the bookmark value is copied. Inside it, an unbookmark
            // drops the row, and a new bookmark is fetched like a new feed.
            if(feedType != FeedType.BOOKMARK) {
                for(FeedSimple item : mFeedItems) {
                    FeedInfo feed = item.getFeedInfo();
                    if (feed.feed == eventInfo.feed.feed) {
                        feed.bookmark = eventInfo.feed.bookmark;
                        mAdapter.notifyDataSetChanged();
                        FeedChangeHelper.updateFeedBookmark(feed);
                        return;
                    }
                }
            }else{
                if(!eventInfo.feed.isBookmarking()) { // Bookmark is removed
                    for(FeedSimple item : mFeedItems) {
                        FeedInfo feed = item.getFeedInfo();
                        if (feed.feed == eventInfo.feed.feed) {
                            feed.bookmark = 0;
                            mFeedItems.remove(item);
                            mAdapter.setGuideLock(false);
                            mAdapter.notifyDataSetChanged();
                            FeedChangeHelper.updateFeedBookmark(feed);
                            return;
                        }
                    }
                }else {
                    if (vListView.getFirstVisiblePosition() == 0) {
                        getFeedsTopByFeedType();
                    } else {
                        getFeedsAfter(true);
                    }
                }
            }
        } else if (eventInfo.type.equalsIgnoreCase("user.exit") || eventInfo.type.equalsIgnoreCase("user.block")) {
            // Acts only when the current user is among the exited or blocked users, removing every
            // feed of that team. i is decremented after each removal so the shifted element is
            // checked: with matches at 2 and 3, removing 2 moves the other match to 2, and it is
            // removed too.
            if (eventInfo.user.users != null && eventInfo.user.users.contains(myIndex)) {
                for (int i = 0; i < mFeedItems.size(); i++) {
                    FeedInfo feed = mFeedItems.get(i).getFeedInfo();
                    if (feed.team == eventInfo.user.team_index) {
                        mFeedItems.remove(i);
                        i--;
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Ten or fewer remaining items trigger a scroll-to-top refresh.
                if (mFeedItems.size() <= 10) {
                    moveToTopRefreshing();
                }
            }
        } else if (eventInfo.type.equals("feedgroup.detach")) {
            for (int i = 0 ; i < mFeedItems.size() ; i++) {
                FeedInfo feedInfo = mFeedItems.get(i).getFeedInfo();
                // Removes every feed of the detached group; the index steps back after a removal,
                // as in the exit case.
                if(feedInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                    mFeedItems.remove(i);
                    i--;
                }
            }
            // The adapter is notified at once, and a short list is then refilled by the top fetch.
            mAdapter.notifyDataSetChanged();
            if(mFeedItems.size() < 10) {
                getFeedsTopByFeedType();
            }
        } else if (eventInfo.type.equals("feedgroup.join") || eventInfo.type.equals("feedgroup.autojoin")) {
            // Nothing to update
        } else if (eventInfo.type.equals("feedgroup.config")) {
            if(eventInfo.feedgroup.team != teamRepository.getTeamIndex()) {
                return;
            }

            // Fetches the group's new name and writes it into every listed feed of that group, not
            // only the first match.
            Disposable disposable = feedRepository.getFeedGroup(eventInfo.feedgroup.feedgroup)
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(feedGroupInfo -> {
                        for (FeedSimple item : mFeedItems) {
                            FeedInfo feedInfo = item.getFeedInfo();
                            if(feedInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                                feedInfo.groupname = feedGroupInfo.groupname;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }, Throwable::printStackTrace);
            disposables.add(disposable);
        } else if (eventType.equals("organization.update")) {
            // Only a redraw; no list data changes.
            mAdapter.notifyDataSetChanged();
        } else if (eventType.equals("vote.detach")) {
            // Vote events apply only when raised locally. The adapter updates the vote by its
            // sequence number.
            if (!eventInfo.isLocalEvent) return;
            mAdapter.voteStatusChanged(eventInfo.vote.getSeq(), VoteStatusType.NO);
        } else if (eventType.equals("vote.end")) {
            if (!eventInfo.isLocalEvent) return;
            mAdapter.voteStatusChanged(eventInfo.vote.getSeq(), VoteStatusType.END);
        }
    }

    @Override
    public void onPosted(long feedgroup, long user) {
        // Only sets the flag; the reload happens in the next loadFeeds, which onResume calls.
        mNewFeedPosted = true;
    }

    @Override
    public void deleteFeed(long feedSeq) {
        // On removal the adapter guide is unlocked. Fewer than 5 adapter rows afterwards trigger a
        // top reload, even when the feed was not listed.
        for(FeedSimple item : mFeedItems) {
            FeedInfo feedInfo = item.getFeedInfo();
            if(feedInfo.feed == feedSeq) {
                mFeedItems.remove(item);
                mAdapter.setGuideLock(false);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        if(mAdapter.getCount() < 5) {
            getFeedsTopByFeedType();
        }
    }

    @Override
    public void updateFeedContent(FeedInfo modifiedFeed) {
        for(FeedSimple item : mFeedItems) {
            FeedInfo feedInfo = item.getFeedInfo();
            if(feedInfo.feed == modifiedFeed.feed) {
                feedInfo.content = modifiedFeed.content;
                feedInfo.len = modifiedFeed.len;
                feedInfo.tagfeeds = modifiedFeed.tagfeeds;
                // Reparses the tag strings, so the parsed tag data matches the new content, and
                // copies the file counts and files too.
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
        for(FeedSimple item : mFeedItems) {
            FeedInfo feedInfo = item.getFeedInfo();
            if(feedInfo.feed == modifiedFeed.feed) {
                feedInfo.likecount = modifiedFeed.likecount;
                feedInfo.liked = modifiedFeed.liked;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedReply(FeedInfo modifiedFeed) {
        for(FeedSimple item : mFeedItems) {
            FeedInfo feedInfo = item.getFeedInfo();
            if(feedInfo.feed == modifiedFeed.feed) {
                feedInfo.replycount = modifiedFeed.replycount;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedBookmark(FeedInfo modifiedFeed) {
        for(FeedSimple item : mFeedItems) {
            FeedInfo feedInfo = item.getFeedInfo();
            if(feedInfo.feed == modifiedFeed.feed) {
                // In the bookmark tab an unbookmarked feed is removed instead of updated. The
                // return right after keeps the for-each iterator from advancing over the changed
                // list.
                if(feedType == FeedType.BOOKMARK && !modifiedFeed.isBookmarking()) {
                    mFeedItems.remove(item);
                    mAdapter.setGuideLock(false);
                }else{
                    feedInfo.bookmark = modifiedFeed.bookmark;
                }
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateFeedGroupName(long feedGroup, String groupName) {
        // Renames every listed feed in the group, then redraws once.
        for(FeedSimple item : mFeedItems) {
            FeedInfo feedInfo = item.getFeedInfo();
            if(feedInfo.feedgroup == feedGroup) {
                feedInfo.groupname = groupName;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkUnavailableError() {
        // requireContext and requireActivity throw IllegalStateException if the fragment is
        // detached, so the dialog is only attempted while attached.
        requireContext();
        getContext();
        requireActivity();
        AlertDialogManager.with(requireActivity())
                .setTitle(R.string.network_no_connected_error)
                .show();
    }

    @Override
    public void showUnknownError() {
        AlertDialogManager.with(requireActivity())
                .setTitle(R.string.occur_error)
                .show();
    }

    @Override
    public void showLoadingIndicator() {
        vFooterProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE keeps the footer's height, unlike the GONE used when paging ends.
        vFooterProgress.setVisibility(View.INVISIBLE);
    }
}
