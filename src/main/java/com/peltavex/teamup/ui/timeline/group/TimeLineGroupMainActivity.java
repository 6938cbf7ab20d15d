/*
 * Shows one feed group's timeline as a list: a header row with the group's cover, name, counts,
 * pins and public-group controls, then its feeds in pages of PAGE_SIZE. onResume reloads the group
 * from the network and either reloads the first page or fetches feeds newer than the top row.
 * Scrolling near the bottom fetches the page older than the last row. The loaders, the
 * FeedPostDetector and FeedChangeHelper listener methods and server events from eventsDispatcher
 * all edit mFeedItems in place and then notify the adapter. Network loads and likes go in
 * getFeedRequests, which is cleared on pause; other actions and the event subscription go in
 * compositeDisposable, which is cleared on destroy.
 */
package com.peltavex.teamup.ui.timeline.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedGroupPin;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.databinding.TimelineGroupMainHeaderBinding;
import com.peltavex.teamup.databinding.TimelineGroupMainViewBinding;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeedsByGroup;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.domain.base.Way;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.stream.NotifyStream;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkPathFinderActivity;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingMainActivity;
import com.peltavex.teamup.ui.post.PostFeedActivity;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupConstKt;
import com.peltavex.teamup.ui.publicfeedgroup.StateChange;
import com.peltavex.teamup.ui.timeline.FeedChangeHelper;
import com.peltavex.teamup.ui.timeline.FeedPostDetector;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.TeamUPMovementMethod;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Timeline of one feed group: its header (cover, name, members, pins, public state) and its feeds,
 * loaded 10 at a time, newest first, kept in step with local changes and server events.
 */
