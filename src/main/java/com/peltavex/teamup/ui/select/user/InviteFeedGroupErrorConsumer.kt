/*
 * Turns a failed feed-group invite into an action posted on the view model's
 * selectUserActionLiveData. An InvalidUserException is narrowed through
 * JsonParser.getErrorValidUser, and any other error goes to the view model's handleError.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.R
import com.peltavex.teamup.util.InvalidUserException
import com.peltavex.teamup.util.JsonParser
import io.reactivex.functions.Consumer

class InviteFeedGroupErrorConsumer(
    private val viewModel: SelectUserViewModel,
    private val users: Collection<Long>
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (throwable is InvalidUserException) {
            val validUsers = JsonParser.getErrorValidUser(users, throwable.invalidUsers)
            // If the returned list is empty, only an error toast is posted and no retry is
            // offered.
            if (validUsers.isEmpty()) {
                viewModel.selectUserActionLiveData.value =
                    SelectUserAction.Toast(R.string.error_invite_user, -1)
            } else {
                // The retry is built with the list returned above rather than the original users.
                viewModel.selectUserActionLiveData.value = SelectUserAction.CreateRoomError(
                    InviteFeedGroupRetry(viewModel, validUsers)
                )
            }
        } else {
            viewModel.handleError(throwable)
        }
    }
}
