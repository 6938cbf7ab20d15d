package com.peltavex.teamup.ui.login

import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.domain.model.OTPProcessInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * 로그인 화면의 credential, 로그인 상태, 오류, 이벤트와 otp 타이머 상태를 관리합니다.
 */
class LoginViewState(defaultId: String) {

    val credentialData = NonNullMutableLiveData(Credential(defaultId))
    val loginStateData = NonNullMutableLiveData<LoginState>(PasswordWait)
    val errorStateData = MutableLiveData<LoginError>()
    val eventData = SingleLiveEvent<String>()


    /**
     * Placeholder until otpLoginReady. OTP states built before then get an empty destination and 0
     * seconds.
     */
    private var otpState = OtpState("", 0L)

    /**
     * At most one countdown runs, because startOtpTimer disposes the previous one before starting
     * another.
     */
    private var otpTimerDisposable: Disposable? = null

    fun passwordLoginReady() {
        // Keeps the id, so only the password has to be typed again.
        credentialData.value = credentialData.value.copy(userPw = "", userOtp = "")

        loginStateData.value = PasswordWait
    }

    /**
     * @param id 로그인 id
     * @param pw 비밀번호
     */
    fun passwordLoginStarted(id: String, pw: String) {
        credentialData.value = Credential(id, pw)

        loginStateData.value = PasswordOnGoing
    }

    /**
     * 1. otp가 응답되면서 expired time을 받음.
     * 2. 그에 따라 타이머 시작
     *
     * @param otpInfo dest, expired time
     * @param fromResend resend 여부
     */
    fun otpLoginReady(otpInfo: OTPProcessInfo, fromResend: Boolean = false) {
        /**
         * 최초 호출 및 resend 완료 시 둘다 해당 로직을 거칩니다.
         * 따라서, timer 초기화에 따른 별도의 event 처리는 resend의 경우만 필요합니다.
         */
        if (fromResend) {
            eventData.value = OtpLoginState.RESENT_EVENT
        }

        val remainSec = otpInfo.otpExpireTime

        // The first tick is posted to the main thread, so when called there it runs after otpState
        // below is replaced.
        startOtpTimer(remainSec = remainSec)

        otpState = OtpState(otpInfo.otpDestination, remainSec) // 최초의 otp시작, 마지막에 resend

        loginStateData.value = OtpWait(otpState.dest, otpState.remainTimeSec)

    }

    /**
     * @param otp 사용자가 UI상에서 input한 OTP
     */
    fun otpLoginStated(otp: String) {
        credentialData.value = credentialData.value.copy(userOtp = otp)

        loginStateData.value = OtpOnGoing(otpState.dest, otpState.remainTimeSec)
    }

    fun otpResendReady() {
        // The timer keeps updating otpState here but does not publish OtpResend again.
        loginStateData.value = OtpResend(otpState.dest)
    }

    fun otpResendComplete(otpInfo: OTPProcessInfo) {
        otpLoginReady(otpInfo, fromResend = true)

    }

    fun onAutoLoginWait() {
        loginStateData.value = AutoOnGoinWait

    }

    fun autoLoginStarted() {
        loginStateData.value = AutoOnGoing

    }

    fun loginComplete() {
        loginStateData.value = Complete
    }

    /**
     * @param error 발생한 로그인 오류
     */
    fun error(error: LoginError) {
        when (error) {
            is LoginError.OTPMismatch -> {
                // The entered OTP stays in the credential so it can be corrected. OTPExpired
                // clears it instead.
                loginStateData.value = OtpWait(otpState.dest, otpState.remainTimeSec)

            }
            LoginError.OTPExpired -> {
                /**
                 * otp expired의 경우는 field에 otp를 초기화 시킨다.
                 */
                credentialData.value = credentialData.value.copy(userOtp = "")

                loginStateData.value = OtpWait(otpState.dest, otpState.remainTimeSec)

            }
            is LoginError.RootedDevice, LoginError.InactiveAccount, LoginError.InvalidAccount,
            LoginError.PasswordExpired, LoginError.PasswordMismatch, LoginError.PasswordMatchCount,
            is LoginError.ServerMessage -> {
                /**
                 * 이외의 otp mismatch, expire 등이 아닌 오류로 processing이 중지된 경우
                 * 다시 초기 로그인 id/pw 진행 상태로 전환
                 */
                credentialData.value = credentialData.value.copy(userOtp = "")

                loginStateData.value = PasswordWait
            }
            is LoginError.NetworkError -> {
                /**
                 * otp관련 상태에서의 로그인 실패의 경우 OtpWait 상태로 되돌린다
                 */
                when(loginStateData.value) {
                    is OtpOnGoing, is OtpWait, is OtpResend -> {
                        // A network failure during the OTP phase keeps the user there with the OTP
                        // already entered.
                        loginStateData.value = OtpWait(otpState.dest, otpState.remainTimeSec)
                    }
                    else -> {
                        credentialData.value = credentialData.value.copy(userOtp = "")

                        loginStateData.value = PasswordWait
                    }

                }
            }
            is LoginError.Unknown -> {
                credentialData.value = credentialData.value.copy(userOtp = "")

                loginStateData.value = PasswordWait
            }
            // Input errors found before any request leave the state as it is.
            else -> Unit
        }

        // Set after the state change, so an error observer reading loginStateData sees the new
        // state.
        errorStateData.value = error
    }

    fun clear() {
        // Stops the countdown, which would otherwise keep ticking.
        otpTimerDisposable?.dispose()
    }

    private fun startOtpTimer(remainSec: Long) {
        otpTimerDisposable?.dispose()

        // Counts remainSec down to 0 inclusive, so 180 gives 181 ticks from 180 to 0. A negative
        // value such as NON_EXPIRE_OTP_MARKER completes with no tick. On error the state drops to
        // OtpWait with 0 seconds.
        otpTimerDisposable =

            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map { remainSec - it }
                .takeWhile { it >= 0L }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        otpState = otpState.copy(remainTimeSec = it)

                        // otp 입력 대기/진행 중일 때만 남은 시간을 갱신
                        if (loginStateData.value is OtpWait) {
                            loginStateData.value = OtpWait(otpState.dest, otpState.remainTimeSec)
                        } else if (loginStateData.value is OtpOnGoing) {
                            loginStateData.value = OtpOnGoing(otpState.dest, otpState.remainTimeSec)

                        }
                    },
                    onComplete = {},
                    onError = {
                        loginStateData.value = OtpWait(otpState.dest, 0L)

                    })
    }

}
