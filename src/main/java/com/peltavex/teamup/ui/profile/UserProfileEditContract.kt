/*
 * Sets the contract between the profile edit screen and its presenter. The View reports user
 * actions to the Presenter, and the Presenter drives the View through setters, dialogs, progress
 * and close calls. Methods such as onUserStatusSelected, onBirthSelected and onDialogConfirmed
 * carry results back from dialogs that the View opened. ViewState lets the presenter set each
 * editable section to one of three states.
 */
package com.peltavex.teamup.ui.profile

import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.ui.BasePresenter

import java.io.File

interface UserProfileEditContract {
    interface Presenter : BasePresenter {
        fun subscribe(teamIndex: Long)

        fun onCreate()

        fun onPhotoSelected(imageInfo: ImageInfo)

        fun onCaptureImage(capturedFile: File)

        fun onImagePathChanged(imagePath: String)

        fun onImageUriSelected(imageUri: String)

        fun onBirthEditClicked()

        fun onUserStatusClicked()

        fun onEmailPrivateConfigClicked()

        fun onMobilePrivateConfigClicked()

        fun onUserStatusSelected(selectedUserStatus: String)

        fun onSaveButtonClicked()

        fun onBackPressed()

        fun onHomeMenuClicked()

        /**
         * Gets a requestCode of the same type that displayQuitConfirmDialog takes, so one handler
         * can tell which confirm prompt was accepted.
         */
        fun onDialogConfirmed(requestCode: Int)

        fun onDepartmentNameContainerClicked()

        fun onMessageChanged(message: String)

        fun onPhoneChanged(phone: String)

        fun onMobileChanged(mobile: String)

        /**
         * The birth date comes as one string holding year, month and day.
         */
        fun onBirthSelected(yearMonthDay: String)

        fun onProfileImageClicked()

        fun selectImageUri()

        fun onDeleteImageSelected()
    }
    interface View {
        fun setDefaultProfile(user: UserProfileEditViewModel)

        fun setUserStatus(userStatus: String)

        fun setEmailPrivateConfig(isPrivate: Boolean)

        fun setMobilePrivateConfig(isPrivate: Boolean)

        /**
         * Shows the current setting and passes the user's new choice to result;
         * PrivateConfigConfirmListener, for example, invokes it only when the choice changed.
         */
        fun showPrivateConfigDialog(isPrivate: Boolean, result: (Boolean) -> Unit)

        fun showUserStatusDialog(userStatuses: List<String>)

        fun displayQuitConfirmDialog(requestCode: Int)

        fun close()

        fun closeWithResultOk()

        fun showProgress()

        fun hideProgress()

        fun initListeners()

        fun disableEditTextHints()

        fun enableSaveButton()

        fun disableSaveButton()

        fun hideUserDuty()

        fun hideUserStatus()

        fun showUserDuty()

        fun showUserStatus()

        fun showToastNotSupportFile()

        fun showUserEmployee()

        fun hideUserEmployee()

        fun showAlertNotSupportFile()

        fun setDefaultProfileImage()

        fun setProfileImage(imagePath: String?)

        fun showNhImageUriGallery(imageUriList: List<String>)

        fun showDepartmentPath(profileDepartmentPath: String)

        fun showProfileImageSourceSelect(items: ProfileImageDialogItems)

        /**
         * imageInfo may be null, so the implementation must handle a missing image.
         */
        fun startImageCropActivity(imageInfo: ImageInfo?)

        fun setPhoneLayout(state: ViewState)

        fun setMobileLayout(state: ViewState)

        fun setProfileImageLayout(state: ViewState)

        fun setBirthdayLayout(state: ViewState)

        fun setAccount(userAccount: String)

        fun showBirthDayDialog(profileBirth: String)

        fun setBirthDay(birth: String)

        fun showError(error: ErrorType)
    }

    /**
     * Three display states that the presenter applies to the phone, mobile, profile image and
     * birthday sections.
     */
    enum class ViewState {
        ENABLE, DISABLE, GONE
    }

    /**
     * Only one error kind exists, so showError receives no detail about the cause.
     */
    enum class ErrorType {
        UNKNOWN
    }
}
