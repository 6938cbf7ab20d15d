/*
 * Single shared state while the id/password login request is running.
 */
package com.peltavex.teamup.ui.login

object PasswordOnGoing : PwLoginState
