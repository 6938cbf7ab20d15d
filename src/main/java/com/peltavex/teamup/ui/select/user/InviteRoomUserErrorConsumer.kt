/*
 * Turns a failed room invite into an action on selectUserActionLiveData. InvalidUserException
 * results pass through JsonParser.getErrorValidUser, and all other errors go to handleError.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.R
import com.peltavex.teamup.util.InvalidUserException
import com.peltavex.teamup.util.JsonParser
import io.reactivex.functions.Consumer

class InviteRoomUserErrorConsumer(
    private val viewModel: SelectUserViewModel,
    private val users: Collection<Long>
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (throwable is InvalidUserException) {
            val validUsers = JsonParser.getErrorValidUser(users, throwable.invalidUsers)
            // An empty result posts only an error toast, leaving nothing to retry.
            if (validUsers.isEmpty()) {
                viewModel.selectUserActionLiveData.value =
                    SelectUserAction.Toast(R.string.error_invite_user, -1)
            } else {
                // If run, the lambda calls inviteRoomUser with the returned users, not the
                // original collection.
                viewModel.selectUserActionLiveData.value = SelectUserAction.CreateRoomError {
                    viewModel.inviteRoomUser(validUsers)
                }
            }
        } else {
            viewModel.handleError(throwable)
        }
    }
}
