/*
 * Builds the feed-group settings member list in display order. Group members with their member
 * types come from the feed repository, then user info is loaded for those users, and each user is
 * paired with a member type by list position. Department names are looked up locally, and the
 * items are grouped as current user, admins, normal members, then unknown users.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingMemberListItem
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetFeedGroupSettingMemberListItems @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val departmentRepository: DepartmentRepository,
    private val myProfileRepository: MyProfileRepository,
) : SingleUseCase<List<FeedGroupSettingMemberListItem>, GetFeedGroupSettingMemberListItems.Param> {

    /**
     * Pairing by index relies on getSimpleUserInfoList returning entries in the same order as the
     * requested users, and no more of them.
     */
    override fun execute(parameter: Param): Single<List<FeedGroupSettingMemberListItem>> =
        feedRepository.getFeedGroupUserInfoList(parameter.feedGroup)
            .flatMap { feedGroupUserInfoList ->
                userRepository.getSimpleUserInfoList(
                    parameter.teamIndex,
                    feedGroupUserInfoList.map { it.user }
                ).map { userInfoList -> userInfoList.mapIndexed { i, userInfo -> userInfo to feedGroupUserInfoList[i].membertype } }
            }.zipWith(myProfileRepository.getMyIndex()).map { (userInfoAndMemberTypeList, myIndex) ->
                val departments = departmentRepository.getLocalDepartments(
                    userInfoAndMemberTypeList.map { it.first.departmentId }.toSet()
                )
                val itemList = userInfoAndMemberTypeList.map {
                    val (userInfo, memberType) = it
                    // A department id that is absent from the local lookup yields null, which
                    // becomes an empty department name.
                    val userDepartment = departments[userInfo.departmentId]
                    // Every item is built with isUnknownUser false, so the unknown-user group in
                    // the ordering below stays empty; the current-user flag is set only when
                    // myIndex is non-null and matches.
                    FeedGroupSettingMemberListItem(
                        parameter.teamIndex,
                        userInfo.id,
                        isUnknownUser = false,
                        memberType,
                        userInfo.profileImage,
                        userInfo.name,
                        PositionStringUtil.getPositionString(userInfo.jobTitle, userInfo.jobPosition),
                        userDepartment?.name ?: "",
                        myIndex != null && userInfo.id == myIndex,
                        isAdmin = memberType == FeedGroupInfo.MEMBER_TYPE_ADMIN
                    )
                }

                // order: me, admins (member type 2), normal members, then unknown users
                itemList.filter { it.isUnknownUser }
                    .let { unknownUserList ->
                        val myInfoList = itemList.filter { !unknownUserList.contains(it) && myIndex != null && it.userIndex == myIndex }
                        // An admin who is also the current user is kept only in myInfoList, so it
                        // appears once, at the top.
                        val adminList = itemList.filter { !myInfoList.contains(it) && !unknownUserList.contains(it) && it.memberType  == FeedGroupInfo.MEMBER_TYPE_ADMIN }
                        val normalMemberList = itemList.filter { !myInfoList.contains(it) && !adminList.contains(it) && !unknownUserList.contains(it) }
                        // Example: current user D, admins C and A, and normal members E and B give
                        // D, A, C, B, E.
                        myInfoList.sortedBy { it.name } +
                                adminList.sortedBy { it.name } +
                                normalMemberList.sortedBy { it.name } +
                                unknownUserList
                    }

            }

    class Param(
        val teamIndex: Long,
        val feedGroup: Long
    )
}
