/*
 * Loads one team's sent notes page by page, using a filter fixed at construction. Each fetch runs
 * GetSentNotes off the main thread, reports progress through sourceStateData, and answers the
 * callback on both success and failure, with an empty list on failure. getKey supplies noteIndex
 * as the key that fetchAfter and fetchBefore receive. Subscriptions go into the caller's
 * CompositeDisposable, so they are disposed with it.
 */
package com.peltavex.teamup.ui.note.list.send

import com.peltavex.teamup.common.page.DataSourceState
import com.peltavex.teamup.common.page2.PagingList2.DataSourceCallback
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.model.note.NoteSent
import com.peltavex.teamup.domain.note.GetSentNotes
import com.peltavex.teamup.ui.note.list.common.ListNoteDataSource
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class NoteSentDataSource(
        private val teamIndex: Long,
        private val getNotes: GetSentNotes,
        private val compositeDisposable: CompositeDisposable,
        private val currentState: GetSentNotes.Filter
) : ListNoteDataSource<NoteSent>(){

    override fun fetchInitial(loadSize: Int, callback: DataSourceCallback<NoteSent>) {
        // Starts from the most recent notes. doOnSuccess runs before onSuccess, so an empty result
        // posts Success and then Empty, and Empty is the final state.
        val disposable = getNotes.execute(GetSentNotes.Param(teamIndex, Way.Recent, loadSize, currentState))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe { sourceStateData.postValue(DataSourceState.InitialLoading) }
                .doOnSuccess { sourceStateData.postValue(DataSourceState.Success) }
                .subscribeBy(
                        onError = { error ->
                            sourceStateData.postValue(DataSourceState.Failure(error))
                            callback.onResult(emptyList())
                        },
                        onSuccess = {result ->
                            if(result.isEmpty()){ sourceStateData.postValue(DataSourceState.Empty) }
                            callback.onResult(result)
                        }
                )
        // Adding it to the owner's disposable means a pending request is dropped when that
        // disposable is cleared.
        compositeDisposable.add(disposable)
    }

    override fun fetchAfter(key: Long, loadSize: Int, callback: DataSourceCallback<NoteSent>) {
        // Requests notes with Way.Before relative to the key. It posts plain Loading rather than
        // InitialLoading, and an empty page is not reported as Empty.
        val disposable = getNotes.execute(GetSentNotes.Param(teamIndex, Way.Before(key), loadSize, currentState))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe { sourceStateData.postValue(DataSourceState.Loading) }
                .doOnSuccess { sourceStateData.postValue(DataSourceState.Success) }
                .subscribeBy(
                        onError = { error ->
                            sourceStateData.postValue(DataSourceState.Failure(error))
                            callback.onResult(emptyList())
                        },
                        onSuccess = {result -> callback.onResult(result) }
                )
        compositeDisposable.add(disposable)
    }

    override fun fetchBefore(key: Long, loadSize: Int, callback: DataSourceCallback<NoteSent>) {
        // Requests notes with Way.After and hands them to the callback in reversed order. For
        // example, a response of notes 9, 10, 11 arrives as 11, 10, 9.
        val disposable = getNotes.execute(GetSentNotes.Param(teamIndex, Way.After(key), loadSize, currentState))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe { sourceStateData.postValue(DataSourceState.Loading) }
                .doOnSuccess { sourceStateData.postValue(DataSourceState.Success) }
                .subscribeBy(
                        onError = { error ->
                            sourceStateData.postValue(DataSourceState.Failure(error))
                            callback.onResult(emptyList())
                        },
                        onSuccess = {response -> callback.onResult(response.reversed())}
                )
        compositeDisposable.add(disposable)
    }

    /**
     * noteIndex serves as the paging key that is passed back into fetchAfter and fetchBefore.
     */
    override fun getKey(item: NoteSent): Long {
        return item.noteIndex
    }
}
