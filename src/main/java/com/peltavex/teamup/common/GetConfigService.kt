/*
 * Background IntentService that fetches the event and edge configuration from the REST API and
 * copies their values into ConfigPreferences. Its base context is wrapped with the app's language
 * setting. Both subscriptions are collected in a CompositeDisposable that is cleared when the
 * service is destroyed.
 */
package com.peltavex.teamup.common

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.preference.ConfigPreferences
import com.peltavex.teamup.ui.setting.LanguageSetting
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class GetConfigService : Hilt_GetConfigService("GetConfigService") {

    /**
     * Hilt injects this during onCreate, so it is set before onHandleIntent runs.
     */
    @Inject
    lateinit var preferences: ConfigPreferences

    /**
     * Holds both config subscriptions so onDestroy can dispose any still in progress.
     */
    val compositeDisposable = CompositeDisposable()

    override fun attachBaseContext(base: Context?) {
        // Wrapping the base context makes resources looked up by this service use the language
        // chosen in the app.
        super.attachBaseContext(LanguageSetting.languageAppliedContext(base))
    }

    override fun onHandleIntent(intent: Intent?) {
        // Obtained through its static accessor rather than by injection.
        val api = RestApi.getInstance()

        // The two config requests are independent, so one failing still lets the other save.
        // Both run on this worker thread and finish before onHandleIntent returns.
        // LP_WAIT_TIMEOUT is stored as the server value plus 5, so 30 becomes 35.
        api.eventConfig
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    preferences.setLP_IDLE_TIME(it.lp_idle_time)
                    preferences.setLP_WAIT_TIMEOUT(it.lp_wait_timeout + 5)
                }).addTo(compositeDisposable)

        api.edgeConfig
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    preferences.setROOM_MAX_USERCOUNT(it.room_max_usercount)
                    preferences.setROOM_NAME_USERCOUNT(it.room_name_usercount)

                    preferences.noteMaxUserCount = it.noteMaxUserCount
                    preferences.todoMaxUserCount = it.todoMaxUserCount
                    preferences.scheduleMaxUserCount = it.scheduleMaxUserCount
                }
            ).addTo(compositeDisposable)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and disposes whatever the two requests still hold.
        compositeDisposable.clear()
    }
}
