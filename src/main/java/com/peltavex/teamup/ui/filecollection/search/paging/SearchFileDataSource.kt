/*
 * Loads pages of remote file search results for a positional paging list and maps each
 * SearchedFile to a SearchFileModel. Progress is published through sourceStateData as a request
 * starts, succeeds, comes back empty or fails. Each fetch runs its request on IO and delivers on
 * the main thread. The subscription goes into the shared CompositeDisposable, so clearing that
 * container cancels loads still in flight.
 */
package com.peltavex.teamup.ui.filecollection.search.paging

import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.common.page.PagingList
import com.peltavex.teamup.common.page.PositionalDataSource
import com.peltavex.teamup.domain.SearchFileOnRemote
import com.peltavex.teamup.domain.model.SearchedFile
import com.peltavex.teamup.ui.filecollection.search.SearchFileModel
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class SearchFileDataSource(
    private val query: FileSearchQuery,
    private val searchFileOnRemote: SearchFileOnRemote,
    private val compositeDisposable: CompositeDisposable,
    private val mapper: (SearchedFile) -> SearchFileModel
) : PositionalDataSource<SearchFileModel>() {

    /**
     * Starts at Init and stays there while the query is shorter than two characters, since no
     * request is made.
     */
    val sourceStateData = NonNullMutableLiveData<SearchState>(SearchState.Init)

    override fun fetch(
        startIndex: Int,
        requestedLoadSize: Int,
        callback: PagingList.DataSourceCallback<SearchFileModel>
    ) {
        // Short queries return without calling callback, so no page is delivered for them.
        if (query.str.length < 2) return

        val single = searchFileOnRemote(
            SearchFileOnRemote.Param(
                query.teamIndex,
                startIndex,
                requestedLoadSize,
                query.str,
                query.type
            )
        )
            .doOnSubscribe { sourceStateData.postValue(SearchState.Loading) }
            .doOnSuccess { sourceStateData.postValue(SearchState.Success) }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())

        // Empty is posted only when the first page (startIndex 0) has no results, after the
        // Success already posted by doOnSuccess.
        val success = { list: List<SearchedFile> ->
            if (list.isEmpty() && startIndex == 0) sourceStateData.postValue(SearchState.Empty)

            callback.onResult(list.map(mapper))
        }

        val disposable = single.subscribeBy(
            onError = {
                sourceStateData.postValue(SearchState.Failure(it))
            },
            onSuccess = success
        )
        compositeDisposable.add(disposable)
    }

}
