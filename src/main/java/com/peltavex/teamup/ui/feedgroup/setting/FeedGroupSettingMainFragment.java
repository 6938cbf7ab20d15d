/*
 * Shows a feed group's settings menu as a sectioned list: a general section (invite,
 * notifications, leave) and, for admins, an admin section. Every onResume disables the list,
 * refetches the group from the server, picks sections by the returned membertype, then attaches or
 * refreshes the adapter and re-enables the list. A tap reads the integer code from the tapped Pair
 * and either starts an activity carrying the current group info or swaps in a child fragment
 * through the host's replaceFragment. The host must be FeedGroupSettingMainActivity, the arguments
 * must carry a "FeedGroupInfo" parcel, and fetches live in a CompositeDisposable cleared on pause.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.custom.SeparatedListAdapter;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.select.user.SelectUserActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FeedGroupSettingMainFragment extends Fragment implements MainViewActivity.FragmentIndicator, AdapterView.OnItemClickListener {
    /**
     * Each code is the second element of a menu Pair, and onItemClick switches on it, so the
     * values must stay distinct from one another.
     */
    private static final int SETTING_MEMBER_INVITE = 1;
    private static final int SETTING_NOTIFICATION = 2;
    private static final int SETTING_EXIT_GROUP = 3;
    private static final int SETTING_GROUP_PERMISSION = 4;
    private static final int SETTING_ADMIN_LIST = 5;
    private static final int SETTING_FORCE_EXIT = 6;
    private static final int SETTING_GROUP_INFO_CHANGE = 7;
    private static final int SETTING_GROUP_IMAGE_CHANGE = 8;

    /**
     * Combines the two per-section adapters under headers; it is created empty in onCreate and
     * gets its sections only after each successful fetch in getFeedGroupDetail.
     */
    private SeparatedListAdapter mAdapter;
    private FeedGroupSettingAdapter groupSettingAdater;
    private FeedGroupSettingAdapter adminSettingAdater;

    private ActionBar mActionBar;
    private ListView vListView;

    /**
     * Starts as the argument parcel and is replaced by the server's copy after each fetch, so taps
     * always pass the latest fetched state to the next screen.
     */
    private FeedGroupInfo mFeedGroupInfo;
    private RestApi restApi = RestApi.getInstance();
    /**
     * Holds the in-flight fetch; clear() in onPause disposes it but leaves the container usable,
     * so the next onResume can add a new fetch.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);    // 이거 false면 xml항목이 inflater안됨. 따라서 onCreateOptionMenu(...) 이 호출되지 않음
        // The instance is recreated on configuration changes, so the adapters built below are
        // rebuilt with the current activity.
        setRetainInstance(false);

        // getArguments() must be non-null and hold this key; otherwise the later read of
        // mFeedGroupInfo.feedgroup in getFeedGroupDetail fails with a NullPointerException.
        mFeedGroupInfo = getArguments().getParcelable("FeedGroupInfo");

        // Labels are resolved once here, and the adapters keep these lists, so the menu order is
        // fixed for the fragment's lifetime.
        ArrayList<Pair<String, Integer>> groupSetting = new ArrayList<>();
        groupSetting.add(new Pair<>(getString(R.string.invite_member), SETTING_MEMBER_INVITE));
        groupSetting.add(new Pair<>(getString(R.string.setting_alert), SETTING_NOTIFICATION));
        groupSetting.add(new Pair<>(getString(R.string.exit_board), SETTING_EXIT_GROUP));

        ArrayList<Pair<String, Integer>> adminSettingList = new ArrayList<>();
        adminSettingList.add(new Pair<>(getString(R.string.board_permission_setting), SETTING_GROUP_PERMISSION));
        adminSettingList.add(new Pair<>(getString(R.string.select_admin), SETTING_ADMIN_LIST));
        adminSettingList.add(new Pair<>(getString(R.string.expel_board_user), SETTING_FORCE_EXIT));
        adminSettingList.add(new Pair<>(getString(R.string.change_groupfeed_cover_and_name), SETTING_GROUP_INFO_CHANGE));

        groupSettingAdater = new FeedGroupSettingAdapter(getActivity(), groupSetting);
        adminSettingAdater = new FeedGroupSettingAdapter(getActivity(), adminSettingList);
        mAdapter = new SeparatedListAdapter(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_setting_main_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast needs the host to be FeedGroupSettingMainActivity; any other host throws
        // ClassCastException here, and again in onResume and onItemClick.
        mActionBar = ((FeedGroupSettingMainActivity) getActivity()).getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.group_feed_setting));

        // The list is looked up here and used in onResume, which always runs after
        // onActivityCreated, so it is non-null there.
        vListView = getView().findViewById(com.peltavex.teamup.hshi.R.id.timeline_setting_listView);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((FeedGroupSettingMainActivity) getActivity()).setOnFragmentIndicator(this);

        vListView.setEnabled(false); // 그룹 정보 조회가 끝날 때까지 비활성화
        // Runs on every resume, so coming back from a child screen reloads the member type and
        // permissions.
        getFeedGroupDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        compositeDisposable.clear();
    }

    @Override
    public boolean onBack() {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menu) {
        // Passes menu events from the host to the standard handler, which this class does not
        // override.
        return onOptionsItemSelected(menu);
    }

    private void getFeedGroupDetail() {
        // Fetches the group by the id held in mFeedGroupInfo, using RxUtil's scheduler
        // transformer. doFinally re-enables the list after success, after error, or when onPause
        // disposes the fetch, so the list is never left disabled.
        Disposable disposable = restApi.getFeedGroup(mFeedGroupInfo.feedgroup)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doFinally(() -> vListView.setEnabled(true))
            .subscribe(feedGroupInfo -> {
                // Copies the id from the existing object onto the response, so later intents carry
                // the same group id as the original argument whatever that field held in the
                // response.
                feedGroupInfo.feedgroup = mFeedGroupInfo.feedgroup;
                mFeedGroupInfo = feedGroupInfo;

                // Type 2 shows both sections. Type 1 shows the general section and removes the
                // admin section, which also covers a user who lost admin rights between two
                // resumes. Any other value leaves the sections as they were.
                switch (feedGroupInfo.membertype) {
                    case 2: //1:일반멤버, 2:관리자
                        mAdapter.addSection(getString(R.string.normal), groupSettingAdater);
                        mAdapter.addSection(getString(R.string.admin_menu), adminSettingAdater);
                        break;
                    case 1:
                        mAdapter.addSection(getString(R.string.normal), groupSettingAdater);
                        mAdapter.removeSection(getString(R.string.admin_menu));
                        break;
                    default:
                        break;

                }

                // The first successful fetch attaches the adapter and click listener. Later
                // fetches, such as after returning from a child screen, only notify the adapter,
                // so the listener is set once.
                if (vListView.getAdapter() == null) {
                    vListView.setAdapter(mAdapter);
                    vListView.setOnItemClickListener(this);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must return the menu Pair for the tapped row; item.second then selects one
        // of the codes above.
        Pair<String, Integer> item = (Pair<String, Integer>) parent.getItemAtPosition(position);
        switch (item.second) {
            case SETTING_MEMBER_INVITE:
                // Blocks only non-admins when invite is 2. With invite 2 and membertype 1 a
                // snackbar is shown; with invite 2 and membertype 2, or any other invite value,
                // the user picker opens.
                if (mFeedGroupInfo.invite == 2 && mFeedGroupInfo.membertype != 2) {
                    SnackbarEx.make(
                        (AppCompatActivity)requireActivity(),
                        getString(R.string.feed_invite_unauthorized),
                        0
                    ).show();
                } else {
                    Intent memberInviteIntent = SelectUserActivity.getInviteGroupIntent(getActivity(), mFeedGroupInfo);
                    startActivity(memberInviteIntent);
                }
                break;
            case SETTING_NOTIFICATION:
                // The notification, admin-list and expel screens are separate activities that
                // receive the current info under the "FeedGroupInfo" extra.
                Intent alertIntent = new Intent(getActivity(), FeedGroupSettingAlertActivity.class);
                alertIntent.putExtra("FeedGroupInfo", mFeedGroupInfo);
                startActivity(alertIntent);
                break;
            case SETTING_EXIT_GROUP:
                // Leaving the group stays inside the host activity; the exit fragment gets the
                // info in its arguments and the host swaps it in under this tag.
                FeedGroupSettingExitFragment exitGroupView = new FeedGroupSettingExitFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
                exitGroupView.setArguments(bundle);
                ((FeedGroupSettingMainActivity)getActivity()).replaceFragment(exitGroupView, "SETTING_EXIT_GROUP");
                break;

            case SETTING_ADMIN_LIST:
                Intent selectAdminIntent = new Intent(getActivity(), FeedGroupSettingSelectAdminActivity.class);
                selectAdminIntent.putExtra("FeedGroupInfo", mFeedGroupInfo);
                startActivity(selectAdminIntent);
                break;

            case SETTING_FORCE_EXIT:
                Intent memberExpelIntent = new Intent(getActivity(), FeedGroupSettingExpelMemberActivity.class);
                memberExpelIntent.putExtra("FeedGroupInfo", mFeedGroupInfo);
                startActivity(memberExpelIntent);
                break;

            case SETTING_GROUP_INFO_CHANGE:
                startActivity(CreateFeedGroupActivity.modifyFeedIntent(getActivity(), mFeedGroupInfo));
                break;

            // The arguments are filled here, but the permission fragment shown here reads its
            // group info from the host's getFeedGroupInfo in its own onCreate.
            case SETTING_GROUP_PERMISSION:
                FeedGroupSettingPermissionFragment changeGroupPermissionView = new FeedGroupSettingPermissionFragment();
                Bundle permissionModeBundle = new Bundle();
                permissionModeBundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
                changeGroupPermissionView.setArguments(permissionModeBundle);
                ((FeedGroupSettingMainActivity)getActivity()).replaceFragment(changeGroupPermissionView, "SETTING_CHANGE_GROUP_PERMISSION");
                break;

        }
    }
}
