/*
 * Checks a reservation time picked in the date-time dialog and stores it in the post view model's
 * noteReserveTime. On cancel, it asks for confirmation before clearing that value.
 */
package com.peltavex.teamup.ui.note.post

import com.peltavex.teamup.R
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.custom.AlertDialogManager
import java.util.concurrent.TimeUnit

class NotePostActivityTimePickerListener( private val dialog: DateTimePickerBottomDialogFragment, private val activity: NotePostActivity) : DateTimePickerBottomDialogFragment.DateTimeListener {
    override fun onConfirm(timeInMillis: Long): Boolean {
        // Accepts times from now up to now plus 180 days, both ends inclusive. For example, a time
        // one minute in the past shows EarlyReserveTime and returns false, and nothing is stored.
        if (timeInMillis < System.currentTimeMillis()) activity.showDialog(NotePostActivity.DialogType.EarlyReserveTime) else if (timeInMillis > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(180)) activity.showDialog(NotePostActivity.DialogType.ReserveTimeExceeded) else {
            activity.postViewModel.noteReserveTime.value = timeInMillis
            return true
        }
        return false
    }

    override fun onCancel(timeInMillis: Long): Boolean {
        // Returns false at once. The reserve time is cleared only later, if the user taps Yes, and
        // that handler also dismisses the dialog itself.
        AlertDialogManager.with(activity)
                .setTitle(R.string.note_sent_alert_reserve_cancel)
                .setPositive(R.string.dialog_yes) {
                    activity.postViewModel.noteReserveTime.value = null
                    dialog.dismiss()
                }
                .setNegative(R.string.dialog_no, NotePostActivityOnCancelClickListener)
                .setCancelable(false).show()
        return false
    }
}
