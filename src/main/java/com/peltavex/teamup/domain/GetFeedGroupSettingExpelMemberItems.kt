/*
 * Produces the name-sorted list of feed-group members shown as expel candidates. It fetches the
 * group's user indices with member-type argument 1, loads simple user info for those indices
 * within the team, and pairs that with the current user's index. It then removes the current user
 * when that index is known and maps each remaining user to a display item.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingExpelMemberItem
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetFeedGroupSettingExpelMemberItems @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val myProfileRepository: MyProfileRepository
) : SingleUseCase<List<FeedGroupSettingExpelMemberItem>, GetFeedGroupSettingExpelMemberItems.Param> {
    /**
     * zipWith waits for both the user-info list and the current user's index, so an error from
     * either source fails the whole result.
     */
    override fun execute(parameter: Param): Single<List<FeedGroupSettingExpelMemberItem>> =
        feedRepository.getFeedGroupUserIndices(
            parameter.feedGroup,
            1// 일반멤버만 조회
        ).flatMap { userIndices ->
            userRepository.getSimpleUserInfoList(parameter.teamIndex, userIndices)
        }.zipWith(
            myProfileRepository.getMyIndex()
        ).map { (userInfoList, myIndex) ->
            userInfoList
                .filter { myIndex == null || it.id != myIndex }
                .map {
                    FeedGroupSettingExpelMemberItem(
                        it.id,
                        it.profileImage,
                        it.name,
                        PositionStringUtil.getPositionString(it.jobTitle, it.jobPosition),
                        it.departmentName
                    )
                }
                .sortedBy { it.name }
        }

    class Param(
        val teamIndex: Long,
        val feedGroup: Long
    )
}
