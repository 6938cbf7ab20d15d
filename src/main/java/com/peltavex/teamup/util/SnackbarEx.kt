/*
 * Creates Snackbars anchored to the activity's content view, from either a string resource or
 * text. It also lets their message wrap over up to ten lines instead of one.
 */
package com.peltavex.teamup.util

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R

import kotlin.jvm.JvmStatic

object SnackbarEx {

    @JvmStatic
    fun make(activity: AppCompatActivity, @StringRes resId: Int, duration: Int): Snackbar {
        val snackbar = Snackbar.make(getAnchorView(activity), resId, duration)
        return customizeSnackBar(snackbar)
    }

    @JvmStatic
    fun make(activity: AppCompatActivity, text: CharSequence, duration: Int): Snackbar {
        val snackbar = Snackbar.make(getAnchorView(activity), text, duration)
        return customizeSnackBar(snackbar)
    }

    /**
     * android.R.id.content is the activity's root content container, so the Snackbar attaches
     * whatever layout the activity uses.
     */
    private fun getAnchorView(activity: AppCompatActivity) = activity.window.findViewById<View>(android.R.id.content)

    private fun customizeSnackBar(snackbar: Snackbar): Snackbar {
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.isSingleLine = false // TextView 여러 줄 표시
        // Ten lines lets long messages wrap while keeping the bar from growing without limit.
        textView.maxLines = 10

        return snackbar
    }

}
