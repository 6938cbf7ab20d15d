/*
 * Takes content shared from another app (a Share) or drive files (a FileInfo list) and lets the
 * user send it to a feed group, an existing chat room or a new room. The activity is
 * SharePresenter's view: onCreate hands the intent to presenter.start, and the ShareContract.View
 * methods below are how the team menu, both tab fragments, titles, progress and errors get set,
 * ending in launchPostFeed or launchChat, which finish this screen.
 */
package com.peltavex.teamup.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.internal.Share;
import com.peltavex.teamup.databinding.ReceiveSimpleDataLayoutBinding;
import com.peltavex.teamup.databinding.ShareActionbarBinding;
import com.peltavex.teamup.ui.feedgroup.FeedGroupTabFragment;
import com.peltavex.teamup.ui.feedgroup.FeedGroupType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends something shared from another app, or files from the drive, to a feed group (as a new
 * post), to an existing chat room or to a new room. The group and room lists are two tabs.
 */
@AndroidEntryPoint
public class ShareActivity extends Hilt_ShareActivity implements ShareContract.View, ShareRoomFragment.RoomSelectListener {

    /**
     * Where the shared data comes from.
     */
    public enum Mode {
        FROM_OTHER_APPS,
        FROM_CLOUD
    }

    /**
     * EXTRA_DATA holds a Share for FROM_OTHER_APPS and an ArrayList of FileInfo for FROM_CLOUD, so
     * its type depends on EXTRA_MODE.
     */
    private static final String EXTRA_MODE = "Mode";
    private static final String EXTRA_DATA = "Data";
    private static final String EXTRA_FORWARD = "Forward";
    private static final String EXTRA_TEAM_INDEX = "TeamIndex";

    @Inject
    SharePresenter presenter;

    private ReceiveSimpleDataLayoutBinding binding;
    private ShareActionbarBinding actionbarBinding;
    private FeedGroupTabFragment groupFragment;
    private ShareRoomFragment roomFragment;
    /**
     * Cleared for good by hideGroupFragment; after that a tap on the group tab falls through to
     * the room tab.
     */
    private boolean groupTabEnabled = true;
    /**
     * Holds kotlin Pair items of team index and team name, as showTeamSwitchDialog casts them;
     * empty until initTeamSwitchMenuDialog, so an earlier tap adds no items.
     */
    private List<?> teamSwitchMenu = new ArrayList<>();

    /**
     * Mode goes in as a Serializable enum extra; onCreate compares it by identity, which enum
     * deserialization keeps.
     */
    public static Intent createFromOtherApps(Context context, Share share, long teamIndex) {
        return new Intent(context, ShareActivity.class)
                .putExtra(EXTRA_MODE, Mode.FROM_OTHER_APPS)
                .putExtra(EXTRA_DATA, share)
                .putExtra(EXTRA_TEAM_INDEX, teamIndex);
    }

    public static Intent createFromCloud(Context context, long teamIndex, ArrayList<FileInfo> files) {
        return createFromCloud(context, teamIndex, files, false);
    }

    /**
     * forward marks the files as being forwarded rather than shared; only the title differs.
     */
    public static Intent createFromCloud(Context context, long teamIndex, ArrayList<FileInfo> files, boolean forward) {
        return new Intent(context, ShareActivity.class)
                .putExtra(EXTRA_MODE, Mode.FROM_CLOUD)
                .putParcelableArrayListExtra(EXTRA_DATA, files)
                .putExtra(EXTRA_FORWARD, forward)
                .putExtra(EXTRA_TEAM_INDEX, teamIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate injects the presenter, so every presenter call below depends on this line
        // coming first.
        super.onCreate(savedInstanceState);
        binding = ReceiveSimpleDataLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Inflated even when there is no action bar, so actionbarBinding is never null for the
        // View callbacks that set its text.
        actionbarBinding = ShareActionbarBinding.inflate(LayoutInflater.from(this));
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionbarBinding.getRoot());
        }
        actionbarBinding.actionbarTeam.setOnClickListener(v -> showTeamSwitchDialog());

        binding.shareGroupfeedTab.setOnClickListener(v -> onClickGroupFeedTab());
        binding.shareRoomTab.setOnClickListener(v -> showRoomTab());
        binding.shareProgress.setVisibility(View.GONE);

