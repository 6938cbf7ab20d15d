/*
 * Guards the selection size: if a limit is set and exceeded, it posts a dialog naming the limit,
 * and otherwise it runs the finish callback.
 */
package com.peltavex.teamup.ui.select.user

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.base.ViewString

internal class CheckUserMaxCount(
    private val model: SelectUserViewModel,
    private val doOnFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A max count of -1 means there is no limit
        if (model.userMaxCount != -1 && model.getUserIndices().size > model.userMaxCount) {
            // For example, with a limit of 5, six selected indices show this dialog with 5, while
            // five selected call doOnFinished.
            model.selectUserActionLiveData.value = SelectUserAction.Dialog(
                ViewString.Resource(R.string.schedule_detail_alert_user_max, model.userMaxCount)
            )
        } else doOnFinished()
    }
}
