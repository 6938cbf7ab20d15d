/*
 * Tracks the app's activities to tell when the whole app enters or leaves the foreground, and runs
 * app-wide checks on those changes. The set of created activities sets each window's secure flag
 * and clears the in-memory user and department caches once the last activity is destroyed. On the
 * first qualifying resume after being in the background, onActivityResumed checks for root (and
 * logs out), force update and server state, reloads teams, and calls checkLock, which opens the
 * password screen through startPasswordActivity or shows a lock-required dialog. The foreground
 * flag and currentResumedActivity are shared with onActivityStopped: resume sets them, and
 * stopping that same activity clears them and stops event consumption.
 */
package com.peltavex.teamup.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.memory.DepartmentMemory
import com.peltavex.teamup.data.memory.UserMemory
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.domain.GetTeamTreeChange
import com.peltavex.teamup.domain.GetTeams
import com.peltavex.teamup.fcm.PendingIntentReceiveActivity
import com.peltavex.teamup.ui.login.LoginActivity
import com.peltavex.teamup.ui.push.ShowChatPushActivity
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity.LaunchType
import com.peltavex.teamup.ui.splash.SplashActivity
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RootChecker
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.IOException

import javax.inject.Inject
import javax.inject.Provider

class ESTActivityLifecycleCallbacks @Inject constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed; when it becomes empty,
     * UserMemory and DepartmentMemory are cleared.
     */
    val runningActivities = hashSetOf<Activity>()

    /**
     * Set on every start with no filtering, so push and splash activities can land here too; reset
     * to null only when the app goes to the background.
     */
    var currentStartedActivity: Activity? = null
        private set
    /**
     * Last resumed activity other than the push, splash and pending-intent activities;
     * onActivityStopped compares by identity against it to decide that the app left the
     * foreground.
     */
    var currentResumedActivity: Activity? = null
        private set

    /**
     * True from the first qualifying resume until the tracked resumed activity stops, so the
     * one-time checks run once per foreground entry.
     */
    private var foreground: Boolean = false

    @Inject lateinit var _estSharedPreference: Provider<EstSharedPreference>
    /**
     * Each dependency is resolved from its Provider on first use, which must come after field
     * injection, or the lateinit read throws.
     */
    private val estSharedPreference: EstSharedPreference by lazy { _estSharedPreference.get() }

    @Inject lateinit var _getTeams: Provider<GetTeams>
    private val getTeams: GetTeams by lazy { _getTeams.get() }

    @Inject lateinit var _getTeamTreeChange: Provider<GetTeamTreeChange>
    private val getTeamTreeChange: GetTeamTreeChange by lazy { _getTeamTreeChange.get() }

    @Inject lateinit var _eventsDispatcher: Provider<EventsDispatcher>
    private val eventsDispatcher: EventsDispatcher by lazy { _eventsDispatcher.get() }

    /**
     * Latest team reload; it is disposed before a new one starts so only one reload is active at a
     * time.
     */
    private var teamTreeDisposable: Disposable? = null

    /**
     * Kept so checkLock can skip building another dialog while one is still showing.
     */
    private var appLockDialogManager: AlertDialogManager? = null

    /**
     * Only the first startPasswordActivity call waits 100 ms before launching; later calls post
     * with no delay.
     */
    private var isFirstAppLockOpen = true

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger.i(TeamUPApplication.TAG, "● onActivityCreated : " + activity.javaClass.simpleName)
        runningActivities.add(activity)

        // FLAG_SECURE is chosen only at creation, so activities that already exist keep their flag
        // if the lock setting changes later.
        if (!estSharedPreference.isAppLock()) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

    }

    override fun onActivityResumed(activity: Activity) {
        Logger.i(TeamUPApplication.TAG, "● onActivityResumed : " + activity.javaClass.simpleName)

        // These three activities neither become currentResumedActivity nor trigger the foreground
        // checks.
        if (activity is ShowChatPushActivity) {
            return
        } else if (activity is SplashActivity) {
            return
        } else if (activity is PendingIntentReceiveActivity) {
            return
        }

        currentResumedActivity = activity

        // isChangingConfigurations keeps resumes caused by rotation or similar configuration
        // changes from counting as a new foreground entry.
        if (!foreground && !activity.isChangingConfigurations) {
            foreground = true

            Logger.i("ForeBackDetector", "ForeBackCheck : 포그라운드 올라옴")

            if (RootChecker.isRooted(currentResumedActivity as Context)) {
                Toast.makeText(
                        TeamUPApplication.getContext(),
                        TeamUPApplication.getContext().getString(R.string.rooted_popup_message),
                        Toast.LENGTH_LONG)
                        .show()

                // On the login screen, an empty access or refresh token means only the toast is
                // shown; in every other rooted case logout runs and the remaining checks are
                // skipped, with foreground left true.
                if (activity.javaClass.name == LoginActivity::class.java.name) {
                    if (TokenPreferences.getInstance().accessToken.isEmpty()) {
                        return
                    } else if (TokenPreferences.getInstance().refreshToken.isEmpty()) {
                        return
                    }
                }

                TeamUPApplication.getInstance().logout(null)
                return
            }

            if (!BuildConfigUtil.Company.isNH()) {
                TeamUPApplication.getInstance().checkForceUpdate()
            }

            TeamUPApplication.getInstance().checkServerState()

            if (activity.javaClass.name != LoginActivity::class.java.name) {
                if (teamTreeDisposable != null && !teamTreeDisposable!!.isDisposed) {
                    teamTreeDisposable!!.dispose()
                }

                // getTeams yields a list that is flattened and collected into a new ArrayList; an
                // empty result calls onTeamIsEmpty, otherwise a refresh is broadcast and the event
                // service starts only if the app is still in the foreground. An IOException shows
                // the network toast; other errors are logged.
                teamTreeDisposable = getTeams.execute(Unit)
                        .flatMapObservable { teamInfos -> Observable.fromIterable(teamInfos) }
                        .collect<ArrayList<TeamInfo>>(
                                { ArrayList() },
                                { obj: ArrayList<TeamInfo>, e: TeamInfo -> obj.add(e) }
                        )
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe({ teamInfos ->
                            if (teamInfos!!.isEmpty())
                                TeamUPApplication.getInstance().onTeamIsEmpty(null, true)
                            else {
                                eventsDispatcher.broadcastRefreshEvent()

                                if (TeamUPApplication.getInstance().isAppForeground)
                                    TeamUPApplication.getInstance().startEventService()
                            }
                        }) { throwable ->
                            throwable.printStackTrace()
                            if (throwable is IOException) {
                                Toast.makeText(TeamUPApplication.getContext(), R.string.network_no_connected_error, Toast.LENGTH_SHORT).show()
                            } else {
                                Log.w(TeamUPApplication.TAG, "onActivityResumed: ", throwable)
                            }
                        }

                // Runs right after the reload is subscribed, not after it finishes, since the
                // reload completes asynchronously.
                checkLock(activity)
            }

            // checkLock has already read this flag above, so it sees the value from before this
            // reset.
            estSharedPreference.setRunningOtherAppOnTop(false)
        } else if (TeamUPApplication.isForceUpdateAvailable && !TeamUPApplication.isForceUpdateAlertShown) {
            TeamUPApplication.showForceUpdateAlert()
        }
    }

    private fun startPasswordActivity(activity: Activity, launchType: LaunchType) {
        val delayTime: Long = if (isFirstAppLockOpen) 100 else 0

        // The no-argument Handler uses the calling thread's looper, the main thread in these
        // lifecycle callbacks; the launch type travels under the "LaunchType" extra.
        Handler().postDelayed({
            val intent = Intent(activity, InsertPasswordActivity::class.java)
            intent.putExtra("LaunchType", launchType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            activity.startActivity(intent)
        }, delayTime)

        // Cleared at once, not when the posted launch runs, so a second call right after still
        // gets no delay.
        isFirstAppLockOpen = false
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.i(TeamUPApplication.TAG, "● onActivityStarted : " + activity.javaClass.simpleName)
        currentStartedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.i(TeamUPApplication.TAG, "● onActivityPaused : " + activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.i(TeamUPApplication.TAG, "● onActivityStopped : " + activity.javaClass.simpleName)

        if (activity is ShowChatPushActivity) {
            return
        } else if (activity is PendingIntentReceiveActivity) {
            return
        }

        // Only stopping the tracked resumed activity counts as leaving the foreground. Example: A
        // resumes, then B resumes (current is B), A stops, nothing happens; pressing Home stops B,
        // and the app goes to the background.
        if (foreground && (activity === currentResumedActivity) && !activity.isChangingConfigurations) {
            foreground = false

            Logger.i("ForeBackDetector", "ForeBackCheck : 백그라운드 내려감!")
            currentResumedActivity = null
            currentStartedActivity = null

            Handler().apply {

                // Posted so the event service stops and the time is saved after this stop callback
                // returns.
                post {
                    // 이벤트 소비 중지
                    TeamUPApplication.getInstance().stopEventService()

                    // The background time is written only when app lock is on and the password has
                    // been confirmed.
                    if (estSharedPreference.isAppLock() && estSharedPreference.isPasswordConfirmed()) {
                        estSharedPreference.apply {
                            setLastBackgroundTime(System.currentTimeMillis())
                        }
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.i(TeamUPApplication.TAG, "● onActivityDestroyed : " + activity.javaClass.simpleName)
        runningActivities.remove(activity)

        if (runningActivities.isEmpty()) {
            UserMemory.clear()
            DepartmentMemory.clear()
        }
    }

    private fun checkLock(activity: Activity) {
        val className = activity.javaClass.name
        // Splash, push, password and pending-intent screens never trigger the lock, which also
        // keeps the password screen from opening itself.
        if (className != SplashActivity::class.java.name &&
                className != ShowChatPushActivity::class.java.name &&
                className != InsertPasswordActivity::class.java.name &&
                className != PendingIntentReceiveActivity::class.java.name) {
            // When the lock applies and no other app was flagged as on top, the password screen
            // opens in unlock mode; otherwise, a device without a secure lock in a FORCE_LOCK
            // build gets the dialog.
            if (TeamUPApplication.checkAppLock()) {
                if (!estSharedPreference.isRunningOtherAppOnTop()) {
                    startPasswordActivity(activity, LaunchType.LAUNCH_UNLOCK)
                }
            } else {
                if (TeamUPApplication.isDeviceNotSecured(activity)) {
                    if (BuildConfig.FORCE_LOCK) {
                        // Leaves early while a dialog from an earlier call is still showing, so
                        // repeated foreground entries do not stack dialogs.
                        if (appLockDialogManager?.isShowing == true) return
                        // The dialog cannot be cancelled or closed by an outside touch, and both
                        // the positive button and its dismissal open the password screen in
                        // setting mode.
                        appLockDialogManager = AlertDialogManager.with(activity)
                                .setTitle(R.string.need_lock)
                                .setPositive(
                                        R.string.dialog_yes,
                                        View.OnClickListener {
                                            startPasswordActivity(activity, LaunchType.LAUNCH_SETTING_CONFIG)
                                        })
                                .setDismissListener(
                                        DialogInterface.OnDismissListener {
                                            startPasswordActivity(activity, LaunchType.LAUNCH_SETTING_CONFIG)
                                        })
                                .setAutoDismiss(false)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setDarkBackground()

                        if (appLockDialogManager != null && !appLockDialogManager!!.isShowing) {
                            appLockDialogManager!!.show()
                        }
                    }
                }
            }
        }
    }
}
