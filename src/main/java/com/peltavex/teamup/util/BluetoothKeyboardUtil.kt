/*
 * Defines two keyboard option constants and a factory that wraps a callback in a view key
 * listener.
 */
package com.peltavex.teamup.util

import android.view.KeyEvent
import android.view.View

class BluetoothKeyboardUtil {
    companion object {
        const val KEYBOARD_OPTION1 = 0
        const val KEYBOARD_OPTION2 = 1

        // Ctrl+S 또는 Alt+S 를 누르면 run 을 실행한다.
        fun getPostShortCutKeyListener(run: () -> Unit): View.OnKeyListener {
            return View.OnKeyListener { _, keyCode, event ->
                return@OnKeyListener when {
                    // Only key-down events match, so a press does not run the callback again on
                    // release; returning true consumes the event, and returning false lets other
                    // handlers see it.
                    event.action == KeyEvent.ACTION_DOWN
                            && (event.isCtrlPressed && keyCode == KeyEvent.KEYCODE_S
                            || (event.isAltPressed && keyCode == KeyEvent.KEYCODE_S))
                    -> {
                        run.invoke()
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
