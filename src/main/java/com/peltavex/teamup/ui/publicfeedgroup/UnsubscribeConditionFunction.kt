/*
 * Maps a server exit condition for one feed group to the UnsubscribeCondition the view model acts
 * on. The checks run in order, so removeGroup == 1 wins over needAdmin, which wins over admin
 * membership, with UnsubscribeOk as the fallback.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import com.peltavex.teamup.data.model.FeedGroupExitCondition
import com.peltavex.teamup.data.model.FeedGroupInfo

import io.reactivex.functions.Function

class UnsubscribeConditionFunction(
    private val model: PublicFeedGroupViewModel,
    private val feedGroup: Long
) : Function<FeedGroupExitCondition, UnsubscribeCondition> {
    override fun apply(exitCondition: FeedGroupExitCondition): UnsubscribeCondition {
        // Deferred action: nothing unsubscribes until the chosen condition invokes it, and
        // NeedNewAdmin carries none.
        val func = { -> model.unsubscribePublicFeedGroup(feedGroup) }

        return when {
            exitCondition.removeGroup == 1 -> UnsubscribeCondition.UnsubscribeWithRemove(func)
            exitCondition.needAdmin == 1 -> UnsubscribeCondition.NeedNewAdmin
            exitCondition.memberType == FeedGroupInfo.MEMBER_TYPE_ADMIN -> UnsubscribeCondition.UnsubscribeWithGiveUpAdmin(func)
            else -> UnsubscribeCondition.UnsubscribeOk(func)
        }
    }
}
