/*
 * Searches a team's feeds from a toolbar search view and lists the matches, loading further pages
 * as the list is scrolled to its end. Each query change resets paging, cancels in-flight requests
 * and schedules a search 300 ms later. Input that matches the feed-tag pattern looks up one feed
 * by its number. Any other input runs a content search within the team or within the selected feed
 * group. All network calls go into one CompositeDisposable, whose clear() cancels them on a new
 * query and still lets new calls be added. The group list for the chooser dialog loads on creation
 * and again when a team event arrives through the click event bus.
 */
package com.peltavex.teamup.ui.search.feed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.domain.GetFeedSimpleByFeedInfo;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.model.feed.FeedSimple;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.search.CustomSearchOption;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.comparator.FeedGroupAscComparator;
import com.peltavex.teamup.util.eventbus.TeamUpEventBus;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Acts as its own listener for the search view, list clicks, list scrolling and the group
 * chooser's clicks, so all search and paging state lives in the fields below.
 */
@AndroidEntryPoint
public class SearchFeedActivity extends Hilt_SearchFeedActivity
        implements View.OnFocusChangeListener,
        SearchView.OnQueryTextListener,
        AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener,
        View.OnClickListener {

    private static final String TAG = SearchFeedActivity.class.getSimpleName();

    private TeamUPSearchView searchView;
    private MenuItem searchMenuItem;
    private Toolbar toolbar;

    /**
     * Page size for every content search request. A page that comes back with exactly this many
     * items is taken as a sign that more may follow.
     */
    private static final int LOAD_COUNT = 100;

    /**
     * Intent extra keys. In both intent factories TAG_TEAM holds a long team index.
     */
    public static final String TAG_TYPE = "Type";
    public static final int TYPE_TEAMFEED = 1;
    public static final int TYPE_GROUPFEED = TYPE_TEAMFEED + 1;
    public static final String TAG_FEEDGROUPINFO = "FeedGroupInfo";
    public static final String TAG_TEAM = "TeamIndex";

    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged.
     * onItemClick indexes it by list position.
     */
    private ArrayList<FeedSimple> mSearchResults;
    private SearchFeedAdapter mAdapter;
    private ListView vResultListview;
    private AsyncTask mTask;
    /**
     * The query whose results are on screen. The paging request reuses it, and moveToFeed passes
     * it on.
     */
    private String mSearchStr;
    int teamCount = 0;
    int loadCount = 0;
    private MyProgressDialog mProgress;
    private View vFooterView;
    private TextView vEmptyContainer;
    private ImageView vFooterLogo;
    private ProgressBar vFooterProgress;
    /**
     * Read from the intent in onCreate and rewritten by team and group choices. Only the switch in
     * onCreate reads it.
     */
    private int mType = TYPE_TEAMFEED;

    private static final int TOP = 0;
    private static final int BEFORE = 1;
    private static final int AFTER = 2;

    // Scroll 관련 변수
    private int mScrollState = 0;

    // 자동 페이징 로딩 플래그,
    private boolean isBeforeLoading = false;
    // 모두 로딩 완료 플래그 ,서버에서 0 결과 받으면 true 하고 로딩 아이콘 Invisible
    private boolean isOver = false;

    /**
     * The team every request searches. It is taken from the intent and replaced by onEvent.
     */
    private long teamIndex;

    // 그룹 선택 다이얼로그에 띄울 FeedGroup 목록
    private List<FeedGroupInfo> mTeamFeedGroups = new ArrayList<>();
    private TextView vSpinnerValue;
    private LinearLayout vSpinnerContainer;
    private LinearLayout vSearchInfoContainer;
    private LinearLayout vLoadingProgress;
    /**
     * The group that content searches are limited to. Null means the whole team, and the search
     * calls then send feedgroup -1.
     */
    private FeedGroupInfo mCurrentSelectedGroup;

    // Dependencies
    @Inject
    RestApi restApi;

    @Inject
    FeedRepository feedRepository;

    @Inject
    GetFeedSimpleByFeedInfo getFeedSimpleByFeedInfo;

    @Inject
    GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList;

    /**
     * Holds every network subscription. clear() in stopRunningTasks disposes them but lets new
     * ones be added afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Debounce timer for query changes. runnable is the pending search; it is removed before a new
     * one is posted and again on destroy.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Builds an intent for a search across the whole team. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public static Intent getSearchFeedIntent(Context context, long teamIndex) {
        Intent intent = new Intent(context, SearchFeedActivity.class);
        intent.putExtra(TAG_TYPE, TYPE_TEAMFEED);
        intent.putExtra(TAG_TEAM, teamIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Builds an intent for a search limited to one group. The group's team is also put under
     * TAG_TEAM, so teamIndex is set the same way as in whole-team mode.
     */
    public static Intent getSearchGroupFeedIntent(Context context, FeedGroupInfo feedGroupInfo) {
        Intent intent = new Intent(context, SearchFeedActivity.class);
        intent.putExtra(TAG_TYPE, TYPE_GROUPFEED);
        intent.putExtra(TAG_FEEDGROUPINFO, feedGroupInfo);
        intent.putExtra(TAG_TEAM, feedGroupInfo.team);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_feed_view);

        mType = getIntent().getIntExtra(TAG_TYPE, TYPE_TEAMFEED);
        TeamUpEventBus.clickEventBus.register(this);
        // Without a network, dismissing the alert closes the screen. The setup below still runs in
        // the meantime.
        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            AlertDialogManager.with(this)
                    .setTitle(R.string.network_no_connected_error)
                    .setDismissListener(dialog -> finish())
                    .show();
        }

        final Toolbar toolbar = findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        toolbar.setTitle(R.string.search_feed);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbar.setNavigationIcon(R.drawable.navigation_back);
        setSupportActionBar(toolbar);

        mSearchResults = new ArrayList<>();
        mSearchStr = "";

        vLoadingProgress = findViewById(com.peltavex.teamup.hshi.R.id.loading_progress);
        vSearchInfoContainer = findViewById(R.id.search_info_container);
        vSpinnerContainer = findViewById(R.id.search_main_spinner_container);
        vSpinnerValue = findViewById(R.id.search_main_spinner_value);
        vResultListview = findViewById(R.id.search_feed_listview);
        vEmptyContainer = findViewById(R.id.empty_text);
        vFooterView = getLayoutInflater().inflate(R.layout.timeline_footer_layout, null, false);
        vFooterLogo = vFooterView.findViewById(R.id.timeline_footer_logo);
        vFooterProgress = vFooterView.findViewById(R.id.timeline_footer_progress);

        vSpinnerContainer.setOnClickListener(this);

        mAdapter = new SearchFeedAdapter(this, mSearchResults, mSearchStr);
        vResultListview.setAdapter(mAdapter);
        vResultListview.setOnItemClickListener(this);
        vResultListview.setOnScrollListener(this);
        // The footer is added as not selectable, so clicks land only on result rows. With no
        // headers, a row's position equals its index in mSearchResults.
        vResultListview.addFooterView(vFooterView, null, false);
        // The empty view also serves as the message line for no results, 403 and 404.
        vResultListview.setEmptyView(vEmptyContainer);

        // Falls back to 0 when the extra is absent.
        teamIndex = getIntent().getLongExtra(TAG_TEAM, 0);

        switch (mType) {
            case TYPE_GROUPFEED:
                // Group mode needs the FeedGroupInfo extra. That group is also preselected for
                // content searches.
                mCurrentSelectedGroup = getIntent().getParcelableExtra(TAG_FEEDGROUPINFO);
                vSpinnerValue.setText(mCurrentSelectedGroup.groupname);
                break;
            case TYPE_TEAMFEED:
                vSpinnerValue.setText(getString(R.string.entire_group_feed));
                break;
        }

        getFeedGroups();
    }

    /**
     * Fetches the team's feed groups for the chooser dialog. Whether the request succeeds or
     * fails, doFinally swaps the loading view for the search info container.
     */
    private void getFeedGroups() {
        Disposable getFeedGroupsDisposable = restApi.getFeedGroups(teamIndex)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(this::showSearchInfoContainer)
                .subscribe(
                        feedGroupInfos -> {
                            // Sorts a copy, so the list from the API is not modified. Groups are
                            // appended, once per onCreate and again after a team choice empties the list.
                            List<FeedGroupInfo> sortedFeedGroupInfos = new ArrayList<>(feedGroupInfos);
                            Collections.sort(sortedFeedGroupInfos, new FeedGroupAscComparator());
                            mTeamFeedGroups.addAll(sortedFeedGroupInfos);
                        },
                        Throwable::printStackTrace
                );

        compositeDisposable.add(getFeedGroupsDisposable);
    }

    /**
     * Runs after the group request ends. The search item is expanded here only if the menu already
     * exists; otherwise onCreateOptionsMenu expands it when it sees the loading view gone, so
     * whichever of the two runs later does it.
     */
    private void showSearchInfoContainer() {
        vLoadingProgress.setVisibility(View.GONE);
        vSearchInfoContainer.setVisibility(View.VISIBLE);
        if (searchMenuItem != null) {
            searchMenuItem.expandActionView();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests and the pending debounced search so that neither touches views after
        // destroy, then unregisters from the event bus.
        stopRunningTasks();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        TeamUpEventBus.clickEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Shared by query changes and onDestroy. It disposes all requests, closes the progress dialog
     * and cancels the task if one is set.
     */
    private void stopRunningTasks() {
        compositeDisposable.clear();
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        if (mTask != null && !mTask.isCancelled()) {
            mTask.cancel(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_all, menu);

        searchMenuItem = menu.findItem(R.id.action_search_all);
        // The item stays disabled, so only the expandActionView calls in code open it.
        searchMenuItem.setEnabled(false);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(final MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(final MenuItem item) {
                // Collapsing the search closes the screen, and returning false keeps the view from
                // collapsing first.
                finish();
                return false;
            }
        });

        searchView = (TeamUPSearchView) searchMenuItem.getActionView();
        if (searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setQueryHintWithoutIcon(getString(R.string.search_feed_hint));
            searchView.setOnQueryTextFocusChangeListener(this);
            searchView.setOnQueryTextListener(this);
        }

        // Covers the case where the group request finished before the menu was built.
        if (vLoadingProgress.getVisibility() == View.GONE) {
            searchMenuItem.expandActionView();
        }

        CustomSearchOption.INSTANCE.onMenuInflated(menu, this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CustomSearchOption.INSTANCE.onSearchCustomSelected(searchView, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public boolean onQueryTextSubmit(final String searchStr) {

        // Only warns about queries under 2 characters. The search itself is started by
        // onQueryTextChange, and returning false leaves the default handling to the search view.
        if (searchStr.length() < 2) {
            AlertDialogManager.with(this)
                    .setTitle(R.string.too_short_query_error)
                    .show();
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(final String searchStr) {
        // 쿼리 바뀔때마다 페이징 상태 초기화
        isOver = false;
        // Reset here because stopRunningTasks disposes any paging request before its callbacks can
        // clear this flag.
        isBeforeLoading = false;
        vFooterLogo.setVisibility(View.GONE);
        vResultListview.setVisibility(View.VISIBLE);
        vEmptyContainer.setVisibility(View.VISIBLE);
        vEmptyContainer.setText("");
        stopRunningTasks();


        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }

        vLoadingProgress.setVisibility(View.GONE);

        // Queries of 2 or more characters are searched 300 ms after the last change. For example,
        // typing "ab" then "abc" within that time removes the first runnable, so only "abc" is
        // sent.
        if (!TextUtils.isEmpty(searchStr) && searchStr.length() >= 2) {
            runnable = () -> {
                vLoadingProgress.setVisibility(View.VISIBLE);
                Pattern pattern = Pattern.compile(getString(R.string.pattern_input_feed_tag));
                Matcher matcher = pattern.matcher(searchStr);

                // A tag match looks up a single feed by number. The first matched character is
                // dropped and the rest is parsed as a number.
                if (matcher.matches()) {
                    // 앞에 짜른 숫자가 Long.MAX_VALUE 보다 큰지는 BigInteger 로 비교해 확인해줍니다.
                    BigInteger bigNumber = new BigInteger(matcher.group().substring(1));

                    // long 값의 최대값보다 입력된 수가 작거나 같다면 long 으로 변환합니다.
                    if (bigNumber.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0) {
                        long feedNumber = bigNumber.longValue();
                        searchFeedNumber(feedNumber, searchStr);
                    } else {
                        // A number above Long.MAX_VALUE (9223372036854775807) cannot be a feed
                        // number, so the list is only emptied.
                        mAdapter.clear();
                        vLoadingProgress.setVisibility(View.GONE);
                    }
                } else {
                    searchFeedContent(searchStr);
                }
            };
            handler = new Handler();
            handler.postDelayed(runnable, 300);
        } else {
            // Empty or one-character input clears the results without sending a request.
            mAdapter.clear();
            vEmptyContainer.setText("");
            vFooterLogo.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Looks up one feed by number, turns it into a FeedSimple using the feed's own team, and shows
     * it as the only result. The footer progress stays hidden, since there is no next page.
     */
    private void searchFeedNumber(long feedNumber, String searchStr) {
        Disposable disposable = feedRepository.getFeedSummary(feedNumber)
                .flatMap(feedInfo -> getFeedSimpleByFeedInfo.execute(
                        new GetFeedSimpleByFeedInfo.Param(feedInfo.team, feedInfo)
                ))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> {
                    vLoadingProgress.setVisibility(View.GONE);
                })
                .subscribe(feedDetail -> {
                            mSearchResults.clear();
                            mSearchResults.add(feedDetail);

                            mSearchStr = searchStr;
                            mAdapter.setSearchStr(mSearchStr);
                            mAdapter.notifyDataSetChanged();
                            vFooterLogo.setVisibility(View.VISIBLE);
                            vFooterProgress.setVisibility(View.INVISIBLE);
                            vLoadingProgress.setVisibility(View.GONE);
                        },
                        throwable -> {
                            // Only 403 and 404 get a message. Any other error leaves the empty
                            // text blank after the reset in onQueryTextChange.
                            if (throwable instanceof HttpException) {
                                HttpException httpException = (HttpException) throwable;
                                int statusCode = httpException.code();

                                switch (statusCode) {
                                    case 403:
                                        vEmptyContainer.setText(R.string.feed_not_participating_in);
                                        break;
                                    case 404:
                                        vEmptyContainer.setText(R.string.not_exist_feednumber);
                                        break;
                                }
                            }

                            mSearchResults.clear();

                            mSearchStr = searchStr;
                            mAdapter.setSearchStr(mSearchStr);
                            mAdapter.notifyDataSetChanged();
                            vFooterLogo.setVisibility(View.VISIBLE);
                            vFooterProgress.setVisibility(View.INVISIBLE);
                            vLoadingProgress.setVisibility(View.GONE);
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void searchFeedContent(String searchStr) {
        // Passes 0 as the cursor for the first page, where getSearchBefore passes the last shown
        // feed number.
        long feedgroup = -1;
        if (mCurrentSelectedGroup != null) {
            feedgroup = mCurrentSelectedGroup.feedgroup;
        }
        final long finalFeedgroup = feedgroup;

        Disposable disposable = feedRepository.searchFeed(
                teamIndex,
                LOAD_COUNT,
                0L,
                searchStr,
                finalFeedgroup
        )
                .flatMap(feedInfos -> {
                    // Stamps the searched team on every result before conversion.
                    for (FeedInfo feed : feedInfos) {
                        feed.team = teamIndex;
                    }
                    return getFeedSimplesByFeedInfoList.execute(
                            new GetFeedSimplesByFeedInfoList.Param(teamIndex, feedInfos)
                    );
                })
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        feedDetails -> {
                            mSearchResults.clear();

                            if (!feedDetails.isEmpty()) {
                                mSearchResults.addAll(feedDetails);
                            } else {
                                vEmptyContainer.setText(R.string.empty_feed_search_result);
                            }

                            mSearchStr = searchStr;
                            mAdapter.setSearchStr(mSearchStr);
                            mAdapter.notifyDataSetChanged();
                            vFooterLogo.setVisibility(View.VISIBLE);

                            // A full page (for example 100 of 100) shows the footer spinner, since
                            // more may follow; a short page (for example 37) hides it. Paging is
                            // still attempted until a page comes back empty.
                            if (feedDetails.size() == LOAD_COUNT) {
                                vFooterProgress.setVisibility(View.VISIBLE);
                            } else {
                                vFooterProgress.setVisibility(View.INVISIBLE);
                            }

                            vLoadingProgress.setVisibility(View.GONE);
                        },
                        throwable -> {
                            // On error the list is emptied, but no message is set.
                            mSearchResults.clear();

                            mSearchStr = searchStr;
                            mAdapter.setSearchStr(mSearchStr);
                            mAdapter.notifyDataSetChanged();
                            vFooterLogo.setVisibility(View.VISIBLE);
                            vFooterProgress.setVisibility(View.INVISIBLE);
                            vLoadingProgress.setVisibility(View.GONE);
                        }
                );

        compositeDisposable.add(disposable);
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int index, final long id) {
        if (parent.getId() == R.id.search_feed_listview) {
            moveToFeed(mSearchResults.get(index).getFeedInfo());
        }
    }

    /**
     * Records the analytics hit, then opens the feed together with the current query.
     */
    private void moveToFeed(final FeedInfo info) {
        TeamUPAnalytics.sendSearchFeedEventHit();
        Intent intent = FeedActivity.getSearchFeedIntent(SearchFeedActivity.this, info.feed, mSearchStr);
        startActivity(intent);
    }


    // 팀 선택 이벤트 수신 시 팀 피드 전체로 다시 검색
    public void onEvent(TeamInfo team) {
        // Switching team drops any group choice and reruns the current query across the new team.
        teamIndex = team.index;
        mCurrentSelectedGroup = null;
        searchMenuItem.expandActionView();
        mType = TYPE_TEAMFEED;
        vSpinnerValue.setText(team.name);
        onQueryTextChange(searchView.getQuery().toString());
        // The group choices are the chosen team's; loaded after the search above, which clears
        // running requests.
        mTeamFeedGroups.clear();
        getFeedGroups();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_main_spinner_container) {
            // Opens the chooser with the loaded groups. This activity is passed as the listener,
            // so the dialog's item clicks come back to the branches below.
            SearchSelectGroupDialog dialog = new SearchSelectGroupDialog(this);
            dialog.show(mTeamFeedGroups, this);
        } else if (id == R.id.search_select_team_item_container) {
            // Whole-team choice: clears the group and reruns the current query.
            mCurrentSelectedGroup = null;
            searchMenuItem.expandActionView();
            mType = TYPE_TEAMFEED;
            vSpinnerValue.setText(getString(R.string.entire_group_feed));
            onQueryTextChange(searchView.getQuery().toString());
        } else if (id == R.id.search_select_group_item_container) {
            // Group choice: the tapped row carries its FeedGroupInfo as its tag.
            FeedGroupInfo feedGroupInfo = (FeedGroupInfo) v.getTag();
            mCurrentSelectedGroup = feedGroupInfo;
            mType = TYPE_GROUPFEED;
            searchMenuItem.expandActionView();
            onQueryTextChange(searchView.getQuery().toString());
            vSpinnerValue.setText(feedGroupInfo.groupname);
        }
    }

    // 자동 페이징
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stored so that onScroll can ignore events while the list is idle, which means only
        // actual scrolling triggers paging.
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 리스트가 비었거나, 로딩 중이거나, 모두 로딩했거나, 스크롤 중이 아닐때는 동작안함
        if (totalItemCount == 0 || isBeforeLoading || isOver || mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }
        // 리스트의 끝에 도달했을때
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            getSearchBefore();
        }
    }

    /**
     * Loads the page after the last shown result, keyed by its feed number, with the same query
     * and group. Returns at once when there are no results.
     */
    private void getSearchBefore() {
        if (mSearchResults == null || mSearchResults.isEmpty()) {
            return;
        }

        final long lastFeedNo;
        long feedgroup = -1;
        if (mCurrentSelectedGroup != null) {
            feedgroup = mCurrentSelectedGroup.feedgroup;
        }
        final long finalFeedgroup = feedgroup;

        // Set before the request so that further onScroll calls at the bottom don't start
        // duplicates until a callback clears it.
        isBeforeLoading = true;
        lastFeedNo = mSearchResults.get(mSearchResults.size() - 1).getFeedInfo().feed;

        Disposable disposable = feedRepository.searchFeed(
                teamIndex,
                LOAD_COUNT,
                lastFeedNo,
                mSearchStr,
                finalFeedgroup
        ).flatMap(feedInfos -> {
            for (FeedInfo feed : feedInfos) {
                feed.team = teamIndex;
            }
            return getFeedSimplesByFeedInfoList.execute(
                    new GetFeedSimplesByFeedInfoList.Param(teamIndex, feedInfos)
            );
        }).compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        feedDetails -> {
                            // An empty page marks the end: isOver blocks further paging until the
                            // next query change.
                            if (feedDetails.isEmpty()) {
                                vFooterProgress.setVisibility(View.INVISIBLE);
                                isOver = true;
                            } else {
                                mSearchResults.addAll(feedDetails);
                                mAdapter.notifyDataSetChanged();
                            }
                            isBeforeLoading = false;
                        },
                        throwable -> isBeforeLoading = false
                );

        compositeDisposable.add(disposable);
    }
}
