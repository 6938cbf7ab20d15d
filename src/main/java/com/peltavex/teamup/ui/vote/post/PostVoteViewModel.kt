/*
 * Holds the draft state of a vote-creation screen (item type, item view models, finish date) in
 * LiveData and turns it into a PreVote once validation passes. The screen feeds state in through
 * the setters, then calls startPostingOrEditingVote, which chains a title check, an item-count
 * check, a duplicate check and a finish-date check as Completables before building the PreVote.
 * Each failing check raises a CheckVoteException that is mapped to a dialog event, and success
 * publishes the PreVote through preVoteLiveData. Switching item type asks for confirmation when
 * items already carry content; otherwise it emits a ClearItems event. Subscriptions are kept in a
 * CompositeDisposable and cleared in onCleared.
 */
package com.peltavex.teamup.ui.vote.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.R
import com.peltavex.teamup.checkvotetitle.CheckVoteTitle
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.vote.PostVoteDialogType
import com.peltavex.teamup.data.model.vote.PostVoteEventType
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.data.model.vote.PreVoteItemInfo
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.data.model.vote.VoteOptionInfo
import com.peltavex.teamup.data.model.vote.VoteOptionType
import com.peltavex.teamup.ui.vote.item.VoteItemViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PostVoteViewModel(
    estDatabase: EstDatabase,
    private val checkVoteTitle: CheckVoteTitle
) : ViewModel() {
    /**
     * Renders year.month.day, the weekday in parentheses, an AM/PM marker and 12-hour time, using
     * the device locale.
     */
    private val dateFormatter =
        SimpleDateFormat("yyyy.MM.dd(E) a hh:mm", Locale.getDefault())

    /**
     * Read once at construction; it is stamped on the PreVote and on every PreVoteItemInfo as the
     * author index.
     */
    val myIndex = estDatabase.myIndex
    private val compositeDisposable = CompositeDisposable()

    val eventData = SingleLiveEvent<PostVoteEventType>()
    val dialogEventData = SingleLiveEvent<PostVoteDialogType>()
    val preVoteLiveData = MutableLiveData<PreVote>()

    val voteItemType = MutableLiveData<VoteItemType>(VoteItemType.TEXT_TYPE)
    val voteItemViewModelList = MutableLiveData<List<VoteItemViewModel>>(emptyList())
    /**
     * Defaults to seven days after the view model is created.
     */
    val selectedFinishDate = MutableLiveData<Long>(getDefaultFinishDate())

    /**
     * Each failure is a singleton object, so the when in startPostingOrEditingVote can match them
     * by identity and stays exhaustive.
     */
    sealed class CheckVoteException : Throwable() {
        object EmptyVoteTitle : CheckVoteException()
        object VoteItemCount : CheckVoteException()
        object VoteItemDuplicate : CheckVoteException()
        object VoteFinishDate : CheckVoteException()
        object VoteTitleHasSpecialCharacter : CheckVoteException()
    }

    fun setVoteListType(voteItemType: VoteItemType) {
        this.voteItemType.value = voteItemType
    }

    fun setVoteItemViewModels(voteItemViewModelList: List<VoteItemViewModel>) {
        this.voteItemViewModelList.value = voteItemViewModelList
    }

    fun setSelectedFinishDate(timeInMillis: Long) {
        selectedFinishDate.value = timeInMillis
    }

    /**
     * Selecting the current type again does nothing.
     */
    fun checkBeforeChangeItemType(itemType: VoteItemType) {
        if (itemType != voteItemType.value) {
            // Ask for confirmation if any item already has a title or a file attached
            if ((voteItemViewModelList.value?.map { it.itemTitle }?.any { it.isNotBlank() }
                    .takeIf { it == true }
                    ?: voteItemViewModelList.value?.any { it.voteFileInfo != null }
                        .takeIf { it == true }) == true) {
                dialogEventData.value = PostVoteDialogType.ChangeItemType(itemType)
            } else {
                changeItemTypeAndClearItems(itemType)
            }
        }
    }

    private fun changeItemTypeAndClearItems(itemType: VoteItemType) {
        setVoteListType(itemType)
        eventData.value = PostVoteEventType.ClearItems
    }

    fun selectedFinishDateToString(): String {
        return selectedFinishDate.value?.let {
            dateFormatter.format(it)
        } ?: ""
    }

    fun getStartTimeForTimePicker(): Long {
        return System.currentTimeMillis()
    }

    /**
     * One calendar month from now; this is both the picker's upper bound and the limit that
     * checkFinishDate enforces.
     */
    fun getEndTimeForTimePicker(): Long {
        return Calendar.getInstance()
            .apply { time = Date(System.currentTimeMillis()) }
            .run {
                add(Calendar.MONTH, 1)
                timeInMillis
            }
    }

    /**
     * Falls back to a fresh seven-day default when no date has been chosen.
     */
    fun getDefaultSelectedTimeForTimePicker(): Long {
        return selectedFinishDate.value ?: getDefaultFinishDate()
    }

    private fun getDefaultFinishDate(): Long {
        return (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))
    }

    private fun checkEmptyVoteTitle(title: String): Completable {
        return if (title.isEmpty()) Completable.error(CheckVoteException.EmptyVoteTitle)
        else Completable.complete()
    }

    private fun checkVoteItemCountCompletable(): Completable {
        // Only items with non-blank titles count. Three items with one blank title give 2 and
        // pass; a null list gives 0 and fails.
        return (voteItemViewModelList.value?.filter { it.itemTitle.isNotBlank() }?.size ?: 0)
            .takeIf { it < 2 }
            ?.let { Completable.error(CheckVoteException.VoteItemCount) }
            ?: Completable.complete()
    }

    /**
     * Compares the list size with its set size, so the result depends on how VoteItemViewModel
     * defines equality. With a null list, both sides are null and the check passes.
     */
    private fun checkVoteItemDuplicateCompletable(): Completable {
        val voteItems = voteItemViewModelList.value
        return voteItems?.size
            .takeIf { it != voteItems?.toSet()?.size }
            ?.let { Completable.error(CheckVoteException.VoteItemDuplicate) }
            ?: Completable.complete()
    }

    /**
     * A null date passes. The allowed window is recomputed at check time, so a date picked earlier
     * may since have fallen into the past.
     */
    private fun checkFinishDate(): Completable {
        return selectedFinishDate.value?.takeIf {
            it < getStartTimeForTimePicker() || it > getEndTimeForTimePicker()
        }?.let {
            Completable.error(CheckVoteException.VoteFinishDate)
        } ?: Completable.complete()
    }

    fun startPostingOrEditingVote(
        title: String,
        description: String,
        multiChoiceCheck: Boolean,
        anonymousCheck: Boolean,
        addItemCheck: Boolean,
        specialChar: String
    ) {
        // The argument to each andThen is evaluated when the chain is built, so the item count,
        // duplicates, finish date and the PreVote snapshot are all taken from the LiveData values
        // at the moment of this call. No scheduler is set, so the callbacks run on whatever thread
        // checkVoteTitle emits on.
        val disposable = checkVoteTitle.execute(CheckVoteTitle.Param(title))
            .andThen(checkVoteItemCountCompletable())
            .andThen(checkVoteItemDuplicateCompletable())
            .andThen(checkFinishDate())
            .andThen(
                makePreVote(
                    title,
                    description,
                    multiChoiceCheck,
                    anonymousCheck,
                    addItemCheck
                )
            )
            .subscribeBy(
                onError = {
                    if (it is CheckVoteException) {
                        // Errors that are not CheckVoteException produce no event.
                        when (it) {
                            CheckVoteException.EmptyVoteTitle -> {
                                dialogEventData.value = PostVoteDialogType.EmptyTitle
                            }
                            CheckVoteException.VoteItemCount -> {
                                dialogEventData.value = PostVoteDialogType.VoteItemCount
                            }
                            CheckVoteException.VoteItemDuplicate -> {
                                dialogEventData.value = PostVoteDialogType.VoteItemDuplicate
                            }
                            CheckVoteException.VoteFinishDate -> {
                                dialogEventData.value = PostVoteDialogType.FinishDate
                            }
                            CheckVoteException.VoteTitleHasSpecialCharacter -> {
                                // Only this case carries a string resource for the dialog to show.
                                dialogEventData.value =
                                    PostVoteDialogType.HasSpecialCharacter(R.string.vote_title_special_character)
                            }
                        }
                    }
                },
                onSuccess = {
                    preVoteLiveData.value = it
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun makePreVote(
        title: String,
        description: String,
        multiChoiceCheck: Boolean,
        anonymousCheck: Boolean,
        addItemCheck: Boolean
    ): Single<PreVote> {
        // Every item is attributed to myIndex and keeps its title and optional file.
        return Single.just(voteItemViewModelList.value?.map {
            PreVoteItemInfo(myIndex, it.itemTitle, it.voteFileInfo)
        }?.let {
            PreVote(
                myIndex,
                title,
                (selectedFinishDate.value ?: 0) / 1000,
                (voteItemType.value ?: VoteItemType.TEXT_TYPE).name,
                description,
                it,
                listOf(
                    VoteOptionInfo(
                        VoteOptionType.MULTI_CHOICE.name,
                        VoteOptionType.booleanToYesOrNo(multiChoiceCheck)
                    ),
                    VoteOptionInfo(
                        VoteOptionType.ANONYMOUS.name,
                        VoteOptionType.booleanToYesOrNo(anonymousCheck)
                    ),
                    VoteOptionInfo(
                        VoteOptionType.ITEM_ADD.name,
                        VoteOptionType.booleanToYesOrNo(addItemCheck)
                    )
                )
            )
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any validation chain still pending, so it cannot post events after the view
        // model is gone.
        compositeDisposable.clear()
    }
}
