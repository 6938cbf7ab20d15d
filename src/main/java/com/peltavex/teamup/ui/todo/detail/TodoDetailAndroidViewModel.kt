package com.peltavex.teamup.ui.todo.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.todo.TodoEvent
import com.peltavex.teamup.data.model.todo.TodoEventMapper
import com.peltavex.teamup.data.todo.TodoDataSource
import com.peltavex.teamup.domain.todo.entity.TodoDetail
import com.peltavex.teamup.domain.todo.usecase.DeleteTodo
import com.peltavex.teamup.domain.todo.usecase.GetTodoDetail
import com.peltavex.teamup.ui.todo.data.convertTodoDetailToTodoViewDetail
import com.peltavex.teamup.ui.todo.data.TodoDetailActionType
import com.peltavex.teamup.ui.todo.data.TodoDetailDialogType
import com.peltavex.teamup.ui.todo.data.TodoViewDetail
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TodoDetailAndroidViewModel(
        private val estDatabase: EstDatabase,
        private val getTodoDetail: GetTodoDetail,
        private val deleteTodo: DeleteTodo,
        private val eventMapper: TodoEventMapper,
        private val eventsDispatcher: EventsDispatcher
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both requests read this as-is, so a load before it is set asks for seq 0.
     */
    var todoSeq: Long = 0
    var teamSeq: Long = 0
    /**
     * Stays null until the first load succeeds, and the event filter in subscribe reads it.
     */
    var todoDetail: TodoDetail? = null
    var writerIndex: Long = 0
    var isWriter: Boolean = false
    var notiSeq: Long = 0

    /**
     * Set by deleteTodo's completion and by handleTodoError.
     */
    val dialogEvent = SingleLiveEvent<TodoDetailDialogType>()
    val actionEvent = SingleLiveEvent<TodoDetailActionType>()

    private val _todoViewDetail = MutableLiveData<TodoViewDetail>()
    val todoViewDetail: LiveData<TodoViewDetail> get() = _todoViewDetail

    fun getTodoDetail() {
        getTodoDetail.execute(GetTodoDetail.Param(todoSeq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    todoDetail = it
                    teamSeq = it.teamSeq
                }
                .map { it.convertTodoDetailToTodoViewDetail(estDatabase.myIndex) }
                .subscribe({
                    _todoViewDetail.value = it
                    isWriter = it.isWriter
                    writerIndex = it.writer.id
                }, {
                    if (it is TodoDataSource.TodoError) handleTodoError(it)
                    else it.printStackTrace()
                })
                .also { compositeDisposable.add(it) }
    }

    fun deleteTodo() {
        deleteTodo.execute(DeleteTodo.Param(todoSeq))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribeBy(
                        onError = {
                            if (it is TodoDataSource.TodoError) handleTodoError(it)
                            else it.printStackTrace()
                        },
                        onComplete = {
                            Logger.d("할일 삭제 완료")
                            dialogEvent.value = TodoDetailDialogType.DeleteCompleted
                        }
                )
                .also { compositeDisposable.add(it) }
    }

    private fun handleEvent(event: TodoEvent) {
        // Other event types are ignored; for these two, a fresh load is what updates the screen or
        // reaches the error dialogs.
        if (event is TodoEvent.EditTodo || event is TodoEvent.RemoveTodo) {
            getTodoDetail()
        }
    }

    private fun handleTodoError(throwable: Throwable) {
        if (throwable is TodoDataSource.TodoError) {
            when (throwable) {
                is TodoDataSource.TodoError.TodoNotFound -> {
                    dialogEvent.value = TodoDetailDialogType.DeletedTodo
                }
                is TodoDataSource.TodoError.TodoUserIsNotWriterOrAssigned -> {
                    dialogEvent.value = TodoDetailDialogType.NoPermission
                }
                else -> {
                    throwable.printStackTrace()
                }
            }
        }
    }


    /**
     * Kept apart from compositeDisposable, so unsubscribe can stop event handling without
     * cancelling loads or deletes.
     */
    private var catchEventDisposable: Disposable? = null

    fun subscribe() {
        catchEventDisposable = eventsDispatcher.eventStream
                .filter { it.todo != null }
                .filter { (todoDetail?.todoSeq ?: 0L) == it.todo.seq }
                .map { event -> eventMapper.map(event) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { handleEvent(it) }, { it.printStackTrace() }
                )
    }

    fun unsubscribe() {
        catchEventDisposable?.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending loads and deletes only; catchEventDisposable is not in this container.
        compositeDisposable.clear()
    }
}
