/*
 * Checks a password change locally, then sends it to the login API and turns server failures into
 * typed errors. `execute` runs `checkPassword` first. Because `andThen` subscribes to the change
 * request only after that check completes, a validation error ends the chain before the request is
 * subscribed.
 */
package com.peltavex.teamup.domain.password

import com.peltavex.teamup.api.retrofit.LoginApi
import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.util.BadRequestException
import com.peltavex.teamup.util.mapNetworkErrors

import io.reactivex.Completable

class ChangePassword(private val loginApi: LoginApi) : CompletableUseCase<ChangePassword.Param> {

    /**
     * Each error is a singleton object, so callers can match it with `is` or by equality, but it
     * carries no message or cause.
     */
    sealed class Exception : Throwable() {
        object EmptyNewPassword : Exception()
        object EmptyConfirmPassword : Exception()
        object InvalidConfirmPassword : Exception()
        object PatternMissMatch : Exception()
        object DuplicatePassword : Exception()
        object Unknown : Exception()
    }

    class Param(
        val account: String,
        val password: String,
        val newPassword: String,
        val confirmPassword: String
    )

    override fun execute(parameter: Param): Completable {
        return checkPassword(parameter)
            .andThen(changePassword(parameter))
    }

    private fun checkPassword(parameter: Param): Completable {
        // The rules are checked in order and only the first failure is reported. For example, if
        // both fields are empty the result is EmptyNewPassword. The current password and the
        // password pattern are not checked here.
        return when {
            parameter.newPassword.isEmpty() -> Completable.error(Exception.EmptyNewPassword)
            parameter.confirmPassword.isEmpty() -> Completable.error(Exception.EmptyConfirmPassword)
            parameter.confirmPassword != parameter.newPassword -> Completable.error(Exception.InvalidConfirmPassword)
            else -> Completable.complete()
        }
    }

    private fun changePassword(parameter: Param): Completable {
        return loginApi.changePassword(parameter.account, parameter.password, parameter.newPassword)
            .mapNetworkErrors()
            .onErrorResumeNext {
                // Only BadRequestException bodies are read, by substring match on errorJson.
                // "pattern mismatch" is tested first, so a body containing both phrases gives
                // PatternMissMatch. Every other error becomes Unknown and its original cause is
                // dropped.
                if (it is BadRequestException) {
                    when {
                        it.errorJson.contains("pattern mismatch") -> {
                            Completable.error(Exception.PatternMissMatch)
                        }
                        it.errorJson.contains("duplicate password") -> {
                            Completable.error(Exception.DuplicatePassword)
                        }
                        else -> Completable.error(Exception.Unknown)
                    }
                } else {
                    Completable.error(Exception.Unknown)
                }
            }
    }
}
