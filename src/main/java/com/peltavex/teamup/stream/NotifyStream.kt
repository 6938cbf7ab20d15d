/*
 * Carries one-way notifications between screens through a singleton-scoped instance; each relay
 * keeps its latest value and replays it to new subscribers.
 */
package com.peltavex.teamup.stream

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 画面間の通知に利用するストリーム
 */
@Singleton
class NotifyStream @Inject constructor() {
    // チームのタイムライン画面側で、チームの変更があったことを通知する（チームID）
    private val _teamChangeAtTimeLineGroupStream = BehaviorRelay.create<Long>()
    /**
     * Exposed only as an Observable, so notifyTeamChangeAtTimeLineGroup is the only way to push
     * team IDs.
     */
    val teamChangeAtTimeLineGroupStream: Observable<Long> = _teamChangeAtTimeLineGroupStream

    // ユーザのマイページ画面側で、ユーザの（所属チームの）プロフィールの変更があったことを通知する
    private val _teamProfileChangeAtUserProfileEdit = BehaviorRelay.create<Unit>()
    /**
     * A subscriber arriving after a notification still receives that last Unit immediately.
     */
    val teamProfileChangeAtUserProfileEdit: Observable<Unit> = _teamProfileChangeAtUserProfileEdit

    // チームの情報が更新されたことを通知する
    fun notifyTeamChangeAtTimeLineGroup(teamId: Long) {
        _teamChangeAtTimeLineGroupStream.accept(teamId)
    }

    // チームの情報が更新されたことを通知する
    fun notifyTeamProfileChangeAtUserProfileEdit() {
        _teamProfileChangeAtUserProfileEdit.accept(Unit)
    }
}
