/*
 * Drives the user profile screen: it loads a user's profile, turns it into a ProfileViewModel and
 * pushes each field to the view, then answers the screen's button clicks. Loading runs
 * GetUserProfile, then GetProfileDepartmentName, and zips the result with company-specific extra
 * data before the model reaches the main thread. The model and the profileInitialized flag are set
 * only when a load succeeds, and every click handler does nothing until then. Each Rx subscription
 * goes into one CompositeDisposable, which unsubscribe clears. onCreate has to run and succeed
 * before any click can act.
 */
package com.peltavex.teamup.ui.profile

import android.app.Activity
import android.text.TextUtils

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.soap.SoapHelper
import com.peltavex.teamup.api.soap.StaffSoapModel
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.NetworkConnectivityObserver
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.domain.CreateRoom
import com.peltavex.teamup.domain.GetProfileDepartmentName
import com.peltavex.teamup.domain.GetUserProfile
import com.peltavex.teamup.hshi.api.HSHIApi
import com.peltavex.teamup.repository.DynamicOrgRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.extensions.UserPcMobileStatus
import com.peltavex.teamup.ui.profile.UserProfileContract.ProfileViewModel
import com.peltavex.teamup.util.ContractorPathUtil
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.Utility

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import java.io.IOException

import javax.inject.Inject

import retrofit2.HttpException

/**
 * The Activity must implement UserProfileContract.View, because it is cast at construction and a
 * mismatch throws ClassCastException there, before anything loads.
 */
