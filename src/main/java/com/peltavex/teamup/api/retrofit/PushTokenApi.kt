/*
 * Retrofit endpoints for device push-token registration and notice-block settings. Several methods
 * share the path v3/device/2 and differ only in verb or body type. The ForNH variants send the
 * same bodies by POST to a "put/"-prefixed path. getBlockNoticeSetting reads settings through a
 * POST with a body.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.api.retrofit.request.FcmTokenRequest
import com.peltavex.teamup.api.retrofit.request.PostBlockNoticeRequest
import com.peltavex.teamup.api.retrofit.request.PutBlockNoticeRequest
import com.peltavex.teamup.data.model.BlockNoticeSetting

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PushTokenApi {

    @POST("v3/device/2")
    fun postFCMToken(@Body fcmTokenRequest: FcmTokenRequest): Completable

    @PUT("v3/device/2")
    fun putFCMToken(@Body fcmTokenRequest: FcmTokenRequest): Completable

    @POST("v3/device/status/notice")
    fun getBlockNoticeSetting(@Body request: PostBlockNoticeRequest): Single<BlockNoticeSetting>

    /**
     * Same verb and path as putFCMToken; only the body type tells the two requests apart.
     */
    @PUT("v3/device/2")
    fun putBlockNoticeSetting(@Body request: PutBlockNoticeRequest): Completable

    // PUT tunneled through POST
    @POST("put/v3/device/2")
    fun putFCMTokenForNH(@Body fcmTokenRequest: FcmTokenRequest): Completable

    /**
     * Same path as putFCMTokenForNH above; only the body type differs.
     */
    @POST("put/v3/device/2")
    fun putBlockNoticeSettingForNH(@Body request: PutBlockNoticeRequest): Completable
}
