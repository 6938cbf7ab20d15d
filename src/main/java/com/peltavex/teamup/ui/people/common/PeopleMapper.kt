package com.peltavex.teamup.ui.people.common

import android.content.Context

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.GetFeedReadAndUnreadUsers
import com.peltavex.teamup.domain.model.feed.FeedLikedUserDetails
import com.peltavex.teamup.domain.model.feed.ReplyLikedUserDetail
import com.peltavex.teamup.domain.model.note.NoteDetailReceiveUser
import com.peltavex.teamup.domain.vote.GetVoteItemPeople
import com.peltavex.teamup.domain.vote.GetVoteParticipationPeople
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingMemberListItem
import com.peltavex.teamup.ui.todo.data.TodoUserInfo
import com.peltavex.teamup.util.PositionStringUtil
import com.peltavex.teamup.util.TimeFormatter
import com.peltavex.teamup.util.Utility

import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/**
 * The context supplies string resources for date patterns and group labels, and estDatabase
 * supplies myIndex; both are injected, so the mapper keeps no state of its own between calls.
 */
class PeopleMapper @Inject constructor(
    @ApplicationContext val context: Context,
    private val estDatabase: EstDatabase
) {
    /**
     * Builds one row per liked user in input order, taking teamIndex from the enclosing
     * FeedLikedUserDetails rather than from each user, and leaving extraInfo and thumbnail empty.
     */
    fun mapToListItemViewModel(feedLikedUserDetails: FeedLikedUserDetails): List<PeopleItemViewModel> =
        feedLikedUserDetails.feedLikedUserDetails.map {
            PeopleItemViewModel(
                teamIndex = feedLikedUserDetails.teamIndex,
                userIndex = it.userIndex,
                profileImage = it.profileImage,
                position = mapPosition(it.positionName),
                name = it.name,
                department = it.departmentName,
                extraInfo = null,
                time = mapCreated(it.created),
                thumbnail = null
            )
        }

    // Items of an unsupported type are skipped.
    fun mapToListItemViewModel(people: Iterable<Any>): List<PeopleListItemViewModel> =
        people.mapNotNull {
            // The branches test unrelated types, so at most one can match; a bare
            // NoteDetailReceiveUser gets no time, but the same user wrapped in NoteReadUnreadInfo
            // gets a read or retrieve time. Each mapper returns a PeopleItemViewModel, which this
            // list stores as a PeopleListItemViewModel.
            when (it) {
                is ReplyLikedUserDetail -> mapReplyLikedUserDetailToListViewModel(it)
                is NoteDetailReceiveUser -> mapNoteDetailReceiveUserToListItemViewModal(it)
                is FeedGroupSettingMemberListItem -> mapFeedGroupSettingMemberToListItemViewModel(
                    it
                )

                is GetFeedReadAndUnreadUsers.ReadUserInfo -> mapFeedReadToListItemViewModel(it)
                is GetFeedReadAndUnreadUsers.UnReadUserInfo -> mapFeedUnReadToListItemViewModel(it)
                is NoteReadUnreadInfo -> mapNoteReadUnReadUserToListItemViewModel(it)
                is TodoUserInfo -> mapTodoPeopleToListItemViewModel(it)
                is GetVoteItemPeople.VotedUserInfo -> mapVoteItemPeopleToListItemViewModel(it)
                else -> null
            }
        }

    /**
     * Only SimpleUserInfo is handled here, with the caller's teamIndex stamped on every row; any
     * other element, even one the other overload accepts, is dropped.
     */
    fun mapToListItemViewModel(teamIndex: Long, people: Iterable<Any>): List<PeopleListItemViewModel> = people.mapNotNull {
        when (it) {
            is SimpleUserInfo -> mapSimpleUserInfoToListItemViewModel(teamIndex, it)
            else -> null
        }
    }


    /**
     * Same field layout as the feed-liked rows, but teamIndex comes from each reply user itself.
     */
    private fun mapReplyLikedUserDetailToListViewModel(
        user: ReplyLikedUserDetail
    ): PeopleItemViewModel = PeopleItemViewModel(
        teamIndex = user.teamIndex,
        userIndex = user.userIndex,
        profileImage = user.profileImage,
        position = mapPosition(user.positionName),
        name = user.name,
        department = user.departmentName,
        extraInfo = null,
        time = mapCreated(user.created),
        thumbnail = null
    )


    /**
     * userIndex comes from the receive record, not from userInfo.id, and the position built from
     * jobTitle and jobPosition is used as is, without mapPosition, so it is shown in every build.
     */
    private fun mapNoteDetailReceiveUserToListItemViewModal(
        note: NoteDetailReceiveUser
    ): PeopleItemViewModel {
        return PeopleItemViewModel(
            teamIndex = note.teamIndex,
            userIndex = note.userIndex,
            profileImage = note.userInfo.profileImage,
            position = PositionStringUtil.getPositionString(
                note.userInfo.jobTitle,
                note.userInfo.jobPosition
            ),
            name = note.userInfo.name,
            department = note.userInfo.departmentName,
            extraInfo = null,
            time = null,
            thumbnail = null
        )
    }

    /**
     * positionName is copied without mapPosition, and the extra info carries the member's own isMe
     * and isAdmin flags for the group settings list.
     */
    private fun mapFeedGroupSettingMemberToListItemViewModel(
        member: FeedGroupSettingMemberListItem
    ): PeopleItemViewModel {
        return PeopleItemViewModel(
            teamIndex = member.teamIndex,
            userIndex = member.userIndex,
            profileImage = member.profileImage,
            position = member.positionName,
            name = member.name,
            department = member.departmentName,
            extraInfo = PeopleAdditionalInfo.FeedGroupPeopleAdditionalInfo(
                isMine = member.isMe,
                isAdmin = member.isAdmin
            ),
            time = null,
            thumbnail = null
        )
    }

    /**
     * The time text goes through mapReadTime, so it is null when created is negative or
     * SHOW_READ_TIME is off.
     */
    private fun mapFeedReadToListItemViewModel(
        read: GetFeedReadAndUnreadUsers.ReadUserInfo
    ): PeopleItemViewModel = PeopleItemViewModel(
        teamIndex = read.teamIndex,
        userIndex = read.userInfo.id,
        profileImage = read.userInfo.profileImage,
        position = mapPosition(PositionStringUtil.getPositionString(read.userInfo.jobTitle, read.userInfo.jobPosition)),
        name = read.userInfo.name,
        department = read.userInfo.departmentName,
        extraInfo = null,
        time = mapReadTime(read.created),
        thumbnail = null
    )

    /**
     * Unread users have no timestamp, so time is always null here.
     */
    private fun mapFeedUnReadToListItemViewModel(
        read: GetFeedReadAndUnreadUsers.UnReadUserInfo
    ): PeopleItemViewModel = PeopleItemViewModel(
        teamIndex = read.teamIndex,
        userIndex = read.userInfo.id,
        profileImage = read.userInfo.profileImage,
        position = mapPosition(PositionStringUtil.getPositionString(read.userInfo.jobTitle, read.userInfo.jobPosition)),
        name = read.userInfo.name,
        department = read.userInfo.departmentName,
        extraInfo = null,
        time = null,
        thumbnail = null
    )

    /**
     * Wraps a note recipient with one timestamp; retrieved decides both the extra info flag and
     * whether that timestamp is formatted as a retrieve time or a read time, and defaults to
     * false, so a read time.
     */
    data class NoteReadUnreadInfo(
        val user: NoteDetailReceiveUser,
        val created: Long,
        val retrieved: Boolean = false
    )

    private fun mapNoteReadUnReadUserToListItemViewModel(
        readUnreadNoteUserInfo: NoteReadUnreadInfo
    ): PeopleItemViewModel = PeopleItemViewModel(
        teamIndex = readUnreadNoteUserInfo.user.teamIndex,
        userIndex = readUnreadNoteUserInfo.user.userInfo.id,
        profileImage = readUnreadNoteUserInfo.user.userInfo.profileImage,
        position = mapPosition(
            PositionStringUtil.getPositionString(
                readUnreadNoteUserInfo.user.userInfo.jobTitle,
                readUnreadNoteUserInfo.user.userInfo.jobPosition
            )
        ),
        name = readUnreadNoteUserInfo.user.userInfo.name,
        department = readUnreadNoteUserInfo.user.userInfo.departmentName,
        extraInfo = PeopleAdditionalInfo.NotePeopleAdditionalInfo(readUnreadNoteUserInfo.retrieved),
        time = if (readUnreadNoteUserInfo.retrieved) {
            // For example retrieved = true and created = -1 gives null, while created = 0 gives
            // text only if ENABLE_NOTE_RETRIEVE is on.
            mapRetrieveTime(readUnreadNoteUserInfo.created)
        } else {
            mapReadTime(readUnreadNoteUserInfo.created)
        },
        thumbnail = null
    )

    /**
     * Builds a grouped list: with isParticipated each element must be a ParticipantInfo and
     * becomes a header plus its voters, otherwise each element must be a NonParticipantInfo
     * holding one user and all of them share a single header. A wrong element type makes the cast
     * throw ClassCastException. Example: two vote items with 0 and 3 voters give header, empty
     * row, header, three rows, six entries in all.
     */
    fun mapToVoteParticipantGroupItemViewModel(
        teamIndex: Long,
        info: List<GetVoteParticipationPeople.VoteParticipantInfo>,
        isParticipated: Boolean
    ): List<PeopleListItemViewModel> {
        // Read once per call and compared with every row's id to set isMine.
        val myIndex = estDatabase.myIndex
        val participatedList = mutableListOf<PeopleListItemViewModel>()
        val nonParticipatedList = mutableListOf<PeopleListItemViewModel>()
        // Only one of the two lists is ever filled per call; the other stays empty and is
        // discarded at the end.
        if (isParticipated) info.map { it as GetVoteParticipationPeople.ParticipantInfo }
            .forEach { participant ->
                participatedList.add(
                    GroupItemViewModel(
                        groupName = participant.title,
                        groupCount = participant.users.size
                    )
                )

                // A vote item nobody chose still gets a placeholder row under its header, so the
                // header never stands alone.
                if (participant.users.isEmpty()) participatedList.add(
                    EmptyItemViewModel(
                        emptyMsg = context.getString(R.string.no_vote_item_people)
                    )
                ) else participatedList.addAll(
                    participant.users.map { info ->
                        PeopleItemViewModel(
                            teamIndex = teamIndex,
                            userIndex = info.id,
                            profileImage = info.profileImage,
                            position = mapPosition(
                                PositionStringUtil.getPositionString(
                                    info.jobTitle,
                                    info.jobPosition
                                )
                            ),
                            name = info.name,
                            department = info.departmentName,
                            extraInfo = PeopleAdditionalInfo.FeedGroupPeopleAdditionalInfo(
                                isMine = info.id == myIndex,
                                isAdmin = false
                            ),
                            time = null,
                            thumbnail = null
                        )
                    }
                )
            }
        else if (info.isNotEmpty()) {
            // The count equals the number of rows added below, because every NonParticipantInfo
            // yields exactly one row; an empty info list adds neither header nor rows, so the
            // result is empty.
            nonParticipatedList.add(
                GroupItemViewModel(
                    groupName = context.getString(R.string.non_participated_people),
                    groupCount = info.size
                )
            )
            // it.users here is a single user per element, so the second map turns each element
            // straight into one row.
            nonParticipatedList.addAll(
                info.map { participant -> participant as GetVoteParticipationPeople.NonParticipantInfo }
                    .map { it.users }.map { info ->
                        PeopleItemViewModel(
                            teamIndex = teamIndex,
                            userIndex = info.id,
                            profileImage = info.profileImage,
                            position = mapPosition(
                                PositionStringUtil.getPositionString(
                                    info.jobTitle,
                                    info.jobPosition
                                )
                            ),
                            name = info.name,
                            department = info.departmentName,
                            extraInfo = PeopleAdditionalInfo.FeedGroupPeopleAdditionalInfo(
                                isMine = info.id == myIndex,
                                isAdmin = false
                            ),
                            time = null,
                            thumbnail = null
                        )
                    }
            )
        }
        // Returns the list for the requested branch, which may be empty.
        return if (isParticipated) participatedList else nonParticipatedList
    }

    /**
     * Same row shape as the vote participant rows: isMine compares the voter with the stored
     * current user, and isAdmin is always false.
     */
    private fun mapVoteItemPeopleToListItemViewModel(
        info: GetVoteItemPeople.VotedUserInfo
    ): PeopleItemViewModel {
        val myIndex = estDatabase.myIndex
        return PeopleItemViewModel(
            teamIndex = info.teamIndex,
            userIndex = info.userInfo.id,
            profileImage = info.userInfo.profileImage,
            position = mapPosition(
                PositionStringUtil.getPositionString(
                    info.userInfo.jobTitle,
                    info.userInfo.jobPosition
                )
            ),
            name = info.userInfo.name,
            department = info.userInfo.departmentName,
            extraInfo = PeopleAdditionalInfo.FeedGroupPeopleAdditionalInfo(
                isMine = info.userInfo.id == myIndex,
                isAdmin = false
            ),
            time = null,
            thumbnail = null
        )
    }

    /**
     * positionName and deptName are copied directly, without mapPosition.
     */
    private fun mapTodoPeopleToListItemViewModel(
        info: TodoUserInfo
    ): PeopleItemViewModel = PeopleItemViewModel(
        teamIndex = info.teamIndex,
        userIndex = info.id,
        profileImage = info.profileImage,
        position = info.positionName,
        name = info.name,
        department = info.deptName,
        extraInfo = null,
        time = null,
        thumbnail = null
    )

    /**
     * position is jobPosition alone, not combined with the job title and not passed through
     * mapPosition.
     */
    private fun mapSimpleUserInfoToListItemViewModel(
        teamIndex: Long,
        simpleUserInfo: SimpleUserInfo
    ): PeopleItemViewModel {
        val myIndex = estDatabase.myIndex
        return PeopleItemViewModel(
            teamIndex = teamIndex,
            userIndex = simpleUserInfo.id,
            profileImage = simpleUserInfo.profileImage,
            position = simpleUserInfo.jobPosition,
            name = simpleUserInfo.name,
            department = simpleUserInfo.departmentName,
            extraInfo = PeopleAdditionalInfo.FeedGroupPeopleAdditionalInfo(
                isMine = simpleUserInfo.id == myIndex,
                isAdmin = false
            ),
            time = null,
            thumbnail = null
        )
    }

    // Only some company builds show the created time.
    private fun mapCreated(created: Long): String? = when {
        // No check for negative values here, so in those builds any created value, including a
        // negative one, is formatted as epoch milliseconds by Utility.makeFullTime.
        BuildConfigUtil.Company.isHSHI() || BuildConfigUtil.Company.isHanmi() -> {
            Utility.makeFullTime(Date(created))
        }
        else -> null
    }

    // NH builds hide the position.
    private fun mapPosition(position: String?) = if (BuildConfigUtil.Company.isNH()) {
        null
    } else {
        position
    }

    /**
     * A negative created value means no time is known and gives null; otherwise the pattern comes
     * from a string resource, so its format can vary by locale, and a new SimpleDateFormat is
     * built on each call. Example: created = 0 with SHOW_READ_TIME on formats the epoch start.
     */
    private fun mapReadTime(created: Long): String? {
        return if (created >= 0 && BuildConfig.SHOW_READ_TIME) {
            SimpleDateFormat(context.getString(R.string.year_month_day_dayOrNight_time))
                .format(Date(created))
        } else null
    }

    /**
     * Needs both a non-negative time and ENABLE_NOTE_RETRIEVE; NH builds use
     * TimeFormatter.dashFormat, and all others use the same resource pattern as mapReadTime.
     */
    private fun mapRetrieveTime(created: Long): String? {
        return if (created >= 0 && BuildConfig.ENABLE_NOTE_RETRIEVE) {
            if (BuildConfigUtil.Company.isNH()) {
                TimeFormatter.dashFormat(created)
            } else {
                SimpleDateFormat(context.getString(R.string.year_month_day_dayOrNight_time))
                    .format(Date(created))
            }
        } else null
    }
}
