/*
 * Lets the user browse an organization tree (team list, a team's departments, user groups inside a
 * department) and search one team, while picking users and departments into a horizontal strip of
 * removable chips. Navigation runs through loadTeams, loadDepartmentChildren and
 * loadUserGroupChildren, which all rewrite the shared mUserList shown by mAdapter; search fills
 * mSearchItems for a second list that replaces the first while a query is non-empty. Both adapters
 * read mSelectedList, mExcludedUsers and mJoinedUserList to draw check states, so every change to
 * the selection is followed by notifyDataSetChanged on both. The bottom button hands the selection
 * and current team to the host ShareActivity.
 */
package com.peltavex.teamup.ui.select.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.SingleHeaderFooterListView;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.DepartmentInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.OrganizationElement;
import com.peltavex.teamup.data.model.OrganizationParentDerived;
import com.peltavex.teamup.data.model.ParentInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.UserGroupInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.domain.GetTeamTreeDepartment;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.people.common.UserSearchHintProvider;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.OrganizationGroupingTool;
import com.peltavex.teamup.util.PositionStringUtil;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.comparator.DepartmentInfoComparator;
import com.peltavex.teamup.util.comparator.ModelComparator;
import com.peltavex.teamup.util.comparator.UserInfoComparator;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Fragment behind the member picker; implements both item clicks for the two lists and plain
 * clicks, which arrive from check containers, profile containers, chips and the bottom button.
 */
