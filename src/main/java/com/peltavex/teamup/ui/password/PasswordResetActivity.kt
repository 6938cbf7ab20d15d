/*
 * Lets a user set a new password for the account named in the launching intent. Two password
 * fields feed RxBinding text streams that cache their contents and enable the confirm button only
 * while both are non-empty. A click runs the new password through an ordered chain of rule checks,
 * each showing its own toast on failure, then compares it with the verification field, and only
 * then sends the change through RestApi. The request's disposable is held in a CompositeDisposable
 * that is cleared in onDestroy, and a successful response closes the screen.
 */
package com.peltavex.teamup.ui.password

import android.content.Context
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
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class PasswordResetActivity : TeamUPActivity(), View.OnClickListener {

    private lateinit var mNewPwEtxt : EditText
    private lateinit var mVerifyPwEtxt : EditText
    private lateinit var mConfirmBtn : AppCompatButton

    private var mNewPasswordTxt = false
    private var mVerifyPasswordTxt = false
    private var mAccount : String = ""

    private lateinit var mRestApi: RestApi
    private val mDisposables = CompositeDisposable()

    private var mNewPassword : String = ""
    private var mVerifyPassword : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_reset)

        // Kotlin's toString on a null String? gives the text "null", so a missing extra yields
        // that account string instead of a crash.
        mAccount = intent.getStringExtra("account").toString()

        mNewPwEtxt = findViewById(R.id.password_reset_new_pw)
        mVerifyPwEtxt = findViewById(R.id.password_reset_verify_pw)
        mConfirmBtn = findViewById(R.id.password_reset_confirm_btn)
        mRestApi = RestApi.getInstance()

        // textChanges emits the current text as soon as it is subscribed, so the button state is
        // set once at startup, disabled while both fields are empty.
        mNewPwEtxt.textChanges()
            .subscribe {
                mNewPasswordTxt = it.isNotEmpty()
                mConfirmBtn.isEnabled = mNewPasswordTxt && mVerifyPasswordTxt
                mNewPassword = it.toString()
            }
        mVerifyPwEtxt.textChanges()
            .subscribe {
                mVerifyPasswordTxt = it.isNotEmpty()
                mConfirmBtn.isEnabled = mNewPasswordTxt && mVerifyPasswordTxt
                mVerifyPassword = it.toString()
            }

        mConfirmBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.password_reset_confirm_btn -> {
                // Only the new password is checked against the rules; the verification field is
                // covered by the equality test, so a rule message always wins over a mismatch
                // message.
                if (!validatePassword(this, mNewPassword)) {
                    return
                }
                if (checkPasswordCompare()) {
                    confirmResetPassword()
                } else {
                    showToast(this, getString(R.string.password_change_compare_error))
                }
            }
        }
    }

    /*** 密碼長度限制 ***/
    fun checkLength(password: String): Boolean {
        val length = password.length
        // The range is inclusive: 10 and 16 characters pass, 9 and 17 fail.
        return length in 10..16
    }

    /*** 比較密碼一致性 ***/
    private fun checkPasswordCompare(): Boolean {
        return mNewPassword == mVerifyPassword
    }

    /*** 密碼需至少一個數字 ***/
    fun checkContainsNumber(password: String): Boolean {
        // matches needs the whole string to fit, so the surrounding .* turns it into a "contains
        // anywhere" test.
        return password.matches(".*\\d.*".toRegex())
    }

    /*** 密碼需至少一個字母 ***/
    fun checkContainsLetter(password: String): Boolean {
        return password.matches(".*[A-Za-z].*".toRegex())
    }

    /*** 密碼需包含至少一個特殊字符 ***/
    fun checkContainsSpecial(password: String): Boolean {
        // Inside the class ^ is literal because it is not first, and the four backslashes in the
        // Kotlin string become a regex-escaped backslash, which is also allowed.
        val specialCharacters = ".*[!#%*+=?@\\\\^_{|}~].*"
        return password.matches(specialCharacters.toRegex())
    }

    /*** 是否僅允許以上所述的字元 ***/
    fun checkAllowedCharacters(password: String): Boolean {
        // Same symbol set as checkContainsSpecial plus letters and digits; any other character,
        // such as a space, $ or &, makes the whole password fail.
        val allowedCharacters = "^[A-Za-z\\d!#%*+=?@\\\\^_{|}~]+$"
        return password.matches(allowedCharacters.toRegex())
    }

    /*** 相同的字元或數字不能三碼以上連號 ***/
    fun checkNoTripleRepeat(password: String): Boolean {
        // The backreference needs the same character three or more times in a row: "aaa1" fails,
        // "aab1" passes.
        val regex = Regex("(.)\\1{2,}")
        val match = regex.containsMatchIn(password)
        return !match
    }

    /*** 一組密碼中相同字元或數字不能超過三次 ***/
    fun checkMaxThreeSameChar(password: String): Boolean {
        // Counts cover the whole password, not just runs: "a1a2a3a!" has four 'a' and fails even
        // though no two are adjacent.
        val charCountMap = password.groupingBy { it }.eachCount()
        return charCountMap.entries.none { it.value > 3 }
    }
    
    /*** 幾個英文字元或數字不可連號超過3碼，如 1234 ***/
    fun checkNoSequentialFour(password: String): Boolean {
        // Checks every window of four; it only rejects ascending code values, so "1234" and "abcd"
        // fail while "4321" passes. Below four characters the range is empty and the result is
        // true.
        for (i in 0 until password.length - 3) {
            val char1 = password[i]
            val char2 = password[i + 1]
            val char3 = password[i + 2]
            val char4 = password[i + 3]
            if (char1 + 1 == char2 && char2 + 1 == char3 && char3 + 1 == char4) {
                return false
            }
        }
        return true
    }

    /**
     * Rules run in a fixed order and stop at the first failure, so the user sees one toast naming
     * the earliest broken rule.
     */
    fun validatePassword(context: Context, password: String): Boolean {
        if (!checkLength(password)) {
            showToast(context, getString(R.string.password_change_characters_error))
            return false
        }
        if (!checkContainsNumber(password)) {
            showToast(context, getString(R.string.password_change_least_one_number_error))
            return false
        }
        if (!checkContainsLetter(password)) {
            showToast(context, getString(R.string.password_change_least_one_letter_error))
            return false
        }
        if (!checkContainsSpecial(password)) {
            showToast(context, getString(R.string.password_change_special_character_error))
            return false
        }
        if (!checkAllowedCharacters(password)) {
            showToast(context, getString(R.string.password_change_invalid_character_error))
            return false
        }
        if (!checkNoTripleRepeat(password)) {
            showToast(context, getString(R.string.password_change_more_times_consecutively_error))
            return false
        }
        if (!checkMaxThreeSameChar(password)) {
            showToast(context, getString(R.string.password_change_3_times_only_error))
            return false
        }
        if (!checkNoSequentialFour(password)) {
            showToast(context, getString(R.string.password_change_3_more_are_not_allowed_error))
            return false
        }
        return true
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    //確認重設密碼
    private fun confirmResetPassword() {

        // On error only a toast is shown and the screen stays open, so the user can press confirm
        // again.
        val disposable = mRestApi
            .putAccountPassword(mAccount, mNewPassword)
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe(
                Action {
                    Toast.makeText(this, getString(R.string.password_change_success),
                        Toast.LENGTH_SHORT).show()
                    finish()
                },
                Consumer<Throwable> {
                    Toast.makeText(this, getString(R.string.password_change_error),
                    Toast.LENGTH_SHORT).show()
                }
            )

        mDisposables.add(disposable)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes a pending password request, so its callbacks do not run after the
        // activity is gone.
        mDisposables.clear()
    }
}
