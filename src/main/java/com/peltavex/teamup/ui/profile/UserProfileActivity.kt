/*
 * Shows one user's profile and hands every user action to an injected presenter, which calls back
 * through the View methods to fill, show or hide the screen's fields. onCreate inflates the
 * binding, registers this activity as the function bar's listener and subscribes the presenter. It
 * then passes the team, user and org indices from the launching intent to the presenter, or
 * reports that they are missing, before setting up the toolbar and click handlers. Contact,
 * department, mode-talk and status fields each have their own show, hide and set callbacks, so the
 * presenter decides what appears. Taps on the function bar and on the mail, tel and phone buttons
 * go to the presenter, which answers by asking this screen to start the matching activity.
 */
package com.peltavex.teamup.ui.profile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.View

import com.google.android.material.snackbar.Snackbar

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.soap.StaffSoapModel
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.databinding.ProfileViewBinding
import com.peltavex.teamup.domain.CreateRoom
import com.peltavex.teamup.domain.GetUserProfile
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.extensions.UserPcMobileStatus
import com.peltavex.teamup.ui.extensions.decidePcStatusIcon
import com.peltavex.teamup.ui.image.ImageDetailViewActivity
import com.peltavex.teamup.ui.note.copyContent
import com.peltavex.teamup.ui.note.post.NotePostActivity
import com.peltavex.teamup.ui.note.post.PostSelected
import com.peltavex.teamup.ui.profile.UserProfileFunctionView.ProfileFunction
import com.peltavex.teamup.ui.timeline.user.TimeLineUserMainActivity
import com.peltavex.teamup.util.Compat
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.SnackbarEx

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject

/**
 * UserProfileActivity.kt는 사용자 프로필 정보를 확인할 수 있습니다.
 */
