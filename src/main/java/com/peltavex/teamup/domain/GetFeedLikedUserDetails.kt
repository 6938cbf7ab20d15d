/*
 * Builds the list of users who liked a feed post. It loads the post, keeps its likes, fetches
 * profiles for the liking users, then attaches locally stored department names and each user's
 * like time. Each step consumes the previous step's result in sequence.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.Like
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.model.feed.FeedLikedUserDetail
import com.peltavex.teamup.domain.model.feed.FeedLikedUserDetails
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Single
import javax.inject.Inject

class GetFeedLikedUserDetails @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val departmentRepository: DepartmentRepository
) : SingleUseCase<FeedLikedUserDetails, GetFeedLikedUserDetails.Param> {

    override fun execute(parameter: Param): Single<FeedLikedUserDetails> {
        return feedRepository.getFeedDetailWithAllComponent(feedIndex = parameter.feedIndex)
            .map {
                // Only the likes are kept; the rest of the loaded post is dropped here.
                it.likes
            }
            .flatMap {
                // Likes are paired with users by user id below, so the user list may come back
                // in any order and may leave out some users.
                userRepository.getSimpleUserInfoList(teamIndex = parameter.teamIndex, userIndices = it.map { it.user }).map { likedUsers ->
                    Pair(likedUsers, it)
                }
            }
            .map { (likedUsers: List<SimpleUserInfo>, likes: List<Like>) ->
                val departments = departmentRepository.getLocalDepartments(departmentsKeys = likedUsers.map { it.departmentId }.toSet())
                // Each returned profile becomes one entry, in the order the profiles came back;
                // its time comes from the first like in the list whose user matches, so a user
                // with several likes gets the earliest-listed one.
                val feedLikedUserDetailList = likedUsers.map { userInfo ->
                    val userDepartment = departments[userInfo.departmentId]
                    // A department not found locally leaves the name null rather than empty.
                    FeedLikedUserDetail(userIndex = userInfo.id,
                                        profileImage = userInfo.profileImage,
                                        positionName = PositionStringUtil.getPositionString(userInfo.jobTitle, userInfo.jobPosition),
                                        name = userInfo.name,
                                        departmentName = userDepartment?.name,
                                        created = likes.first { it.user == userInfo.id }.created)
                }
                // total counts every like, so with 5 likes but 4 profiles returned the list holds
                // 4 entries and total is 5.
                FeedLikedUserDetails(teamIndex = parameter.teamIndex, feedLikedUserDetails = feedLikedUserDetailList, total = likes.size)
            }
    }

    /**
     * teamIndex scopes the profile lookup and is echoed into the result; feedIndex picks the post.
     */
    class Param(val teamIndex: Long, val feedIndex: Long)
}
