/*
 * Measures the soft keyboard's height with a zero-width, full-height popup whose window resizes
 * when the keyboard opens. Each layout pass of the popup's view schedules a read 50 ms later. The
 * read compares the popup's visible frame with the activity's decor view frame and sends the
 * difference to the listener. start needs the content view to have a window token. close disposes
 * the layout subscription, drops the listener and dismisses the popup.
 */
package com.peltavex.teamup.ui.feed

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import com.jakewharton.rxbinding3.view.globalLayouts
import com.peltavex.teamup.R

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class KeyboardHeightProvider(
    private val activity: Activity,
) : PopupWindow() {
    private var listener: KeyboardHeightProviderListener? = null

    private var disposable: Disposable? = null

    init {
        val invisibleView = LayoutInflater.from(activity)?.inflate(R.layout.keyboard_height_view, null, false)

        // 화면에 보이지 않는 전혀 엉뚱한 위치에 투명한 뷰를 오버레이한다.
        contentView = invisibleView
        // Adjust-resize makes the popup's window shrink above the keyboard, so the bottom of its
        // visible frame follows the keyboard.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width gives the popup no visible area, while full height lets the resize reflect
        // the keyboard.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        disposable =
            invisibleView?.let {
                invisibleView
                    .globalLayouts()
                    ?.subscribe(
                        object : Consumer<Unit> {
                            override fun accept(t: Unit) {
                                val visibleSize = Rect()
                                val totalSize = Rect()
                                // The read is posted 50 ms later rather than done inside the
                                // layout callback.
                                activity.window.decorView.postDelayed(
                                    object : Runnable {
                                        override fun run() {
                                            invisibleView.getWindowVisibleDisplayFrame(visibleSize)
                                            activity.window.decorView.getWindowVisibleDisplayFrame(totalSize)

                                            // For example, a decor frame bottom of 2000 and a
                                            // popup frame bottom of 1200 give 800; with the
                                            // keyboard hidden the two bottoms match and the result
                                            // is 0.
                                            val keyboardHeight = totalSize.bottom - visibleSize.bottom
                                            listener?.onKeyboardHeightChanged(keyboardHeight)
                                        }
                                    },
                                    50,
                                )
                            }
                        },
                    )
            }
    }

    fun start() {
        // Without a window token on the content view this does nothing, and isShowing prevents a
        // second show.
        if (!isShowing && activity.findViewById<View>(android.R.id.content).windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun setListener(listener: KeyboardHeightProviderListener) {
        this.listener = listener
    }

    fun close() {
        disposable?.dispose()
        listener = null
        dismiss()
    }

    interface KeyboardHeightProviderListener {
        fun onKeyboardHeightChanged(height: Int)
    }
}
