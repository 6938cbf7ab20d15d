/*
 * Drives the main screen: it hides features according to build flags and company checks, loads the
 * current team's data through Rx chains that work on io and deliver on the main thread, and hands
 * the results to the Activity, which it casts to MainContract.View. The team index stream,
 * subscribe and onUserChangedProfile all call getProfile, which stores userInfo. Permission
 * checks, the mind-talk link, contact tracing and notice counts read that field, so they only act
 * once a profile has loaded. One-shot requests go into compositeDisposable, which unsubscribe
 * clears. Long-lived streams opened in onUIInit are held in their own fields and are disposed only
 * by destroyUnsubscribe.
 */
package com.peltavex.teamup.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.IStartSSO
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.PopupNotice
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.NetworkConnectivityObserver
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.AppVersionInfo
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.ProfileInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.domain.CheckCurrentAppVersion
import com.peltavex.teamup.domain.GetConfig
import com.peltavex.teamup.domain.GetNavTeamInfo
import com.peltavex.teamup.policy.TeamCreationPolicy
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.PopupNoticeRepository
import com.peltavex.teamup.repository.TeamNewsRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.sso.StartSSO
import com.peltavex.teamup.stream.NotifyStream
import com.peltavex.teamup.ui.main.cmc.CmcModule
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainPresenter @Inject constructor(
        private val activity: Activity,
        private val teamRepository: TeamRepository,
        private val restApi: RestApi,
        private val database: EstDatabase,
        private val myProfileRepository: MyProfileRepository,
        private val startSSO: StartSSO,
        private val getConfig: GetConfig,
        private val popupNoticeRepository: PopupNoticeRepository,
        private val sharedPreference: EstSharedPreference,
        private val teamNewsRepository: TeamNewsRepository,
        private val getNavTeamInfo: GetNavTeamInfo,
        private val checkCurrentAppVersion: CheckCurrentAppVersion,
        private val eventsDispatcher: EventsDispatcher,
        private val notifyStream: NotifyStream
) : MainContract.Presenter {

    companion object {
        /**
         * Name of the boolean Intent extra that checkShowingInvitePopup reads; when it is absent,
         * the value false is used and no popup check runs.
         */
        const val KEY_FLAG_INVITE = "KEY_FLAG_INVITE"
    }

    /**
     * The cast runs at construction, so the injected Activity must implement MainContract.View or
     * the presenter fails with ClassCastException.
     */
    private val view = activity as MainContract.View
    /**
     * Latest profile loaded by getProfile. It stays null until the first success, and every reader
     * treats null as "not ready yet".
     */
    private var userInfo: ProfileInfo? = null
    /**
     * Holds one-shot requests. clear() is used rather than dispose() so that later calls can still
     * add to it after unsubscribe.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * These long-lived stream subscriptions are kept outside compositeDisposable, so unsubscribe()
     * leaves them running across pause and resume.
     */
    private var teamNameDisposable: Disposable? = null
    private var teamIndexDisposable: Disposable? = null
    private var teamCountDisposable: Disposable? = null
    private var notifyStreamDisposable: Disposable? = null
    private var webUrlsDisposable: Disposable? = null
    private var teamsNewsArrivedDisposable: Disposable? = null
    private var catchEventDisposable: Disposable? = null

    /**
     * Created only by onCmcViewInit in the matching company build. Otherwise it stays null, and
     * refreshModules and notifyProfileChange do nothing.
     */
    private var cmcModule: CmcModule? = null

    private fun getTeamIndex(): Long {
        return teamRepository.teamIndex
    }



    private fun getProfile(teamIndex: Long) {

        // Pairs the profile with the team-creation policy result so that both reach the
        // main-thread callback together.
        val singleProfile = myProfileRepository.getProfile(teamIndex)
                .map {
                    Pair(it, TeamCreationPolicy.isTeamCreateVisible(teamIndex, it.roles))
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposableProfile = singleProfile.subscribeBy(
                onSuccess = { (profileInfo, isVisible) ->
                    userInfo = profileInfo

                    if (isVisible) {
                        // Creation is enabled only when both the policy and the build flag allow
                        // it. If either says no, the option is disabled.
                        if (BuildConfig.ENABLE_TEAM_CREATION) {
                            view.enableTeamCreation()
                        } else {
                            view.disableTeamCreation()
                        }
                    } else {
                        view.disableTeamCreation()
                    }

                    view.setProfile(userInfo)

                    view.setTeamSwitchProfile(userInfo?.profileImage)

                    getNoticeAndNoteCounts()

                    notifyProfileChange(userInfo)

                    userInfo?.let {
                        // Runs only when a profile is present, because handleContactTracing itself
                        // returns early without userInfo.
                        view.showDrawerMindTalk(it.extras.cmcUserExtra.isMindTalkVisible())
                        handleContactTracing()
                    }
                },

                onError = { it.printStackTrace() }
        )
        // Each call adds another subscription, so repeated team-index emissions pile up here until
        // the next clear().
        compositeDisposable.add(disposableProfile)

    }

    override fun initTeamInfo() {
        // Invite stays disabled unless nav team info loads successfully. If the build flag is off,
        // it stays disabled for good.
        view.disableInviteTeam()
        if(!BuildConfig.SHOW_MAIN_NAV_TEAM_LICENSE) {
            return
        }
        val single = getNavTeamInfo.execute(GetNavTeamInfo.Param(teamRepository.teamIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposableTeamInfo = single.subscribeBy (
                onError = {
                    view.hideNavTeamInfo()
                    it.printStackTrace()
                    view.disableInviteTeam()
                },
                onSuccess = {
                    view.showNavTeamInfo(it)
                    view.enableInviteTeam()
                }
        )
        compositeDisposable.add(disposableTeamInfo)

    }

    fun initTeamSwitchProfile() {
        // Refreshes only the team-switch avatar. Unlike getProfile, it does not update userInfo or
        // the other drawer state.
        val disposableTeamSwitch = myProfileRepository.getProfile(teamRepository.teamIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.setTeamSwitchProfile(it.profileImage)
                }, Throwable::printStackTrace)
        compositeDisposable.add(disposableTeamSwitch)
    }

    private fun handleContactTracing() {
        // Works on a local snapshot of userInfo, so the checks below all see one profile.
        val userInfo = userInfo ?: return
        val rtlsVisible = userInfo.extras.cmcUserExtra.isRtlsVisible()

        view.showDrawerContactTracing(rtlsVisible)
        // The order matters: until the agreement dialog flag is set, the dialog is shown and the
        // RTLS scheme is never run in that pass.
        if (rtlsVisible) {
            if (!sharedPreference.showContactTracingDialog) {
                view.showContactTracingAgreeDialog()
                return
            }

            if (needRTLSExecution()) {
                view.executeRtlsScheme()
            }
        }
    }

    private fun needRTLSExecution(): Boolean {
        // Both stored flags must be true. For example, agreed but not required at login gives
        // false, and nothing is executed.
        return sharedPreference.contactTracingAgreed && sharedPreference.loginContactTracingRequired
    }

    override fun onCmcViewInit(view: MainContract.CmcView) {
        if (BuildConfigUtil.Company.isCmc()) {
            // The module is created and attached to the given view in one step; later profile
            // updates and refreshes go to this instance.
            with(CmcModule()) {
                cmcModule = this
                attachView(view)
            }
        }
    }

    override fun onUIInit(context: Context) {
        // Each build flag or company check switches off one feature in the view. These calls only
        // disable, so flags that are off leave the view's defaults as they are.
        if (BuildConfig.HIDE_CLOUD_FUNTIONS) {
            view.disableCloudFunction()
        }
        if (!BuildConfig.ENABLE_TEAM_CREATION) {
            view.disableTeamCreation()
        }
        if (!BuildConfig.ENABLE_TEAMUP_PUBLIC_LINK) {
            view.disableCustomerService()
        }
        if (!BuildConfigUtil.Company.isCmc()) {
            view.disableCmcNavigation()
        }
        if (BuildConfigUtil.Company.isNH()) {
            view.disableEmail()
        }
        if (BuildConfigUtil.Company.isNH()) {
            view.disableMainNavigation()
        }
        if (!BuildConfig.ENABLE_NOTE_FUNCTION) {
            view.disableNoteFunction()
        }
        if (!BuildConfig.SHOW_NOTICE) {
            view.disableNoticeService()
        }

        // Team name and index streams deliver on the main thread. Each new team index reloads the
        // profile for that team.
        teamNameDisposable = teamRepository.teamNameStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { view.showTeamName(it) },
                        onError = { it.printStackTrace() }
                )
        teamIndexDisposable = teamRepository.teamIndexStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { getProfile(it) },
                        onError = { it.printStackTrace() }
                )
        teamCountDisposable = teamRepository.getNumberOfTeams()
                .subscribeBy(
                        onSuccess = {
                            view.showTeamSwitch(it > 1)
                        },
                        onError = {
                            it.printStackTrace()
                        }
                )

        // A team change from the timeline group stream moves the view back to the feed list tab.
        notifyStreamDisposable = notifyStream.teamChangeAtTimeLineGroupStream
                .subscribeBy(
                        onNext = { view.changeTabToFeedList() }
                )

    }

    override fun initTeamsNewsCountStream() {
        // Live count updates; its disposable is kept separately so the stream survives
        // unsubscribe().
        teamsNewsArrivedDisposable = teamNewsRepository.teamsNewsCountStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { view.showTeamsNewsArrived(it) },
                        onError = { it.printStackTrace() }
                )
    }

    override fun initTeamsNewsCountCacheStream() {
        // One-time read of the cached counts; it feeds the same view method as the live stream.
        val disposable = teamNewsRepository.initTeamsNewsCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                        },
                        onSuccess = {
                            view.showTeamsNewsArrived(it)
                        }
                )
        compositeDisposable.add(disposable)
    }

    override fun onResume() {
    }

    override fun onNavOpen() {
        // Opening the drawer refreshes the optional module and reloads nav team info each time.
        refreshModules()
        initTeamInfo()
    }

    override fun checkShowingInvitePopup(intent: Intent) {
        if (intent.getBooleanExtra(KEY_FLAG_INVITE, false)) {
            // Both subscribeOn and observeOn use io here, so the database count below also runs
            // off the main thread.
            val single = restApi.getTeams()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            val disposableTeam = single.subscribe({
                val teamInfos = TeamInfo.filterApprovalTeam(it)
                // The popup is considered only when exactly one approved team exists and that team
                // has fewer than two users.
                if (teamInfos.size == 1) {
                    val myTeam = teamInfos[0]

                    val count = database.getUsersCount(myTeam.index)
                    if (count < 2) {
                        val singleProfile = myProfileRepository.getProfile(teamRepository.teamIndex)
                                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        val disposableProfile = singleProfile.subscribe({
                            // Keeps the last role that is not "user". For example, roles
                            // ["user","admin"] give "admin", while ["user"] or an empty list leave
                            // "user".
                            var role = "user"
                            for (r in it.roles) {
                                if (r != "user")
                                    role = r
                            }
                            // Plain users see the popup only when the team lets every user invite.
                            // Any other role always sees it.
                            if (role == "user") {
                                if (!myTeam.isEveryUserInvitable())
                                    return@subscribe
                            }
                            view.showInvitePopup(myTeam)
                        }, { t -> t.printStackTrace() })
                        compositeDisposable.add(disposableProfile)
                    }
                }
            }, { t -> t.printStackTrace() })
            compositeDisposable.add(disposableTeam)
        }
    }

    private var updateDialogIsShown: Boolean = false
    /**
     * The guard skips the check only after the dialog has been shown in the NH-company build;
     * other builds check on every call.
     */
    override fun checkCurrentAppVersion(context: Context) {
        if (updateDialogIsShown && BuildConfigUtil.Company.isNH()) {
            return
        }

        val disposable = checkCurrentAppVersion.execute(Unit)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        { arg: AppVersionInfo ->
                            val packageInfo: PackageInfo
                            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                            // The dialog shows when min <= installed < current. For example, with
                            // min 10 and current 15, versionCode 12 shows it, while 15 or 9 do
                            // not.
                            if (packageInfo.versionCode >= arg.mMinVersionCode
                                    && packageInfo.versionCode < arg.mCurVersionCode) {
                                updateDialogIsShown = true
                                view.showUpdateAppDialog()
                            }
                        },
                        { it.printStackTrace() })
        this.compositeDisposable.add(disposable)
    }

    override fun getTabAlertCount() {
        // Asks for all news counts of the current team and passes the result straight to the tab
        // badges. onCatchEvent triggers it for events in this team.
        val disposableTabAlert = restApi.getAllNewsCount(teamRepository.teamIndex)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        { initNewsCountInfo ->
                            view.updateTabAlertCount(initNewsCountInfo)
                        },
                        { throwable -> throwable.printStackTrace() })
        compositeDisposable.add(disposableTabAlert)
    }

    private fun getNoticeAndNoteCounts() {
        // Counts are requested relative to the last stored notice time stamp.
        val lastIso8601Time = sharedPreference.lastNoticeTimeStamp
        var companyCode = "android"

        // The company code defaults to "android". In one company build it comes from the loaded
        // profile's extra when userInfo is set.
        if (BuildConfigUtil.Company.isHanmi()) {
            userInfo?.let {
                companyCode = it.extras.hanmiUserExtra.companyCode
            }
        }

        val single = restApi.getNoticeCounts(companyCode, lastIso8601Time)
                .subscribeOn(Schedulers.io())
        val disposableNoticeCount = single.compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe({ (count) -> view.updateNoticeCount(count) },
                        { error -> error.printStackTrace() })
        compositeDisposable.add(disposableNoticeCount)
    }

    override fun subscribe() {

        // Starts the server event stream, which stays active until unsubscribe, and then loads the
        // profile for the current team.
        catchEventDisposable = eventsDispatcher.eventStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCatchEvent(it) })

        getProfile(teamRepository.teamIndex)
    }

    override fun unsubscribe() {
        // Stops pending one-shot requests and the event stream. The onUIInit streams keep running.
        compositeDisposable.clear()
        catchEventDisposable?.dispose()
    }

    fun destroyUnsubscribe() {
        // Full teardown: clears requests and disposes the long-lived streams held in fields.
        compositeDisposable.clear()
        teamNameDisposable?.dispose()
        teamsNewsArrivedDisposable?.dispose()
        teamIndexDisposable?.dispose()
        notifyStreamDisposable?.dispose()
    }


    override fun onMainNavEditProfileClicked() {
        // Editing the profile needs a network connection; when offline, the error is shown and the
        // screen is not opened.
        if (!NetworkConnectivityObserver.isNetworkAvailable()) {
            view.showNetworkUnavailableError()
        } else {
            view.startUserProfileEditActivity()
        }
    }

    override fun onUserChangedProfile() {
        getProfile(teamRepository.teamIndex)
    }

    override fun onMainNavHistoryClicked() {
        executeIfOnline(view::startTeamFileActivity)
    }

    /**
     * Runs the given view action only when the network observer reports connectivity; otherwise it
     * shows the network error.
     */
    private fun executeIfOnline(targetFunction: () -> Unit) {
        if (NetworkConnectivityObserver.isNetworkAvailable()) {
            targetFunction()
        } else {
            view.showNetworkUnavailableError()
        }
    }

    override fun onMainNavCloudClicked() {
        executeIfOnline(view::startCloudFileActivity)
    }

    override fun onMainNavNoteClicked() {
        executeIfOnline(view::startNoteActivity)
    }

    override fun onMainNavVoteClicked() {
        executeIfOnline(view::startVoteBoxActivity)
    }

    override fun onMainNavMindTalkClicked() {
        // Does nothing before a profile has loaded, since the link comes from the profile's extra
        // data.
        val userInfo = userInfo ?: return

        val mindTalk = Uri.parse(userInfo.extras.cmcUserExtra.mindTalk)
        view.launchInternetBrowser(mindTalk)
    }

    override fun onMainNavMakeTeamClicked() {
        // A permission check comes first and then the connectivity check, so a denied user sees
        // the permission error even when offline.
        if (isActionPermitted(Action.TeamCreate)) {
            executeIfOnline(view::startMakeTeamActivity)
        } else {
            view.showError(MainContract.ErrorType.PERMISSION_DENIED)
        }
    }

    override fun onMainNavSettingClicked() {
        view.startSettingActivity()
    }

    override fun onMainNavNoticeClicked() {
        if (isActionPermitted(Action.Notice)) {
            executeIfOnline(view::startNoticeActivity)
        } else {
            view.showError(MainContract.ErrorType.PERMISSION_DENIED)
        }
    }

    override fun onGroupFeedCreateRequested() {
        if (isActionPermitted(Action.GroupFeedCreate)) {
            // When the warning flag is on, the online check is deferred into the dialog's confirm
            // callback.
            if (showWarningView()) {
                view.showWarningDialog { executeIfOnline(view::startCreateGroupFeedActivity) }
            } else {
                executeIfOnline(view::startCreateGroupFeedActivity)
            }
        } else {
            view.showError(MainContract.ErrorType.PERMISSION_DENIED)
        }
    }

    override fun onMainNavCustomerServiceClicked() {
        view.startCustomerService()
    }


    private fun notifyProfileChange(info: ProfileInfo?) {
        // Forwards the new profile to the optional module. With no module, the call is skipped
        // entirely.
        cmcModule?.updateUserInfo(info!!)
    }

    private fun refreshModules() {
        cmcModule?.refresh()
    }

    private fun showWarningView(): Boolean {
        return BuildConfig.ENABLE_FILE_AND_USAGE_WARNING
    }

    private fun isActionPermitted(action: Action): Boolean {
        // Builds outside the two gated companies permit every action without looking at the
        // profile.
        if (!BuildConfigUtil.Company.isHanmi() && !BuildConfigUtil.Company.isHSHI()) return true

        // In the gated builds, a missing profile denies every action.
        val userInfo = userInfo ?: return false
        if(BuildConfigUtil.Company.isHanmi()) {
            val hanmiUserInfo = userInfo.extras.hanmiUserExtra
            return when (action) {
                // Each action maps to one permission method of the user's employment type.
                Action.Notice -> hanmiUserInfo.employType.showNotice()
                Action.TeamCreate -> hanmiUserInfo.employType.makeTeam()
                Action.GroupFeedCreate -> hanmiUserInfo.employType.makeGroupFeed()
            }
        } else if(BuildConfigUtil.Company.isHSHI()) {
            val hshiUserInfo = userInfo.extras.hshiUserExtra
            // The other gated build allows any action as long as its user extra is present.
            return hshiUserInfo != null
        }

        return false
    }

    fun onTeamChangeClicked() {
        val single = teamRepository.getSimpleTeamsFromDb()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposableTeamChange = single.subscribeBy(
                onSuccess = {
                    if (it.size > 1) {
                        // Preselects the current team. indexOfFirst returns -1 if it is not in the
                        // list. The dialog opens only with more than one team.
                        val index = it.indexOfFirst { teamInfo ->
                            teamInfo.index == teamRepository.teamIndex
                        }
                        view.showTeamSelectDialog(it, index)
                    }
                },
                onError = { it.printStackTrace() }
        )
        compositeDisposable.add(disposableTeamChange)
    }

    fun onTeamChanged(team: TeamInfo) {
        // Switches the current team in the repository. The new index then reaches getProfile
        // through teamIndexStream.
        teamRepository.changeCurrentTeam(team.index).subscribe()
    }

    fun onNavigateToMobileSSO() {
        // Only errors are handled. A missing SSO app, matched by identity with SSONotInstalled,
        // becomes a snackbar; other errors are printed.
        val disposableMobileSSO = startSSO.execute(activity).subscribeBy(
                onError = {
                    if (it == IStartSSO.SSONotInstalled) {
                        view.showSnackbar(R.string.msg_err_mobile_sso_not_installed)
                    } else {
                        it.printStackTrace()
                    }
                }
        )
        compositeDisposable.add(disposableMobileSSO)
    }


    override fun checkPopupNotice() {
        val disposable = getConfig.execute(Unit)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .flatMapMaybe { it.data.popupNotice?.let { Maybe.just(it) } ?: Maybe.empty() }
                .map(PopupNotice::mapUnknownViewTypeToDefault)
                .doOnSuccess { popupNoticeRepository.updateIfNeeded(it) }
                .flatMap {
                    // Only notices the repository reports as valid go on to the view.
                    if (popupNoticeRepository.isValidNotice(it)) {
                        Maybe.just(it)
                    } else Maybe.empty()
                }
                .subscribeBy(
                        onSuccess = { view.showPopupNotice(it) },
                        onError = { it.printStackTrace() }
                )
        compositeDisposable.add(disposable)

    }

    fun arrivedTeamNews(teamIndex: Long) {
        // Passes the team index to the repository, which reports arrivals through the teams news
        // count stream.
        teamNewsRepository.arrivedTeamNews(teamIndex)
    }

    override fun initTeamsNewsRemote() {
        // Loads remote news counts. Results arrive through the repository stream, and only errors
        // are handled here.
        teamNewsRepository.initTeamsNewsRemote()
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = { it.printStackTrace() })
    }

    fun onCatchEvent(eventInfo: EventInfo) {
        val type = eventInfo.type
        type?.let {
            // Known event types mark news for the event's own team. Other types only reach the tab
            // check below.
            when (it) {
                "feed.feed" -> {
                    arrivedTeamNews(eventInfo.feed.team)
                }
                "chat.message" -> {
                    arrivedTeamNews(eventInfo.chat.team)
                }
                "feedgroup.newfeed" -> {
                    arrivedTeamNews(eventInfo.feedgroup.team)
                }
                "note.note" -> {
                    arrivedTeamNews(eventInfo.note.teamIndex)
                }
            }
        }

        // Reminder events do not count towards the tab alert for their own todo/schedule
        if (eventInfo.chat?.team != getTeamIndex() &&
                eventInfo.feed?.team != getTeamIndex() &&
                eventInfo.feedgroup?.team != getTeamIndex() &&
                eventInfo.inform?.team != getTeamIndex() &&
                eventInfo.note?.teamIndex != getTeamIndex() &&
                eventInfo.user?.team_index != getTeamIndex() &&
                eventInfo.vote?.team != getTeamIndex() &&
                (type == "todo.remind" || eventInfo.todo?.team != getTeamIndex()) &&
                (type == "schedule.remind" || eventInfo.schedule?.team != getTeamIndex()))
            // Null parts compare as "not equal", so an event for another team exits here without
            // refreshing the tab count.
            return

        getTabAlertCount()
    }

        /**
         * Actions that isActionPermitted checks per company build.
         */
        enum class Action {
            Notice, TeamCreate, GroupFeedCreate
        }

        fun getWebviewUrls() {
            // The team index is narrowed to Int for this request.
            val single = restApi.getWebviewUrl(getTeamIndex().toInt())
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            val disposableWebView = single
                    .subscribe(

                            {
                                val tmpDirectUrl :String
                                // A missing direct_url falls back to the fixed default address.
                                // The same address is loaded when the request fails.
                                if(it.direct_url == null ) {
                                    tmpDirectUrl = "https://www.shipyard-portal.example"
                                } else {
                                    tmpDirectUrl = it.direct_url!!
                                }

                                view.loadWebviewUrl(tmpDirectUrl)
                            },

                            {
                                it.printStackTrace()
                                view.loadWebviewUrl("https://www.shipyard-portal.example")
                            })

            compositeDisposable.add(disposableWebView)
        }

}
