/*
 * Keeps popup notice state in a private SharedPreferences file: the notice's update time plus when
 * and how the user closed it. Getters read the file directly, while setters go through one shared
 * editor with asynchronous apply(). Keys that were never set read as 0.
 */
package com.peltavex.teamup.data.preference

import android.content.Context
import android.content.SharedPreferences

import com.peltavex.teamup.api.retrofit.response.PopupNotice

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopupNoticePreferences @Inject constructor(@ApplicationContext context: Context) {
    companion object {
        private const val PREFS_NAME = "popup_notice"

        private const val KEY_UPDATE_DATE = "update_date"
        private const val KEY_CLOSE_DATE = "close_date"
        private const val KEY_CLOSE_OPTION = "close_option"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = prefs.edit()

    var updateDateSec: Long
        get() = prefs.getLong(KEY_UPDATE_DATE, 0)
        set(value) = editor.putLong(KEY_UPDATE_DATE, value).apply()

    var closeDateSec: Long
        get() = prefs.getLong(KEY_CLOSE_DATE, 0)
        set(value) = editor.putLong(KEY_CLOSE_DATE, value).apply()

    var closeOption: Int
        get() = prefs.getInt(KEY_CLOSE_OPTION, 0)
        set(value) = editor.putInt(KEY_CLOSE_OPTION, value).apply()

    fun clear() {
        // Removes every key in this file, the update time included.
        editor.clear().apply()
    }

    fun clearCloseOption() {
        // Only the dismissal keys go; the update time stays.
        editor.remove(KEY_CLOSE_DATE)
        editor.remove(KEY_CLOSE_OPTION)
        editor.apply()
    }

    fun update(popupNotice: PopupNotice) {
        // Must come first: clearing after the assignment would wipe the update time just stored.
        clear()
        updateDateSec = popupNotice.updateDateSec
    }
}
