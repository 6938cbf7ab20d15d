/*
 * Drives a team-switch dialog by loading the teams for a given team index into teamsLiveData and
 * exposing one-shot LiveData signals for the view to act on. start() must run first: it subscribes
 * to the app event stream, reads the team index from saved state and triggers the load. News
 * events for a listed team bump that team's badge count in place. Switching the current team,
 * editing the profile and creating a team go through the repositories, a connectivity check or a
 * company-specific permission check. The event subscription is disposed by unsubscribe(), while
 * the other subscriptions share compositeDisposable.
 */
package com.peltavex.teamup.ui.teamswitch

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.NetworkConnectivityObserver
import com.peltavex.teamup.data.model.CurrentTeamInfo
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.TeamSwitchInfo
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras
import com.peltavex.teamup.domain.GetSwitchTeams
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamNewsRepository
import com.peltavex.teamup.repository.TeamRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TeamSwitchDialogViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getSwitchTeams: GetSwitchTeams,
    private val teamRepository: TeamRepository,
    private val myProfileRepository: MyProfileRepository,
    private val teamNewsRepository:TeamNewsRepository,
    private val eventsDispatcher: EventsDispatcher
) : ViewModel() {
    val teamsLiveData = MutableLiveData<Pair<CurrentTeamInfo, List<TeamSwitchInfo>>>()
    val requestDismiss = MutableLiveData<Unit>()
    val showNetworkUnavailableError = MutableLiveData<Boolean>()
    val startUserProfileEditActivity = MutableLiveData<Long>()
    val startMakeTeamActivity = MutableLiveData<Boolean>()
    val showPermissionDenied = MutableLiveData<Boolean>()

    /**
     * Held apart from compositeDisposable, so changeTeam's clear() does not stop event delivery;
     * only unsubscribe() disposes it.
     */
    private var catchEventDisposable:Disposable?= null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set in start() and used both for loading teams and as the payload of the profile-edit
     * signal.
     */
    private var teamIndex:Long = 0

    fun start() {
        catchEventDisposable = eventsDispatcher.eventStream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { it-> onCatchEvent(it) }
        // The !! throws if the dialog was opened without a Long under this key.
        teamIndex = savedStateHandle.get<Long>("TEAM_INDEX_EXTRA")!!
        loadTeams()
    }

    fun unsubscribe(){
        catchEventDisposable?.dispose()
    }

    /**
     * Each handled type carries its team index in a different payload field; any other type is
     * ignored.
     */
    private fun onCatchEvent(event:EventInfo){
        when (event.type) {
            "feed.feed" -> arrivedTeamNews(event.feed.team)
            "chat.message" -> arrivedTeamNews(event.chat.team)
            "feedgroup.newfeed" -> arrivedTeamNews(event.feedgroup.team)
            "note.note" -> arrivedTeamNews(event.note.teamIndex)
            else -> {}
        }
    }

    /**
     * The arrival is recorded in the repository even when the badge cannot be updated below.
     */
    private fun arrivedTeamNews(teamIndex:Long){
        teamNewsRepository.arrivedTeamNews(teamIndex)
        updateTeamBadgeUI(teamIndex)
    }

    private fun updateTeamBadgeUI(teamIndex:Long){
        // Before the first load succeeds there is nothing to update, so only the repository
        // records the news.
        val teamsInfo = teamsLiveData.value?:return
        val currentTeamInfo = teamsInfo.first
        // The badge count is updated in place in the list held by the live data
        val switchTeams = teamsInfo.second as MutableList<TeamSwitchInfo>
        // Events for a team that is not in the list give -1 and change nothing.
        val targetIndex = switchTeams.indexOfFirst { it.teamIndex == teamIndex }
        if (targetIndex > -1) {
            // For example, a team at position 2 with newNewsCount 3 is replaced at position 2 by a
            // copy with 4, so the list order is kept. Setting the value again then notifies
            // observers, even though the list is the same instance.
            val newTeam = switchTeams[targetIndex].copy(newNewsCount = switchTeams[targetIndex].newNewsCount+1)
            switchTeams.removeAt(targetIndex)
            switchTeams.add(targetIndex, newTeam)
            teamsLiveData.value = Pair(currentTeamInfo, switchTeams)
        }
    }

    /**
     * On error the stack trace is only printed and teamsLiveData stays unset, so the dialog shows
     * no teams.
     */
    private fun loadTeams() {
        getSwitchTeams
            .execute(GetSwitchTeams.Param(teamIndex))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onError = { it.printStackTrace() },
                onSuccess = {
                   teamsLiveData.value = it
                }
            ).let { compositeDisposable.add(it) }
    }

    fun changeTeam(teamIndex: Long) {
        // clear() cancels a pending load or permission check so that a late result cannot post
        // after the switch, and it keeps the container usable for the subscription added below.
        compositeDisposable.clear()
        // andThen starts the news refresh only after the team change completes. Success and
        // failure both request dismissal.
        teamRepository.changeCurrentTeam(teamIndex)
            .andThen(
                teamNewsRepository.initTeamsNewsRemote()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    requestDismiss.value = Unit
                },
                onComplete = {
                    requestDismiss.value = Unit
                }
            )
            .let {
                compositeDisposable.add(it)
            }
    }

    // Only company builds restrict team creation; other builds always allow it
    private fun isCreateTeamPermitted(extras: UserCompanyExtras): Boolean {
        // For Hanmi the user's employ type decides. For HSHI, the user may create a team only when
        // HSHI extras are present.
        if (BuildConfigUtil.Company.isHanmi() || BuildConfigUtil.Company.isHSHI()) {
            return if (BuildConfigUtil.Company.isHanmi()) {
                val employType = extras.hanmiUserExtra.employType
                employType.makeTeam()
            } else if (BuildConfigUtil.Company.isHSHI()) {
                extras.hshiUserExtra != null
            } else {
                false
            }
        }
        return true
    }

    fun onEditProfileClicked(){
        executeIfOnline { startUserProfileEditActivity() }
    }

    /**
     * The permission is checked on the io scheduler. A permitted user still needs a network
     * connection, and a denial is shown whatever the connectivity.
     */
    fun onMakeTeamClicked(){
        myProfileRepository
            .getMyExtras()
            .flatMap { extras ->
                Single.just(isCreateTeamPermitted(extras))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    if (it) {
                        executeIfOnline { startMakeTeamActivity() }
                    } else {
                        showPermissionDenied()
                    }
                }
            ).let { compositeDisposable.add(it) }
    }

    private fun startUserProfileEditActivity(){
        // Emits the index read in start(), not a team chosen in the dialog.
        startUserProfileEditActivity.value = teamIndex
    }

    private fun startMakeTeamActivity(){
        startMakeTeamActivity.value = true
    }

    private fun showPermissionDenied(){
        showPermissionDenied.value = true
    }

    /**
     * Connectivity is checked once, at the moment of the call.
     */
    private fun executeIfOnline(targetFunction: () -> Unit){
        if (NetworkConnectivityObserver.isNetworkAvailable()){
            targetFunction()
        } else{
            showNetworkUnavailableError()
        }
    }

    private fun showNetworkUnavailableError(){
        showNetworkUnavailableError.value = true
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose(), any disposable added to the container is disposed immediately, so no
        // subscription outlives the ViewModel.
        compositeDisposable.dispose()
    }
}
