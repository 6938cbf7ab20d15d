/*
 * Decides whether room deletion is enabled, based on the stored room list type or the company
 * build check.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.preference.EstSharedPreference
import io.reactivex.Single
import javax.inject.Inject

/**
 * 방의 삭제 설정 정보를 가져옵니다.
 *
 */
class GetDeleteRoomConfig @Inject constructor(
        private val sharedPreference: EstSharedPreference
): SingleUseCase<Boolean, Unit> {

    override fun execute(parameter: Unit): Single<Boolean> {
        // The preference is read at subscription time, so each subscription sees the current
        // value.
        return Single.fromCallable {
            sharedPreference.roomListType
        }.map { roomListType ->
            val isEnable = "active" == roomListType
            // "active" enables it; any other value, null included, gives true only when
            // BuildConfigUtil.Company.isNH() returns true.
            isEnable || BuildConfigUtil.Company.isNH()
        }
    }
}
