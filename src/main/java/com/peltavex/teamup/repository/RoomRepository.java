/*
 * Keeps a team's chat rooms in three tiers and serves them through RxJava streams: an in-memory
 * map keyed by room index, the local database, and the REST API. A network load replaces the
 * stored rooms, enriches them through FlatMapInjectRoomInfo and fills the map, and only then
 * clears cacheIsDirty so that memory reads are served. clearRoomsCache resets both the map and the
 * flag. Server changes such as exit, delete, alert and language are sent first, and only after
 * they succeed are the database and the cached RoomInfo edited in place. Rooms arriving without a
 * name get one from GetRoomName, built from team and members.
 */
package com.peltavex.teamup.repository;

import android.text.TextUtils;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomSeq;
import com.peltavex.teamup.data.model.Rooms;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.OnlineInfo;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.rule.MyChatRoomRule;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Singleton scope means the memory map and dirty flag are shared by every caller injected from the
 * same component.
 */
@Singleton
public class RoomRepository {
    private EstDatabase database;
    private EstSharedPreference sharedPreferences;
    private RestApi restApi;
    private FlatMapInjectRoomInfo flatMapInjectRoomInfo;
    private TeamRepository teamRepository;
    private MyProfileRepository myProfileRepository;
    private PcStatusRepository pcStatusRepository;

    private GetRoomName getRoomName;

    /**
     * Starts true, so getMemoryRooms stays empty until a network list load succeeds; only
     * clearRoomsCache sets it back to true.
     */
    private boolean cacheIsDirty = true;
    /**
     * Room index to RoomInfo for every room loaded so far. Values are the same objects emitted to
     * subscribers, so the in-place edits below are seen by lists already handed out.
     */
    private Map<Long, RoomInfo> cachedRooms;

    @Inject
    RoomRepository(EstDatabase database, EstSharedPreference estSharedPreference, RestApi restApi,
                   FlatMapInjectRoomInfo flatMapInjectRoomInfo,
                   TeamRepository teamRepository, MyProfileRepository myProfileRepository, PcStatusRepository pcStatusRepository,
                   GetRoomName getRoomName) {
        this.database = database;
        this.sharedPreferences = estSharedPreference;
        this.restApi = restApi;
        this.flatMapInjectRoomInfo = flatMapInjectRoomInfo;
        this.teamRepository = teamRepository;
        this.myProfileRepository = myProfileRepository;
        this.pcStatusRepository = pcStatusRepository;
        this.getRoomName = getRoomName;

        cachedRooms = new LinkedHashMap<>();
    }

    /**
     * Swaps in a fresh map and marks it dirty, so getRooms falls through to disk and network until
     * a network load refills it.
     */
    public void clearRoomsCache() {
        cacheIsDirty = true;
        cachedRooms = new LinkedHashMap<>();
    }

    /**
     * Synchronous database read on the caller's thread, with no enrichment and no cache lookup.
     */
    public RoomInfo findRoomWithSomeone(long userIndex) {
        return database.getRoom(userIndex);
    }

    /**
     * Reads when subscribed, then enriches. In RxJava a null from the callable becomes an error,
     * which getLocalOrMakeRoom turns into a ghost room.
     */
    private Single<RoomInfo> getDBRoom(long roomIndex) {
        return Single.fromCallable(() -> database.getRoom(roomIndex))
                .flatMap(roomInfo -> flatMapInjectRoomInfo(roomInfo));
    }

    /**
     * Fetches on the io scheduler, enriches, fills in a name only when both name fields are empty,
     * then saves to the database. The memory cache is not touched here.
     */
    public Single<RoomInfo> getRoom(long roomIndex) {
        return restApi.getRoom(roomIndex)
                .subscribeOn(Schedulers.io())
                .flatMap(roomInfo -> flatMapInjectRoomInfo(roomInfo))
                .flatMap(roomInfo -> {
                    // if name props not exists, we should find roomname
                    if (TextUtils.isEmpty(roomInfo.name) && TextUtils.isEmpty(roomInfo.roomName))
                        return injectRoomName(roomInfo);
                    return Single.just(roomInfo);
                })
                .doOnSuccess(roomInfo -> database.updateRoom(roomInfo));
    }

