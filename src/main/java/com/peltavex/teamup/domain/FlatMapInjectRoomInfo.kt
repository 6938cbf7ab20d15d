/*
 * Fills in display data for chat rooms: the first user's profile, the room name and the
 * partner-paused flag. execute groups rooms by team and, per team, loads user info for the users
 * that can appear in names, plus each room's first user and the current user. It zips that with
 * local online status for the first users, then mutates the rooms in place through
 * injectSameTeamRoomInfo. getRoomNameUsingCache builds comma-joined names from a per-team name
 * cache and fills gaps from the database. The returned Single emits the same list it received,
 * once every team is done.
 */
package com.peltavex.teamup.domain

import android.content.Context
import com.peltavex.teamup.R
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.database.getPrimaryUsers
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.PcStatusRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.rule.MyChatRoomRule
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject
import javax.inject.Named

class FlatMapInjectRoomInfo @Inject constructor(
        @Named("LanguageApplied") private val context: Context
        , private val database: EstDatabase
        , private val userRepository: UserRepository
        , private val myProfileRepository: MyProfileRepository
        , private val pcStatusRepository: PcStatusRepository
) : SingleUseCase<List<RoomInfo>, FlatMapInjectRoomInfo.Param> {
    companion object {
        /**
         * Caps both the users preloaded per room in execute and the names joined in
         * getRoomNameUsingCache, so the preload covers the names that will be built.
         */
        private const val ROOM_NAME_MAX_USER_COUNT = 20
    }

    class Param (val teamIndex: Long, val rooms: List<RoomInfo>)

    override fun execute(parameter: Param): Single<List<RoomInfo>> {
        /**
         * Each team is looked up separately because the user and status repositories take a team
         * index.
         */
        return parameter.rooms
                .groupBy { room -> room.team }
                .let { roomMap ->
                    Observable.fromIterable(roomMap.entries)
                            .flatMapSingle { (teamIndex, rooms) ->
                                val simpleUsersOfTeam = rooms.map { room ->
                                    room.users?.take(ROOM_NAME_MAX_USER_COUNT)?.distinct() ?: emptyList()
                                }.flatten()

                                // The current user is added so that a self chat room with no users
                                // still finds its profile in firstUserMap.
                                val firstSimpleUsersOfTeam = rooms.mapNotNull { room ->
                                    room.users?.getOrNull(0)
                                }.toMutableList().apply {
                                    add(myProfileRepository.getMyIndexSync())
                                }

                                val allSimpleUsersOfTeam = simpleUsersOfTeam + firstSimpleUsersOfTeam
                                userRepository.getUserInfoMap(teamIndex, allSimpleUsersOfTeam.distinct())
                                        .zipWith(pcStatusRepository.getLocalPcStatus(teamIndex, firstSimpleUsersOfTeam))
                                        .map { (allSimpleUserInfoMap, firstUserOnlineStatusMap) ->
                                            val firstUserInfoMap = firstSimpleUsersOfTeam.mapNotNull { firstSimpleUser ->
                                                allSimpleUserInfoMap[firstSimpleUser]?.let { simpleUserInfo ->
                                                    SimpleUserInfo.mapToUserInfo(simpleUserInfo).apply {
                                                        val simpleUserStatus = firstUserOnlineStatusMap.getOrDefault(firstSimpleUser)
                                                        pc_status = simpleUserStatus.pcStatus
                                                        mobile_status = simpleUserStatus.mobileStatus
                                                    }
                                                }
                                            }.associateBy { userInfo -> userInfo.index }
                                            firstUserInfoMap to allSimpleUserInfoMap
                                        }.map { (firstUserInfoMap, allSimpleUserInfoMap) ->
                                            database.checkMainThread() // check main thread
                                            val myIndexSync = myProfileRepository.getMyIndexSync()
                                            injectSameTeamRoomInfo(teamIndex, rooms
                                                    , firstUserInfoMap, allSimpleUserInfoMap.toMutableMap()
                                                    , myIndexSync
                                                    , context.getString(R.string.room_other_user_not_exist)
                                                    , context.getString(R.string.unknown_user))
                                            // ignoreElements discards this value; toSingle then
                                            // emits the original parameter.rooms list, whose items
                                            // were mutated in place, only after all team streams
                                            // complete.
                                            rooms
                                        }
                            }
                            .ignoreElements()
                            .toSingle { parameter.rooms }
                }
    }

    private fun injectSameTeamRoomInfo(
            teamIndex: Long,
            rooms: List<RoomInfo>,
            firstUserMap: Map<Long, UserInfo>,
            allUserMap: MutableMap<Long, SimpleUserInfo>,
            myIndex: Long,
            invalidRoomName: String,
            unknownUserName: String) {

        // Null user lists become empty so that later reads of roomInfo.users need no null checks.
        rooms.forEach { roomInfo ->
            if(roomInfo.users == null) {
                roomInfo.users = ArrayList()
            }
        }

        // Map plus keeps the right-hand value on duplicate keys, so firstUserMap names win. The
        // pool is shared by all rooms of this team, so a database lookup done for one room also
        // serves the later rooms.
        val userNameCachePool = (allUserMap.mapValues { (_, simpleUserInfo) -> simpleUserInfo.name } + firstUserMap.mapValues { (_, userInfo) -> userInfo.name}).toMutableMap()
        rooms.forEach { roomInfo ->
            if (roomInfo.users.isEmpty()) {
                // A room with no users is either the current user's own chat room, shown with
                // their profile and name, or a room whose partner is marked paused.
                if(MyChatRoomRule.isMyChatRoom(roomInfo)) {
                    roomInfo.userInfo = firstUserMap[myIndex]
                    roomInfo.profile = roomInfo.userInfo!!.profile_image
                    roomInfo.roomName = getRoomNameUsingCache(teamIndex, listOf(myIndex), userNameCachePool, invalidRoomName, unknownUserName)
                    roomInfo.setPartnerPausedByInjection(false)
                } else {
                    roomInfo.setPartnerPausedByInjection(true)
                }
            } else {
                roomInfo.userInfo = firstUserMap[roomInfo.users[0]]
                roomInfo.profile = roomInfo.userInfo!!.profile_image
                roomInfo.roomName = getRoomNameUsingCache(teamIndex, roomInfo.users, userNameCachePool, invalidRoomName, unknownUserName)

                (roomInfo.users.filter { index -> index != myIndex }).let { deletedUsers ->
                    if (deletedUsers.size == 1) {
                        // Only a room with exactly one user other than me takes its paused flag
                        // from that partner. For example, users [me, 8] with user 8's status
                        // "block" gives true. If the partner is missing from allUserMap, or the
                        // room has several other users, the flag is left unchanged.
                        allUserMap[deletedUsers.first()]?.let { simpleUserInfo ->
                            roomInfo.setPartnerPausedByInjection(simpleUserInfo.status == "block")
                        }
                    }
                }
            }
        }
    }

    private fun getRoomNameUsingCache(teamIndex: Long, roomUserIndices: List<Long>,
                                      cachePool: MutableMap<Long, String>,
                                      invalidRoomName: String, unknownUserName: String): String {
        if(roomUserIndices.isEmpty()) return invalidRoomName

        val userNameSize = roomUserIndices.size.coerceAtMost(ROOM_NAME_MAX_USER_COUNT) // 방 전체 이름을 만들 때 유저 수는 최대 20명이다.
        val userIndices = roomUserIndices.take(userNameSize)
        userIndices.filter { index -> cachePool[index] == null }.let { notOnCacheUsers ->
            if(notOnCacheUsers.isNotEmpty()) {
                // Missing names are fetched in one query and written into the shared pool. Indices
                // that the query does not return stay absent and are counted as unknown below.
                database.getPrimaryUsers(teamIndex, notOnCacheUsers).forEach { userInfo ->
                    cachePool[userInfo.index] = userInfo.name
                }
            }
        }

        // Names are sorted, so their order does not depend on the room's user order. Example:
        // users [5,7,9] with 5 as "Bo", 7 as "Al" and 9 not found give ["Al","Bo"].
        val userList = userIndices.mapNotNull { index -> cachePool[index] }.sorted()
        // Adds one unknownUserName per index that has no name, so the example yields "Al,Bo,"
        // followed by the unknown name, and the entry count equals userNameSize.
        val unknownNames = (0 until userNameSize - userList.size).map { unknownUserName }
        return (userList + unknownNames).joinToString(separator = ",")
    }
}
