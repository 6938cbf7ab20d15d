/*
 * Answers a tag lookup in one of two ways, chosen by the Param subtype. Feed requests go to
 * GetTagFeeds. User requests fetch one page of team user tags from RestApi and turn each tag into
 * a TagUserInfo. Each TagUserInfo is then filled in from userRepository's simple user info. Each
 * branch wraps its list in the matching TagResult subtype, so callers must check which subtype
 * they got.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.PositionStringUtil
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

// 업무알림 태그 데이터 정보 (유저 태그, 피드 태그)
class GetPostTags @Inject constructor(
    val restApi: RestApi,
    val userRepository: UserRepository,
    val departmentRepository: DepartmentRepository,
    val getTagFeeds: GetTagFeeds
) : SingleUseCase<GetPostTags.TagResult, GetPostTags.Param> {

    /**
     * Param is sealed, so this when covers every case without an else; adding a Param subtype
     * forces a new branch here.
     */
    override fun execute(parameter: Param): Single<TagResult> = when (parameter) {
        is Param.FeedParam -> getTagFeeds(parameter)
        is Param.UserParam -> getUserTags(parameter)
    }

    /**
     * Emits the page one tag at a time, looks up each user, then collects them back with toList.
     * An empty page gives UserTags with an empty list. A failed lookup fails the whole Single.
     */
    private fun getUserTags(param: Param.UserParam): Single<TagResult> =
        restApi.getTeamUserTags(param.teamIndex, param.count, param.startIndex, param.query)
            .map { list ->
                list.map { userTag ->
                    TagUserInfo().apply {
                        user = userTag.userIndex
                        name = userTag.userName
                    }
                }
            }
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { tag ->
                getUserInfo(param.teamIndex, tag.user).map { it to tag }
            }
            .map { (simpleUser, tag) ->
                tag.profile = simpleUser.profileImage
                // Combines job title and job position into one display string through
                // PositionStringUtil.
                tag.user_position = PositionStringUtil.getPositionString(simpleUser.jobTitle, simpleUser.jobPosition)
                tag.department_name = simpleUser.departmentName
                tag
            }
            .toList()
            .map {  TagResult.UserTags(it) }

    /**
     * Passes paging fields straight through; counts, startIndex and partialIndex keep the meaning
     * GetTagFeeds gives them.
     */
    private fun getTagFeeds(param: Param.FeedParam): Single<TagResult> =
        getTagFeeds.execute(GetTagFeeds.Param(param.teamIndex, param.counts, param.startIndex, param.partialIndex))
            .map { TagResult.FeedTags(it) }

    private fun getUserInfo(teamIndex: Long, userIndex: Long) = userRepository.getSimpleUserInfo(teamIndex, userIndex)

    /**
     * FeedParam pages by counts, startIndex and partialIndex. UserParam pages by count and
     * startIndex and filters by query.
     */
    sealed class Param {
        data class FeedParam(val teamIndex: Long, val counts : Int, val startIndex : Int, val partialIndex : Long) : Param()
        data class UserParam(val teamIndex: Long, val count: Int, val startIndex: Int, val query: String) : Param()
    }

    sealed class TagResult {
        data class FeedTags(val tags: List<TagFeed>) : TagResult()
        data class UserTags(val tags: List<TagUserInfo>) : TagResult()
    }
}
