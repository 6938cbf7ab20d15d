@file:JvmName("TimeLineGroupStateKt")

package com.peltavex.teamup.ui.timeline.group

import com.peltavex.teamup.data.model.FeedGroupInfo

/**
 * FeedGroup 속성 값을 조회하여 해당 그룹의 현재 상태를 반환하는 함수
 * @param groupInfo 상태를 결정 지을 FeedGroupInfo
 * */
fun decisionGroupState(groupInfo: FeedGroupInfo): TimeLineGroupState {
    // Checks run in order, so a group that is not public is PRIVATE even when subscribed.
    return when {
        !groupInfo.isPublicGroup() -> TimeLineGroupState.PRIVATE
        !groupInfo.isSubscribedGroup() -> TimeLineGroupState.NON_SUBSCRIBE
        groupInfo.isSubscribedGroup() -> TimeLineGroupState.SUBSCRIPTION
        else -> throw Exception("Fail to decide group state")
    }
}
