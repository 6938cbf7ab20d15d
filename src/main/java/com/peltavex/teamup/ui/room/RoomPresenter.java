package com.peltavex.teamup.ui.room;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomSeq;
import com.peltavex.teamup.data.model.Rooms;
import com.peltavex.teamup.domain.DeleteKickedRoom;
import com.peltavex.teamup.domain.DeleteRoom;
import com.peltavex.teamup.domain.ExitRoom;
import com.peltavex.teamup.domain.GetDeleteRoomConfig;
import com.peltavex.teamup.domain.GetNhBanner;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Presenter for the room list. `rooms` holds the last list shown; the range refresh and the
 * "chat.retrieve" lookup read from it.
 */
public class RoomPresenter implements RoomContract.Presenter {

    private long myIndex;
    private RoomRepository roomRepository;
    private final GetNhBanner getNhBanner;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts empty, so subscribe() can show a tab count of 0 before the first load, and
     * refreshPCStatusInRange() returns early until a list arrives.
     */
    private List<RoomInfo> rooms = Collections.emptyList();
    private RoomContract.View view;
    private CompositeDisposable roomRequestDisposables; // 채팅방 요청 dispose queue
    private EventsDispatcher eventsDispatcher;
    private Disposable catchEventDisposable;
    private Disposable getRoomsDisposable;
    private TeamRepository teamRepository;
    private DeleteRoom deleteRoom;
    private ExitRoom exitRoom;
    private GetDeleteRoomConfig getDeleteRoomConfig;
    private Disposable teamIndexDisposable;

    @Inject
    public RoomPresenter(Fragment fragment,
                         RoomRepository roomRepository,
                         TeamRepository teamRepository,
                         MyProfileRepository myProfileRepository,
                         GetNhBanner getNhBanner,
                         EventsDispatcher eventsDispatcher,
                         DeleteRoom deleteRoom,
                         ExitRoom exitRoom,
                         GetDeleteRoomConfig getDeleteRoomConfig) {

        this.myIndex = myProfileRepository.getMyIndexSync();
        this.view = (RoomContract.View) fragment;
        this.roomRepository = roomRepository;
        this.roomRequestDisposables = new CompositeDisposable();
        this.getNhBanner = getNhBanner;
        this.eventsDispatcher = eventsDispatcher;
        this.deleteRoom = deleteRoom;
        this.teamRepository = teamRepository;
        this.exitRoom = exitRoom;
        this.getDeleteRoomConfig = getDeleteRoomConfig;
        // The first emission is skipped, so only later team changes reload the list; subscribe()
        // does the first load. This is created here, and subscribe() recreates it after
        // unsubscribe() has disposed it. Errors are dropped, and an error ends the stream.
        teamIndexDisposable = teamRepository.getTeamIndexStream()
                .skip(1)
                .subscribe(it -> loadRooms(), error -> {
                });
    }

    /**
     * Reads the in-memory rooms of the current team without a network call. An empty Maybe leaves
     * the list as it is.
     */
    private void loadLocalRooms() {
        Disposable disposable = roomRepository.getMemoryRooms(teamRepository.getTeamIndex())
                .compose(RxUtil.applyMaybeIOToMainThreadSchedulers())
                .subscribe(this::updateRooms, Throwable::printStackTrace);

        roomRequestDisposables.add(disposable);
    }

    @Override
    public void loadRooms() {
        Logger.d("load Rooms");
        // Pending requests are cancelled before the cache is reset, so a late result from them
        // cannot replace the list fetched below. clear() keeps the composite usable for new
        // requests.
        roomRequestDisposables.clear();
        roomRepository.clearRoomsCache();

        getRoomsDisposable = roomRepository.getRoomsWithNetwork(teamRepository.getTeamIndex())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(this::updateRooms, Throwable::printStackTrace,
                        () -> {
                            view.setLoadingIndicator(false);
                            view.onLoadRoomsCompleted();
                        });
        // Also kept in its own field so enterRoom() can cancel this fetch on its own.
        roomRequestDisposables.add(getRoomsDisposable);
    }

