/*
 * Exchanges the account credentials plus the user's OTP input for a Token through the login API,
 * with no stored-token shortcut and no server check. Only UnknownHostException is matched as
 * retryable, using the caller's retryCount and retryDelay, and the result is not passed through
 * mapNetworkErrors.
 */
package com.peltavex.teamup.domain.login

import com.peltavex.teamup.api.retrofit.LoginApi
import com.peltavex.teamup.data.model.Token
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.util.retryDelayed
import io.reactivex.Single
import java.net.UnknownHostException
import javax.inject.Inject

class GetOTPToken @Inject constructor(): SingleUseCase<Token, GetOTPToken.Param> {

    private val loginApi: LoginApi = LoginApi.instance
    data class Param(val clientId: String, val clientSecret: String,
                     val userId: String, val userPw: String,
                     val retryCount: Int, val retryDelay: Int,
                     val otpInput: String)

    override fun execute(parameter: Param): Single<Token> {
        return loginApi.getOtpToken(parameter.clientId, parameter.clientSecret,
            parameter.userId, parameter.userPw, parameter.otpInput)
            .retryDelayed(parameter.retryCount, parameter.retryDelay) {
                it is UnknownHostException
            }
    }
}
