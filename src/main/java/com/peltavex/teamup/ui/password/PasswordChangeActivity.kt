/*
 * Runs the first step of a password change: the user enters an account and phone number, asks for
 * an SMS code, then submits that code to be checked. Text watchers on the three fields enable each
 * button only while its inputs look complete, and they copy the latest text into fields that the
 * request methods read. A successful SMS send unlocks code entry. A successful check opens
 * PasswordResetActivity for the same account and closes this screen. Pending requests are held in
 * one disposable container, which is cleared when the activity is destroyed.
 */
package com.peltavex.teamup.ui.password

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.jakewharton.rxbinding3.widget.textChanges
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.CompositeDisposable

class PasswordChangeActivity : TeamUPActivity(), View.OnClickListener {

    private val mDisposables = CompositeDisposable()
    /**
     * The cert button needs both the account and phone flags, so each of those two watchers
     * recomputes the pair instead of using only its own result.
     */
    private var mEnableAccountTxt: Boolean = false
    private var mEnablePhoneNbTxt: Boolean = false
    private var mEnableCertificationTxt: Boolean = false


    private lateinit var mAccountEtxt: EditText
    private lateinit var mPhoneNumEtxt: EditText
    private lateinit var mCertNumEtxt: EditText
    private lateinit var mCertBtn: AppCompatButton
    private lateinit var mConfirmBtn: AppCompatButton
    private lateinit var mRestApi: RestApi

    /**
     * These hold the latest text of each field, copied by the watchers. sendSMS and sendVerify
     * send these values rather than reading the views again.
     */
    private var mAccount: String = ""
    private var mMobile: String = ""
    private var mSMSCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_change)

        mAccountEtxt = findViewById(R.id.password_change_account)
        mPhoneNumEtxt = findViewById(R.id.password_change_phone_nb)
        mCertNumEtxt = findViewById(R.id.password_change_cert_number)
        mCertBtn = findViewById(R.id.password_change_cert_btn)
        mConfirmBtn = findViewById(R.id.password_change_cert_num_confirm_btn)
        mCertBtn.setOnClickListener(this)
        mConfirmBtn.setOnClickListener(this)

        mRestApi = RestApi.getInstance()

        // textChanges emits the current text as soon as it is subscribed, so the starting button
        // states are set here before any typing.
        mAccountEtxt.textChanges()
            .subscribe {
                mEnableAccountTxt = (it.isNotEmpty())
                mCertBtn.isEnabled = (mEnableAccountTxt && mEnablePhoneNbTxt)
                mAccount = it.toString()
            }

        mPhoneNumEtxt.textChanges()
            .subscribe {
                // At least 10 characters counts as a full number. For example, 10 characters
                // enables the cert button, while 9 keeps it disabled. The characters are not
                // checked for digits.
                mEnablePhoneNbTxt = ((it.isNotEmpty()) && (it.length >= 10))
                mCertBtn.isEnabled = (mEnablePhoneNbTxt && mEnableAccountTxt)
                mMobile = it.toString()
            }

        mCertNumEtxt.textChanges()
            .subscribe {
                // A code of 5 or more characters enables confirm. Shortening it below 5 disables
                // confirm again, even after a successful send.
                mEnableCertificationTxt = ((it.isNotEmpty()) && (it.length >= 5))
                mConfirmBtn.isEnabled = mEnableCertificationTxt
                mSMSCode = it.toString()
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.password_change_cert_btn -> {
                sendSMS()
            }

            R.id.password_change_cert_num_confirm_btn -> {
                sendVerify()
            }
        }
    }

    private fun sendSMS() {

        val disposable = mRestApi.SMSSend(mAccount, mMobile)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe(
                {
                    Toast.makeText(
                        this@PasswordChangeActivity,
                        (getString(R.string.password_change_sms_send_success)),
                        Toast.LENGTH_SHORT
                    ).show()

                    // This unlocks code entry. Confirm is enabled here even if no code has been
                    // typed yet.
                    mCertNumEtxt.isEnabled = true
                    mConfirmBtn.isEnabled = true
                },
                {
                    Toast.makeText(
                        this@PasswordChangeActivity,
                        (getString(R.string.password_change_sms_send_error)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        mDisposables.add(disposable)
    }

    private fun sendVerify() {

        val disposable = mRestApi.SMSVerify(mAccount, mMobile, mSMSCode)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe(
                {
                    Toast.makeText(
                        this@PasswordChangeActivity,
                        (getString(R.string.password_change_sms_verify_success)),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Only a completed verification moves on. A failure just shows a toast and
                    // keeps the entered values so the user can try again.
                    intentPasswordResetAct()
                },
                {
                    val errMsg = getString(R.string.password_change_sms_verify_error)
                    Toast.makeText(
                        this@PasswordChangeActivity,
                        errMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        mDisposables.add(disposable)
    }

    private fun intentPasswordResetAct() {
        val intent = Intent(this, PasswordResetActivity::class.java)
        // The reset screen gets the account under the "account" key.
        intent.putExtra("account", mAccount)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the SMS requests still in flight, so their callbacks do not run against a
        // destroyed activity.
        mDisposables.clear()
    }
}
