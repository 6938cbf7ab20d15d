/*
 * Shows a hint after a bookmark is toggled. The alert that matches the new state appears only
 * while its own preference flag is set. Its never-see-again button clears that flag, so later
 * calls skip that alert.
 */
package com.peltavex.teamup.domain

import android.app.Activity
import android.view.View

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.preference.EstSharedPreference

import javax.inject.Inject

class ShowBookmarkAlertIfPossible @Inject constructor() {

    /**
     * True selects the turn-on alert and false the turn-off alert. Each alert has a separate flag,
     * so silencing one leaves the other active.
     */
    fun execute(context: Activity, isBookmarked: Boolean) {
        if (isBookmarked) {
            if (EstSharedPreference.getInstance().showBookmarkTurnAlert)
                showBookmarkTurnOnAlert(context)
        }
        else {
            if (EstSharedPreference.getInstance().showBookmarkTurnoffAlert)
                showBookmarkTurnOffAlert(context)
        }
    }

    /**
     * Touching outside cannot cancel this dialog. Only the negative button changes the preference,
     * and the turn-off dialog below follows the same pattern.
     */
    private fun showBookmarkTurnOnAlert(context: Activity) {
        AlertDialogManager
            .with(context)
            .setTitle(R.string.bookmark_turn_alert)
            .setPositive(R.string.dialog_confirm, null)
            .setNegative(R.string.never_see_again,
                View.OnClickListener { EstSharedPreference.getInstance().showBookmarkTurnAlert = false })
            .setCanceledOnTouchOutside(false)
            .show()
    }

    private fun showBookmarkTurnOffAlert(context: Activity) {
        AlertDialogManager
            .with(context)
            .setTitle(R.string.bookmark_turnoff_alert)
            .setPositive(R.string.dialog_confirm, null)
            .setNegative(R.string.never_see_again,
                View.OnClickListener { EstSharedPreference.getInstance().showBookmarkTurnoffAlert = false })
            .setCanceledOnTouchOutside(false)
            .show()
    }
}
