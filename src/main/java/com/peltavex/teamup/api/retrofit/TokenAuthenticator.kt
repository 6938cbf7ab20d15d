/*
 * Acts as an OkHttp interceptor that stamps each request with the Authorization and User-Agent
 * values held in Header, and as an authenticator for challenged responses. Authentication runs
 * inside a lock on this object so concurrent failures wait in turn. If the token has changed since
 * the request was sent, the request is simply retried; otherwise the refresh token is exchanged
 * through a separate OAuth client and the new token saved. A failed refresh triggers logout at
 * most once per refresh token, and returning null stops OkHttp from retrying.
 */
package com.peltavex.teamup.api.retrofit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.Header
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.util.Logger

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 토큰 만료시 리프레시 로직 및 로그아웃 처리
 * */
object TokenAuthenticator : Authenticator, Interceptor {
    /**
     * Refresh tokens that have already caused a logout; the shown code only adds to this set.
     */
    private val expiredRefreshTokens = mutableSetOf<String>()


    // Interceptor override
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val responsedRequest = makeTokenAddedRequest(originRequest)

        return chain.proceed(responsedRequest)
    }

    // Authenticator override
    override fun authenticate(route: Route?, response: Response): Request? {
        val tokenStore = TokenPreferences.getInstance()
        val instance = Header.getInstance()

        // The lock makes parallel failing requests refresh one at a time, so later ones find an
        // updated token instead of refreshing again.
        synchronized(this)
        {
            // 이미 auth 헤더가 붙었던 요청.
            if (response.request().header("Authorization") != null) {

                // 그 사이 토큰이 바뀌었으면 새 토큰으로 재요청
                val usedToken: String? = response.request().header("Authorization")
                val mightNewToken: String? = instance.auth

                // If another thread refreshed while this request was in flight, the header differs
                // from Header's current auth and the request is retried without a refresh.
                if (usedToken != mightNewToken) {
                    return makeTokenAddedRequest(response.request())
                }

                // 새로운 액세스토큰 가져오기
                val context = TeamUPApplication.getContext()
                val refreshToken = tokenStore.refreshToken
                // The call is synchronous and uses a client built with only logging and User-Agent
                // interceptors, not this authenticator.
                val tokenResponse = makeOAuthApi(context).refreshToken(
                    "refresh_token",
                    refreshToken
                ).execute()

                val responseCode = tokenResponse.code()
                val newToken = tokenResponse.body()

                // A 200 alone is not enough: a missing body or a token failing isValid is treated
                // as an expired refresh token.
                if (responseCode == 200 && newToken != null && newToken.isValid()) {
                    val instance = EstSharedPreference.getInstance()
                    instance.loginContactTracingRequired = true
                    // 토큰 저장
                    tokenStore.save(newToken)
                    // The retry takes its Authorization value from Header again rather than from
                    // newToken directly.
                    return makeTokenAddedRequest(response.request())
                } else //  refresh 실패 => 만료
                {
                    // 같은 refresh token 에 대해 한 번만 로그아웃
                    runOnceOn(usedRefreshToken = refreshToken) { logout() }
                    return null
                }
            } else // auth 헤더가 없던 요청.
                return null
        }
    }

    internal fun logout() {
        // The toast is posted to the main looper because authenticate runs on an OkHttp network
        // thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                TeamUPApplication.getLanguageAppliedContext(),
                R.string.expired_token_please_relogin,
                Toast.LENGTH_LONG
            ).show()
        }
        if (BuildConfigUtil.Company.isNH() && BuildConfigUtil.isDevFlavor()) {
            EstSharedPreference.getInstance().removeAutoLogin()
        }
        TeamUPApplication.getInstance().logout(null)
    }

    private fun makeTokenAddedRequest(origin: Request): Request {
        // header replaces any existing value, so a stale Authorization is overwritten rather than
        // duplicated.
        return origin.newBuilder()
            .header("Authorization", Header.getInstance().auth)
            .header("User-Agent", Header.getInstance().userAgent)
            .method(origin.method(), origin.body())
            .build()
    }

    private fun makeOAuthApi(context: Context): OAuthApi {
        val logInterceptor = HttpLoggingInterceptor { message -> Logger.d("OAuth", message) }
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        val refreshTokenHttpClient: OkHttpClient = OkHttpClient()
            .newBuilder()
            .addInterceptor(logInterceptor)
            .addInterceptor(UserAgentInterceptor.make())
            .build()
        return RetrofitMaker.make(
            refreshTokenHttpClient,
            context.getString(R.string.auth_host_name)
        ).create(OAuthApi::class.java)
    }

    private fun runOnceOn(usedRefreshToken: String, runner: () -> Unit): Unit {
        // add returns false for a token already present, so a repeated failure with the same
        // refresh token skips the runner.
        if (expiredRefreshTokens.add(usedRefreshToken))
            runner()
    }
}
