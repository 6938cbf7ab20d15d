/*
 * Keeps votes in an in-memory map that is filled with three votes when the object is built, and
 * answers every VoteRepository call from that map. Reads and writes are wrapped in RxJava Single
 * or Completable through fromCallable or fromAction, so the map is only touched once the caller
 * subscribes. Write methods never edit a stored Vote in place; they build a copy with the changed
 * lists and put it back under the same key, so later reads on the same instance see the change.
 * The acting user in pickVote is always userSeq 189.
 */
package com.peltavex.teamup.repository.vote

import com.peltavex.teamup.api.retrofit.response.vote.AddVoteItemResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteDetailResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteListResponse
import com.peltavex.teamup.api.retrofit.response.vote.VoteListResult
import com.peltavex.teamup.api.retrofit.response.vote.VotePickResponse
import com.peltavex.teamup.data.model.vote.ParticipationUser
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.data.model.vote.PreVoteItemInfo
import com.peltavex.teamup.data.model.vote.SimpleVote
import com.peltavex.teamup.data.model.vote.UserVoteResult
import com.peltavex.teamup.data.model.vote.Vote
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteItemInfo
import com.peltavex.teamup.data.model.vote.VoteListSortBy
import com.peltavex.teamup.data.model.vote.VoteListSortOrder
import com.peltavex.teamup.data.model.vote.VoteListStatus
import com.peltavex.teamup.data.model.vote.VoteOptionInfo
import com.peltavex.teamup.data.model.vote.VoteSenderInfo
import com.peltavex.teamup.domain.base.Way
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With javax.inject Singleton scope, one instance per scoped component holds the map, so writes
 * from one consumer are visible to every other consumer of that component.
 */
@Singleton
class FakeVoteRepository @Inject constructor() : VoteRepository {

    /**
     * Keyed by voteSeq, and each key matches the voteSeq inside its Vote; values are replaced
     * whole by addVoteItem, endVote and pickVote.
     */
    private val dummyData: MutableMap<Long, Vote> = mutableMapOf()
    /**
     * Filled with a single entry under key 1 by addDummy.
     */
    private val preVoteCache: MutableMap<Long, PreVote> = mutableMapOf()

    init {
        // Seeding here means votes 1, 2 and 3 exist before any repository call is made.
        addDummy()
    }

    /**
     * The lookup runs on subscription; an unknown voteSeq makes the callable return null, which
     * RxJava 2 fromCallable reports as a NullPointerException through onError instead of emitting
     * a response.
     */
    override fun getVoteDetail(voteSeq: Long): Single<VoteDetailResponse> {
        return Single.fromCallable<Vote> {
            dummyData[voteSeq]
        }.map { vote -> VoteDetailResponse(vote) }
    }

    /**
     * None of the filter, paging or sort arguments are read: every stored vote is returned, in the
     * insertion order of the map (keys 1, 2, 3 after seeding).
     */
    override fun getVoteList(
        teamIndex: Long,
        count: Int,
        status: VoteListStatus,
        way: Way,
        search: String?,
        sort: VoteListSortBy?,
        order: VoteListSortOrder?,
    ): Single<VoteListResponse> {
        return Single.fromCallable {
            dummyData.values.toList().map {
                // Each result holds only the summary fields copied into SimpleVote, plus two flags
                // that do not come from the stored vote.
                VoteListResult(
                    vote = SimpleVote().apply {
                        // Reads from the current map value, so an earlier addVoteItem, endVote or
                        // pickVote does not change these four fields.
                        voteSeq = it.voteSeq
                        created = it.created
                        endTime = it.endTime
                        sendType = it.voteSenderInfo.sendType
                    },
                    isCreated = if (randomBoolean()) "YES" else "NO",
                    isParticipation = if (randomBoolean()) "YES" else "NO"
                )
            }
        }.map {
            // Wraps the whole list; an empty map gives an empty list rather than an error.
            VoteListResponse(it)
        }
    }

