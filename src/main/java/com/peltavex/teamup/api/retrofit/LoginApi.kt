/*
 * Wraps the authentication endpoints behind one process-wide instance. init must run before get or
 * instance is read, because the lateinit field otherwise throws
 * UninitializedPropertyAccessException. The HTTP client and AuthApi are built lazily on the first
 * request, with user-agent and body-level logging interceptors. Each method passes its own fixed
 * literal as the first argument and adapts the result: checkPin reduces the response to its result
 * flag, and the password calls keep only success or error.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.api.retrofit.request.ChangePasswordRequest
import com.peltavex.teamup.api.retrofit.request.NewPasswordRequest
import com.peltavex.teamup.data.model.Token

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class LoginApi private constructor(authBaseUrl: String) {

    /**
     * Nothing is built until the first call, so init stays cheap; this is a fresh OkHttpClient,
     * not shared with other clients.
     */
    private val authApi: AuthApi by lazy {
        OkHttpClient().newBuilder()
                .addInterceptor(UserAgentInterceptor.make())
                .addInterceptor(LoggingInterceptor.make(HttpLoggingInterceptor.Level.BODY))
                .build()
                .let {
                    RetrofitMaker.make(it, authBaseUrl).create(AuthApi::class.java)
                }
    }

    fun getToken(clientId: String, clientSecret: String, userId: String, userPw: String): Single<Token> {
        return authApi.getToken("password", clientId, clientSecret, userId, userPw)
    }

    fun checkPin(clientId: String, clientSecret: String, userId: String, pin: String): Single<Boolean> {
        // Only the result field reaches subscribers; the rest of the response is dropped.
        return authApi.checkPin("pin", clientId, clientSecret, userId, pin).map {
            it.result
        }
    }

    fun getOtpToken(clientId: String, clientSecret: String, userId: String, userPw: String, otp: String): Single<Token> {
        return authApi.getOTPToken("otp", clientId, clientSecret, userId, userPw, otp)
    }

    fun changePassword(account: String, password: String, newPassword: String): Completable {
        // ignoreElement discards the response body but still propagates errors.
        return authApi.changePassword(ChangePasswordRequest(account, password, newPassword)).ignoreElement()
    }

    fun newPassword(account: String, newPassword: String): Completable {
        return authApi.newPassword(NewPasswordRequest(account, newPassword)).ignoreElement()
    }

    companion object {

        lateinit var instance: LoginApi

        /**
         * Calling init again replaces the instance with a new one whose lazy client has not been
         * built yet.
         */
        fun init(authBaseUrl: String) {
            instance = LoginApi(authBaseUrl)
        }

        fun get(): LoginApi = instance
    }
}
