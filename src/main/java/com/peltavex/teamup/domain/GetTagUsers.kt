/*
 * Fetches a page of tagged users for a feed group, then fills in each entry's profile image,
 * position text and department name from a second user lookup that uses the same team index.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Single
import javax.inject.Inject

class GetTagUsers @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository
) : SingleUseCase<List<TagUserInfo>, GetTagUsers.Param> {

    class Param(
        val teamIndex: Long,
        val feedGroupIndex: Long,
        val count: Int,
        val start: Int,
        val searchKeyword: String?
    )

    override fun execute(parameter: Param): Single<List<TagUserInfo>> {
        /**
         * The second lookup receives the users' user values in list order, and the results are
         * matched by index. It must return at least as many items in the same order, or the index
         * lookup fails and the Single errors. The entries are changed in place and that same list
         * is emitted.
         */
        return feedRepository.getTagUsers(
            parameter.teamIndex,
            parameter.feedGroupIndex,
            parameter.count,
            parameter.start,
            parameter.searchKeyword
        ).flatMap { users ->
            userRepository.getSimpleUserInfoList(parameter.teamIndex, users.map { it.user }).map { userInfoList ->
                users.forEachIndexed { index, tagUserInfo ->
                    val userInfo = userInfoList[index]
                    tagUserInfo.profile = userInfo.profileImage
                    tagUserInfo.user_position = PositionStringUtil.getPositionString(
                        userInfo.jobTitle,
                        userInfo.jobPosition
                    )
                    tagUserInfo.department_name = userInfo.departmentName
                }

                users
            }
        }
    }
}
