/*
 * Decides whether a server-supplied popup notice may be shown, keeping the notice and the user's
 * close choice in PopupNoticePreferences. updateIfNeeded stores a new notice, updateCloseOption
 * records when and how it was dismissed, and isValidNotice checks the show flag, the display
 * window and that stored close option.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.response.PopupNotice
import com.peltavex.teamup.data.preference.PopupNoticePreferences
import com.peltavex.teamup.util.TimeUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopupNoticeRepository @Inject constructor(
    private val popupPrefs: PopupNoticePreferences
) {

    fun updateIfNeeded(popupNotice: PopupNotice) {
        // Writes only when the server's update timestamp differs from the stored one, so an
        // unchanged notice is not rewritten.
        if (popupPrefs.updateDateSec != popupNotice.updateDateSec) {
            popupPrefs.update(popupNotice)
        }
    }

    fun updateCloseOption(viewTypeValue: Int) {
        // Stored in seconds like the other Sec values; isOverDay multiplies it back to
        // milliseconds.
        popupPrefs.closeDateSec = System.currentTimeMillis() / 1000
        popupPrefs.closeOption = viewTypeValue
    }

    fun clearCloseOption() {
        popupPrefs.clearCloseOption()
    }

    /**
     * 표시 기간과 닫기 옵션을 기준으로 공지를 보여줄 수 있는지 확인
     */
    fun isValidNotice(notice: PopupNotice): Boolean {
        if (!notice.isShow) return false
        if (!isValidTimeRange(notice.startDateSec, notice.endDateSec)) return false

        // IGNORE_FOREVER hides the notice while that option stays stored; IGNORE_TODAY hides it
        // until the current time passes the value TimeUtil gives for the close moment.
        return when (popupPrefs.closeOption) {
            PopupNotice.Companion.ViewType.IGNORE_FOREVER.value -> false
            PopupNotice.Companion.ViewType.IGNORE_TODAY.value -> isOverDay(popupPrefs.closeDateSec)
            else -> true
        }
    }

    private fun isValidTimeRange(startDateSec: Long, endDateSec: Long): Boolean {
        val now = System.currentTimeMillis()
        val startTimeMillis = startDateSec * 1000
        val endTimeMillis = endDateSec * 1000

        // Both bounds are exclusive: with startDateSec 100 the notice shows only after 100000 ms,
        // not at that exact instant.
        return (startTimeMillis < now && now < endTimeMillis)
    }

    private fun isOverDay(closeDateSec: Long): Boolean {
        val tomorrowMillis = TimeUtil.getTomorrowUnixTimeMillis(closeDateSec * 1000)
        val nowMillis = System.currentTimeMillis()
        return tomorrowMillis < nowMillis
    }

}
