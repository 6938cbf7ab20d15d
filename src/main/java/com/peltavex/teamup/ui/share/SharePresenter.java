/*
 * Drives the share screen. start reads the "Mode" extra from the launching intent, unpacks or
 * builds the Share payload and sets the toolbar title. For shares from other apps it also loads
 * the team list into a switch menu. Picking a feed group opens a post screen and picking a room
 * opens chat. The create-room menu action goes through a user picker, and its result creates a
 * room and opens chat with the payload attached. The FROM_OTHER_APPS and FROM_CLOUD branches of
 * start set the share field that the later handlers read. All RxJava subscriptions go into one
 * CompositeDisposable, which onDestroy clears.
 */
package com.peltavex.teamup.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.internal.Share;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.post.PostFeedActivity;
import com.peltavex.teamup.ui.select.user.SelectUserActivity;
import com.peltavex.teamup.util.InvalidUserException;
import com.peltavex.teamup.util.JsonParser;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.TooManyUserException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class SharePresenter implements ShareContract.Presenter {
    private static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * Request code sent with startActivityForResult in onOptionsItemSelected and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_USER = 100;

    private ShareActivity activity;
    private EstDatabase db;
    private CreateRoom createRoom;
    private TeamRepository teamRepository;

    private ShareContract.View view;
    private Share share;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Only its index is set. It is null until initTeamInfo or teamChange runs, which is why
     * onOptionsItemSelected checks it.
     */
    TeamInfo team;
    /**
     * Holds (team index, team name) pairs and is replaced on every successful team load.
     */
    private List<Pair> teamSwitchMenu = new ArrayList<>();

    @Inject
    SharePresenter(Activity activity,
                   EstDatabase db,
                   CreateRoom createRoom,
                   TeamRepository teamRepository) {
        // The injected activity must be a ShareActivity that also implements ShareContract.View,
        // otherwise these casts throw ClassCastException during construction.
        this.activity = (ShareActivity) activity;
        this.view = (ShareContract.View) activity;
        this.db = db;
        this.createRoom = createRoom;
        this.teamRepository = teamRepository;
    }

    @Override
    public void initTeamInfo(long teamIndex) {
        // Only the index is filled in; names are looked up by index when needed, as
        // getCurrentTeamName does.
        TeamInfo teamInfo = new TeamInfo();
        teamInfo.index = teamIndex;
        team = teamInfo;
    }

    @Override
    public void initTeamSwitchMenu() {
        Disposable teamListDisposable =
                teamRepository.getSimpleTeamsFromDb()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(teams -> {
                            // Maps each team to a Pair of (index, name), which the view uses to
                            // build the switch dialog.
                            teamSwitchMenu =
                                    CollectionsKt.map(teams, team -> new Pair(team.index, team.name));
                            view.initTeamSwitchMenuDialog(teamRepository.getTeamName(), teamSwitchMenu);
                            // Reports the first team in the list as chosen, so the screen opens on
                            // it.
                            view.onTeamChangeClicked(teams.get(0).name, teams.get(0).index);
                        }, Throwable::printStackTrace);

        compositeDisposable.add(teamListDisposable);
    }

    public String getCurrentTeamName() {
        // Requires initTeamInfo or teamChange to have run first, because team is null until then.
        return db.getTeamName(team.index);
    }

    @Override
    public void teamChange(long teamIndex) {
        // Records the team first, then rebuilds the fragment for that index, and only then
        // switches to the group feed tab.
        initTeamInfo(teamIndex);
        view.initFragment(teamIndex);
        view.onClickGroupFeedTab();
    }

    @Override
    public void start(Intent data) {
        // The "Mode" extra must be present, because a switch on a null enum value throws
        // NullPointerException.
        final ShareActivity.Mode mode = (ShareActivity.Mode) data.getSerializableExtra("Mode");

        switch (mode) {
            case FROM_OTHER_APPS:
                share = data.getParcelableExtra("Data");
                // Type 0 gets the text title. Type 7 gets the generic title and hides the group
                // fragment. Any other type gets the file title.
                if (share.getType() == 0) {
                    view.setToolbarTitle(activity.getString(R.string.share_text));
                } else if(share.getType() == 7) {
                    view.setToolbarTitle(activity.getString(R.string.share));
                    view.hideGroupFragment();
                } else {
                    view.setToolbarTitle(activity.getString(R.string.share_file));
                }
                // Only this mode shows the team switcher and loads the team list.
                view.showTeamSwitchView();
                initTeamSwitchMenu();
                break;
            case FROM_CLOUD:
                ArrayList<FileInfo> files = data.getParcelableArrayListExtra("Data");
                // Cloud files are wrapped into a Share. The "Forward" extra, false when absent,
                // picks the forward title over the share title.
                share = new Share.Builder().buildCloudFiles(files);
                if (data.getBooleanExtra("Forward", false)) {
                    view.setToolbarTitle(activity.getString(R.string.forward_file));
                } else {
                    view.setToolbarTitle(activity.getString(R.string.share_file));
                }
                view.hideTeamSwitchView();
                break;
            default:
                view.hideTeamSwitchView();
                view.setToolbarTitle(activity.getString(R.string.share_file));
                break;
        }
    }

    @Override
    public void onClickGroup(FeedGroupInfo feedGroupInfo) {
        // Does nothing when the payload is unsupported or no group was passed.
        if (share.isSupported()) {
            if (feedGroupInfo != null) {
                Intent intent = PostFeedActivity.newIntentShare(activity.getApplicationContext(),
                        feedGroupInfo,
                        share,
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                view.launchPostFeed(intent);
            }
        }
    }

    /**
     * Reads the "users" and "team" extras, drops the current user, then creates the room. For
     * example, users [5, 9] with my index 5 becomes [9] and a room is created; [5] alone becomes
     * empty and the no-user dialog is shown instead. The progress indicator is hidden here only on
     * that empty path; on the other path, doFinally in createRoom hides it.
     */
    public void onUserSelected(Intent data) {
        view.showProgress();

        //noinspection unchecked
        ArrayList<Long> users = (ArrayList<Long>) data.getSerializableExtra("users");
        long team = data.getLongExtra("team", 0L);

        for (final ListIterator<Long> iterator = users.listIterator(); iterator.hasNext();) {
            final Long user = iterator.next();
            // Removing oneself keeps the "no other users" check below meaningful.
            if (user == db.getMyIndex()) {
                iterator.remove();
            }
        }
        if (users.size() == 0) {
            view.hideProgress();
            view.showErrorCreateRoomNoUserDialog();
        } else {
            createRoom(team, users);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the user picker is acted on; cancelled or unknown results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_USER:
                    onUserSelected(data);
                    break;
            }
        }
    }

    @Override
    public void shareFileToRoom(RoomInfo roomInfo) {
        // Blocks upload to an exited room unless it is a personal room that still lists users. For
        // example, an exited personal room with users [3] still opens chat; an exited group room
        // shows the dialog.
        if (roomInfo.isExitedRoom() && (roomInfo.roomtype != RoomInfo.TYPE_PERSONAL || roomInfo.users == null || roomInfo.users.isEmpty())) {
            AlertDialogManager.with(activity)
                    .setTitle(R.string.dialog_cannot_upload__exit_room)
                    .setPositive(R.string.dialog_confirm, null)
                    .show();
        } else {
            Intent intent = ChatActivity.newIntent(activity, roomInfo, false, 0, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The payload has to be attached before launch, or chat opens without it.
            injectExtraData(intent);
            view.launchChat(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending team loads and room creation so their callbacks don't touch a destroyed
        // view; clear() leaves the container reusable.
        compositeDisposable.clear();
    }

    /**
     * The payload goes under "share_data" only when supported; otherwise the intent goes out
     * without it.
     */
    private void injectExtraData(Intent intent) {
        if (share.isSupported()) {
            intent.putExtra("share_data", share);
        }
    }

    private void createRoom(long team, Collection<Long> users) {
        // doFinally hides the progress indicator after success, after failure, and on disposal.
        Disposable createRoomDisposable = createRoom.execute(new CreateRoom.Params(team, new ArrayList<>(users), null))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> view.hideProgress())
                .subscribe(room -> {
                    Intent intent = ChatActivity.newIntent(activity.getApplicationContext(),
                            room,
                            false,
                            1,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    injectExtraData(intent);

                    view.launchChat(intent);
                }, throwable -> {
                    // An InvalidUserException offers to retry without the rejected users. Any
                    // other error is shown through handleError.
                    if (throwable instanceof InvalidUserException) {
                        handleAlternativeInvite(team, new ArrayList<>(users), ((InvalidUserException) throwable).getInvalidUsers());
                    } else {
                        handleError(throwable);
                    }
                });
        compositeDisposable.add(createRoomDisposable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_create_room) {
            // With no team chosen yet, the picker receives a null team index.
            Intent intent = SelectUserActivity.getCreateRoomWithSendFileIntent(activity, team != null ? Long.valueOf(team.index) : null);
            activity.startActivityForResult(intent, REQUEST_SELECT_USER);
        }
        // Returns false in every case, including after handling the create-room action.
        return false;
    }

    private void handleAlternativeInvite(long teamIndex, List<Long> requested, List<Long> invalidUsers) {
        // The callback runs if the user accepts. It computes the remaining users from the
        // requested and invalid lists and goes back through createRoom, so a second rejection
        // prompts again. It returns Unit.INSTANCE because the view takes a Kotlin function.
        view.showAlternativeInvite(() -> {
            Collection<Long> validUsers = JsonParser.getErrorValidUser(requested, invalidUsers);
            createRoom(teamIndex, validUsers);
            return Unit.INSTANCE;
        });
    }

    private void handleError(Throwable throwable) {
        // TooManyUserException becomes ExceedMaxUser carrying the limit; every other error becomes
        // UnknownError.
        if (throwable instanceof TooManyUserException) {
            view.showError(new ShareContract.ErrorType.ExceedMaxUser(((TooManyUserException) throwable).getMaxUserCount()));
        } else {
            view.showError(ShareContract.ErrorType.UnknownError.INSTANCE);
        }
    }
}
