/*
 * Hosts the feed-group setting screens as fragments in R.id.setting_content. onCreate copies the
 * FeedGroupInfo and NotiMenu extras into the arguments of the first FeedGroupSettingMainFragment,
 * and later screens are swapped in through replaceFragment. Fragments register a
 * FragmentIndicator, so a back press asks the current screen first. They share the group object
 * through getFeedGroupInfo and setFeedGroupInfo. The static me field points to the live instance
 * from onCreate until onDestroy.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.ui.main.MainViewActivity;

public class FeedGroupSettingMainActivity extends TeamUPActivity {
    /**
     * Set in onCreate and nulled in onDestroy. If a second instance is created, it overwrites this
     * field, and the next onDestroy of either instance clears it.
     */
    public static Activity me = null;

    public static final int SETTING_MEMBER_LIST = 1;
    public static final int SETTING_MEMBER_INVITE = 2;
    public static final int SETTING_NOTIFYCATION = 3;
    public static final int SETTING_EXIT_GROUP = 4;
    public static final int SETTING_GROUP_PERMISSION = 5;
    public static final int SETTING_ADMIN_LIST = 6;
    public static final int SETTING_FORCE_EXIT = 7;
    public static final int SETTING_GROUP_NAME_CHANGE = 8;
    public static final int SETTING_GROUP_DELETE = 9;

    public static final int SETTING_ADMIN_WRITE = 10;
    public static final int SETTING_ADMIN_DELETE = 11;
    public static final int SETTING_ADMIN_NOTIFYCATION = 12;
    public static final int SETTING_ADMIN_WATCH = 13;
    public static final int SETTING_ADMIN_FUNIT = 14;
    public static final int SETTING_ADMIN_INVITE = 15;
    public static final int SETTING_ADMIN_PUBLIC = 16;

    public FragmentManager fragmentManager;
    private FeedGroupInfo feedGroupInfo;
    /**
     * Result of the last onBack call on an indicator. It starts false and keeps its value while no
     * indicator is registered.
     */
    private boolean completeBackTask = false;
    private MainViewActivity.FragmentIndicator mFragmentIndicator;
    private Boolean isNotiMemu = false;

    public void setOnFragmentIndicator(MainViewActivity.FragmentIndicator fragmentIndicator) {
        mFragmentIndicator = fragmentIndicator;
    }

    public void removeFragmentIndicator(MainViewActivity.FragmentIndicator fragmentIndicator) {
        // Clears only when the same indicator is passed, so a leaving fragment cannot remove one
        // that a newer fragment has already registered.
        if (mFragmentIndicator == fragmentIndicator) {
            mFragmentIndicator = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_setting_main);
        me = FeedGroupSettingMainActivity.this;

        fragmentManager = getSupportFragmentManager();

        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent it = getIntent();
        feedGroupInfo = it.getParcelableExtra("FeedGroupInfo");
        isNotiMemu = it.getBooleanExtra("NotiMenu", false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("FeedGroupInfo", feedGroupInfo);
        bundle.putBoolean("NotiMenu", isNotiMemu);
        FeedGroupSettingMainFragment fragment = new FeedGroupSettingMainFragment();
        fragment.setArguments(bundle);
        // Only the first creation adds the main fragment. After recreation, the fragment manager
        // restores the back stack, and adding it again would stack a second copy.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            replaceFragment(fragment, "TIMELINE_SETTING_MAIN_FRAGMENT");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        me = null;
    }

    /**
     * With one back-stack entry (the main fragment), a true result finishes the activity; with
     * three entries, a true result pops back to two. A false result, or no indicator ever
     * registered, leaves everything in place.
     */
    @Override
    public void onBackPressed() {
        // The subtitle is cleared on every press, even when nothing is popped.
        getSupportActionBar().setSubtitle("");
        if (mFragmentIndicator != null) {
            completeBackTask = mFragmentIndicator.onBack();
        }
        if (fragmentManager.getBackStackEntryCount() == 1) {
            if (completeBackTask) {
                finish();
            }
        } else {
            if (completeBackTask) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Every replacement is pushed onto the back stack, including the first one, which is why
     * onBackPressed treats a count of one as the root. commitAllowingStateLoss lets this run after
     * state is saved, but the change is lost if the activity is later restored from that state.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(R.id.setting_content, fragment).addToBackStack(tag).commitAllowingStateLoss();
    }

    public FeedGroupInfo getFeedGroupInfo() {
        return feedGroupInfo;
    }

    public void setFeedGroupInfo(FeedGroupInfo groupInfo) {
        feedGroupInfo = groupInfo;
    }
}
