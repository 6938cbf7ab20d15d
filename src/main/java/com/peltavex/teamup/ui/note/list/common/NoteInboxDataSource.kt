/*
 * Loads pages of one team's inbox notes through GetInboxNotes and hands them to the paging list's
 * callbacks, while posting each load's progress to sourceStateData. The first load asks for the
 * most recent notes. Later loads pass a note's noteIndex, taken from getKey, as the anchor of a
 * directional query. Each subscription goes into the shared CompositeDisposable, so disposing it
 * drops loads still in flight. Failures still answer the callback with an empty list, so the
 * paging list always gets a result.
 */
package com.peltavex.teamup.ui.note.list.common

import com.peltavex.teamup.common.page.DataSourceState
import com.peltavex.teamup.common.page2.PagingList2
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.model.note.NoteInbox
import com.peltavex.teamup.domain.note.GetInboxNotes
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * teamIndex and filter are fixed for the life of the source and go into every query, so a
 * different team or filter needs a new instance.
 */
class NoteInboxDataSource(
    private val teamIndex: Long,
    private val getNotes: GetInboxNotes,
    private val compositeDisposable: CompositeDisposable,
    private val filter: GetInboxNotes.Filter
) : ListNoteDataSource<NoteInbox>() {

    override fun fetchInitial(
        loadSize: Int,
        callback: PagingList2.DataSourceCallback<NoteInbox>
    ) {
        val single =
            getNotes.execute(GetInboxNotes.Param(teamIndex, Way.Recent, loadSize, filter))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe {
                    sourceStateData.postValue(DataSourceState.InitialLoading)
                }
                .doOnSuccess {
                    sourceStateData.postValue(DataSourceState.Success)
                }

        val disposable = single.subscribeBy(
            onError = {
                sourceStateData.postValue(
                    DataSourceState.Failure(it)
                )
                callback.onResult(items = emptyList())
            },
            onSuccess = {
                if (it.isEmpty()) {
                    // doOnSuccess runs before the subscriber's onSuccess, so for an empty first
                    // page Success is posted first and Empty second, leaving Empty as the latest
                    // state.
                    sourceStateData.postValue(DataSourceState.Empty)
                }
                callback.onResult(items = it)
            },
        )

        compositeDisposable.add(disposable)
    }

    override fun fetchAfter(
        key: Long,
        loadSize: Int,
        callback: PagingList2.DataSourceCallback<NoteInbox>
    ) {
        // The following page is requested with Way.Before(key). Unlike fetchInitial, an empty
        // result here posts no Empty state.
        val single =
            getNotes.execute(
                GetInboxNotes.Param(teamIndex, Way.Before(key), loadSize, filter)
            )
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe {
                    sourceStateData.postValue(DataSourceState.Loading)
                }
                .doOnSuccess {
                    sourceStateData.postValue(DataSourceState.Success)
                }

        val disposable = single.subscribeBy(
            onError = {
                sourceStateData.postValue(
                    DataSourceState.Failure(it)
                )
                callback.onResult(items = emptyList())
            },
            onSuccess = {
                callback.onResult(items = it)
            },
        )

        compositeDisposable.add(disposable)
    }

    override fun fetchBefore(
        key: Long,
        loadSize: Int,
        callback: PagingList2.DataSourceCallback<NoteInbox>
    ) {

        // This uses Way.After(key), and the items are reversed before they reach the callback: a
        // returned page of notes 7, 8, 9 is delivered as 9, 8, 7.
        val single =
            getNotes.execute(GetInboxNotes.Param(teamIndex, Way.After(key), loadSize, filter))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe {
                    sourceStateData.postValue(DataSourceState.Loading)
                }
                .doOnSuccess {
                    sourceStateData.postValue(DataSourceState.Success)
                }

        val disposable = single.subscribeBy(
            onError = {
                sourceStateData.postValue(
                    DataSourceState.Failure(it)
                )
                callback.onResult(items = emptyList())

            },
            onSuccess = {
                callback.onResult(items = it.reversed())
            },
        )

        compositeDisposable.add(disposable)
    }

    /**
     * The paging key is the note's noteIndex, and that value comes back as key in fetchAfter and
     * fetchBefore.
     */
    override fun getKey(item: NoteInbox): Long {
        return item.noteIndex

    }

}
