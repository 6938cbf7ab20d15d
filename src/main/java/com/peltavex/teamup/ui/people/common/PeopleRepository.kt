package com.peltavex.teamup.ui.people.common

import com.peltavex.teamup.domain.GetFeedGroupSettingMemberListItems
import com.peltavex.teamup.domain.GetFeedLikedUserDetails
import com.peltavex.teamup.domain.GetFeedReadAndUnreadUsers
import com.peltavex.teamup.domain.GetReplyLikedUserDetails
import com.peltavex.teamup.domain.note.GetNoteDetail
import com.peltavex.teamup.domain.vote.GetVoteItemPeople
import com.peltavex.teamup.domain.vote.GetVoteParticipationPeople
import com.peltavex.teamup.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class PeopleRepository @Inject constructor(
    private val getFeedLikedUserDetails: GetFeedLikedUserDetails,
    private val getReplyLikedUserDetails: GetReplyLikedUserDetails,
    private val getFeedGroupMembers: GetFeedGroupSettingMemberListItems,
    private val getFeedReadAndUnreadUsers: GetFeedReadAndUnreadUsers,
    private val getNoteDetail: GetNoteDetail,
    private val getVoteParticipationPeople: GetVoteParticipationPeople,
    private val getVoteItemPeople: GetVoteItemPeople,
    private val userRepository: UserRepository,
    private val mapper: PeopleMapper
) {
    /**
     * Page size passed only to the reply-like query; the other queries take no count.
     */
    private val loadCount = 100

    fun loadPeople(param: LoadPeopleParam): Single<List<PeopleListItemViewModel>> {
        // This when has no else branch, so it compiles only while these cases cover every subtype
        // of LoadPeopleParam; a new subtype needs its own branch here.
        return when (param) {
            is LoadPeopleParam.FeedReplyLikePeople -> loadFeedReplyLikedPeople(param)
            is LoadPeopleParam.FeedLikePeople -> loadFeedLikedPeople(param)
            is LoadPeopleParam.FeedGroupPeople -> loadFeedGroupPeople(param)
            is LoadPeopleParam.FeedReadUnReadPeople -> loadFeedReadUnreadPeople(param)
            is LoadPeopleParam.NoteReceivePeople -> loadNoteReceivePeople(param)
            is LoadPeopleParam.NoteReadUnReadPeople -> loadNoteReadUnReadPeople(param)
            is LoadPeopleParam.TodoUsers -> loadTodoPeople(param)
            is LoadPeopleParam.VoteParticipationPeople -> loadVoteParticipationPeople(param)
            is LoadPeopleParam.VoteItemPeople -> loadVoteItemPeople(param)
            is LoadPeopleParam.ScheduleUsers -> loadSchedulePeople(param)
        }
    }

    /**
     * At most loadCount users are asked for, and only the replyLikedUserDetails part of the
     * response is mapped.
     */
    private fun loadFeedReplyLikedPeople(param: LoadPeopleParam.FeedReplyLikePeople): Single<List<PeopleListItemViewModel>> =
        getReplyLikedUserDetails.execute(
            GetReplyLikedUserDetails.Param(param.teamIndex, param.feedIndex, param.replyIndex, loadCount)
        ).map { mapper.mapToListItemViewModel(it.replyLikedUserDetails) }

    private fun loadFeedLikedPeople(param: LoadPeopleParam.FeedLikePeople): Single<List<PeopleListItemViewModel>> =
        getFeedLikedUserDetails.execute(
            GetFeedLikedUserDetails.Param(param.teamIndex, param.feedIndex)
        ).map { mapper.mapToListItemViewModel(it) }

    private fun loadFeedReadUnreadPeople(param: LoadPeopleParam.FeedReadUnReadPeople): Single<List<PeopleListItemViewModel>> =
        getFeedReadAndUnreadUsers.execute(
            GetFeedReadAndUnreadUsers.Params(
                param.teamIndex, param.feedIndex, param.feedGroupIndex, param.feedOwnerIndex
            )
        ).map {
            // One request returns both groups; useRead only chooses which group is mapped, so the
            // other group is dropped.
            if (param.useRead) mapper.mapToListItemViewModel(it.reads)
            else mapper.mapToListItemViewModel(it.unReads)
        }

    /**
     * The note detail stream is cut down to one list of recipients: CC users when useCC is set,
     * otherwise direct recipients. singleOrError turns it into a Single, which fails if the stream
     * emits no item or more than one.
     */
    private fun loadNoteReceivePeople(param: LoadPeopleParam.NoteReceivePeople): Single<List<PeopleListItemViewModel>> =
        getNoteDetail.execute(GetNoteDetail.Param(param.noteIndex, true))
            .map { if (param.useCC) it.ccUsers else it.receivedUsers }
            .map { mapper.mapToListItemViewModel(it) }
            .singleOrError()

    /**
     * distinctBy keeps the first entry for each userIndex, so a user in both lists keeps the
     * receivedUsers entry and its read and retrieve times.
     */
    private fun loadNoteReadUnReadPeople(param: LoadPeopleParam.NoteReadUnReadPeople): Single<List<PeopleListItemViewModel>> =
        getNoteDetail.execute(GetNoteDetail.Param(param.noteIndex, true))
            // Direct and CC recipients together, each user only once
            .map { (it.receivedUsers + it.ccUsers).distinctBy { user -> user.userIndex } }
            .map {
                // A user counts as read only when readTime is above zero, and every other user
                // counts as unread. For example, readTime 0 with retrieveTime 1500 gives an unread
                // entry that shows time 1500 with the retrieved flag true.
                if (param.useRead) it.filter { user -> user.readTime > 0 }
                    .map { user -> PeopleMapper.NoteReadUnreadInfo(user, user.readTime) }
                else it.filter { user -> user.readTime <= 0 }
                    .map { user ->
                        PeopleMapper.NoteReadUnreadInfo(user, user.retrieveTime, user.retrieveTime > 0)
                    }
            }
            .map { mapper.mapToListItemViewModel(it) }
            .singleOrError()

    private fun loadFeedGroupPeople(param: LoadPeopleParam.FeedGroupPeople): Single<List<PeopleListItemViewModel>> =
        getFeedGroupMembers.execute(
            GetFeedGroupSettingMemberListItems.Param(param.teamIndex, param.feedGroup)
        ).map { mapper.mapToListItemViewModel(it) }

    private fun loadTodoPeople(param: LoadPeopleParam.TodoUsers): Single<List<PeopleListItemViewModel>> =
        loadPeople(param.teamIndex, param.users)

    /**
     * isParticipated both filters the query and tells the mapper which group it is building.
     * teamIndex is needed only by the mapper.
     */
    private fun loadVoteParticipationPeople(param: LoadPeopleParam.VoteParticipationPeople): Single<List<PeopleListItemViewModel>> =
        getVoteParticipationPeople.execute(
            GetVoteParticipationPeople.Param(param.voteSeq, param.isParticipated)
        ).map { mapper.mapToVoteParticipantGroupItemViewModel(param.teamIndex, it, param.isParticipated) }

    private fun loadVoteItemPeople(param: LoadPeopleParam.VoteItemPeople): Single<List<PeopleListItemViewModel>> =
        getVoteItemPeople.execute(
            GetVoteItemPeople.Param(param.voteSeq, param.itemSeq)
        ).map { mapper.mapToListItemViewModel(it) }

    private fun loadSchedulePeople(param: LoadPeopleParam.ScheduleUsers): Single<List<PeopleListItemViewModel>> =
        loadPeople(param.teamIndex, param.users)

    /**
     * The same teamIndex scopes the user lookup and the mapping.
     */
    private fun loadPeople(teamIndex: Long, users: List<Long>): Single<List<PeopleListItemViewModel>> =
        userRepository.getSimpleUserInfoList(teamIndex, users)
            .map { mapper.mapToListItemViewModel(teamIndex, it) }
}