    /**
     * Favorites are sorted by `msg`, newest first: values 5, 9, 7 give 9, 7, 5. The sort works on
     * a copy, so the caller's list keeps its order for the main list.
     */
    private void updateFavoriteRoom(List<RoomInfo> roomInfos) {
        List<RoomInfo> rooms = new ArrayList<>(roomInfos);
        Collections.sort(rooms, (o1, o2) -> Long.compare(o2.msg, o1.msg));
        List<RoomInfo> favoriteRooms = new ArrayList<>();
        for (RoomInfo roomInfo : rooms) {
            if (roomInfo.favorite == 1) {
                favoriteRooms.add(roomInfo);
            }
        }
        view.onLoadFavoriteRooms(favoriteRooms);
    }

    /**
     * Refreshes one room, then re-reads the whole list of the current team and shows it.
     */
    private void refreshRoom(long roomIndex) {
        Disposable disposable = roomRepository.refreshRoom(roomIndex)
                .flatMapObservable( it -> roomRepository.getRooms(teamRepository.getTeamIndex()))
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .subscribe(this::updateRooms, Throwable::printStackTrace);

        roomRequestDisposables.add(disposable);
    }

    /**
     * Favorites are pushed even for an empty list, which clears them. The tab count is only
     * updated when the list is not empty, so an empty result keeps the previous count.
     */
    private void updateRooms(List<RoomInfo> roomInfos) {
        rooms = roomInfos;
        updateFavoriteRoom(roomInfos);

        if (roomInfos.isEmpty()) {
            view.showNoRooms();
        } else {
            view.showRooms(roomInfos);
            view.updateRoomTabCount(sumRoomsNewCount(roomInfos));
        }
    }

    @Override
    public void refreshPCStatusInRange(int firstPosition, int lastPosition) {

        Activity activity = TeamUPApplication.getInstance().getCurrentStartedActivity();

        // Runs only when the current activity is MainViewActivity or the room tab is selected
        // there. It also needs a loaded list and non-negative positions.
        if ((!(activity instanceof MainViewActivity) && !view.tabSelectedAtMain())
                || rooms.isEmpty() || firstPosition < 0 || lastPosition < 0) {
            return;
        }

        // The end is exclusive and clamped to the list size. With 10 rooms, first 3 and last 12
        // give subList(3, 10); first 3 and last 5 give subList(3, 6).
        int to = lastPosition < rooms.size() ? lastPosition + 1 : rooms.size();
        List<RoomInfo> roomsInRange = rooms.subList(firstPosition, to);

        Disposable disposable = roomRepository.updatePcStatus(roomsInRange)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> view.refreshAdapter(), Throwable::printStackTrace);

