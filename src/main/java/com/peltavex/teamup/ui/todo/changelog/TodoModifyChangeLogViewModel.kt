package com.peltavex.teamup.ui.todo.changelog

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.domain.todo.usecase.UpdateTodoManualChangeLog
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogActivity.Companion.TODO_CHANGE_SEQUENCE
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogActivity.Companion.TODO_ORIGINAL_COMMENT
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable

class TodoModifyChangeLogViewModel(
    private val updateTodoManualChangeLog: UpdateTodoManualChangeLog,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each of these three `!!` reads throws if its key is absent, so the view model can only be
     * created for an intent that carries all three values.
     */
    val todoSeq = savedStateHandle.get<Long>("todoSeq")!!

    val changeLogSeq = savedStateHandle.get<Long>(TODO_CHANGE_SEQUENCE)!!
    private val originComment: String = savedStateHandle.get<String>(TODO_ORIGINAL_COMMENT)!! // non-null

    private val _result = MutableLiveData<Pair<Long, String>>()
    val result: LiveData<Pair<Long, String>> get() = _result

    val changedComment = MutableLiveData<String>().apply {
        value = originComment
    }

    private val compositeDisposable = CompositeDisposable()

    fun modifyComment() {
        val comment = changedComment.value
        // A null or empty comment is silently ignored, and the screen stays open.
        if (comment.isNullOrEmpty()) return

        updateTodoManualChangeLog.execute(
            UpdateTodoManualChangeLog.Param(todoSeq, changeLogSeq, comment)
        )
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                // For example, change-log sequence 7 and text "done" publish Pair(7, "done"). If
                // the update fails, the error is only printed, `result` stays unset and the screen
                // does not close.
                _result.value = changeLogSeq to comment
            }, { it.printStackTrace() })
            .also(compositeDisposable::add)
    }

    override fun onCleared() {
        // Clearing disposes any update still running, so its callback cannot post to `_result`
        // after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
