package com.peltavex.teamup.ui.note.list.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.peltavex.teamup.common.page.DataSourceState
import com.peltavex.teamup.common.page2.PagingList2
import com.peltavex.teamup.domain.model.note.Note
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState

/**
 * A paged note list: [refresh] starts over from a new data source, whose load states become the
 * loading and error of [viewStateData].
 */
abstract class ListNoteBaseAndroidViewModel<T : Note> : NoteBaseAndroidViewModel() {

    /**
     * error is null while nothing has failed; EmptyItem when the first page is empty.
     */
    inner class ViewState(var loading: LoadingState = LoadingState.IDLE, var error: NoteBaseError? = null) {

        fun updateLoading(loadingState: LoadingState) {
            loading = loadingState
            viewStateData.value = this
        }

        fun update(loadingState: LoadingState, error: NoteBaseError?) {
            this.error = error
            updateLoading(loadingState)
        }
    }

    val pagingListData = MutableLiveData<PagingList2<T>>()

    protected val viewState = ViewState()

    val viewStateData = MutableLiveData<ViewState>()

    private var dataSource: ListNoteDataSource<T>? = null

    private val sourceStateObserver = Observer<DataSourceState> { state ->
        when (state) {
            is DataSourceState.InitialLoading -> viewState.update(LoadingState.LOADING_INITAIL, null)
            is DataSourceState.Loading -> viewState.update(LoadingState.LOADING, null)
            is DataSourceState.Success -> viewState.update(LoadingState.COMPLETE, null)
            // The error shows in the loading layout, so the loading state must not hide it.
            is DataSourceState.Empty -> viewState.update(LoadingState.IDLE, NoteBaseError.EmptyItem)
            is DataSourceState.Failure ->
                viewState.update(LoadingState.IDLE, state.throwable?.let { mapError(it) } ?: NoteBaseError.UnKnown)
            else -> Unit
        }
    }

    abstract fun createDataSource(): ListNoteDataSource<T>

    /**
     * Drops the current pages and loads the list again from the first page.
     */
    fun refresh() {
        dataSource?.sourceStateData?.removeObserver(sourceStateObserver)
        val source = createDataSource()
        dataSource = source
        source.sourceStateData.observeForever(sourceStateObserver)
        pagingListData.value = PagingList2.Builder(source).build()
    }

    /**
     * Coming back to the screen fetches notes newer than the first row.
     */
    open fun onStart() {
        pagingListData.value?.takeIf { it.isNotEmpty() }?.fetchFront()
    }

    open fun onSelectItem(note: T) {}

    override fun onCleared() {
        dataSource?.sourceStateData?.removeObserver(sourceStateObserver)
        super.onCleared()
    }
}