        roomRequestDisposables.add(disposable);
    }

    private void loadBanner() {
        // The banner exists only in NH builds.
        if (!BuildConfigUtil.Company.isNH()) {
            return;
        }

        Disposable disposable = getNhBanner.execute(Unit.INSTANCE)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(config -> {
                    view.showNhBanner(config);
                }, throwable -> {
                    // On failure, null is passed to the view so it has no banner to show.
                    view.showNhBanner(null);
                });

        // Held apart from roomRequestDisposables, so the clear() in loadRooms() does not cancel
        // the banner request.
        compositeDisposable.add(disposable);
    }

    @Override
    public void subscribe() {
        // Shows the count from the last known list before the reload finishes.
        view.updateRoomTabCount(sumRoomsNewCount(rooms));
        loadRooms();

        if (teamIndexDisposable.isDisposed()) {
            teamIndexDisposable = teamRepository.getTeamIndexStream()
                    .skip(1)
                    .subscribe(it -> loadRooms(), error -> {
                    });
        }

        // Disposed only by unsubscribeEvent(), not by unsubscribe(), so events keep arriving after
        // unsubscribe() until that is called.
        catchEventDisposable = eventsDispatcher.getEventStream()
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .subscribe(this::catchEvent, Throwable::printStackTrace);

        loadBanner();
    }

    @Override
    public void unsubscribe() {
        roomRequestDisposables.clear();
        teamIndexDisposable.dispose();
        compositeDisposable.clear();
    }

    public void unsubscribeEvent() {
        catchEventDisposable.dispose();
    }

    @Override
    public void catchEvent(EventInfo eventInfo) {
        String type = eventInfo.type;
        Logger.d("Presenter catchEvent called : " + type);
        boolean isSelfEvent = eventInfo.isSelfEvent(myIndex);
        long currentTeamIndex = teamRepository.getTeamIndex();

        // Only the first matching branch runs. Read receipts reload only for the current team, and
        // only when sent by this user or for this user.
        if (type.equals("chat.read")
                && eventInfo.chat.team == currentTeamIndex
                && (isSelfEvent || eventInfo.chat.user == myIndex)) {

            loadRooms();
        } else if ((type.equals("user.exit") || type.equals("user.block")) && isSelfEvent) {
            // Only updates the repository; the list on screen changes on a later load.
            roomRepository.deleteRoomByTeamIndex(eventInfo.user.team_index);
        } else if (type.equals("chat.retrieve")) {
            // Reloads only when the retrieved message belongs to a room in the shown list.
            RoomInfo roomInfo = CollectionsKt.firstOrNull(rooms, room -> (room.room == eventInfo.chat.room));
            if (roomInfo != null) {
                loadRooms();
            }
        } else if (type.equals("chat.message") && eventInfo.chat.team == currentTeamIndex) {
            // A new message refreshes only its own room, not the whole list.
            refreshRoom(eventInfo.chat.room);
        } else if (!eventInfo.type.equals("organization.update")
                && (eventInfo.type.equals("chat.join") || eventInfo.type.equals("chat.room"))
                && eventInfo.chat.team == currentTeamIndex) {
            loadRooms();
        }
    }

    private int sumRoomsNewCount(@NonNull List<RoomInfo> rooms) {
        int sum = 0;
        for (RoomInfo room : rooms) {
            sum += room.newcount;
        }
        return sum;
    }

    @Override
    public Single<RoomSeq> addFavoriteRoom(long roomSeq) {
        return roomRepository.addFavoriteRoom(roomSeq);
    }

    @Override
    public Single<Rooms> getFavoriteRooms(long roomSeq, String type, long favorite) {
        return roomRepository.getFavoriteRooms(roomSeq, type, favorite);
    }

    @Override
    public void exitRoom(@NonNull RoomInfo room) {

        // Falls back to roomName when name is null or empty.
        String chatName = TextUtils.isEmpty(room.name) ? room.roomName : room.name;

        Disposable disposable = getDeleteRoomConfig.execute(Unit.INSTANCE)
                .flatMapCompletable(config -> {
                    // When the config is true the room is deleted; when false the user exits it.
                    // Either way the local list is read again afterwards.
                    if (config) {
                        return deleteRoom.execute((new DeleteRoom.Params(room.room, chatName,
                                BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE)));
                    } else {

                        return exitRoom.execute(new ExitRoom.Params(room.room, chatName,
                                BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE));
                    }
                })
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe(d -> view.setLoadingIndicator(true))
                .doFinally(() -> view.setLoadingIndicator(false))
                .subscribe(() -> loadLocalRooms(), Throwable::printStackTrace);

        roomRequestDisposables.add(disposable);
    }

    public void exitKickedRoom(@NonNull RoomInfo roomInfo) {
        // Built here from the repository instead of being injected.
        Disposable disposable = (new DeleteKickedRoom(roomRepository))
                .execute(new DeleteKickedRoom.Params(roomInfo.room))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe(d -> view.setLoadingIndicator(true))
                .doFinally(() -> view.setLoadingIndicator(false))
                .subscribe(() -> {
                    view.showKickedRoomMessage();
                    loadRooms();
                }, Throwable::printStackTrace);

        roomRequestDisposables.add(disposable);
    }

    @Override
    public void enterRoom(@NonNull RoomInfo room) {
        // In NH builds a room the user was removed from is deleted instead of entered
        if (room.isExitedRoom()
                && BuildConfigUtil.Company.isNH()) {
            exitKickedRoom(room);
            return;
        }

        executeIfOnline(
                () -> {
                    // Cancels an in-flight fetch, so its result cannot bring back the unread count
                    // that is reset below.
                    if (getRoomsDisposable != null) getRoomsDisposable.dispose();
                    room.newcount = 0;
                    // Fire and forget on the IO thread: this is not added to any disposable, and
                    // errors are not handled here.
                    Schedulers.io().scheduleDirect(() -> roomRepository.updateRoomNewCountToZero(room.room));
                    view.showChatActivity(room);
                }
        );
    }

    @Override
    public void onActionSearchRoomClicked() {
        executeIfOnline(() -> view.startSearchMessageActivity());
    }

    @Override
    public void onActionCreateRoomClicked() {
        executeIfOnline(() -> view.startSelectUserActivity());
    }

    @Override
    public void onActionNoteInviteClicked() {
        executeIfOnline(() -> view.startNoteInviteActivity());
    }

    @Override
    public void onRoomHideClicked(@NonNull RoomInfo room) {
        executeIfOnline(() -> view.showExitRoomAlertDialog(room));
    }

    @Override
    public void onRoomChangeAlertClicked(@NonNull RoomInfo room) {
        // Requests the opposite of the current alert state. `result` is the state the server
        // applied.
        Disposable disposable = roomRepository.changeRoomAlert(room.team, room.room, !room.allowAlert())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(result -> {
                    room.setAllowAlert(result);
                    loadLocalRooms();
                    view.showAlertChangedToast(result);
                }, e -> {
                    e.printStackTrace();
                    view.showError();
                });

        roomRequestDisposables.add(disposable);
    }

    @Override
    public void onRoomPinClicked(@NonNull RoomInfo room) {
        boolean isPinned = room.pinState == 1;
        // Toggles the pin: a pinned room (pinState 1) is unpinned, any other value pins it.
        Completable obs = isPinned ? roomRepository.unpinChatRoom(room.room) : roomRepository.pinChatRoom(room.room);

        Disposable disposable = obs
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(this::loadRooms, Throwable::printStackTrace);

        roomRequestDisposables.add(disposable);
    }

    /**
     * Checks connectivity at call time. When offline, the action is not run and an error is shown
     * instead.
     */
    private void executeIfOnline(Runnable r) {
        if (NetworkConnectivityObserver.INSTANCE.isNetworkAvailable())
            r.run();
        else
            view.showNetworkUnavailableError();
    }

    @Override
    public void onRoomFavoriteClicked(@NonNull RoomInfo room) {
        // The same call is made whether or not the room is already a favorite; the reload shows
        // the resulting state.
        Disposable disposable = roomRepository.addFavoriteRoom(room.room)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(result -> {
                    loadRooms();
                }, e -> {
                    e.printStackTrace();
                    view.showError();
                });
        roomRequestDisposables.add(disposable);
    }

    @Override
    public void onRoomLongClicked(@NonNull RoomInfo room) {
        // A room of roomtype 1 offers "hide" instead of "exit" unless the delete-message build
        // flag is set.
        int exitStringRes = (room.roomtype == RoomInfo.TYPE_PERSONAL && !BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE)
                ? R.string.hide_room : R.string.exit_room;

        int alertStringRes = (room.alert == 1) ? R.string.alert_disable : R.string.alert_enable;
        int pinStringRes = (room.pinState == 1) ? R.string.disable_pin_chat : R.string.enable_pin_chat;
        int favoriteRes = (room.favorite == 1) ? R.string.del_favorite_room : R.string.add_favorite_room;

        view.showRoomSettingDialog(exitStringRes, alertStringRes, pinStringRes, favoriteRes, room);
    }

    @Override
    public void onFavoriteRoomLongClicked(@NonNull RoomInfo room) {
        int exitStringRes = (room.roomtype == RoomInfo.TYPE_PERSONAL && !BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE)
                ? R.string.hide_room : R.string.exit_room;

        int alertStringRes = (room.alert == 1) ? R.string.alert_disable : R.string.alert_enable;
        int favoriteRes = (room.favorite == 1) ? R.string.del_favorite_room : R.string.add_favorite_room;

        view.showFavoriteRoomSettingDialog(exitStringRes, alertStringRes, favoriteRes, room);
    }

    @Override
    public void onRoomRefresh() {
        Disposable disposable = roomRepository.refreshRooms(teamRepository.getTeamIndex())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(rooms -> {
                    // Refresh success and completion are reported to the view before the new list
                    // is applied.
                    view.onRoomRefreshed(true);
                    view.onLoadRoomsCompleted();
                    updateRooms(rooms);
                }, throwable -> {
                    view.onRoomRefreshed(false);
                    throwable.printStackTrace();
                });

        roomRequestDisposables.add(disposable);
    }
}