@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity(), UserProfileContract.View, UserProfileFunctionView.FunctionListener {

    /**
     * Assigned in onCreate before any view access, and every View callback reads it, so a
     * presenter callback arriving before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileViewBinding

    @Inject
    lateinit var createRoom: CreateRoom

    private var disposable: Disposable? = null

    @Inject
    lateinit var presenter: UserProfilePresenter

    @Inject
    lateinit var getUserProfile: GetUserProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registering the listener here means any function button the presenter shows later
        // reports its taps through onRequest.
        binding.profileFunctionView.setListener(this)

        // The presenter is subscribed before it receives the indices on the following lines. It is
        // unsubscribed in onPause.
        presenter.subscribe()

        // Both the team and user extras must be present, but the org index is optional and reads
        // as 0 when absent. For example, createActivity(ctx, 5, 12) leads to presenter.onCreate(5,
        // 12, 0).
        if (intent.hasExtra(EXTRA_TEAM_INDEX) && intent.hasExtra(EXTRA_USER_INDEX)) {
            val teamIndex = intent.getLongExtra(EXTRA_TEAM_INDEX, 0L)
            val userIndex = intent.getLongExtra(EXTRA_USER_INDEX, 0L)
            val orgIndex = intent.getLongExtra(EXTRA_USER_ORG_INDEX, 0L)
            presenter.onCreate(teamIndex, userIndex, orgIndex)
        } else {
            // Without the two required extras no index is passed, and the presenter decides how
            // the screen reacts.
            presenter.onInitialDataNotFound()
        }

        initToolbar()
        initView()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are ignored on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * Reveals the three mode-talk rows. Their contents arrive later through showModeTalkCustomData
     * or the MODE_TALK error branch.
     */
    override fun showModeTalkView() {
        binding.absenceContainer.visibility = View.VISIBLE
        binding.acceptorContainer.visibility = View.VISIBLE
        binding.worktypeContainer.visibility = View.VISIBLE
    }

    override fun showDuty(duty: String) {
        binding.dutyContainer.visibility = View.VISIBLE
        binding.dutyMessage.text = duty
    }

    override fun showAccount(account: String) {
        binding.employeeContainer.visibility = View.VISIBLE
        binding.employeeNumberText.text = account
    }

    /**
     * Sets the five mode-talk texts to black, then fills absence, acceptor and work type from the
     * model. The charge operator and charge person rows are shown only when isChargeInfoAvailable
     * is true and hidden otherwise, so the two rows always share one visibility.
     */
    override fun showModeTalkCustomData(staffSoapModel: StaffSoapModel) {
        binding.profileAbsence.setTextColor(Compat.getColor(resources, android.R.color.black))
        binding.profileAcceptor.setTextColor(Compat.getColor(resources, android.R.color.black))
        binding.profileWorktype.setTextColor(Compat.getColor(resources, android.R.color.black))
        binding.profileModeChargeOp.setTextColor(Compat.getColor(resources, android.R.color.black))
        binding.profileModeChargePerson.setTextColor(Compat.getColor(resources, android.R.color.black))


        binding.profileAbsence.text = staffSoapModel.absence
        binding.profileAcceptor.text = staffSoapModel.acceptorInfo
        binding.profileWorktype.text = staffSoapModel.workType

        if (staffSoapModel.isChargeInfoAvailable) {
            binding.chargeOpContainer.visibility = View.VISIBLE
            binding.profileModeChargeOp.text = staffSoapModel.chargeOp
            binding.chargePersonContainer.visibility = View.VISIBLE
            binding.profileModeChargePerson.text = staffSoapModel.chargePerson
        } else {
            binding.chargeOpContainer.visibility = View.GONE
            binding.chargePersonContainer.visibility = View.GONE
        }

    }

    override fun showWorkMessage(msg: String) {
        binding.workingMessageContainer.visibility = View.VISIBLE
        binding.workingMessage.text = msg
    }

    override fun showTakeover(takeover: String) {
        binding.takeoverContainer.visibility = View.VISIBLE
        binding.profileTakeover.text = takeover
    }

    /**
     * Only a successful return from the edit screen started with EDIT_PROFILE reaches the
     * presenter. A cancelled edit or any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_PROFILE) {
            presenter.onUserProfileEditSuccess()
        }
    }

    override fun setChatButtonEnabled(enabled: Boolean) {
        binding.profileFunctionView.chatEnabled(enabled)
    }

    /**
     * The plain, blocked, exited and inactive messages all write to the same statusMessage view,
     * so whichever the presenter calls last is what shows, until hideProfileMessage removes it.
     */
    override fun showProfileMessage(profileMessage: String) {
        binding.statusMessage.text = profileMessage
        binding.statusMessage.visibility = View.VISIBLE
    }

    override fun showBlockedProfileMessage() {
        binding.statusMessage.setText(R.string.stopped_user)
        binding.statusMessage.visibility = View.VISIBLE
    }

    override fun showExitedProfileMessage() {
        binding.statusMessage.setText(R.string.exited_user)
        binding.statusMessage.visibility = View.VISIBLE
    }

    override fun showInactiveProfileMessage() {
        binding.statusMessage.setText(R.string.inactive_user_hint)
        binding.statusMessage.visibility = View.VISIBLE
    }

    override fun hideProfileMessage() {
        binding.statusMessage.visibility = View.GONE
    }

    override fun showDepartmentName(departmentName: String) {
        binding.departmentNameText.text = departmentName
    }

    override fun showPosition(position: String) {
        binding.positionNameText.text = position
    }

    override fun showJob(job: String) {
        binding.jobText.text = job
    }

    override fun showEtc(etc: String) {
        binding.profileEtc.text = etc
    }

    override fun startImageDetailViewActivity(file: FileInfo) {
        startActivity(ImageDetailViewActivity.createProfile(this, file))
    }


    /**
     * Has the public single-View signature that a layout onClick handler needs. It only forwards
     * to the presenter, which may reply with startMailActivity.
     */
    public fun onMailBtnClicked(v: View?) {
        presenter.onMailBtnClicked()
    }

    /**
     * The message/rfc822 type asks for mail-capable apps, and EXTRA_EMAIL expects an array, so the
     * single address is wrapped in one. A chooser is shown instead of launching an app directly.
     */
    override fun startMailActivity(emailAddress: String) {
        val emailIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            }
        startActivity(Intent.createChooser(emailIntent, "Send Email"))
    }

    public fun onTelBtnClicked(v: View?) {
        presenter.onTelBtnClicked()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * app handles it, the exception is only logged and the profile stays open.
     */
    override fun startDialActivity(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneNumber)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e.message!!)
        }
    }

    public fun onPhoneBtnClicked(v: View?) {
        presenter.onPhoneBtnClicked()
    }

    /**
     * Helper for the long-click handlers. When the text is non-empty it shows a yes/no dialog
     * whose yes button copies that text, and returns true so the long click counts as handled.
     * When the text is empty, as left by setEmptyPhone or setEmptyEmail, it shows nothing and
     * returns false.
     */
    private fun showCopyConfirmDialog(text: String, confirmStringId: Int): Boolean {
        if (text.isNotEmpty()) {
            with(AlertDialogManager.with(this)) {
                setTitle(confirmStringId)
                setPositive(
                    android.R.string.yes,
                    View.OnClickListener { this@UserProfileActivity.copyContent(text) }
                )
                setNegative(android.R.string.no, null)
                show()
            }
            return true
        } else {
            return false
        }
    }


    override fun showNoChatHistory() {
        AlertDialogManager.with(this).setTitle(R.string.no_chat_history).show()
    }

    override fun showExitedUser() {
        AlertDialogManager.with(this).setTitle(R.string.exited_user).show()
    }

    override fun showBlockedUser() {
        AlertDialogManager.with(this).setTitle(R.string.stopped_user).show()
    }

    /**
     * Started for a result with EDIT_PROFILE so that onActivityResult can tell the presenter when
     * the edit succeeded.
     */
    override fun startUserProfileEditActivity(teamIndex: Long) {
        val intent = UserProfileEditActivity.createIntent(this, teamIndex)
        startActivityForResult(intent, EDIT_PROFILE)
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses a chat screen already on the stack instead of
     * stacking another one. newRoom becomes 1 or 0 because newIntent takes it as an int.
     */
    override fun startChatActivity(roomInfo: RoomInfo, newRoom: Boolean) {
        val flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP) or
            (Intent.FLAG_ACTIVITY_SINGLE_TOP) or
            (Intent.FLAG_ACTIVITY_NEW_TASK)
        val isNew = if(newRoom) 1 else 0
        val intent = ChatActivity.newIntent(this, roomInfo, true, isNew, flags)
        startActivity(intent)
    }

    /**
     * The note composer opens with this team preselected and the viewed user as its only
     * recipient.
     */
    override fun startNoteActivity(teamInfo: TeamInfo, userInfo: SimpleUserInfo) {
        val intent = NotePostActivity.newIntent(this, PostSelected(teamInfo, listOf(userInfo)))
        startActivity(intent)
    }


    /**
     * The analytics hit is sent before launching. The activity is started from the application
     * context, which is why NEW_TASK is passed.
     */
    override fun startUserFeedTimeLineActivity(user: UserInfo) {
        TeamUPAnalytics.sendProfileTimelineClickEventHit()
        val intent = TimeLineUserMainActivity.newIntent(applicationContext, user, Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun finishActivity() {
        finish()
    }

    public fun onCloseBtnClicked(v: View?) {
        finish()
    }

    /**
     * Every exit goes through this override: the close button, toolbar back, finishActivity and
     * the fatal error cases. Passing 0 for both animations means none of them animates.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }

    override fun showDepartmentPath(departmentPath: String) {
        SnackbarEx.make(this, departmentPath, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The presenter is unsubscribed on every pause, while subscribe is called only in onCreate.
     */
    override fun onPause() {
        super.onPause()

        presenter.unsubscribe()
    }

    override fun showChatFunction() {
        binding.profileFunctionView.showChat(true)
    }

    override fun showEditFunction() {
        binding.profileFunctionView.showEdit(true)
    }

    /**
     * Unlike chat and edit, the note button's visibility comes from a build flag, so it can stay
     * hidden even when the presenter asks for it.
     */
    override fun showNoteFunction() {
        binding.profileFunctionView.showNote(BuildConfig.ENABLE_NOTE_FUNCTION)
    }

    override fun showFindManager() {
        binding.findManagerLayout.visibility = View.VISIBLE
    }

    override fun hideFindManager() {
        binding.findManagerLayout.visibility = View.GONE
    }

    override fun setProfileImage(value: String) {
        binding.profileImage.setImageUrl(value, R.drawable.colleague_thumb_default)
    }

    /**
     * A name that contains a line break switches the view to multi-line and centers it.
     * Single-line names keep their layout settings. Reassigning the same layout params makes the
     * view request a new layout.
     */
    override fun setNameText(value: String) {
        if (value.contains("\n")) {
            binding.name.setSingleLine(false)
            binding.name.gravity= Gravity.CENTER
        }

        binding.name.text=value
        val params = binding.name.layoutParams
        binding.name.layoutParams = params
    }

    /**
     * The icon resource is chosen by the decidePcStatusIcon extension on the status value.
     */
    override fun setUserPcMobileStatus(status: UserPcMobileStatus) {
        binding.pcstatus.setImageResource(status.decidePcStatusIcon())
    }

    override fun setPcStatusIconGone() {
        binding.pcstatus.visibility = View.GONE
    }

    /**
     * The empty, private and open phone states share the same two views. Only the open state shows
     * the icon and formats the number for the country of the default locale. Whatever text ends up
     * here is what the telLayout long click copies.
     */
    override fun setEmptyPhone() {
        binding.profilePhoneIcon.visibility = View.GONE
        binding.profilePhone.text = ""
    }

    override fun setPrivatePhone() {
        binding.profilePhoneIcon.visibility = View.GONE
        binding.profilePhone.setText(R.string.private_info)
    }

    override fun setOpenPhone(phoneNumber: String) {
        binding.profilePhoneIcon.visibility = View.VISIBLE
        binding.profilePhone.text = PhoneNumberUtils.formatNumber(
            phoneNumber,
            Locale.getDefault().country
        )
    }

    /**
     * Formatted the same way as the office phone. Its icon is toggled separately by
     * setMobileIconVisible and setMobileIconGone, and this text is what the phoneLayout long click
     * copies.
     */
    override fun setMobileText(value: String) {
        binding.profileMobile.text = PhoneNumberUtils.formatNumber(value, Locale.getDefault().country)
    }

    override fun setMobileIconVisible() {
        binding.profileMobileIcon.visibility= View.VISIBLE
    }
    override fun setMobileIconGone() {
        binding.profileMobileIcon.visibility = View.GONE
    }

    /**
     * The email states mirror the phone states: only an open address shows the icon, and the shown
     * text is what the emailLayout long click copies.
     */
    override fun setEmptyEmail() {
        binding.profileEmailIcon.visibility = View.GONE
        binding.profileEmail.text = ""
    }

    override fun setOpenEmail(email: String) {
        binding.profileEmailIcon.visibility = View.VISIBLE
        binding.profileEmail.text = email
    }

    override fun setPrivateEmail() {
        binding.profileEmailIcon.visibility = View.GONE
        binding.profileEmail.setText(R.string.private_info)
    }

    /**
     * A boolean resource decides whether the year is included, so the choice can differ by
     * resource configuration. setBirthdayText instead shows a string the caller has already
     * formatted.
     */
    override fun setBirthText(userInfo: UserInfo) {
        val containsYear = resources.getBoolean(R.bool.contains_year_in_birthday)
        binding.profileBirth.text = userInfo.formattedBirthDay(containsYear)
    }

    override fun setBirthdayText(birthday: String) {
        binding.profileBirth.text = birthday
    }

    override fun hideBirthLayout() {
        binding.birthLayout.visibility = View.GONE
    }

    override fun setProfileImageInactive() {
        binding.profileImage.setImageResource(R.drawable.colleague_thumb_default)
    }

    override fun setStatus(userStatus: String) {
        binding.currentUserStatus.text = userStatus
    }

    override fun hideStatus() {
        binding.currentUserStatusContainer.visibility = View.GONE
    }

    override fun showStatus() {
        binding.currentUserStatusContainer.visibility = View.VISIBLE
    }


    /**
     * PERMISSION and FATAL_UNKNOWN close the screen after the snackbar. MODE_TALK keeps it open
     * but writes a failure text into the three mode-talk fields. Network errors use a dialog, and
     * every other type gets the generic error snackbar.
     */
    override fun showError(type: UserProfileContract.ErrorType) {
        when (type) {
            UserProfileContract.ErrorType.NETWORK_CONNECTION ->
                AlertDialogManager.with(this).setTitle(R.string.network_no_connected_error).show()
            UserProfileContract.ErrorType.PERMISSION -> {
                SnackbarEx.make(this, R.string.denied_permission, Snackbar.LENGTH_SHORT).show()
                finish()
            }
            UserProfileContract.ErrorType.CHAT_INVITE_ERROR ->
                SnackbarEx.make(this, R.string.error_invite_user, Snackbar.LENGTH_SHORT).show()
            UserProfileContract.ErrorType.CHAT_EXCEED_ERROR ->
                SnackbarEx.make(this, R.string.error_exceed_invite_user, Snackbar.LENGTH_SHORT).show()
            UserProfileContract.ErrorType.MODE_TALK -> {
                SnackbarEx.make(this, "정보를 불러오는데 실패했습니다.", Snackbar.LENGTH_SHORT).show()
                binding.profileAbsence.text = "통신 실패"
                binding.profileAcceptor.text = "통신 실패"
                binding.profileWorktype.text = "통신 실패"
            }
            UserProfileContract.ErrorType.FATAL_UNKNOWN -> {
                SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show()
                finish()
            }
            else ->
                SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Each function bar value maps to exactly one presenter call. A value not listed here does
     * nothing.
     */
    override fun onRequest(functions: ProfileFunction) {
        if (functions == ProfileFunction.CREATE_NOTE) {
            presenter.onStartNoteClicked()
        } else if (functions == ProfileFunction.EDIT_PROFILE) {
            presenter.onStartEditClicked()
        } else if (functions == ProfileFunction.PRIVATE_CHAT) {
            presenter.onStartChatClicked()
        } else if (functions == ProfileFunction.VIEW_FEED) {
            presenter.onUserFeedClicked()
        } else if (functions == ProfileFunction.MY_CHAT) {
            presenter.onStartMyChatClicked()
        }
    }



    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_titlebar_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
        supportActionBar?.setTitle(R.string.see_profile)
    }

    /**
     * The copy handlers read the text each field currently displays, so the copied value follows
     * the last set call for that field. Taps on the profile image and the department row go to the
     * presenter.
     */
    private fun initView() {
        binding.employeeContainer.setOnLongClickListener {
            showCopyConfirmDialog(binding.employeeNumberText.text.toString(), R.string.dialog_copy_employee_number)
        }
        binding.profileImage.setOnClickListener {
            presenter.onProfileImageClicked()
        }
        binding.phoneLayout.setOnLongClickListener {
            showCopyConfirmDialog(binding.profileMobile.text.toString(), R.string.dialog_copy_phone)
        }
        binding.emailLayout.setOnLongClickListener {
            showCopyConfirmDialog(binding.profileEmail.text.toString(), R.string.dialog_copy_email)
        }
        binding.telLayout.setOnLongClickListener {
            showCopyConfirmDialog(binding.profilePhone.text.toString(), R.string.dialog_copy_tel)
        }
        binding.departmentLayout.setOnClickListener {
            presenter.onDepartmentNameContainerClicked()
        }
    }

    companion object {

        private val TAG = UserProfileActivity::class.java.simpleName

        /**
         * Request code passed to startActivityForResult by startUserProfileEditActivity and
         * checked in onActivityResult.
         */
        const val EDIT_PROFILE = 0x01

        private const val EXTRA_TEAM_INDEX = "EXTRA_TEAM_INDEX"

        private const val EXTRA_USER_INDEX = "EXTRA_USER_INDEX"

        private const val EXTRA_USER_ORG_INDEX = "EXTRA_USER_ORG_INDEX"

        /**
         * JvmOverloads generates an overload without orgIndex for Java callers. The org extra is
         * written only when it is not null, and onCreate then reads it as 0. NEW_TASK lets any
         * Context, not only an Activity, start the screen, and SINGLE_TOP avoids creating a second
         * copy when this screen is already on top.
         */
        @JvmOverloads
        fun createActivity(context: Context, teamIndex: Long, userIndex: Long, orgIndex:Long? = null) {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra(EXTRA_TEAM_INDEX, teamIndex)
            intent.putExtra(EXTRA_USER_INDEX, userIndex)
            if(orgIndex != null) {
                intent.putExtra(EXTRA_USER_ORG_INDEX, orgIndex)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
