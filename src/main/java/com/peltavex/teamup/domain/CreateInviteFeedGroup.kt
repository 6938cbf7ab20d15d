/*
 * Invites users to a feed group, skipping the repository when there is nobody to invite; either
 * way the caller receives a FeedGroup.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedGroup
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.util.mapNetworkErrors

import io.reactivex.Single

import javax.inject.Inject

class CreateInviteFeedGroup @Inject constructor(
    private val feedRepository: FeedRepository
) : SingleUseCase<FeedGroup, CreateInviteFeedGroup.Param> {

    override fun execute(parameter: Param): Single<FeedGroup> {
        // With an empty user list no request is made, and a FeedGroup built from just the given
        // index is emitted instead.
        return if (parameter.userIndices.isEmpty()) {
            Single.fromCallable {
                FeedGroup(
                    feedGroupIndex = parameter.feedGroupIndex
                )
            }
        } else {
            feedRepository.inviteFeedGroup(parameter.feedGroupIndex, parameter.userIndices)
                .mapNetworkErrors()
        }
    }

    data class Param(
        val feedGroupIndex: Long,
        val userIndices: List<Long>
    )
}
