/*
 * Keeps login state in two preference stores: EstSharedPreference holds the id, auto-login and
 * password-changed flags, and TokenPreferences holds the refresh token and the in-progress flag.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.preference.TokenPreferences

object LoginRepository {
    private val sharedPref by lazy { EstSharedPreference.getInstance() }
    private val tokenPref by lazy { TokenPreferences.getInstance() }

    fun isAutoLoginPossible(): Boolean {
        // For NH company builds outside the dev flavor, auto-login is always refused, whatever is
        // stored.
        if (BuildConfigUtil.Company.isNH() && !BuildConfigUtil.isDevFlavor()) return false

        // Auto-login needs all three: the stored flag, a refresh token that is not empty, and no
        // password change.
        return sharedPref.getAutoLogin()
                && tokenPref.refreshToken.isNotEmpty()
                && !passwordChanged
    }

    fun isFirstLogin(): Boolean {
        return sharedPref.isFirstLogin()
    }

    fun saveLoggedInId(id: String) {
        sharedPref.setID(id)
        // Saving an id also resets auto-login to the build's ENABLE_AUTO_LOGIN value.
        sharedPref.setAutoLogin(BuildConfig.ENABLE_AUTO_LOGIN)
    }

    fun saveCertLoggedInId(id: String) {
        sharedPref.setCertID(id)
    }

    var passwordChanged: Boolean
        get() = sharedPref.isPasswordChanged()
        set(value) {
            sharedPref.setPasswordChanged(value)
        }

    var loginOnProcess: Boolean
        get() = tokenPref.isLoginOnProcess()
        set(value) {
            tokenPref.setLoginOnProcess(value)
        }
}
