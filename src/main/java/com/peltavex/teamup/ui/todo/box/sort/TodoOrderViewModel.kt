package com.peltavex.teamup.ui.todo.box.sort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.preference.EstSharedPreference
import com.peltavex.teamup.data.todo.TodoOrderBy
import com.peltavex.teamup.data.todo.TodoSort
import com.peltavex.teamup.ui.todo.data.TodoViewOrderBy
import com.peltavex.teamup.ui.todo.data.TodoViewSort

class TodoOrderViewModel(val sharedPreference: EstSharedPreference) : ViewModel() {

    /**
     * Declared above init because Kotlin runs initializers in textual order. These are never
     * refreshed after saving, so later saves compare against the values loaded at construction.
     */
    val sort = mapTodoViewSort(sharedPreference.getTodoSort())
    val orderBy = mapTodoViewOrderBy(sharedPreference.getTodoOrderBy())

    val currentSortType = MutableLiveData<Pair<TodoViewSort, TodoViewOrderBy>/*Pair<sort, orderBy>*/>()
    val returnResult = SingleLiveEvent<Boolean/*modify or not*/>()

    init {
        currentSortType.value = sort to orderBy
    }

    fun saveOrderData(viewSort: TodoViewSort, viewOrderBy: TodoViewOrderBy) {

        val isModified: Boolean

        // For example, with DEADLINE/ASC loaded and DEADLINE/DESC chosen, the order differs, so
        // both values are rewritten and true is emitted.
        if (sort != viewSort || orderBy != viewOrderBy) { // 수정 사항 있을 때
            sharedPreference.setTodoSort(mapTodoSort(viewSort))
            sharedPreference.setTodoOrderBy(mapTodoOrderBy(viewOrderBy))
            isModified = true
        } else {
            isModified = false
        }

        returnResult.value = isModified
    }


    /**
     * Each mapper has an exhaustive when with no else, so a new enum constant stops compilation
     * until the mapper is updated.
     */
    private fun mapTodoSort(todoViewSort: TodoViewSort): TodoSort {
        return when (todoViewSort) {
            TodoViewSort.TODO -> TodoSort.TODO
            TodoViewSort.DEADLINE -> TodoSort.DEADLINE
            TodoViewSort.UPDATED -> TodoSort.UPDATED
        }
    }

    private fun mapTodoOrderBy(todoViewOrderBy: TodoViewOrderBy): TodoOrderBy {
        return when(todoViewOrderBy) {
            TodoViewOrderBy.ASC -> TodoOrderBy.ASC
            TodoViewOrderBy.DESC -> TodoOrderBy.DESC

        }
    }

    private fun mapTodoViewSort(todoSort: TodoSort): TodoViewSort {
        return when (todoSort) {
            TodoSort.TODO -> TodoViewSort.TODO
            TodoSort.DEADLINE -> TodoViewSort.DEADLINE
            TodoSort.UPDATED -> TodoViewSort.UPDATED
        }
    }

    private fun mapTodoViewOrderBy(todoOrderBy: TodoOrderBy): TodoViewOrderBy {
        return when(todoOrderBy) {
            TodoOrderBy.ASC -> TodoViewOrderBy.ASC
            TodoOrderBy.DESC -> TodoViewOrderBy.DESC
        }
    }

}
