/*
 * A Runnable that flips the soft keyboard between shown and hidden with no flags.
 */
package com.peltavex.teamup.ui.vote.detail

import android.view.inputmethod.InputMethodManager

internal class ToggleSoftInputRunnable(
    private val imm: InputMethodManager
) : Runnable {
    override fun run() {
        imm.toggleSoftInput(0, 0)
    }
}
