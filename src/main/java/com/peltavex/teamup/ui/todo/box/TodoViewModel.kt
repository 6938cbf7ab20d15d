package com.peltavex.teamup.ui.todo.box

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.domain.todo.usecase.GetTodoNewsCount
import com.peltavex.teamup.repository.PositionRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.CompositeDisposable

class TodoViewModel @ViewModelInject constructor(
    private val getTodoNewsCount: GetTodoNewsCount,
    private val eventsDispatcher: EventsDispatcher,
    private val positionRepository: PositionRepository,
    teamRepository: TeamRepository

) : ViewModel() {

    val teamIndex: Long = teamRepository.teamIndex
    val onResumeCalled = MutableLiveData<Boolean>()

    private val _newsCount = MutableLiveData<Int>()
    val newsCount: LiveData<Int> = _newsCount

    val compositeDisposable = CompositeDisposable()

    fun changeOnResumeCalledValues() {
        onResumeCalled.value = true
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Each call adds a new subscription, and its result lands in newsCount.
     */
    fun getTodoNewsCount() {
        getTodoNewsCount
            .execute(Unit)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe(
                { _newsCount.value = it },
                { it.printStackTrace() }
            ).let { compositeDisposable.add(it) }
    }

    fun changeFragmentPosition(position: Int) {
        positionRepository.changeCurrentPosition(position)
    }

    /**
     * Calling this more than once adds another event subscription, and each one refetches the
     * count on matching events.
     */
    fun subscribe() {
        eventsDispatcher.eventStream
            .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
            .subscribe(
                { onCatchEvent(it) },
                { it.printStackTrace() }
            ).let { compositeDisposable.add(it) }
    }

    /**
     * Event types other than these three are ignored.
     */
    private fun onCatchEvent(event: EventInfo) {
        when(event.type) {
            "todo.todo", "todo.remove", "todo.edit" -> getTodoNewsCount()
        }
    }
}
