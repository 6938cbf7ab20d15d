package com.peltavex.teamup.ui.note.list

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.domain.mapper.NoteEventMapper
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.repository.note.NoteRepository
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.common.NoteEvent
import com.peltavex.teamup.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The note box screen: which box (inbox or sent) is shown and how many received notes are unread.
 */
class NoteListAndroidViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val noteRepository: NoteRepository,
    private val teamRepository: TeamRepository,
    private val eventsDispatcher: EventsDispatcher
) : NoteBaseAndroidViewModel() {

    data class ViewState(
        val teamIndex: Long,
        val currentBox: NoteBox = NoteBox.INBOX,
        val unreadCount: Int = 0,
        val team: TeamInfo? = null
    )

    /**
     * The note box of the team passed in, or of the current team.
     */
    var viewState = ViewState(savedStateHandle.get<Long>(NoteListActivity.TEAM_INDEX_EXTRA) ?: teamRepository.teamIndex)
        private set

    val viewStateData = MutableLiveData(viewState)

    val actionData = MutableLiveData<Action>()

    init {
        loadTeam()
        loadUnreadCount()
        compose(eventsDispatcher.eventStream
            .filter { it.note != null }
            .map(NoteEventMapper::mapEvent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event -> onEvent(event) }, { it.printStackTrace() }))
    }

    fun onInboxClick() {
        if (viewState.currentBox != NoteBox.INBOX) {
            post(viewState.copy(currentBox = NoteBox.INBOX))
        } else {
            // Choosing the shown box again scrolls its list back to the top.
            actionData.value = Action.TopInbox
        }
        actionData.value = Action.SelectInbox
    }

    fun onSentClick() {
        if (viewState.currentBox != NoteBox.SENT) {
            post(viewState.copy(currentBox = NoteBox.SENT))
        } else {
            actionData.value = Action.TopSent
        }
        actionData.value = Action.SelectSent
    }

    /**
     * Any change of a received note of this team can change the unread count.
     */
    override fun onEvent(event: NoteEvent) {
        when (event) {
            is NoteEvent.NoteNew -> if (event.teamIndex == viewState.teamIndex) loadUnreadCount()
            is NoteEvent.NoteDeleteAll -> if (event.teamIndex == viewState.teamIndex) loadUnreadCount()
            is NoteEvent.NoteRead, is NoteEvent.NoteReadSelf, is NoteEvent.NoteDelete -> loadUnreadCount()
        }
    }

    /**
     * The team a new note from this box is written in.
     */
    private fun loadTeam() {
        compose(teamRepository.getSimpleTeamFromDb(viewState.teamIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { post(viewState.copy(team = it)) },
                onError = { it.printStackTrace() }
            ))
    }

    private fun loadUnreadCount() {
        compose(noteRepository.getNoteReceivedCounts(viewState.teamIndex)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { post(viewState.copy(unreadCount = it)) },
                onError = { it.printStackTrace() }
            ))
    }

    private fun post(state: ViewState) {
        viewState = state
        viewStateData.value = state
    }
}