class UserProfilePresenter @Inject constructor(
    activity: Activity,
    private val getUserProfile: GetUserProfile,
    private val createRoom: CreateRoom,
    private val db: EstDatabase,
    private val userRepository: UserRepository,
    private val dynamicOrgRepository: DynamicOrgRepository,
    internal val myProfileRepository: MyProfileRepository,
    private val getProfileDepartmentName: GetProfileDepartmentName
) : UserProfileContract.Presenter {

    /**
     * Read once, synchronously, when the presenter is built; isSelfProfile compares every loaded
     * profile against this value.
     */
    private val myIndex = myProfileRepository.getMyIndexSync()
    private val view = activity as UserProfileContract.View
    /**
     * Holds the profile load, the SOAP request, room creation, note creation and the my-name
     * lookup, so clearing it cancels all of them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Resource flag passed to formattedBirthDay when the model is built, so the birthday text
     * includes or omits the year depending on the resource.
     */
    private val birthdayContainsYear =
        activity.resources.getBoolean(R.bool.contains_year_in_birthday)
    private val hshiApi: HSHIApi
    /**
     * Flips to true only in getProfile's onSuccess and never back. The handlers check it because
     * reading the lateinit userProfileViewModel earlier would throw
     * UninitializedPropertyAccessException.
     */
    private var profileInitialized = false
    private lateinit var userProfileViewModel: ProfileViewModel

    init {
        hshiApi = HSHIApi(activity)
    }

    /**
     * Empty on purpose in the sense of the code: loading starts from onCreate, not from subscribe.
     */
    override fun subscribe() {
    }

    override fun unsubscribe() {
        // clear disposes pending subscriptions but keeps the container usable, so a later onCreate
        // or refresh can still add new ones.
        compositeDisposable.clear()
    }

    /**
     * Reached when the screen has no usable user or team index; it reports FATAL_UNKNOWN, and
     * nothing is loaded.
     */
    override fun onInitialDataNotFound() {
        Logger.e("유저 인덱스 또는 팀 인덱스 없음")
        view.showError(UserProfileContract.ErrorType.FATAL_UNKNOWN)
    }

    override fun onCreate(teamIndex: Long, userIndex: Long, orgIndex: Long) {
        getProfile(teamIndex, userIndex, orgIndex)
    }

    override fun onStartNoteClicked() {
        if (!profileInitialized) {
            return
        }
        executeIfOnline {
            // Notes go only to another user with a nonzero index. "approval" creates a note,
            // "exit" and "block" only show a message, and any other state does nothing.
            if (!userProfileViewModel.isSelfProfile && userProfileViewModel.userIndex != 0L) {
                when (userProfileViewModel.state) {
                    "approval" -> createNote(
                        userProfileViewModel.teamIndex,
                        userProfileViewModel.userIndex
                    )
                    "exit" -> view.showExitedUser()
                    "block" -> view.showBlockedUser()
                }
            }
        }
    }

    override fun onStartChatClicked() {
        if (!profileInitialized) {
            return
        }
        executeIfOnline {
            // Unlike notes there is no isSelfProfile check, so your own profile with a nonzero
            // index can also reach postRoom.
            if (userProfileViewModel.userIndex != 0L) {
                when (userProfileViewModel.state) {
                    "approval" -> postRoom(userProfileViewModel.userIndex, null)
                    "exit" -> view.showExitedUser()
                    "block" -> {
                        // A blocked user gets no new room. An existing local room, if the database
                        // has one, is opened so past messages stay reachable; otherwise a
                        // no-history message is shown.
                        val room = db.getRoom(userProfileViewModel.userInfo)
                        if (room == null) {
                            view.showNoChatHistory()
                        } else {
                            view.startChatActivity(room, false)
                        }
                    }
                }
            }
        }
    }

    override fun onStartMyChatClicked() {
        if (!profileInitialized) {
            return
        }
        executeIfOnline {
            // Fetches your own name and uses it as the room title for a room with
            // userProfileViewModel.userIndex. A failure is only printed, and the user sees
            // nothing.
            myProfileRepository.getMyName()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(Throwable::printStackTrace) {
                    postRoom(userProfileViewModel.userIndex, it)
                }.addTo(compositeDisposable)
        }
    }

    override fun onStartEditClicked() {
        if (!profileInitialized) {
            return
        }
        executeIfOnline {
            if (userProfileViewModel.isSelfProfile) {
                view.startUserProfileEditActivity(userProfileViewModel.teamIndex)
            }
        }
    }

    override fun onUserFeedClicked() {
        if (!profileInitialized) {
            return
        }
        executeIfOnline {
            if (userProfileViewModel.userIndex != 0L) {
                view.startUserFeedTimeLineActivity(userProfileViewModel.userInfo)
            }
        }
    }

    override fun onMailBtnClicked() {
        if (!profileInitialized) {
            return
        }
        // Mail, tel, phone and department clicks skip executeIfOnline and hand off to other
        // screens or apps without a connectivity check.
        if (userProfileViewModel.userIndex != 0L) {
            if (userProfileViewModel.emailAddress.isNotEmpty()) {
                // The address must be non-empty and pass isValidEmail; otherwise the click is
                // silently ignored and no analytics hit is sent.
                if (Utility.isValidEmail(userProfileViewModel.emailAddress)) {
                    TeamUPAnalytics.sendProfileEmailClickEventHit()
                    view.startMailActivity(userProfileViewModel.emailAddress)
                }
            }
        }
    }

    override fun onTelBtnClicked() {
        if (!profileInitialized) {
            return
        }
        if (userProfileViewModel.userIndex != 0L) {
            if (userProfileViewModel.phoneNumber.isNotEmpty()) {
                TeamUPAnalytics.sendProfilePhoneClickEventHit()
                view.startDialActivity(userProfileViewModel.phoneNumber)
            }
        }
    }

    override fun onPhoneBtnClicked() {
        if (!profileInitialized) {
            return
        }
        if (userProfileViewModel.userIndex != 0L) {
            if (userProfileViewModel.mobileNumber.isNotEmpty()) {
                TeamUPAnalytics.sendProfileMobileClickEventHit()
                view.startDialActivity(userProfileViewModel.mobileNumber)
            }
        }
    }

    override fun onDepartmentNameContainerClicked() {
        if (!profileInitialized) {
            return
        }
        if (userProfileViewModel.userIndex != 0L) {
            if (userProfileViewModel.departmentPath.isNotEmpty()) {
                view.showDepartmentPath(userProfileViewModel.departmentPath)
            }
        }
    }

    override fun onProfileImageClicked() {
        // The build flag is checked before the load state, so with the flag off the click is
        // ignored even after loading.
        if (!BuildConfig.ENABLE_PROFILE_IMAGE_DETAIL_VIEW) {
            return
        }
        if (!profileInitialized) {
            return
        }
        if (userProfileViewModel.userIndex != 0L) {
            if (userProfileViewModel.profileImageAddress.isNotEmpty()) {
                // Wraps the profile image address in a FileInfo of type "image" so the image
                // detail screen can open it like any other file.
                view.startImageDetailViewActivity(FileInfo().apply {
                    type = "image"
                    profile = userProfileViewModel.profileImageAddress
                })
            }
        }
    }

    override fun onUserProfileEditSuccess() {
        if (!profileInitialized) {
            return
        }
        // Reloads using the indices stored in the current model. On success the model is replaced
        // and every field is redrawn; on failure the old content stays and only an error is shown.
        getProfile(userProfileViewModel.teamIndex, userProfileViewModel.userIndex, userProfileViewModel.orgIndex)
    }

    private fun getProfile(teamIndex: Long, userIndex: Long, orgIndex: Long) {
        // The department lookup needs the loaded user's department index and name, so it runs
        // inside flatMap after the profile arrives. The user is paired with its result so that map
        // can use both.
        getUserProfile.execute(GetUserProfile.Params(teamIndex, userIndex, orgIndex))
            .flatMap { user ->
                getProfileDepartmentName.execute(
                    GetProfileDepartmentName.Params(
                        teamIndex,
                        user.department?.index,
                        user.department?.name
                    )
                ).map { user to it }
            }
            .map { (user, profileDepartmentName) ->
                ProfileViewModel(
                    teamIndex,
                    userIndex,
                    orgIndex,
                    isSelfProfile(user.index),
                    user.isActive,
                    user.profile_image ?: "",
                    user.sizeAddedProfileURL(400) ?: "",
                    user.name ?: "",
                    user.userStatus?.trim() ?: "",
                    user.status?.trim() ?: "",
                    profileDepartmentName.name,
                    profileDepartmentName.fullPath,
                    user.message?.trim() ?: "",
                    user.phone?.trim() ?: "",
                    user.mobile?.trim() ?: "",
                    user.email?.trim() ?: "",
                    user.formattedBirthDay(birthdayContainsYear)?.trim() ?: "",
                    user.position?.trim() ?: "",
                    user.job_title?.trim() ?: "",
                    user.duty?.trim() ?: "",
                    openEmail = true,
                    openPhone = true,
                    pcStatus = user.pc_status ?: "",
                    mobileStatus = user.mobile_status ?: "",
                    isExistRoomWith = db.getRoom(user) != null,
                    account = user.account ?: "",
                    unknownUser = user.unknownUser,
                    etc = user.etc,
                    userInfo = user
                )
            }
            .zipWith(getUserProfileAdditionalData(teamIndex, userIndex))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    if (!profileInitialized) {
                        // On the first load the screen has no content, so FATAL_UNKNOWN is shown
                        // and then handleProfileError adds the mapped error. On a refresh only the
                        // mapped error appears, and the old content stays.
                        view.showError(UserProfileContract.ErrorType.FATAL_UNKNOWN)
                    }
                    handleProfileError(it)
                },
                onSuccess = { (model, userProfileAdditionalData) ->
                    userProfileViewModel = model
                    profileInitialized = true
                    selfProfileLayout(userProfileViewModel.isSelfProfile)
                    updateDuty(userProfileViewModel)
                    updateAccount(userProfileViewModel)
                    updateStatus(userProfileViewModel)
                    updateProfileImage(userProfileViewModel)
                    updateName(userProfileViewModel)
                    updateProfileMessage(userProfileViewModel)
                    updatePhoneNumber(userProfileViewModel)
                    updateMobileNumber(userProfileViewModel)
                    updateEmailAddress(userProfileViewModel)
                    updateBirthday(userProfileViewModel)
                    updateDepartmentName(userProfileViewModel)
                    updatePosition(userProfileViewModel)
                    updateJob(userProfileViewModel)
                    updatePcStatus(userProfileViewModel)
                    updateChatEnable(userProfileViewModel)
                    updateEtc(userProfileViewModel)
                    updateUserProfileAdditionalData(userProfileAdditionalData)
                    modeTalkLayout(userProfileViewModel)
                    if (userProfileViewModel.unknownUser) view.showError(UserProfileContract.ErrorType.PERMISSION)
                    TeamUPAnalytics.sendUserProfileScreenHit()
                }
            ).addTo(compositeDisposable)
    }

    private fun getPositionFromUser(user: UserInfo): String {
        return if (BuildConfigUtil.Company.isNH()) user.job_title?.trim() ?: ""
        else user.position?.trim() ?: ""
    }

    private fun getJobFromUser(user: UserInfo): String {
        return if (BuildConfigUtil.Company.isNH()) user.position?.trim() ?: ""
        else user.job_title?.trim() ?: ""
    }

    /**
     * Company-specific extra data as a Single: non-HSHI builds use Maybe.empty, which toSingle
     * turns into UserProfileAdditionalData.None.
     */
    private fun getUserProfileAdditionalData(
        teamIndex: Long,
        userIndex: Long
    ): Single<UserProfileAdditionalData> {
        val hshiUserProfileAdditionalData = when {
            BuildConfigUtil.Company.isHSHI() -> getHSHIUserProfileAdditionalData(userIndex)
            else -> Maybe.empty()
        }
        return hshiUserProfileAdditionalData.toSingle(UserProfileAdditionalData.None)
    }

    private fun updateUserProfileAdditionalData(userProfileAdditionalData: UserProfileAdditionalData) {
        // Only the HSHI variant changes the view: it shows a takeover with the alternative user's
        // name, and None leaves the view unchanged.
        when (userProfileAdditionalData) {
            is UserProfileAdditionalData.HSHIUserProfileAdditionalData -> {
                val name = userProfileAdditionalData.userInfo.name
                view.showTakeover(name)
            }
            UserProfileAdditionalData.None -> Unit
        }
    }

    private fun getHSHIUserProfileAdditionalData(userIndex: Long): Maybe<UserProfileAdditionalData> {
        // Your own extras are checked first. If hshiUserExtra is null, Completable.error stops the
        // chain before getAlternativeUser runs. onErrorReturnItem then turns that error, or any
        // API or database failure, into None, so the profile still loads without the takeover.
        return myProfileRepository.getMyExtras().flatMapCompletable {
            if (it.hshiUserExtra == null) {
                Completable.error(IllegalStateException("내가 메인팀에 속해있지 않아 메인팀 사용자를 볼 수 없다"))
            } else Completable.complete()
        }.andThen(hshiApi.getAlternativeUser(1, userIndex)).map<UserProfileAdditionalData> {
            UserProfileAdditionalData.HSHIUserProfileAdditionalData(
                db.getUserInfo(1, it)
            )
        }.onErrorReturnItem(UserProfileAdditionalData.None)
    }

    /**
     * Compares the loaded user's index with myIndex, which was read at construction.
     */
    private fun isSelfProfile(userIndex: Long) = myIndex == userIndex

    private fun getDepartmentName(user: UserInfo): String {
        return if (BuildConfigUtil.Company.isNH()) getDepartmentFullPath(user)
        else user.department?.name ?: ""
    }

    private fun getDepartmentFullPath(user: UserInfo): String {
        val department = user.department
        val departmentFullPath = if (user.index != 0L && department != null) {
            val teamName = db.getTeamName(user.teamIndex)
            val departmentPath = db.getCurrentDepartmentPath(teamName, department.index)
            val departmentPathWithContractor =
                if (dynamicOrgRepository.isContractor(department.index)) {
                    ContractorPathUtil.getContractorFullPath(departmentPath)
                } else {
                    departmentPath
                }

            departmentPathWithContractor
        } else {
            ""
        }
        return departmentFullPath
    }

    private fun getPosition(user: UserInfo): String {
        val positionStrings = listOf(user.job_title, user.position)
        val configAppliedPositions =
            if (BuildConfig.SHOW_ONLY_ONE_IF_POSITION_JOBTITLE_IS_SAME) {
                positionStrings.distinct()
            } else {
                positionStrings
            }

        return configAppliedPositions.filter { !TextUtils.isEmpty(it) }
            .joinToString(", ")
    }

    /**
     * Your own profile offers only editing; any other profile offers chat and notes instead.
     */
    private fun selfProfileLayout(isSelfProfile: Boolean) {
        if (isSelfProfile) {
            view.showEditFunction()
        } else {
            view.showChatFunction()
            view.showNoteFunction()
        }
    }

    private fun modeTalkLayout(user: ProfileViewModel) {
        // Runs only when the build flag is on and the account is non-empty. The account is sent as
        // the ID property of a SOAP request, and the response map is copied into a new HashMap for
        // StaffSoapModel. A failure shows MODE_TALK without touching the rest of the profile.
        if (BuildConfig.ENABLE_ADDTIONAL_PROFILE_INFO && user.account.isNotEmpty()) {
            view.showModeTalkView()
            val NAMESPACE = "http://tempuri.org/"
            val METHOD_NAME = "Get_TEAMUP_Member"
            val SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME

            val SERVICE_URL = "https://staff.example/service/member.asmx"
            val properties = HashMap<String, String>()
            properties["ver"] = "TEAMUP MESSENGER SERVER"
            properties["ID"] = user.account

            SoapHelper(
                NAMESPACE,
                METHOD_NAME,
                SOAP_ACTION,
                SERVICE_URL
            )
                .createCommunicateObservable(properties)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                    onError = {
                        view.showError(UserProfileContract.ErrorType.MODE_TALK)
                    },
                    onSuccess = {
                        view.showModeTalkCustomData(
                            StaffSoapModel(
                                HashMap(it)
                            )
                        )
                    }
                ).addTo(compositeDisposable)
        }
    }

    private fun updateDuty(user: ProfileViewModel) {
        if (BuildConfig.ENABLE_USER_DUTY) {
            view.showDuty(user.duty)
        }
    }

    private fun updateAccount(user: ProfileViewModel) {
        if (BuildConfig.ENABLE_USER_ACCOUNT) {
            view.showAccount(user.account)
        }
    }

    private fun updateStatus(user: ProfileViewModel) {
        // For these three company checks the status is set and shown even when it is empty or the
        // user is inactive. Other builds hide it in either of those cases.
        if (BuildConfigUtil.Company.isCmc() || BuildConfigUtil.Company.isHanmi() || BuildConfigUtil.Company.isNH()) {
            view.setStatus(user.status)
            view.showStatus()
        } else {
            if (!user.active || user.status.isEmpty()) {
                view.hideStatus()
            } else {
                view.setStatus(user.status)
                view.showStatus()
            }
        }
    }

    private fun updateProfileImage(user: ProfileViewModel) {
        // An inactive user never gets their image loaded; the inactive placeholder is shown
        // instead.
        if (user.active) {
            view.setProfileImage(user.convertedProfileImageAddress)
        } else {
            view.setProfileImageInactive()
        }
    }

    private fun updateName(user: ProfileViewModel) {
        if (BuildConfigUtil.Company.isHanmi()) {
            // Name and position are joined first, and the English name from hanmiUserExtra goes on
            // the next line through joinToStringNotEmpty.
            val nameAndPos = ProfileUtil.joinNameAndPosition(user.name, user.position)
            val joinedName =
                listOf(nameAndPos, user.userInfo.extras.hanmiUserExtra.engName)
                    .joinToStringNotEmpty("\n")
            view.setNameText(joinedName)
        } else {
            view.setNameText(user.name)
        }
    }

    private fun updateProfileMessage(user: ProfileViewModel) {
        // The order of checks matters: block and exit win over inactivity, and inactivity wins
        // over the company-specific work message and the plain message text.
        if (user.state == "block") {
            view.showBlockedProfileMessage()
        } else if (user.state == "exit") {
            view.showExitedProfileMessage()
        } else if (!user.active) {
            view.showInactiveProfileMessage()
        } else if (BuildConfigUtil.Company.isHanmi()) {
            view.hideProfileMessage()
            view.showWorkMessage(user.message)
        } else {
            if (user.message.isEmpty()) {
                view.hideProfileMessage()
            } else {
                view.showProfileMessage(user.message)
            }
        }
    }

    private fun updatePhoneNumber(user: ProfileViewModel) {
        if (user.openPhone) {
            // An exited or inactive user shows an empty phone even when a number is stored, so
            // their number is not displayed.
            if (user.state == "exit") {
                view.setEmptyPhone()
            } else if (!user.active) {
                view.setEmptyPhone()
            } else {
                if (user.phoneNumber.isEmpty()) {
                    view.setEmptyPhone()
                } else {
                    view.setOpenPhone(user.phoneNumber)
                }
            }
        } else {
            view.setPrivatePhone()
        }
    }

    private fun updateMobileNumber(user: ProfileViewModel) {
        // The mobile row needs both an active user and a number; otherwise the icon is removed and
        // the text is cleared rather than left stale.
        if (user.active && user.mobileNumber.isNotEmpty()) {
            view.setMobileIconVisible()
            view.setMobileText(user.mobileNumber)
        } else {
            view.setMobileIconGone()
            view.setMobileText("")
        }
    }

    private fun updateEmailAddress(user: ProfileViewModel) {
        if (!user.openEmail) {
            view.setPrivateEmail()
        } else {
            // An empty string or an address that fails isValidEmail both fall back to the empty
            // email view.
            if (user.emailAddress != "" && Utility.isValidEmail(user.emailAddress)) {
                view.setOpenEmail(user.emailAddress)
            } else {
                view.setEmptyEmail()
            }
        }
    }

    private fun updateBirthday(user: ProfileViewModel) {
        // When the build flag is off the whole birthday layout is hidden and the birthday text is
        // never set.
        if (!BuildConfig.SHOW_BIRTHDAY) {
            view.hideBirthLayout()
        } else {
            view.setBirthdayText(user.birthday)
        }
    }

    private fun updateDepartmentName(user: ProfileViewModel) {
        view.showDepartmentName(user.departmentName)
    }

    private fun updatePosition(user: ProfileViewModel) {
        // With no company-specific rule, an active user shows their position and an inactive user
        // shows the department name in the same view.
        if (BuildConfigUtil.Company.isHanmi()) {
            // 한미는 직함 뷰에 부서명 보여줌.
            view.showPosition(user.departmentName)
        } else if (BuildConfigUtil.Company.isHSHI()) {
            view.showPosition(user.position)
        } else if (user.active) {
            view.showPosition(user.position)
        } else {
            view.showPosition(user.departmentName)
        }
    }

    private fun updateJob(user: ProfileViewModel) {
        view.showJob(user.job)
    }

    private fun updatePcStatus(user: ProfileViewModel) {
        // Only "approval" shows PC and mobile status; "block" and "exit" remove the icon, and any
        // other state leaves it as it is.
        when (user.state) {
            "approval" -> view.setUserPcMobileStatus(
                UserPcMobileStatus(
                    user.pcStatus,
                    user.mobileStatus
                )
            )
            "block" -> view.setPcStatusIconGone()
            "exit" -> view.setPcStatusIconGone()
        }
    }

    private fun updateChatEnable(user: ProfileViewModel) {
        // A blocked user's chat button is enabled only when a room exists, which matches
        // onStartChatClicked opening that room rather than creating one.
        when (user.state) {
            "approval" -> view.setChatButtonEnabled(true)
            "block" -> view.setChatButtonEnabled(user.isExistRoomWith)
            "exit" -> view.setChatButtonEnabled(false)
        }
    }

    private fun updateEtc(user: ProfileViewModel) {
        view.showEtc(user.etc)
    }

    /**
     * Builds a room with just the opponent. The title is null from the regular chat button and
     * your own name from onStartMyChatClicked. A successful result opens the chat screen.
     */
    internal fun postRoom(opponentUserIndex: Long, roomTitle: String?) {
        if (!profileInitialized) {
            return
        }
        createRoom.execute(
            CreateRoom.Params(
                teamIndex = userProfileViewModel.teamIndex,
                userIndices = listOf(opponentUserIndex),
                roomTitle = roomTitle
            )
        ).compose(RxUtil.applySingleIOToMainThreadSchedulers()).subscribeBy(
            onError = { handleRoomError(it) },
            onSuccess = { view.startChatActivity(it, true) }
        ).addTo(compositeDisposable)
    }

    private fun createNote(teamIndex: Long, opponentUserIndex: Long) {
        if (!profileInitialized) {
            return
        }
        // The team is read from the database inside fromCallable, so the read waits until
        // subscription. Both the team and the simple user info must succeed before the note screen
        // opens.
        Single.fromCallable { db.getTeam(teamIndex) }
            .zipWith(userRepository.getSimpleUserInfo(teamIndex, opponentUserIndex))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = { handleNoteError(it) },
                onSuccess = { (teamInfo, userInfo) ->
                    view.startNoteActivity(teamInfo, userInfo)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs the action only when the network is available; otherwise it shows NETWORK_CONNECTION
     * and the action is dropped.
     */
    private fun executeIfOnline(executable: () -> Unit) {
        if (NetworkConnectivityObserver.isNetworkAvailable()) {
            executable.invoke()
        } else {
            view.showError(UserProfileContract.ErrorType.NETWORK_CONNECTION)
        }
    }

    private fun handleProfileError(throwable: Throwable) {
        view.showError(
            when {
                // HTTP 403 means PERMISSION, any IOException means NETWORK_CONNECTION, and
                // everything else, including other HTTP codes, means UNKNOWN.
                throwable is HttpException && throwable.code() == 403 -> {
                    UserProfileContract.ErrorType.PERMISSION
                }
                throwable is IOException -> {
                    UserProfileContract.ErrorType.NETWORK_CONNECTION
                }
                else -> {
                    UserProfileContract.ErrorType.UNKNOWN
                }
            }
        )
    }

    private fun handleRoomError(throwable: Throwable) {
        view.showError(
            when {
                throwable is HttpException && throwable.code() == 403 -> {
                    UserProfileContract.ErrorType.CHAT_INVITE_ERROR
                }
                // HTTP 413 from room creation maps to CHAT_EXCEED_ERROR, kept apart from the 403
                // invite error.
                throwable is HttpException && throwable.code() == 413 -> {
                    UserProfileContract.ErrorType.CHAT_EXCEED_ERROR
                }
                throwable is IOException -> {
                    UserProfileContract.ErrorType.NETWORK_CONNECTION
                }
                else -> {
                    UserProfileContract.ErrorType.UNKNOWN
                }
            }
        )
    }

    private fun handleNoteError(throwable: Throwable) {
        // Every note failure is shown as UNKNOWN; the throwable is not inspected.
        view.showError(UserProfileContract.ErrorType.UNKNOWN)
    }
}
