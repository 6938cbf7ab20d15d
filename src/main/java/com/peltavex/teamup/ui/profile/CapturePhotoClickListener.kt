/*
 * Click listener whose only action on a tap is to ask the profile edit activity to capture a
 * camera photo.
 */
package com.peltavex.teamup.ui.profile

import android.view.View

import com.peltavex.teamup.custom.AlertDialogManager

private class CapturePhotoClickListener(
        private val manager: AlertDialogManager,
        private val activity: UserProfileEditActivity,
        private val items: ProfileImageDialogItems
): View.OnClickListener {

    override fun onClick(it: View) = activity.capturePhotoFromCamera()
}
