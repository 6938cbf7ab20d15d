/*
 * Fragment helpers for reaching the host as an AppCompatActivity and hiding the soft keyboard.
 */
package com.peltavex.teamup.ui.note

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Returns null when the fragment is detached or its host is not an AppCompatActivity.
 */
fun Fragment.getCompatActivity() = (activity as? AppCompatActivity)

/**
 * Falls back to the fragment's root view, and does nothing if that is null too.
 */
fun Fragment.hideSoftKeyboard(focusView: View? = null) {
    (focusView ?: view)?.let { view ->
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
