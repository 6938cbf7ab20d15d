/*
 * Handles a failed room creation. An InvalidUserException becomes a toast when no requested user
 * is valid, or otherwise a retry action for only the valid users. Any other error goes to the view
 * model's general handler.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.R
import com.peltavex.teamup.util.InvalidUserException
import com.peltavex.teamup.util.JsonParser

import io.reactivex.functions.Consumer

internal class CreateRoomErrorHandler(
    val model: SelectUserViewModel,
    private val users: Collection<Long>
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        if (it is InvalidUserException) {
            // Offer a retry with only the users the server accepted
            val validUsers = JsonParser.getErrorValidUser(users, it.invalidUsers)
            // An empty remainder leaves nobody to retry with, so no retry is offered.
            if (validUsers.isEmpty()) {
                model.selectUserActionLiveData.value = SelectUserAction.Toast(R.string.error_invite_user, -1)
            } else model.selectUserActionLiveData.value = SelectUserAction.CreateRoomError(CreateRoomRetry(this, validUsers))
        } else model.handleError(it)
    }
}