    /**
     * Sets only name on the same object; roomName is left as it came.
     */
    private Single<RoomInfo> injectRoomName(RoomInfo roomInfo) {
        return getRoomName.execute(new GetRoomName.Param(roomInfo.team, roomInfo.users))
                .map(roomName -> {
                    roomInfo.name = roomName;
                    return roomInfo;
                });
    }

    /**
     * Same fetch without the io scheduler and without name filling. The enriched room is saved to
     * the database and also put in the memory cache, even while the cache is marked dirty.
     */
    public Single<RoomInfo> refreshRoom(long roomIndex) {
        return restApi.getRoom(roomIndex)
                .flatMap(roomInfo -> flatMapInjectRoomInfo(roomInfo))
                .doOnSuccess(database::updateRoom)
                .doOnSuccess(roomInfo -> cachedRooms.put(roomInfo.room, roomInfo));
    }

    /**
     * The cached entry is edited in place so already emitted lists show the new preview;
     * createdTime only goes to the database.
     */
    public void updateRoomContent(long roomIndex, String message, long createdTime) {
        if (cachedRooms != null && cachedRooms.containsKey(roomIndex)) {
            RoomInfo roomInfo = cachedRooms.get(roomIndex);
            roomInfo.content = message;
        }

        database.updateRoomContent(roomIndex, message, createdTime);
    }

    /**
     * Same as above but also sets the unread count, with the same newCount in cache and database.
     */
    public void updateRoomContent(long roomIndex, String message, long newCount, long createdTime) {
        if (cachedRooms != null && cachedRooms.containsKey(roomIndex)) {
            RoomInfo roomInfo = cachedRooms.get(roomIndex);
            roomInfo.content = message;
            roomInfo.newcount = newCount;
        }

        database.updateRoomContent(roomIndex, message, newCount, createdTime);
    }


    public void updateRoomNewCountToZero(long roomIndex) {
        if (cachedRooms != null && cachedRooms.containsKey(roomIndex)) {
            RoomInfo roomInfo = cachedRooms.get(roomIndex);
            roomInfo.newcount = 0;
        }

        database.updateRoomNewCountToZero(roomIndex);
    }

    /**
     * Zeroes the unread count of every cached room, whatever its team, then calls the database's
     * no-argument variant.
     */
    public void updateRoomNewCountToZero() {
        if (cachedRooms != null) {
            Iterator<Map.Entry<Long, RoomInfo>> it = cachedRooms.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<Long, RoomInfo> item = it.next();
                RoomInfo roomInfo = item.getValue();
                roomInfo.newcount = 0;
            }
        }

