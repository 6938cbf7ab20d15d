package com.peltavex.teamup.ui.todo.box

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.R
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.todo.TodoSort
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.todo.entity.TodoType
import com.peltavex.teamup.domain.todo.usecase.GetTodoList
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.todo.data.TodoBoxData
import com.peltavex.teamup.ui.todo.data.TodoListActionType
import com.peltavex.teamup.ui.todo.data.TodoListStatus
import com.peltavex.teamup.ui.todo.data.TodoViewStatus
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Locale

class TodoListFragmentViewModel @ViewModelInject constructor(
    private val getTodoList: GetTodoList,
    private val sharedPreference: EstSharedPreference,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        const val TODO_LOAD_COUNT = 20
        /**
         * How close to the end of the rows the last visible position must come before the next
         * page is requested.
         */
        const val TODO_LOAD_BEFORE_POSITION_FROM_BOTTOM = 2
    }

    /**
     * Tracks the in-flight request; getTodoList refuses to start while it is undisposed, and
     * loadTodoRecent disposes it to restart.
     */
    private var loadListDisposable: Disposable? = null

    private val tabType: TodoListStatus = savedStateHandle.get("todoTabType")
        ?: throw IllegalArgumentException("non-existent tab type")

    private val tabPosition: Int = savedStateHandle.get("todoTabPosition")
        ?:throw IllegalArgumentException("non-existent tab position")

    val teamIndex: Long = savedStateHandle.get<Long>("todoTabTeam")!!

    private val _newTodoList = MutableLiveData<List<TodoBoxData>>()
    val newTodoList: LiveData<List<TodoBoxData>> = _newTodoList

    val actionEvent = SingleLiveEvent<TodoListActionType>()

    private val isCurrentFragment = MutableLiveData<Boolean>()
    private val calledActivityOnResume = MutableLiveData<Boolean>()
    /**
     * Passes the tab-selected flag through directly, but an onResume signal yields true only while
     * this tab is the current one.
     */
    private val _loadCondition = MediatorLiveData<Boolean>().apply {
        addSource(isCurrentFragment) { currentTab ->
            value = currentTab
        }
        addSource(calledActivityOnResume) {
            value = it && isCurrentFragment.value == true
        }
    }
    val loadCondition: LiveData<Boolean> = _loadCondition

    private val todoList = mutableListOf<TodoBoxData>()
    /**
     * Cleared when a page comes back short; only loadTodoRecent sets it again.
     */
    private var loadable = true

    private val dateFormatToShow = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun getTodoList(way: Way) {
        if (!loadable) return
        // Ignores the call while a previous request has neither completed nor been disposed, so
        // overlapping scroll events issue one request.
        if (loadListDisposable != null && !loadListDisposable!!.isDisposed) return

        loadListDisposable = getTodoList.execute(
            GetTodoList.Param(
                team = teamIndex,
                tabType = TodoType.getTodoType(tabType),
                way = way,
                count = TODO_LOAD_COUNT
            ))
            .doOnSuccess {
                // For example, 13 items against a page size of 20 means no further pages exist.
                if (it.size < TODO_LOAD_COUNT) loadable = false
            }
            .map { todoList ->
                todoList.map { domainModel ->
                    val viewStatus = TodoViewStatus.getTodoViewStatus(domainModel.todoType)
                    TodoBoxData.TodoSimple(
                        seq = domainModel.todoSeq,
                        title = domainModel.title,
                        deadline = domainModel.deadline,
                        lastUpdate = domainModel.lastUpdate,
                        status = ViewString.Generate {
                            // The status label is built with the context given to the Generate
                            // block and coloured over its full length with the status colour.
                            val statusStr = SpannableStringBuilder(getString(TodoViewStatus.getStringResId(viewStatus)))
                            val colorInt = ContextCompat.getColor(this, TodoViewStatus.getColorResId(viewStatus))
                            statusStr.setSpan(ForegroundColorSpan(colorInt), 0, statusStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            statusStr
                        },
                        authorName = ViewString.Resource(R.string.writer_name, domainModel.user.name)
                    )
                }
            }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .map {
                when (val sortType = sharedPreference.getTodoSort()) {
                    TodoSort.TODO -> it
                    else -> putDateDivider(it, sortType)
                }
            }
            .subscribe(
                { newData ->
                    _newTodoList.value = newData
                    todoList.addAll(newData)
                    actionEvent.value = TodoListActionType.EmptyTodoList(todoList.isEmpty())
                },
                { it.printStackTrace() }
            )
    }

    fun calledOnResume() {
        calledActivityOnResume.value = true
    }

    fun changedTabPosition(position: Int) {
        isCurrentFragment.value = tabPosition == position
    }

    fun onScrolled(lastPosition: Int) {
        val cnt = todoList.size
        val todoCnt = todoList.count { it is TodoBoxData.TodoSimple }
        val condition = todoCnt >= TODO_LOAD_COUNT &&
                lastPosition >= cnt - TODO_LOAD_BEFORE_POSITION_FROM_BOTTOM

        if (condition) {
            loadTodoAfter()
        }
    }

    fun loadTodoAfter() {
        // The next page starts after the seq of the last row; if that row is a divider or the list
        // is empty, nothing loads.
        val start = todoList.lastOrNull()
            .let { it as? TodoBoxData.TodoSimple }?.seq ?: return

        getTodoList(Way.After(start))
    }

    fun loadTodoRecent() {
        // The refresh proceeds only when the tab state is still unknown (null) or true.
        if (isCurrentFragment.value != null && isCurrentFragment.value == false) return

        // The pending request is dropped and both the adapter and the local list are cleared
        // before reloading from the most recent item.
        loadListDisposable?.dispose()
        actionEvent.value = TodoListActionType.ClearAdapter
        todoList.clear()

        loadable = true
        getTodoList(Way.Recent)
    }

    fun moveToDetail(position: Int) {
        // Positions that land on a divider or fall outside the list send no event.
        todoList.getOrNull(position).let { it as? TodoBoxData.TodoSimple }
            ?.seq?.let {
                actionEvent.value = TodoListActionType.MoveToDetail(it)
            }
    }

    // Inserts a date divider wherever the date changes, continuing from the last divider already loaded
    private fun putDateDivider(
        list: List<TodoBoxData.TodoSimple>,
        sortType: TodoSort
    ) : List<TodoBoxData> {
        val result = mutableListOf<TodoBoxData>()
        // The newest divider already loaded seeds the comparison for the first item of this page,
        // so a page continuing the same day gets no duplicate divider.
        val preDivider = if (todoList.isNotEmpty())
            todoList.last { it is TodoBoxData.TodoDateDivider }
                .let { it as TodoBoxData.TodoDateDivider } else null

        list.forEachIndexed { i, todo ->
            val pre: String?
            val now: String
            when (sortType) {
                TodoSort.DEADLINE -> {
                    pre = list.getOrNull(i - 1)?.deadline?.let { mapToTimeFormat(it) }
                    now = mapToTimeFormat(todo.deadline)
                }
                TodoSort.UPDATED -> {
                    pre = list.getOrNull(i - 1)?.lastUpdate?.let { mapToTimeFormat(it) }
                    now = mapToTimeFormat(todo.lastUpdate)
                }
                else -> return@forEachIndexed
            }

            // Example: days A, A, B with an earlier divider A gives the rows item, item, divider
            // B, item.
            val preDate = pre ?: preDivider?.date
            if (preDate == null || preDate != now) {
                result.add(TodoBoxData.TodoDateDivider(now))
            }
            result.add(todo)
        }

        return result
    }

    /**
     * Times are treated as seconds since the epoch and formatted as a day in the default locale.
     */
    private fun mapToTimeFormat(time: Long) =
        dateFormatToShow.format(time * 1000L).toString()

    override fun onCleared() {
        loadListDisposable?.dispose()
        super.onCleared()
    }
}
