package com.peltavex.teamup.ui.todo.box.search

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.R
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.todo.TodoOrderBy
import com.peltavex.teamup.data.todo.TodoSort
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.todo.usecase.GetTodoList
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.todo.data.TodoBoxData
import com.peltavex.teamup.ui.todo.data.TodoSearchState
import com.peltavex.teamup.ui.todo.data.TodoViewStatus
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.Disposable

class TodoSearchViewModel @ViewModelInject constructor(
    private val getTodoList: GetTodoList,
    @Assisted private val savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    private var teamIndex = savedStateHandle.get<Long>("todoTabTeam")!!

    private val _newTodoList: MutableLiveData<List<TodoBoxData.TodoSimple>> =
        MutableLiveData()
    /**
     * This emits only the newest page and not the whole list, so observers have to append each
     * value themselves.
     */
    val newtodoList: LiveData<List<TodoBoxData.TodoSimple>> get() = _newTodoList
    private val _moveToDetail = SingleLiveEvent<Long>()
    val moveToDetail get() = _moveToDetail

    private val _state: MutableLiveData<TodoSearchState> = MutableLiveData()
    val state: LiveData<TodoSearchState> get() = _state

    init {
        _state.value = TodoSearchState.BEFORE_SEARCH
    }

    private val todoList = mutableListOf<TodoBoxData.TodoSimple>()
    private var currentQuery: String? = null
    /**
     * Set to false once a page comes back shorter than 20, and only searchTodo sets it back to
     * true.
     */
    private var loadable: Boolean = true

    private var loadListDisposable: Disposable? = null

    fun loadTodoList(query: String, way: Way) {
        if (!loadable) return
        // Skips the call while a request is still running; searchTodo disposes that request first
        // so a new search is never blocked.
        if (loadListDisposable != null && loadListDisposable?.isDisposed == false) return

        loadListDisposable = getTodoList.execute(
            GetTodoList.Param(
                team = teamIndex,
                orderBy = TodoOrderBy.DESC,
                sort = TodoSort.UPDATED,
                way = way,
                count = 20,
                search = query
            )
        )
            .doOnSuccess { list ->
                // A short page means there is nothing more to load
                if (list.size < 20) loadable = false
            }
            .map { list ->
                list.map { todoSimple ->
                    val viewStatus = TodoViewStatus.getTodoViewStatus(todoSimple.todoType)
                    // Generate holds a block that runs later with a Context as its receiver, and
                    // that receiver is the `this` passed to getString and getColor.
                    val statusString = ViewString.Generate {
                        val statusStr = SpannableStringBuilder(getString(TodoViewStatus.getStringResId(viewStatus)))
                        val colorInt = ContextCompat.getColor(this, TodoViewStatus.getColorResId(viewStatus))
                        // The colour span covers the whole label, for example 0 to 4 for a
                        // four-character string.
                        statusStr.setSpan(ForegroundColorSpan(colorInt), 0, statusStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        statusStr
                    }
                    TodoBoxData.TodoSimple(
                        todoSimple.todoSeq,
                        todoSimple.title,
                        todoSimple.deadline,
                        todoSimple.lastUpdate,
                        statusString,
                        ViewString.Resource(R.string.writer_name, todoSimple.user.name)
                    )
                }
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                _newTodoList.value = it
                // Pages are collected here so that adapter positions in moveToDetail and the last
                // seq in loadAfter match what is shown.
                todoList.addAll(it)
                // Checks the whole collected list, so an empty later page after earlier results
                // still gives DONE_SEARCH; on an error the state does not change.
                _state.value = if (todoList.isEmpty()) TodoSearchState.NO_RESULT else TodoSearchState.DONE_SEARCH
            }, {
                it.printStackTrace()
            })
    }

    fun searchTodo(query: String) {
        // The value is assigned just before it is read, so the `?: return` below never fires here.
        currentQuery = query.trim()
        loadable = true
        todoList.clear()
        // Disposing the old request keeps a reply for the previous query from being added after
        // the clear.
        loadListDisposable?.dispose()
        loadTodoList(currentQuery ?: return, Way.Recent)
    }

    fun onScrolled(lastPosition: Int) {
        val cnt = todoList.count()
        // With 20 items the trigger point is 18, so a lastPosition of 18 or 19 loads the next
        // page; under 20 items the first page was short and nothing more exists.
        if (cnt >= 20) {
            val needToLoadPos = cnt - 2
            if (lastPosition >= needToLoadPos) {
                loadAfter()
            }
        }
    }

    private fun loadAfter() {
        // Returns quietly when no search has run yet or the list is empty.
        loadTodoList(currentQuery ?: return, Way.After(todoList.lastOrNull()?.seq ?: return))
    }

    fun moveToDetail(position: Int) {
        // A position outside the list posts no event.
        _moveToDetail.value = todoList.getOrNull(position)?.seq ?: return
    }

    override fun onCleared() {
        loadListDisposable?.dispose()
        super.onCleared()
    }
}