        database.updateRoomNewCountToZero();
    }

    /**
     * Database rows go first, then matching cache entries. fromIterable has no scheduler here, so
     * the removal runs synchronously inside this call.
     */
    public void deleteRoomByTeamIndex(long teamIndex) {
        database.deleteRoomsOfTeam(teamIndex);

        // iterate over a copy so removing from the cache does not break the iteration
        Observable.fromIterable(new ArrayList<>(cachedRooms.values()))
                .filter(roomInfo -> roomInfo.team == teamIndex)
                .subscribe(roomInfo -> {
                    cachedRooms.remove(roomInfo.room);
                }, e -> e.printStackTrace());
    }

    /**
     * Always queries the network with the stored list type, replacing database rows and refilling
     * the cache.
     */
    public Single<List<RoomInfo>> refreshRooms(long teamIndex) {
        return getNetworkRooms(teamIndex, sharedPreferences.getRoomListType());
    }

    public Observable<List<RoomInfo>> getRooms(long teamIndex) {
        return getRooms(teamIndex, sharedPreferences.getRoomListType());
    }

    /**
     * The first source that emits wins. A clean cache emits even an empty list and ends the chain
     * there, while an empty disk result is skipped so the network is queried.
     */
    private Observable<List<RoomInfo>> getRooms(long teamIndex, String roomListType) {
        Observable<List<RoomInfo>> memoryRooms = getMemoryRooms(teamIndex, roomListType).toObservable();
        Observable<List<RoomInfo>> diskRooms = getDiskRooms(teamIndex, roomListType).toObservable()
                .filter(rooms -> !rooms.isEmpty());
        Observable<List<RoomInfo>> networkRooms = getNetworkRoomsUpdated(teamIndex, roomListType).toObservable();

        //memory, disk, network
        return Observable.concat(memoryRooms, diskRooms, networkRooms).take(1);
    }

    /**
     * Gives a quick local answer first, then the network result, using the stored list type.
     */
    public Observable<List<RoomInfo>> getRoomsWithNetwork(long teamIndex) {
        return getRoomsWithNetwork(teamIndex, sharedPreferences.getRoomListType());
    }

    /**
     * publish shares one network request between merge and takeUntil. The local branch emits at
     * most one list and is cut off as soon as the network emits, so a late disk read cannot arrive
     * after fresher data. Unlike getRooms, an empty disk list is emitted here. Example: cache
     * dirty, disk has 3 rooms, network later returns 4: the subscriber gets 3, then 4.
     */
    public Observable<List<RoomInfo>> getRoomsWithNetwork(long teamIndex, String roomListType) {
        Observable<List<RoomInfo>> memoryRooms = getMemoryRooms(teamIndex, roomListType)
                .toObservable()
                .doOnNext(rooms -> Logger.d("memory : " + rooms));

        Observable<List<RoomInfo>> diskRooms = getDiskRooms(teamIndex, roomListType)
                .toObservable()
                .doOnNext(rooms -> Logger.d("disk : " + rooms));

        Observable<List<RoomInfo>> networkRooms = getNetworkRoomsUpdated(teamIndex, roomListType)
                .toObservable()
                .doOnNext(rooms -> Logger.d("network : " + rooms));

        //memory, disk + network
        return networkRooms.publish(network -> Observable.merge(network,
                Observable.concat(memoryRooms, diskRooms).take(1).takeUntil(network)
                )
        );
    }

    public Maybe<List<RoomInfo>> getMemoryRooms(long teamIndex) {
        return getMemoryRooms(teamIndex, sharedPreferences.getRoomListType());
    }

    /**
     * The clean flag is not per team. Once any team has loaded, a team with no cached rooms gets
     * an empty list here, and getRooms stops on it. Order follows RoomInfo's natural ordering.
     */
    private Maybe<List<RoomInfo>> getMemoryRooms(long teamIndex, String roomListType) {
        if (cacheIsDirty == false && cachedRooms != null) {
            return Observable.fromIterable(cachedRooms.values())
                    .filter(roomInfo -> roomInfo.team == teamIndex)
                    .filter(roomInfo -> filterByRoomListType(roomInfo, roomListType))
                    .toSortedList()
                    .toMaybe();
        }

        return Maybe.empty();
    }

    /**
     * An empty or null database result becomes an empty list in flatMapInjectRoomInfo before
     * sorting.
     */
    private Single<List<RoomInfo>> getDiskRooms(long teamIndex, String roomListType) {
        return Single.fromCallable(() -> database.getRooms(teamIndex, roomListType))
                .flatMap(roomInfos -> flatMapInjectRoomInfo(roomInfos))
                .flatMapObservable(Observable::fromIterable)
                .toSortedList();
    }

    /**
     * Requests every room of the team and replaces the database rows. It then reads back only this
     * team's rooms of the given type, so the objects returned and cached come from the database. A
     * failure anywhere leaves the dirty flag unchanged.
     */
    private Single<List<RoomInfo>> getNetworkRoomsUpdated(long teamIndex, String roomListType) {
        return restApi.getRooms(teamIndex, "all")
                .map(rooms -> {
                    database.removeAllRooms();
                    database.updateRooms(rooms.rooms);
                    return database.getRooms(teamIndex, roomListType);
                })
                .flatMap(roomInfos ->
                    flatMapInjectRoomInfo(CollectionsKt.filter(roomInfos, roomInfo -> filterByRoomListType(roomInfo, roomListType)))
                    .map(rooms -> CollectionsKt.sorted(rooms)))
                .doOnSuccess(roomInfos -> {
                    for (RoomInfo roomInfo : roomInfos) {
                        cachedRooms.put(roomInfo.room, roomInfo);
                    }
                })
                .doOnSuccess(roomInfos -> cacheIsDirty = false);
    }

    /**
     * Unlike getNetworkRoomsUpdated, it returns the server objects themselves. All of them are
     * saved, but only those passing the type filter are cached and emitted.
     */
    private Single<List<RoomInfo>> getNetworkRooms(long teamIndex, String roomListType) {
        return restApi.getRooms(teamIndex, "all")
                .map(rooms -> rooms.rooms)
                .doOnSuccess(roomInfos -> {
                    database.removeAllRooms();
                    database.updateRooms(roomInfos);
                })
                .flatMap(roomInfos -> flatMapInjectRoomInfo(roomInfos))
                .flatMapObservable(Observable::fromIterable)
                .filter(roomInfo -> filterByRoomListType(roomInfo, roomListType))
                .doOnNext(roomInfo -> cachedRooms.put(roomInfo.room, roomInfo))
                .toSortedList()
                .doOnSuccess(roomInfos -> cacheIsDirty = false);
    }

    /**
     * Only "active" filters, dropping exited rooms; any other type keeps every room. A null type
     * throws NullPointerException.
     */
    private boolean filterByRoomListType(RoomInfo roomInfo, String roomListType) {
        if (roomListType.equals("active")) {
            return !roomInfo.isExitedRoom();
        }

        return true;
    }

    /**
     * Server rooms with enrichment only: no database or cache write and no type filter.
     */
    public Single<List<RoomInfo>> getAllRooms(long teamIndex) {
        return restApi.getRooms(teamIndex, "all")
                .map(rooms -> rooms.rooms)
                .flatMap(roomInfos -> flatMapInjectRoomInfo(roomInfos));
    }

    /**
     * Takes one user id per personal or my-chat room: the current user for a my-chat room, the
     * first member otherwise, none if members are empty. It asks for their online status in the
     * team of the first such room and writes it onto UserInfo objects held by cached rooms.
     * Example: personal rooms with users [7] and [9] plus a group room give userIDs [7, 9].
     */
    public Completable updatePcStatus(List<RoomInfo> roomsInRange) {
        List<RoomInfo> oneToOneAndMyChatRooms =
                CollectionsKt.filter(roomsInRange, roomInfo ->
                        roomInfo.roomtype == RoomInfo.TYPE_PERSONAL || MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo));

        List<Long> userIDs = new ArrayList<>();

        CollectionsKt.forEach(oneToOneAndMyChatRooms, roomInfo -> {
            if (MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo)) {
                userIDs.add(myProfileRepository.getMyIndexSync());
            } else {
                if (roomInfo.users != null && !roomInfo.users.isEmpty()) {
                    userIDs.add(roomInfo.users.get(0));
                }
            }

            return Unit.INSTANCE;
        });

        // Built at call time, not at subscription, so it reflects the cache when updatePcStatus is
        // called. If several rooms carry the same user index, the last in map order wins.
        final Map<Long, UserInfo> cachedMappedRooms = new HashMap<>();

        for (RoomInfo roomInfo : cachedRooms.values()) {
            if (roomInfo.userInfo != null) {
                cachedMappedRooms.put(roomInfo.userInfo.getIndex(), roomInfo.userInfo);
            }
        }

        // Also guards the get(0) below, since a non-empty id list implies at least one filtered
        // room. Statuses for users with no cached UserInfo are dropped.
        if (userIDs.isEmpty()) {
            return Completable.complete();
        }

        return pcStatusRepository
                .getRemotePcStatus(oneToOneAndMyChatRooms.get(0).team, userIDs)
                .doOnSuccess(onlineInfoMap -> {
                    for (Map.Entry<Long, OnlineInfo> entry : onlineInfoMap.getMap().entrySet()) {
                        long userIndex = entry.getKey();

                        if (cachedMappedRooms.containsKey(userIndex)) {
                            Objects.requireNonNull(cachedMappedRooms.get(userIndex))
                                    .pc_status = entry.getValue().getPcStatus();
                            Objects.requireNonNull(cachedMappedRooms.get(userIndex))
                                    .mobile_status = entry.getValue().getMobileStatus();
                        }
                    }
                })
                .ignoreElement();
    }


    /**
     * Local removal happens only after the server completes; on error the database and cache are
     * unchanged.
     */
    public Completable deleteRoom(long roomIndex, String membersString, boolean leave) {
        return restApi.exitRoom(roomIndex, membersString, leave)
                .doOnComplete(() -> {
                    database.deleteRoom(roomIndex);

                    cachedRooms.remove(roomIndex);
                });
    }

    public Single<RoomSeq> addFavoriteRoom(long roomIndex) {
        return restApi.addFavoriteRoom(roomIndex);
    }

    public Single<Rooms> getFavoriteRooms(long team, String target, long target_update_time) {
        return restApi.getFavoriteRooms(team, target, target_update_time);
    }

    /**
     * Same request as deleteRoom, but the room stays stored locally and is only marked exited in
     * database and cache.
     */
    public Completable exitRoom(long roomIndex, String membersString, boolean leave) {
        return restApi.exitRoom(roomIndex, membersString, leave)
                .doOnComplete(() -> {
                    database.exitRoom(roomIndex);

                    exitCachedRoom(roomIndex);
                });
    }

    /**
     * Sets state to 0 on the cached room only; rooms not in the map are skipped.
     */
    private void exitCachedRoom(long roomIndex) {
        RoomInfo roomInfo = cachedRooms.get(roomIndex);

        if (roomInfo == null) {
            return;
        }

        roomInfo.state = 0;
    }

    /**
     * Uses the kicked-room endpoint, then removes the room locally as deleteRoom does.
     */
    public Completable exitKickedRoom(long roomIndex) {
        return restApi.exitKickedRoom(roomIndex)
                .doOnComplete(() -> {
                    database.deleteRoom(roomIndex);

                    cachedRooms.remove(roomIndex);
                });
    }

    /**
     * The server returns only the new index, so the RoomInfo is assembled from the arguments and
     * both name fields get GetRoomName's result. Nothing is saved to the database or cache.
     */
    public Single<RoomInfo> createRoom(long teamIndex, List<Long> userIndexes) {
        return restApi.postRoom(teamIndex, userIndexes)
                .map(roomIndex -> getGhostRoom(teamIndex, roomIndex, userIndexes, null))
                .flatMap(roomInfo -> {
                    return getRoomName.execute(new GetRoomName.Param(roomInfo.team, roomInfo.users))
                            .map(roomName -> {
                                roomInfo.name = roomName;
                                roomInfo.roomName = roomName;
                                return roomInfo;
                            });
                });

    }

    /**
     * The result is the stored room with newMembers appended and the index from the server
     * response. It is saved only if that index equals ghostRoomIndex: for ghost 10, a reply of 10
     * saves and a reply of 11 returns unsaved.
     */
    public Single<RoomInfo> inviteRoom(long teamIndex, long ghostRoomIndex,
                                       List<Long> existMembers, List<Long> newMembers) {
        return restApi.inviteRoom(ghostRoomIndex, newMembers)
                .flatMap(roomSeq -> getLocalOrMakeRoom(teamIndex,
                        ghostRoomIndex,
                        roomSeq.room,
                        existMembers,
                        newMembers))
                .doOnSuccess(roomInfo -> {
                    if (ghostRoomIndex != roomInfo.room) return;

                    database.updateRoom(roomInfo);
                });
    }

    /**
     * The given name is used directly and GetRoomName is not called; a null name gives empty name
     * fields.
     */
    public Single<RoomInfo> createRoomWithName(long teamIndex, List<Long> userIndexes, String roomName) {
        return restApi.postRoomWithName(teamIndex, userIndexes, roomName)
                .map(roomIndex -> getGhostRoom(teamIndex, roomIndex, userIndexes, roomName));
    }

    /**
     * Only the alert flag is sent. After success it is re-emitted and stored as 1 or 0 in the
     * database and, if present, the cached room.
     */
    public Single<Boolean> changeRoomAlert(long teamIndex, long roomIndex, boolean allowAlert) {
        return restApi.changeRoomConfiguration(roomIndex, null, allowAlert, null)
                .andThen(Single.fromCallable(() -> allowAlert))
                .doOnSuccess(result -> {
                    int alertState = result ? 1 : 0;

                    database.updateRoomAlert(teamIndex, roomIndex, alertState);

                    if (cachedRooms.containsKey(roomIndex)) {
                        Objects.requireNonNull(cachedRooms.get(roomIndex)).alert = alertState;
                    }
                });
    }

    /**
     * The flag is stored locally as 1 or 0; the language value itself is only sent to the server.
     */
    public Single<Boolean> changeRoomLanguage(long team, long room, String language, boolean translation) {
        return restApi.changeRoomLanguage(room, language, null, translation)
                .andThen(Single.fromCallable(() -> translation))
                .doOnSuccess(result -> {
                    int allowTranslate = result ? 1 : 0;

                    database.updateRoomLanguage(team, room, allowTranslate);

                    if (cachedRooms.containsKey(room)) {
                        Objects.requireNonNull(cachedRooms.get(room)).translation = allowTranslate;
                    }
                });
    }

    /**
     * Server only: the new name is not written to the database or cache here.
     */
    public Completable changeRoomName(long roomIndex, String roomName) {
        return restApi.changeRoomConfiguration(roomIndex, roomName, null, null);
    }

    /**
     * Pin value 1 pins and 0 unpins; neither call updates local state.
     */
    public Completable pinChatRoom(long roomIndex) {
        return restApi.pinChatRoom(roomIndex, 1);
    }

    public Completable unpinChatRoom(long roomIndex) {
        return restApi.pinChatRoom(roomIndex, 0);
    }


    /**
     * Moves the stored ghost room to newRoomIndex, appends newMembers and regenerates both names.
     * Any error on this path, such as a missing row or a naming failure, falls back to a ghost
     * room still under ghostRoomIndex with empty names. Example: existMembers [1,2] and newMembers
     * [3] give users [1,2,3].
     */
    private Single<RoomInfo> getLocalOrMakeRoom(long teamIndex, long ghostRoomIndex,
                                                long newRoomIndex,
                                                List<Long> existMembers, List<Long> newMembers) {
        return getDBRoom(ghostRoomIndex)
                .doOnSuccess(roomInfo -> {
                    roomInfo.room = newRoomIndex;
                })
                .doOnSuccess(roomInfo -> {
                    roomInfo.users.addAll(newMembers);
                })
                .flatMap(roomInfo -> {
                    return getRoomName.execute(new GetRoomName.Param(roomInfo.team, roomInfo.users))
                            .map(roomName -> {
                                roomInfo.name = roomName;
                                roomInfo.roomName = roomName;
                                return roomInfo;
                            });
                })
                .onErrorReturn(throwable -> {
                    List<Long> entireUsers = new ArrayList<>(existMembers);
                    entireUsers.addAll(newMembers);

                    // local db 가 정상 작동하지 않으면 userinfo 정보로 이름을 만들지 못한다.
                    RoomInfo roomInfo = getGhostRoom(teamIndex, ghostRoomIndex, entireUsers, null);

                    return roomInfo;
                });
    }

    /**
     * Fills only index, team, members and names; a null roomName gives empty strings in both name
     * fields, not null.
     */
    private RoomInfo getGhostRoom(long teamIndex, long roomIndex, List<Long> userIndexes, String roomName) {
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.room = roomIndex;
        roomInfo.team = teamIndex;
        roomInfo.users.addAll(userIndexes);

        if (roomName == null) {
            roomInfo.roomName = "";
            roomInfo.name = "";
        } else {
            roomInfo.roomName = roomName;
            roomInfo.name = roomName;
        }

        return roomInfo;
    }

    /**
     * Null or empty input returns an empty list without calling the use case. Otherwise the first
     * room's team is passed for the whole list, so callers pass rooms of one team.
     */
    private Single<List<RoomInfo>> flatMapInjectRoomInfo(List<RoomInfo> roomInfos) {
        if (roomInfos == null || roomInfos.isEmpty()) {
            return Single.just(CollectionsKt.emptyList());
        }

        return flatMapInjectRoomInfo.execute(new FlatMapInjectRoomInfo.Param(roomInfos.get(0).team, roomInfos));
    }

    /**
     * Wraps one room in a list and unwraps the first element of the enriched result.
     */
    private Single<RoomInfo> flatMapInjectRoomInfo(RoomInfo roomInfo) {
        return flatMapInjectRoomInfo.execute(new FlatMapInjectRoomInfo.Param(roomInfo.team, CollectionsKt.listOf(roomInfo)))
                .map(roomInfos -> roomInfos.get(0));
    }

}
