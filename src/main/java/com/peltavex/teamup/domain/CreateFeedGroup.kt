/*
 * Creates a feed group through the repository and then fetches its full info using the index the
 * creation returned. The fetch starts only after the create call succeeds. mapNetworkErrors is
 * applied at the end, so errors from both calls pass through it.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.util.mapNetworkErrors
import io.reactivex.Single
import javax.inject.Inject

class CreateFeedGroup @Inject constructor(private val feedRepository: FeedRepository)
    : SingleUseCase<FeedGroupInfo, CreateFeedGroup.Param> {

    data class Param(
            val teamIndex: Long,
            val name: String,
            val coverImageBase64: String,
            val userIndices: List<Long>,
            val inviteOnlyAdmin: Boolean,
            val isPublic: Boolean,
            val description: String?
    )

    override fun execute(parameter: Param): Single<FeedGroupInfo> {
        return feedRepository.createFeedGroup(
                parameter.teamIndex,
                parameter.name,
                parameter.coverImageBase64,
                parameter.userIndices,
                parameter.inviteOnlyAdmin,
                parameter.isPublic,
                parameter.description
        )
                .flatMap { feedGroup ->
                    val feedGroupIndex = feedGroup.feedGroupIndex
                    feedRepository.getFeedGroup(feedGroupIndex)
                            .map { feedGroupInfo ->
                                feedGroupInfo.feedgroup = feedGroupIndex
                                feedGroupInfo
                            }
                }
                .mapNetworkErrors()
    }
}
