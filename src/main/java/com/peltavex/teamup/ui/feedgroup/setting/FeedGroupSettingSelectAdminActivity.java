/*
 * Lets the user choose which members of a feed group become its admins, sends that choice to the
 * server and, in exit mode, then leaves the group. onCreate loads the candidate members into
 * mUserList, and items with member type 2 start out selected. The selection lives in mSelectedList
 * and mSelectHeaderViews, both keyed by "User" plus the user index. Both adapters read
 * mSelectedList to draw their check marks, so each selection change refreshes both. A search query
 * filters mUserList into mSearchUsers, which a second list shows, and Rx subscriptions are
 * collected in compositeDisposable and cleared in onDestroy.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetFeedGroupSettingSelectAdminItems;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

@AndroidEntryPoint
public class FeedGroupSettingSelectAdminActivity extends Hilt_FeedGroupSettingSelectAdminActivity implements View.OnClickListener {

    /**
     * Use case that returns the member items for a group; onCreate picks its member-type filter
     * from exitMode.
     */
    @Inject
    GetFeedGroupSettingSelectAdminItems getFeedGroupSettingSelectAdminItems;

    @Inject
    TeamRepository teamRepository;

    /**
     * Read once in onCreate to get myIndex.
     */
    @Inject
    MyProfileRepository myProfileRepository;

    @Inject
    EstDatabase mDatabase;

    /**
     * Used for the two writes this screen makes: setting the admins and leaving the group.
     */
    @Inject
    RestApi restApi;

    /**
     * Progress view shown until the member load either succeeds or fails.
     */
    private LinearLayout vLoading;
    private LinearLayout vHeaderContainer;
    private ListView vListView;
    private ListView vSearchListView;
    /**
     * Holds vHeaderContainer, the row of selected-member chips; it is shown while chips exist.
     */
    private HorizontalScrollView vScrollView;

    private FeedGroupInfo mFeedGroupInfo;

    private AsyncTask mTask;
    private ActionBar actionBar;
    private MenuItem searchBtn;
    /**
     * Confirm item; the animated paths show it when the first chip appears and hide it when the
     * last chip goes.
     */
    private MenuItem selectAdmin;
    private TeamUPSearchView searchView;
    /**
     * Backs mAdapter by reference, so it is changed in place and never reassigned.
     */
    private ArrayList<FeedGroupSettingSelectAdminItem> mUserList;
    /**
     * Backs mSearchAdapter by reference and is refilled in place on each query.
     */
    private ArrayList<FeedGroupSettingSelectAdminItem> mSearchUsers;
    /**
     * Selected members keyed by "User" plus the index, e.g. index 42 gives "User42", so selecting
     * the same user again overwrites one entry; HashMap order decides the order of the ids sent to
     * the server.
     */
    private HashMap<String, FeedGroupSettingSelectAdminItem> mSelectedList;
    /**
     * Chip view for each selected key, used to remove the right chip when a user is deselected.
     */
    private HashMap<String, View> mSelectHeaderViews;
    private TimeLineSettingSelectAdapter mAdapter;
    private TimeLineSettingSelectAdapter mSearchAdapter;
    /**
     * Header height in dp; it is converted to pixels and used as the distance the list slides.
     */
    private int mHeaderHeight = 96;
    /**
     * Current user's index, checked against the selection before saving outside exit mode.
     */
    private long myIndex;
    /**
     * From the "ExitMode" extra; when true only normal members are listed, the self-removal prompt
     * is skipped and the group is left after saving.
     */
    private Boolean exitMode = false;
    private CompositeDisposable compositeDisposable;

    /**
     * Filters by case-sensitive substring, so "Kim" matches "Kim Lee" but not "kim"; returning
     * false leaves the SearchView's default handling in place.
     */
    SearchView.OnQueryTextListener searchQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // An empty query switches back to the full list and leaves mSearchUsers and the
            // highlight string as they were.
            if (TextUtils.isEmpty(newText)) {
                vListView.setVisibility(View.VISIBLE);
                vSearchListView.setVisibility(View.GONE);
                return false;
            }

            vListView.setVisibility(View.GONE);
            vSearchListView.setVisibility(View.VISIBLE);

            ArrayList<FeedGroupSettingSelectAdminItem> searchedUsers = new ArrayList<>();
            FeedGroupSettingSelectAdminItem user;

            // Scans the full list, not the previous results, so deleting characters from the query
            // widens the matches again.
            for (int i = 0; i < mUserList.size(); i++) {
                user = mUserList.get(i);
                if (user.getName().contains(newText)) {
                    searchedUsers.add(user);
                }
            }

            // Cleared in place because mSearchAdapter holds this same list.
            mSearchUsers.clear();
            if (!searchedUsers.isEmpty()) {
                // Sorts the matches in place by the natural String order of their names.
                CollectionsKt.sortBy(searchedUsers, FeedGroupSettingSelectAdminItem::getName);
                mSearchUsers.addAll(searchedUsers);
                // The highlight string is updated only when something matched; with no matches the
                // list is empty, so a stale value is not drawn.
                mSearchAdapter.setSearchStr(newText);
            }
            mSearchAdapter.notifyDataSetChanged();
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_admin_view);

        Intent intent = getIntent();
        // mFeedGroupInfo is dereferenced below, so a missing "FeedGroupInfo" extra throws in
        // onCreate.
        mFeedGroupInfo = intent.getParcelableExtra("FeedGroupInfo");
        exitMode = intent.getBooleanExtra("ExitMode", false);

        myIndex = myProfileRepository.getMyIndexSync();

        compositeDisposable = new CompositeDisposable();

        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.select_admin));
        actionBar.setSubtitle(mFeedGroupInfo.groupname);

        mUserList = new ArrayList<FeedGroupSettingSelectAdminItem>();
        mSearchUsers = new ArrayList<FeedGroupSettingSelectAdminItem>();

        vListView = (ListView) findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_listview);
        vSearchListView = (ListView) findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_search_listview);
        vHeaderContainer = (LinearLayout) findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_header_container);
        vScrollView = (HorizontalScrollView) findViewById(R.id.user_list_select_header_container_scroll);

        vLoading = (LinearLayout) findViewById(com.peltavex.teamup.hshi.R.id.loading_progress);

        mSelectedList = new HashMap<String, FeedGroupSettingSelectAdminItem>();
        mSelectHeaderViews = new HashMap<String, View>();

        // Each adapter wraps its list directly, so later changes to the list need only
        // notifyDataSetChanged.
        mAdapter = new TimeLineSettingSelectAdapter(getApplicationContext(), mUserList);
        mAdapter.setOnClickListener(this);
        vListView.setAdapter(mAdapter);
        // An empty footer view adds one blank row after the last member.
        vListView.addFooterView(new View(this));

        mSearchAdapter = new TimeLineSettingSelectAdapter(getApplicationContext(), mSearchUsers);
        mSearchAdapter.setOnClickListener(this);
        vSearchListView.setAdapter(mSearchAdapter);
        vSearchListView.addFooterView(new View(this));

        // In exit mode only normal members are offered as replacement admins; otherwise all
        // members are listed.
        GetFeedGroupSettingSelectAdminItems.Param.MemberType type;
        if (exitMode) {
            type = GetFeedGroupSettingSelectAdminItems.Param.MemberType.Normal;
        } else {
            type = GetFeedGroupSettingSelectAdminItems.Param.MemberType.All;
        }

        // The subscription is added to compositeDisposable so onDestroy can dispose it before its
        // callbacks touch the views.
        Disposable disposable = getFeedGroupSettingSelectAdminItems.execute(new GetFeedGroupSettingSelectAdminItems.Param(mFeedGroupInfo.team, mFeedGroupInfo.feedgroup, type))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(feedGroupSettingSelectAdminItems -> {
                    // The loaded list replaces any earlier contents. The spinner is hidden once
                    // items arrive or loading fails.
                    mUserList.clear();
                    mUserList.addAll(feedGroupSettingSelectAdminItems);
                    mAdapter.notifyDataSetChanged();
                    vLoading.setVisibility(View.GONE);

                    // member type 2 marks the current admins, preselected without animation
                    for (FeedGroupSettingSelectAdminItem user : feedGroupSettingSelectAdminItems) {
                        if (user.getMemberType() == 2) {
                            // The non-animated path adds the chip and shows the header, but leaves
                            // selectAdmin's visibility unchanged.
                            selectUser(user, false);
                        }
                    }
                }, throwable -> {
                    // On failure the list stays empty and only a snackbar reports the error.
                    throwable.printStackTrace();
                    vLoading.setVisibility(View.GONE);
                    SnackbarEx.make(FeedGroupSettingSelectAdminActivity.this, getString(R.string.occur_error), Snackbar.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopRunningTasks();
    }

    private void stopRunningTasks() {
        // clear() disposes the pending load and API calls but keeps the container usable.
        compositeDisposable.clear();

        if (mTask != null && !mTask.isCancelled()) {
            mTask.cancel(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_admin, menu);
        searchBtn = menu.findItem(R.id.action_search_group_member);
        selectAdmin = menu.findItem(R.id.action_select_admin);
        searchView = (TeamUPSearchView) searchBtn.getActionView();
        if (null != searchView) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setQueryHintWithoutIcon(getString(R.string.search_group_member));
            searchView.setOnQueryTextListener(searchQueryTextListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes the screen without saving the selection.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_select_admin) {
            // Outside exit mode, if the current user is not among the selected admins, a dialog
            // asks before saving, and "No" cancels without a request.
            if (!exitMode) {
                Boolean isFindMe = false;
                Iterator<FeedGroupSettingSelectAdminItem> iter = mSelectedList.values().iterator();
                while (iter.hasNext()) {
                    FeedGroupSettingSelectAdminItem user = iter.next();
                    if (user.getUserIndex() == myIndex) {
                        isFindMe = true;
                        break;
                    }
                }
                if (!isFindMe) {
                    AlertDialogManager.with(this)
                            .setTitle(R.string.dialog_remove_me_from_group_admin)
                            .setPositive(R.string.dialog_yes, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setFeedGroupAdmin();
                                }
                            })
                            .setNegative(R.string.dialog_no, null)
                            .show();
                } else {
                    setFeedGroupAdmin();
                }
            } else {
                setFeedGroupAdmin();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gathers the selected user indices; an empty selection shows a prompt and sends nothing.
     */
    private void setFeedGroupAdmin() {
        ArrayList<Long> selectedUsers = new ArrayList<>();
        Iterator<FeedGroupSettingSelectAdminItem> iter = mSelectedList.values().iterator();
        while (iter.hasNext()) {
            FeedGroupSettingSelectAdminItem user = iter.next();
            selectedUsers.add(Long.valueOf(user.getUserIndex()));
        }

        if (selectedUsers.isEmpty()) {
            AlertDialogManager.with(this).setTitle(R.string.please_select_admin).show();
        } else {
            // On success, exit mode chains into leaving the group; otherwise the screen confirms
            // and closes. On failure it stays open so the user can retry.
            Disposable disposable = restApi.setFeedGroupAdmins(mFeedGroupInfo.feedgroup, selectedUsers)
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {
                        if (exitMode) {
                            requestExitFeedGroup();
                        } else {
                            SnackbarEx.make(FeedGroupSettingSelectAdminActivity.this, getString(R.string.complete_apply), Snackbar.LENGTH_SHORT).show();
                            finish();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        SnackbarEx.make(FeedGroupSettingSelectAdminActivity.this, getString(R.string.occur_error), Snackbar.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Leaves the feed group. On success it records the group through setDeleteBoardSeq, finishes
     * any live instances of the three related screens held in their static fields, then finishes
     * itself; errors are only printed.
     */
    private void requestExitFeedGroup() {
        Disposable disposable = restApi.exitFeedGroup(mFeedGroupInfo.feedgroup)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {
                    SnackbarEx.make(FeedGroupSettingSelectAdminActivity.this, getString(R.string.complete_process), Snackbar.LENGTH_SHORT).show();
                    EstSharedPreference.getInstance().setDeleteBoardSeq(mFeedGroupInfo.feedgroup);
                    if (TimeLineGroupMainActivity.me != null) TimeLineGroupMainActivity.me.finish();
                    if (FeedGroupSettingMainActivity.me != null) FeedGroupSettingMainActivity.me.finish();
                    if (FeedActivity.me != null) FeedActivity.me.finish();
                    finish();
                }, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }

    /**
     * Builds a chip for the user, adds it to the header, records it in both maps and refreshes
     * both adapters so the check appears in whichever list is shown. Tapping the chip deselects
     * that user.
     */
    private void selectUser(FeedGroupSettingSelectAdminItem user, boolean hasAnim) {
        View aView = getLayoutInflater().inflate(R.layout.user_list_header_item, null, false);
        FrameLayout layout = (FrameLayout) aView.findViewById(R.id.user_list_select_header_item_container);
        JRCircleImageView profile = (JRCircleImageView) aView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_header_item_profile);
        TextView name = (TextView) aView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_header_item_name);

        // An empty image path loads the default thumbnail instead of building a URL.
        if (TextUtils.isEmpty(user.getProfileImage())) {
            profile.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            profile.setImageUrl(UrlUtil.getProfileThumbUrl(user.getProfileImage(), 400), R.drawable.colleague_thumb_default);
        }

        name.setText(user.getName());

        addSelectedItemHeader(aView, hasAnim);

        // Must match the key format used by unSelectUser, userSelectListener and the adapter's
        // getView, or checks and removals would miss.
        String key = "User" + user.getUserIndex();
        mSelectHeaderViews.put(key, aView);
        mSelectedList.put(key, user);
        mAdapter.notifyDataSetChanged();
        mSearchAdapter.notifyDataSetChanged();

        // Posted so the scroll runs after the new chip has been laid out and the scroll range
        // includes it.
        vScrollView.post(new Runnable() {
            @Override
            public void run() {
                vScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });

        // The key is stored as the tag so the listener can find the chip and selection entry
        // without holding the user.
        layout.setTag(key);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = (String) v.getTag();
                // Removes the chip before the map entries, since the view is looked up by this
                // key.
                removeSelectedItemHeader(mSelectHeaderViews.get(key));

                mSelectHeaderViews.remove(key);
                mSelectedList.remove(key);
                mAdapter.notifyDataSetChanged();
                mSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reverses selectUser: removes the chip, drops both map entries and refreshes both lists.
     */
    private void unSelectUser(FeedGroupSettingSelectAdminItem user) {
        String key = "User" + user.getUserIndex();
        removeSelectedItemHeader(mSelectHeaderViews.get(key));

        mSelectHeaderViews.remove(key);
        mSelectedList.remove(key);
        mAdapter.notifyDataSetChanged();
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Three paths: without animation the chip is added at once; for the first animated chip the
     * visible list slides down by the header height and the chip appears only when the slide ends;
     * later chips are added at once and scrolled into view.
     */
    private void addSelectedItemHeader(final View view, boolean hasAnim) {
        if (!hasAnim) {
            vHeaderContainer.addView(view);

            if (vHeaderContainer.getChildCount() > 0) {
                vScrollView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Checked before the chip is added, so a count of zero means this is the first chip.
        if (vHeaderContainer.getChildCount() == 0) {
            final int height = Utility.convertDip2Pixels(getApplicationContext(), mHeaderHeight);

            // Animates whichever list is on screen, the full list or the search results.
            if (vListView.getVisibility() == View.VISIBLE) {
                // Slides the list down over 250 ms to make room for the header. At the end the
                // header is shown and the translation is reset to 0, because the layout then
                // already places the list below the header.
                vListView.animate().translationYBy(0)
                        .translationY(height)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                vScrollView.setVisibility(View.VISIBLE);
                                vListView.setTranslationY(0);
                                vHeaderContainer.addView(view);
                                selectAdmin.setVisible(true);
                                vScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        vScrollView.fullScroll(View.FOCUS_RIGHT);
                                    }
                                });
                            }
                        })
                        .start();
            } else {
                vSearchListView.animate().translationYBy(0)
                        .translationY(height)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                vScrollView.setVisibility(View.VISIBLE);
                                vSearchListView.setTranslationY(0);
                                vHeaderContainer.addView(view);
                                selectAdmin.setVisible(true);
                                vScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        vScrollView.fullScroll(View.FOCUS_RIGHT);
                                    }
                                });
                            }
                        })
                        .start();
            }
        } else {
            vHeaderContainer.addView(view);

            vScrollView.post(new Runnable() {
                @Override
                public void run() {
                    vScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
    }

    /**
     * When the chip is the last one, the header is hidden and the list slides back up; otherwise
     * the chip is just removed.
     */
    private void removeSelectedItemHeader(final View view) {
        // A count of one means this removal empties the header.
        if (vHeaderContainer.getChildCount() == 1) {
            final int height = Utility.convertDip2Pixels(getApplicationContext(), mHeaderHeight);

            if (vListView.getVisibility() == View.VISIBLE) {
                // Hiding the header moves the list up in the layout at once, so the list is offset
                // down by the same height to keep it in place and then animated to 0.
                vScrollView.setVisibility(View.GONE);
                vListView.setTranslationY(height);
                // Animates from the offset back to 0 over 250 ms; the chip and the confirm item
                // are removed when the animation starts.
                vListView.animate().translationYBy(height)
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                vHeaderContainer.removeView(view);
                                selectAdmin.setVisible(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                vScrollView.setVisibility(View.GONE);
                                vListView.setTranslationY(0);
                            }
                        })
                        .start();
            } else {
                vScrollView.setVisibility(View.GONE);
                vSearchListView.setTranslationY(height);
                vSearchListView.animate().translationYBy(height)
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                vHeaderContainer.removeView(view);
                                selectAdmin.setVisible(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                vScrollView.setVisibility(View.GONE);
                                vSearchListView.setTranslationY(0);
                            }
                        })
                        .start();
            }


        } else {
            // Other chips remain, so the header and the list keep their place.
            vHeaderContainer.removeView(view);
        }
    }

    /**
     * Toggles selection for the row whose check area was tapped; the tag is the item bound in
     * getView.
     */
    private View.OnClickListener userSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FeedGroupSettingSelectAdminItem user = (FeedGroupSettingSelectAdminItem) v.getTag();
            String key = "User" + user.getUserIndex();

            if (mSelectedList.containsKey(key)) {
                unSelectUser(user);
            } else {
                selectUser(user, true);
            }

            // Repeats the refresh of mAdapter that selectUser and unSelectUser already do.
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Reached through the adapters' profile-area clicks and opens that member's profile by team
     * and user index.
     */
    @Override
    public void onClick(View v) {
        FeedGroupSettingSelectAdminItem feedUserInfo = (FeedGroupSettingSelectAdminItem) v.getTag();
        UserProfileActivity.Companion.createActivity(this, feedUserInfo.getTeamIndex(), feedUserInfo.getUserIndex());
    }

    /**
     * Inner class, so rows read the activity's mSelectedList and userSelectListener; one instance
     * serves the full list and one the search results.
     */
    public class TimeLineSettingSelectAdapter extends BaseAdapter implements View.OnClickListener {

        private Context mContext = null;
        private ArrayList<FeedGroupSettingSelectAdminItem> items = null;
        private View.OnClickListener mClickListener;
        private String mSearchStr;

        public TimeLineSettingSelectAdapter(Context aContext, ArrayList<FeedGroupSettingSelectAdminItem> aUsers) {
            mContext = aContext;
            // Keeps the caller's list reference, so the activity's in-place changes show after
            // notifyDataSetChanged.
            items = aUsers;
        }

        public void setOnClickListener(View.OnClickListener clickListener) {
            mClickListener = clickListener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSearchStr(String aStr) {
            mSearchStr = aStr;
        }

        /**
         * Rows are not selectable as list items; taps are handled by the listeners on the profile
         * and check areas.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        /**
         * Reuses the view holder kept in the recycled view's tag. Every field is rebound on each
         * call because recycled rows keep the previous user's state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder.UserSelect wrapper;

            if (convertView == null) {
                wrapper = new ViewHolder.UserSelect(mContext, parent);
                convertView = wrapper.convertView;
                convertView.setTag(wrapper);
            } else {
                wrapper = (ViewHolder.UserSelect) convertView.getTag();
            }

            FeedGroupSettingSelectAdminItem user = items.get(position);

            ViewGroup.LayoutParams params = wrapper.position.getLayoutParams();
            // The position label's width is recalculated for each row from that row's name and
            // position text.
            int maxWidth = wrapper.calculatePositionMaxWidth(parent, user.getName(), user.getPositionName());
            params.width = maxWidth;
            wrapper.position.setLayoutParams(params);

            if (TextUtils.isEmpty(user.getProfileImage())) {
                wrapper.profile.setImageUrl("", R.drawable.colleague_thumb_default);
            } else {
                wrapper.profile.setImageUrl(UrlUtil.getProfileThumbUrl(user.getProfileImage(), 400), R.drawable.colleague_thumb_default);
            }
            // The adapter takes profile clicks itself and forwards them to mClickListener.
            wrapper.profileContainer.setOnClickListener(this);
            wrapper.profileContainer.setTag(user);

            // Only the search adapter receives a search string, so names are highlighted only
            // there.
            if (mSearchStr != null && !TextUtils.isEmpty(mSearchStr)) {
                wrapper.name.setText(Utility.getHighlightedString(mContext, user.getName(), mSearchStr));
            } else {
                wrapper.name.setText(user.getName());
            }

            wrapper.position.setText(user.getPositionName());
            wrapper.department.setText(user.getDepartmentName());

            wrapper.checkContainer.setTag(user);
            String key = "User" + user.getUserIndex();
            // The check state is taken from mSelectedList on each bind, so both lists agree after
            // any refresh.
            if (mSelectedList.containsKey(key)) {
                wrapper.checkIcon.setChecked(true);
            } else {
                wrapper.checkIcon.setChecked(false);
            }
            wrapper.checkContainer.setOnClickListener(userSelectListener);

            wrapper.divider.setVisibility(View.VISIBLE);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Without a listener set, profile taps do nothing.
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        }
    }
}
