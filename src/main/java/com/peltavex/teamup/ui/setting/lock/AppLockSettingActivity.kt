/*
 * Shows and edits the app lock settings kept in EstSharedPreference: the lock switch, the delay
 * before the password is asked again, and fingerprint unlock. onCreate finds the views and wires
 * the clicks. onResume first turns fingerprint unlock off if no fingerprint is enrolled any more,
 * then redraws. refreshUI reads the stored values back into the switches and labels. Turning the
 * lock on and changing the password go through InsertPasswordActivity, and the delay is picked in
 * SetLockTimeActivity; when this screen resumes afterwards, onResume shows the new values.
 */
package com.peltavex.teamup.ui.setting.lock

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import butterknife.ButterKnife

import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.ui.widget.TeamUpSwitch

class AppLockSettingActivity : TeamUPActivity() {

    private lateinit var appLockBtn: LinearLayout
    private lateinit var appLockSwitch: TeamUpSwitch
    private lateinit var subLayout: LinearLayout
    private lateinit var appChangePwdBtn: LinearLayout
    private lateinit var requireLockTime: LinearLayout
    private lateinit var requireLockTimeValue: TextView

    private lateinit var fingerprintBtn: LinearLayout
    private lateinit var fingerprintSwitch: TeamUpSwitch

    private lateinit var sharedPreference:EstSharedPreference

    /**
     * Built when the activity object is constructed, and used both to hide the fingerprint row and
     * to check for enrolled fingerprints.
     */
    private val fingerprintManager:FingerprintManagerCompat = FingerprintManagerCompat.from(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_lock_setting_layout)
        ButterKnife.bind(this)
        sharedPreference = EstSharedPreference.getInstance()

        val toolbar = findViewById<Toolbar>(com.peltavex.teamup.hshi.R.id.toolbar)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.title = getString(R.string.app_lock)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        appLockBtn = findViewById(R.id.app_lock_setting_btn)
        appLockSwitch = findViewById(R.id.app_lock_setting_switch)
        subLayout = findViewById(R.id.app_lock_setting_sub_layout)
        appChangePwdBtn = findViewById(R.id.app_lock_setting_change_pwd_btn)
        requireLockTime = findViewById(R.id.app_lock_setting_pwd_require_time_btn)
        requireLockTimeValue = findViewById(R.id.app_lock_setting_pwd_require_time_value)
        fingerprintBtn = findViewById(R.id.app_lock_setting_fingerprint_btn)
        fingerprintSwitch = findViewById(R.id.app_lock_setting_fingerprint_switch)

        appLockBtn.setOnClickListener { onClickLockSetting() }
        appChangePwdBtn.setOnClickListener { onClickChangePassword() }
        requireLockTime.setOnClickListener { onClickPasswordRequireTime() }
        fingerprintBtn.setOnClickListener { onClickFingerprint() }

        // Without a fingerprint sensor the row is removed from the layout, so onClickFingerprint
        // can't be reached.
        if (!fingerprintManager.isHardwareDetected)
            fingerprintBtn.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // A fingerprint can be deleted in system settings while the app is away, so the stored
        // flag is cleared here and never stays on with nothing enrolled.
        if (sharedPreference.isUsingFingerprint) {
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                sharedPreference.setFingerprintAuthentication(false)
                fingerprintSwitch.setChecked(false)
            }
        }
        refreshUI()
    }

    private fun refreshUI() {
        appLockSwitch.setChecked(sharedPreference.isAppLock)
        fingerprintSwitch.setChecked(sharedPreference.isUsingFingerprint)
        if (sharedPreference.isAppLock) {
            subLayout.visibility = View.VISIBLE
            val lockTime = sharedPreference.appLockType
            // Maps appLockType 0 to 4 to the delay labels, from immediately up to one hour; any
            // other value shows an empty label.
            requireLockTimeValue.text =
                when(lockTime){
                    0 -> getString(R.string.lock_time_immediately)
                    1 -> getString(R.string.lock_time_one_min)
                    2 -> getString(R.string.lock_time_five_min)
                    3 -> getString(R.string.lock_time_fifteen_min)
                    4 -> getString(R.string.lock_time_one_hour)
                    else -> ""
                }
        } else
            subLayout.visibility = View.GONE
    }

    private fun onClickLockSetting() {
        if (sharedPreference.isAppLock) {
            sharedPreference.setAppLock(false)
            sharedPreference.clearLockSettings()

            // With the lock off, FLAG_SECURE is removed from every activity the application tracks
            // as running, so their windows can again be captured in screenshots and the
            // recent-apps view.
            val instance = TeamUPApplication.getInstance()
            for (a in instance.runningActity) {
                a.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            // The screen finishes and is started again from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
            finish()

            val intent = Intent(applicationContext, AppLockSettingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)
        } else {
            // Turning the lock on is not stored here; InsertPasswordActivity is opened in setting
            // mode, and the switch shows the outcome when this screen resumes.
            val intent = Intent(applicationContext, InsertPasswordActivity::class.java)
            intent.putExtra("LaunchType", InsertPasswordActivity.LaunchType.LAUNCH_SETTING_CONFIG)
            startActivity(intent)
        }
    }

    private fun onClickChangePassword() {
        val intent = Intent(applicationContext, InsertPasswordActivity::class.java)
        intent.putExtra("LaunchType", InsertPasswordActivity.LaunchType.LAUNCH_CHANGE_PASSWORD)
        startActivity(intent)
    }

    private fun onClickPasswordRequireTime() {
        val intent = Intent(applicationContext, SetLockTimeActivity::class.java)
        startActivity(intent)
    }

    private fun onClickFingerprint() {
        // Turning fingerprint off needs no check, but turning it on needs at least one enrolled
        // fingerprint.
        if (sharedPreference.isUsingFingerprint) {
            sharedPreference.setFingerprintAuthentication(false)
            refreshUI()
        } else {
            if (fingerprintManager.hasEnrolledFingerprints()) {
                sharedPreference.setFingerprintAuthentication(true)
                refreshUI()
            } else {
                // With nothing enrolled, the dialog offers to open the system security settings,
                // and the stored flag stays off whichever button is pressed.
                AlertDialogManager.with(this)
                    .setContent(R.string.enroll_fingerprint)
                    .setPositive(android.R.string.ok){
                        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                        startActivity(intent)
                    }
                    .setNegative(android.R.string.no, null)
                    .show()
            }
        }
    }
}
