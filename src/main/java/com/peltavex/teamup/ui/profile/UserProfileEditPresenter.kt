/*
 * Drives the profile edit screen. It loads the user's profile for a team and keeps an editable
 * view model beside an untouched copy. Each edit from the view changes `user` in place and then
 * re-checks it against `originalUser`. That check enables the save button or asks the user to
 * confirm quitting. Image choices only set `imageUri` or `imageDeleted`;
 * `convertToBase64EncodedImage` turns them into upload data when the user saves. Saving runs
 * `preApplyProfile`, then the repository update, then a remote profile refresh. Every Rx
 * subscription goes into one `CompositeDisposable`, which `unsubscribe` clears.
 * `subscribe(teamIndex)` must run first, since the handlers skip their work while `user` is null.
 */
package com.peltavex.teamup.ui.profile

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.domain.GetUserProfileWithStatusAndMemo
import com.peltavex.teamup.domain.model.profile.Profile
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.peltavex.teamup.preapplyprofile.IPreApplyProfile
import com.peltavex.teamup.preapplyprofile.domain.PreApplyProfile
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.UserStatusRepository
import com.peltavex.teamup.stream.NotifyStream
import com.peltavex.teamup.ui.profile.ProfileImageDialogItems.ItemType
import com.peltavex.teamup.util.BitmapUtil
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.UserBirthdayFormatter
import com.peltavex.teamup.util.media.GetImageManager

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File

import javax.inject.Inject