        // binding and actionbarBinding are already set, so any View callback that start triggers
        // can use them.
        presenter.start(getIntent());
        // Drive files belong to the team they were picked in; no team switch is offered.
        if (getIntent().getSerializableExtra(EXTRA_MODE) == Mode.FROM_CLOUD) {
            presenter.teamChange(getIntent().getLongExtra(EXTRA_TEAM_INDEX, 0L));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The room list menu is reused with its search, note invite and team switch items hidden;
        // any other items go to the presenter in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.actionbar_roomlist_menu, menu);
        menu.findItem(R.id.action_search_room).setVisible(false);
        menu.findItem(R.id.action_note_invite).setVisible(false);
        menu.findItem(R.id.action_team_switch).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the share without a result; other items go to the presenter, and only ones it
        // does not handle reach the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return presenter.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so fragment requests get dispatched; the presenter then gets every
        // result whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The users picked for a new room; a room is made with them and the share goes there.
     */
    public void onUserSelected(Intent data) {
        presenter.onUserSelected(data);
    }

    @Override
    public void onRoomSelected(RoomInfo roomInfo) {
        presenter.shareFileToRoom(roomInfo);
    }

    private void showTeamSwitchDialog() {
        AlertDialogManager dialog = AlertDialogManager.with(this);
        // Each item's second is shown as the team name and its first must be a Long team index, or
        // the cast throws on tap.
        for (Object item : teamSwitchMenu) {
            Pair<?, ?> team = (Pair<?, ?>) item;
            dialog.addListItem(String.valueOf(team.getSecond()), v -> onTeamChangeClicked(String.valueOf(team.getSecond()), (Long) team.getFirst()));
        }
        dialog.show();
    }

    private void showTab(Fragment fragment, boolean groupTab) {
        binding.shareGroupfeedTab.setSelected(groupTab);
        binding.shareRoomTab.setSelected(!groupTab);
        // The other tab is hidden, not replaced, so each tab keeps its view and its pages.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only fragments in share_content are touched: the chosen one is skipped, the two current
        // tab fragments are hidden, and any other, such as those left from a previous
        // initFragment, is removed.
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            if (shown == fragment || shown.getId() != R.id.share_content) continue;
            if (shown == groupFragment || shown == roomFragment) transaction.hide(shown);
            else transaction.remove(shown);
        }
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.share_content, fragment);
        transaction.commit();
    }

    private void showRoomTab() {
        // Before initFragment has run there is no fragment, so tab taps do nothing.
        if (roomFragment != null) {
            showTab(roomFragment, false);
        }
    }

    // ShareContract.View

    @Override
    public void initTeamSwitchMenuDialog(@Nullable String currentTeamName, List<?> teamSwitchMenu) {
        // The list is copied, so later changes to the caller's list leave the dialog items alone;
        // a null name leaves the team label blank.
        this.teamSwitchMenu = new ArrayList<>(teamSwitchMenu);
        actionbarBinding.actionbarTeam.setText(currentTeamName);
    }

    @Override
    public void onTeamChangeClicked(@Nullable String teamName, long teamIndex) {
        // The label changes at once and presenter.teamChange handles the switch; in cloud mode
        // onCreate calls teamChange directly with the intent's team.
        actionbarBinding.actionbarTeam.setText(teamName);
        presenter.teamChange(teamIndex);
    }

    @Override
    public void initFragment(long teamIndex) {
        // Fragments are only created here, not shown; a tab tap adds them, and showTab drops
        // earlier teams' instances.
        groupFragment = FeedGroupTabFragment.Companion.create(teamIndex, FeedGroupType.FeedType.SEND_FILE_TEAM);
        groupFragment.setExternalItemClickListener(feedGroupInfo -> presenter.onClickGroup(feedGroupInfo));
        roomFragment = ShareRoomFragment.newInstance(teamIndex);
    }

    @Override
    public void onClickGroupFeedTab() {
        // With the group tab disabled or not built yet this falls back to the room tab, which
        // itself does nothing when no room fragment exists.
        if (groupTabEnabled && groupFragment != null) {
            showTab(groupFragment, true);
        } else {
            showRoomTab();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        actionbarBinding.actionbarTitle.setText(title);
    }

    @Override
    public void hideGroupFragment() {
        // The flag is cleared first so onClickGroupFeedTab can no longer show the group tab, then
        // the room tab takes its place.
        groupTabEnabled = false;
        binding.shareGroupfeedTab.setVisibility(View.GONE);
        showRoomTab();
    }

    @Override
    public void showTeamSwitchView() {
        actionbarBinding.actionbarTeam.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTeamSwitchView() {
        actionbarBinding.actionbarTeam.setVisibility(View.GONE);
    }

    @Override
    public void launchPostFeed(Intent intent) {
        // Finishing right after starting means Back from the new screen skips this chooser;
        // launchChat does the same.
        startActivity(intent);
        finish();
    }

    @Override
    public void launchChat(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        binding.shareProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.shareProgress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorCreateRoomNoUserDialog() {
        AlertDialogManager.with(this).setContent(R.string.error_create_room_no_user).show();
    }

    @Override
    public void showAlternativeInvite(Function0<Unit> onConfirm) {
        // Only Yes runs onConfirm; No just closes the dialog, as its listener is null.
        AlertDialogManager.with(this)
                .setContent(R.string.error_invite_retry)
                .setPositive(R.string.dialog_yes, v -> onConfirm.invoke())
                .setNegative(R.string.dialog_no, null)
                .show();
    }

    @Override
    public void showError(ShareContract.ErrorType errorType) {
        // ExceedMaxUser puts its limit into chat_max_user, so 100 shows that message with "100";
        // every other ErrorType gets the generic occur_error text.
        if (errorType instanceof ShareContract.ErrorType.ExceedMaxUser) {
            int maxUserCount = ((ShareContract.ErrorType.ExceedMaxUser) errorType).getMaxUserCount();
            AlertDialogManager.with(this).setContent(getString(R.string.chat_max_user, String.valueOf(maxUserCount))).show();
        } else {
            AlertDialogManager.with(this).setContent(R.string.occur_error).show();
        }
    }
}
