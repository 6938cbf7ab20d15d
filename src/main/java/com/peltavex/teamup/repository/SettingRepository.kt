/*
 * Reads and writes the user's notification settings on the server through RestApi and mirrors some
 * of them locally. The note push flag is kept in EstSharedPreference and is the fallback when the
 * server call fails. Block-notice requests carry the FCM token from FCMPreferences, and remind
 * settings are held in an in-memory map that getRemindSetting fills.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RemindInfo
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.PostBlockNoticeRequest
import com.peltavex.teamup.api.retrofit.request.PutBlockNoticeRequest
import com.peltavex.teamup.api.retrofit.request.RemindSettingRequest
import com.peltavex.teamup.api.retrofit.response.PushSetting
import com.peltavex.teamup.api.retrofit.response.RemindSettingResponse
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.model.BlockNoticeSetting
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.fcm.FCMPreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingRepository @Inject constructor(
    private val restApi: RestApi,
    private val settingPref: EstSharedPreference,
    private val fcmPrefs: FCMPreferences
) {

    /**
     * Any server error is replaced by a PushSetting built from the stored flag, and doOnSuccess
     * then writes the result back, so the preference matches whatever is returned.
     */
    fun getPushSetting(): Single<PushSetting> {
        return restApi.getPushSetting()
            .onErrorResumeNext(Function { Single.fromCallable { buildPushSetting() } })
            .doOnSuccess {
                settingPref.noteAlertSetting = it.isNotePushEnabled()
            }
    }

    fun putNotePushSetting(enable: Boolean): Completable {
        // The local flag changes only after the server call completes; on error it keeps its old
        // value.
        return restApi.putPushSetting(if (enable) 1 else 0)
            .doOnComplete {
                settingPref.noteAlertSetting = enable
            }
    }

    private fun buildPushSetting(): PushSetting {
        return PushSetting(if (settingPref.noteAlertSetting) 1 else 0)
    }

    fun getBlockNoticeSetting(token: String? = null): Single<BlockNoticeSetting> {
        // An explicit token wins; otherwise the token stored in FCMPreferences is used.
        val token = token ?: fcmPrefs.getToken(TeamUPApplication.getContext())

        return restApi.getBlockNoticeSetting(PostBlockNoticeRequest(token))
    }

    fun putBlockNoticeSetting(
        noticeAll: Int,
        useBlock: Int,
        useBockInHoliday: Int,
        blockStart: Long,
        blockEnd: Long
    ): Completable {
        // SimpleDateFormat treats each Long as epoch milliseconds and formats it in the device's
        // default time zone.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        val token = fcmPrefs.getToken(TeamUPApplication.getContext())
        // Times are formatted only when blocking is on; with useBlock 0 empty strings are sent, so
        // the -1 values from putDefaultBlockNoticeSetting are never formatted.
        val start = if (useBlock == 1) sdf.format(blockStart) else ""
        val end = if (useBlock == 1) sdf.format(blockEnd) else ""

        return restApi.putBlockNoticeSetting(
            PutBlockNoticeRequest(
                token!!,
                noticeAll,
                useBlock,
                useBockInHoliday,
                start,
                end
            )
        )
    }

    /**
     * Sends the setting's start and end values as they are, without reformatting.
     */
    fun putBlockNoticeSetting(setting: BlockNoticeSetting) =
        restApi.putBlockNoticeSetting(
            PutBlockNoticeRequest(
                fcmPrefs.getToken(TeamUPApplication.getContext())!!,
                setting.useAllNotice,
                setting.useBlockNotice,
                setting.useBlockNoticeHoliday,
                setting.blockNoticeStart,
                setting.blockNoticeEnd
            )
        )

    /**
     * On NH builds the defaults are all-notice 0 and holiday-block 1; otherwise all-notice 1 and
     * holiday-block 0. Blocking itself is off in both cases.
     */
    fun putDefaultBlockNoticeSetting() = putBlockNoticeSetting(
        if (BuildConfigUtil.Company.isNH()) 0 else 1,
        0,
        if (BuildConfigUtil.Company.isNH()) 1 else 0,
        -1,
        -1
    )

    /**
     * 매번 setting을 요청하지 않기 위한 캐시
     */
    private var remindCache: Map<String, RemindInfo>? = null

    /**
     * 캐시된 remind setting 반환
     */
    fun getCachedRemindSetting() = remindCache

    /**
     * remind setting 조회 후 캐시에 저장
     */
    fun getRemindSetting(): Single<RemindSettingResponse> =
        restApi.getRemindSetting()
            .doOnSuccess { response ->
                this.remindCache = response.result.associateBy { it.remindType }
            }

    /**
     * Leaves remindCache untouched; the cache shows the new values only after getRemindSetting
     * runs again.
     */
    fun putRemindSetting(remindSettingRequest: RemindSettingRequest): Completable =
        restApi.setRemindSetting(remindSettingRequest)
}
