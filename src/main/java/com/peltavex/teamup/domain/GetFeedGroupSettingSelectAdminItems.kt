/*
 * Builds the member list shown when choosing feed group admins. It fetches the group's members for
 * a member-type filter, loads each member's basic profile, and adds the current user's index and
 * locally cached department names. The reactive chain makes the profile request wait for the
 * member list. The ordering step runs only once both the profiles and the current user's index
 * have arrived. The result puts the current user first, then admins, then everyone else, each
 * group sorted by name.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingSelectAdminItem
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetFeedGroupSettingSelectAdminItems @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val departmentRepository: DepartmentRepository,
    private val myProfileRepository: MyProfileRepository
) : SingleUseCase<List<FeedGroupSettingSelectAdminItem>, GetFeedGroupSettingSelectAdminItems.Param> {

    /**
     * Profiles are matched to member types by position: the profile at index i gets the member
     * type of the i-th group member, so the profile list is expected in the same order and length
     * as the requested ids.
     */
    override fun execute(parameter: Param): Single<List<FeedGroupSettingSelectAdminItem>> {
        // The filter is sent as the enum's ordinal, so All, Normal and Manager become 0, 1 and 2;
        // reordering the enum changes what the repository receives.
        return feedRepository.getFeedGroupUserInfoList(feedIndex = parameter.feedGroup, memberType = parameter.memberType.ordinal.toLong())
            .flatMap { feedGroupUserInfoList ->
                userRepository.getSimpleUserInfoList(teamIndex = parameter.teamIndex, userIndices = feedGroupUserInfoList.map { it.user }).map { userInfoList ->
                    userInfoList.mapIndexed { i, userInfo ->
                        userInfo to feedGroupUserInfoList[i].membertype
                    }
                }
            }.zipWith(myProfileRepository.getMyIndex()).map { userInfoAndMemberTypeList_myIndex ->
                val userInfoList = userInfoAndMemberTypeList_myIndex.first
                // The index may be null, in which case no item counts as the current user and
                // everyone falls into the admin or other groups.
                val myIndex = userInfoAndMemberTypeList_myIndex.second
                // Departments are read from local storage, keyed by the distinct department ids; a
                // member whose department is absent gets an empty department name.
                val departments = departmentRepository.getLocalDepartments(departmentsKeys = userInfoList.map { it.first.departmentId }.toSet())
                val itemList = userInfoList.map { (userInfo, memberType) ->
                    val userDepartment = departments[userInfo.departmentId]
                    FeedGroupSettingSelectAdminItem(teamIndex = parameter.teamIndex,
                                                    userIndex = userInfo.id,
                                                    memberType = memberType,
                                                    profileImage = userInfo.profileImage,
                                                    name = userInfo.name,
                                                    positionName = PositionStringUtil.getPositionString(userInfo.jobTitle, userInfo.jobPosition),
                                                    departmentName = userDepartment?.name ?: "")
                }
                val all = ArrayList<FeedGroupSettingSelectAdminItem>()
                val me = ArrayList<FeedGroupSettingSelectAdminItem>()
                val admins = ArrayList<FeedGroupSettingSelectAdminItem>()
                val others = ArrayList<FeedGroupSettingSelectAdminItem>()
                // A member is placed in the current-user group only when a non-null index equals
                // the member's user index.
                itemList.forEach { user ->
                    if (myIndex == null || user.userIndex != myIndex) {
                        // Only the admin constant counts here; any other member type lands in
                        // others.
                        if (user.memberType == FeedGroupInfo.MEMBER_TYPE_ADMIN) {
                            admins.add(user)
                        } else {
                            others.add(user)
                        }
                    } else {
                        me.add(user)
                    }
                }
                // For example, with current user Cy, admin Bo, and members Dee and Al, the result
                // is Cy, Bo, Al, Dee.
                me.sortBy { it.name }
                admins.sortBy { it.name }
                others.sortBy { it.name }
                all.addAll(me)
                all.addAll(admins)
                all.addAll(others)
                all
            }
    }

    /**
     * teamIndex scopes the profile lookup and is copied onto every item; feedGroup identifies the
     * group whose members are listed.
     */
    class Param(val teamIndex: Long,
                val feedGroup: Long,
                val memberType: MemberType) {
        enum class MemberType {
            All,
            Normal,
            Manager
        }
    }

}
