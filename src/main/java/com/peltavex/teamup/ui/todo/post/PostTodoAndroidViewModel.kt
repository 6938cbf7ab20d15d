package com.peltavex.teamup.ui.todo.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.preference.ConfigPreferences
import com.peltavex.teamup.data.todo.TodoDataSource
import com.peltavex.teamup.domain.todo.entity.TodoDetail
import com.peltavex.teamup.domain.todo.usecase.CreateTodo
import com.peltavex.teamup.domain.todo.usecase.UpdateTodo
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.select.user.Group
import com.peltavex.teamup.ui.select.user.SelectUserRepository
import com.peltavex.teamup.ui.select.user.SelectedItem
import com.peltavex.teamup.ui.todo.data.PostTodoActionType
import com.peltavex.teamup.ui.todo.data.PostTodoDialogType
import com.peltavex.teamup.ui.todo.data.TodoViewStatus
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.Date

/**
 * The first three dependencies are read only here, to fix teamIndex, myIndex and maxUserCount for
 * the life of the ViewModel.
 */
class PostTodoAndroidViewModel(
    teamRepository: TeamRepository,
    estDatabase: EstDatabase,
    configPreferences: ConfigPreferences,
    private val selectUserRepository: SelectUserRepository,
    private val createTodo: CreateTodo,
    private val updateTodo: UpdateTodo,
) : ViewModel() {

    /**
     * Each case is a singleton object, so the onError handlers can match them with == and map each
     * one to its own dialog.
     */
    sealed class CheckTodoException : Throwable() {
        object EmptyTodoTitle : CheckTodoException()
        object DeletePermission : CheckTodoException()
        object TodoDeadline : CheckTodoException()
        object MaxUserCount : CheckTodoException()
    }

    var isEditType: Boolean = false
    /**
     * Reading this before setOriginalTodoDetail has run throws
     * UninitializedPropertyAccessException, which is what updateTodo would hit in edit mode.
     */
    lateinit var todoDetailOriginal: TodoDetail
    var todoSeq: Long = 0L
    /**
     * A writer skips checkDeletePermission entirely.
     */
    var isWriter: Boolean = false
    private val compositeDisposable = CompositeDisposable()
    private var selectedUserGroup: Group? = null

    val teamIndex = teamRepository.teamIndex
    val myIndex = estDatabase.myIndex
    /**
     * A value of -1 turns off the user limit in checkUserCount.
     */
    val maxUserCount = configPreferences.todoMaxUserCount

    val dialogEvent = SingleLiveEvent<PostTodoDialogType>()
    val actionEvent = SingleLiveEvent<PostTodoActionType>()

    private val _todoStatus = MutableLiveData<TodoViewStatus>(TodoViewStatus.PLAN)
    public var todoStatus: LiveData<TodoViewStatus> =_todoStatus

    // deadline is kept in seconds
    private val _todoDeadline = MutableLiveData<Long>(getDefaultTimeForTimePicker() / 1000)

    /**
     * The default is seven days from now at 18:00, converted from milliseconds to seconds.
     */
    val todoDeadline: LiveData<Long> = _todoDeadline

    private val _todoUsers = MutableLiveData<List<SimpleUserInfo>>()

    val todoUsers: LiveData<List<SimpleUserInfo>> = _todoUsers

    fun setOriginalTodoDetail(todoDetail: TodoDetail) {
        this.todoDetailOriginal = todoDetail
        this.todoSeq = todoDetail.todoSeq
        setTodoStatus(TodoViewStatus.getTodoViewStatus(todoDetail.todoStatus))
        setTodoEndTime(todoDetail.deadline)
        setTodoUsers(todoDetail.assignUsers)
    }

    private fun setTodoStatus(type: TodoViewStatus) {
        _todoStatus.value = type
    }

    private fun setTodoEndTime(deadline: Long) {
        _todoDeadline.value = deadline
    }

    private fun setTodoUsers(users: List<SimpleUserInfo>) {
        _todoUsers.value = users
    }

    /**
     * Status labels come in enum order, so a list position is both an index into values() and an
     * ordinal.
     */
    fun getTodoStatusList() = TodoViewStatus.values().map { TodoViewStatus.getStringResId(it) }
    fun getCurrentTodoStatusPosition() = _todoStatus.value!!.ordinal

    /**
     * A position outside the enum range throws ArrayIndexOutOfBoundsException.
     */
    fun editTodoStatus(position: Int) {
        _todoStatus.value = TodoViewStatus.values()[position]
    }

    /**
     * Earliest pickable time is the current minute. For example, 10:15:42.500 becomes
     * 10:15:00.000.
     */
    private fun getStartTimeForTimePicker(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * Latest pickable time is exactly one year after now, truncated to the minute.
     */
    private fun getEndTimeForTimePicker(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        cal.add(Calendar.YEAR, 1)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * Takes the later of now and the stored deadline, in milliseconds. A deadline already in the
     * past therefore opens the picker at the current time.
     */
    private fun getSelectedTimeForTimePicker(): Long {
        var selectedTime = System.currentTimeMillis()
        if (selectedTime < this._todoDeadline.value!! * 1000) {
            selectedTime = this._todoDeadline.value!! * 1000
        }
        return selectedTime
    }

    /**
     * For example, a call at 10:15 on some day returns 18:00:00.000 seven days later, in the
     * device's time zone.
     */
    private fun getDefaultTimeForTimePicker(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        cal.add(Calendar.DATE, 7)
        cal.set(Calendar.HOUR_OF_DAY, 18)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * The picker is bounded by the same start and end times that checkDeadline enforces.
     * Cancelling leaves the deadline untouched.
     */
    fun openDeadlinePicker(): DateTimePickerBottomDialogFragment {
        return DateTimePickerBottomDialogFragment.newInstance(getStartTimeForTimePicker(), getEndTimeForTimePicker(), getSelectedTimeForTimePicker(), 1).apply {
            setConfirmListener(object : DateTimePickerBottomDialogFragment.DateTimeListener {
                override fun onConfirm(timeInMillis: Long): Boolean {
                    // The picker reports milliseconds, so dividing by 1000 keeps the stored
                    // deadline in seconds.
                    this@PostTodoAndroidViewModel._todoDeadline.value = timeInMillis / 1000
                    return true
                }

                override fun onCancel(timeInMillis: Long): Boolean {
                    return true
                }
            })
        }
    }

    fun onEditUsersClicked() {
        initSelectedUsersGroupIfNecessary()
    }

    /**
     * Fails if the group was never created, and assumes every header item is a SelectedItem.User;
     * any other item type throws ClassCastException.
     */
    fun onInviteTodoUsersCompleted() {
        val users = selectedUserGroup!!.headerItems
                .map { SimpleUserInfo.mapToSimpleUserInfo((it as SelectedItem.User).userInfo) }

        setTodoUsers(users)
    }

    /**
     * The group is created only once and seeded with the current users. Reopening the selector
     * reuses it, so earlier picks are kept.
     */
    private fun initSelectedUsersGroupIfNecessary() {
        if (selectedUserGroup == null) {
            selectedUserGroup = selectUserRepository.createGroup("todo", _todoUsers.value ?: listOf())
        }
    }

    /**
     * Titles arrive already trimmed, so a title of only whitespace fails here.
     */
    private fun checkEmptyTodoTitle(title: String): Completable {
        return if (title.isEmpty()) {
            Completable.error(CheckTodoException.EmptyTodoTitle)
        } else {
            Completable.complete()
        }
    }

    /**
     * Errors only when all four hold: not the writer, the check is requested, the list is
     * non-empty and it lacks myIndex. For example, users [5, 7] with myIndex 3 fails, while an
     * empty list passes.
     */
    private fun checkDeletePermission(users: List<Long>, needPermissionCheck: Boolean): Completable {
        return if (!this.isWriter && needPermissionCheck && !users.contains(myIndex) && !users.isEmpty()) {
            Completable.error(CheckTodoException.DeletePermission)
        } else {
            Completable.complete()
        }
    }

    /**
     * Both bounds are recomputed at save time and converted to seconds. A deadline picked earlier
     * can fail if its minute has passed by the time the user saves.
     */
    private fun checkDeadline(selectedFinishDate: Long): Completable {
        return if (selectedFinishDate < getStartTimeForTimePicker() / 1000) {
            Completable.error(CheckTodoException.TodoDeadline)
        } else if (selectedFinishDate > getEndTimeForTimePicker() / 1000) {
            Completable.error(CheckTodoException.TodoDeadline)
        } else {
            Completable.complete()
        }
    }

    /**
     * For example, with a limit of 10, eleven users fail and ten pass.
     */
    private fun checkUserCount(userCount: Int): Completable {
        val maxUserCount = maxUserCount
        return if (maxUserCount != -1 && userCount > maxUserCount) {
            Completable.error(CheckTodoException.MaxUserCount)
        } else {
            Completable.complete()
        }
    }

    /**
     * Both branches trim before validating. With no users set, create assigns only myIndex, but
     * update sends an empty list.
     */
    fun createOrUpdateTodo(title: String, desc: String, needPermissionCheck: Boolean = true) {
        if (isEditType)
            updateTodo(todoSeq, title.trim(), _todoDeadline.value!!, _todoUsers.value?.map { it.id } ?: listOf(), desc.trim(), _todoStatus.value!!.name, needPermissionCheck)
        else
            createTodo(teamIndex, title.trim(), _todoDeadline.value!!, _todoUsers.value?.map { it.id } ?: listOf(myIndex), desc.trim(), _todoStatus.value!!.name)
    }

    /**
     * andThen runs the checks in order, and the first error skips the remaining checks and the use
     * case. The result is observed on the main thread, so LiveData can be set directly.
     */
    private fun createTodo(team: Long, title: String, deadline: Long, users: List<Long>, description: String, todoStatus: String) {
        val disposable: Disposable = checkEmptyTodoTitle(title)
                .andThen(checkDeadline(deadline))
                .andThen(checkUserCount(users.size))
                .andThen(createTodo.execute(CreateTodo.Param(team, title, deadline, users, description, todoStatus)))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribeBy(
                        onComplete = {
                            Logger.d("할일 생성 완료")
                            actionEvent.value = PostTodoActionType.FinishActivity
                        },
                        onError = {
                            if (it == CheckTodoException.EmptyTodoTitle) {
                                dialogEvent.value = PostTodoDialogType.EmptyTodoTitle
                            } else if (it == CheckTodoException.MaxUserCount) {
                                dialogEvent.value = PostTodoDialogType.UserMaxCount(maxUserCount)
                            } else if (it == CheckTodoException.TodoDeadline) {
                                dialogEvent.value = PostTodoDialogType.TodoDeadline
                            } else if (it is TodoDataSource.TodoError) {
                                // Other throwables get no dialog, but every error is printed.
                                handleTodoError(it)
                            }
                            it.printStackTrace()
                        }
                )

        // Tracked so onCleared can dispose a request still in flight.
        compositeDisposable.add(disposable)
    }

    /**
     * Same chain as create, plus the permission check. Each unchanged field is sent as null. Users
     * are compared as sets, so [3, 5] against [5, 3] counts as unchanged.
     */
    private fun updateTodo(todo: Long, title: String, deadline: Long, users: List<Long>, description: String, todoStatus: String, needPermissionCheck: Boolean) {
        val disposable = checkEmptyTodoTitle(title)
                .andThen(checkDeletePermission(users, needPermissionCheck))
                .andThen(checkDeadline(deadline))
                .andThen(checkUserCount(users.size))
                .andThen(updateTodo.execute(UpdateTodo.Param(
                        todo,
                        if (todoDetailOriginal.title == title) null else title,
                        if (todoDetailOriginal.deadline == deadline) null else deadline,
                        if (todoDetailOriginal.assignUsers.map { it.id }.toSet() == users.toSet()) null else users,
                        if (todoDetailOriginal.describe == description) null else description,
                        if (todoDetailOriginal.todoStatus.name == todoStatus) null else todoStatus
                )))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribeBy(
                        onComplete = {
                            Logger.d("할일 수정 완료")
                            actionEvent.value = PostTodoActionType.FinishActivity
                        },
                        onError = {
                            if (it == CheckTodoException.EmptyTodoTitle) {
                                dialogEvent.value = PostTodoDialogType.EmptyTodoTitle
                            } else if (it == CheckTodoException.DeletePermission) {
                                dialogEvent.value = PostTodoDialogType.DeletePermission
                            } else if (it == CheckTodoException.TodoDeadline) {
                                dialogEvent.value = PostTodoDialogType.TodoDeadline
                            } else if (it == CheckTodoException.MaxUserCount) {
                                dialogEvent.value = PostTodoDialogType.UserMaxCount(maxUserCount)
                            } else if (it is TodoDataSource.TodoError) {
                                handleTodoError(it)
                            }
                            it.printStackTrace()
                        }
                )

        compositeDisposable.add(disposable)
    }

    /**
     * Only a server-side user-limit error shows a dialog, using the limit the server reported.
     * Other errors are printed here and again by the caller.
     */
    private fun handleTodoError(throwable: Throwable) {
        if (throwable is TodoDataSource.TodoError) {
            when (throwable) {
                is TodoDataSource.TodoError.TodoUserMaxCount -> dialogEvent.value = PostTodoDialogType.UserMaxCount(throwable.maxUserCount)
                else -> {
                    throwable.printStackTrace()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
        selectUserRepository.removeGroup("todo")
    }
}
