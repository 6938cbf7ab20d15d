/*
 * RxJava Action that, when run, calls getServerTeamsByEventInfoUser on the held view model,
 * passing the held user.
 */
package com.peltavex.teamup.ui.userlist

import com.peltavex.teamup.data.model.EventInfoUser

import io.reactivex.functions.Action

internal class OnCatchEventAction(private val user: EventInfoUser, private val viewModel: UserViewModel) : Action {
    override fun run() {
        viewModel.getServerTeamsByEventInfoUser(user)
    }
}
