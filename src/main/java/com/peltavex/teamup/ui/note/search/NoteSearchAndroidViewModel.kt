/*
 * Holds the note search screen's view state, search config, errors and one-shot fragment actions,
 * each exposed through its own LiveData. Construction starts loading the team list; a successful
 * load selects the team matching the repository's team index and writes that index into the
 * config. User events become new copies of state or config, error values, or actions, all set
 * through the private post overloads.
 */
package com.peltavex.teamup.ui.note.search

import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.domain.GetTeams
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.list.Action
import com.peltavex.teamup.util.RxUtil
import io.reactivex.rxkotlin.subscribeBy

class NoteSearchAndroidViewModel(
  private val getTeams: GetTeams,
  private val teamRepository: TeamRepository
) : NoteBaseAndroidViewModel() {

  /**
   * Assigned only through post, always as a copy built from the current value.
   */
  var searchConfig = NoteSearchConfig()

  val searchConfigData = MutableLiveData<NoteSearchConfig>()

  var state = NoteSearchViewState()

  val stateData = MutableLiveData<NoteSearchViewState>()

  // error: 에러는 별도의 LiveData로 관리됨
  val errorData = MutableLiveData<NoteBaseError>()

  // 프래그먼트 동작은 별도의 LiveData로 관리됨
  val actionData = MutableLiveData<Action>()

  init {
    loadTeams()
  }

  /**
   * Indices not in the loaded teams list are ignored, so nothing changes before teams load.
   */
  fun onTeamSelect(teamIndex: Long) {
    val team = state.teams.firstOrNull { it.index == teamIndex }
    if (team != null) {
      post(state.copy(selectedTeam = team))
      post(searchConfig.copy(searchTeamIndex = teamIndex))
    }
  }

  fun onQuery(str: String) {
    // Repeating the current text posts no duplicate error or config.
    if (searchConfig.searchStr == str) return

    // Length picks the error: "" gives ZeroQuery, "a" gives ShortQuery, "ab" gives None; the
    // config is updated in all three cases.
    if (str.isEmpty()) {
      post(NoteSearchError.ZeroQuery)
    } else if (str.length < 2) {
      post(NoteSearchError.ShortQuery)
    } else {
      post(NoteSearchError.None)
    }

    post(searchConfig.copy(searchStr = str))
  }

  fun onInboxClick() {
    if (state.currentBox != NoteBox.INBOX) {
      post(state.copy(currentBox = NoteBox.INBOX))
      post(Action.SelectInbox)
    } else { // 인박스가 이미 선택되어 있는 경우 스크롤을 위로 올려라
      post(Action.TopInbox)
      post(Action.SelectInbox)
    }
  }

  fun onSentClick() {
    if (state.currentBox != NoteBox.SENT) {
      post(state.copy(currentBox = NoteBox.SENT))
      post(Action.SelectSent)
    } else { // 샌트가 이미 선택되어 있는 경우 스크롤을 위로 올려라
      post(Action.TopSent)
      post(Action.SelectSent)
    }
  }

  fun onItemClick(noteIndex: Long) {
    post(Action.NavigateDetail(noteIndex))
  }

  private fun loadTeams() {
    // Skips the request once teams are already held in state.
    if (state.teams.isNotEmpty()) return

    val single = getTeams.execute(Unit)
      .compose(RxUtil.applySingleIOToMainThreadSchedulers())
      .doOnSubscribe { post(state.copy(loadingState = LoadingState.LOADING)) }

    compose(single.subscribeBy(

      onSuccess = {
        val currentTeam = it.firstOrNull { team -> team.index == teamRepository.teamIndex }
        if (currentTeam != null) {
          // state is read when the result arrives, so this copy also replaces the LOADING set in
          // doOnSubscribe.
          post(state.copy(teams = it, selectedTeam = currentTeam, loadingState = LoadingState.IDLE))
          post(searchConfig.copy(searchTeamIndex = currentTeam.index))
        } else {
          // With no team matching teamRepository.teamIndex, nothing is selected and
          // searchTeamIndex keeps its previous value.
          post(state.copy(teams = it, loadingState = LoadingState.IDLE))
        }
      },

      onError = {
        post(state.copy(loadingState = LoadingState.FAILURE(it)))
        post(mapError(it))
      }

    ))
  }

  /**
   * The field is set before the LiveData, so observers reading state see the same copy; notify
   * false would change only the field.
   */
  private fun post(newState: NoteSearchViewState, notify: Boolean = true) {
    state = newState
    if (notify) {
      stateData.value = newState
    }
  }

  private fun post(newConfig: NoteSearchConfig, notify: Boolean = true) {
    searchConfig = newConfig
    if (notify) {
      searchConfigData.value = newConfig
    }
  }

  private fun post(error: NoteBaseError) {
    errorData.value = error
  }

  private fun post(action: Action) {
    actionData.value = action
  }

}
