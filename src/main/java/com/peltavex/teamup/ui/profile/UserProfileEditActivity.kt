/*
 * Lets the signed-in user view and edit their own profile, with a UserProfileEditPresenter holding
 * the editing logic and this activity acting only as its view. The presenter starts in onCreate
 * and pushes data back through setDefaultProfile and the show/hide/set callbacks. Field edits,
 * clicks, menu actions, dialog choices and activity results go back to the presenter. New profile
 * images come from four sources: the gallery picker, the camera, an emoticon picker and a URI
 * list. Each result comes back through onActivityResult and is routed by its request code. The
 * mFirst flag makes sure listeners are attached once, even when setDefaultProfile runs more than
 * once.
 */
package com.peltavex.teamup.ui.profile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.CircleBitmapImageViewTarget
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.databinding.ProfileEditViewBinding
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.repository.UserStatusRepository
import com.peltavex.teamup.ui.image.SelectEmoticonActivity
import com.peltavex.teamup.ui.image.crop.ImageCropActivity
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity
import com.peltavex.teamup.ui.image.simple.SimpleImageListActivity
import com.peltavex.teamup.ui.note.copyContent
import com.peltavex.teamup.util.Compat
import com.peltavex.teamup.util.PermissionUtils
import com.peltavex.teamup.util.SnackbarEx
import com.peltavex.teamup.util.UserBirthdayFormatter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Hilt injects the presenter, the repositories and the storage-permission checker before onCreate
 * runs, so the lateinit fields are ready there. The activity is also the ActionMode.Callback for
 * the status-message field's text-selection menu.
 */
