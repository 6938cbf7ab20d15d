/*
 * Click listener that forwards a tap to the activity's presenter, asking it to select an image URI
 * for the profile.
 */
package com.peltavex.teamup.ui.profile

import android.view.View

import com.peltavex.teamup.custom.AlertDialogManager

private class SelectImageUriClickListener(
        private val manager: AlertDialogManager,
        private val activity: UserProfileEditActivity,
        private val items: ProfileImageDialogItems
): View.OnClickListener {

    override fun onClick(it: View) = activity.presenter.selectImageUri()
}
