/*
 * Builds the admin board-permission submenu as one section, where build flags and the group's
 * public state decide which entries appear. Each tap opens a child fragment in the host activity
 * and passes it the group info, plus a mode for the screens that share
 * FeedGroupSettingPushAlertFragment. The group info comes from the host's getFeedGroupInfo. The
 * fragment registers itself as the host's fragment indicator on resume, unregisters in
 * onDestroyView, and treats the up arrow as back.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.custom.SeparatedListAdapter;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.ui.feedgroup.setting.funit.FeedGroupSettingFUnitFragment;
import com.peltavex.teamup.ui.feedgroup.setting.invite.FeedGroupSettingInviteFragment;
import com.peltavex.teamup.ui.main.MainViewActivity;

import java.util.ArrayList;

public class FeedGroupSettingPermissionFragment extends Fragment implements MainViewActivity.FragmentIndicator {
    /**
     * Menu codes stored as the second element of each Pair; the click listener switches on them.
     */
    private static final int SETTING_CHANGE_WRITE_PERMISSION = 10;
    private static final int SETTING_CHANGE_DELETE_PERMISSION = 11;
    private static final int SETTING_CHANGE_GROUP_NOTIFICATION = 12;
    private static final int SETTING_CHANGE_GROUP_WATCHER = 13;
    private static final int SETTING_CHANGE_GROUP_FUNIT = 14;
    private static final int SETTING_INVITE = 15;
    private static final int SETTING_CHANGE_GROUP_PUBLIC = 16;

    private ListView listView;
    private SeparatedListAdapter adapter;

    private ActionBar actionBar;
    private FeedGroupInfo mFeedGroupInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);    // 이거 false면 xml항목이 inflater안됨. 따라서 onCreateOptionMenu(...) 이 호출되지 않음
        // A retained instance keeps mFeedGroupInfo across configuration changes, but the view,
        // list and adapter are still rebuilt in onActivityCreated each time.
        setRetainInstance(true);
        // Reads the info from the host at creation, so the host must be
        // FeedGroupSettingMainActivity and already hold the info when this fragment is created.
        mFeedGroupInfo = ((FeedGroupSettingMainActivity) getActivity()).getFeedGroupInfo();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_setting_main_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        actionBar = ((FeedGroupSettingMainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.board_permission_setting));
        actionBar.setSubtitle(mFeedGroupInfo.groupname);

        // A new adapter is built on each onActivityCreated because the retained fragment outlives
        // its view, and the new ListView needs its own adapter.
        adapter = new SeparatedListAdapter(getActivity());

        ArrayList<Pair<String, Integer>> adminSetting = new ArrayList<Pair<String, Integer>>();

        // The invite entry is listed only when BuildConfigUtil.Company.isMode() returns false.
        if (!BuildConfigUtil.Company.isMode()) {
            adminSetting.add(new Pair<String, Integer>(getString(R.string.setting_feed_invite), SETTING_INVITE));
        }
        adminSetting.add(new Pair<String, Integer>(getString(R.string.write_authorization), SETTING_CHANGE_WRITE_PERMISSION));
        adminSetting.add(new Pair<String, Integer>(getString(R.string.delete_authorization), SETTING_CHANGE_DELETE_PERMISSION));

        adminSetting.add(new Pair<String, Integer>(getString(R.string.setting_board_alert), SETTING_CHANGE_GROUP_NOTIFICATION));

        BuildConfigUtil.Company.isNH();
        // The FUnit entry needs both the SHOW_FUNIT build flag and a non-public group. The list
        // therefore holds 3 to 5 entries; for example, a non-mode build with a private group and
        // the flag on gets all 5.
        if (BuildConfig.SHOW_FUNIT) {
            if(!mFeedGroupInfo.isPublicGroup()) {
                adminSetting.add(new Pair<String, Integer>(getString(R.string.setting_funit), SETTING_CHANGE_GROUP_FUNIT));
            }
        }

        // All entries go into one section whose header matches the action bar title.
        FeedGroupSettingAdapter adminSettingAdapter = new FeedGroupSettingAdapter(getActivity(), adminSetting);
        adapter.addSection(getString(R.string.board_permission_setting), adminSettingAdapter);

        listView = getView().findViewById(com.peltavex.teamup.hshi.R.id.timeline_setting_listView);
        listView.setAdapter(adapter);
        // The listener is a field set at construction, so it is non-null when attached here.
        listView.setOnItemClickListener(listViewClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FeedGroupSettingMainActivity) getActivity()).setOnFragmentIndicator(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers the activity's back handling, then still falls through to super, whose
        // return value is passed back to the caller.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onResume. It runs in onDestroyView, while the fragment
        // is still attached, so getActivity() still returns the host.
        super.onDestroyView();
        ((FeedGroupSettingMainActivity) getActivity()).removeFragmentIndicator(this);
    }

    @Override
    public boolean onBack() {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menu) {
        return onOptionsItemSelected(menu);
    }


    /**
     * Each entry builds its child fragment on demand and hands it to the host's replaceFragment
     * under a tag that names the setting.
     */
    private AdapterView.OnItemClickListener listViewClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Pair<String, Integer> item = (Pair<String, Integer>) parent.getItemAtPosition(position);
            switch (item.second) {
                // The notification, write and delete entries all open
                // FeedGroupSettingPushAlertFragment and differ only in the "mode" int that the
                // fragment receives.
                case SETTING_CHANGE_GROUP_NOTIFICATION: {
                    FeedGroupSettingPushAlertFragment changeGroupNotiView = new FeedGroupSettingPushAlertFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
                    bundle.putInt("mode", FeedGroupSettingPushAlertFragment.MODE_GROUP_NOTIFY);
                    changeGroupNotiView.setArguments(bundle);
                    ((FeedGroupSettingMainActivity) getActivity()).replaceFragment(changeGroupNotiView, "SETTING_CHANGE_GROUP_NOTIFICATION");
                    break;
                }
                case SETTING_CHANGE_WRITE_PERMISSION: {
                    FeedGroupSettingPushAlertFragment changeWritePermissionView = new FeedGroupSettingPushAlertFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
                    bundle.putInt("mode", FeedGroupSettingPushAlertFragment.MODE_GROUP_WRITE);
                    changeWritePermissionView.setArguments(bundle);
                    ((FeedGroupSettingMainActivity) getActivity()).replaceFragment(changeWritePermissionView, "SETTING_CHANGE_WRITE_PERMISSION");
                    break;
                }
                case SETTING_CHANGE_DELETE_PERMISSION: {
                    FeedGroupSettingPushAlertFragment changeDeletePermissionView = new FeedGroupSettingPushAlertFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
                    bundle.putInt("mode", FeedGroupSettingPushAlertFragment.MODE_GROUP_REMOVE);
                    changeDeletePermissionView.setArguments(bundle);
                    ((FeedGroupSettingMainActivity) getActivity()).replaceFragment(changeDeletePermissionView, "SETTING_CHANGE_DELETE_PERMISSION");
                    break;
                }
                case SETTING_CHANGE_GROUP_PUBLIC: {
                    FeedGroupSettingPublicFragment changePublicFragment = new FeedGroupSettingPublicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
                    changePublicFragment.setArguments(bundle);
                    ((FeedGroupSettingMainActivity) getActivity()).replaceFragment(changePublicFragment, "SETTING_CHANGE_GROUP_PUBLIC");
                    break;
                }
                // The watch screen gets only the group id as a long under "FeedGroup", plus the
                // ADMIN mode.
                case SETTING_CHANGE_GROUP_WATCHER:
                    FeedGroupSettingWatchFragment changeGroupWatchView = new FeedGroupSettingWatchFragment();
                    Bundle watchBundle = new Bundle();
                    watchBundle.putLong("FeedGroup", mFeedGroupInfo.feedgroup);
                    watchBundle.putInt("mode", FeedGroupSettingWatchFragment.ADMIN);
                    changeGroupWatchView.setArguments(watchBundle);
                    ((FeedGroupSettingMainActivity)getActivity()).replaceFragment(changeGroupWatchView, "SETTING_CHANGE_GROUP_WATCH");
                    break;

                case SETTING_INVITE:
                    // This fragment is built through its Kotlin companion factory instead of a
                    // manual argument bundle.
                    FeedGroupSettingInviteFragment inviteSettingView = FeedGroupSettingInviteFragment.Companion.newInstance(mFeedGroupInfo);
                    ((FeedGroupSettingMainActivity)getActivity()).replaceFragment(inviteSettingView, "SETTING_CHANGE_GROUP_INVITE");
                    break;

                case SETTING_CHANGE_GROUP_FUNIT:
                    FeedGroupSettingFUnitFragment changeGroupFUnitView = new FeedGroupSettingFUnitFragment();
                    Bundle funitBundle = new Bundle();
                    // This parcel goes under the key "FeedGroup", not "FeedGroupInfo", so the
                    // receiving fragment must read that key.
                    funitBundle.putParcelable("FeedGroup", mFeedGroupInfo);
                    changeGroupFUnitView.setArguments(funitBundle);
                    ((FeedGroupSettingMainActivity)getActivity()).replaceFragment(changeGroupFUnitView, "SETTING_CHANGE_GROUP_FUNIT");
                    break;
                }
        }
    };

}
