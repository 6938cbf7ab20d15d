package com.peltavex.teamup.ui.splash

import android.content.Intent
import android.os.Bundle
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.domain.InsertTeamsTreeIfHaveNeverUpdated
import com.peltavex.teamup.domain.push.SetPushToken
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.splash.splash.SplashFragment
import com.peltavex.teamup.ui.splash.splash.SplashPresenter
import com.peltavex.teamup.ui.splash.update.UpdateFragment
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.UpdateManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The first screen of every start. UpdateFragment brings the local data up to date; then a
 * logged-in plain launch goes to the main screen, and anything else (no login, a link, a
 * notification, a share) is routed by SplashFragment.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), UpdateFragment.UpdateTaskListener {

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var setPushToken: SetPushToken

    @Inject
    lateinit var myProfileRepository: MyProfileRepository

    @Inject
    lateinit var insertTeamsTreeIfHaveNeverUpdated: InsertTeamsTreeIfHaveNeverUpdated

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UpdateFragment.newInstance())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onUpdateFinished() {
        if (TokenPreferences.getInstance().accessToken.isNotEmpty() && !isRoutedIntent(intent)) {
            startMain()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SplashFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    /**
     * What SplashPresenter routes: a link, a notification tap, or a share. A plain launch is none
     * of these.
     */
    private fun isRoutedIntent(intent: Intent): Boolean {
        return intent.data?.scheme != null ||
                intent.getStringExtra(SplashPresenter.NOTIFICATION_TYPE) != null ||
                (intent.action != null && (intent.getStringExtra("chat_content") != null || intent.type != null))
    }

    /**
     * Registers this device's push token, fetches the organisation of any team never fetched,
     * then opens the main screen with this launch's extras (home key, invite flag).
     */
    private fun startMain() {
        setPushToken.execute(Unit)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Logger.w(TAG, "push token not registered: ${it.message}") })

        compositeDisposable.add(
            insertTeamsTreeIfHaveNeverUpdated.execute(Unit)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnError { Logger.w(TAG, "team tree not fetched: ${it.message}") }
                .onErrorComplete()
                .subscribe {
                    val mainIntent = Intent(this, MainViewActivity::class.java)
                    intent.extras?.let { mainIntent.putExtras(it) }
                    startActivity(mainIntent)
                    finish()
                }
        )
    }

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }
}
