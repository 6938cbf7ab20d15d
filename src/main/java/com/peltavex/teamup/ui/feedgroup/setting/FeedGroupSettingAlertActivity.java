/*
 * Shows the alert settings for the feed group passed in the launching intent under
 * "FeedGroupInfo", as a list built from label and code pairs and shown through
 * FeedGroupSettingAdapter. Tapping a row swaps a detail fragment into the container and puts it on
 * the back stack. The toolbar arrow, the home menu item and the system back key all go through
 * onBackPressed. That method pops the top fragment and restores the title, or finishes the
 * activity when no fragment is stacked.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.data.model.FeedGroupInfo;

import java.util.ArrayList;

public class FeedGroupSettingAlertActivity extends TeamUPActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private FeedGroupSettingAdapter mSettingAlertAdapter;
    /**
     * Compared with the tapped list position, not with the integer stored in a pair;
     * SETTING_PUSH_ALERT and SETTING_WATCH are only the codes carried in the pairs.
     */
    private static final int MODE_USER_NOTIFY = 0;
    
    private static final int SETTING_PUSH_ALERT = 1;
    private static final int SETTING_WATCH = 2;
    private ActionBar mActionBar;

    private FragmentManager mFragmentManager;
    private FeedGroupInfo mFeedGroupInfo;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_setting_group_alert_layout);

        // The extra must be present, because the subtitle line below dereferences it without a
        // null check.
        mFeedGroupInfo = getIntent().getParcelableExtra("FeedGroupInfo");

        mFragmentManager = getSupportFragmentManager();

        mListView = (ListView) findViewById(R.id.timeline_setting_group_alert_listView);
        mListView.setOnItemClickListener(this);

        // The toolbar id comes from a different generated R class than the layout, so both
        // resources must exist in the inflated layout.
        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);

        mActionBar = getSupportActionBar();
        mActionBar.setTitle(getString(R.string.setting_alert));
        mActionBar.setSubtitle(mFeedGroupInfo.groupname);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // Routing the arrow through onBackPressed makes it pop a shown fragment first instead of
        // always closing the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        // Holds a single entry, so the only row sits at position 0 and opens the push alert
        // fragment.
        ArrayList<Pair<String, Integer>> mAlertMode = new ArrayList<>();
        mAlertMode.add(new Pair<String, Integer>(getString(R.string.setting_push_alert), SETTING_PUSH_ALERT));
        mSettingAlertAdapter = new FeedGroupSettingAdapter(getApplicationContext(), mAlertMode);
        mListView.setAdapter(mSettingAlertAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId(); // 메뉴버튼이 어떤것이 선택되었는지 ID 값을 받아 온다.
        switch (id) {
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack only the list is showing, so the activity closes. Otherwise the
        // top fragment is popped and the title is set back to the list's title.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            finish();
        } else {
            mFragmentManager.popBackStack();
            mActionBar.setTitle(getString(R.string.setting_alert));
        }
    }
    
    /**
     * The back-stack entry is what lets onBackPressed pop this fragment. commitAllowingStateLoss
     * still commits after the activity state has been saved, at the cost of losing the transaction
     * if the activity is recreated.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        mFragmentManager.beginTransaction().replace(R.id.timeline_setting_group_alert_container, fragment)
                .addToBackStack(tag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 passes the whole parcel under "FeedGroupInfo". Any other position passes only
        // the feed group id, as a long under "FeedGroup".
        if(position == MODE_USER_NOTIFY){
            FeedGroupSettingPushAlertFragment settingAlertView = new FeedGroupSettingPushAlertFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("FeedGroupInfo", mFeedGroupInfo);
            settingAlertView.setArguments(bundle);
            replaceFragment(settingAlertView, "SETTING_PUSH_ALERT");
        }else{
            FeedGroupSettingWatchFragment settingAlertView = new FeedGroupSettingWatchFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("FeedGroup", mFeedGroupInfo.feedgroup);
            settingAlertView.setArguments(bundle);
            replaceFragment(settingAlertView, "SETTING_WATCH");
        }
    
    }
}
