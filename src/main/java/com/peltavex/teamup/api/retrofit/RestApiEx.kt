package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.api.retrofit.request.FcmTokenRequest
import com.peltavex.teamup.common.BuildConfigUtil
import io.reactivex.Completable

/**
 * Registers the token with status 1 and every flag (alert, badge, sound, display) set to 1.
 */
fun RestApi.postFcmToken(token: String, uid: String, deviceName: String,
                         deviceModel: String, osVersion: String, appName: String, appVersion: String): Completable =
        pushTokenApi.postFCMToken(FcmTokenRequest(token = token,
                status = 1,
                uid = uid,
                deviceName = deviceName,
                deviceModel = deviceModel,
                osVersion = osVersion,
                appName = appName,
                appVersion = appVersion,
                alert = 1,
                badge = 1,
                sound = 1,
                display = 1,
        ))

/**
 * NH builds use their own endpoint; the update sends status 1 with only the display flag.
 */
fun RestApi.putFcmToken(token: String): Completable
        = if (BuildConfigUtil.Company.isNH()) pushTokenApi.putFCMTokenForNH(FcmTokenRequest(token, 1, display = 1))
else pushTokenApi.putFCMToken(FcmTokenRequest(token, 1, display = 1))

/**
 * Deletion reuses the put endpoints, sending status 0 while keeping all flags at 1.
 */
fun RestApi.deleteFcmToken(token: String): Completable
        = if (BuildConfigUtil.Company.isNH()) pushTokenApi.putFCMTokenForNH(FcmTokenRequest(token, 0, alert = 1, badge = 1, sound = 1, display = 1))
else pushTokenApi.putFCMToken(FcmTokenRequest(token, 0, alert = 1, badge = 1, sound = 1, display = 1))
