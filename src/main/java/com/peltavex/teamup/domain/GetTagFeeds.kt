/*
 * Loads one page of tag feeds and attaches each author's name and department name, fetched in a
 * single user lookup for the whole page.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.response.FeedFeedTag
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * 태그 피드 정보 가져오기
 * @param parameter Param(Long, Int, Int, Long)
 * @return Single<List<TagFeed>>
 */
class GetTagFeeds @Inject constructor (
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository
) : SingleUseCase<List<TagFeed>, GetTagFeeds.Param> {

    class Param(
        val teamIndex: Long,
        val count: Int,
        val startIndex: Int,
        val feedIndex: Long
    )

    override fun execute(parameter: Param): Single<List<TagFeed>> {
        return feedRepository.getTagFeeds(
            teamIndex = parameter.teamIndex,
            count = parameter.count,
            start = parameter.startIndex,
            searchingFeedIndex = parameter.feedIndex
        )
        .flatMap { tagFeeds ->
            val users = tagFeeds.map { it.userIndex }
            // userInfoList is matched to feeds by position, so it must come back in the order of
            // the indices sent and be at least as long as tagFeeds, or userInfoList[i] throws. An
            // author who wrote several feeds appears once per feed in the request.
            userRepository.getSimpleUserInfoList(teamIndex = parameter.teamIndex, userIndices = users).map { userInfoList ->
                tagFeeds.mapIndexed { i: Int, feedFeedTag: FeedFeedTag ->
                    val userInfo = userInfoList[i]
                    TagFeed(feedFeedTag, userInfo.name, userInfo.departmentName)
                }
            }
        }
    }
}
