/*
 * Builds one detailed, display-ready view of a vote by fetching the vote from the remote
 * repository, then fetching its creator's profile and merging both into a VoteDetail. execute
 * chains the two requests as Singles. It unwraps the vote from its result field and derives the
 * item type, a per-item file list and the option flags from it. It then maps the user lookup,
 * keyed by the vote's team and creator seq, into the final object. Param carries the vote seq and
 * the caller's own user seq, which decide creator status and the caller's own votes.
 */
package com.peltavex.teamup.domain.vote

import android.content.Context
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.vote.UserVoteResult
import com.peltavex.teamup.data.model.vote.VoteItemInfo
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.data.model.vote.VoteOptionType
import com.peltavex.teamup.data.model.vote.VoteSendType
import com.peltavex.teamup.data.model.vote.VoteSenderInfo
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.vote.RemoteVoteRepository
import com.peltavex.teamup.util.Utility
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Injected use case; the application context is used only to resolve string resources and build
 * relative time text.
 */
class GetVoteDetail @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteVoteRepository: RemoteVoteRepository,
    private val userRepository: UserRepository
) : SingleUseCase<GetVoteDetail.VoteDetail, GetVoteDetail.Param> {

    /**
     * A failure in either request reaches the subscriber as the Single's error. Status and send
     * type go through valueOf, so a name outside those enums throws inside map and also ends the
     * Single with an error.
     */
    override fun execute(parameter: Param) =
        remoteVoteRepository.getVoteDetail(parameter.voteSeq)
            .map { it.result }
            .flatMap { vote ->
                val itemType = when (vote.itemType) {
                    // The item type is chosen by comparing the raw string against enum names, and
                    // any other value falls back to text. For example, "DATE_TYPE" gives
                    // DATE_TYPE, while "IMAGE" or an empty string gives TEXT_TYPE.
                    VoteItemType.TEXT_TYPE.name -> VoteItemType.TEXT_TYPE
                    VoteItemType.DATE_TYPE.name -> VoteItemType.DATE_TYPE
                    else -> VoteItemType.TEXT_TYPE
                }

                // Yields exactly one FileInfo per vote item, in the same order, so index i pairs
                // with item i. An item without a file still gets a default FileInfo instead of
                // being skipped, which keeps the indexes aligned.
                val voteItemFileList: List<FileInfo> = vote.voteItemInfoList.map {
                    FileInfo().apply {
                        // Fields are copied only when both voteFileInfo and its fileInfo are
                        // present; the lowercase count fields map onto the camel-case ones.
                        it.voteFileInfo?.fileInfo?.let { fileInfo ->
                            id = fileInfo.id
                            owner = fileInfo.owner
                            name = fileInfo.name
                            type = fileInfo.type
                            created = fileInfo.created
                            modified = fileInfo.modified
                            size = fileInfo.size
                            feedCount = fileInfo.feedcount
                            chatCount = fileInfo.chatcount
                            noteCount = fileInfo.notecount
                            thumbnail = fileInfo.thumbnail
                        }
                    }
                }
                // True when at least one item carries a file; an empty item list gives false.
                val hasImageItem =
                    vote.voteItemInfoList.any { it.voteFileInfo?.fileInfo != null }
                // Options whose mapping yields null are dropped, so unrecognised option entries do
                // not fail the request.
                val optionType: List<VoteOptionType> =
                    vote.voteOptionInfoList.mapNotNull { it.mapToVoteOptionType() }
                // Each flag is a plain membership test, so duplicated options have no extra
                // effect.
                val optionItemAdd = optionType.contains(VoteOptionType.ITEM_ADD)
                val optionMultiChoice = optionType.contains(VoteOptionType.MULTI_CHOICE)
                val optionAnonymous = optionType.contains(VoteOptionType.ANONYMOUS)

                // This request needs the vote's team and creator seq, which is why it runs inside
                // flatMap after the vote arrives.
                userRepository.getSimpleUserInfo(vote.team, vote.userSeq)
                    .map {
                        // endTime and created are multiplied by 1000 because Date takes
                        // milliseconds, so 1,700,000,000 becomes 1,700,000,000,000. isVoted and
                        // myVotedItemIndex scan the same participant list for myIndex, and
                        // myVotedItemIndex is null when the caller has not voted. Option names are
                        // sorted by enum ordinal, so the text keeps one order whatever order the
                        // server sends, and joinToString separates them with ", ".
                        VoteDetail(
                            // 투표 생성자 이미지
                            profileImage = it.profileImage,
                            // 투표 생성자 이름
                            name = it.name,
                            // 투표 생성자 부서명
                            departmentName = it.departmentName,
                            // 투표 시퀀스
                            voteSeq = vote.voteSeq,
                            // 투표 생성자 유저시퀀스
                            userSeq = vote.userSeq,
                            // 투표 생성자 여부
                            isVoteMaker = vote.userSeq == parameter.myIndex,
                            // 투표 제목
                            title = vote.title,
                            // 투표 종료 날짜
                            endTimeToString = context.getString(
                                R.string.vote_finish,
                                dateFormat.format(
                                    Date(
                                        vote.endTime * 1000
                                    )
                                )
                            ),
                            // 아이템 type 구분
                            itemType = itemType,
                            // 투표 설명
                            description = vote.description,
                            // 투표 생성 시간
                            created = Utility.makeTime(context, Date(vote.created * 1000)),
                            // 투표 상태 타입
                            status = VoteStatusType.valueOf(vote.status),
                            // 팀시퀀스
                            team = vote.team,
                            // 공유 코드
                            shareStr = vote.shareStr,
                            // 보내는 사람 정보
                            voteSenderInfo = vote.voteSenderInfo,
                            // 전송 대상 시퀀스 1
                            sendSeq1 = vote.voteSenderInfo.send1Seq,
                            // 전송 대상 시퀀스 2
                            sendSeq2 = vote.voteSenderInfo.send2Seq,
                            // 전송 종류
                            sendType = VoteSendType.valueOf(
                                vote.voteSenderInfo.sendType
                            ),
                            // 투표 항목 정보
                            voteItemInfoList = vote.voteItemInfoList,
                            // 투표 항목별 파일 정보를 담은 리스트
                            voteItemFileList = voteItemFileList,
                            // 투표 항목 사진 사용 여부
                            hasImageItem = hasImageItem,
                            // 내가 이미 투표했는지 여부
                            isVoted = vote.userVoteResult.participationUserList
                                .any { voteUser -> voteUser.userSeq == parameter.myIndex },
                            // 사용자가 투표한 아이템의 인덱스 (다중 선택 포함)
                            myVotedItemIndex = vote.userVoteResult.participationUserList
                                .firstOrNull { voteUser -> voteUser.userSeq == parameter.myIndex }?.userItemInfoList,
                            // 추가 옵션 - 항목 추가 허용
                            optionItemAdd = optionItemAdd,
                            // 추가 옵션 - 다중투표 허용
                            optionMultiChoice = optionMultiChoice,
                            // 추가 옵션 - 익명투표 허용
                            optionAnonymous = optionAnonymous,
                            // 투표 옵션명을 모두 담은 텍스트
                            optionTypeToString = optionType
                                .sortedBy { option -> option.ordinal }
                                .joinToString { option -> context.getString(option.stringId) },
                            // 투표 결과 정보
                            userVoteResult = vote.userVoteResult,
                            // 총 참여자 인원 수
                            participationUserCount = vote.userVoteResult.participationUserList.size
                        )
                    }
            }

    /**
     * myIndex is the current user's seq, compared with the creator seq and with each participant's
     * seq.
     */
    data class Param(
        val voteSeq: Long,
        val myIndex: Long
    )

    /**
     * status, the item and file lists, isVoted and userVoteResult are var and can be replaced on
     * an existing instance. The values derived from them, such as participationUserCount,
     * hasImageItem and myVotedItemIndex, are not recomputed when they change.
     */
    data class VoteDetail(
        val profileImage: String,
        val name: String,
        val departmentName: String,
        val voteSeq: Long,
        val userSeq: Long,
        val isVoteMaker: Boolean,
        val title: String,
        val endTimeToString: String,
        val itemType: VoteItemType,
        val description: String,
        val created: String,
        var status: VoteStatusType,
        val team: Long,
        val shareStr: String,
        val voteSenderInfo: VoteSenderInfo,
        val sendSeq1: Long,
        val sendSeq2: Long,
        val sendType: VoteSendType,
        var voteItemInfoList: List<VoteItemInfo>,
        var voteItemFileList: List<FileInfo>,
        val hasImageItem: Boolean,
        var isVoted: Boolean,
        val myVotedItemIndex: List<Int>?,
        val optionItemAdd: Boolean,
        val optionMultiChoice: Boolean,
        val optionAnonymous: Boolean,
        val optionTypeToString: String,
        var userVoteResult: UserVoteResult,
        val participationUserCount: Int,
    )

    /**
     * Shared by every execute call on this instance; renders year.month.day, an AM/PM marker and a
     * 12-hour time, using the default locale at construction.
     */
    private val dateFormat = SimpleDateFormat(
        "yyyy.MM.dd a hh:mm",
        Locale.getDefault()
    )
}