    /**
     * The new item's sequence is the last item's itemSeq plus one, e.g. vote 1 holds items 1 to 4,
     * so the added item gets 5 and that number is returned.
     */
    override fun addVoteItem(
        voteSeq: Long,
        itemTitle: String,
        voteFileInfo: VoteFileInfo?,
    ): Single<AddVoteItemResponse> {
        return Single.fromCallable {
            // An unknown voteSeq throws here inside the callable, so the Single fails instead of
            // emitting.
            val vote = dummyData[voteSeq]!!
            // last() throws NoSuchElementException when the vote has no items, so the call needs
            // at least one existing item.
            val newItemSeq = vote.voteItemInfoList.last().itemSeq + 1
            val voteItemMutableList = vote.voteItemInfoList.toMutableList()
            // New items start at count 0 and are appended, which keeps item sequences rising in
            // list order.
            voteItemMutableList.add(
                VoteItemInfo(
                    itemSeq = newItemSeq,
                    itemTitle = itemTitle,
                    voteFileInfo = voteFileInfo,
                    count = 0,
                )
            )
            // Swaps in a copy with the longer list; every other field of the vote keeps its value.
            dummyData[voteSeq] = dummyData[voteSeq]!!.copy(voteItemInfoList = voteItemMutableList.toList())
            // result carries the new itemSeq so the caller can refer to the item just added.
            AddVoteItemResponse(result = newItemSeq)
        }
    }

    /**
     * Only status changes, to "END"; item counts and participants keep their values, and a missing
     * voteSeq fails the Completable.
     */
    override fun endVote(voteSeq: Long): Completable {
        return Completable.fromAction {
            val vote = dummyData[voteSeq]!!
            dummyData[voteSeq] = vote.copy(status = "END")
        }
    }

    /**
     * Each picked item sequence is used as a 1-based list position, so this relies on item i
     * sitting at index i - 1, as in the seeded votes and in items added by addVoteItem.
     */
    override fun pickVote(voteSeq: Long, pickItemSeqList: List<Int>): Single<VotePickResponse> {
        return Single.fromCallable {
            val vote = dummyData[voteSeq]!!
            val voteItemMutableList = vote.voteItemInfoList.toMutableList()
            pickItemSeqList.forEach {
                // Example: picking [2, 4] on vote 1 raises the counts at indexes 1 and 3 from 1 to
                // 2; a value of 0 or above the item count throws IndexOutOfBoundsException, and a
                // repeated value is counted once per occurrence.
                val voteItem = voteItemMutableList[it - 1]
                voteItemMutableList[it - 1] = voteItem.copy(count = voteItem.count + 1)
            }

            val userVoteResult = vote.userVoteResult
            val participationUserMutableList = userVoteResult.participationUserList.toMutableList()
            // Only user 189 is ever written; in seeded vote 3 that user already picked item 4, so
            // this finds an entry there and none in votes 1 and 2.
            val myParticipation = participationUserMutableList.firstOrNull { it.userSeq == 189L }
            // Replace the previous participation only when there is one
            val myParticipationIndex = participationUserMutableList.indexOf(myParticipation)
            if (myParticipationIndex >= 0) {
                participationUserMutableList.removeAt(myParticipationIndex)
            }
            // The fresh entry goes to the end, so voting again moves user 189 to the last position
            // of the participant list.
            participationUserMutableList.add(
                ParticipationUser(
                    userSeq = 189,
                    userItemInfoList = pickItemSeqList
                )
            )

            // Item counts and participants are written back in one copy, so readers never see one
            // updated without the other.
            dummyData[voteSeq] = dummyData[voteSeq]!!.copy(
                voteItemInfoList = voteItemMutableList.toList(),
                userVoteResult = userVoteResult.copy(
                    participationUserList = participationUserMutableList.toList()
                )
            )
        }.map {
            VotePickResponse(result = "YES")
        }
    }

    override fun removeVote(voteSeq: Long): Completable {
        TODO("Not yet implemented")
    }

    /**
     * Builds one triple per item in list order: title, the stored count, and the userSeqs whose
     * picks include that item, e.g. vote 3 gives item 4 with count 2 and users [189, 152].
     */
    fun getVoteParticipatedUserIndex(voteSeq: Long): Single<List<Triple<String, Int, List<Long>>>> {
        // Both variables are assigned at the start of each item's pass before they are read, so
        // each Triple uses only the current item's values.
        lateinit var items: Pair<String, Int>
        lateinit var users: List<Long>

        return Single.fromCallable<Vote> {
            dummyData[voteSeq]
        }.map {
            it.voteItemInfoList.map { voteItemInfo ->
                items = voteItemInfo.itemTitle to voteItemInfo.count
                // The user list comes from participants' picks and the count comes from the item's
                // stored count, so the two are not checked against each other; users with several
                // picks appear under each item they picked.
                users = it.userVoteResult.participationUserList.filter {
                    it.userItemInfoList.contains(voteItemInfo.itemSeq)
                }.map {
                    it.userSeq
                }

                Triple(items.first, items.second, users)
            }
        }
    }

