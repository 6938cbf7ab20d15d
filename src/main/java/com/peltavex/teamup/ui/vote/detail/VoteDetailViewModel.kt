/*
 * Loads one vote's detail into LiveData, runs the user's actions on it (pick, add item, end,
 * delete) through the remote repository, and publishes each success as a local EventInfo on
 * voteEvent. getVoteDetail fills the detail, file list and voted flag, then derives the most-voted
 * items. Most other methods read voteDetail.value, so they expect a successful load first.
 * Incoming vote events, from eventsDispatcher after subscribe or handed to catchEvent, are matched
 * by voteSeq and may trigger a reload. statusChanged, set by endVote and deleteVote, decides
 * whether finish sends data or null.
 */
package com.peltavex.teamup.ui.vote.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.VoteBaseEvent
import com.peltavex.teamup.data.model.vote.VoteDetailDialogType
import com.peltavex.teamup.data.model.vote.VoteEvent
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteItemInfo
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.mapper.VoteEventMapper
import com.peltavex.teamup.domain.vote.GetVoteDetail
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.repository.vote.RemoteVoteRepository
import com.peltavex.teamup.ui.vote.item.VoteItemViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class VoteDetailViewModel(
    private val estDatabase: EstDatabase,
    private val roomRepository: RoomRepository,
    private val getVoteDetail: GetVoteDetail,
    private val remoteVoteRepository: RemoteVoteRepository,
    private val fileRepository: FileRepository,
    private val eventMapper: VoteEventMapper,
    private val eventsDispatcher: EventsDispatcher
) : ViewModel() {
    /**
     * Holds the request subscriptions and is cleared in onCleared, so pending calls stop writing
     * into LiveData once the ViewModel ends.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Kept apart from compositeDisposable so the event stream can be started and stopped through
     * subscribe and unsubscribe without touching the requests.
     */
    private var catchEventDisposable: Disposable? = null
    /**
     * Set to true when getVoteDetail or addVoteItem subscribes and back to false when it ends, on
     * success or error.
     */
    val progressEvent = SingleLiveEvent<Boolean>()

    val dialogEvent = SingleLiveEvent<VoteDetailDialogType>()
    val viewActionEvent = SingleLiveEvent<VoteDetailActivity.VoteDetailActionType>()

    private val _voteDetail = MutableLiveData<GetVoteDetail.VoteDetail>()
    val voteDetail: LiveData<GetVoteDetail.VoteDetail>
        get() = _voteDetail

    private val _voteItemFileList = MutableLiveData<List<FileInfo>>()
    val voteItemFileList: LiveData<List<FileInfo>>
        get() = _voteItemFileList

    private val _mostVotedItemIndexList = MutableLiveData<List<Int>>()
    val mostVotedItemIndexList: LiveData<List<Int>>
        get() = _mostVotedItemIndexList

    private val _mostVotedItemTitleListToString = MutableLiveData<String>()
    val mostVotedItemTitleListToString: LiveData<String>
        get() = _mostVotedItemTitleListToString

    private val _isVoted = MutableLiveData<Boolean>()
    val isVoted: LiveData<Boolean>
        get() = _isVoted

    /**
     * Read once at construction and passed as the user's index to GetVoteDetail.Param on every
     * load.
     */
    val myIndex = estDatabase.myIndex

    // 이 화면에서 발생한 투표 이벤트를 전달하는 라이브 데이터
    private val _voteEvent = SingleLiveEvent<EventInfo>()
    val voteEvent: SingleLiveEvent<EventInfo>
        get() = _voteEvent

    private val _onFinish = SingleLiveEvent<VoteDetailFinishData?>()
    val onFinish: LiveData<VoteDetailFinishData?>
        get() = _onFinish

    /**
     * Built by finish: sender is the detail's sendSeq1 and newStatus is the status held in
     * voteDetail at that moment.
     */
    data class VoteDetailFinishData(val sender: Long, val newStatus: VoteStatusType)

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun getRoomInfo(): Single<RoomInfo> {
        // A missing local room is turned into an exception so onErrorResumeNext falls back to the
        // remote repository. The remote Single is built while the chain is assembled but is
        // subscribed only on error. Both lookups use sendSeq2, or 0 before any detail is loaded.
        return Single.fromCallable {
            estDatabase.getRoom(voteDetail.value?.sendSeq2 ?: 0) ?: throw NullPointerException()
        }.onErrorResumeNext(roomRepository.getRoom(voteDetail.value?.sendSeq2 ?: 0))
    }

    fun getVoteDetail(voteSeq: Long) {
        val disposable = getVoteDetail.execute(GetVoteDetail.Param(voteSeq, myIndex))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressEvent.value = true }
            .doFinally { progressEvent.value = false }
            .subscribe({
                // The order matters: _voteDetail and _isVoted must be set before
                // getMostVotedItemList, because isEndedVote, isUnableVote and the itemType check
                // read them back from LiveData.
                _voteDetail.value = it
                _voteItemFileList.value = it.voteItemFileList
                _isVoted.value = it.isVoted
                getMostVotedItemList(it.voteItemInfoList)
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    fun isEndedVote(): Boolean {
        // END and NO both count as closed; with no detail loaded this returns false.
        return (voteDetail.value?.status == VoteStatusType.END || voteDetail.value?.status == VoteStatusType.NO)
    }


    fun isUnableVote(): Boolean {
        // A null isVoted counts as not voted.
        return isEndedVote() || (isVoted.value ?: false)
    }

    // 투표했거나 종료된 투표에서만 최다 득표 항목을 계산한다.
    private fun getMostVotedItemList(list: List<VoteItemInfo>) {
        if (isUnableVote()) {
            // This is null only for an empty list.
            val maxVotedValue = list.map { it.count }.maxOrNull()
            if (isEndedVote()) {
                // A top count of zero means nobody voted, so the title text is left unchanged. For
                // an empty list, max is null and the text becomes an empty string. For counts [3,
                // 5, 5], max is 5 and both items with 5 are joined with ",".
                if (maxVotedValue == null || maxVotedValue != 0) {
                    // Date items are stored as year.month.day and shown with the locale's weekday
                    // appended in parentheses. Unparsable dates and unknown item types map to ""
                    // and are dropped by the isNotBlank filter.
                    val dateFormatForServer = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                    val dateFormatToShow = SimpleDateFormat("yyyy.MM.dd(E)", Locale.getDefault())
                    _mostVotedItemTitleListToString.value =
                        list.filter { it.count == maxVotedValue }
                            .map {
                                when (_voteDetail.value?.itemType) {
                                    VoteItemType.TEXT_TYPE -> it.itemTitle
                                    VoteItemType.DATE_TYPE -> {
                                        try {
                                            dateFormatToShow.format(dateFormatForServer.parse(it.itemTitle))
                                        } catch (e: ParseException) {
                                            ""
                                        }
                                    }
                                    else -> ""
                                }
                            }.filter { it.isNotBlank() }.joinToString(",")
                }
            }
            // Unlike the title text, this runs for open votes the user has voted in as well. When
            // the top count is 0, the first filter removes every item, giving an empty list.
            _mostVotedItemIndexList.value =
                list.filter {
                    maxVotedValue == null || maxVotedValue != 0
                }.filter { it.count == maxVotedValue }.map { it.itemSeq }
        } else {
            // For an open vote the user has not voted in, no item is highlighted.
            setVotedItemEmpty()
        }
    }

    fun setVotedItemEmpty() {
        _mostVotedItemIndexList.value = emptyList()
    }

    fun setIsVoted(isVoted: Boolean) {
        this._isVoted.value = isVoted
    }

    fun pickVote(pickItemSeqList: List<Int>) {
        // voteSeq falls back to 0 before a load. On success, the completion dialog is posted by
        // doOnSuccess before the vote.pick event is emitted. Any error shows the failure dialog
        // instead.
        val disposable = remoteVoteRepository.pickVote(voteDetail.value?.voteSeq ?: 0, pickItemSeqList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { dialogEvent.value = VoteDetailDialogType.CompletePickVoteDetail }
            .subscribe({
                emitVoteEvent(voteDetail.value!!.team, voteDetail.value!!.voteSeq, "vote.pick")
            }, {
                it.printStackTrace()
                dialogEvent.value = VoteDetailDialogType.FailPickVoteDetail
            })
        compositeDisposable.add(disposable)
    }

    fun addVoteItem(voteItemViewModel: VoteItemViewModel) {
        // With no attachment the item is added directly. Otherwise the file is uploaded to the
        // team's stash first, and the returned file id is attached as an ITEM file.
        val disposable = if (voteItemViewModel.voteFileInfo == null)
            remoteVoteRepository.addVoteItem(voteDetail.value?.voteSeq ?: 0, voteItemViewModel.itemTitle, null)
        else {
            fileRepository.uploadOnStash(
                voteDetail.value!!.team,
                voteItemViewModel.voteFileInfo?.filePath ?: "",
                voteItemViewModel.voteFileInfo?.mimeType ?: ""
            ).flatMap { fileEntity ->
                remoteVoteRepository.addVoteItem(
                    voteDetail.value?.voteSeq ?: 0,
                    voteItemViewModel.itemTitle,
                    VoteFileInfo(fileId = fileEntity.id, voteFileType = "ITEM")
                )
            }
        }.onErrorResumeNext {
            // Any error, whether from the upload or the add, falls back to adding the item by
            // title alone. An attachment that fails to upload still yields a title-only item.
            remoteVoteRepository.addVoteItem(voteDetail.value?.voteSeq ?: 0, voteItemViewModel.itemTitle, null)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressEvent.value = true }
            .doFinally { progressEvent.value = false }
            .subscribe({
                emitVoteEvent(voteDetail.value!!.team, voteDetail.value!!.voteSeq, "vote.itemadd")
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    fun endVote() {
        val disposable = remoteVoteRepository.endVote(voteDetail.value?.voteSeq ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Marks the status as changed so that finish reports it to the caller.
                statusChanged = true
                emitVoteEvent(voteDetail.value!!.team, voteDetail.value!!.voteSeq, "vote.end")
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }


    fun deleteVote() {
        val disposable = remoteVoteRepository.removeVote(voteDetail.value?.voteSeq ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Removal counts as a status change for finish in the same way as ending the vote.
                statusChanged = true
                emitVoteEvent(voteDetail.value!!.team, voteDetail.value!!.voteSeq, "vote.detach")
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    var statusChanged = false

    fun emitVoteEvent(teamIndex: Long, voteSeq: Long, eventType: String) {
        // isLocalEvent marks the event as the user's own, which handleEvent uses to decide on a
        // reload. The event is only posted to _voteEvent here, not to eventsDispatcher.
        val voteEvent = EventInfo().apply {
            type = eventType
            vote = VoteBaseEvent().apply {
                seq = voteSeq
                team = teamIndex
            }
            isLocalEvent = true
        }
        _voteEvent.value = voteEvent
    }

    fun checkAddItemDuplicate(title: String): Boolean {
        // Returns true when the title is new. The comparison is exact and case-sensitive, so with
        // items "A" and "B", "a" returns true. A duplicate title returns false, and so does a call
        // before any detail is loaded.
        return voteDetail.value?.let {
            it.voteItemInfoList.all { item -> item.itemTitle != title }
        } ?: false
    }

    fun catchEvent(event: EventInfo) {
        // The elvis binds tighter than ==, so an unloaded detail compares 0 with the event's seq.
        if (event.vote != null && voteDetail.value?.voteSeq ?: 0 == event.vote!!.seq) {
            handleEvent(eventMapper.map(event), event.isLocalEvent)
        }
    }

    private fun handleEvent(event: VoteEvent, isSelf: Boolean) {
        // NewVote, RemindVote and JoinVote need no refresh. ItemAdd reloads whoever sent it, since
        // a new item changes the list. Every other event reloads only when it came from this user.
        when (event) {
            is VoteEvent.NewVote, is VoteEvent.RemindVote, is VoteEvent.JoinVote -> {
            }
            is VoteEvent.ItemAdd -> {
                getVoteDetail(voteDetail.value?.voteSeq ?: 0)
            }
            else -> {
                if (isSelf) {
                    getVoteDetail(voteDetail.value?.voteSeq ?: 0)
                }
            }
        }
    }

    fun startUserProfileActivity() {
        // Both navigation actions read team and the seq values from the loaded detail, which must
        // be present.
        viewActionEvent.value = VoteDetailActivity.VoteDetailActionType.StartUserProfileActivity(
            voteDetail.value!!.team,
            voteDetail.value!!.userSeq
        )
    }

    fun startShowVotePeopleActivity() {
        viewActionEvent.value = VoteDetailActivity.VoteDetailActionType.StartShowVotePeopleActivity(
            voteDetail.value!!.team,
            voteDetail.value!!.voteSeq
        )
    }

    // 투표 이벤트 구독
    fun subscribe() {
        // Filtering and mapping run on the io scheduler, and handleEvent runs on the main thread
        // because it writes LiveData.
        catchEventDisposable = eventsDispatcher.eventStream.filter { it.vote != null }
            .filter { voteDetail.value?.voteSeq ?: 0 == it.vote!!.seq }
            .map { Pair(eventMapper.map(it), it.isLocalEvent) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (event, isSelf) ->
                handleEvent(event, isSelf)
            }, {
                it.printStackTrace()
            })
    }

    // 투표 이벤트 구독 해지
    fun unsubscribe() {
        // Only the event stream stops here; requests in compositeDisposable keep running.
        catchEventDisposable?.dispose()
    }

    fun finish() {
        // Non-null only if endVote or deleteVote succeeded on this screen. It carries sendSeq1 and
        // the status as it stands in voteDetail.
        val finishData = if (statusChanged) VoteDetailFinishData(
            voteDetail.value!!.sendSeq1,
            voteDetail.value!!.status
        ) else null
        _onFinish.value = finishData
    }
}