@AndroidEntryPoint
public class SelectUserFragment extends Hilt_SelectUserFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Argument key holding one of the MODE_* values; read once in onCreate.
     */
    public static final String TAG_MODE = "Mode";

    public static final String EXCLUDED_USER_TAG = "ExcludedUsers";

    /**
     * Sentinel values for a team's top level: the root department has index 0 and its parent is
     * -1, matching the DepartmentInfo built in onActivityCreated, onItemClick and gotoParent.
     */
    public static final int PARENT_IS_ROOT = -1;
    public static final int PARENT_IS_ROOT_DEPARTMENT = 0;

    /**
     * Picker modes; 2 is not defined here. Create-room modes add a row leading back to the team
     * list at a team root, and the send-file mode shows the bottom share button instead of the
     * invite menu item.
     */
    public static final int MODE_CREATE_GROUP = 0;
    public static final int MODE_INVITE_GROUP = 1;
    public static final int MODE_CREATE_ROOM = 3;
    public static final int MODE_INVITE_ROOM = 4;
    public static final int MODE_CREATE_ROOM_WITH_SENDFILE = 5;

    @Inject
    TeamRepository teamRepository;

    @Inject
    MyProfileRepository myProfileRepository;

    /**
     * Defaults to invite-group if the argument is missing; replaced in onCreate.
     */
    private int mMode = MODE_INVITE_GROUP;
    @Inject
    GetTeamTreeDepartment getTeamTreeDepartment;
    private TeamInfo mTeamInfo;
    /**
     * Rows of the main list, owned by mAdapter by reference, so it is cleared and refilled in
     * place and never reassigned.
     */
    private ArrayList<OrganizationElement> mUserList;
    /**
     * Snapshot of mUserList taken on entering a user group, restored by the USER_GROUP branch of
     * gotoParent.
     */
    private ArrayList<OrganizationElement> mUserListCache;
    /**
     * Selected items keyed "User<index>" or "Group<index>", e.g. user 42 becomes "User42", so a
     * user and a department with the same number do not collide; values are the UserInfo or
     * DepartmentInfo themselves.
     */
    private HashMap<String, Object> mSelectedList;
    /**
     * Users whose check container is disabled but not greyed; excluded users are both greyed and
     * disabled.
     */
    private HashSet<Long> mJoinedUserList;
    private HashSet<Long> mExcludedUsers;
    private long myIndex;
    /**
     * Chip views keyed exactly like mSelectedList, so removing a selection can find the chip to
     * take out of vHeaderContainer.
     */
    private HashMap<String, View> mSelectHeaderViews;
    private UserListSelectAdapter mAdapter;
    private EstDatabase mDatabase;
    private MyProgressDialog mProgress;
    /**
     * Team the browser is inside; scopes the search and is returned with the selection. Updated
     * only when a team root loads.
     */
    private long mCurrentTeam = 0;
    private FeedGroupInfo mFeedGroupInfo;
    private RoomInfo mRoomInfo;
    private LinearLayout bottomShareBtn;

    private SingleHeaderFooterListView vListView;
    private ListView vSearchListView;
    private HorizontalScrollView vScrollView;
    private LinearLayout vHeaderContainer;
    private TextView vGroupHeader;
    private View vPathContainer;
    private UserListSelectAdapter mSearchAdapter;
    private ArrayList<OrganizationElement> mSearchItems;
    private MenuItem vSearchBtn;
    private TeamUPSearchView vSearchView;
    private MenuItem vInviteBtn;
    private LinearLayout vLoading;
    /**
     * Remembers whether search should be shown, because the menu item may be found in
     * onPrepareOptionsMenu after the team root already loaded.
     */
    private boolean searchBtnVisible = false;
    /**
     * departmentDisposable holds the one active team or tree load and searchDisposable the one
     * active search; each loader clears its set first so a slower older result cannot overwrite a
     * newer one.
     */
    private CompositeDisposable departmentDisposable = new CompositeDisposable();
    private CompositeDisposable searchDisposable = new CompositeDisposable();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The invite item starts hidden and is shown only once the first chip finishes its
        // animation, outside send-file mode.
        inflater.inflate(R.menu.invite_group_member, menu);
        MenuItem vInvite = menu.findItem(R.id.action_invite_group_member);
        vInviteBtn = vInvite;
        if (vInvite != null) {
            vInvite.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation, so the search view is reconfigured and its visibility
        // re-applied from searchBtnVisible each time.
        vSearchBtn = menu.findItem(R.id.action_search_group_member);
        if (vSearchBtn != null) {
            vSearchView = (TeamUPSearchView) vSearchBtn.getActionView();
            if (vSearchView != null) {
                vSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                int hintResId = UserSearchHintProvider.INSTANCE.getUserSearchHint();
                // The hint text comes from UserSearchHintProvider rather than a fixed string
                // resource.
                vSearchView.setQueryHintWithoutIcon(getString(hintResId));
                vSearchView.setOnQueryTextListener(searchQueryTextListener);
            }
            vSearchBtn.setVisible(searchBtnVisible);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Whatever the caller passes, the menu is always enabled for this fragment.
     */
    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mDatabase = EstDatabase.getDatabase();
        // getArguments() must be non-null here and in onActivityCreated; the fragment is expected
        // to be created with a Bundle.
        mMode = getArguments().getInt(TAG_MODE, MODE_INVITE_GROUP);
        // Read synchronously because it is needed in onActivityCreated to exclude the current user
        // from selection.
        myIndex = myProfileRepository.getMyIndexSync();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Selection state is recreated here, so it starts empty each time the activity is created.
        mSelectedList = new HashMap<String, Object>();
        mSelectHeaderViews = new HashMap<String, View>();
        mJoinedUserList = new HashSet<>();
        mExcludedUsers = new HashSet<>();

        vListView = (SingleHeaderFooterListView) getView().findViewById(R.id.user_list_select_listview);
        vSearchListView = (ListView) getView().findViewById(R.id.user_list_select_search_listview);
        vScrollView = (HorizontalScrollView) getView().findViewById(R.id.user_list_select_header_container_scroll);
        vHeaderContainer = (LinearLayout) getView().findViewById(R.id.user_list_select_header_container);
        // Inflated with no parent and kept detached; it is added as a list header only when a team
        // root is shown and removed again when returning to the team list.
        vPathContainer = getLayoutInflater().inflate(R.layout.organization_path_header, null, false);
        vGroupHeader = (TextView) vPathContainer.findViewById(R.id.organization_path);
        bottomShareBtn = (LinearLayout) getView().findViewById(R.id.user_list_select_bottom_btn);
        bottomShareBtn.setOnClickListener(this);

        vLoading = (LinearLayout) getView().findViewById(R.id.loading_progress);

        mUserList = new ArrayList<OrganizationElement>();
        mUserListCache = new ArrayList<OrganizationElement>();

        mAdapter = new UserListSelectAdapter(getContext(), mUserList);
        mAdapter.setOnClickListener(this);
        // An empty footer on each list; with headers or footers present, positions reported by the
        // list include header rows, which is why most click paths read the R.id.position tag
        // instead.
        vListView.addFooterView(new View(this.getContext()));
        vListView.setAdapter(mAdapter);
        vListView.setOnItemClickListener(this);

        mSearchItems = new ArrayList<>();
        mSearchAdapter = new UserListSelectAdapter(getContext(), mSearchItems);
        mSearchAdapter.setOnClickListener(this);
        vSearchListView.addFooterView(new View(this.getContext()));
        vSearchListView.setAdapter(mSearchAdapter);
        vSearchListView.setOnItemClickListener(this);

        // If a TeamInfo was passed under its simple class name, the picker opens straight at that
        // team's root instead of the team list.
        if (getArguments().containsKey(TeamInfo.class.getSimpleName())) {
            mTeamInfo = getArguments().getParcelable(TeamInfo.class.getSimpleName());
            mCurrentTeam = mTeamInfo.index;
        }
        // The current user is added before any load, so their row is greyed and cannot be checked
        // in either list.
        mExcludedUsers.add(myIndex);
        if (mTeamInfo == null) {
            loadTeams();
        } else {
            // Root request for the given team: index PARENT_IS_ROOT_DEPARTMENT with parent
            // PARENT_IS_ROOT.
            DepartmentInfo departmentInfo = new DepartmentInfo();
            departmentInfo.team_index = mTeamInfo.index;
            departmentInfo.index = PARENT_IS_ROOT_DEPARTMENT;
            departmentInfo.parent = PARENT_IS_ROOT;
            loadDepartmentChildren(departmentInfo);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_user_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here stops pending tree, team and search loads from touching views after the
        // fragment is destroyed.
        departmentDisposable.clear();
        searchDisposable.clear();
    }

    /**
     * Merges two id collections in first-seen order, dropping repeats and the current user; either
     * collection may be null. Example: origin [3, 5], new [5, 7] with myIndex 3 gives [5, 7].
     */
    private ArrayList<Long> mergeRemoveDuplicate(Collection<Long> originUsers, Collection<Long> newUsers) {
        Set<Long> mergedUsers = new LinkedHashSet<Long>();
        if (originUsers != null) {
            for (Long user : originUsers) {
                mergedUsers.add(user);
            }
        }
        if (newUsers != null) {
            for (Long user : newUsers) {
                mergedUsers.add(user);
            }
        }
        mergedUsers.remove(myIndex);
        return new ArrayList<Long>(mergedUsers);
    }

    private static final String TAG = SelectUserFragment.class.getSimpleName();


    /**
     * Refreshes the team list from the server, replacing the rows loadTeams just drew from the
     * database, and resets selection and menu state the same way.
     */
    private void getTeams() {
      // Clearing disposes any tree load still pending, so a late department result cannot replace
      // the team list.
      departmentDisposable.clear();
      Disposable teamDisposable = teamRepository.getTeamsFromServer()
          .compose(RxUtil.applySingleIOToMainThreadSchedulers())
          .subscribe( (teams) -> {
              mUserList.clear();
              mUserList.addAll(teams);
              mAdapter.notifyDataSetChanged();
              // Jumps back to the top because the row set was replaced.
              vListView.setSelection(0);
              if (vSearchBtn != null) {
                  vSearchBtn.setVisible(false);
                  searchBtnVisible = false;
              }

              // Switching to the team list drops every selection, chip and the share button, since
              // selections belong to one team.
              mSelectedList.clear();
              mSelectHeaderViews.clear();
              vHeaderContainer.removeAllViews();
              bottomShareBtn.setVisibility(View.GONE);
              vScrollView.setVisibility(View.GONE);

              if (vInviteBtn != null) {
                  vInviteBtn.setVisible(false);
              }
          }, (throwable) -> {
              Log.d(TAG, "getTeams error : " + throwable.toString());
          });
          departmentDisposable.add(teamDisposable);
    }

    /**
     * Searches the database for the given team and query, sorts the hits, and shows them in the
     * search list.
     */
    private void loadSearchOrg(long teamIdx, String searchStr) {
        // Drops any earlier search so only the latest query's results reach the list.
        searchDisposable.clear();
        Disposable disposable = Single
                .fromCallable(() -> mDatabase.searchTeam(teamIdx, searchStr))
                .map(teamChildInfo -> {
                    // The sort keyword is passed to both comparators, so ordering depends on the
                    // query as well as the items.
                    Collections.sort(teamChildInfo.users, UserInfoComparator.INSTANCE.getAsc( new ModelComparator.SortKeyword(searchStr)));
                    Collections.sort(teamChildInfo.department, DepartmentInfoComparator.INSTANCE.getAsc(new ModelComparator.SortKeyword(searchStr)));
                    return teamChildInfo;
                })
                .map(teamChildInfo -> {
                    ArrayList<OrganizationElement> result = new ArrayList<>();
                    // Departments come before users unless the build flag asks for users first;
                    // each group keeps its sorted order.
                    if (!BuildConfig.ENABLE_ORGANIZATION_USER_FIRST) {
                        if (!teamChildInfo.department.isEmpty()) {
                            result.addAll(teamChildInfo.department);
                        }
                        if (!teamChildInfo.users.isEmpty()) {
                            result.addAll(teamChildInfo.users);
                        }
                    } else {
                        if (!teamChildInfo.users.isEmpty()) {
                            result.addAll(teamChildInfo.users);
                        }
                        if (!teamChildInfo.department.isEmpty()) {
                            result.addAll(teamChildInfo.department);
                        }
                    }
                    return result;
                })
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe( (result) -> {
                    // An empty result still clears the list and refreshes, so stale hits from a
                    // previous query vanish.
                    mSearchItems.clear();
                    if(result != null && !result.isEmpty()) {
                        mSearchItems.addAll(result);
                        vSearchListView.setSelection(0);
                    }
                    // Setting the query switches the adapter into search rendering: highlighted
                    // names and summarized department paths.
                    mSearchAdapter.setSearchStr(searchStr);
                    mSearchAdapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);

        searchDisposable.add(disposable);
    }

    /**
     * Shows the team list from the local database, then chains getTeams to refresh it from the
     * server.
     */
    private void loadTeams() {
        departmentDisposable.clear();
        Disposable teamDisposable = teamRepository
                .getSimpleTeamsFromDb()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe((teams) -> {
                    mUserList.clear();
                    mUserList.addAll(teams);
                    // The adapter is detached and re-attached around removing the path header, so
                    // the list rebuilds its wrapping of headers around mAdapter.
                    vListView.setAdapter(null);
                    vListView.removeHeaderView(vPathContainer);
                    vListView.setAdapter(mAdapter);
                    vListView.setSelection(0);

                    // A search left open from a team would otherwise stay expanded over the team
                    // list.
                    collapseSearchView();

                    vLoading.setVisibility(View.GONE);

                    if (vSearchBtn != null) {
                        vSearchBtn.setVisible(false);
                        searchBtnVisible = false;
                    }

                    mSelectedList.clear();
                    mSelectHeaderViews.clear();
                    vHeaderContainer.removeAllViews();
                    bottomShareBtn.setVisibility(View.GONE);
                    vScrollView.setVisibility(View.GONE);

                    if (vInviteBtn != null) {
                        vInviteBtn.setVisible(false);
                    }
                    // Started only after the database result arrives; getTeams clears
                    // departmentDisposable, which by then holds only this finished load.
                    getTeams();
                }, (throwable) -> {
                    Log.d(TAG, "loadTeams error : " + throwable.toString());
                });
        departmentDisposable.add(teamDisposable);
    }

    /**
     * Loads one level of a team's tree (the root when index is 0) and makes it the main list, with
     * a row for going up at the top.
     */
    private void loadDepartmentChildren(DepartmentInfo departmentInfo) {
        departmentDisposable.clear();
        // The request carries team, parent and the department to open; the parent is needed to
        // build the returned parent row and path.
        Disposable disposable = getTeamTreeDepartment.execute(new GetTeamTreeDepartment.Param(departmentInfo.team_index, departmentInfo.parent, departmentInfo.index))
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .subscribe( (result) -> {
                    // A failure leaves the current list and path untouched. Errors from the stream
                    // are logged and hide the loading indicator.
                    if(result instanceof GetTeamTreeDepartment.Result.Failure) return;
                    GetTeamTreeDepartment.Result.Success success = (GetTeamTreeDepartment.Result.Success) result;
                    mUserList.clear();
                    // At a team root there is no parent department; a row back to the team list is
                    // added instead, but only in some modes.
                    if(departmentInfo.index == 0) {
                        // Because && binds tighter than ||, the team-list row is added in
                        // create-room mode for any team, and in send-file mode only when no team
                        // was passed in.
                        if(mMode == MODE_CREATE_ROOM || mMode == MODE_CREATE_ROOM_WITH_SENDFILE && mTeamInfo == null) {
                            mUserList.add(getTeamMenuParentInfo(departmentInfo));
                        }
                    }else{
                        mUserList.add(success.getParentInfo());
                    }

                    // The children pass through OrganizationGroupingTool before being shown, so
                    // mUserList may hold UserGroupInfo rows as well as users and departments.
                    List<OrganizationElement> groupedChildren = OrganizationGroupingTool.INSTANCE.groupingUsersRequest(success.getChildren());
                    mUserList.addAll(groupedChildren);

                    // Only the root load adds the path header, stops the loading indicator,
                    // records the team and enables search.
                    if (departmentInfo.index == 0L) {
                        vListView.setAdapter(null);
                        vListView.addHeaderView(
                                vPathContainer,
                                null, false);
                        vListView.setAdapter(mAdapter);

                        vLoading.setVisibility(View.GONE);

                        // Setting the team here means searches and the final result use the team
                        // whose root was last opened.
                        mCurrentTeam = departmentInfo.team_index;
                        searchBtnVisible = true;
                        if (vSearchBtn != null) {
                            vSearchBtn.setVisible(true);
                        }
                    } else {
                        // Deeper levels keep the existing header and just refresh; the search list
                        // is hidden in case the department was opened from search results.
                        mAdapter.notifyDataSetChanged();
                        if (vSearchListView.getVisibility() == View.VISIBLE) {
                            vSearchListView.setVisibility(View.GONE);
                        }
                        if (vListView.getVisibility() == View.GONE) {
                            vListView.setVisibility(View.VISIBLE);
                        }
                    }
                    vListView.setSelection(0);

                    collapseSearchView();

                    // The path text is also parsed by loadUserGroupChildren and saved by it for
                    // returning from a user group.
                    vGroupHeader.setText(success.getCurrentPath());
                }, (e) -> {
                    vLoading.setVisibility(View.GONE);
                    Log.d(TAG, "loadDepartmentChildren error : " + e.toString());
                });
        departmentDisposable.add(disposable);
    }

    /**
     * Builds the synthetic row that leads back to the team list; gotoParent recognizes it by index
     * -1 and the adapter labels it with the app name.
     */
    private ParentInfo getTeamMenuParentInfo(DepartmentInfo info) {
        ParentInfo goTeams = new ParentInfo();
        goTeams.name = getString(R.string.app_name);
        goTeams.team_index = info.team_index;
        goTeams.index = -1L;
        return goTeams;
    }

    /**
     * Collapses the search action view without firing the query listener, then re-attaches it.
     */
    private void collapseSearchView() {
        if (vSearchView == null) return;
        // Detached first so the query reset that happens while collapsing does not reach
        // onQueryTextChange and toggle list visibility mid-navigation.
        vSearchView.setOnQueryTextFocusChangeListener(null);
        vSearchView.setOnQueryTextListener(null);
        MenuItemCompat.collapseActionView(vSearchBtn);
        vSearchView.setOnQueryTextListener(searchQueryTextListener);
    }

    /**
     * Drives search from typing; submit does nothing extra.
     */
    SearchView.OnQueryTextListener searchQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks the submit as handled, so the search view does no default
            // submit action.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Cancels the previous search before acting on the new text, including when the text
            // becomes empty.
            searchDisposable.clear();
            // Empty text brings back the browse list; any other text hides it and searches within
            // mCurrentTeam.
            if (newText.isEmpty()) {
                mSearchItems.clear();
                mSearchAdapter.notifyDataSetChanged();
                vSearchListView.setVisibility(View.GONE);
                vListView.setVisibility(View.VISIBLE);
            } else {
                vSearchListView.setVisibility(View.VISIBLE);
                vListView.setVisibility(View.GONE);
                loadSearchOrg(mCurrentTeam, newText);
            }

            return false;
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's ViewHolder tag tells what kind of item was clicked, set by getView when it
        // built the row.
        Object holder = view.getTag();

        if(parent == vListView) {
            if (holder instanceof ViewHolder.Team) {
                // Team rows appear only while no path header is attached, so the list position
                // equals the index in mUserList here.
                TeamInfo team = (TeamInfo) mUserList.get(position);
                DepartmentInfo departmentInfo = new DepartmentInfo();
                departmentInfo.team_index = team.index;
                departmentInfo.index = 0L;
                departmentInfo.parent = -1L;
                loadDepartmentChildren(departmentInfo);
            } else if (holder instanceof ViewHolder.Parent) {
                // Other main-list rows use the R.id.position tag, because with the path header
                // attached the reported position is shifted by one.
                gotoParent((Integer) view.getTag(R.id.position));
            } else if (holder instanceof ViewHolder.DepartmentSelect) {
                DepartmentInfo departmentInfo = (DepartmentInfo) mUserList.get((Integer) view.getTag(R.id.position));
                loadDepartmentChildren(departmentInfo);
            } else if(holder instanceof ViewHolder.UserSelect){
                UserInfo userInfo = (UserInfo) mUserList.get((Integer) view.getTag(R.id.position));
                UserProfileActivity.Companion.createActivity(requireContext(), userInfo.getTeamIndex(), userInfo.getIndex());
            } else if(holder instanceof ViewHolder.UserGroup){
                UserGroupInfo userGroupInfo = (UserGroupInfo) mUserList.get((Integer) view.getTag(R.id.position));
                loadUserGroupChildren(userGroupInfo);
            }
        }else{
            if (holder instanceof ViewHolder.DepartmentSelect) {
                DepartmentInfo departmentInfo = (DepartmentInfo) mSearchItems.get(position);
                loadDepartmentChildren(departmentInfo);
            } else if (holder instanceof ViewHolder.UserSelect) {
                UserInfo userInfo = (UserInfo) mSearchItems.get(position);
                UserProfileActivity.Companion.createActivity(requireContext(), userInfo.getTeamIndex(), userInfo.getIndex());
            }
        }
    }

    /**
     * Shows the members of a user group in place of the current level, caching the level and path
     * so the parent row can restore them without a reload.
     */
    private void loadUserGroupChildren(UserGroupInfo userGroupInfo) {
        ParentInfo parentInfo = new ParentInfo();

        // The last " > " segment names the current level; e.g. "Sales > East" gives "East", which
        // becomes the label of the back row.
        String[] pathElement = vGroupHeader.getText().toString().split(" > ");
        String currentOrganizationName = "";
        if (pathElement.length > 0) {
            currentOrganizationName = pathElement[pathElement.length - 1];
        }

        parentInfo.name = currentOrganizationName;
        // Marked USER_GROUP so gotoParent restores the cache instead of loading a department.
        parentInfo.derived = OrganizationParentDerived.USER_GROUP;

        List<OrganizationElement> groupChildList = new ArrayList<>();
        groupChildList.add(parentInfo);
        groupChildList.addAll(userGroupInfo.getUserList());

        // Overwrites any earlier snapshot; only one level of user group can be returned from.
        mUserListCache.clear();
        mUserListCache.addAll(mUserList);

        mUserList.clear();
        mUserList.addAll(groupChildList);

        mAdapter.notifyDataSetChanged();
        vListView.setSelection(0);

        String organizationPath = vGroupHeader.getText().toString();
        // Saved before the group name is appended, e.g. "Sales > East" is kept while "Sales > East
        // > Leads" is shown.
        pathCache = organizationPath;
        organizationPath += String.format(" > %s", userGroupInfo.getGroupName());
        vGroupHeader.setText(organizationPath);
    }

    private String pathCache;

    /**
     * Handles the back row at the top of the main list, chosen by its index and derived kind.
     */
    private void gotoParent(int parentItemPosition) {
        ParentInfo parent = (ParentInfo) mUserList.get(parentItemPosition);
        // Index -1 only comes from getTeamMenuParentInfo and means going back to the team list,
        // which also clears the selection.
        if (parent.index == -1L) {
            loadTeams();
        } else {
            switch (parent.derived) {
                // ROOT reloads the team's top level with the same sentinel values used elsewhere.
                case ROOT: {
                    DepartmentInfo departmentInfo = new DepartmentInfo();
                    departmentInfo.team_index = parent.team_index;
                    departmentInfo.index = 0L;
                    departmentInfo.parent = -1L;
                    loadDepartmentChildren(departmentInfo);
                    break;
                }
                // NORMAL reloads the department the parent row describes, with its own parent so
                // the next back row can be built.
                case NORMAL: {
                    DepartmentInfo departmentInfo = new DepartmentInfo();
                    departmentInfo.team_index = parent.team_index;
                    departmentInfo.index = parent.index;
                    departmentInfo.parent = parent.parent;
                    departmentInfo.name = parent.name;
                    loadDepartmentChildren(departmentInfo);
                    break;
                }
                // USER_GROUP needs no load: the snapshot and path saved by loadUserGroupChildren
                // are put back and then emptied.
                case USER_GROUP: {
                    if(mUserListCache != null){
                        mUserList.clear();
                        mUserList.addAll(mUserListCache);

                        mAdapter.notifyDataSetChanged();
                        vListView.setSelection(0);
                        mUserListCache.clear();
                    }
                    if(pathCache != null){
                        vGroupHeader.setText(pathCache);
                        pathCache = "";
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Profile containers carry their UserInfo as a tag, set in getView; the click reaches
            // here through the adapter's own onClick.
            case R.id.user_list_select_user_item_profile_container: {
                UserInfo userInfo = (UserInfo) v.getTag();
                UserProfileActivity.Companion.createActivity(requireContext(), userInfo.getTeamIndex(), userInfo.getIndex());
                break;
            }
            case R.id.user_list_select_group_item_check_container:
            case R.id.user_list_select_user_item_check_container: {
                Object obj = v.getTag();
                String key;
                // Tags on check containers are UserInfo or DepartmentInfo, as set in getView; any
                // other class is cast as DepartmentInfo.
                if (obj.getClass() == UserInfo.class) {
                    key = "User" + ((UserInfo) obj).getIndex();
                } else {
                    key = "Group" + ((DepartmentInfo) obj).index;
                }
                // A click toggles: an absent key adds a chip and selection, a present key removes
                // both.
                if (!mSelectedList.containsKey(key)) {
                    View aView = getLayoutInflater().inflate(R.layout.user_list_header_item, null, false);
                    FrameLayout container = (FrameLayout) aView.findViewById(R.id.user_list_select_header_item_container);
                    JRCircleImageView profile = (JRCircleImageView) aView.findViewById(R.id.user_list_select_header_item_profile);
                    TextView name = (TextView) aView.findViewById(R.id.user_list_select_header_item_name);
                    if (obj.getClass() == DepartmentInfo.class) {
                        DepartmentInfo departmentInfo = (DepartmentInfo) obj;
                        // The key is computed again from the same index, so it equals the one
                        // already tested.
                        key = "Group" + departmentInfo.index;
                        profile.setImageResource(R.drawable.ic_organization);
                        name.setText(departmentInfo.name);
                    } else {
                        UserInfo userInfo = (UserInfo) obj;
                        key = "User" + userInfo.getIndex();
                        if(TextUtils.isEmpty(userInfo.getProfile_image())) {
                            profile.setImageUrl("", R.drawable.colleague_thumb_default);
                        } else {
                            profile.setImageUrl(userInfo.sizeAddedProfileURL(400), R.drawable.colleague_thumb_default);
                        }
                        name.setText(userInfo.name);
                    }
                    // The chip is added, then both maps get the key, then both lists refresh so
                    // every copy of that row shows the new check state.
                    addSelectedItemHeader(aView);
                    mSelectHeaderViews.put(key, aView);
                    mSelectedList.put(key, obj);
                    mAdapter.notifyDataSetChanged();
                    mSearchAdapter.notifyDataSetChanged();
                    // Each chip carries its key, so tapping the chip removes it and unchecks the
                    // matching row without knowing which list it came from.
                    container.setTag(key);
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String key = (String) v.getTag();
                            removeSelectedItemHeader(mSelectHeaderViews.get(key));
                            mSelectHeaderViews.remove(key);
                            mSelectedList.remove(key);
                            mAdapter.notifyDataSetChanged();
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    removeSelectedItemHeader(mSelectHeaderViews.get(key));
                    mSelectHeaderViews.remove(key);
                    mSelectedList.remove(key);
                    mAdapter.notifyDataSetChanged();
                    mSearchAdapter.notifyDataSetChanged();
                }
                break;
            }
            // The selection map and team go back in an Intent; the host activity must be a
            // ShareActivity or the cast fails.
            case R.id.user_list_select_bottom_btn: {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("users", mSelectedList);
                resultIntent.putExtra("team", mCurrentTeam);
                ShareActivity activity = (ShareActivity) getActivity();
                activity.onUserSelected(resultIntent);
                break;
            }
        }
    }

    /**
     * Adds a chip to the strip; the first chip also slides the visible list down to make room and
     * only then reveals the strip.
     */
    private void addSelectedItemHeader(final View view) {
        // Only an empty strip needs the animation; later chips are appended directly.
        if (vHeaderContainer.getChildCount() == 0) {
            // mHeaderHeight is in dip and converted to pixels for the translation.
            int height = Utility.convertDip2Pixels(getActivity().getApplicationContext(), mHeaderHeight);
            // Whichever list is visible, browse or search, is the one animated; the two branches
            // differ only in that view.
            if (vListView.getVisibility() == View.VISIBLE) {
                vListView.animate().translationYBy(0).translationY(height).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    // At the end the strip is shown and the list translation reset to 0, so the
                    // layout, not the translation, now holds the list below the strip.
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        vScrollView.setVisibility(View.VISIBLE);
                        vListView.setTranslationY(0);
                        // addView throws IllegalStateException if the chip already has a parent;
                        // that case is printed and skipped.
                        try {
                            vHeaderContainer.addView(view);
                            if (mMode == MODE_CREATE_ROOM_WITH_SENDFILE) {
                                if (bottomShareBtn.getVisibility() == View.GONE) {
                                    bottomShareBtn.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        // The invite item is shown only outside send-file mode, where the bottom
                        // button serves instead.
                        if(vInviteBtn != null && shouldShowInvitieBtn()) {
                            vInviteBtn.setVisible(true);
                        }
                        // Posted so the scroll happens after the new chip has been laid out,
                        // keeping the newest chip in view.
                        vScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                vScrollView.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }
                }).start();
            } else {
                vSearchListView.animate().translationYBy(0).translationY(height).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        vScrollView.setVisibility(View.VISIBLE);
                        vSearchListView.setTranslationY(0);
                        try {
                            vHeaderContainer.addView(view);
                            if (mMode == MODE_CREATE_ROOM_WITH_SENDFILE) {
                                if (bottomShareBtn.getVisibility() == View.GONE) {
                                    bottomShareBtn.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        if(vInviteBtn != null && shouldShowInvitieBtn()) {
                            vInviteBtn.setVisible(true);
                        }
                        vScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                vScrollView.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }
                }).start();
            }
        } else {
            // With chips already showing, the strip and list are in place, so the chip is just
            // appended and scrolled into view.
            try {
                vHeaderContainer.addView(view);
                if (mMode == MODE_CREATE_ROOM_WITH_SENDFILE) {
                    if (bottomShareBtn.getVisibility() == View.GONE) {
                        bottomShareBtn.setVisibility(View.VISIBLE);
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            vScrollView.post(new Runnable() {
                @Override
                public void run() {
                    vScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
    }

    /**
     * Height of the chip strip in dip, used for both slide animations.
     */
    private int mHeaderHeight = 96;

    /**
     * Removes a chip; removing the last one hides the strip and slides the visible list back up.
     */
    private void removeSelectedItemHeader(final View view) {
        // A single remaining child means this removal empties the strip.
        if (vHeaderContainer.getChildCount() == 1) {
            int height = Utility.convertDip2Pixels(getActivity().getApplicationContext(), mHeaderHeight);
            if (vListView.getVisibility() == View.VISIBLE) {
                vScrollView.setVisibility(View.GONE);
                // The strip is hidden at once and the list is offset by its height, so it appears
                // not to move before animating back to 0.
                vListView.setTranslationY(height);
                vListView.animate().translationYBy(height).translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The chip is removed when the animation starts, and the share button and
                        // invite item are hidden with it.
                        vHeaderContainer.removeView(view);
                        if (vHeaderContainer.getChildCount() == 0) {
                            bottomShareBtn.setVisibility(View.GONE);
                        }
                        if (vInviteBtn != null ) {
                            vInviteBtn.setVisible(false);
                        }
                    }

                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        vScrollView.setVisibility(View.GONE);
                        vListView.setTranslationY(0);
                    }
                }).start();
            } else {
                vScrollView.setVisibility(View.GONE);
                vSearchListView.setTranslationY(height);
                vSearchListView.animate().translationYBy(height).translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        vHeaderContainer.removeView(view);
                        if (vHeaderContainer.getChildCount() == 0) {
                            bottomShareBtn.setVisibility(View.GONE);
                        }
                        if(vInviteBtn != null) {
                            vInviteBtn.setVisible(false);
                        }
                    }

                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        vScrollView.setVisibility(View.GONE);
                        vSearchListView.setTranslationY(0);
                    }
                }).start();
            }
        } else {
            // Other removals leave the strip showing; the share button is hidden only if the strip
            // becomes empty.
            vHeaderContainer.removeView(view);
            if (vHeaderContainer.getChildCount() == 0) {
                bottomShareBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Invite item visibility depends only on the mode; send-file mode uses the bottom button.
     */
    private boolean shouldShowInvitieBtn(){
        return mMode != MODE_CREATE_ROOM_WITH_SENDFILE;
    }

    /**
     * Adapter used for both the browse list and the search list; it renders teams, back rows,
     * departments, users and user groups, and reads the fragment's selection state directly.
     */
    public class UserListSelectAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * Shared by reference with the fragment's list, so the fragment's clear and addAll
         * followed by notifyDataSetChanged are what change the rows.
         */
        private ArrayList<OrganizationElement> items;
        private Context mContext;

        /**
         * View types 0 to 4 must stay below TYPE_COUNT, which the list uses to size its recycling
         * pools.
         */
        private static final int TYPE_TEAM = 0;
        private static final int TYPE_PARENT = 1;
        private static final int TYPE_USER = 2;
        private static final int TYPE_DEPARTMENT = 3;
        private static final int TYPE_USER_GROUP = 4;
        private static final int TYPE_COUNT = 5;
        /**
         * Empty means browsing; a non-empty value switches rendering to search mode. The browse
         * adapter never gets it set.
         */
        private String mSearchStr = "";

        /**
         * Receives profile-container clicks, which the adapter itself listens for and forwards.
         */
        private View.OnClickListener mClickListener;

        public UserListSelectAdapter(Context context, ArrayList<OrganizationElement> items) {
            mContext = context;
            this.items = items;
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
            // The position doubles as the id; items have no stable ids.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            OrganizationElement obj = items.get(position);
            if (obj instanceof ParentInfo) {
                return TYPE_PARENT;
            } else if (obj instanceof UserInfo) {
                return TYPE_USER;
            } else if (obj instanceof TeamInfo) {
                return TYPE_TEAM;
            } else if(obj instanceof UserGroupInfo){
                return TYPE_USER_GROUP;
            } else {
                return TYPE_DEPARTMENT;
            }
        }

        /**
         * Search mode highlights names and shows summarized department paths.
         */
        public boolean isSearching() {
            return !mSearchStr.isEmpty();
        }

        public void setSearchStr(String searchStr) {
            mSearchStr = searchStr;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public boolean isEnabled(int position) {
            // User rows report disabled, so the list does not treat them as clickable rows;
            // selection and profiles go through their inner containers instead.
            return getItemViewType(position) != TYPE_USER;
        }

        /**
         * Reuses convertView only when its tag holds the holder for this row's type, otherwise
         * inflates a new one, then fills the holder from the item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder.Team teamHolder = null;
            ViewHolder.Parent parentHolder = null;
            ViewHolder.UserSelect userHolder = null;
            ViewHolder.DepartmentSelect groupHolder = null;
            ViewHolder.UserGroup userGroupHolder = null;

            View view = null;
            int type = getItemViewType(position);
            Object obj = items.get(position);
            switch (type) {
                case TYPE_TEAM:
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder.Team)) {
                        view = LayoutInflater.from(mContext).inflate(R.layout.organization_team_item, parent, false);
                        teamHolder = new ViewHolder.Team(view);
                        view.setTag(teamHolder);
                    } else {
                        view = convertView;
                        teamHolder = (ViewHolder.Team) view.getTag();
                    }
                    break;
                case TYPE_PARENT:
                    if (convertView == null || !(convertView.getTag() instanceof ViewHolder.Parent)) {
                        view = LayoutInflater.from(mContext).inflate(R.layout.organization_parent_item, parent, false);
                        parentHolder = new ViewHolder.Parent(view);
                        view.setTag(parentHolder);
                    } else {
                        view = convertView;
                        parentHolder = (ViewHolder.Parent) view.getTag();
                    }
                    break;
                case TYPE_USER:
                    if (convertView == null || !(convertView.getTag() instanceof ViewHolder.UserSelect)) {
                        userHolder = new ViewHolder.UserSelect(mContext, parent);
                        view = userHolder.convertView;
                        view.setTag(userHolder);
                    } else {
                        view = convertView;
                        userHolder = (ViewHolder.UserSelect) view.getTag();
                    }
                    // Department text is cut at the start so the end of a long path stays visible.
                    userHolder.department.setEllipsize(TextUtils.TruncateAt.START);
                    break;
                case TYPE_DEPARTMENT:
                    if (convertView == null || !(convertView.getTag() instanceof ViewHolder.DepartmentSelect)) {
                        groupHolder = new ViewHolder.DepartmentSelect(mContext, parent);
                        view = groupHolder.convertView;
                        view.setTag(groupHolder);
                    } else {
                        view = convertView;
                        groupHolder = (ViewHolder.DepartmentSelect) view.getTag();
                    }
                    groupHolder.department.setEllipsize(TextUtils.TruncateAt.START);
                    break;
                case TYPE_USER_GROUP:
                    if(convertView == null || !(convertView.getTag() instanceof ViewHolder.UserGroup)) {
                        userGroupHolder = new ViewHolder.UserGroup(mContext, parent);
                        view = userGroupHolder.convertView;
                        view.setTag(userGroupHolder);
                    }else{
                        view = convertView;
                        userGroupHolder = (ViewHolder.UserGroup) view.getTag();
                    }
                    break;
                default:
                    return convertView;
            }
            // Position tag read by onItemClick, since the list's own position includes the path
            // header.
            view.setTag(R.id.position, position);

            switch (type) {
                case TYPE_TEAM:
                    TeamInfo team = (TeamInfo) obj;
                    teamHolder.smallName.setText(team.name);
                    teamHolder.bottomDivider.setVisibility(View.VISIBLE);
                    break;
                case TYPE_PARENT:
                    ParentInfo parentObj = (ParentInfo) obj;
                    // The synthetic row with index -1 is labeled with the app name; every other
                    // back row is labeled with its own name.
                    if (parentObj.index == -1L) {
                        parentHolder.name.setText(String.format(mContext.getString(R.string.go_to_parent_node),
                                mContext.getString(R.string.app_name)));
                    } else if (parentObj.index == 0L) {
                        parentHolder.name.setText(String.format(mContext.getString(R.string.go_to_parent_node),
                                parentObj.name));
                    } else {
                        parentHolder.name.setText(String.format(mContext.getString(R.string.go_to_parent_node),
                                parentObj.name));
                    }
                    parentHolder.bottomDivider.setVisibility(View.VISIBLE);
                    break;
                case TYPE_DEPARTMENT:
                    DepartmentInfo department = (DepartmentInfo) obj;
                    // Department rows hide their check container, but it is still tagged and
                    // wired, so its click handler stays set.
                    groupHolder.checkContainer.setVisibility(View.GONE);
                    if(isSearching()) {
                        groupHolder.name.setText(Utility.getHighlightedString(mContext, department.name, mSearchStr));
                    }else{
                        groupHolder.name.setText(department.name);
                    }
                    if(isSearching()) {
                        // A department whose parent is the root department (0) shows no path;
                        // deeper ones show a summarized path built from their parent's name and
                        // parent.
                        if (department.parent != 0) {
                            ParentInfo parentInfo = EstDatabase.getDatabase().getParentDepartment(department.team_index, department.parent);
                            groupHolder.department.setText(EstDatabase.getDatabase().getSummarizedDepartmentPath(parentInfo.name, parentInfo.parent));
                        } else {
                            groupHolder.department.setText("");
                        }
                    }else{
                        groupHolder.department.setText("");
                    }
                    // Same key format as onClick, so the check reflects the shared selection map.
                    String key = "Group" + department.index;
                    if (mSelectedList.containsKey(key)) {
                        groupHolder.checkIcon.setChecked(true);
                    } else {
                        groupHolder.checkIcon.setChecked(false);
                    }
                    groupHolder.checkContainer.setTag(obj);
                    groupHolder.checkContainer.setOnClickListener(SelectUserFragment.this);
                    break;
                case TYPE_USER:
                    UserInfo user = (UserInfo) obj;
                    ViewGroup.LayoutParams params = userHolder.position.getLayoutParams();
                    // The position field is given a width computed from the name and position text
                    // before either is set.
                    params.width = userHolder.calculatePositionMaxWidth(parent, user.name, PositionStringUtil.INSTANCE.getPositionString(user.job_title, user.position));
                    userHolder.position.setLayoutParams(params);

                    // Inactive users, or users without an image, get the default picture; active
                    // users with one get the 400-sized URL.
                    if (user.isActive()&&!TextUtils.isEmpty(user.getProfile_image())) {
                        userHolder.profile.setImageUrl(user.sizeAddedProfileURL(400), R.drawable.colleague_thumb_default);
                    } else {
                        userHolder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
                    }
                    // The profile container uses the adapter as listener, which forwards to the
                    // fragment, while check containers go to the fragment directly.
                    userHolder.profileContainer.setTag(user);
                    userHolder.profileContainer.setOnClickListener(this);
                    if(isSearching()) {
                        userHolder.name.setText(Utility.getHighlightedString(mContext, user.name, mSearchStr));
                    }else{
                        userHolder.name.setText(user.name);
                    }
                    if (user.isActive()&&!TextUtils.isEmpty(PositionStringUtil.INSTANCE.getPositionString(user.job_title, user.position))) {
                        userHolder.position.setVisibility(View.VISIBLE);
                        userHolder.position.setText(PositionStringUtil.INSTANCE.getPositionString(user.job_title, user.position));
                    } else {
                        userHolder.position.setVisibility(View.GONE);
                    }
                    // Search mode shows a summarized path from the user's department; browse mode
                    // shows just the department name.
                    if (user.department!=null&&!user.department.name.isEmpty()) {
                        if(isSearching()) {
                            userHolder.department.setText(EstDatabase.getDatabase().getSummarizedDepartmentPath(user.department.name, user.department.parent));
                        }else{
                            userHolder.department.setText(user.department.name);
                        }
                    } else {
                        userHolder.department.setText("");
                    }

                    // Excluded users, at least the current user, get a grey row, a disabled and
                    // unchecked box, and no new tag or listener on the check container.
                    if (mExcludedUsers.contains(user.getIndex())) {
                        view.setBackgroundColor(Compat.getColor(getResources(), R.color._EEEEEE));
                        userHolder.checkContainer.setEnabled(false);
                        userHolder.checkIcon.setChecked(false);
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                        // Users in mJoinedUserList keep a white row but cannot toggle their check.
                        userHolder.checkContainer.setEnabled(!mJoinedUserList.contains(user.getIndex()));
                        key = "User" + user.getIndex();
                        if (mSelectedList.containsKey(key)) {
                            userHolder.checkIcon.setChecked(true);
                        } else {
                            userHolder.checkIcon.setChecked(false);
                        }
                        userHolder.checkContainer.setTag(obj);
                        userHolder.checkContainer.setOnClickListener(SelectUserFragment.this);
                    }
                    // Status text is shown only for active users that have one; otherwise its view
                    // is hidden so a recycled row does not keep old text.
                    if(user.isActive() && !TextUtils.isEmpty(user.userStatus)){
                        userHolder.userStatus.setVisibility(View.VISIBLE);
                        userHolder.userStatus.setText(user.userStatus);
                    }else{
                        userHolder.userStatus.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_USER_GROUP:
                    UserGroupInfo userGroupInfo = (UserGroupInfo) obj;
                    userGroupHolder.groupName.setText(userGroupInfo.getGroupName());
                    break;
            }

            return view;
        }

        /**
         * Forwards clicks to the listener set by the fragment; with none set, the click is
         * dropped.
         */
        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        }
    }
}
