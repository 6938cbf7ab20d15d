/*
 * Click listener that passes any tap straight to the activity's presenter as a request to delete
 * the profile image.
 */
package com.peltavex.teamup.ui.profile

import android.view.View

import com.peltavex.teamup.custom.AlertDialogManager

private class DeleteImageClickListener(
        private val manager: AlertDialogManager,
        private val activity: UserProfileEditActivity,
        private val items: ProfileImageDialogItems
): View.OnClickListener {

    override fun onClick(it: View) = activity.presenter.onDeleteImageSelected()
}
