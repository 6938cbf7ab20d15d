/*
 * Pages note search results for one fixed config and inbox flag, forward only: the first load
 * starts at index 0, later loads start from the key they are given, and loads before an item
 * return nothing. Each request reports progress through sourceStateData with postValue and hands
 * results to the paging callback. Subscriptions go into the caller's CompositeDisposable, so
 * disposing it drops pending loads.
 */
package com.peltavex.teamup.ui.note.search

import com.peltavex.teamup.common.page.DataSourceState
import com.peltavex.teamup.common.page2.PagingList2
import com.peltavex.teamup.domain.model.note.NoteSearched
import com.peltavex.teamup.domain.note.SearchNote
import com.peltavex.teamup.ui.note.list.common.ListNoteDataSource
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class NoteSearchDataSource(
  private val config: NoteSearchConfig,
  private val searchNotes: SearchNote,
  private val inbox: Boolean,
  private val compositeDisposable: CompositeDisposable
) : ListNoteDataSource<NoteSearched>() {

  /**
   * Marks a query under two characters as the failure of the initial load.
   */
  class ShortQeuryException : IllegalArgumentException()

  override fun fetchInitial(loadSize: Int, callback: PagingList2.DataSourceCallback<NoteSearched>) {
    /**
     * For a query such as "a" no request is made and callback is never called.
     */
    if (config.searchStr.length < 2) {
      sourceStateData.postValue(DataSourceState.Failure(ShortQeuryException()))
      return
    }

    val single = searchNotes
      .execute(
        SearchNote.Param(
          teamIndex = config.searchTeamIndex,
          count = loadSize,
          startIndex = 0,
          query = config.searchStr,
          inbox = inbox
        )
      )
      .compose(RxUtil.applySingleIOToMainThreadSchedulers())
      .doOnSubscribe {
        sourceStateData.postValue(DataSourceState.Loading)
      }
      .doOnSuccess {
        // doOnSuccess runs before the subscriber's onSuccess, so an empty page posts Success then
        // Empty; postValue may deliver only the later one.
        sourceStateData.postValue(DataSourceState.Success)
      }

    val disposable = single.subscribeBy(
      onSuccess = {
        if (it.isEmpty()) {
          sourceStateData.postValue(DataSourceState.Empty)
        }
        callback.onResult(it)
      },
      onError = {
        sourceStateData.postValue(DataSourceState.Failure(it))
      }
    )

    /**
     * Kept in the shared container so disposing it cancels this request.
     */
    compositeDisposable.add(disposable)
  }

  override fun fetchAfter(
    key: Long,
    loadSize: Int,
    callback: PagingList2.DataSourceCallback<NoteSearched>
  ) {
    // Stops quietly, with no failure state or callback, unlike fetchInitial.
    if (config.searchStr.length < 2) return

    // The incoming key is sent as startIndex; getKey gives each item's noteIndex as its key.
    val single = searchNotes
      .execute(
        SearchNote.Param(
          teamIndex = config.searchTeamIndex,
          count = loadSize,
          startIndex = key,
          query = config.searchStr,
          inbox = inbox
        )
      )
      .compose(RxUtil.applySingleIOToMainThreadSchedulers())
      .doOnSubscribe {
        sourceStateData.postValue(DataSourceState.Loading)
      }
      .doOnSuccess {
        sourceStateData.postValue(DataSourceState.Success)
      }

    val disposable = single.subscribeBy(
      onSuccess = {
        if (it.isEmpty()) {
          sourceStateData.postValue(DataSourceState.Empty)
        }
        callback.onResult(it)
      },
      onError = {
        sourceStateData.postValue(DataSourceState.Failure(it))
      }
    )

    compositeDisposable.add(disposable)
  }

  override fun fetchBefore(
    key: Long,
    loadSize: Int,
    callback: PagingList2.DataSourceCallback<NoteSearched>
  ) {
    // Paging runs forward only, so earlier pages are always empty.
    callback.onResult(listOf())
  }

  override fun getKey(item: NoteSearched) = item.noteIndex
}
