/*
 * Vertical layout that inflates a shared loading view into itself and switches it between
 * progress, an action button, an error message and a finished state. Each show method sets the
 * visibility of the progress container, spinner and button, and sets the label text. The child
 * views are looked up again on every call instead of being held in fields.
 */
package com.peltavex.teamup.ui.note.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.peltavex.teamup.R

class NoteLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_loading_progress, this, true)
        orientation = VERTICAL
    }

    fun showMsgAndButton(msg: String = "", func: () -> Unit) {
        findViewById<FrameLayout>(R.id.loadingProgressContainer).visibility = GONE
        findViewById<TextView>(R.id.loadingUtilButton).visibility = VISIBLE
        findViewById<TextView>(R.id.loadingUtilButton).text = msg
        // The listener removes itself before calling func, so repeated taps run func at most once
        // until showMsgAndButton is called again.
        findViewById<TextView>(R.id.loadingUtilButton).setOnClickListener {
            findViewById<TextView>(R.id.loadingUtilButton).setOnClickListener(null)
            func()
        }
    }

    fun showLoading(msg: String = "") {
        findViewById<FrameLayout>(R.id.loadingProgressContainer).visibility = VISIBLE
        findViewById<ProgressBar>(R.id.loadingProgress).visibility = VISIBLE
        findViewById<TextView>(R.id.loadingUtilButton).visibility = GONE
        findViewById<TextView>(R.id.loadingProgressText).text = msg
    }

    /**
     * Hides the container, spinner and button while setting the message text.
     */
    fun showError(msg: String = "") {
        findViewById<FrameLayout>(R.id.loadingProgressContainer).visibility = GONE
        findViewById<ProgressBar>(R.id.loadingProgress).visibility = GONE
        findViewById<TextView>(R.id.loadingUtilButton).visibility = GONE
        findViewById<TextView>(R.id.loadingProgressText).text = msg
    }

    /**
     * Leaves the spinner and the message text as the last call set them; it only hides the
     * container and the button.
     */
    fun showComplete() {
        findViewById<FrameLayout>(R.id.loadingProgressContainer).visibility = GONE
        findViewById<TextView>(R.id.loadingUtilButton).visibility = GONE
    }
}
