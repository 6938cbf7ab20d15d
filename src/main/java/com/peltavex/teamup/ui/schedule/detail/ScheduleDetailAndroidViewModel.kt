/*
 * Backs a schedule detail screen: init reads the schedule sequence and an optional start date from
 * SavedStateHandle, loads the detail zipped with the current user's index, and posts it to
 * _scheduleDetail, from which the view data and visibility flags are derived. User actions become
 * one-shot ScheduleDetailAction or DialogAction events that the screen observes. subscribe watches
 * a shared event stream for changes to the same schedule, so the screen reloads or closes. Click
 * handlers read the lateinit scheduleDetailState, which is only set after a load succeeds, so init
 * must run and finish first. Load and delete calls live in compositeDisposable until onCleared,
 * while the event subscription is disposed only by unsubscribe.
 */
package com.peltavex.teamup.ui.schedule.detail

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.schedule.ScheduleEvent
import com.peltavex.teamup.data.model.schedule.ScheduleEventMapper
import com.peltavex.teamup.domain.schedule.ScheduleDeleteType
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.domain.schedule.ScheduleError
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.domain.schedule.usecase.DeleteSchedule
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDetail
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.base.DialogAction
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.base.viewStringToCharSequence
import com.peltavex.teamup.ui.schedule.data.ScheduleDeleteViewType
import com.peltavex.teamup.ui.schedule.data.ScheduleDetailViewData
import com.peltavex.teamup.ui.schedule.detail.mapper.ScheduleDetailMapper
import com.peltavex.teamup.ui.schedule.post.mapper.PostScheduleEntityMapper
import com.peltavex.teamup.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import java.time.LocalDate

class ScheduleDetailAndroidViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val eventsDispatcher: EventsDispatcher,
    private val eventMapper: ScheduleEventMapper,
    private val myProfileRepository: MyProfileRepository,
    private val getScheduleDetail: GetScheduleDetail,
    private val deleteSchedule: DeleteSchedule
) : ViewModel() {

    /**
     * Kept apart from compositeDisposable, so unsubscribe stops only the event stream while load
     * and delete calls keep running.
     */
    private var catchEventDisposable: Disposable? = null

    /**
     * Last successfully loaded detail; every click handler and the delete flow read it.
     */
    private lateinit var scheduleDetailState: ScheduleDetail
    /**
     * Passed to each load; reload clears the saved key, so a reload after an edit passes null
     * here.
     */
    private var startDate: LocalDate? = null
    /**
     * Stays -1 until init reads the saved value; also used to filter dispatched events.
     */
    private var scheduleSeq: Long = -1L
    /**
     * Current user's index from the last load, compared with the creator id for canEditOrDelete;
     * -1 before any load.
     */
    private var writeIndex: Long = -1L

    private val _scheduleDetail = MutableLiveData<ScheduleDetail>()
    /**
     * Each value posted to _scheduleDetail is remapped here and in the three flags below, so they
     * always describe the same loaded detail.
     */
    val scheduleDetailViewData: LiveData<ScheduleDetailViewData> =
        Transformations.map(_scheduleDetail) { mapScheduleDetailToScheduleDetailViewData(it) }

    /**
     * A null attendee list and an empty one both give false.
     */
    val attendeesVisibility = Transformations.map(_scheduleDetail) { it.attendees?.isNotEmpty() ?: false }

    val scheduleRepeatInfoVisibility = Transformations.map(_scheduleDetail) { it.repeat != ScheduleRepeat.None }

    /**
     * The success handler sets writeIndex before posting _scheduleDetail, so this comparison sees
     * the loaded index and not -1.
     */
    val canEditOrDelete = Transformations.map(_scheduleDetail) { it.creator.id == writeIndex }

    val dialogActionEvent = SingleLiveEvent<DialogAction>()

    val actionEvent = SingleLiveEvent<ScheduleDetailAction>()

    fun init() {
        // The !! makes a missing sequence fail at once; reload writes this key before calling init
        // again.
        scheduleSeq = savedStateHandle.get<Long>(EXTRA_SCHEDULE_SEQ)!!

        startDate = savedStateHandle.get<LocalDate>(EXTRA_SCHEDULE_START_DATE)

        getScheduleDetail()
    }

    fun subscribe() {
        // Only events that carry a schedule equal to scheduleSeq pass; mapping happens before the
        // switch to the main thread, where handleEvent sets LiveData values.
        catchEventDisposable = eventsDispatcher.eventStream
            .filter { it.schedule != null }
            .filter { scheduleSeq == it.schedule.schedule }
            .map { eventMapper.map(it) }
            .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
            .subscribeBy(
                onNext = ::handleEvent,
                onError = Throwable::printStackTrace
            )
    }

    fun unsubscribe() {
        catchEventDisposable?.dispose()
    }

    fun onModifyClicked() {
        actionEvent.value = ScheduleDetailAction.EditSchedule(scheduleDetailState)
    }

    fun onDeleteClicked() {
        // A non-repeating schedule skips the menu and goes straight to the confirmation for the
        // current occurrence; every repeating kind shows the menu built from scheduleDeleteTypes.
        when (scheduleDetailState.repeat) {
            ScheduleRepeat.None -> {
                // CURRENT is in both variants of scheduleDeleteTypes, so indexOf finds it and the
                // shared confirmation path is reused.
                onDeleteTypeSelected(scheduleDeleteTypes.indexOf(ScheduleDeleteViewType.CURRENT))
            }
            is ScheduleRepeat.Day,
            is ScheduleRepeat.Month,
            is ScheduleRepeat.Week,
            is ScheduleRepeat.Year -> {
                actionEvent.value = ScheduleDetailAction.ShowDeleteMenu(
                    scheduleDeleteTypeViewStrings
                )
            }
        }
    }

    /**
     * position indexes scheduleDeleteTypes in the same order as the menu strings; in a release
     * build position 1 picks AFTER, giving the after message and After(start, end) built from the
     * loaded dates.
     */
    fun onDeleteTypeSelected(position: Int) {
        val (messageRes, deleteType) = when (scheduleDeleteTypes[position]) {
            ScheduleDeleteViewType.CURRENT -> R.string.schedule_detail_delete_dialog_current to
                    ScheduleDeleteType.Current(
                        scheduleDetailState.startDate.toLocalDate(),
                        scheduleDetailState.endDate.toLocalDate()
                    )
            ScheduleDeleteViewType.AFTER -> R.string.schedule_detail_delete_dialog_after to
                    ScheduleDeleteType.After(
                        scheduleDetailState.startDate.toLocalDate(),
                        scheduleDetailState.endDate.toLocalDate()
                    )
            ScheduleDeleteViewType.ALL -> R.string.schedule_detail_delete_dialog_all to
                    ScheduleDeleteType.All
        }
        // The delete request runs only when the dialog callback receives true; any other answer
        // does nothing.
        dialogActionEvent.value = DialogAction.YesOrNo(
            ViewString.Resource(messageRes)
        ) {
            if (it) {
                deleteSchedule(deleteType)
            }
        }
    }

    fun onCreatorProfileClicked() {
        val scheduleCreator = scheduleDetailState.creator

        actionEvent.value = ScheduleDetailAction.ShowUserProfile(
            scheduleDetailState.teamSeq,
            scheduleCreator.id
        )
    }

    fun onUsersEditClicked() {
        val scheduleUsers = scheduleDetailState.attendees

        // Null attendees send nothing; an empty list still sends ShowUsers with no ids.
        if (scheduleUsers != null) {
            actionEvent.value = ScheduleDetailAction.ShowUsers(
                scheduleDetailState.teamSeq,
                scheduleUsers.map(SimpleUserInfo::id)
            )
        }
    }

    /**
     * The given sequence may differ from the current one; reload switches the screen to it.
     */
    fun onScheduleEdited(scheduleSeq: Long) {
        actionEvent.value = ScheduleDetailAction.ScheduleEdited

        reload(scheduleSeq)
    }

    /**
     * Writing the new sequence and clearing the start date in the saved state, then calling init,
     * makes a reload follow the same path as the first load and keeps the handle consistent if the
     * view model is restored from it.
     */
    private fun reload(scheduleSeq: Long) {
        savedStateHandle[EXTRA_SCHEDULE_SEQ] = scheduleSeq
        savedStateHandle[EXTRA_SCHEDULE_START_DATE] = null

        init()
    }

    private fun getScheduleDetail() {
        val getScheduleDetailSingle = getScheduleDetail.execute(
            GetScheduleDetail.Param(
                scheduleSeq,
                startDate
            )
        )
        val getMyIndexSingle = myProfileRepository.getMyIndex()
            .subscribeOn(Schedulers.io())

        // zipWith emits only after both singles succeed and pairs their results; a failure in
        // either goes to onError.
        compositeDisposable += getScheduleDetailSingle
            .zipWith(getMyIndexSingle)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = {
                    val (scheduleDetail, myIndex) = it

                    writeIndex = myIndex

                    scheduleDetailState = scheduleDetail

                    _scheduleDetail.value = scheduleDetailState

                    actionEvent.value = ScheduleDetailAction.ShowView
                },
                onError = {
                    when (it) {
                        is ScheduleError -> handleScheduleError(it)
                        else -> {
                            it.printStackTrace()
                            alertLoadFailed()
                        }
                    }
                }
            )
    }


    private fun deleteSchedule(deleteType: ScheduleDeleteType) {
        // The delete uses the sequence that is loaded, together with the range chosen in
        // onDeleteTypeSelected.
        val deleteScheduleCompletable = deleteSchedule.execute(
            DeleteSchedule.Param(
                scheduleSeq,
                deleteType
            )
        ).compose(RxUtil.applyCompletableIOToMainThreadSchedulers())

        // On success, ScheduleEdited is emitted before FinishActivity, so observers hear that the
        // schedule changed before the screen closes; failures other than ScheduleError are only
        // printed, with no dialog.
        compositeDisposable += deleteScheduleCompletable.subscribeBy(
            onComplete = {
                actionEvent.value = ScheduleDetailAction.ScheduleEdited

                actionEvent.value = ScheduleDetailAction.FinishActivity
            },
            onError = {
                when (it) {
                    is ScheduleError -> handleScheduleError(it)
                    else -> it.printStackTrace()
                }
            }
        )
    }

    private fun handleEvent(event: ScheduleEvent) {
        when {
            // EditSchedule reloads only when its mapped id matches; RemoveSchedule shows the
            // deleted alert for any event that passed the stream filter in subscribe.
            event is ScheduleEvent.EditSchedule && scheduleSeq == event.schedule -> {
                actionEvent.value = ScheduleDetailAction.ScheduleEdited

                reload(event.schedule)
            }
            event is ScheduleEvent.RemoveSchedule -> {
                actionEvent.value = ScheduleDetailAction.ScheduleEdited

                alertDeletedSchedule()
            }
        }
    }

    /**
     * Builds display values from the loaded detail; null attendees and a null description become
     * empty strings.
     */
    private fun mapScheduleDetailToScheduleDetailViewData(scheduleDetail: ScheduleDetail) =
        ScheduleDetailViewData(
            title = scheduleDetail.title,
            date = ScheduleDetailMapper.mapScheduleDateToViewString(
                scheduleDetail.startDate,
                scheduleDetail.endDate,
                scheduleDetail.allTime
            ),
            scheduleInfo = ViewString.Generate {
                // The block runs later with a receiver that supplies getString and
                // viewStringToCharSequence, so text is resolved when shown.
                val repeatInfo = PostScheduleEntityMapper.mapScheduleRepeatToString(
                    scheduleDetail.repeat
                )
                val repeatEndDate = scheduleDetail.repeat.repeatEndDate?.let {
                    PostScheduleEntityMapper.localDateToString(
                        it,
                        false
                    )
                }

                // With a repeat end date, the format string joins the repeat text and that date;
                // without one, only the repeat text is shown.
                if (repeatEndDate != null)
                    getString(R.string.schedule_detail_repeat_info_format).format(
                        this.viewStringToCharSequence(repeatInfo),
                        this.viewStringToCharSequence(repeatEndDate)
                    )
                else
                    this.viewStringToCharSequence(repeatInfo)
            },
            place = scheduleDetail.place,
            creatorName = scheduleDetail.creator.name,
            creatorProfileImage = scheduleDetail.creator.profileImage,
            attendees = scheduleDetail.attendees?.joinToString { it.name } ?: "",
            description = scheduleDetail.description ?: "",
            typeColor = R.color.appPrimaryColor
        )

    private fun handleScheduleError(error: ScheduleError) {
        // ScheduleUserIsNotWriter is ignored without any dialog; any unmatched error prints its
        // wrapped throwable.
        when (error) {
            is ScheduleError.ScheduleNotFound -> alertDeletedSchedule()
            is ScheduleError.ScheduleUserIsNotWriter -> {}
            is ScheduleError.UserNotInSchedule -> alertNotInSchedule()
            else -> error.throwable.printStackTrace()
        }
    }

    /**
     * This alert and the two below share one pattern: pressing OK emits FinishActivity.
     */
    private fun alertDeletedSchedule() {
        dialogActionEvent.value = DialogAction.Ok(
            ViewString.Resource(R.string.schedule_detail_alert_deleted_schedule)
        ) {
            actionEvent.value = ScheduleDetailAction.FinishActivity
        }
    }

    private fun alertLoadFailed() {
        dialogActionEvent.value = DialogAction.Ok(
            ViewString.Resource(R.string.temporarily_fail_to_request)
        ) {
            actionEvent.value = ScheduleDetailAction.FinishActivity
        }
    }

    private fun alertNotInSchedule() {
        dialogActionEvent.value = DialogAction.Ok(
            ViewString.Resource(R.string.schedule_detail_alert_is_not_attendee)
        ) {
            actionEvent.value = ScheduleDetailAction.FinishActivity
        }
    }

    /**
     * Declared after the methods, but its initializer runs in the constructor, before init or any
     * other call can use it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // clear disposes pending load and delete calls but leaves catchEventDisposable alone.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Saved-state keys read by init and rewritten by reload.
         */
        const val EXTRA_SCHEDULE_SEQ = "EXTRA_SCHEDULE_SEQ"
        const val EXTRA_SCHEDULE_START_DATE = "EXTRA_SCHEDULE_START_DATE"

        // Deleting all occurrences is only offered in debug builds
        private val scheduleDeleteTypes = if (BuildConfig.DEBUG)
            ScheduleDeleteViewType.values()
        else
            arrayOf(ScheduleDeleteViewType.CURRENT, ScheduleDeleteViewType.AFTER)

        /**
         * Built in the same order as scheduleDeleteTypes, so a menu position maps back to the
         * right type in onDeleteTypeSelected.
         */
        private val scheduleDeleteTypeViewStrings = scheduleDeleteTypes.map {
            ViewString.Resource(
                when (it) {
                    ScheduleDeleteViewType.CURRENT -> R.string.schedule_detail_delete_current
                    ScheduleDeleteViewType.AFTER -> R.string.schedule_detail_delete_after
                    ScheduleDeleteViewType.ALL -> R.string.schedule_detail_delete_all
                }
            )
        }
    }
}
