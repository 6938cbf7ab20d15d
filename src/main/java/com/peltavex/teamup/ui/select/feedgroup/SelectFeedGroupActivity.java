/*
 * Lets the user pick a feed group and then, depending on the mode in the launching intent, opens
 * the post screen, the copy screen or the group alert settings for that group. onCreate reads the
 * team index and mode, then sets up the toolbar and the group list fragment. The fragment reports
 * taps through onFeedGroupClick, which dispatches on mType. When a post or copy screen started for
 * a result returns, its result code is passed back to this activity's caller and the picker
 * closes.
 */
package com.peltavex.teamup.ui.select.feedgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.ui.feedgroup.FeedGroupTabFragment;
import com.peltavex.teamup.ui.feedgroup.FeedGroupType;
import com.peltavex.teamup.ui.feedgroup.TypeFeedGroupAbstractFragment;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingAlertActivity;
import com.peltavex.teamup.ui.post.PostFeedActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SelectFeedGroupActivity extends Hilt_SelectFeedGroupActivity {

    private static final String TAG = SelectFeedGroupActivity.class.getSimpleName();

    /**
     * Request codes for the post and copy screens; onActivityResult matches only these two, so any
     * other code leaves the activity open.
     */
    private final int REQUEST_POST_FEED = 1001;
    private final int REQUEST_COPY_FEED = 1002;

    public static final String TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA";
    public static final String FEED_COPY_EXTRA = "FEED_COPY_EXTRA";

    public static final String TAG_TYPE = "Type";
    /**
     * Mode values carried under TAG_TYPE; initToolbar, initFragment and onFeedGroupClick all
     * branch on them.
     */
    public static final int TYPE_POST_FEED = 1;
    public static final int TYPE_COPY_FEED = 2;
    public static final int TYPE_GROUP_ALERT = 3;

    /**
     * Stays 0 when the intent carries no TEAM_INDEX_EXTRA, as with newPostFeedIntent, and is
     * passed unchanged to the fragment.
     */
    private long teamIndex;
    private int mType = TYPE_POST_FEED;
    private ActionBar mActionBar;

    // Fragment
    private TypeFeedGroupAbstractFragment mGroupListFragment;

    /**
     * Sets only the mode, so onCreate falls back to 0 for the team index.
     */
    public static Intent newPostFeedIntent(Context context) {
        Intent intent = new Intent(context, SelectFeedGroupActivity.class);
        intent.putExtra(TAG_TYPE, TYPE_POST_FEED);
        return intent;
    }

    // feed 複製
    public static Intent newCopyFeedIntent(Context context, FeedInfo feedInfo) {
        // The team comes from the feed being copied, and the whole FeedInfo travels along so
        // startCopyFeed can read it back later.
        Intent intent = new Intent(context, SelectFeedGroupActivity.class);
        intent.putExtra(TAG_TYPE, TYPE_COPY_FEED);
        intent.putExtra(TEAM_INDEX_EXTRA, feedInfo.team);
        intent.putExtra(FEED_COPY_EXTRA, feedInfo);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_select_container);

        teamIndex = getIntent().getLongExtra(TEAM_INDEX_EXTRA, 0);
        // A missing mode extra falls back to TYPE_POST_FEED, the same value the field starts with.
        mType = getIntent().getIntExtra(TAG_TYPE, TYPE_POST_FEED);

        initToolbar();
        initFragment();

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());



        // Only the alert mode gets its own title; post and copy share the board-selection title.
        if(mType == TYPE_GROUP_ALERT)
            mActionBar.setTitle(getString(R.string.setting_group_feed_alert));
        else
            mActionBar.setTitle(getString(R.string.select_post_board));
    }

    private void initFragment() {
        final SelectFeedGroupActivity activity = this;
        // Maps the activity mode onto the fragment's feed type, with POST_FEED as the default for
        // any unmatched mode.
        FeedGroupType.FeedType feedType = FeedGroupType.FeedType.POST_FEED;
        if(mType == TYPE_GROUP_ALERT) feedType = FeedGroupType.FeedType.SET_ALERT;
        else if(mType == TYPE_COPY_FEED) feedType = FeedGroupType.FeedType.COPY_FEED;

        mGroupListFragment = FeedGroupTabFragment.Companion.create(
                teamIndex, feedType
        );

        // Routes group taps back into this activity instead of letting the fragment handle them
        // itself.
        mGroupListFragment.setExternalItemClickListener(info -> activity.onFeedGroupClick(info));
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.groupselect_container, mGroupListFragment)
                .commitAllowingStateLoss();
    }



    public void onBackPressed() {
        // When the fragment's onBack() returns true, normal back handling closes the activity;
        // when it returns false, the activity stays and only the toolbar subtitle is cleared.
        if (mGroupListFragment.onBack()) {
            super.onBackPressed();
        } else {
            mActionBar.setSubtitle("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_POST_FEED || requestCode == REQUEST_COPY_FEED) {
            // Any result code, including a cancel, is forwarded as-is, and the picker then
            // finishes.
            setResult(resultCode);
            finish();
        }
    }

    private void onFeedGroupClick(FeedGroupInfo feedGroupInfo) {
        if (feedGroupInfo == null) return;

        // A mode that matches none of the three types makes the tap do nothing.
        if(mType == TYPE_GROUP_ALERT) startGroupAlertSetting(feedGroupInfo);
        else if(mType == TYPE_POST_FEED) startPostFeed(feedGroupInfo);
        else if(mType == TYPE_COPY_FEED) startCopyFeed(feedGroupInfo);
    }

    private void startGroupAlertSetting(FeedGroupInfo feedGroupInfo) {
        // Started without a result request, so the picker stays open underneath the settings
        // screen.
        Intent intent = new Intent(getApplicationContext(), FeedGroupSettingAlertActivity.class);
        intent.putExtra("FeedGroupInfo", feedGroupInfo);
        startActivity(intent);
    }


    private void startPostFeed(FeedGroupInfo feedGroupInfo) {
        Intent intent = PostFeedActivity.newIntentPost(this, feedGroupInfo);
        startActivityForResult(intent, REQUEST_POST_FEED);
    }


    private void startCopyFeed(FeedGroupInfo feedGroupInfo) {
        FeedInfo feedInfo;
        // The feed to copy is read from this activity's own launching intent, not from the tapped
        // group.
        feedInfo = getIntent().getParcelableExtra(FEED_COPY_EXTRA);

        // Without a FeedInfo extra, the tap is ignored and the picker stays open.
        if (feedInfo == null) return;

        Intent intent = PostFeedActivity.newIntentCopy(this, feedGroupInfo, feedInfo);
        startActivityForResult(intent, REQUEST_COPY_FEED);
    }
}
