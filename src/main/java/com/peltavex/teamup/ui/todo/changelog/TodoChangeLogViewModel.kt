package com.peltavex.teamup.ui.todo.changelog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.R
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.todo.entity.ChangeLogDetailType
import com.peltavex.teamup.domain.todo.entity.ChangeLogUpdateType
import com.peltavex.teamup.domain.todo.entity.TodoChangeLog
import com.peltavex.teamup.domain.todo.usecase.DeleteChangeLog
import com.peltavex.teamup.domain.todo.usecase.GetTodoChangeLog
import com.peltavex.teamup.domain.todo.usecase.PostManualComment
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.todo.data.ChangeLogViewType
import com.peltavex.teamup.ui.todo.data.ModifyManualItem
import com.peltavex.teamup.ui.todo.data.TodoBoxData
import com.peltavex.teamup.ui.todo.data.TodoChangeLogActionType
import com.peltavex.teamup.ui.todo.data.TodoChangeLogDialogType
import com.peltavex.teamup.ui.todo.data.TodoChangeLogItem
import com.peltavex.teamup.ui.todo.data.TodoViewStatus
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 작업 기록 폴더 뷰 모델.
 */
class TodoChangeLogViewModel constructor(
    private val getTodoChangeLog: GetTodoChangeLog,
    private val myProfileRepository: MyProfileRepository,
    private val postManualComment: PostManualComment,
    private val deleteChangeLog: DeleteChangeLog,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Tracks the single in-flight page load; it is kept apart from compositeDisposable so that
     * refreshList can cancel just this request.
     */
    private var loadListDisposable: Disposable? = null

    // Fragment arguments.
    val teamIndex: Long = savedStateHandle.get<Number>("todoTabTeam")!!.toLong()
    /**
     * Both arguments are read as Number and widened to Long, and the !! makes construction throw
     * if either key is absent.
     */
    val todoSeq: Long = savedStateHandle.get<Number>("todoSeq")!!.toLong()

    // 로그 리스트.
    private val _newLogList = MutableLiveData<List<TodoChangeLogItem>>()
    /**
     * Carries only the most recently fetched page, not the whole of logList.
     */
    val newLogList: LiveData<List<TodoChangeLogItem>> = _newLogList

    // 페이지 이벤트.
    val actionEvent = SingleLiveEvent<TodoChangeLogActionType>()

    // 대화상자 이벤트
    val dialogEvent = SingleLiveEvent<TodoChangeLogDialogType>()

    // 메뉴얼 작업 설명.
    val manualComment = MutableLiveData<String>()

    // 현재 로드된 로그 리스트.
    private val logList = mutableListOf<TodoChangeLog>()

    private var loadable = true
    private val compositeDisposable = CompositeDisposable()

    init {
        // The first load fetches the newest entries and asks the view to scroll to the bottom.
        loadChangeLog(Way.Recent, true)
    }

    /**
     * 작업 수행 이력 리스트를 불러옴.
     *
     * @param way 불러오는 방법.
     * @param scrollToBottom 로드 된 후 리스트 가장 밑으로 스크롤.
     */
    fun loadChangeLog(
        way: Way,
        scrollToBottom: Boolean
    ) {
        // 모든 로그 리스트를 로드 하였을 경우 스킵.
        if (loadable.not()) {
            return
        }

        // Note: 작업 기록 폴더 로드는 한번에 하나만 허용.
        if (loadListDisposable != null && !loadListDisposable!!.isDisposed) {
            // While a fetch is still running, a second call returns here, so repeated scroll
            // callbacks cannot start overlapping requests.
            return
        }

        // The map step pairs the raw logs with their mapped items, so the subscriber can store the
        // logs and emit the items together; a mapping exception goes to the error callback and
        // that page is dropped.
        loadListDisposable = getTodoChangeLog
            .execute(
                GetTodoChangeLog.Param(
                    teamIndex,
                    todoSeq,
                    TODO_CHANGE_LOG_DISPLAY_COUNT_LIMIT,
                    way
                )
            )
            .map { it to it.map { log -> mapToTodoChangeLogItem(log) } }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({ (logs, newData) ->
                logList.addAll(0, logs)
                // Example: a page of 20 keeps loading enabled, while a page of 7 means the oldest
                // entry was reached.
                if (logs.size < TODO_CHANGE_LOG_DISPLAY_COUNT_LIMIT) {
                    loadable = false
                }
                _newLogList.value = newData
                if (scrollToBottom) {
                    // Passes the total count of loaded entries, not the size of this page.
                    actionEvent.value = TodoChangeLogActionType.ScrollToBottom(logList.size)
                }
            }, { it.printStackTrace() })
    }

    /**
     * 작업 기록 폴더 로그를 뷰에서 사용할 수 있도록 변환.
     *
     * @param log 작업 기록 폴더 로그.
     * @return item 변환된 아이템.
     */
    private fun mapToTodoChangeLogItem(log: TodoChangeLog): TodoChangeLogItem {
        // mapToChangeLogViewType returns null for an UPDATE log without updateType, and the !!
        // turns that into a NullPointerException.
        val logViewTypeList = mapToChangeLogViewType(log)!!
        val contents = getProperString(logViewTypeList, log)

        // Only MANUAL entries written by the current user are marked as their own; the id check
        // reads the profile synchronously.
        val manualIsMine = (log.detailType == ChangeLogDetailType.MANUAL
                && log.user.id == myProfileRepository.getMyIndexSync())

        // created is in seconds and is multiplied by 1000 to get milliseconds before formatting.
        return TodoChangeLogItem(
            log.changeLogSeq,
            log.user.id,
            log.user.profileImage,
            log.user.name,
            TodoBoxData.todoTimeFormatter.format(log.created * 1000),
            contents,
            manualIsMine
        )
    }

    /**
     * 스크롤 시 특정 위치에서 투두 불러오기 추가.
     *
     * @param position 스크롤 위치.
     */
    fun onScrolled(position: Int) {
        // 리스트 자체가 20 개 미만일 경우 이전 로그를 불러오지 않음.
        if (logList.size in 0..19) {
            return
        }
        // Example: with 40 entries loaded, reaching position 0, 1 or 2 fetches the page before the
        // first stored entry.
        if (position <= 2) {
            loadTodoBefore(false)
        }
    }

    /**
     * 최상단에 도달시 로직. 이전 로그 불러오기.
     *
     * @param scrollToBottom 마지막 위치로 스크롤 유무.
     */
    fun loadTodoBefore(scrollToBottom: Boolean) {
        logList.firstOrNull()?.let {
            // The first stored entry's changeLogSeq anchors Way.Before; an empty list starts no
            // load.
            val start = it.changeLogSeq
            loadChangeLog(Way.Before(start), scrollToBottom)
        }
    }

    /**
     * The order matters: the view is cleared first, then the running load is disposed so the guard
     * in loadChangeLog does not skip the reload, then paging state is reset and the newest page is
     * fetched again.
     */
    private fun refreshList() {
        actionEvent.value = TodoChangeLogActionType.ClearAdapter
        loadListDisposable?.dispose()
        loadable = true
        logList.clear()
        loadChangeLog(Way.Recent, true)
    }

    fun updateManualComment(changeLogSeq: Long, changedComment: String) {
        // Note: changedComment - 변경할 작업 메뉴얼 설명.
        // 메뉴얼을 리스트에서 변경하고 뷰에서 업데이트 할 수 있도록 요청.
        logList.firstOrNull { it.changeLogSeq == changeLogSeq }
            ?.let {
                // Changes the stored log in place, so a later remap or modify request sees the new
                // text.
                it.detailManual = changedComment

                // 아이템 변경하며 뷰에서 작업 기록 폴더 아이템이 변경되었음
                // 알 수 있도록 함.
                val changedItem = mapToTodoChangeLogItem(it)
                // The view receives the seq together with the rebuilt item; an unknown seq emits
                // nothing.
                actionEvent.value =
                    TodoChangeLogActionType.UpdateManualComment(changeLogSeq to changedItem)
            }
    }

    /**
     * 메뉴얼을 포스트 함.
     */
    fun postManualComment() {
        // A null or empty comment posts nothing; text made only of spaces is still sent.
        if (manualComment.value.isNullOrEmpty()) {
            return
        }

        postManualComment
            .execute(
                PostManualComment.Param(todoSeq, manualComment.value!!)
            )
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                loadable = true
                // Clears the input before the list is reloaded from the newest entries.
                manualComment.value = ""
                refreshList()
            }, {
                it.printStackTrace()
            }).apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * 선택한 메뉴얼 수정 페이지를 엶.
     *
     * @param position 리스트 상의 위치.
     */
    fun openModifyChangeLogActivity(position: Int) {
        // An out-of-range position is ignored; the !! below requires the entry to carry
        // detailManual.
        val item = logList.getOrNull(position) ?: return

        actionEvent.value = TodoChangeLogActionType.ShowModifyActivity(
            ModifyManualItem(
                todoSeq,
                item.changeLogSeq,
                item.detailManual!!
            )
        )
    }


    /**
     * Turns a log into the view types it shows; an UPDATE log can produce several types, one for
     * each entry in updateType.
     */
    private fun mapToChangeLogViewType(item: TodoChangeLog): List<ChangeLogViewType>? {
        return when (item.detailType) {
            ChangeLogDetailType.TODO -> listOf(
                ChangeLogViewType.TODO
            )
            ChangeLogDetailType.UPDATE -> when (item.updateType) {
                null -> null
                else -> item.updateType.map {
                    when (it) {
                        ChangeLogUpdateType.STATUS -> ChangeLogViewType.STATUS
                        ChangeLogUpdateType.EXPIRED -> ChangeLogViewType.EXPIRED
                        ChangeLogUpdateType.USER -> ChangeLogViewType.USER
                        ChangeLogUpdateType.TITLE -> ChangeLogViewType.TITLE
                        ChangeLogUpdateType.DESC -> ChangeLogViewType.DESC
                    }
                }
            }
            ChangeLogDetailType.MANUAL -> listOf(
                ChangeLogViewType.MANUAL
            )
        }
    }

    private fun getProperString(
        list: List<ChangeLogViewType>,
        item: TodoChangeLog
    ): Map<ChangeLogViewType, ViewString> {
        val contentMap = mutableMapOf<ChangeLogViewType, ViewString>()

        // Sorting by ordinal fixes the display order to ChangeLogViewType's declaration order,
        // whatever order the server sent; mutableMapOf keeps insertion order, and a repeated type
        // overwrites its earlier value.
        list.sortedBy { it.ordinal }.forEach {
            when (it) {
                ChangeLogViewType.TODO -> {
                    contentMap[it] =
                        ViewString.Resource(ChangeLogViewType.TODO.resId, formatArgs = arrayOf(item.detailTodo!!))
                }

                ChangeLogViewType.STATUS -> {
                    contentMap[it] = ViewString.Generate {
                        val statusViewString = getString(TodoViewStatus.getStringResId(TodoViewStatus.valueOf(item.detailStatus!!)))
                        String.format(getString(ChangeLogViewType.STATUS.resId), statusViewString)
                    }
                }

                ChangeLogViewType.EXPIRED -> {
                    // detailExpired is in seconds, e.g. 1600000000 becomes 1600000000000 ms before
                    // formatting.
                    contentMap[it] = ViewString.Resource(ChangeLogViewType.EXPIRED.resId,
                        formatArgs = arrayOf(TodoBoxData.todoTimeFormatter.format(item.detailExpired!! * 1000)))
                }

                ChangeLogViewType.USER -> {
                    contentMap[it] =
                        ViewString.Resource(
                            ChangeLogViewType.USER.resId,
                            formatArgs = arrayOf(item.detailUser!!.joinToString { d -> d.name })
                        )
                }

                ChangeLogViewType.TITLE -> {
                    contentMap[it] =
                        ViewString.Resource(ChangeLogViewType.TITLE.resId, formatArgs = arrayOf(item.detailTitle!!))
                }

                ChangeLogViewType.DESC -> {
                    contentMap[it] = ViewString.Generate {
                        // The clickable span covers only the appended show-contents text, which is
                        // drawn underlined in the primary color.
                        SpannableStringBuilder(getString(ChangeLogViewType.DESC.resId))
                            .append(getString(R.string.show_contents),
                                object : ClickableSpan() {
                                    override fun onClick(v: View) {
                                        // detailDesc is read when the span is clicked, not when
                                        // the string is built.
                                        actionEvent.value = TodoChangeLogActionType.ShowDescription(item.detailDesc!!)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = true
                                        ds.color = ContextCompat.getColor(this@Generate, R.color.appPrimaryColor)
                                    }
                                },
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                    }
                }

                ChangeLogViewType.MANUAL -> {
                    contentMap[it] =
                        ViewString.Resource(ChangeLogViewType.MANUAL.resId, formatArgs = arrayOf(item.detailManual!!))
                }
            }
        }

        return contentMap
    }

    /**
     * 지정된 위치에 있는 작업 메뉴얼 수행 이력 삭제.
     *
     * @param position 리스트 상 위치.
     */
    fun deleteChangeLog(position: Int) {
        // The lookup happens before the request, and the callbacks use the captured log rather
        // than the position.
        logList.getOrNull(position)?.let {
            deleteChangeLog
                .execute(
                    DeleteChangeLog.Param(todoSeq, it.changeLogSeq)
                )
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe({
                    // The index is searched again because loads can prepend entries while the
                    // request runs; if a refresh has removed the entry, nothing is emitted.
                    val index = logList.indexOf(it)
                    if (index >= 0) {
                        logList.removeAt(index)
                        actionEvent.value = TodoChangeLogActionType.DeleteManualComment(index)
                    }
                }, {
                    // Here it is the Throwable, which shadows the outer log.
                    it.printStackTrace()
                }).apply {
                    compositeDisposable.add(this)
                }
        }
    }

    /**
     * 작업 내역을 작성한 유저의 프로파일을 엶.
     *
     * @param position 리스트 상의 위치.
     */
    fun onUserProfileClick(position: Int) {
        // 작업 기록을 작성한 유저의 프로필 페이지 보기.
        logList.getOrNull(position)?.let {
            // Emits the author's user id for the entry; an out-of-range position does nothing.
            actionEvent.value = TodoChangeLogActionType.ShowProfile(it.user.id)
        }
    }

    /**
     * TODO 더보기 버튼 클릭시.
     *
     * @param position 투두 포지션.
     */
    fun onMoreButtonClick(position: Int) {
        // Forwards the raw position without a bounds check; deleteChangeLog checks it later.
        dialogEvent.value = TodoChangeLogDialogType.DeleteMenuDialog(
            position
        )
    }

    override fun onCleared() {
        // The page load is disposed on its own because it was never added to compositeDisposable.
        loadListDisposable?.dispose()
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * The page size of 20 matches the 0..19 check in onScrolled, so scroll-triggered loading
     * starts only once a full page is held.
     */
    companion object {
        // 한번에 불러오는 로그 개수.
        private const val TODO_CHANGE_LOG_DISPLAY_COUNT_LIMIT = 20
    }
}