    /**
     * Returns the stored list as is, [157, 158, 161] for every seeded vote; pickVote does not
     * remove user 189 from it.
     */
    fun getVoteNonParticipatedUserIndex(voteSeq: Long): Single<List<Long>> {
        return Single.fromCallable<Vote> {
            dummyData[voteSeq]
        }.map { it.userVoteResult.nonParticipationUserList }
    }

    /**
     * Uses the same filter as getVoteParticipatedUserIndex for a single item; an itemSeq nobody
     * picked gives an empty list, while an unknown voteSeq fails the Single.
     */
    override fun getVoteItemUserIndex(voteSeq: Long, itemSeq: Int): Single<List<Long>> {
        return Single.fromCallable<Vote> {
            dummyData[voteSeq]
        }.map {
            it.userVoteResult.participationUserList.filter {
                it.userItemInfoList.contains(itemSeq)
            }.map {
                it.userSeq
            }
        }
    }

    /**
     * Picks one of the two values with Kotlin's default Random, so each outcome has equal chance.
     */
    private fun randomBoolean(): Boolean = listOf(false, true).random()

    /**
     * Item sequences in every seeded vote run 1, 2, 3 and so on with no gaps, which the position
     * arithmetic in pickVote depends on.
     */
    private fun addDummy() {
        // Vote 1 is owned by user 189, has four items with count 1 each, and four participants who
        // each picked a different item.
        dummyData[1] = Vote(
            voteSeq = 1,
            userSeq = 189,
            title = "맛있는 과자 월드컵",
            created = 1628130540,
            itemType = "TEXT_TYPE",
            description = "맛있는 과자 월드컵 4강",
            endTime = 1628130540,
            status = "YES",
            firstGradeItemSeqList = listOf(1),
            shareStr = "",
            voteSenderInfo = VoteSenderInfo(
                "CHAT",
                send1Seq = 60603,
                send2Seq = 3757,
                send3Seq = 0
            ),
            voteItemInfoList = listOf(
                VoteItemInfo(
                    itemSeq = 1,
                    itemTitle = "칸초",
                    voteFileInfo = null,
                    count = 1
                ),
                VoteItemInfo(
                    itemSeq = 2,
                    itemTitle = "빈츠",
                    voteFileInfo = null,
                    count = 1
                ),
                VoteItemInfo(
                    itemSeq = 3,
                    itemTitle = "초코송이",
                    voteFileInfo = null,
                    count = 1
                ),
                VoteItemInfo(
                    itemSeq = 4,
                    itemTitle = "포카칩",
                    voteFileInfo = null,
                    count = 1
                )
            ),
            voteOptionInfoList = listOf(
                VoteOptionInfo(
                    optionType = "ITEM_ADD",
                    status = "NO"
                ),
                VoteOptionInfo(
                    optionType = "MULTI_CHOICE",
                    status = "NO"
                ),
                VoteOptionInfo(
                    optionType = "ANONYMOUS",
                    status = "YES"
                )
            ),
            userVoteResult = UserVoteResult(
                participationUserList = listOf(
                    ParticipationUser(
                        userSeq = 150,
                        userItemInfoList = listOf(1)
                    ),
                    ParticipationUser(
                        userSeq = 151,
                        userItemInfoList = listOf(2)
                    ),
                    ParticipationUser(
                        userSeq = 153,
                        userItemInfoList = listOf(4)
                    ),
                    ParticipationUser(
                        userSeq = 152,
                        userItemInfoList = listOf(3)
                    )
                ),
                nonParticipationUserList = listOf(157, 158, 161)
            )
        )

        // Vote 2 has two items; item 1 has count 3, matching the three participants (150, 153,
        // 152) who picked it.
        dummyData[2] = Vote(
            voteSeq = 2,
            userSeq = 145,
            title = "평생 한 계절로만 살기",
            created = 1628130540,
            itemType = "TEXT_TYPE",
            description = "평생 한 계절로만 살아야 한다면?",
            endTime = 1628130540,
            status = "YES",
            firstGradeItemSeqList = listOf(1),
            shareStr = "",
            voteSenderInfo = VoteSenderInfo(
                "NOTE",
                send1Seq = 1002,
                send2Seq = 0,
                send3Seq = 0
            ),
            voteItemInfoList = listOf(
                VoteItemInfo(
                    itemSeq = 1,
                    itemTitle = "여름",
                    voteFileInfo = null,
                    count = 3
                ),
                VoteItemInfo(
                    itemSeq = 2,
                    itemTitle = "겨울",
                    voteFileInfo = null,
                    count = 1
                )
            ),
            voteOptionInfoList = listOf(
                VoteOptionInfo(
                    optionType = "ITEM_ADD",
                    status = "YES"
                ),
                VoteOptionInfo(
                    optionType = "MULTI_CHOICE",
                    status = "NO"
                ),
                VoteOptionInfo(
                    optionType = "ANONYMOUS",
                    status = "YES"
                )
            ),
            userVoteResult = UserVoteResult(
                participationUserList = listOf(
                    ParticipationUser(
                        userSeq = 150,
                        userItemInfoList = listOf(1)
                    ),
                    ParticipationUser(
                        userSeq = 151,
                        userItemInfoList = listOf(2)
                    ),
                    ParticipationUser(
                        userSeq = 153,
                        userItemInfoList = listOf(1)
                    ),
                    ParticipationUser(
                        userSeq = 152,
                        userItemInfoList = listOf(1)
                    )
                ),
                nonParticipationUserList = listOf(157, 158, 161)
            )
        )

        // Vote 3 is the only seeded vote where user 189 is already a participant, and its items
        // carry file info.
        dummyData[3] = Vote(
            voteSeq = 3,
            userSeq = 189,
            title = "가고싶은 여행지",
            created = 1628130540,
            itemType = "TEXT_TYPE",
            description = "가장 가고싶은 여행지는?",
            endTime = 1628130540,
            status = "YES",
            firstGradeItemSeqList = listOf(1),
            shareStr = "",
            voteSenderInfo = VoteSenderInfo(
                "FEED",
                send1Seq = 85811,
                send2Seq = 13898,
                send3Seq = 0
            ),
            voteItemInfoList = listOf(
                VoteItemInfo(
                    itemSeq = 1,
                    itemTitle = "에티오피아",
                    voteFileInfo = VoteFileInfo(
                        fileId = "AXVknKQuuNs",
                        team = 1,
                        voteFileType = "ITEM",
                        fileInfo = null
                    ),
                    count = 1
                ),
                VoteItemInfo(
                    itemSeq = 2,
                    itemTitle = "칠레",
                    voteFileInfo = VoteFileInfo(
                        fileId = "V_end746-2U",
                        team = 1,
                        voteFileType = "ITEM",
                        fileInfo = null
                    ),
                    count = 1
                ),
                VoteItemInfo(
                    itemSeq = 3,
                    itemTitle = "세부",
                    voteFileInfo = VoteFileInfo(
                        fileId = "f0 KdczTBINI",
                        team = 1,
                        voteFileType = "ITEM",
                        fileInfo = null
                    ),
                    count = 0
                ),
                VoteItemInfo(
                    itemSeq = 4,
                    itemTitle = "프랑스",
                    voteFileInfo = VoteFileInfo(
                        fileId = "PcKL56OIV9Q",
                        team = 1,
                        voteFileType = "ITEM",
                        fileInfo = null
                    ),
                    count = 2
                )
            ),
            voteOptionInfoList = listOf(
                VoteOptionInfo(
                    optionType = "ITEM_ADD",
                    status = "YES"
                ),
                VoteOptionInfo(
                    optionType = "MULTI_CHOICE",
                    status = "YES"
                ),
                VoteOptionInfo(
                    optionType = "ANONYMOUS",
                    status = "NO"
                )
            ),
            userVoteResult = UserVoteResult(
                participationUserList = listOf(
                    ParticipationUser(
                        userSeq = 150,
                        userItemInfoList = listOf(1)
                    ),
                    ParticipationUser(
                        userSeq = 151,
                        userItemInfoList = listOf(2)
                    ),
                    ParticipationUser(
                        userSeq = 189,
                        userItemInfoList = listOf(4)
                    ),
                    ParticipationUser(
                        userSeq = 152,
                        userItemInfoList = listOf(4)
                    )
                ),
                nonParticipationUserList = listOf(157, 158, 161)
            )
        )

        // endTime is taken from System.currentTimeMillis() when the repository is built, so it
        // differs between instances.
        preVoteCache[1] = PreVote(
            userSeq = 150,
            title = "회식메뉴 투표 합니다",
            endTime = System.currentTimeMillis(),
            itemType = "TEXT_TYPE",
            description = "회식메뉴 투표해주세요",
            voteItemInfoList = listOf(
                PreVoteItemInfo(150, "소고기", null),
                PreVoteItemInfo(150, "돼지고기", null),
                PreVoteItemInfo(150, "양갈비", null),
            ),
            voteOptionInfoList = listOf(
                VoteOptionInfo("ITEM_ADD", "YES"),
                VoteOptionInfo("MULTI_CHOICE", "YES"),
                VoteOptionInfo("ANONYMOUS", "YES"),
            )
        )
    }
}
