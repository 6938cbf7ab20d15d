/*
 * Retry action that calls createRoom again with only the users that are still valid.
 */
package com.peltavex.teamup.ui.select.user

internal class CreateRoomRetry(
    private val owner: CreateRoomErrorHandler,
    private val validUsers: Collection<Long>
) : () -> Unit {
    override fun invoke() = owner.model.createRoom(validUsers)
}
