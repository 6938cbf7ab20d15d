/*
 * Backs an inbox list of notes for one team, whose team index comes from saved state. It builds a
 * paged data source from that index and the current filter, and keeps the loaded list in step with
 * note events from a shared dispatcher. subscribe must run first, because it sets teamIndex before
 * its first refresh. Bulk deletes run through DeleteAllNote, broadcast a delete-all event and then
 * reload. The event subscription is held apart from compositeDisposable, so unsubscribe ends it
 * but onCleared does not.
 */
package com.peltavex.teamup.ui.note.list.receive

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle

import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.domain.mapper.NoteEventMapper
import com.peltavex.teamup.domain.model.note.NoteInbox
import com.peltavex.teamup.domain.note.DeleteAllNote
import com.peltavex.teamup.domain.note.GetInboxNotes
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteEvent
import com.peltavex.teamup.ui.note.list.common.ListNoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.list.common.ListNoteDataSource
import com.peltavex.teamup.ui.note.list.common.NoteInboxDataSource
import com.peltavex.teamup.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NoteInboxAndroidViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getInboxNotes: GetInboxNotes,
    private val deleteAllNote: DeleteAllNote,
    private val eventsDispatcher: EventsDispatcher
) : ListNoteBaseAndroidViewModel<NoteInbox>() {

    /**
     * Stays 0 until subscribe reads it; the data source and the team checks in catchEvent both use
     * it.
     */
    private var teamIndex: Long = 0
    private var catchEventDisposable: Disposable? = null
    var currentState: GetInboxNotes.Filter = GetInboxNotes.Filter.TOTAL

    fun subscribe() {
        // With no team index in saved state the screen cannot load, so this throws instead of
        // keeping 0.
        savedStateHandle.get<Long>("TEAM_INDEX_EXTRA")?.let {
            teamIndex = it
        } ?: throw NullPointerException()
        refresh()
        catchEventDisposable = eventsDispatcher
            .eventStream
            .filter { it.note != null }
            .map {
                NoteEventMapper.mapEvent(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    event?.let {
                        catchEvent(it)
                    }
                }, {
                    // Under RxJava rules an error ends this stream, so no further events reach
                    // catchEvent after it.
                    it.printStackTrace()
                }
            )
    }

    /**
     * Takes teamIndex and currentState as they are at this call, so a filter change only shows in
     * a newly created source.
     */
    override fun createDataSource(): ListNoteDataSource<NoteInbox> {
        return NoteInboxDataSource(
            teamIndex = teamIndex,
            getNotes = getInboxNotes,
            filter = currentState,
            compositeDisposable = compositeDisposable
        )
    }

    override fun onSelectItem(item: NoteInbox) {}

    fun unsubscribe() {
        catchEventDisposable?.dispose()
    }

    /**
     * Read and delete events match on note index alone, whatever the team; new-note and delete-all
     * events act only for this team.
     */
    fun catchEvent(event: NoteEvent) {
        when (event) {
            is NoteEvent.NoteRead -> onNoteRead(event.noteIndex)
            is NoteEvent.NoteReadSelf -> onNoteRead(event.noteIndex)
            is NoteEvent.NoteDelete -> onNoteDeleted(event.noteIndex)
            is NoteEvent.NoteNew -> if (event.teamIndex == this.teamIndex) {
                onNoteNew(event.noteIndex)
            }
            is NoteEvent.NoteDeleteAll -> if (event.teamIndex == this.teamIndex) {
                if (event.deleteAllType == NoteEvent.DeleteAllType.INBOX ||
                    event.deleteAllType == NoteEvent.DeleteAllType.READ
                ) {
                    refresh()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun deleteReadNotes() {
        // Loading is cleared on both success and error; an error is not otherwise shown.
        viewState.updateLoading(LoadingState.LOADING)
        val disposable = deleteAllNote
            .execute(DeleteAllNote.Param(teamIndex, DeleteAllNote.Type.READ))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onComplete = {
                    viewState.updateLoading(LoadingState.COMPLETE)
                    eventsDispatcher.broadcastNoteEvent(NoteEvent.NoteDeleteAll(NoteEvent.DeleteAllType.READ, teamIndex))
                    refresh()
                },
                onError = {
                    viewState.updateLoading(LoadingState.COMPLETE)
                }
            )
        compositeDisposable.add(disposable)
    }

    fun deleteTotalNotes() {
        viewState.updateLoading(LoadingState.LOADING)
        val disposable = deleteAllNote
            .execute(DeleteAllNote.Param(teamIndex, DeleteAllNote.Type.INBOX))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribeBy(
                onComplete = {
                    viewState.updateLoading(LoadingState.COMPLETE)
                    eventsDispatcher.broadcastNoteEvent(NoteEvent.NoteDeleteAll(NoteEvent.DeleteAllType.INBOX, teamIndex))
                    refresh()
                },
                onError = {
                    viewState.updateLoading(LoadingState.COMPLETE)
                }
            )
        compositeDisposable.add(disposable)
    }

    fun onShowNoteDetail(filter: GetInboxNotes.Filter) {
        // Only UNREAD is kept, and any other filter becomes TOTAL.
        val newState = when (filter) {
            GetInboxNotes.Filter.UNREAD -> GetInboxNotes.Filter.UNREAD
            else -> GetInboxNotes.Filter.TOTAL
        }

        // Picking the filter already in use skips a reload.
        if (newState == currentState) {
            return
        }

        currentState = newState
        refresh()
    }

    private fun onNoteRead(note: Long) {
        // Before any page is loaded there is nothing to update, so the event is ignored.
        val pagingList = pagingListData.value ?: return

        pagingList
            .findItem { it.noteIndex == note }
            ?.also {
                // Swaps in a copy stamped with the current time as read time, with noteIndex used
                // to match the old item.
                pagingList
                    .onModified(
                        modifiedObjects = listOf(it.copy(myReadTime = System.currentTimeMillis())),
                        distinctFunc = { item -> item.noteIndex }
                    )
            }
    }

    private fun onNoteDeleted(note: Long) {
        val pagingList = pagingListData.value ?: return
        pagingList
            .onDeleteItems(listOf(note)) {
                it.noteIndex
            }
    }

    private fun onNoteNew(note: Long) {
        val pagingList = pagingListData.value
        // Fetches from the front of the list instead of reloading it; the new note's index is not
        // used.
        pagingList?.fetchFront()
    }
}
