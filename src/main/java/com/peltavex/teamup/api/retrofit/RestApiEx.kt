package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.api.retrofit.request.FcmTokenRequest
import com.peltavex.teamup.common.BuildConfigUtil
import io.reactivex.Completable

/**
 * Registers the token with pushAuth 1 and every category flag set to 1.
 */
fun RestApi.postFcmToken(token: String, uid: String, deviceName: String,
                         deviceModel: String, osVersion: String, appName: String, appVersion: String): Completable =
        pushTokenApi.postFCMToken(FcmTokenRequest(pushToken = token,
                pushAuth = 1,
                uuid = uid,
                deviceName = deviceName,
                deviceModel = deviceModel,
                osVersion = osVersion,
                appName = appName,
                appVersion = appVersion,
                banking = 1,
                notice = 1,
                community = 1,
                invite = 1,
        ))

/**
 * NH builds use their own endpoint; the update sends pushAuth 1 with only the invite flag.
 */
fun RestApi.putFcmToken(token: String): Completable
        = if (BuildConfigUtil.Company.isNH()) pushTokenApi.putFCMTokenForNH(FcmTokenRequest(token, 1, invite = 1))
else pushTokenApi.putFCMToken(FcmTokenRequest(token, 1, invite = 1))

/**
 * Deletion reuses the put endpoints, sending pushAuth 0 while keeping all category flags at 1.
 */
fun RestApi.deleteFcmToken(token: String): Completable
        = if (BuildConfigUtil.Company.isNH()) pushTokenApi.putFCMTokenForNH(FcmTokenRequest(token, 0, banking = 1, notice = 1, community = 1, invite = 1))
else pushTokenApi.putFCMToken(FcmTokenRequest(token, 0, banking = 1, notice = 1, community = 1, invite = 1))
