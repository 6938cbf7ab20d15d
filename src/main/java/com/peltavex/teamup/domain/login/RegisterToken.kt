/*
 * Turns a login token response into either a typed login failure or stored credentials. execute
 * first runs parseToken, which checks the token's error code inside a deferred Single, so the
 * checks run on subscription and any thrown exception reaches the subscriber as an error. Only a
 * token that passes flows on through flatMapCompletable to registerToken, which writes its fields
 * into TokenPreferences.
 */
package com.peltavex.teamup.domain.login

import com.peltavex.teamup.data.model.Token
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.domain.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RegisterToken @Inject constructor(
    private val tokenPref: TokenPreferences
) : CompletableUseCase<RegisterToken.Param> {

    data class Param(
        val token: Token
    )

    override fun execute(parameter: Param): Completable {
        return parseToken(parameter.token)
            .flatMapCompletable(::registerToken)
    }

    private fun parseToken(token: Token): Single<Token> {
        return Single.defer {
            // A null or empty error code counts as success only when an access token is present.
            // Any error code not listed here becomes a generic LoginException.
            when (token.error) {
                "expired_password" -> throw PasswordExpiredException()
                "temp_password" -> throw PasswordMustBeChangedException()
                "inactive_account" -> throw InactiveAccountException()
                "invalid_account" -> throw InvalidAccountException()
                "privacy_policy_required" -> {
                    throw PrivacyPolicyRequiredException(token.error_description.privacyPolicyDescription.account)
                }
                "id_pw_not_match" -> throw PasswordMismatchException()
                "otp_expired" -> throw OTPExpiredException()
                "overflow_password_match_count" -> throw PasswordMatchCountException()
                "otp_mismatch" -> throw OTPMismatchException()
                null, "" -> {
                    if (token.accessToken.isNullOrEmpty()) throw EmptyTokenException()
                }
                else -> throw LoginException("Unknown Token Error")
            }
            return@defer Single.just(token)
        }
    }

    private fun registerToken(token: Token): Completable {
        return Completable.fromAction {
            // A field is saved only when it carries a value. An empty string or a zero expiry
            // skips the setter, so whatever TokenPreferences already holds for that field is not
            // overwritten.
            if (token.accessToken.isNotEmpty()) tokenPref.setAccessToken(token.accessToken)
            if (token.refreshToken.isNotEmpty()) tokenPref.setRefreshToken(token.refreshToken)
            if (token.tokenType.isNotEmpty()) tokenPref.setTokenType(token.tokenType)
            if (token.expire != 0L) tokenPref.setExpire(token.expire)
        }
    }
}