@AndroidEntryPoint
class UserProfileEditActivity : Hilt_UserProfileEditActivity(), ActionMode.Callback, UserProfileEditContract.View {
    private lateinit var binding: ProfileEditViewBinding
    @Inject
    lateinit var presenter: UserProfileEditPresenter
    @Inject
    lateinit var teamRepository: TeamRepository
    @Inject
    lateinit var userStatusRepository: UserStatusRepository
    @Inject
    lateinit var checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission
    /**
     * Target file for the camera app to write into. It is set just before the capture intent is
     * sent and read back when CAPTURE_IMAGE returns RESULT_OK.
     */
    private var capturedFile: File? = null
    private var mActionBar: ActionBar? = null
    /**
     * Holds the most recently shown progress dialog; hideProgress and onDestroy dismiss this one.
     */
    private var mProgress: MyProgressDialog? = null
    /**
     * The cut and copy items are captured in onCreateActionMode; onActionItemClicked compares
     * clicked item ids against them.
     */
    private var cut: MenuItem? = null
    private var copy: MenuItem? = null
    /**
     * Save menu item. It stays null until onCreateOptionsMenu runs, so enableSaveButton and
     * disableSaveButton do nothing before then.
     */
    private var editMenuItem: MenuItem? = null
    /**
     * Shows the clear button only while the status message has text, and hides it when the text
     * becomes empty.
     */
    private val mWatcher: TextWatcher = object : OnTextChangeListener() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                binding.profileEditMessageClear.visibility = View.GONE
            } else {
                binding.profileEditMessageClear.visibility = View.VISIBLE
            }
        }
    }
    /**
     * True until the first setDefaultProfile call completes. It keeps watchers and click listeners
     * from being added again when the profile is re-applied.
     */
    private var mFirst = true

    /**
     * The binding is inflated and set before the presenter is started, because every view callback
     * here reads binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileEditViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        mActionBar = supportActionBar
        mActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = settingMyProfile()
        }
        // Starts the presenter, then subscribes it for the team index passed in TEAM_INDEX_EXTRA;
        // the index defaults to 0 when the extra is absent.
        with(presenter) {
            onCreate()
            subscribe()
            subscribe(intent.getLongExtra(TEAM_INDEX_EXTRA, 0))
        }
    }

    /**
     * Forwards each editable field and tappable row to the presenter. setDefaultProfile calls this
     * before it clears mFirst, so the listeners are attached on the first profile load only.
     */
    override fun initListeners() {
        if (mFirst) {
            binding.profileEditMessageEdittext.addTextChangedListener(object : OnTextChangeListener() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    presenter.onMessageChanged(s.toString())
                }
            })

            binding.profileEditTel.addTextChangedListener(object : OnTextChangeListener() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    presenter.onPhoneChanged(s.toString())
                }
            })

            binding.profileEditMobile.addTextChangedListener(object : OnTextChangeListener() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    presenter.onMobileChanged(s.toString())
                }
            })

            binding.profileEditImage.setOnClickListener {
                presenter.onProfileImageClicked()
            }

            binding.profileEditBirth.setOnClickListener {
                presenter.onBirthEditClicked()
            }

            binding.currentUserStatusLayout.setOnClickListener {
                presenter.onUserStatusClicked()
            }

            binding.mobilePrivateConfigContainer.setOnClickListener {
                presenter.onMobilePrivateConfigClicked()
            }

            binding.emailPrivateConfigContainer.setOnClickListener {
                presenter.onEmailPrivateConfigClicked()
            }

            binding.profileEditEtc.addTextChangedListener(object : OnTextChangeListener() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onEtcChanged(s.toString())
                }
            })
        }
    }

    /**
     * Teardown happens before super.onDestroy: the presenter is unsubscribed, a visible progress
     * dialog is dismissed, and pending permission requests are cleared, so no callback reaches a
     * finished activity.
     */
    override fun onDestroy() {
        presenter.unsubscribe()
        mProgress?.takeIf { it.isShowing }?.apply {
            dismiss()
        }
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Fills every field from the view model. On the first call the fields are set before
     * initListeners attaches the presenter watchers, so this initial fill does not reach
     * onMessageChanged, onPhoneChanged, onMobileChanged or onEtcChanged.
     */
    override fun setDefaultProfile(user: UserProfileEditViewModel) {
        binding.run {
            employeeNumberEdittext.setText(user.account)
            profileEditName.setText(user.name)
            profileEditEmail.setText(user.email)
            mActionBar?.subtitle = ""
            // An empty image URL loads only the default thumbnail; otherwise a thumbnail URL is
            // built from it, and the same drawable serves as the placeholder.
            if (TextUtils.isEmpty(user.imageUrl)) {
                profileEditImage.setImageUrl("", R.drawable.colleague_thumb_default)
            } else {
                profileEditImage.setImageUrl(UrlUtil.getProfileThumbUrl(user.imageUrl, 400), R.drawable.colleague_thumb_default)
            }
            profileEditDutyEdittext.setText(user.duty)
            // mWatcher is attached before the message text is set so the clear button follows that
            // text; the explicit visibility check below covers later calls too.
            if (mFirst) {
                profileEditMessageEdittext.addTextChangedListener(mWatcher)
            }
            profileEditMessageEdittext.setText(user.message)
            // Puts the cursor after the last character of the loaded message.
            profileEditMessageEdittext.setSelection(profileEditMessageEdittext.length())
            // Routes the message field's cut and copy actions through onCreateActionMode and
            // onActionItemClicked.
            profileEditMessageEdittext.setCustomSelectionActionModeCallback(this@UserProfileEditActivity)
            profileEditMessageClear.setOnClickListener {
                profileEditMessageEdittext.setText("")
            }
            if (profileEditMessageEdittext.length() > 0) {
                profileEditMessageClear.visibility = View.VISIBLE
            } else {
                profileEditMessageClear.visibility = View.GONE
            }
            currentUserStatus.text = user.userStatus
            positionText.text = user.position
            jobText.text = user.job
            departmentText.apply {
                text = user.departmentName
                setOnClickListener {
                    presenter.onDepartmentNameContainerClicked()
                }
            }
            profileEditMobile.setText(user.mobile)
            if (mFirst) {
                // The formatting watcher is attached after the initial setText, so the loaded
                // number is not reformatted until the user edits it. On later calls the watcher
                // already exists and is not added again.
                profileEditMobile.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            }
            profileEditTel.setText(user.phone)
            if (mFirst) {
                profileEditTel.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            }
            profileEditBirth.setText(user.formattedBirth)
            profileEditEtc.setText(user.etc)
            // Under the isNH() build check, the birthday row is hidden, the phone fields are
            // locked and greyed, and the hints are blanked.
            if (BuildConfigUtil.Company.isNH()) {
                birthLayout.visibility = View.GONE
                profileEditTel.apply {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(this@UserProfileEditActivity, R.color._A5A5A5))
                }
                profileEditMobile.apply {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(this@UserProfileEditActivity, R.color._A5A5A5))
                }
                disableEditTextHints()
            }
            // Each privacy row shows only when its BuildConfig flag is on; when shown, its label
            // is set from the visibility value in the view model.
            if (BuildConfig.ENABLE_MOBILE_PRIVATE_CONFIG) {
                mobilePrivateConfigContainer.visibility = View.VISIBLE
                setMobilePrivateConfig(user.visibleMobile)
            } else {
                mobilePrivateConfigContainer.visibility = View.GONE
            }
            if (BuildConfig.ENABLE_EMAIL_PRIVATE_CONFIG) {
                emailPrivateConfigContainer.visibility = View.VISIBLE
                setEmailPrivateConfig(user.visibleEmail)
            } else {
                emailPrivateConfigContainer.visibility = View.GONE
            }
        }
        // initListeners must run while mFirst is still true; clearing mFirst afterwards stops both
        // it and the guarded blocks above from adding listeners again.
        initListeners()
        mFirst = false
    }

    /**
     * Collects the permission subscriptions so onDestroy can clear them.
     */
    private val compositeDisposable : CompositeDisposable = CompositeDisposable()

    /**
     * Asks for storage permission first. If it is granted, it opens the folder picker with crop
     * enabled; otherwise it shows the app's permission dialog. The picked image returns as
     * SELECT_IMAGE.
     */
    fun selectPhoto() {
        compositeDisposable.add(checkAndRequestExternalStoragePermission.execute(this).subscribeBy (
            onError = { it.printStackTrace() },
            onSuccess = { granted ->
                if (granted) {
                    Intent(this@UserProfileEditActivity, ImageFolderActivity::class.java).apply {
                        putExtra("Mode", 1)
                        putExtra("ControlQuality", false)
                        putExtra("NeedCrop", true)
                        putExtra("Title", settingMyProfile())
                        startActivityForResult(this, SELECT_IMAGE)
                    }
                } else {
                    PermissionUtils.showPermissionDialog(this)
                }
            }
        ))
    }

    /**
     * After storage permission is granted, it creates a uniquely named JPEG path in the external
     * cache and asks the camera app to write to it. The path is built from the current time in
     * milliseconds, for example capture_1700000000000.jpg.
     */
    fun capturePhotoFromCamera() {
        compositeDisposable.add(checkAndRequestExternalStoragePermission.execute(this).subscribeBy (
            onError = { it.printStackTrace() },
            onSuccess = { granted ->
                if (granted) {
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        val captureImageName = "capture_${System.currentTimeMillis()}.jpg"
                        capturedFile = File(externalCacheDir, captureImageName)
                        // The file is passed as a content URI built by Compat.uriFromFile rather
                        // than as a raw path.
                        putExtra(MediaStore.EXTRA_OUTPUT, Compat.uriFromFile(applicationContext, capturedFile))
                        startActivityForResult(this, CAPTURE_IMAGE)
                        // Records in shared preferences that another app is now running on top of
                        // this one.
                        with(EstSharedPreference.getInstance()) {
                            setRunningOtherAppOnTop(true)
                        }
                    }
                } else {
                    PermissionUtils.showPermissionDialog(this)
                }
            }
        ))
    }

    /**
     * Opens the emoticon picker; the chosen emoticon returns as a URI string under
     * SELECT_EMOTICON.
     */
    fun selectEmoticonProfile() {
        startActivityForResult(
                SelectEmoticonActivity.newIntent(this, getString(R.string.select_profile)),
                SELECT_EMOTICON
        )
    }

    /**
     * Each call creates a new dialog and replaces mProgress.
     */
    override fun showProgress() {
        mProgress = MyProgressDialog(this).apply {
            show("", getString(R.string.please_wait))
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled pickers and failed captures are ignored. The
     * request code decides which presenter call gets the image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_IMAGE -> {
                    // Expects the result to carry a non-empty SelectedImages list, and uses only
                    // its first entry.
                    data?.let { intentData ->
                        val photo = intentData.getParcelableArrayListExtra<ImageInfo>("SelectedImages")!![0]
                        // HEIC images are converted to JPEG before being handed to the presenter
                        if (photo.mimeType == "image/heic") {
                            // If conversion yields no path, a snackbar is shown and nothing is
                            // sent to the presenter.
                            val photoPath = convertHeicToJpegPath(this, photo.originPath)
                            if (photoPath == null) {
                                showToastNotSupportFile()
                                return@let
                            }
                            val photoFile = File(photoPath)
                            val imageInfo = ImageInfo.fromFile(photoFile)
                            presenter.onPhotoSelected(imageInfo)
                        } else {
                            presenter.onPhotoSelected(photo)
                        }

                    }
                }
                // Uses the file chosen in capturePhotoFromCamera; if capturedFile is null, nothing
                // happens.
                CAPTURE_IMAGE -> {
                    capturedFile?.let {
                        presenter.onCaptureImage(it)
                    }
                }
                // The cropped image comes back in the same SelectedImages format as the picker,
                // and again only the first entry is used.
                REQUEST_CROP_IMAGE -> {
                    data?.let {
                        presenter.onPhotoSelected(it.getParcelableArrayListExtra<ImageInfo>("SelectedImages")!![0])
                    }
                }
                // Both URI-based sources end in onImageUriSelected, each read from its own extra
                // key; a missing extra is ignored.
                SELECT_IMAGE_URI -> {
                    data?.getStringExtra("SELECTED_IMAGE_URI_RESULT")?.let {
                        presenter.onImageUriSelected(it)
                    }
                }
                SELECT_EMOTICON -> {
                    data?.getStringExtra("SELECTED_EMOTICON_URI_RESULT")?.let {
                        presenter.onImageUriSelected(it)
                    }
                }
            }
        }
    }

    /**
     * The save item starts disabled each time the menu is built, and the presenter enables it
     * through enableSaveButton.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_profile, menu)
        editMenuItem = menu.findItem(R.id.action_edit_profile)
        disableSaveButton()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up navigation goes to the presenter, so it can ask for confirmation instead of leaving at
     * once.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> presenter.onHomeMenuClicked()
            R.id.action_edit_profile -> presenter.onSaveButtonClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false means the captured cut and copy items need no refresh when the mode is
     * updated.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {}
    /**
     * Back is handed to the presenter, which decides whether to show displayQuitConfirmDialog or
     * close.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        cut = menu.findItem(android.R.id.cut)
        copy = menu.findItem(android.R.id.copy)
        return true
    }

    /**
     * Relies on onCreateActionMode having stored cut and copy. For example, with text "hello
     * world" and selection 0..5, cut copies "hello", leaves " world" and puts the cursor at 0.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            cut!!.itemId -> {
                binding.run {
                    val selectionStart = profileEditMessageEdittext.selectionStart
                    val selectionEnd = profileEditMessageEdittext.selectionEnd
                    val selectedText = profileEditMessageEdittext.text.subSequence(selectionStart, selectionEnd).toString()
                    // The selected range is removed from the Editable, and the cursor is placed
                    // where the removed text began.
                    profileEditMessageEdittext.text = profileEditMessageEdittext.text.replace(selectionStart, selectionEnd, "")
                    profileEditMessageEdittext.setSelection(selectionStart)
                    this@UserProfileEditActivity.copyContent(selectedText)
                }
                true
            }
            // Copy uses the same selection bounds as cut but leaves the text unchanged.
            copy!!.itemId -> {
                binding.run {
                    val selectionStart = profileEditMessageEdittext.selectionStart
                    val selectionEnd = profileEditMessageEdittext.selectionEnd
                    val selectedText = profileEditMessageEdittext.text.subSequence(selectionStart, selectionEnd).toString()
                    this@UserProfileEditActivity.copyContent(selectedText)
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The picker starts at today's date unless birthDay parses into a year, month and day.
     */
    override fun showBirthDayDialog(birthDay: String) {
        var year: Int
        var month: Int
        var day: Int
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January (0) becomes 1 here; the parsed birthday array
        // is used with the same 1-based month.
        month = calendar[Calendar.MONTH] + 1
        // Keeps the fallback month within 12 and the day within 31.
        month = min(month, 12)
        day = calendar[Calendar.DAY_OF_MONTH]
        day = min(day, 31)
        val birthDayIntArray = UserBirthdayFormatter.birthDayToIntArray(birthDay)
        if (birthDayIntArray != null) {
            year = birthDayIntArray[0]
            month = birthDayIntArray[1]
            day = birthDayIntArray[2]
        }
        // The confirmed date reaches the presenter as a string through onBirthSelected.
        DatePickerDialog(this).run {
            setDate(year, month, day)
            show(object : DatePickerDialog.DatePickListener {
                override fun onConfirmed(birthday: String) {
                    presenter.onBirthSelected(birthday)
                }
            })
        }
    }

    override fun setBirthDay(birthDay: String) {
        binding.profileEditBirth.setText(birthDay)
    }

    override fun hideProgress() {
        mProgress?.dismiss()
    }

    /**
     * The request value comes back unchanged to presenter.onDialogConfirmed on Yes; No only closes
     * the dialog.
     */
    override fun displayQuitConfirmDialog(request: Int) {
        AlertDialogManager.with(this)
                .setTitle(R.string.question_quit_profile_editor)
                .setPositive(R.string.dialog_yes, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter.onDialogConfirmed(request)
                    }
                })
                .setNegative(R.string.dialog_no, null)
                .show()
    }

    override fun close() {
        finish()
    }

    /**
     * Disabled and enabled states change both the item's clickability and its icon.
     */
    override fun disableSaveButton() {
        editMenuItem?.apply {
            isEnabled = false
            icon = getDrawable(R.drawable.navigation_accept_disabled)
        }
    }

    override fun enableSaveButton() {
        editMenuItem?.apply {
            isEnabled = true
            icon = getDrawable(R.drawable.navigation_accept_enabled)
        }
    }
    override fun showAlertNotSupportFile() {
        AlertDialogManager.with(this).setTitle(R.string.not_support_file).show()
    }

    /**
     * Loads the image as a bitmap, crops it to the center and draws it circular with a fade-in
     * animation.
     */
    override fun setProfileImage(imageUrl: String?) {
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .centerCrop()
            .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
            .into(CircleBitmapImageViewTarget(this, binding.profileEditImage))
    }

    /**
     * The crop result returns under REQUEST_CROP_IMAGE.
     */
    override fun startImageCropActivity(image: ImageInfo?) {
        Intent(this, ImageCropActivity::class.java).apply {
            putExtra("Photo", image)
            startActivityForResult(this, REQUEST_CROP_IMAGE)
        }
    }

    override fun showToastNotSupportFile() {
        SnackbarEx.make(this, R.string.not_support_file, Snackbar.LENGTH_SHORT).show()
    }

    override fun closeWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Resets the image to the bundled default thumbnail, with the same circular target and fade as
     * setProfileImage.
     */
    override fun setDefaultProfileImage() {
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.colleague_thumb_default)
            .centerCrop()
            .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
            .into(CircleBitmapImageViewTarget(this, binding.profileEditImage))
    }

    /**
     * An empty status shows the default status label.
     */
    override fun setUserStatus(userStatus: String) {
        binding.currentUserStatus.text = if (userStatus.length > 0) userStatus else getString(R.string.profile_status_default)
    }

    override fun showUserStatus() {
        binding.currentUserStatusLayout.visibility = View.VISIBLE
    }

    override fun hideUserStatus() {
        binding.currentUserStatusLayout.visibility = View.GONE
    }

    override fun showUserEmployee() {
        binding.employeeContainer.visibility = View.VISIBLE
    }

    override fun hideUserEmployee() {
        binding.employeeContainer.visibility = View.GONE
    }

    override fun showUserDuty() {
        binding.dutyContainer.visibility = View.VISIBLE
    }

    override fun hideUserDuty() {
        binding.dutyContainer.visibility = View.GONE
    }

    override fun setAccount(account: String) {
        binding.id.visibility = View.VISIBLE
        binding.id.text = account
    }

    /**
     * The selected list entry is sent to the presenter as its string, looked up by the tapped
     * index.
     */
    override fun showUserStatusDialog(statusList: List<String>) {
        val builder = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
        builder.setTitle(R.string.profile_status_list_dialog_title)
        builder.setItems(statusList.toTypedArray(), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, item: Int) {
                presenter.onUserStatusSelected(statusList[item])
                dialog.dismiss()
            }
        })
        builder.show()
    }

    /**
     * The phone, mobile and birthday rows all map a ViewState through setViewState.
     */
    override fun setPhoneLayout(state: UserProfileEditContract.ViewState) {
        setViewState(binding.profileEditTel, state)
    }

    override fun setMobileLayout(state: UserProfileEditContract.ViewState) {
        setViewState(binding.profileEditMobile, state)
    }

    override fun setBirthdayLayout(state: UserProfileEditContract.ViewState) {
        setViewState(binding.birthLayout, state)
    }

    /**
     * The decoration view is shown only for ENABLE. For example, DISABLE leaves the image visible
     * but disabled while the decoration is GONE.
     */
    override fun setProfileImageLayout(state: UserProfileEditContract.ViewState) {
        val decoState = if (state == UserProfileEditContract.ViewState.ENABLE) UserProfileEditContract.ViewState.ENABLE
        else UserProfileEditContract.ViewState.GONE
        setViewState(binding.profileEditDecorate, decoState)
        setViewState(binding.profileEditImage, state)
    }

    /**
     * Builds one list row per item, in the order of profileImageDialogItems.items. Each row
     * dismisses the dialog before starting its action, and the single button only cancels.
     */
    override fun showProfileImageSourceSelect(profileImageDialogItems: ProfileImageDialogItems) {
        val manager = AlertDialogManager.with(this)
        for (item in profileImageDialogItems.items) {
            when (item) {
                is ProfileImageDialogItems.ItemType.ImageUri -> {
                    // manager.dialog is read when the row is tapped, after show() has created it.
                    manager.addListItem(getString(item.titleResId)) {
                        manager.dialog.dismiss()
                        presenter.selectImageUri()
                    }
                }
                is ProfileImageDialogItems.ItemType.Photo -> {
                    manager.addListItem(getString(item.titleResId)) {
                        manager.dialog.dismiss()
                        selectPhoto()
                    }
                }
                is ProfileImageDialogItems.ItemType.Camera -> {
                    manager.addListItem(getString(item.titleResId)) {
                        manager.dialog.dismiss()
                        capturePhotoFromCamera()
                    }
                }
                is ProfileImageDialogItems.ItemType.Emoticon -> {
                    manager.addListItem(getString(item.titleResId)) {
                        manager.dialog.dismiss()
                        selectEmoticonProfile()
                    }
                }
                is ProfileImageDialogItems.ItemType.Delete -> {
                    manager.addListItem(getString(item.titleResId)) {
                        manager.dialog.dismiss()
                        presenter.onDeleteImageSelected()
                    }
                }
            }
        }
        manager.setPositive(R.string.dialog_cancel, null).show()
    }

    override fun disableEditTextHints() {
        binding.profileEditTel.hint = ""
        binding.profileEditMobile.hint = ""
        binding.profileEditMessageEdittext.hint = ""
    }

    /**
     * true shows the open label and false the private label.
     */
    override fun setMobilePrivateConfig(open: Boolean) {
        binding.mobilePrivateConfigText.setText(
            if (open) R.string.open_info
            else R.string.private_info)
    }

    override fun setEmailPrivateConfig(open: Boolean) {
        binding.emailPrivateConfigText.setText(
            if (open) R.string.open_info
            else R.string.private_info)
    }

    /**
     * List position 0 stands for open and 1 for private. For example, when currentState is true
     * the picker starts at 0, and choosing 1 then OK calls result(false).
     */
    override fun showPrivateConfigDialog(currentState: Boolean, result: (Boolean) -> Unit) {
        val currentPosition = if (currentState) 0 else 1
        // A mutable int box lets the choice listener and the OK handler share the current
        // selection.
        val selectedPosition = Ref.IntRef()
        selectedPosition.element = currentPosition
        val builder = AlertDialog.Builder(this)
        with(builder) {
            setSingleChoiceItems(
                R.array.private_config,
                currentPosition
            ) { _, which ->
                selectedPosition.element = which
            }
            // result is called only when OK is pressed with a changed choice; an unchanged OK or a
            // dismissal reports nothing.
            setPositiveButton(
                android.R.string.ok
            ) { _, _ ->
                if (currentPosition != selectedPosition.element) {
                    result(selectedPosition.element == 0)
                }
            }
        }.show()
    }

    /**
     * Shows the given URIs in a simple list; the chosen one returns as SELECT_IMAGE_URI.
     */
    override fun showNhImageUriGallery(imageUris: List<String>) {
        startActivityForResult(
                SimpleImageListActivity.newIntent(this, imageUris.toTypedArray(), getString(R.string.select_profile)),
                SELECT_IMAGE_URI
        )
    }

    override fun showDepartmentPath(departmentPath: String) {
        SnackbarEx.make(this, departmentPath, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Only UNKNOWN shows a message; every other error type is silently dropped here.
     */
    override fun showError(error: UserProfileEditContract.ErrorType) {
        when (error) {
            UserProfileEditContract.ErrorType.UNKNOWN -> {
                SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    }

    /**
     * GONE only hides the view; ENABLE and DISABLE make it visible and set whether it is enabled.
     * Any other state leaves the view as it is.
     */
    private fun setViewState(view: View, state: UserProfileEditContract.ViewState) {
        when (state) {
            UserProfileEditContract.ViewState.GONE -> {
                view.visibility = View.GONE
            }
            UserProfileEditContract.ViewState.ENABLE -> {
                view.visibility = View.VISIBLE
                view.isEnabled = true
            }
            UserProfileEditContract.ViewState.DISABLE -> {
                view.visibility = View.VISIBLE
                view.isEnabled = false
            }
            else -> {
            }
        }
    }
    private fun settingMyProfile(): String {
        return getString(R.string.setting_my_profile)
    }

    /**
     * Decodes the HEIC file and writes it as a JPEG in the app's external Pictures directory,
     * returning its absolute path. It returns null when the file is missing, decoding gives no
     * bitmap, the directory is unavailable or any step throws.
     */
    fun convertHeicToJpegPath(context: Context, filePath: String): String? {
        val heicFile = File(filePath)
        if (!heicFile.exists()) return null

        return try {
            // ImageDecoder is used from Android P onward; older releases fall back to
            // BitmapFactory.
            val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(heicFile)
                ImageDecoder.decodeBitmap(source)
            } else {
                BitmapFactory.decodeFile(heicFile.absolutePath)
            }

            bitmap ?: return null

            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
            if (!dir.exists()) dir.mkdirs()

            // The new name keeps everything before the last dot, so photo.heic becomes photo.jpeg;
            // an existing file of that name is overwritten.
            val jpegFile = File(dir, heicFile.name.substring(0, heicFile.name.lastIndexOf(".")) + ".jpeg")
            val out = FileOutputStream(jpegFile)
            // Writes at JPEG quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
            // The bitmap is recycled once written, since only the file path is returned.
            bitmap.recycle()
            jpegFile.absolutePath

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The request codes are distinct so onActivityResult can tell which picker or camera result
     * came back.
     */
    companion object {
        private val TAG = UserProfileEditActivity::class.java.simpleName
        const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"
        private const val SELECT_IMAGE = 1
        private const val CAPTURE_IMAGE = 2
        private const val REQUEST_CROP_IMAGE = 3
        private const val SELECT_IMAGE_URI = 4
        private const val SELECT_EMOTICON = 5

        /**
         * Builds the launch intent; the team index it stores is the one onCreate passes to
         * presenter.subscribe.
         */
        fun createIntent(context: Context, teamIndex: Long): Intent {
            return Intent(context, UserProfileEditActivity::class.java).apply {
                putExtra(TEAM_INDEX_EXTRA, teamIndex)
            }
        }
    }
}
