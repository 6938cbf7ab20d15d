/*
 * Runs the login screen: password login, an optional OTP step, token registration and a final
 * team-data fetch, with each step reported through loginViewState, whose holders the getters
 * expose. Each request wraps a use case in an Rx Single or Completable, switches schedulers with
 * RxUtil, marks the state in doOnSubscribe and adds the subscription to compositeDisposable, which
 * onCleared disposes. A password result carrying a token goes to tokenArrived; one carrying OTP
 * info goes to twoPathAuth, and onOTPLoginRequested then reaches tokenArrived. onResumeAutoLogin
 * fetches team data and finishes with onCompleteLogin. Every failure goes through
 * mapThrowableToError into a LoginError.
 */
package com.peltavex.teamup.ui.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.Token
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.domain.GetTeamUpData
import com.peltavex.teamup.domain.login.GetLoginToken
import com.peltavex.teamup.domain.login.GetOTPToken
import com.peltavex.teamup.domain.login.InactiveAccountException
import com.peltavex.teamup.domain.login.InvalidAccountException
import com.peltavex.teamup.domain.login.OTPExpiredException
import com.peltavex.teamup.domain.login.OTPMismatchException
import com.peltavex.teamup.domain.login.PasswordExpiredException
import com.peltavex.teamup.domain.login.PasswordMatchCountException
import com.peltavex.teamup.domain.login.PasswordMismatchException
import com.peltavex.teamup.domain.login.RegisterToken
import com.peltavex.teamup.domain.login.ServerMessageArrivedException
import com.peltavex.teamup.domain.model.OTPProcessInfo
import com.peltavex.teamup.repository.LoginRepository
import com.peltavex.teamup.util.IdChecker
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.net.UnknownHostException

/**
 * activity is used only to read the client id and secret strings at construction, and
 * estSharedPreference only to seed the initial id.
 */