class UserProfileEditPresenter @Inject constructor(
    activity: Activity,
    @ApplicationContext private val context: Context,
    private val myProfileRepository: MyProfileRepository,
    private val userStatusRepository: UserStatusRepository,
    private val userRepository: UserRepository,
    private val preApplyProfile: PreApplyProfile,
    private val getUserProfileWithStatusAndMemo: GetUserProfileWithStatusAndMemo,
    private val notifyStream: NotifyStream
) : UserProfileEditContract.Presenter {

    /**
     * The Activity must implement `UserProfileEditContract.View`, otherwise this cast throws while
     * the presenter is being constructed.
     */
    private val view = activity as UserProfileEditContract.View

    /**
     * Read once and used both when the profile is loaded and when a birthday is picked, so both
     * places format the date the same way.
     */
    private val containsYear = activity.resources.getBoolean(R.bool.contains_year_in_birthday)

    private val imageManager = GetImageManager.getInstance(activity.applicationContext)

    /**
     * The working copy that the edit handlers change. Change detection compares it with
     * `originalUser` through `equals`, so any field that takes part in equality can enable saving.
     */
    private var user: UserProfileEditViewModel? = null

    /**
     * A baseline taken with `copyViewModel` right after loading. It is never edited afterwards, so
     * edits that return to the loaded values disable saving again.
     */
    private var originalUser: UserProfileEditViewModel? = null

    /**
     * `convertToBase64EncodedImage` picks its source by prefix: an `assetPathPrefix` URI is read
     * from assets, and a path starting with `File.separator` is read from disk. Null or any other
     * form means no image upload.
     */
    private var imageUri: String? = null

    private var image: ImageInfo? = null

    /**
     * Takes precedence over `imageUri` when saving. It is cleared again whenever a new image is
     * chosen.
     */
    private var imageDeleted: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // For these two company variants, the contact and image fields start disabled.
        // `processUserExtra` may enable them again once the profile has loaded.
        if (BuildConfigUtil.Company.isHanmi() || BuildConfigUtil.Company.isHSHI()) {
            view.setMobileLayout(UserProfileEditContract.ViewState.DISABLE)
            view.setPhoneLayout(UserProfileEditContract.ViewState.DISABLE)
            view.setProfileImageLayout(UserProfileEditContract.ViewState.DISABLE)
            view.disableEditTextHints()
        }

        if (!BuildConfig.SHOW_BIRTHDAY) {
            view.setBirthdayLayout(UserProfileEditContract.ViewState.GONE)
        }
    }

    override fun onHomeMenuClicked() {
        // Before loading finishes, both values are null and therefore equal, so the screen closes
        // without asking.
        if (user != originalUser)
            view.displayQuitConfirmDialog(quit)
        else
            view.close()
    }

    override fun onDialogConfirmed(request: Int) {
        // Only the `quit` request code is handled; any other code is ignored.
        when (request) {
            quit -> view.close()
        }
    }

    override fun onBirthEditClicked() {
        user?.let {
            view.showBirthDayDialog(it.birth)
        }
    }

    /**
     * Does nothing; loading needs a team index, so only the overload below fetches data.
     */
    override fun subscribe() {
    }

    override fun subscribe(teamIndex: Long) {
        getUserProfile(teamIndex)
    }

    override fun unsubscribe() {
        // `clear` disposes running loads and saves but leaves the composite usable for later
        // subscriptions, unlike `dispose`.
        compositeDisposable.clear()
    }

    override fun onSaveButtonClicked() {
        // When the two differ, `user` is non-null, because `user` and `originalUser` are assigned
        // together in `getUserProfile`. So the `user!!` below cannot throw.
        if (user != originalUser) {
            view.showProgress()
            // `preApplyProfile` must complete before the profile update starts, because `andThen`
            // subscribes to `applyProfile()` only after it. An error in either step skips the
            // refresh and goes to the error branch.
            val disposable = preApplyProfile.execute(IPreApplyProfile.Param(user!!.extras.nhUserExtra, imageUri))
                .andThen(applyProfile())
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe({
                    // The remote profile is fetched again after the update and the result is
                    // discarded. Only after that succeeds are other screens notified and the OK
                    // result returned. If the fetch fails, the screen closes with an error
                    // instead.
                    val disp = myProfileRepository.getRemoteMyProfileInfo()
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe({ _ ->
                            notifyStream.notifyTeamProfileChangeAtUserProfileEdit()
                            view.hideProgress()
                            view.closeWithResultOk()
                        }, {
                            view.hideProgress()
                            view.showError(UserProfileEditContract.ErrorType.UNKNOWN)
                            view.close()
                            it.printStackTrace()
                        })
                    composite(disp)
                }, {
                    view.hideProgress()
                    view.showError(UserProfileEditContract.ErrorType.UNKNOWN)
                    view.close()
                    it.printStackTrace()
                })
            composite(disposable)
        }
    }

    /**
     * Uses the three-callback `flatMap` of `Maybe`. An emitted string, including "" for a deleted
     * image, is sent as the image. An empty Maybe means the image did not change, so null is sent.
     * Errors are rethrown. With no loaded `user`, nothing is sent and the call completes at once.
     */
    private fun applyProfile(): Completable {
        return user?.run {
            convertToBase64EncodedImage()
                .flatMap({ base64EncodedImage ->
                    userRepository.updateUserProfile(
                        teamIndex,
                        index,
                        base64EncodedImage,
                        birth,
                        message,
                        phone,
                        mobile,
                        visibleMobile,
                        visibleEmail,
                        etc,
                        userStatusRepository.getUserStatusIndex(teamIndex, userStatus),
                        userStatus
                    ).toMaybe()
                }, { throw it }) {
                    // No image change: update the profile without an image
                    userRepository.updateUserProfile(
                        teamIndex,
                        index,
                        null,
                        birth,
                        message,
                        phone,
                        mobile,
                        visibleMobile,
                        visibleEmail,
                        etc,
                        userStatusRepository.getUserStatusIndex(teamIndex, userStatus),
                        userStatus
                    ).toMaybe()
                }
                .ignoreElement()
        } ?: Completable.complete()
    }

    /**
     * Returning null from `Maybe.fromCallable` produces an empty Maybe rather than an error, which
     * is how "no image change" reaches `applyProfile`. File or asset read failures become errors
     * of the Maybe and fail the save.
     */
    private fun convertToBase64EncodedImage(): Maybe<String> {
        return Maybe.fromCallable<String> {
            when {
                imageDeleted -> ""
                imageUri?.startsWith(assetPathPrefix) == true -> {
                    val inputStream = TeamUPApplication.getContext().assets.open(imageUri!!.substringAfter(assetPathPrefix))
                    var imageBytes = inputStream.use { it.readBytes() }
                    // Emoticons are painted onto a white background before upload
                    if (imageUri!!.contains("/emoticon/")) {
                        // Only emoticon assets are decoded and re-encoded; other assets are
                        // uploaded byte for byte.
                        val original = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        val whiteBitmap = BitmapUtil.paintBackground(original, Color.WHITE)
                        imageBytes = BitmapUtil.compressToByteArray(whiteBitmap)
                    }
                    // `NO_WRAP` leaves out line breaks, so the whole image becomes one unbroken
                    // Base64 string.
                    Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                }
                // Absolute file paths, such as those set by `onPhotoSelected`, are uploaded
                // unchanged from disk.
                imageUri?.startsWith(File.separator) == true -> {
                    val file = File(imageUri!!)
                    val fileInputStream = file.inputStream()
                    val imageBytes = fileInputStream.use { it.readBytes() }
                    Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                }
                else -> null
            }
        }
    }

    override fun onCaptureImage(capturedFile: File) {
        view.showProgress()
        // `ImageInfo` is built off the main thread. If that fails, the file is reported as
        // unsupported and `image` keeps its previous value.
        val disposable = Single.fromCallable { ImageInfo.fromFile(capturedFile) }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                image = it

                view.hideProgress()
                view.startImageCropActivity(image)
            }, {
                view.showToastNotSupportFile()
                view.hideProgress()
                it.printStackTrace()
            })
        composite(disposable)
    }

    override fun onPhotoSelected(imageInfo: ImageInfo) {
        // Only these three exact MIME strings are accepted. Any other type, or a null type, shows
        // an alert and leaves all image state as it was.
        if (imageInfo.mimeType == "image/png" || imageInfo.mimeType == "image/jpg" || imageInfo.mimeType == "image/jpeg") {
            image = imageInfo
            view.showProgress()
            val disposable = Single.fromCallable {
                imageManager.getResizeFilePath(imageInfo)
            }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({
                    view.hideProgress()
                    // An empty or null resize result changes nothing. Progress has already been
                    // hidden, and no error is shown.
                    if (!TextUtils.isEmpty(it)) {
                        imageDeleted = false
                        imageUri = it

                        user?.imageUrl = it
                        view.setProfileImage(it)

                        setSaveButtonEnabledIfDataChanged()
                    }
                }, {
                    it.printStackTrace()
                    view.showError(UserProfileEditContract.ErrorType.UNKNOWN)
                    view.hideProgress()
                })
            composite(disposable)
        } else {
            view.showAlertNotSupportFile()
        }
    }

    override fun onDeleteImageSelected() {
        // Setting `imageUrl` to "" makes `user` differ from the original unless the loaded URL was
        // also "". `imageDeleted` then makes the save send "" as the image.
        user?.imageUrl = ""
        image = null
        imageDeleted = true
        view.setDefaultProfileImage()
        setSaveButtonEnabledIfDataChanged()
    }

    override fun onMobilePrivateConfigClicked() {
        user?.let { user ->
            view.showPrivateConfigDialog(user.visibleMobile) {
                user.visibleMobile = it
                view.setMobilePrivateConfig(it)
                setSaveButtonEnabledIfDataChanged()
            }
        }
    }

    override fun onEmailPrivateConfigClicked() {
        user?.let { user ->
            view.showPrivateConfigDialog(user.visibleEmail) {
                user.visibleEmail = it
                view.setEmailPrivateConfig(it)
                setSaveButtonEnabledIfDataChanged()
            }
        }
    }

    override fun onBirthSelected(birthDay: String) {
        user?.let { user ->
            user.birth = birthDay
            // Recomputed with the same `containsYear` used at load time. Picking the original date
            // again therefore gives an equal `formattedBirth`, and saving is disabled again.
            user.formattedBirth = UserBirthdayFormatter.formattedBirthDay(birthDay, containsYear)

            view.setBirthDay(user.formattedBirth)
            setSaveButtonEnabledIfDataChanged()
        }
    }

    override fun onMessageChanged(message: String) {
        user?.let { user ->
            user.message = message
            setSaveButtonEnabledIfDataChanged()
        }
    }

    override fun onPhoneChanged(phone: String) {
        user?.let { user ->
            user.phone = phone
            setSaveButtonEnabledIfDataChanged()
        }
    }

    override fun onMobileChanged(mobile: String) {
        user?.let { user ->
            user.mobile = mobile
            setSaveButtonEnabledIfDataChanged()
        }
    }

    fun onEtcChanged(etc: String) {
        user?.let { user ->
            user.etc = etc
            setSaveButtonEnabledIfDataChanged()
        }
    }

    override fun onImagePathChanged(image: String) {
        user?.let { user ->
            user.imageUrl = image
            setSaveButtonEnabledIfDataChanged()
        }
    }

    fun setSaveButtonEnabledIfDataChanged() {
        // Runs after every edit. For example, typing a message and then deleting it disables the
        // button again.
        if (user != originalUser) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }

    override fun onBackPressed() {
        // Behaves the same as the home button: it confirms only when there are unsaved changes.
        if (user != originalUser)
            view.displayQuitConfirmDialog(quit)
        else
            view.close()
    }

    private fun getUserProfile(teamIndex: Long) {
        view.showProgress()

        // These build flags set which sections are visible before any data arrives. They stay
        // fixed afterwards.
        if (BuildConfig.EDIT_USER_STATUS) {
            view.showUserStatus()
        } else {
            view.hideUserStatus()
        }

        if (BuildConfig.ENABLE_USER_ACCOUNT) {
            view.showUserEmployee()
        } else {
            view.hideUserEmployee()
        }

        if (BuildConfig.ENABLE_USER_DUTY) {
            view.showUserDuty()
        } else {
            view.hideUserDuty()
        }

        // The scheduler `compose` comes first, so `processUserExtra` and the mapping run on the
        // main thread. `processUserExtra` sees the raw `Profile` before it becomes a view model.
        val disposable = getUserProfileWithStatusAndMemo.execute(GetUserProfileWithStatusAndMemo.Param(teamIndex))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doOnSuccess(this@UserProfileEditPresenter::processUserExtra)
            .map(this@UserProfileEditPresenter::mapMyProfileToUserProfileEditViewModel)
            .subscribe({ user ->
                this@UserProfileEditPresenter.user = user
                // The copy is taken before the view is filled, so view callbacks triggered by
                // `setDefaultProfile` compare against the loaded state.
                originalUser = user.copyViewModel()
                view.setDefaultProfile(user)
                if (BuildConfig.EDIT_USER_STATUS) {
                    view.setUserStatus(user.userStatus)
                }
                if (BuildConfig.SHOW_ACCOUNT) {
                    // The account is shown in parentheses; for example "kim01" is displayed as
                    // "(kim01)".
                    view.setAccount("(${user.account})")
                }
                view.hideProgress()
            }, {
                it.printStackTrace()
                view.showError(UserProfileEditContract.ErrorType.UNKNOWN)
                view.close()
                view.hideProgress()
            })

        composite(disposable)
    }

    private fun mapMyProfileToUserProfileEditViewModel(profile: Profile) =
        UserProfileEditViewModel(
            teamIndex = profile.teamIndex,
            index = profile.userIndex,
            account = profile.account,
            name = if (BuildConfigUtil.Company.isHanmi()) {
                // For this variant, the displayed name is the name joined with the position, plus
                // `engName`, joined by a newline through `joinToStringNotEmpty`.
                listOf(
                    ProfileUtil.joinNameAndPosition(profile.name, profile.position),
                    profile.extras.hanmiUserExtra.engName
                ).joinToStringNotEmpty("\n")
            } else {
                profile.name
            },
            email = profile.email,
            job = profile.job,
            position = profile.position,
            duty = profile.duty,
            departmentName = profile.departmentName,
            departmentPath = profile.departmentPath,
            imageUrl = profile.profileImage,
            phone = profile.phone,
            mobile = profile.mobile,
            message = profile.message,
            userStatus = profile.userStatus,
            birth = profile.birthDay,
            formattedBirth = UserBirthdayFormatter.formattedBirthDay(profile.birthDay, containsYear),
            visibleMobile = profile.visibleMobile,
            visibleEmail = profile.visibleEmail,
            userStatusList = profile.userStatusList,
            profileImageDialogItems = ProfileImageDialogItems().apply {
                // The image source options depend on the variant. For this variant, `userType` 0
                // gets no album entry, while other types also get album selection. Builds outside
                // this variant offer album, camera and delete, in the order they are added.
                if (BuildConfigUtil.Company.isNH()) {
                    if (profile.extras.nhUserExtra.userType == 0L) {
                        addItem(ItemType.Delete(R.string.to_private))
                            .addItem(ItemType.ImageUri(R.string.select_in_my_image))
                            .addItem(ItemType.Emoticon(R.string.select_in_emoticon))
                    } else {
                        addItem(ItemType.Delete(R.string.to_private))
                            .addItem(ItemType.ImageUri(R.string.select_in_my_image))
                            .addItem(ItemType.Photo(R.string.select_in_album))
                            .addItem(ItemType.Emoticon(R.string.select_in_emoticon))
                    }
                } else {
                    addItem(ItemType.Photo(R.string.dialog_item_select_album))
                        .addItem(ItemType.Camera(R.string.dialog_item_take_picture))
                        .addItem(ItemType.Delete(R.string.delete))
                }
            },
            extras = profile.extras,
            etc = profile.etc
        )

    /**
     * Every subscription in this presenter is added here, so one `clear` in `unsubscribe` stops
     * all of them.
     */
    fun composite(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onUserStatusClicked() {
        // With no loaded user or a null status list, no dialog opens.
        user?.userStatusList?.let {
            view.showUserStatusDialog(it)
        }
    }

    override fun onUserStatusSelected(selectedUserStatus: String) {
        user?.let { user ->
            user.userStatus = selectedUserStatus
            view.setUserStatus(selectedUserStatus)
            setSaveButtonEnabledIfDataChanged()
        }
    }

    override fun onProfileImageClicked() {
        user?.let { user ->
            view.showProfileImageSourceSelect(user.profileImageDialogItems)
        }
    }

    override fun onImageUriSelected(uri: String) {
        // The URI is stored without resizing or copying. Its prefix later decides whether the
        // upload reads an asset or a file.
        imageUri = uri
        imageDeleted = false

        user?.imageUrl = uri
        view.setProfileImage(uri)

        setSaveButtonEnabledIfDataChanged()
    }

    override fun selectImageUri() {
        // Only builds that pass `isNH` continue. Other builds return without effect.
        if (user == null) return

        if (BuildConfigUtil.Company.isNH()) {
            val uriList = mutableListOf<String>()
            var nhPhotoUri: String? = null

            // `nhPhotoUri` stays null unless `userType` is 0 and at least one photo path is
            // non-empty.
            if (user!!.extras.nhUserExtra.userType == 0L) {
                val prefix = ImageUrlConverter.imageUrl + "images"
                nhPhotoUri = user!!.extras.nhUserExtra.photo.insaPhoto?.ifEmpty { null }?.let {
                    prefix + it
                }

                // A non-empty office photo takes precedence over the insa photo
                user!!.extras.nhUserExtra.photo.officePhoto?.ifEmpty { null }?.let {
                    nhPhotoUri = prefix + it
                }
            }

            // Glide preloads the URL only to learn whether it resolves. Either callback then
            // builds the gallery. A null model ends in `onLoadFailed`.
            Glide.with(context)
                .load(nhPhotoUri)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        nhPhotoUri: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // When the photo cannot be loaded, the gallery shows only the bundled
                        // emoticons. Returning true marks the event as handled by this listener.
                        initUriList(uriList, null)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        nhPhotoUri: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // This parameter hides the outer `nhPhotoUri`; it is the model Glide
                        // loaded. A non-String model leaves the gallery unopened.
                        if (nhPhotoUri is String) {
                            initUriList(uriList, nhPhotoUri)
                        }
                        return true
                    }
                }).preload()
        }
    }

    private fun initUriList(uriList: MutableList<String>, nhPhotoUri: String?) {
        nhPhotoUri?.let {
            uriList.add(it)
        }
        (1..8).map {
            String.format(assetPathPrefix + "profile/%02d.png", it)
        }.let { emoticonUris ->
            uriList.addAll(emoticonUris)
        }
        view.showNhImageUriGallery(uriList)
    }

    /**
     * Runs once per load, after `onCreate` has disabled the fields for these variants. For the
     * first variant, the fields are enabled only when `modifyProfile()` returns true. For the
     * second, they stay disabled when `hshiUserExtra` is present and are enabled otherwise.
     */
    private fun processUserExtra(profile: Profile) {
        if (BuildConfigUtil.Company.isHanmi()) {
            if (profile.extras.hanmiUserExtra?.employType?.modifyProfile() == true) {
                view.setProfileImageLayout(UserProfileEditContract.ViewState.ENABLE)
                view.setPhoneLayout(UserProfileEditContract.ViewState.ENABLE)
                view.setMobileLayout(UserProfileEditContract.ViewState.ENABLE)
            } else {
                view.setProfileImageLayout(UserProfileEditContract.ViewState.DISABLE)
                view.setPhoneLayout(UserProfileEditContract.ViewState.DISABLE)
                view.setMobileLayout(UserProfileEditContract.ViewState.DISABLE)
            }
        } else if (BuildConfigUtil.Company.isHSHI()) {
            if (profile.extras.hshiUserExtra != null) {
                view.setProfileImageLayout(UserProfileEditContract.ViewState.DISABLE)
                view.setPhoneLayout(UserProfileEditContract.ViewState.DISABLE)
                view.setMobileLayout(UserProfileEditContract.ViewState.DISABLE)
            } else {
                view.setProfileImageLayout(UserProfileEditContract.ViewState.ENABLE)
                view.setPhoneLayout(UserProfileEditContract.ViewState.ENABLE)
                view.setMobileLayout(UserProfileEditContract.ViewState.ENABLE)
            }
        }
    }

    override fun onDepartmentNameContainerClicked() {
        // Reads the loaded snapshot, so the department path shown is the server value. An index of
        // 0 or an empty path shows nothing.
        originalUser ?: return
        originalUser?.run {
            if (originalUser?.index != 0L && originalUser?.departmentPath?.isNotEmpty() == true) {
                view.showDepartmentPath(originalUser!!.departmentPath)
            }
        }
    }

    companion object {
        /**
         * Android's URI form for files in the app's assets. `convertToBase64EncodedImage` and
         * `initUriList` both depend on this exact prefix.
         */
        const val assetPathPrefix = "file:///android_asset/"

        /**
         * The request code passed to `displayQuitConfirmDialog` and matched again in
         * `onDialogConfirmed`.
         */
        const val quit = 1
    }
}
