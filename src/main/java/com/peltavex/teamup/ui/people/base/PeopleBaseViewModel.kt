/*
 * Holds the people list state behind PeopleBaseActivity's search UI. It keeps a search flag and
 * RxJava subscriptions that are released when the view model is cleared. people shows either the
 * subclass's loaded value or, during search, null and then results. originValue is what stopSearch
 * and restoreOriginValue put back.
 */
package com.peltavex.teamup.ui.people.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.ui.people.data.PeopleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ViewModel of PeopleBaseActivity.
 */
abstract class PeopleBaseViewModel<T : PeopleSource> : ViewModel() {

    /**
     * Subclasses set this; people is not updated until update, stopSearch or restoreOriginValue
     * runs.
     */
    var originValue: T? = null

    /**
     * Built while originValue is still null, so people starts out null.
     */
    val people = MutableLiveData<T>(originValue)

    private val compositeDisposable = CompositeDisposable()

    fun update(value: T) {
        people.value = value
    }

    // Search state
    val searchState = MutableLiveData(SearchState.Finish)

    /**
     * データ読み込み
     */
    abstract fun load()

    /**
     * 検索
     */
    abstract fun submitSearch(query: String)

    /**
     * 検索開始
     */
    fun startSearch() {
        updateSearchState(SearchState.InProgress)
        // Null empties the list so no pre-search entries show until submitSearch supplies results.
        people.value = null
    }

    /**
     * 検索終了
     */
    fun stopSearch() {
        updateSearchState(SearchState.Finish)
        // If originValue was never set, this leaves people null.
        people.value = originValue
    }

    /**
     * 元の表示値に戻す
     */
    fun restoreOriginValue() {
        people.value = originValue
    }

    /**
     * 検索状態変更
     */
    private fun updateSearchState(searchState: SearchState) {
        this.searchState.value = searchState
    }

    /**
     * Subclasses call add(disposable) to collect their subscriptions in one CompositeDisposable.
     */
    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Disposing here cancels every subscription passed to add once the view model is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }


    /**
     * 検索状態
     */
    enum class SearchState {
        InProgress,
        Finish
    }

}
