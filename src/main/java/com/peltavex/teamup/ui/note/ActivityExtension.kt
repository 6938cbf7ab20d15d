/*
 * Activity helpers for copying text to the clipboard with a confirmation snackbar, and for showing
 * or hiding the soft keyboard through the system InputMethodManager.
 */
package com.peltavex.teamup.ui.note

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.peltavex.teamup.R
import com.peltavex.teamup.util.AndroidUtilities
import com.peltavex.teamup.util.SnackbarEx

fun AppCompatActivity.copyContent(text: String) {
    // The snackbar appears only when the clipboard copy reports success, so a failed copy stays
    // silent.
    val copySuccess = AndroidUtilities.copyToClipboard(this, text)
    if (copySuccess) {
        // -1: short snackbar duration
        SnackbarEx.make(this, R.string.complete_copy, -1).show()
    }
}

fun Activity.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks this as an implicit request, so the system may choose not to show the
    // keyboard.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSoftKeyboard(focusView: View? = null) {
    (focusView ?: findViewById<View>(android.R.id.content))
        ?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // With no focus view given, the activity's content root supplies the window token to
            // hide the keyboard from.
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
}
