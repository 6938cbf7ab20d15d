package com.peltavex.teamup.ui.notification

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.R
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.notification.NotiBelongType
import com.peltavex.teamup.domain.notification.NotiDeleteType
import com.peltavex.teamup.domain.notification.NotiStatus
import com.peltavex.teamup.domain.notification.NotificationEntity
import com.peltavex.teamup.domain.notification.ScheduleNotificationEntity
import com.peltavex.teamup.domain.notification.TodoNotificationEntity
import com.peltavex.teamup.domain.notification.usecase.DeleteAllNotification
import com.peltavex.teamup.domain.notification.usecase.DeleteNotification
import com.peltavex.teamup.domain.notification.usecase.GetNotiList
import com.peltavex.teamup.domain.notification.usecase.UpdateNotiStatus
import com.peltavex.teamup.domain.schedule.ScheduleNotiType
import com.peltavex.teamup.domain.todo.entity.TodoNotiType
import com.peltavex.teamup.ui.notification.data.NotiActionType
import com.peltavex.teamup.ui.notification.data.NotiItem
import com.peltavex.teamup.util.RxUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NotiListViewModel(
    @Assisted savedStateHandle: SavedStateHandle,
    private val getNotiList: GetNotiList,
    private val updateNotiStatus: UpdateNotiStatus,
    private val deleteAllNotification: DeleteAllNotification,
    private val deleteNotification: DeleteNotification
) : ViewModel() {

    /**
     * Both values are force-unwrapped, so construction throws if "notificationTeam" or "mode" is
     * missing from the saved state.
     */
    private val teamIndex: Long = savedStateHandle.get<Long>("notificationTeam")!!
    private val mode: NotiBelongType = savedStateHandle.get<NotiBelongType>("mode")!!

    private val _newNotiList = MutableLiveData<List<NotiItem>>()
    val newNotiList: LiveData<List<NotiItem>>
        get() = _newNotiList

    /**
     * Fixed at construction; any mode other than FROM_TODO picks the schedule string.
     */
    val toolbarTitle: LiveData<Int> = MutableLiveData(
        if (mode == NotiBelongType.FROM_TODO) R.string.todo_noti else R.string.schedule_noti
    )

    val emptyNotificationString: LiveData<Int> = MutableLiveData(
        if (mode == NotiBelongType.FROM_TODO) R.string.todo_empty_noti else R.string.schedule_empty_noti
    )

    val actionEvent: SingleLiveEvent<NotiActionType> = SingleLiveEvent()

    private val compositeDisposable = CompositeDisposable()
    private var loadListDisposable: Disposable? = null

    private val notiList: MutableList<NotificationEntity> = mutableListOf()
    /**
     * Row currently shown as long-clicked, or null; it is unhighlighted before another row is
     * highlighted.
     */
    private var longClickedPosition: Int? = null
    /**
     * Cleared once a page comes back short, which stops further paging until refreshList sets it
     * again.
     */
    private var loadable = true

    fun subscribe() {
        getNotification(Way.Recent)
    }

    private fun getNotification(way: Way) {
        if (!loadable) return
        // Drops the request while a previous load is still running, so repeated scroll events
        // cannot fetch the same page twice.
        if (loadListDisposable != null && loadListDisposable?.isDisposed == false) return

        loadListDisposable = getNotiList.execute(
            GetNotiList.Param(teamIndex, way, MAX_NUM_LOAD_NOTIFICATION, mode)
        ).doOnSuccess {
            // A short page, for example 13 of 20, marks the end of the list.
            if (it.size < MAX_NUM_LOAD_NOTIFICATION) loadable = false
        }.map {
            it.sortedByDescending { entity -> entity.notiSeq }
        }.compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .map {
                // The emitted list holds only the new page, so the view receives increments rather
                // than the whole list.
                notiList.addAll(it)
                it.map { entity ->
                    NotiItem.getInstance(entity)
                }
            }.subscribe({
                _newNotiList.value = it
                // Sent after every load, including an empty first page.
                actionEvent.value = NotiActionType.EmptyNotification(notiList.isEmpty())
            }, {
                it.printStackTrace()
            })
    }

    fun onScrolled(lastPosition: Int) {
        val cnt = notiList.size
        // Example: with 20 loaded, a last visible position of 18 or more (20 - 2) loads the next
        // page; fewer than 20 loaded means the first page was already short.
        if (cnt < MAX_NUM_LOAD_NOTIFICATION ||
            lastPosition < cnt - NOTI_LOAD_BEFORE_POSITION_FROM_BOTTOM) return

        loadNotificationBefore()
    }

    private fun loadNotificationBefore() {
        // The last entity is the oldest loaded, because each page is sorted by descending notiSeq,
        // so its notiSeq is the cursor for the next page.
        notiList.lastOrNull()?.let {
            getNotification(Way.Before(it.notiSeq))
        }
    }

    /* Delete Notification */

    fun deleteReadNotification() {
        deleteAllNotification(NotiDeleteType.READ)
    }

    fun deleteAllNotification() {
        deleteAllNotification(NotiDeleteType.ALL)
    }

    private fun deleteNotification(position: Int) {
        deleteSingleNotification(position)
    }

    private fun deleteSingleNotification(position: Int, deleteType: NotiDeleteType = NotiDeleteType.ALL) {
        // An out-of-range position is ignored.
        val targetNotiItem = notiList.getOrNull(position) ?: return

        val disposable = deleteNotification.execute(
            DeleteNotification.Param(
                targetNotiItem.teamSeq,
                targetNotiItem.notiSeq,
                deleteType,
                mode
            )
        ).compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                // The index is read before removal so the view drops the matching row; after the
                // removal, every later item shifts down by one.
                actionEvent.value = NotiActionType.DeleteNotification(notiList.indexOf(targetNotiItem))

                notiList.remove(targetNotiItem)
                actionEvent.value = NotiActionType.EmptyNotification(notiList.isEmpty())
            }, {
                it.printStackTrace()
            })
        compositeDisposable.add(disposable)
    }

    private fun deleteAllNotification(deleteType: NotiDeleteType) {
        val disposable = deleteAllNotification.execute(
            DeleteAllNotification.Param(teamIndex, deleteType, mode)
        ).compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                // A bulk delete reloads from scratch instead of patching the local list.
                refreshList()
            },{
                it.printStackTrace()
            })
        compositeDisposable.add(disposable)
    }

    fun refreshList() {
        // The adapter and local state are reset before reloading, and disposing the running load
        // lets getNotification pass its in-flight check.
        actionEvent.value = NotiActionType.ClearAdapter
        notiList.clear()
        loadable = true
        loadListDisposable?.dispose()
        getNotification(Way.Recent)
    }

    /* Click Event */

    fun initLongClickedItem() {
        longClickedPosition?.let {
            updateLongClickedItem(it, false)
        }
        longClickedPosition = null
    }

    fun onLongClickedItem(position: Int) {
        longClickedPosition?.let {
            updateLongClickedItem(it, false)
        }
        longClickedPosition = position
        updateLongClickedItem(position, true)
    }

    private fun updateLongClickedItem(
        position: Int,
        flag: Boolean
    ) {
        // A fresh NotiItem is built with the flag and sent as a replacement for that row; the
        // entity itself keeps no long-click state.
        notiList.getOrNull(position)?.let { entity ->
            NotiItem.getInstance(entity).apply {
                isLongClicked = flag
            }.also {
                actionEvent.value = NotiActionType.UpdateNotiItem(position, it)
            }
        }
    }

    fun onNotiClick(position: Int) {
        notiList.getOrNull(position)?.let { entity ->
            when (entity) {
                is ScheduleNotificationEntity -> {
                    // Assign and update open the detail screen, while delete and user-out have
                    // nothing to open, so a tap only marks them read; other types do nothing.
                    when(entity.type.type) {
                        ScheduleNotiType.ASSIGN, ScheduleNotiType.UPDATE -> {
                            actionEvent.value = NotiActionType.MoveToScheduleDetail(
                                entity.seq,
                                entity.startDate
                            )
                        }
                        ScheduleNotiType.DELETE, ScheduleNotiType.UPDATE_USER_OUT -> {
                            updateNotiStatus(entity)
                        }
                        else -> { }
                    }
                }
                is TodoNotificationEntity -> {
                    when(entity.type.type) {
                        TodoNotiType.ASSIGN, TodoNotiType.UPDATE -> {
                            actionEvent.value = NotiActionType.MoveToDetail(entity.seq)
                        }
                        TodoNotiType.DELETE, TodoNotiType.UPDATE_USER_OUT -> {
                            updateNotiStatus(entity)
                        }
                        else -> { }
                    }
                }
            }
        }
    }

    private fun updateNotiStatus(item: NotificationEntity) {
        // Items that are already read skip the network call.
        if (item.status == NotiStatus.READ) return

        val disposable = updateNotiStatus.execute(
            UpdateNotiStatus.Param(item.teamSeq, item.notiSeq, NotiStatus.READ.ordinal, mode)
        ).compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                // The entity is changed in place, and its index is looked up only on success
                // because a delete may have shifted it in the meantime.
                item.status = NotiStatus.READ
                actionEvent.value = NotiActionType.UpdateBackgroundColor(notiList.indexOf(item))
            }, {
                it.printStackTrace()
            })
        compositeDisposable.add(disposable)
    }

    fun onNotiDeleteClick(position: Int) {
        deleteNotification(position)
    }

    fun onNotiProfileClick(position: Int) {
        notiList.getOrNull(position)?.let {
            actionEvent.value = NotiActionType.ShowProfile(it.user.id, teamIndex)
        }
    }

    override fun onCleared() {
        loadListDisposable?.dispose()
        // Disposes pending delete and status calls so that their callbacks no longer post events
        // once the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Page size, and also the threshold that decides whether more pages exist.
         */
        const val MAX_NUM_LOAD_NOTIFICATION = 20
        /**
         * How close to the bottom, in rows, the last visible position must get before the next
         * page loads.
         */
        const val NOTI_LOAD_BEFORE_POSITION_FROM_BOTTOM = 2
    }
}
