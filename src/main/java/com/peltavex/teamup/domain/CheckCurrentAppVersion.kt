/*
 * Fetches the published app version info from a separate host named in string resources, using a
 * dedicated Retrofit client rather than the shared API. The client is built once when this
 * singleton is created, with full request and response body logging, and each execute call issues
 * a fresh GET.
 */
package com.peltavex.teamup.domain

import android.content.Context

import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.LoggingInterceptor
import com.peltavex.teamup.api.retrofit.RetrofitMaker
import com.peltavex.teamup.data.model.AppVersionInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.http.GET

@Singleton
class CheckCurrentAppVersion @Inject constructor(
    @ApplicationContext private val context: Context
) : SingleUseCase<AppVersionInfo, Unit> {

    interface CheckCurAppVersionApi {
        /**
         * Resolved against the base URL from app_version_check_host; the response body is parsed
         * into AppVersionInfo.
         */
        @GET("app/teamup_android_version.json")
        fun getAppVersionInfo(): Single<AppVersionInfo>
    }

    /**
     * Built eagerly during construction, so the resource lookup and OkHttp setup happen on first
     * injection.
     */
    private val checkCurAppVersion = RetrofitMaker.make(
        okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(LoggingInterceptor.make(HttpLoggingInterceptor.Level.BODY))
            .build(),
        baseUrl = context.getString(R.string.app_version_check_host)
    ).create(CheckCurAppVersionApi::class.java)

    /**
     * Returns a cold Single; no request is sent until it is subscribed.
     */
    override fun execute(parameter: Unit): Single<AppVersionInfo> {
        return checkCurAppVersion.getAppVersionInfo()
    }
}
