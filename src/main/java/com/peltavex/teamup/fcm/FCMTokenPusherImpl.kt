package com.peltavex.teamup.fcm

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.deleteFcmToken
import com.peltavex.teamup.api.retrofit.postFcmToken
import com.peltavex.teamup.api.retrofit.putFcmToken
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import javax.inject.Inject

/**
 * FCMTokenPusher 구현
 *
 *
 * 서버에 FCM 토큰 등록/삭제 요청을 하고 그 결과를 로컬에 기록한다.
 */
class FCMTokenPusherImpl @Inject constructor(
        private val restApi: RestApi,
        private val fcmPref: FCMPreferences,
        private val authPref: TokenPreferences,

        @ApplicationContext
        private val context: Context
) : FCMTokenPusher {

    private val TAG = FCMTokenPusherImpl::class.java.simpleName

    override fun register(onResult: (FCMTokenPusher.Result) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { instanceID: InstanceIdResult ->
                    registerActually(instanceID, onResult)
                }
                .addOnFailureListener { e: Exception ->
                    Logger.d(TAG, "register: failed to get instanceId")
                    // If the instance id can't be fetched, no server request is made and the
                    // Firebase exception goes to onResult unchanged.
                    onResult.invoke(FCMTokenPusher.Result.FAILURE(e))
                }
    }

    private fun registerActually(instanceID: InstanceIdResult, onResult: (FCMTokenPusher.Result) -> Unit) {
        val fcmToken: String = instanceID.token

        // Wrapping the check lets a false result become an error, so success and failure both end
        // in exactly one onResult call.
        Single.fromCallable { isCurrentTokenIsValid(fcmToken) }
                .flatMapCompletable { valid ->
                    when {
                        valid -> registerToken(fcmToken) // fcm register 조건이 맞는 경우: token이 valid하면 서버에 register한다.
                        else -> Completable.error(IllegalStateException("fcmToken is invalid or access token is missing")) // fcm register 조건이 안맞는 경우는 에러로 처리한다.
                    }
                }
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers()) // 이 결과가 메인 스레드에서의 onResult에서 처리될 수 있도록 메인 스레드로 옮겨준다.
                .subscribeBy(
                        onError = {
                            Logger.d(TAG, "register: failed ${it.message}")
                            onResult.invoke(FCMTokenPusher.Result.FAILURE(it))
                        },
                        onComplete = {
                            Logger.d(TAG, "register: success")
                            onResult.invoke(FCMTokenPusher.Result.SUCCESS)
                        }
                )
    }

    override fun unregister(onResult: (FCMTokenPusher.Result) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { instanceID: InstanceIdResult ->
                    val fcmToken: String = instanceID.token

                    Single.fromCallable { isCurrentTokenIsValid(fcmToken) }
                            .flatMapCompletable { valid ->
                                when {
                                    // A failed delete leaves the stored token and post flag as
                                    // they are, because prefs are cleared only on completion.
                                    valid -> unregisterToken(fcmToken) // fcm unregister 조건이 맞는 경우: token이 valid하면 서버에 unregister한다.
                                    else -> Completable.error(IllegalStateException("fcmToken is invalid or access token is missing"))  // fcm unregister 조건이 안맞는 경우는 에러로 처리한다.
                                }
                            }
                            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers()) // 이 결과가 메인 스레드에서의 onResult에서 처리될 수 있도록 메인 스레드로 옮겨준다.
                            .subscribeBy(
                                    onError = {
                                        Logger.d(TAG, "unregister: failed ${it.message}")
                                        onResult.invoke(FCMTokenPusher.Result.FAILURE(it))
                                    },
                                    onComplete = {
                                        Logger.d(TAG, "unregister: success")
                                        onResult.invoke(FCMTokenPusher.Result.SUCCESS)
                                    }
                            )
                }
                .addOnFailureListener { e: Exception ->
                    Logger.d(TAG, "unregister: failed to get instanceId")
                    onResult.invoke(FCMTokenPusher.Result.FAILURE(e))
                }
    }

    /**
     * 토큰이 있고 access token이 비어있지 않은지 검사
     * @return 조건을 만족하면 true, 아니면 false
     */
    internal fun isCurrentTokenIsValid(token: String?): Boolean =
            if (token != null && authPref.accessToken?.isNotEmpty() == true) {
                // Only a null FCM token is rejected here. The access token must be non-null and
                // non-empty, so without a login the call fails before any request is sent.
                true
            } else {
                false
            }

    /**
     * 새로운 토큰을 서버에 등록한다.
     * post에 성공한 적이 없으면 post를, 있으면 put을 하고 put이 403으로 실패하면 post를 한다.
     */
    private fun registerToken(validToken: String): Completable {
        // 서버에 토큰등록 실시예약!
        val registerTask = if (!fcmPref.isPostSuccess(context)) { // post 성공한 적 없다면
            postToken(validToken)
        } else {
            // After a post has once succeeded, put is tried first. Only a 403 falls back to post,
            // and any other put error is passed on unchanged.
            putToken(validToken)
                    .onErrorResumeNext { e -> // put이 403 에러면 post를 시도한다.
                        if (e is HttpException && e.code() == 403) {
                            Logger.d(TAG, "registerToken: Put failed and try post")
                            postToken(validToken)
                        } else {
                            Completable.error(e)
                        }
                    }
        }

        // 토큰 등록 결과를 모바일에도 기록한다.
        return registerTask
                .doOnComplete { registerTokenOnPrefs(validToken) }
                .doOnError { deleteTokenOnPrefs() }
    }

    /**
     * 토큰을 서버에서 제거한다.
     */
    internal fun unregisterToken(validToken: String): Completable =
            // 서버에 토큰제거 실시!
            deleteToken(validToken)
                    .doOnComplete { deleteTokenOnPrefs() } // 제거에 성공하면 로컬 Prefs의 FCM토큰 상태를 지운다.

    /**
     * This is called inside flatMapCompletable or onErrorResumeNext, so an exception thrown while
     * reading package or device info reaches onError as a failure.
     */
    private fun postToken(token: String): Completable {
        val appName: String = context.getString(R.string.app_name)
        val appVersion: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        val model: String = Build.MODEL
        val device: String = Build.DEVICE
        val androidVersion: String = Build.VERSION.RELEASE
        val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return restApi.postFcmToken(token, androidId, device, model, androidVersion, appName, appVersion)
    }

    private fun putToken(token: String): Completable =
            restApi.putFcmToken(token)

    private fun deleteToken(token: String): Completable =
            restApi.deleteFcmToken(token)

    /**
     * 모바일에 토큰 등록결과를 기록한다.
     */
    private fun registerTokenOnPrefs(token: String) {
        fcmPref.setToken(context, token) // 등록에 성공한 current fcm token을 모바일에 백업해둔다.
        // Recording the post success sends later registrations through put first.
        fcmPref.setPostSuccess(context, true)
    }

    /**
     * 모바일의 토큰 정보를 삭제한다.
     */
    private fun deleteTokenOnPrefs() {
        // Runs both after any failed register and after a successful unregister. Clearing the post
        // flag makes the next register start with post instead of put.
        fcmPref.setToken(context, "")
        fcmPref.setPostSuccess(context, false)
    }
}
