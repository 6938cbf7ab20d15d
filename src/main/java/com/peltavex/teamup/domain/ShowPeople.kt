package com.peltavex.teamup.domain

import android.content.Context

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.people.PeopleActivity
import com.peltavex.teamup.ui.people.PeopleTabActivity
import com.peltavex.teamup.ui.people.common.LoadPeopleParam
import com.peltavex.teamup.ui.people.common.PeopleResourcePack

import javax.inject.Inject

class ShowPeople @Inject constructor() {

    /**
     * Feed likes and reply likes share the same title and count strings; only the param type and
     * replyIndex differ.
     */
    fun showFeedLikePeople(context: Context, teamIndex: Long, feedIndex: Long) {
        LoadPeopleParam.FeedLikePeople(teamIndex, feedIndex)
            .let { startPeopleActivity(context, PeopleResourcePack(it,
                R.string.like_people, R.string.like_people_count)) }
    }

    fun showFeedReplyLikePeople(context: Context, teamIndex: Long, feedIndex: Long, replyIndex: Long) {
        LoadPeopleParam.FeedReplyLikePeople(teamIndex, feedIndex, replyIndex)
            .let { startPeopleActivity(context, PeopleResourcePack(it,
                R.string.like_people, R.string.like_people_count)) }
    }

    /**
     * Both tabs use the same param with true then false, giving read first and unread second.
     * firstTab is not passed, so it defaults to 0 and the read tab opens.
     */
    fun showFeedReadUnReadPeople(context: Context, teamIndex: Long, feedIndex: Long,
                                 feedGroupIndex: Long, feedOwnerIndex: Long) {
        listOf(PeopleResourcePack(LoadPeopleParam.FeedReadUnReadPeople(teamIndex, feedIndex, feedGroupIndex, feedOwnerIndex, true),
            R.string.read, R.string.read_count_bracket),
            PeopleResourcePack(LoadPeopleParam.FeedReadUnReadPeople(teamIndex, feedIndex, feedGroupIndex, feedOwnerIndex, false),
                R.string.unread, R.string.unread_count_bracket))
            .let { startPeopleTabActivity(context, R.string.read_people, it) }
    }

    /**
     * Tab order is receivers (false) then cc users (true), the reverse of the flag order used for
     * read tabs. firstTab picks the opening tab, so 1 opens cc users.
     */
    fun showNoteReceivers(context: Context, noteIndex: Long, firstTab: Int) {
        listOf(PeopleResourcePack(LoadPeopleParam.NoteReceivePeople(noteIndex, false),
            R.string.receiving_people, R.string.receiving_people_count),
            PeopleResourcePack(LoadPeopleParam.NoteReceivePeople(noteIndex, true),
                R.string.note_cc_user, R.string.note_cc_user_count))
            .let { startPeopleTabActivity(context, R.string.note_received_people, it, firstTab) }
    }

    fun showFeedGroupPeople(context: Context, teamIndex: Long, groupIndex: Long) {
        LoadPeopleParam.FeedGroupPeople(teamIndex, groupIndex)
            .let { startPeopleActivity(context, PeopleResourcePack(it,
                R.string.member_list, R.string.member_list_with_count)) }
    }

    /**
     * Mirrors showFeedReadUnReadPeople for notes, with the same titles and the read tab first.
     */
    fun showNoteReadUnReadPeople(context: Context, noteIndex: Long) {
        listOf(PeopleResourcePack(LoadPeopleParam.NoteReadUnReadPeople(noteIndex, true),
            R.string.read, R.string.read_count_bracket),
            PeopleResourcePack(LoadPeopleParam.NoteReadUnReadPeople(noteIndex, false),
                R.string.unread, R.string.unread_count_bracket))
            .let { startPeopleTabActivity(context, R.string.read_people, it) }
    }

    /**
     * Builds the intent inline instead of calling startPeopleActivity, which has the same effect.
     * The given id list goes straight into the param.
     */
    fun showTodoPeople(context: Context, teamIndex: Long, todoUser: List<Long>) {
        context.startActivity(
            PeopleActivity.getIntent(
                context,
                PeopleResourcePack(
                    LoadPeopleParam.TodoUsers(teamIndex, todoUser),
                    R.string.todo_users_title, R.string.todo_users_list_count
                )
            )
        )
    }

    /**
     * Same inline pattern as showTodoPeople, with schedule strings.
     */
    fun showSchedulePeople(context: Context, teamIndex: Long, scheduleUsers: List<Long>) {
        context.startActivity(
            PeopleActivity.getIntent(
                context,
                PeopleResourcePack(
                    LoadPeopleParam.ScheduleUsers(teamIndex, scheduleUsers),
                    R.string.schedule_users, R.string.schedule_users_list_count
                )
            )
        )
    }

    /**
     * The participation tab passes only a title. The non-participation tab reuses its title as the
     * count string and adds a third resource, so the two tabs are configured differently.
     */
    fun showVotePeople(context: Context, teamIndex: Long, voteSeq: Long) {
        val tabList = listOf(
            PeopleResourcePack(
                LoadPeopleParam.VoteParticipationPeople(teamIndex, voteSeq, true),
                R.string.participation
            ),
            PeopleResourcePack(
                LoadPeopleParam.VoteParticipationPeople(teamIndex, voteSeq, false),
                R.string.non_participation, R.string.non_participation,
                R.string.all_people_participated_vote
            )
        )
        // No firstTab is passed, so the participation tab opens first.
        startPeopleTabActivity(context, R.string.vote_participated_people, tabList)
    }

    /**
     * itemSeq is an Int while the other indices are Long, and the pack carries a third resource
     * like the non-participation vote tab.
     */
    fun showVoteItemPeople(context: Context, voteSeq: Long, itemSeq: Int) {
        LoadPeopleParam.VoteItemPeople(voteSeq, itemSeq)
            .let {
                startPeopleActivity(
                    context,
                    PeopleResourcePack(
                        it,
                        R.string.vote_item_people,
                        R.string.vote_item_people_count_bracket,
                        R.string.no_vote_item_people
                    )
                )
            }
    }

    /**
     * Shared launcher for the single-list methods that do not build their intent inline.
     */
    private fun startPeopleActivity(context: Context, resourcePack: PeopleResourcePack) {
        context.startActivity(PeopleActivity.getIntent(context, resourcePack))
    }

    /**
     * firstTab defaults to 0; only showNoteReceivers passes a value.
     */
    private fun startPeopleTabActivity(context: Context, title: Int,
                                       resourcePackList: List<PeopleResourcePack>, firstTab: Int = 0) {
        context.startActivity(PeopleTabActivity.getIntent(context, title, resourcePackList, firstTab))
    }
}
