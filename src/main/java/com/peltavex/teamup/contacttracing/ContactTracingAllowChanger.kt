package com.peltavex.teamup.contacttracing

import android.app.Activity
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.domain.GenerateRtlsUri
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.launcher.GlobalUriLauncher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Changes the user's consent to contact tracing: asks for confirmation, stores the answer and
 * hands it to the tracing app. onAllowChanged receives the consent in force after the user answered.
 */
class ContactTracingAllowChanger(
    private val activity: Activity,
    private val myProfileRepository: MyProfileRepository,
    private val sharedPreference: EstSharedPreference,
    private val onAllowChanged: (Boolean) -> Unit
) {
    private val compositeDisposable = CompositeDisposable()

    fun requestChangeContactTracingAllow(allow: Boolean) {
        AlertDialogManager.with(activity)
            .setContent(if (allow) R.string.contact_tracing_allow_confirm else R.string.contact_tracing_disallow_confirm)
            .setPositive(R.string.agree) {
                sharedPreference.contactTracingAgreed = allow
                tryExecuteScheme(allow)
                onAllowChanged(allow)
            }
            .setNegative(R.string.disagree) { onAllowChanged(sharedPreference.contactTracingAgreed) }
            .show()
    }

    /**
     * Opens the tracing app with this user's id, branch and consent (GenerateRtlsUri). Done once a
     * login: the login's request flag is cleared once the app was opened.
     */
    fun tryExecuteScheme(allow: Boolean) {
        compositeDisposable.add(
            GenerateRtlsUri(myProfileRepository).execute(GenerateRtlsUri.Params(allow))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { uri ->
                        if (GlobalUriLauncher.launchNonFilter(activity, uri)) {
                            sharedPreference.loginContactTracingRequired = false
                        }
                    }
                )
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
