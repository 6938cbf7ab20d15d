/*
 * Tracks a four-digit PIN on InsertPasswordActivity, lighting one mark view per digit and turning
 * it off again on delete. When the fourth digit arrives and notify is true, the digits are
 * combined into an Int for onFilledUp. extract copies the digits out, and restore replays them
 * without notifying.
 */
package com.peltavex.teamup.ui.setting.lock

import android.widget.ImageView

import com.peltavex.teamup.R
import com.peltavex.teamup.util.Logger

class PasswordHelper(
        activity: InsertPasswordActivity,
        private val onFilledUp: (password: Int) -> Unit) {

    companion object {
        private val TAG = PasswordHelper::class.java.simpleName
        /**
         * Must equal the number of mark views, because insertDigit and removeDigit index
         * pwMarkViews by the current length.
         */
        private const val PASSWORD_SIZE = 4 // Fixed Number

        private val PASSWORD_OFF = R.drawable.ic_pw_off
        private val PASSWORD_ON = R.drawable.ic_pw_on
    }

    private val password = mutableListOf<Int>()
    private val pwMarkViews: List<ImageView>

    init {
        pwMarkViews = listOf(
                activity.findViewById<ImageView>(R.id.insert_pwd_1),
                activity.findViewById<ImageView>(R.id.insert_pwd_2),
                activity.findViewById<ImageView>(R.id.insert_pwd_3),
                activity.findViewById<ImageView>(R.id.insert_pwd_4))
    }

    fun reset() {
        for (mark in pwMarkViews) {
            mark.setImageResource(PASSWORD_OFF)
        }
        password.clear()
    }

    @JvmOverloads
    fun insertDigit(d: Int, notify: Boolean = true) {
        if (password.size >= PASSWORD_SIZE) {
            Logger.w(TAG, "Password is already ${password.size}")
            return
        }
        // The view is indexed before add: with two digits entered, index 2, the third mark, turns
        // on.
        pwMarkViews[password.size].setImageResource(PASSWORD_ON)
        password.add(d)
        if (password.size == PASSWORD_SIZE && notify) {
            notifyPasswordFilledUp()
        }
    }

    fun removeDigit() {
        if (password.isEmpty()) {
            Logger.w(TAG, "Password is empty")
            return
        }
        password.removeLast()
        // Indexed after removal, so the mark of the digit just removed is turned off.
        pwMarkViews[password.size].setImageResource(PASSWORD_OFF)
    }

    fun extract() = ArrayList(password)

    fun restore(array: List<Int>) {
        reset()
        for (digit in array) {
            // notify is false, so restoring a full PIN does not call onFilledUp again.
            insertDigit(digit, false)
        }
    }

    private fun notifyPasswordFilledUp() {
        // For digits [1,2,3,4], reversed [4,3,2,1] starts acc at 4, then adds 3·10, 2·100 and
        // 1·1000 to give 1234. Leading zeros are lost, so [0,0,1,2] gives 12.
        val code = password.reversed().reduceIndexed { idx, acc, digit -> acc + pow(10, idx) * digit }
        onFilledUp.invoke(code)
    }

    /* kotlin.math.pow returns Double */
    private fun pow(base: Int, exp: Int) = Math.pow(base.toDouble(), exp.toDouble()).toInt()

    /**
     * Removes and returns the last element; removeDigit checks for an empty list before calling
     * it.
     */
    private fun <T> MutableList<T>.removeLast(): T = removeAt(size - 1)
}