@AndroidEntryPoint
public class TimeLineGroupMainActivity extends Hilt_TimeLineGroupMainActivity implements
        View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        FeedPostDetector.FeedPostListener, FeedChangeHelper.FeedChangeListener {

    private static final String TAG = TimeLineGroupMainActivity.class.getSimpleName();
    private static final String EXTRA_FEED_GROUP_INFO = "FeedGroupInfo";
    /**
     * onActivityResult matches this code to show the posted snackbar after a successful post.
     */
    private static final int REQUEST_POST_FEED = 1001;
    /**
     * Used for every page request. getFeedsTop also uses it to decide whether more pages may
     * exist: a full page of 10 shows the footer spinner, and a page of 7 hides it.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The shown group screen, so settings screens can close it after leaving the group.
     */
    public static TimeLineGroupMainActivity me = null;

    @Inject
    EstDatabase mDatabase;
    @Inject
    EstSharedPreference mSharedPref;
    @Inject
    FeedRepository feedRepository;
    @Inject
    GetFeedsByGroup getFeedsByGroup;
    @Inject
    GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList;
    @Inject
    TeamRepository teamRepository;
    @Inject
    FeedGroupRepository feedGroupRepository;
    @Inject
    MyProfileRepository myProfileRepository;
    @Inject
    TeamNewsRepository teamNewsRepository;
    @Inject
    ShowPeople showPeople;
    @Inject
    EventsDispatcher eventsDispatcher;
    @Inject
    ShowBookmarkAlertIfPossible showBookmarkAlertIfPossible;
    @Inject
    NotifyStream notifyStream;

    private TimelineGroupMainViewBinding binding;
    private TimelineGroupMainHeaderBinding header;
    private TimelineGroupHeaderPinsAdapter pinsAdapter;
    private TimelineGroupAdapter mAdapter;
    private ProgressBar vFooterProgress;

    private FeedGroupInfo mFeedGroupInfo;
    /**
     * The adapter draws this list itself, newest first. Index 0 is the anchor for getFeedsAfter
     * and the last row is the anchor for getFeedsBefore.
     */
    private final ArrayList<FeedSimple> mFeedItems = new ArrayList<>();
    /**
     * Cleared in onPause, so no page lands while the screen is paused. Clearing also ends an
     * older-page load still in flight, and that load's doOnDispose resets isLoading.
     */
    private final CompositeDisposable getFeedRequests = new CompositeDisposable();
    /**
     * Holds the event subscription and the star, subscribe, delete and bookmark requests. It is
     * cleared only in onDestroy, so these requests outlive a pause.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Read once in onCreate. catchEvent compares a like event's user with it to decide whether to
     * flip this user's own liked flag.
     */
    private long myIndex;
    /**
     * Keeps onScroll to one older-page request at a time. It stays true after an empty page, so
     * scrolling stops asking until getFeedsTop resets it.
     */
    private boolean isLoading = false;
    /**
     * Set by a long press so that onItemClick swallows the click that follows.
     */
    private boolean isLongClicked = false;
    /**
     * Set by onPosted when a feed is posted to this group. The next onResume then reloads the
     * first page instead of only prepending newer feeds.
     */
    private boolean mNewFeedPosted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy clears this only if it still points here, because a newer instance may already
        // have replaced it.
        me = this;
        binding = TimelineGroupMainViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every later step dereferences this, so the launching intent must carry the group under
        // EXTRA_FEED_GROUP_INFO.
        mFeedGroupInfo = getIntent().getParcelableExtra(EXTRA_FEED_GROUP_INFO);
        myIndex = myProfileRepository.getMyIndexSync();
        // Registered here and removed in onDestroy, so posts and edits made on other screens still
        // reach this one while it is paused.
        FeedPostDetector.registerFeedPostListener(this);
        FeedChangeHelper.addFeedChangeListener(this);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mFeedGroupInfo.groupname);

        // Inflated against the list without attaching, so the header gets list layout params. It
        // is then added as the list's first row.
        header = TimelineGroupMainHeaderBinding.inflate(getLayoutInflater(), binding.timelineGroupMainListview, false);
        // Each pin view carries its FeedGroupPin as its tag. Tapping a pin opens that feed's
        // detail.
        pinsAdapter = new TimelineGroupHeaderPinsAdapter(this, v -> {
            FeedGroupPin pin = (FeedGroupPin) v.getTag();
            startActivity(FeedActivity.getFeedDetailIntent(this, pin.feedIdx, 0));
        });
        header.timelineGroupMainHeaderPins.setAdapter(pinsAdapter);
        header.timelineGroupMainHeaderSetting.setOnClickListener(v -> startSetting());
        header.timelineGroupMainHeaderColleague.setOnClickListener(v ->
                showPeople.showFeedGroupPeople(this, mFeedGroupInfo.team, mFeedGroupInfo.feedgroup));
        header.timelineGroupMainHeaderBookmark.setOnClickListener(v -> toggleFeedGroupStar());
        header.subscribePublicGroupToggleButton.setOnClickListener(v -> toggleSubscribe());
        header.timelineGroupMainHeaderHistory.setVisibility(View.GONE);

        View footer = getLayoutInflater().inflate(R.layout.timeline_footer_layout, null, false);
        vFooterProgress = footer.findViewById(R.id.timeline_footer_progress);
        // Starts hidden. The page loaders show it only while another older page may exist.
        vFooterProgress.setVisibility(View.INVISIBLE);

        // The adapter gets mFeedItems itself rather than a copy, so every edit to the list appears
        // after notifyDataSetChanged.
        mAdapter = new TimelineGroupAdapter(TAG, this, mFeedItems, 1, this);
        mAdapter.setOnTouchListener(this);
        mAdapter.setFeedGroupInfo(mFeedGroupInfo);
        // The header and footer cannot be selected. The header takes list position 0, which
        // onItemClick subtracts.
        binding.timelineGroupMainListview.addHeaderView(header.getRoot(), null, false);
        binding.timelineGroupMainListview.addFooterView(footer, null, false);
        binding.timelineGroupMainListview.setAdapter(mAdapter);
        binding.timelineGroupMainListview.setOnItemClickListener(this);
        binding.timelineGroupMainListview.setOnItemLongClickListener(this);
        binding.timelineGroupMainListview.setOnScrollListener(this);

        binding.timelineGroupMainSwipeLayout.setColorSchemeColors(ContextExtensionKt.getColorFromAttr(this, R.attr.colorPrimary));
        // A pull refreshes both the header data and the first page.
        binding.timelineGroupMainSwipeLayout.setOnRefreshListener(() -> {
            loadFeedGroup();
            getFeedsTop();
        });
        binding.timelineGroupMainPostButton.setOnClickListener(v -> startPostFeed());

        // Events are delivered on the main thread because catchEvent edits mFeedItems and views.
        // Errors are only printed.
        compositeDisposable.add(eventsDispatcher.getEventStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::catchEvent, Throwable::printStackTrace));

        // Fills the header at once from the intent's copy. loadFeedGroup in onResume later
        // replaces it with the server copy.
        showFeedGroup();
        // Team 0 is skipped. A group that belongs to a team other than the current one reports its
        // team through notifyStream.
        if (mFeedGroupInfo.team != 0 && mFeedGroupInfo.team != teamRepository.getTeamIndex()) {
            notifyStream.notifyTeamChangeAtTimeLineGroup(mFeedGroupInfo.team);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFeedGroup();
        // On the first visit, or after a post to this group, the first page reloads with the
        // refresh spinner. Otherwise only feeds newer than the top row are prepended.
        if (mFeedItems.isEmpty() || mNewFeedPosted) {
            mNewFeedPosted = false;
            binding.timelineGroupMainSwipeLayout.setRefreshing(true);
            getFeedsTop();
        } else {
            getFeedsAfter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending loads, so onResume starts them again from the current list.
        getFeedRequests.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (me == this) me = null;
        FeedPostDetector.unregisterFeedPostListener(this);
        FeedChangeHelper.removeFeedChangeListener(this);
        compositeDisposable.clear();
    }

    @Override
    public void finish() {
        // Tells a public group list that opened this screen what became of the group.
        if (mFeedGroupInfo != null) {
            Intent result = new Intent();
            // Carries the group's subscription, counts and deleted flag. unsubscribe sets
            // isGroupDeleted before calling finish, so a removed group is reported here.
            result.putExtra(PublicFeedGroupConstKt.VISIT_TIME_LINE_FINISHED, new StateChange(mFeedGroupInfo.feedgroup,
                    mFeedGroupInfo.isSubscribed, mFeedGroupInfo.usercount, mFeedGroupInfo.feedCount, mFeedGroupInfo.isGroupDeleted));
            setResult(Activity.RESULT_OK, result);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful post shows the snackbar. The new feed itself arrives through onPosted
        // and the next onResume.
        if (requestCode == REQUEST_POST_FEED && resultCode == Activity.RESULT_OK) {
            SnackbarEx.make(this, getString(R.string.post_feed_complete), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void loadFeedGroup() {
        getFeedRequests.add(feedGroupRepository.getFeedGroupFromNetwork(mFeedGroupInfo.feedgroup)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(feedGroupInfo -> {
                    // The screen's own group index is written into the network copy before it
                    // replaces mFeedGroupInfo, so the index the screen opened with stays in use.
                    feedGroupInfo.feedgroup = mFeedGroupInfo.feedgroup;
                    mFeedGroupInfo = feedGroupInfo;
                    // The adapter keeps its own reference to the group info, so it has to be
                    // handed the new object as well.
                    mAdapter.setFeedGroupInfo(feedGroupInfo);
                    mAdapter.notifyDataSetChanged();
                    showFeedGroup();
                }, this::handleError));
    }

    private void showFeedGroup() {
        getSupportActionBar().setTitle(mFeedGroupInfo.groupname);
        header.timelineGroupMainHeaderGroupname.setText(mFeedGroupInfo.groupname);
        header.timelineGroupMainHeaderGroupDescription.setText(mFeedGroupInfo.description);
        // Hidden when the description is null or empty.
        header.timelineGroupMainHeaderGroupDescription.setVisibility(
                mFeedGroupInfo.description == null || mFeedGroupInfo.description.isEmpty() ? View.GONE : View.VISIBLE);
        header.timelineGroupMainHeaderUsercount.setText(String.valueOf(mFeedGroupInfo.usercount));
        header.groupFeedCountTextView.setText(String.valueOf(mFeedGroupInfo.feedCount));
        // A missing thumbnail passes an empty URL, so the cover_01 drawable is shown instead.
        header.timelineGroupMainHeaderCircleImage.setImageUrl(
                mFeedGroupInfo.thumbnail == null ? "" : mFeedGroupInfo.thumbnail.getPath(400), R.drawable.cover_01);
        header.timelineGroupMainHeaderBookmark.setSelected(mFeedGroupInfo.star == FeedGroupInfo.STAR_ON);

        // PRIVATE hides the public label, icon and subscribe toggle. SUBSCRIPTION labels the
        // toggle as exit, and any other visible state labels it as subscribe.
        TimeLineGroupState state = TimeLineGroupStateKt.decisionGroupState(mFeedGroupInfo);
        header.groupIsPublicTextView.setVisibility(state == TimeLineGroupState.PRIVATE ? View.GONE : View.VISIBLE);
        header.groupIsPublicIconImageView.setVisibility(state == TimeLineGroupState.PRIVATE ? View.GONE : View.VISIBLE);
        header.subscribePublicGroupToggleButton.setVisibility(state == TimeLineGroupState.PRIVATE ? View.GONE : View.VISIBLE);
        header.subscribePublicGroupToggleButton.setText(state == TimeLineGroupState.SUBSCRIPTION
                ? R.string.exit_public_group : R.string.subscribe_public_group);
        // Members of the group work in it; a visitor of a public group only reads.
        boolean member = state != TimeLineGroupState.NON_SUBSCRIBE;
        header.timelineGroupMainHeaderSetting.setVisibility(member ? View.VISIBLE : View.GONE);
        header.timelineGroupMainHeaderBookmark.setVisibility(member ? View.VISIBLE : View.GONE);
        // Needs membership and a nonzero writable. For example, a subscribed public group with
        // writable 0 shows settings and bookmark but no post button.
        binding.timelineGroupMainPostButton.setVisibility(member && mFeedGroupInfo.writable != 0 ? View.VISIBLE : View.GONE);

        // Null pins leave the adapter's old pins in place, but the visibility check below hides
        // the row anyway.
        if (mFeedGroupInfo.pins != null) {
            pinsAdapter.setPins(mFeedGroupInfo.pins);
        }
        header.timelineGroupMainHeaderPins.setVisibility(
                mFeedGroupInfo.pins == null || mFeedGroupInfo.pins.isEmpty() ? View.GONE : View.VISIBLE);
        pinsAdapter.notifyDataSetChanged();
    }

    private void getFeedsTop() {
        // Fetches the newest page for this group, turns each FeedInfo into a FeedSimple for the
        // group's team, and replaces the whole list. doFinally stops the refresh spinner on both
        // success and error.
        Disposable disposable = getFeedsByGroup.execute(new GetFeedsByGroup.Param(PAGE_SIZE, Way.Recent.INSTANCE, mFeedGroupInfo.feedgroup))
                .flatMap(list -> getFeedSimplesByFeedInfoList.execute(new GetFeedSimplesByFeedInfoList.Param(mFeedGroupInfo.team, list)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> binding.timelineGroupMainSwipeLayout.setRefreshing(false))
                .subscribe(list -> {
                    mFeedItems.clear();
                    mFeedItems.addAll(list);
                    mAdapter.setGuideLock(false);
                    mAdapter.notifyDataSetChanged();
                    // Resetting here lets a list that ended on an empty older page start paging
                    // again after a refresh.
                    isLoading = false;
                    vFooterProgress.setVisibility(list.size() == PAGE_SIZE ? View.VISIBLE : View.INVISIBLE);
                }, this::handleError);
        getFeedRequests.add(disposable);
    }

    private void getFeedsAfter() {
        // With no rows there is no anchor; onResume loads the first page in that case instead.
        if (mFeedItems.isEmpty()) return;
        // The newest loaded feed's index is the lower bound for Way.After.
        long start = mFeedItems.get(0).getFeedInfo().feed;
        getFeedRequests.add(getFeedsByGroup.execute(new GetFeedsByGroup.Param(PAGE_SIZE, new Way.After(start), mFeedGroupInfo.feedgroup))
                .flatMap(list -> getFeedSimplesByFeedInfoList.execute(new GetFeedSimplesByFeedInfoList.Param(mFeedGroupInfo.team, list)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(list -> {
                    if (!list.isEmpty()) {
                        // Newer feeds go in at index 0, which keeps the list newest first. Errors
                        // in this load are only printed, with no dialog.
                        mFeedItems.addAll(0, list);
                        mAdapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace));
    }

    private void getFeedsBefore() {
        if (mFeedItems.isEmpty()) return;
        // The oldest loaded feed's index is the upper bound for Way.Before.
        long start = mFeedItems.get(mFeedItems.size() - 1).getFeedInfo().feed;
        getFeedRequests.add(getFeedsByGroup.execute(new GetFeedsByGroup.Param(PAGE_SIZE, new Way.Before(start), mFeedGroupInfo.feedgroup))
                .flatMap(list -> getFeedSimplesByFeedInfoList.execute(new GetFeedSimplesByFeedInfoList.Param(mFeedGroupInfo.team, list)))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnDispose(() -> isLoading = false)
                .subscribe(list -> {
                    // Older feeds are appended at the end.
                    mFeedItems.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // An empty page marks the end, so no further page is asked for.
                    if (!list.isEmpty()) isLoading = false;
                    // The spinner stays visible after any non-empty page, even a short one, so one
                    // more request is needed to confirm the end.
                    vFooterProgress.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }, throwable -> {
                    // Reset on error, so the next scroll near the bottom retries.
                    isLoading = false;
                    vFooterProgress.setVisibility(View.INVISIBLE);
                    handleError(throwable);
                }));
    }

    private void startPostFeed() {
        startActivityForResult(PostFeedActivity.newIntentPost(this, mFeedGroupInfo), REQUEST_POST_FEED);
    }

    private void startSetting() {
        Intent intent = new Intent(this, FeedGroupSettingMainActivity.class);
        intent.putExtra("FeedGroupInfo", mFeedGroupInfo);
        startActivity(intent);
    }

    private void toggleFeedGroupStar() {
        // A starred group is unstarred directly through the API, with the other setFeedGroup
        // fields passed as null. An unstarred group opens the bookmark path picker instead, and
        // the header star is not changed here.
        if (mFeedGroupInfo.star == FeedGroupInfo.STAR_ON) {
            compositeDisposable.add(RestApi.getInstance().setFeedGroup(mFeedGroupInfo.feedgroup, null, null, null, FeedGroupInfo.STAR_OFF)
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {
                        mFeedGroupInfo.star = FeedGroupInfo.STAR_OFF;
                        showFeedGroup();
                    }, this::handleError));
        } else {
            FeedGroupBookmarkPathFinderActivity.startActivityForAddBookmark(this, mFeedGroupInfo.team, mFeedGroupInfo.feedgroup);
        }
    }

    private void toggleSubscribe() {
        TimeLineGroupState state = TimeLineGroupStateKt.decisionGroupState(mFeedGroupInfo);
        // PRIVATE matches neither branch, so the toggle does nothing in that state.
        if (state == TimeLineGroupState.NON_SUBSCRIBE) {
            compositeDisposable.add(feedGroupRepository.subscribeFeedGroup(mFeedGroupInfo.feedgroup)
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(result -> {
                        // The counts come from the subscribe response; the group and first page
                        // are then reloaded, because a visitor could not post before.
                        mFeedGroupInfo.isSubscribed = 1;
                        mFeedGroupInfo.usercount = result.getUserCount();
                        mFeedGroupInfo.feedCount = result.getFeedCount();
                        loadFeedGroup();
                        getFeedsTop();
                    }, this::handleError));
        } else if (state == TimeLineGroupState.SUBSCRIPTION) {
            compositeDisposable.add(feedGroupRepository.checkUnsubscribeCondition(mFeedGroupInfo.feedgroup)
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(condition -> {
                        // When a new admin must be named first, the dialog only informs and offers
                        // no way to leave.
                        if (condition.getNeedAdmin() == 1) {
                            AlertDialogManager.with(this).setContent(R.string.dialog_group_exit_designate_new_admin)
                                    .setPositive(R.string.dialog_yes, null).show();
                            return;
                        }
                        // removeGroup 1 asks to leave and delete, an admin is asked to give up the
                        // admin role, and anyone else gets the plain unsubscribe question. The
                        // group name fills the message.
                        int content = condition.getRemoveGroup() == 1 ? R.string.dialog_group_exit_and_delete
                                : condition.getMemberType() == FeedGroupInfo.MEMBER_TYPE_ADMIN ? R.string.dialog_group_exit_admin_giveup
                                : R.string.confirm_unsubscribe_public_group;
                        AlertDialogManager.with(this).setContent(getString(content, mFeedGroupInfo.groupname))
                                .setPositive(R.string.dialog_yes, v -> unsubscribe(condition.getRemoveGroup() == 1))
                                .setNegative(R.string.dialog_no, null).show();
                    }, this::handleError));
        }
    }

    private void unsubscribe(boolean groupRemoved) {
        compositeDisposable.add(feedGroupRepository.unsubscribeFeedGroup(mFeedGroupInfo.feedgroup)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(result -> {
                    mFeedGroupInfo.isSubscribed = 0;
                    mFeedGroupInfo.usercount = result.getUserCount();
                    mFeedGroupInfo.feedCount = result.getFeedCount();
                    // A removed group is flagged before finish, so the StateChange in finish
                    // reports it as deleted.
                    if (groupRemoved) {
                        mFeedGroupInfo.isGroupDeleted = 1;
                        finish();
                    } else {
                        showFeedGroup();
                    }
                }, this::handleError));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on a row keeps pull-to-refresh off until the finger is lifted.
        binding.timelineGroupMainSwipeLayout.setEnabled(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL);
        // Returning false leaves the touch to the row's own handling.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mFeedItems.isEmpty() || isLoading) return;
        // totalItemCount includes the header and footer. With 10 feeds the total is 12, so if row
        // 3 is the first visible and 7 rows are visible, 3+7+2 = 12 ≥ 12 and the next older page
        // is requested.
        if (firstVisibleItem + visibleItemCount + 2 >= totalItemCount) {
            isLoading = true;
            getFeedsBefore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press returns false, so a click can follow it; this swallows that one click.
        if (isLongClicked) {
            isLongClicked = false;
            return;
        }
        // Position 0 is the header row.
        int index = position - 1;
        // Guards the header, and the footer, whose index equals mFeedItems.size().
        if (index < 0 || index >= mFeedItems.size()) return;
        startActivity(FeedActivity.getFeedDetailIntent(this, mFeedItems.get(index).getFeedInfo().feed, 0));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        isLongClicked = true;
        // Also sets the static flag that TeamUPMovementMethod reads.
        TeamUPMovementMethod.isLongClicked = true;
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.timeline_item_profile || id == R.id.timeline_item_username) {
            // Profile and name views hold their FeedInfo under the R.id.feed tag key. Content,
            // more, reply and delete views hold it as the plain tag. Like and bookmark views hold
            // an Integer position in mFeedItems.
            FeedInfo feedInfo = (FeedInfo) v.getTag(R.id.feed);
            UserProfileActivity.Companion.createActivity(this, feedInfo.team, feedInfo.user);
        } else if (id == R.id.timeline_item_content || id == R.id.timeline_item_more) {
            startActivity(FeedActivity.getFeedDetailIntent(this, ((FeedInfo) v.getTag()).feed, 0));
        } else if (id == R.id.timeline_item_reply_layout) {
            startActivity(FeedActivity.getFeedDetailIntentBottom(this, ((FeedInfo) v.getTag()).feed, 0));
        } else if (id == R.id.timeline_item_likelayout) {
            FeedInfo clickedFeed = mFeedItems.get((Integer) v.getTag()).getFeedInfo();
            // The like view is disabled until doFinally, so a second tap cannot send a second
            // toggle while the first is pending.
            v.setClickable(false);
            // After the toggle, the first 20 likes are read back to take the server's count and
            // liked flag.
            getFeedRequests.add(feedRepository.changeFeedLike(clickedFeed.feed, clickedFeed.liked != 1)
                    .andThen(feedRepository.getFeedLikes(clickedFeed.feed, 20, 0L))
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .doFinally(() -> v.setClickable(true))
                    .subscribe(likes -> {
                        clickedFeed.likecount = likes.cnt;
                        clickedFeed.liked = likes.liked;
                        mAdapter.notifyDataSetChanged();
                        // Passes the new like state to the other listening screens.
                        FeedChangeHelper.updateFeedLike(clickedFeed);
                    }, this::handleError));
        } else if (id == R.id.timeline_feed_delete) {
            FeedInfo info = (FeedInfo) v.getTag();
            AlertDialogManager.with(this)
                    .setTitle(R.string.question_delete_feed)
                    .setPositive(R.string.dialog_yes, view -> deleteFeedRequest(info))
                    .setNegative(R.string.dialog_no, null).show();
        } else if (id == R.id.timeline_item_bookmark) {
            FeedInfo feed = mFeedItems.get((Integer) v.getTag()).getFeedInfo();
            setFeedBookmark((ImageView) v, feed);
        } else if (id == R.id.timeline_item_extra) {
            startPostFeed();
        }
    }

    private void deleteFeedRequest(FeedInfo feed) {
        // On success, the deletion goes out through FeedChangeHelper instead of editing mFeedItems
        // here.
        compositeDisposable.add(feedRepository.deleteFeed(feed.feed)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> FeedChangeHelper.deleteFeed(feed.feed), this::handleError));
    }

    private void setFeedBookmark(ImageView vBookmark, FeedInfo feedInfo) {
        compositeDisposable.add(feedRepository.changeFeedBookmark(feedInfo.team, feedInfo.feed, !feedInfo.isBookmarking())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(response -> {
                    // The server's value is stored rather than the requested one.
                    feedInfo.bookmark = response.bookmark.intValue();
                    vBookmark.setSelected(feedInfo.isBookmarking());
                    FeedChangeHelper.updateFeedBookmark(feedInfo);
                    showBookmarkAlertIfPossible.execute(this, feedInfo.isBookmarking());
                }, this::handleError));
    }

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        binding.timelineGroupMainSwipeLayout.setRefreshing(false);
        // An IOException shows the no-network title; any other error shows the general error
        // title.
        AlertDialogManager.with(this)
                .setTitle(throwable instanceof IOException ? R.string.network_no_connected_error : R.string.occur_error)
                .show();
    }

    /**
     * Linear scan that returns the first matching feed, or null when that feed is not loaded.
     */
    private FeedInfo findFeed(long feedIndex) {
        for (FeedSimple item : mFeedItems) {
            if (item.getFeedInfo().feed == feedIndex) return item.getFeedInfo();
        }
        return null;
    }

    @Override
    public void onPosted(long feedgroup, long user) {
        // Posts to other groups are ignored.
        if (feedgroup == mFeedGroupInfo.feedgroup) {
            mNewFeedPosted = true;
        }
    }

    @Override
    public void deleteFeed(long feedSeq) {
        FeedInfo feed = findFeed(feedSeq);
        if (feed != null) {
            for (int i = 0; i < mFeedItems.size(); i++) {
                // Compared by identity, so exactly the object findFeed returned is removed.
                if (mFeedItems.get(i).getFeedInfo() == feed) {
                    mFeedItems.remove(i);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateFeedContent(FeedInfo modifiedFeed) {
        FeedInfo feedInfo = findFeed(modifiedFeed.feed);
        if (feedInfo == null) return;
        feedInfo.content = modifiedFeed.content;
        feedInfo.len = modifiedFeed.len;
        feedInfo.tagfeeds = modifiedFeed.tagfeeds;
        // Each raw tag string is assigned before it is parsed, so the parsed fields match it.
        feedInfo.parseTagFeeds(modifiedFeed.tagfeeds);
        feedInfo.tagusers = modifiedFeed.tagusers;
        feedInfo.parseTagUsers(modifiedFeed.tagusers);
        feedInfo.filecount = modifiedFeed.filecount;
        feedInfo.mediacount = modifiedFeed.mediacount;
        feedInfo.files = modifiedFeed.files;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFeedLike(FeedInfo modifiedFeed) {
        FeedInfo feedInfo = findFeed(modifiedFeed.feed);
        if (feedInfo == null) return;
        feedInfo.likecount = modifiedFeed.likecount;
        feedInfo.liked = modifiedFeed.liked;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFeedReply(FeedInfo modifiedFeed) {
        FeedInfo feedInfo = findFeed(modifiedFeed.feed);
        if (feedInfo == null) return;
        feedInfo.replycount = modifiedFeed.replycount;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFeedBookmark(FeedInfo modifiedFeed) {
        FeedInfo feedInfo = findFeed(modifiedFeed.feed);
        if (feedInfo == null) return;
        feedInfo.bookmark = modifiedFeed.bookmark;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFeedGroupName(long feedGroup, String groupName) {
        // Only a rename of this group updates the title and each row's group name.
        if (feedGroup != mFeedGroupInfo.feedgroup) return;
        mFeedGroupInfo.groupname = groupName;
        for (FeedSimple item : mFeedItems) {
            item.getFeedInfo().groupname = groupName;
        }
        showFeedGroup();
        mAdapter.notifyDataSetChanged();
    }

    private void catchEvent(EventInfo eventInfo) {
        switch (eventInfo.type) {
            case EventInfo.FEED_FEED:
            case EventInfo.FEED_TAGFEED:
                // A new feed in this group fetches newer rows. A feed from another team records
                // team news, and a feed from another group of the current team is ignored.
                if (eventInfo.feed.feedgroup == mFeedGroupInfo.feedgroup) {
                    getFeedsAfter();
                } else if (eventInfo.feed.team != teamRepository.getTeamIndex()) {
                    teamNewsRepository.arrivedTeamNews(eventInfo.feed.team);
                }
                break;
            case EventInfo.FEED_REMOVEFEED:
                deleteFeed(eventInfo.feed.feed);
                break;
            case EventInfo.FEED_REPLY:
            case EventInfo.FEED_TAGREPLY:
            case EventInfo.FEED_REMOVEREPLY:
                updateFeedReply(eventInfo.feed);
                break;
            case EventInfo.FEED_LIKE:
            case EventInfo.FEED_REMOVELIKE: {
                FeedInfo feed = findFeed(eventInfo.feed.feed);
                // A like event for a feed that is not loaded is dropped.
                if (feed == null) return;
                feed.likecount = eventInfo.feed.likecount;
                // The count is taken for any user, but the liked flag only changes when the
                // event's user is this user.
                if (eventInfo.feed.user == myIndex) {
                    feed.liked = EventInfo.FEED_LIKE.equals(eventInfo.type) ? 1 : 0;
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
            case EventInfo.FEED_BOOKMARK:
                updateFeedBookmark(eventInfo.feed);
                break;
            case EventInfo.FEEDGROUP_CONFIG:
            case EventInfo.FEEDGROUP_ADMIN:
                // Only a config or admin change to this group reloads the header.
                if (eventInfo.feedgroup.feedgroup == mFeedGroupInfo.feedgroup) {
                    loadFeedGroup();
                }
                break;
            case EventInfo.FEEDGROUP_DETACH:
                // A detach from this group closes the screen only when the group is PRIVATE.
                if (eventInfo.feedgroup.feedgroup == mFeedGroupInfo.feedgroup
                        && TimeLineGroupStateKt.decisionGroupState(mFeedGroupInfo) == TimeLineGroupState.PRIVATE) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
