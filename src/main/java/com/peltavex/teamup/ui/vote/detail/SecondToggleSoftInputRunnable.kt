/*
 * A Runnable that toggles the soft keyboard with no flags, using the given input manager.
 */
package com.peltavex.teamup.ui.vote.detail

import android.view.inputmethod.InputMethodManager

internal class SecondToggleSoftInputRunnable(
    private val imm: InputMethodManager
) : Runnable {
    override fun run() {
        imm.toggleSoftInput(0, 0)
    }
}
