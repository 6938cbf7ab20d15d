/*
 * Backs a screen listing one team's sent notes. It reads the team index from saved state, builds
 * paging data sources for the current filter, and keeps the list in step with note events from the
 * shared dispatcher. subscribe must run first, since it sets teamIndex, which createDataSource
 * copies into each data source. The delete actions clear reserved or sent notes, clear the loading
 * state on success or error, and on success broadcast a delete-all event and reload.
 */
package com.peltavex.teamup.ui.note.list.send

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle

import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.domain.mapper.NoteEventMapper
import com.peltavex.teamup.domain.model.note.NoteSent
import com.peltavex.teamup.domain.note.DeleteAllNote
import com.peltavex.teamup.domain.note.GetSentNotes
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteEvent
import com.peltavex.teamup.ui.note.list.common.ListNoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.list.common.ListNoteDataSource
import com.peltavex.teamup.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NoteSentAndroidViewModel(
        @Assisted private val savedStateHandle: SavedStateHandle,
        private val getSentNotes: GetSentNotes,
        private val deleteAllNote: DeleteAllNote,
        private val eventsDispatcher: EventsDispatcher
) : ListNoteBaseAndroidViewModel<NoteSent>() {

    /**
     * Kept apart from compositeDisposable so unsubscribe stops only event handling, not loads in
     * progress.
     */
    private var catchEventDisposable: Disposable? = null

    private var teamIndex: Long = 0L

    var currentState: GetSentNotes.Filter = GetSentNotes.Filter.TOTAL

    fun subscribe(){
        // Throws if nothing was stored under this key. It is read before refresh so the data
        // source gets this team rather than 0.
        teamIndex = savedStateHandle.get<Long>("TEAM_INDEX_EXTRA")!!
        refresh()
        // Events without a note are dropped, and a null from the mapper is skipped in the success
        // lambda. An error prints its stack trace and ends the stream, so no later events arrive.
        catchEventDisposable = eventsDispatcher.eventStream.filter { it.note != null }
                .map(NoteEventMapper::mapEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { event -> event?.let { catchEvent(it)} },
                        { throwable -> throwable.printStackTrace() }
                )
    }

    override fun createDataSource(): ListNoteDataSource<NoteSent> {
        // teamIndex and currentState are passed by value, so a data source keeps the team and
        // filter it was built with.
        return NoteSentDataSource(teamIndex, getSentNotes, compositeDisposable, currentState)
    }

    fun unsubscribe(){
        catchEventDisposable?.dispose()
    }

    /**
     * Deletions apply whatever team the event names, while new notes and delete-all events act
     * only for this team. For example, NoteDeleteAll(RESERVED, 7) reloads when teamIndex is 7 and
     * is ignored when it is 3.
     */
    fun catchEvent(event: NoteEvent){
        when(event){
            is NoteEvent.NoteDelete -> onNoteDeleted(event.noteIndex)
            is NoteEvent.NoteNew -> {
                if(event.teamIndex == teamIndex)
                onNoteNew(event.noteIndex)
            }
            is NoteEvent.NoteDeleteAll -> {
                if(event.teamIndex != teamIndex) return
                if(event.deleteAllType == NoteEvent.DeleteAllType.SENT
                        || event.deleteAllType == NoteEvent.DeleteAllType.RESERVED
                        )refresh()
            }
            else -> Unit
        }
    }

    fun deleteReserveNotes(){
        viewState.updateLoading(LoadingState.LOADING)
        // Only success broadcasts the event and reloads; an error just clears the loading state.
        val disposable = deleteAllNote.execute(DeleteAllNote.Param(teamIndex, DeleteAllNote.Type.RESERVED))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {viewState.updateLoading(LoadingState.COMPLETE)},
                        onComplete = {
                            viewState.updateLoading(LoadingState.COMPLETE)
                            eventsDispatcher.broadcastNoteEvent(NoteEvent.NoteDeleteAll(NoteEvent.DeleteAllType.RESERVED, teamIndex))
                            refresh()
                        }
                )
        compositeDisposable.add(disposable)
    }

    fun deleteTotalNotes(){
        viewState.updateLoading(LoadingState.LOADING)
        val disposable = deleteAllNote.execute(DeleteAllNote.Param(teamIndex, DeleteAllNote.Type.SENT))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {viewState.updateLoading(LoadingState.COMPLETE)},
                        onComplete = {
                            viewState.updateLoading(LoadingState.COMPLETE)
                            eventsDispatcher.broadcastNoteEvent(NoteEvent.NoteDeleteAll(NoteEvent.DeleteAllType.SENT, teamIndex))
                            refresh()
                        }
                )
        compositeDisposable.add(disposable)
    }

    private fun onNoteNew(note: Long){
        // Does nothing when no paging list has been published yet.
        pagingListData.value?.fetchFront()
    }

    private fun onNoteDeleted(note: Long){
        // Items are matched by noteIndex, the same key NoteSentDataSource.getKey returns.
        pagingListData.value?.onDeleteItems(listOf(note))  {it.noteIndex}
    }

    fun onShowNote(filter: GetSentNotes.Filter){
        // Choosing the active filter again skips a needless reload.
        if(filter == currentState)return
        currentState = filter
        refresh()
    }

}
