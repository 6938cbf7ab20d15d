/*
 * Turns a list of FeedInfo into FeedSimple items. It fetches a map of user info for all authors in
 * one call, then pairs each feed with its author's profile image, name and department name,
 * keeping the input order.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.domain.model.feed.FeedSimple
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

class GetFeedSimplesByFeedInfoList @Inject constructor(
        val userRepository: UserRepository,
        val departmentRepository: DepartmentRepository
) : SingleUseCase<List<FeedSimple>, GetFeedSimplesByFeedInfoList.Param> {
    /**
     * Each feed looks up its author with getValue, which throws if the returned map lacks that
     * user and so fails the Single.
     */
    override fun execute(parameter: Param): Single<List<FeedSimple>> = userRepository.getUserInfoMap(
            parameter.teamIndex,
            parameter.feedInfoList.map { it.user }
    ).map { userInfoMap ->
        parameter.feedInfoList.mapIndexed { index, feedInfo ->
            val userInfo = userInfoMap.getValue(feedInfo.user)
            FeedSimple(
                    feedInfo,
                    userInfo.profileImage,
                    userInfo.name,
                    userInfo.departmentName
            )
        }
    }

    class Param(
            val teamIndex: Long,
            val feedInfoList: List<FeedInfo>
    )
}
