/*
 * Initial shared state, also restored after most non-OTP login errors.
 */
package com.peltavex.teamup.ui.login

object PasswordWait : PwLoginState