class LoginAndroidViewModel(
        activity: Activity,
        private val getLoginToken: GetLoginToken,
        private val getOTPToken: GetOTPToken,
        private val registerToken: RegisterToken,
        private val getTeamUpData: GetTeamUpData,
        estSharedPreference: EstSharedPreference
) : ViewModel() {
    /**
     * Nothing in this class throws these; mapThrowableToError turns them into RootedDevice and
     * TeamEmpty.
     */
    class RootedDeviceException : RuntimeException()
    class TeamIsEmptyException : RuntimeException()

    data class ClientInfo(val clientId: String, val clientSecret: String)

    /**
     * Resolved once, then passed to every password and OTP token request.
     */
    private val clientCDT: ClientInfo = ClientInfo(activity.getString(R.string.client_id), activity.getString(R.string.client_secret))

    /**
     * Used to save the logged-in id and to toggle loginOnProcess around auto-login.
     */
    private val loginRepository = LoginRepository
    private val loginViewState = LoginViewState(estSharedPreference.id)
    /**
     * Every subscription is added here so that onCleared can cancel calls still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    fun getLoginStateData() = loginViewState.loginStateData
    fun getCredentialData() = loginViewState.credentialData
    fun getErrorStateData() = loginViewState.errorStateData
    fun getEventData() = loginViewState.eventData

    fun onAttached() {
        onPasswordLogin()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first stops pending callbacks before the view state they would write to is
        // cleared.
        compositeDisposable.dispose()
        loginViewState.clear()
    }

    fun onPasswordLogin() {
        loginViewState.passwordLoginReady()
    }

    fun onPasswordLoginRequested(userId: String, userPw: String) {
        // Checks run in order and stop at the first failure without a network call, so an empty id
        // with an empty password reports only UserIdEmpty.
        if (userId.isEmpty()) {
            handleError(LoginError.UserIdEmpty)
            return
        }
        if (!IdChecker.isValid(userId)) {
            handleError(LoginError.UserIdInvalid)
            return
        }
        if (userPw.isEmpty()) {
            handleError(LoginError.UserPasswordEmpty)
            return
        }

        val single = getLoginToken
                .execute(GetLoginToken.Params(clientCDT.clientId, clientCDT.clientSecret, userId, userPw, RETRY_COUNT, RETRY_DELAY_SEC))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe {
                    // Runs on subscription, before any result, so the id is saved even when the
                    // login later fails.
                    loginViewState.passwordLoginStarted(userId, userPw)
                    loginRepository.saveLoggedInId(userId)
                }

        composite(single
                .subscribeBy(
                        onError = {
                            handleError(mapThrowableToError(it))
                        },
                        onSuccess = {
                            if (it.token != null) {
                                tokenArrived(it.token!!)
                            } else if (it.otpProcess != null) {
                                twoPathAuth(it.otpProcess!!)
                            } else {
                                handleError(
                                        mapThrowableToError(
                                                IllegalStateException("Password login failed")
                                        )
                                )
                            }
                        }
                )
        )
    }

    fun onOTPResendRequested() {
        // Requires credential data to hold a value already, or the !! throws; the same holds in
        // onOTPLoginRequested.
        val userId = getCredentialData().value!!.userId
        val userPw = getCredentialData().value!!.userPw

        // Resending repeats the password request with the stored credentials and expects a new OTP
        // process back.
        val single = getLoginToken
                .execute(GetLoginToken.Params(clientCDT.clientId, clientCDT.clientSecret, userId, userPw, RETRY_COUNT, RETRY_DELAY_SEC))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe {
                    loginViewState.otpResendReady()
                }

        composite(single
                .subscribeBy(
                        onError = {
                            handleError(mapThrowableToError(it))
                        },
                        onSuccess = {
                            if (it.otpProcess != null) {
                                loginViewState.otpResendComplete(it.otpProcess!!)
                            } else {
                                handleError(
                                        mapThrowableToError(
                                                IllegalStateException("Password login failed")
                                        )
                                )
                            }
                        }
                )
        )
    }

    fun onOTPLoginRequested(userOtp: String) {
        // The expiry check comes before the empty check, so an empty code entered once an OtpWait
        // state reaches 0 seconds reports OTPExpired, not OTPEmpty.
        if(getLoginStateData().value is OtpWait && (getLoginStateData().value as OtpWait).remainTimeSec == 0L) {
            handleError(LoginError.OTPExpired)
            return
        }
        if (userOtp.isEmpty()) {
            handleError(LoginError.OTPEmpty)
            return
        }

        val userId = getCredentialData().value!!.userId
        val userPw = getCredentialData().value!!.userPw

        val single = getOTPToken
                .execute(GetOTPToken.Param(clientCDT.clientId, clientCDT.clientSecret, userId, userPw, RETRY_COUNT, RETRY_DELAY_SEC, userOtp))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe {
                    loginViewState.otpLoginStated(userOtp)
                }
        composite(single
                .subscribeBy(
                        onError = {
                            handleError(mapThrowableToError(it))
                        },
                        onSuccess = {
                            tokenArrived(it)
                        }
                )
        )
    }

    /**
     * Both doOnSubscribe blocks run in order on subscription: the repository flag is set, then the
     * state is updated.
     */
    fun onResumeAutoLogin() {
        val completable = getTeamUpData
                .execute(Unit)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe {
                    // Reset to false only in onCompleteLogin, so it is not cleared on the error
                    // path.
                    loginRepository.loginOnProcess = true
                }
                .doOnSubscribe {
                    loginViewState.autoLoginStarted()
                }

        composite(completable
                .subscribeBy(
                        onError = {
                            handleError(mapThrowableToError(it))
                        },
                        onComplete = {
                            onCompleteLogin()
                        }
                )
        )
    }

    private fun twoPathAuth(otpProcessInfo: OTPProcessInfo) {
        loginViewState.otpLoginReady(otpProcessInfo)
    }

    /**
     * Registers the token, then moves the state to wait for auto-login; onResumeAutoLogin is the
     * method that completes the flow.
     */
    private fun tokenArrived(token: Token) {
        val completable = registerToken
                .execute(RegisterToken.Param(token))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())

        composite(completable
                .subscribeBy(
                        onError = {
                            handleError(mapThrowableToError(it))
                        },
                        onComplete = {
                            loginViewState.onAutoLoginWait()
                        }
                )
        )
    }

    private fun onCompleteLogin() {
        loginRepository.loginOnProcess = false
        loginViewState.loginComplete()
    }

    private fun handleError(e: LoginError) {
        loginViewState.error(e)
    }

    /**
     * ServerMessage keeps the server's msg; any throwable not listed, including the
     * IllegalStateException built above, maps to Unknown.
     */
    private fun mapThrowableToError(e: Throwable) = when (e) {
        is OTPMismatchException -> LoginError.OTPMismatch
        is OTPExpiredException -> LoginError.OTPExpired
        is TeamIsEmptyException -> LoginError.TeamEmpty
        is RootedDeviceException -> LoginError.RootedDevice
        is InactiveAccountException -> LoginError.InactiveAccount
        is InvalidAccountException -> LoginError.InvalidAccount
        is PasswordExpiredException -> LoginError.PasswordExpired
        is PasswordMismatchException -> LoginError.PasswordMismatch
        is PasswordMatchCountException -> LoginError.PasswordMatchCount
        is UnknownHostException -> LoginError.NetworkError
        is ServerMessageArrivedException -> LoginError.ServerMessage(e.msg)
        else -> LoginError.Unknown
    }

    /**
     * Callers ignore the result; if the composite is already disposed, RxJava disposes the new
     * subscription at once and returns false.
     */
    private fun composite(disposable: Disposable): Boolean {
        return compositeDisposable.add(disposable)
    }

    companion object {
        /**
         * Passed with RETRY_DELAY_SEC to both token use cases, which decide how the two values are
         * applied.
         */
        const val RETRY_COUNT = 2
        const val RETRY_DELAY_SEC = 3
    }
}
