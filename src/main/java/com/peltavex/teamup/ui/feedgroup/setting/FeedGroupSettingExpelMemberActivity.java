/*
 * Shows the members of one feed group so that one can be expelled. onCreate reads the
 * FeedGroupInfo extra, binds two ListViews that use one adapter class, and starts a load through
 * the injected use case. Loaded members replace the contents of mUsers, which the main adapter
 * holds by reference. Typing in the toolbar search view filters mUsers into mSearchUsers and swaps
 * which list is shown. A row's ban view opens a yes/no dialog; yes calls the kick-out API, which
 * drops the member locally and then reloads. Every Rx subscription goes into one
 * CompositeDisposable, and onDestroy clears it.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.domain.GetFeedGroupSettingExpelMemberItems;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

@AndroidEntryPoint
public class FeedGroupSettingExpelMemberActivity extends Hilt_FeedGroupSettingExpelMemberActivity implements View.OnClickListener {
    private static final String TAG = FeedGroupSettingExpelMemberActivity.class.getSimpleName();
    private ListView vListView;
    private LinearLayout vSearchContainer;
    private ListView vSearchListView;
    private MenuItem searchBtn;
    private TeamUPSearchView searchView;
    /**
     * Filtered and name-sorted subset of mUsers for the current query. It backs mSearchAdapter, so
     * it is cleared and refilled, never reassigned.
     */
    private ArrayList<FeedGroupSettingExpelMemberItem> mSearchUsers;
    /**
     * Full member list from the last load. mAdapter keeps this exact list object, so loads must
     * clear and refill it instead of assigning a new list, or the adapter would keep showing stale
     * rows.
     */
    private ArrayList<FeedGroupSettingExpelMemberItem> mUsers;
    private TimelineSettingMemberListAdapter mSearchAdapter;
    private TimelineSettingMemberListAdapter mAdapter;
    private FeedGroupInfo mFeedGroupInfo;
    private CompositeDisposable compositeDisposable;
    /**
     * Hidden only when a load succeeds, so after a failed load it stays on screen behind the error
     * snackbar.
     */
    private LinearLayout vLoading;
    private ActionBar actionBar;
    @Inject
    TeamRepository teamRepository;

    @Inject
    GetFeedGroupSettingExpelMemberItems getFeedGroupSettingExpelMemberItems;

    @Inject
    RestApi restApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_setting_expel_member);
        compositeDisposable = new CompositeDisposable();
        vListView = (ListView) findViewById(R.id.userList);
        vSearchContainer = (LinearLayout) findViewById(R.id.searchUserList_container);
        vSearchListView = (ListView) findViewById(R.id.searchUserList);
        vLoading = (LinearLayout) findViewById(com.peltavex.teamup.hshi.R.id.loading_progress);

        // The caller must supply this extra: its groupname is read just below, and its team and
        // feedgroup go into every request, so a missing extra fails during onCreate.
        mFeedGroupInfo = getIntent().getParcelableExtra("FeedGroupInfo");
        mUsers = new ArrayList<>();
        mSearchUsers = new ArrayList<>();
        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.expel_board_user));
        actionBar.setSubtitle(mFeedGroupInfo.groupname);


        // Both adapters are bound before the first load, so results only need notifyDataSetChanged
        // to appear.
        mAdapter = new TimelineSettingMemberListAdapter(mUsers);
        mAdapter.setOnClickListener(this);
        vListView.setAdapter(mAdapter);
        // The empty footer is not an adapter item, so getCount and the positions passed to getView
        // are unaffected.
        vListView.addFooterView(new View(this));
        vListView.setVisibility(View.VISIBLE);

        mSearchAdapter = new TimelineSettingMemberListAdapter(mSearchUsers);
        mSearchAdapter.setOnClickListener(this);
        vSearchListView.setAdapter(mSearchAdapter);
        vSearchListView.addFooterView(new View(this));

        // The load starts at once; the menu and search view are created later, so a query can only
        // filter what has already arrived in mUsers.
        getFeedGroupUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing disposes any pending load or kick-out call, so its callback cannot touch the
        // views of a destroyed activity.
        stopRunningTasks();
    }

    private void stopRunningTasks() {
        compositeDisposable.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expel_group_member, menu);
        searchBtn = menu.findItem(R.id.action_search_group_member);
        searchView = (TeamUPSearchView) searchBtn.getActionView();
        // Without an action view the query listener is never attached, and the full list stays the
        // only one shown.
        if (searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setQueryHintWithoutIcon(getString(R.string.search_group_member));
            searchView.setOnQueryTextListener(searchQueryTextListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the members for the group's team and feed group id. On success it replaces mUsers in
     * place, refreshes the main list and hides the loading view; on failure it only shows a
     * snackbar. It also runs after each successful kick-out, to resync with the server.
     */
    private void getFeedGroupUsers() {
        Disposable disposable = getFeedGroupSettingExpelMemberItems.execute(
                new GetFeedGroupSettingExpelMemberItems.Param(mFeedGroupInfo.team, mFeedGroupInfo.feedgroup))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(feedGroupSettingExpelMemberItems -> {
                    mUsers.clear();
                    mUsers.addAll(feedGroupSettingExpelMemberItems);
                    mAdapter.notifyDataSetChanged();
                    vLoading.setVisibility(View.GONE);
                }, throwable -> {
                    SnackbarEx.make(this, getString(R.string.occur_error),
                            Snackbar.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Both handled views carry their row's
        // FeedGroupSettingExpelMemberItem in their tag, which getView sets on every bind.
        switch (v.getId()) {
            case com.peltavex.teamup.hshi.R.id.organization_user_item_profile_container:
                FeedGroupSettingExpelMemberItem user = (FeedGroupSettingExpelMemberItem) v.getTag();
                UserProfileActivity.Companion.createActivity(this, mFeedGroupInfo.team, user.getUserIndex());
                break;
            case R.id.organization_user_item_ban:
                FeedGroupSettingExpelMemberItem selectedUser = (FeedGroupSettingExpelMemberItem) v.getTag();
                // Expelling needs confirmation: only the positive button calls
                // requestExitFeedGroup, and the negative button has no listener, so it just closes
                // the dialog.
                AlertDialogManager.with(this)
                        .setTitle(R.string.dialog_group_expel_member)
                        .setPositive(R.string.dialog_yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestExitFeedGroup(selectedUser.getUserIndex());
                            }
                        })
                        .setNegative(R.string.dialog_no, null)
                        .show();
                break;
        }
    }

    /**
     * Asks the server to remove memberIndex from this feed group. On success it drops the matching
     * entry from the search results (only while that list is visible) and from mUsers, shows a
     * confirmation and reloads. On failure it prints the stack trace and shows an error snackbar,
     * and both lists stay as they were.
     */
    private void requestExitFeedGroup(long memberIndex) {
        Disposable disposable = restApi.kickOutFeedGroupMember(mFeedGroupInfo.feedgroup, memberIndex)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {
                    // 검색어로 보여지는 리스트 아이템 제거
                    if (vSearchListView.getVisibility() == View.VISIBLE) {
                        // The loop stops right after the first removal, because continuing a
                        // for-each over a list after remove would throw
                        // ConcurrentModificationException.
                        for (FeedGroupSettingExpelMemberItem searchUser : mSearchUsers) {
                            if (searchUser.getUserIndex() == memberIndex) {
                                mSearchUsers.remove(searchUser);
                                mSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    // 전체 리스트 아이템 제거
                    for (FeedGroupSettingExpelMemberItem user : mUsers) {
                        if (user.getUserIndex() == memberIndex) {
                            mUsers.remove(user);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    SnackbarEx.make(this, getString(R.string.complete_process),
                            Snackbar.LENGTH_SHORT).show();
                    // The reload replaces mUsers with the server's view, but it does not re-run
                    // the search filter, so an open search list shows only the local removal.
                    getFeedGroupUsers();
                }, throwable -> {
                    throwable.printStackTrace();
                    SnackbarEx.make(this, getString(R.string.occur_error),
                            Snackbar.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Adapter over a list owned by the caller, used for both the full and the filtered list. Every
     * call reads that list directly, so callers change the list and then call
     * notifyDataSetChanged.
     */
    public class TimelineSettingMemberListAdapter extends BaseAdapter implements View.OnClickListener {
        private ArrayList<FeedGroupSettingExpelMemberItem> items;
        private View.OnClickListener mClickListener;
        /**
         * Query used to highlight names. When it is null or empty, names are shown plain.
         */
        private String mSearchStr;

        public TimelineSettingMemberListAdapter(ArrayList<FeedGroupSettingExpelMemberItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        public void setOnClickListener(View.OnClickListener cl) {
            mClickListener = cl;
        }

        @Override
        public Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id; hasStableIds is not overridden, so ids only need to
            // be unique within one layout pass.
            return i;
        }

        public void setSearchStr(String search) {
            mSearchStr = search;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows are disabled, so the ListView's own item click never fires. Interaction comes
            // only through the profile container and ban views wired in getView.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates organization_user_item once per recycled view and caches its
            // ViewHolder.User in the view's tag. Every field is set again on each bind, because a
            // reused view still shows the previous row's values.
            ViewHolder.User holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(FeedGroupSettingExpelMemberActivity.this).inflate(R.layout.organization_user_item, null);
                holder = new ViewHolder.User(convertView);
                holder.message.setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder.User) convertView.getTag();
            }
            FeedGroupSettingExpelMemberItem item = this.items.get(position);
            // With no profile image, an empty URL is passed so the default thumbnail shows;
            // otherwise a 400-size thumbnail URL is built from the image path.
            if (TextUtils.isEmpty(item.getProfileImage())) {
                holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
            } else {
                holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(item.getProfileImage(), 400), R.drawable.colleague_thumb_default);
            }
            // The profile click goes through this adapter's onClick, which forwards to the
            // registered listener, while the ban click is wired straight to the activity. With the
            // listener set to the activity, both clicks end in the activity's onClick.
            holder.profileContainer.setTag(item);
            holder.profileContainer.setOnClickListener(this);

            if (TextUtils.isEmpty(mSearchStr)) {
                holder.name.setText(item.getName());
            } else {
                holder.name.setText(Utility.getHighlightedString(FeedGroupSettingExpelMemberActivity.this, item.getName(), mSearchStr));
            }
            holder.position.setText(item.getPositionName());
            holder.department.setText(item.getDepartmentName());
            holder.department.setVisibility(View.VISIBLE);

            holder.ban.setTag(item);
            holder.ban.setVisibility(View.VISIBLE);
            holder.ban.setOnClickListener(FeedGroupSettingExpelMemberActivity.this);
            holder.bottomDivider.setVisibility(View.VISIBLE);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, profile taps are ignored.
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        }
    }

    /**
     * Filters again on every text change. Submit returns false, so the SearchView keeps its
     * default submit handling.
     */
    SearchView.OnQueryTextListener searchQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // An empty query only swaps the full list back into view; mSearchUsers keeps its last
            // contents until the next non-empty query.
            if (TextUtils.isEmpty(s)) {
                vListView.setVisibility(View.VISIBLE);
                vSearchContainer.setVisibility(View.GONE);
            } else {
                vListView.setVisibility(View.GONE);
                vSearchContainer.setVisibility(View.VISIBLE);
                ArrayList<FeedGroupSettingExpelMemberItem> searchUsers = new ArrayList<>();
                for (int i = 0; i < mUsers.size(); i++) {
                    FeedGroupSettingExpelMemberItem user = mUsers.get(i);
                    // Matching is a case-sensitive substring test on the name: the query "an"
                    // matches "Dana" but not "Anna".
                    if (user.getName().contains(s)) {
                        searchUsers.add(user);
                    }
                }
                // The search list is emptied even when nothing matches. The highlight string is
                // only updated when there are matches, since no rows are drawn otherwise.
                mSearchUsers.clear();
                if (!searchUsers.isEmpty()) {
                    CollectionsKt.sortBy(searchUsers,
                            FeedGroupSettingExpelMemberItem::getName); //이름 순으로 정렬
                    mSearchUsers.addAll(searchUsers);
                    mSearchAdapter.setSearchStr(s);
                }
                mSearchAdapter.notifyDataSetChanged();
            }
            return false;
        }
    };
}
