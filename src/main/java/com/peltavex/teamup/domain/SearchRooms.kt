package com.peltavex.teamup.domain

import android.text.TextUtils

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * 팀 인덱스, 방 리스트 필터, 검색할 문자열을 받아 방 리스트 조회 결과를 리턴하는 동작 클래스
 * @property db RoomInfo DB
 * @property userRepository UserRepository
 */
class SearchRooms @Inject constructor(
    private val db: EstDatabase,
    private val userRepository: UserRepository
) : SingleUseCase<List<RoomInfo>, SearchRooms.Param> {

    /**
     * @param parameter 동작 클래스 호출시 필요한 파라미터
     * @return 검색된 RoomInfo 리스트
     */
    override fun execute(parameter: Param): Single<List<RoomInfo>> {
        // fromCallable defers the database query until subscription.
        return Single.fromCallable {
            db.getRooms(parameter.teamIndex, parameter.roomListType)
        }.flatMap { roomInfoList ->
            userRepository.getUserInfoMap(
                parameter.teamIndex,
                roomInfoList.map { it.users }.flatten()
            ).map {
                Pair(roomInfoList, it)
            }
        }.map {
            val (roomInfoList, userInfoMap) = it
            // A room matches if its name or any member's name contains searchStr. The match is
            // case-sensitive. Members missing from userInfoMap never match. An empty searchStr
            // matches every room with a non-empty name or a named member.
            roomInfoList.filter { roomInfo ->
                containText(roomInfo, parameter.searchStr) ||
                    roomInfo.users?.any { userIdx ->
                        userInfoMap[userIdx]?.name?.contains(parameter.searchStr) == true
                    } ?: false
            }
        }
    }

    /**
     * 방 정보에 해당 텍스트가 있는지 판별한다.
     * @param roomInfo 방 정보
     * @param search 검색할 텍스트
     */
    private fun containText(roomInfo: RoomInfo, search: String): Boolean =
        !TextUtils.isEmpty(roomInfo.name) && roomInfo.name?.contains(search) == true

    /**
     * 파라미터 클래스
     * @property teamIndex 팀 인덱스
     * @property roomListType 방 리스트 필터
     * @property searchStr 검색할 문자열
     */
    data class Param(
        val teamIndex: Long,
        val roomListType: String,
        val searchStr: String
    )
}
