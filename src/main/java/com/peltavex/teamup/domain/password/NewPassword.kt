/*
 * Sends an account's new password straight to the login API, with no local checks and no error
 * mapping, unlike the change-password flow.
 */
package com.peltavex.teamup.domain.password

import com.peltavex.teamup.api.retrofit.LoginApi
import com.peltavex.teamup.domain.CompletableUseCase

import io.reactivex.Completable

class NewPassword(private val loginApi: LoginApi) : CompletableUseCase<NewPassword.Param> {

    class Param(
        val account: String,
        val newPassword: String
    )

    override fun execute(parameter: Param): Completable {
        return loginApi.newPassword(parameter.account, parameter.newPassword)
    }
}
