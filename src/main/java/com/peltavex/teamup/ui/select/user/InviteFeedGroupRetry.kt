/*
 * Retry action that calls inviteFeedGroup again with the given users.
 */
package com.peltavex.teamup.ui.select.user

internal class InviteFeedGroupRetry(
    private val model: SelectUserViewModel,
    private val validUsers: Collection<Long>
) : () -> Unit {
    override fun invoke() = model.inviteFeedGroup(validUsers)
}
