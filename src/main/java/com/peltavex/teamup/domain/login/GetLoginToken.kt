/*
 * Password login: the server check messages are consulted first, then a token is taken from stored
 * preferences or fetched from the login API and wrapped in a PasswordLoinInfo. Completable.andThen
 * runs the token step only after the message check completes, so a server message stops the chain
 * before any login request. An OTPRequiredException becomes a successful result that carries the
 * OTP details.
 */
package com.peltavex.teamup.domain.login

import com.peltavex.teamup.api.retrofit.LoginApi
import com.peltavex.teamup.data.model.Token
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.domain.CheckServer
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.model.OTPProcessInfo
import com.peltavex.teamup.domain.model.PasswordLoinInfo
import com.peltavex.teamup.util.OTPRequiredException
import com.peltavex.teamup.util.mapNetworkErrors
import com.peltavex.teamup.util.retryDelayed
import io.reactivex.Completable
import io.reactivex.Single
import java.net.UnknownHostException
import javax.inject.Inject

class GetLoginToken @Inject constructor(private val tokenPref: TokenPreferences,
                                        private val checkServer: CheckServer) :
    SingleUseCase<PasswordLoinInfo, GetLoginToken.Params> {

    private val loginApi: LoginApi = LoginApi.instance

    override fun execute(parameter: Params): Single<PasswordLoinInfo> {
        return checkServerMessages()
            .andThen(getToken(parameter))
            .map {
                PasswordLoinInfo(it)
            }
            .doOnSuccess {
                // mark contact tracing as required after password login
                EstSharedPreference.getInstance().setLoginContactTracingRequired(true)
            }
            .onErrorResumeNext {
                // doOnSuccess sits above this handler, so the contact-tracing flag is set only
                // when a real token arrives, not for this OTP result.
                if(it is OTPRequiredException) {
                    val otpProcess: OTPProcessInfo = OTPProcessInfo(it.otpError.errorCause,
                        it.otpError.description.otpDest,
                        it.otpError.description.expireAt)
                    Single.just(PasswordLoinInfo(otpProcess = otpProcess))
                } else Single.error(it)
            }
    }

    private fun checkServerMessages(): Completable {
        // A failing check counts as an empty list, so only a non-empty message on the first entry
        // blocks login; the throw inside flatMapCompletable becomes an error signal.
        return checkServer.execute(Unit).onErrorReturn { listOf() }
            .flatMapCompletable {
                if (it.isNotEmpty()) {
                    if (it[0].checkMessage.isNotEmpty()) throw ServerMessageArrivedException(it[0].checkMessage)
                }
                Completable.complete()
            }
    }

    private fun getToken(param: Params): Single<Token> {
        return getTokenActually(param)
            .retryDelayed(param.retryCount, param.retryDelay) {
                it is UnknownHostException
            }.mapNetworkErrors()
    }

    private fun getTokenActually(param: Params): Single<Token> {
        // Deferred so the preferences are read on each subscription rather than when the chain is
        // built.
        return Single.defer {
            val refreshToken: String = tokenPref.getRefreshToken()
            val accessToken: String = tokenPref.getAccessToken()

            // Stored tokens are reused without a network call only when both are non-empty; if
            // either is empty, the credentials go to the login API.
            if(refreshToken.isNotEmpty() && accessToken.isNotEmpty()) {
                val token: Token = Token().apply {
                    access_token = tokenPref.getAccessToken()
                    refresh_token = tokenPref.getRefreshToken()
                }
                Single.just(token)
            }
            else loginApi.getToken(param.clientId, param.clientSecret, param.userId, param.userPw)
        }
    }

    class Params(val clientId: String, val clientSecret: String,
                 val userId: String, val userPw: String,
                 val retryCount:Int, val retryDelay:Int)
}
