/*
 * Drives the login screen from LiveData in LoginAndroidViewModel. Credentials, login state, errors
 * and one-off events are observed in onCreate and mapped onto three layouts (password, OTP,
 * loading). showState toggles them so that one of the three is visible. Clicks in the password and
 * OTP layouts only pass input to the view model. A fresh launch starts either the stored-session
 * path or the normal one, and the auto-login step runs only while the screen is resumed. When the
 * state reaches Complete, onLoginComplete settles update flags, registers the push token, starts
 * the event service and moves on.
 */
package com.peltavex.teamup.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.databinding.ActivityLoginBinding
import com.peltavex.teamup.fcm.FCMTokenPusherImpl
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.repository.LoginRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.PermissionActivity
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.password.PasswordChangeActivity
import com.peltavex.teamup.util.FileLogger
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.PermissionUtils
import com.peltavex.teamup.util.SnackbarEx
import com.peltavex.teamup.util.UpdateManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * The login screen: id and password, then the one-time code when the server asks for one, then
 * the account's data is loaded (the auto-login step) and the main screen opens. The steps and their
 * errors come from LoginAndroidViewModel; this screen shows them.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var teamRepository: TeamRepository

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var fcmTokenPusher: FCMTokenPusherImpl

    @Inject
    lateinit var checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission

    private val viewModel: LoginAndroidViewModel by viewModels()

    private lateinit var binding: ActivityLoginBinding

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        initPasswordLayout()
        initOtpLayout()

        // Fields are rewritten only when their text differs, so an unchanged value does not call
        // setText, which would reset the cursor while the user types.
        viewModel.getCredentialData().observe(this) { credential ->
            if (binding.loginMainLayout.loginId.text.toString() != credential.userId) {
                binding.loginMainLayout.loginId.setText(credential.userId)
            }
            if (binding.loginOtpLayout.loginOtpEdit.text.toString() != credential.userOtp) {
                binding.loginOtpLayout.loginOtpEdit.setText(credential.userOtp)
            }
        }
        viewModel.getLoginStateData().observe(this) { showState(it) }
        // A null error value is ignored, so only real errors produce a message.
        viewModel.getErrorStateData().observe(this) { it?.let { error -> showError(error) } }
        viewModel.getEventData().observe(this) {
            if (it == OtpLoginState.RESENT_EVENT) showMessage(getString(R.string.login_otp_resent))
        }

        // Only on first creation: after a configuration change the view model keeps its state, and
        // the observers above receive the latest values again.
        if (savedInstanceState == null) {
            // With a stored session only the account's data has to be loaded again.
            if (LoginRepository.isAutoLoginPossible()) {
                viewModel.onResumeAutoLogin()
            } else {
                viewModel.onAttached()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A wait state that arrived while the screen was paused is picked up here; showState
        // handles the case where it arrives while the screen is resumed.
        if (viewModel.getLoginStateData().value == AutoOnGoinWait) {
            viewModel.onResumeAutoLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears only the log-export subscription held in this container.
        compositeDisposable.clear()
    }

    private fun initPasswordLayout() {
        with(binding.loginMainLayout) {
            loginBtn.setOnClickListener {
                // The id is trimmed but the password is passed as typed, so leading or trailing
                // spaces in a password are kept.
                viewModel.onPasswordLoginRequested(loginId.text.toString().trim(), loginPwd.text.toString())
            }
            loginPwdClose.setOnClickListener { loginPwd.setText("") }
            loginFindPassword.setOnClickListener {
                startActivity(Intent(this@LoginActivity, PasswordChangeActivity::class.java))
            }
            // The log export button exists only in builds where FILE_LOG is set.
            getLogBtn.visibility = if (BuildConfig.FILE_LOG) View.VISIBLE else View.GONE
            getLogBtn.setOnClickListener { exportLog() }
        }
    }

    private fun initOtpLayout() {
        with(binding.loginOtpLayout) {
            loginOtpSubmit.setOnClickListener {
                viewModel.onOTPLoginRequested(loginOtpEdit.text.toString().trim())
            }
            loginOtpResend.setOnClickListener { viewModel.onOTPResendRequested() }
            loginOtpClose.setOnClickListener { viewModel.onPasswordLogin() }
        }
    }

    private fun showState(state: LoginState) {
        val passwordStep = state is PwLoginState
        val otpStep = state is OtpLoginState
        binding.loginMainLayout.root.visibility = if (passwordStep) View.VISIBLE else View.GONE
        binding.loginOtpLayout.root.visibility = if (otpStep) View.VISIBLE else View.GONE
        // Any state that is neither a password step nor an OTP step, such as the auto-login states
        // and Complete, shows the loading layout.
        binding.loginLoadingLayout.root.visibility = if (passwordStep || otpStep) View.GONE else View.VISIBLE

        // Login is enabled only in PasswordWait, so any other password-step state disables it.
        // Resend is disabled only while a resend is in progress.
        binding.loginMainLayout.loginBtn.isEnabled = state == PasswordWait
        binding.loginOtpLayout.loginOtpSubmit.isEnabled = state is OtpWait
        binding.loginOtpLayout.loginOtpResend.isEnabled = state !is OtpResend

        when (state) {
            is OtpWait -> showOtp(state.sentDest, state.remainTimeSec)
            is OtpOnGoing -> showOtp(state.sentDest, state.remainTimeSec)
            is OtpResend -> showOtp(state.sentDest, OtpLoginState.NON_EXPIRE_OTP_MARKER)
            // Resumes auto-login right away only when resumed; otherwise onResume does it when the
            // screen comes back.
            AutoOnGoinWait -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) viewModel.onResumeAutoLogin()
            AutoOnGoing -> binding.loginLoadingLayout.loginLoadingText.setText(R.string.login_loading_team_tree)
            Complete -> onLoginComplete()
        }
    }

    private fun showOtp(sentDest: String, remainTimeSec: Long) {
        binding.loginOtpLayout.loginOtpText.text = getString(R.string.login_otp_sent_to, sentDest)
        binding.loginOtpLayout.loginOtpExpire.text =
            if (remainTimeSec < 0) "" else String.format("%02d:%02d", remainTimeSec / 60, remainTimeSec % 60)
    }

    private fun showError(error: LoginError) {
        when (error) {
            LoginError.UserIdEmpty -> showMessage(getString(R.string.login_error_id_empty))
            LoginError.UserIdInvalid -> showMessage(getString(R.string.login_error_id_invalid))
            LoginError.UserPasswordEmpty -> showMessage(getString(R.string.require_password))
            LoginError.OTPEmpty -> showMessage(getString(R.string.login_error_otp_empty))
            LoginError.OTPMismatch -> showMessage(getString(R.string.login_error_otp_mismatch))
            LoginError.OTPExpired -> showMessage(getString(R.string.login_error_otp_expired))
            // An empty team is handed to the application object instead of being shown as a
            // message.
            LoginError.TeamEmpty -> TeamUPApplication.getInstance().onTeamIsEmpty(this, true)
            LoginError.RootedDevice -> showMessage(getString(R.string.rooted_popup_message))
            LoginError.InactiveAccount -> showMessage(getString(R.string.login_error_inactive_account))
            LoginError.InvalidAccount -> showMessage(getString(R.string.login_error_invalid_account))
            LoginError.PasswordExpired -> {
                showMessage(getString(R.string.login_error_password_expired))
                // The password-change screen opens on top without finishing login, so returning
                // from it lands back here.
                startActivity(Intent(this, PasswordChangeActivity::class.java))
            }
            LoginError.PasswordMismatch -> showMessage(getString(R.string.login_error_password_mismatch))
            LoginError.PasswordMatchCount -> showMessage(getString(R.string.login_error_password_match_count))
            LoginError.NetworkError -> showMessage(getString(R.string.network_error))
            LoginError.Unknown -> showMessage(getString(R.string.login_fail))
            is LoginError.ServerMessage -> showMessage(error.message)
        }
    }

    private fun showMessage(message: String) {
        SnackbarEx.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The session is stored and the account's data loaded: local update flags are settled, this
     * device's push token is registered in the background, the event poll starts (as after an unlock),
     * and the first screen after login opens (the permission guide on the first login, the main screen
     * after that).
     */
    private fun onLoginComplete() {
        updateManager.teamUpdateFinished()
        updateManager.allUpdateFetched()
        // Wraps the callback-style register in a Completable. Its Disposable is not kept, so
        // registration carries on after finish() below, and a failure is only logged.
        Completable.create { emitter -> fcmTokenPusher.register { emitter.onComplete() } }
            .subscribeBy(onError = { Logger.w(TAG, "push token not registered: ${it.message}") })
        TeamUPApplication.getInstance().startEventService()

        // The permission guide is shown on the first login only; later logins go straight to the
        // main screen.
        val next = if (LoginRepository.isFirstLogin()) PermissionActivity::class.java else MainViewActivity::class.java
        startActivity(Intent(this, next))
        // Finishing removes login from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun exportLog() {
        compositeDisposable.add(
            checkAndRequestExternalStoragePermission.execute(this)
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { granted ->
                        if (granted) FileLogger.extractToExternalFile(this)
                        else PermissionUtils.showPermissionDialog(this)
                    }
                )
        )
    }

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
    }
}
