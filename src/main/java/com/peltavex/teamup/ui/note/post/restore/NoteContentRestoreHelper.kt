/*
 * Builds the restored text and editor state for a note before it is edited again. Each public
 * entry point first counts the HTML tags in the note body to decide whether the body is markup and
 * whether it can be edited. It then hands the body to NoteHtmlHelper to produce spans and tags.
 * insertContentPrefix also puts a divider and a header in front of the body, using <br> or newline
 * separators to match the markup decision. The full header looks up sender and receiver details
 * through GetNoteUsers.
 */
package com.peltavex.teamup.ui.note.post.restore

import android.content.Context
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.domain.model.note.NoteDetail
import com.peltavex.teamup.domain.model.note.NoteUser
import com.peltavex.teamup.domain.note.GetNoteUsers
import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

class NoteContentRestoreHelper @Inject constructor(
    private val getNoteUsers: GetNoteUsers,
    private val htmlHelper: NoteHtmlHelper,
    context: Context
) {
    /**
     * These labels are resolved once, when the helper is constructed, and reused in every header.
     */
    private val sendUserText: String = context.getString(R.string.note_send_user)
    private val sendDateText: String = context.getString(R.string.note_send_date)
    private val receivingUsersText: String = context.getString(R.string.receiving_people)
    private val titleText: String = context.getString(R.string.note_creation_title_desc)
    private val contentText: String = context.getString(R.string.note_creation_content_desc)
    private val andOthersText: String = context.getString(R.string.and_others)

    /**
     * Used only for the send date in the full header, for example 2024-01-05 09:30:00.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Restores the body and title unchanged, with no divider or header.
     */
    fun insertContentNothing(noteDetail: NoteDetail): Single<NoteRestoreContentData> {
        return checkMarkup(noteDetail.content)
            .flatMap { markupData ->
                convertToContentData(markupData, noteDetail.content, noteDetail.title)
            }
    }

    /**
     * The markup result is carried along as the first half of a pair, so later steps can choose
     * separators and convert the merged body.
     */
    fun insertContentPrefix(noteDetail: NoteDetail): Single<NoteRestoreContentData> {
        return checkMarkup(noteDetail.content)
            .flatMap { mark ->
                getPrefix(noteDetail, mark.isMarkup).map { mark to it }
            }
            .flatMap { (mark, prefix) ->
                mergePrefix(noteDetail.content, prefix, mark.isMarkup).map { mark to it }
            }
            .flatMap { (mark, content) ->
                convertToContentData(mark, content, noteDetail.title)
            }
    }

    private fun convertToContentData(
        markupData: HtmlMarkupData,
        content: String,
        title: String
    ): Single<NoteRestoreContentData> {
        return Single.fromCallable {
            // Converts the merged body, not the original, so the spans and tag positions match the
            // text the editor will show.
            val contentResult: TeamUpPostEditor.RestoreResult = htmlHelper.convertRestoreContent(content, markupData.isMarkup)
            NoteRestoreContentData(
                isEditable = markupData.isSupportable,
                isMarkUp = markupData.isMarkup,
                spanned = contentResult.spanned,
                plainContent = content,
                title = title,
                taggedUsers = contentResult.userTags,
                taggedUserNames = contentResult.userNames,
                taggedFeeds = contentResult.feedTags,
                spanMap = contentResult.tagMap
            )
        }
    }

    private fun checkMarkup(content: String): Single<HtmlMarkupData> {
        return Single.fromCallable {
            // With counts (3,0) the body is markup and editable, with (0,2) it is markup but not
            // editable, and with (0,0) it is plain and editable.
            val tagCount: Pair<Int, Int> = htmlHelper.getSupportedHtmlTagCount(content)
            HtmlMarkupData(
                isSupportable = tagCount.second <= 0,
                isMarkup = tagCount.first > 0 || tagCount.second > 0
            )
        }
    }

    /**
     * The divider is added in front of the header, so the result reads divider, then header, then
     * the original body.
     */
    private fun mergePrefix(content: String, prefix: String, isMarkup: Boolean): Single<String> {
        return Single.fromCallable {
            prefix + content
        }.map {
            if (isMarkup) {
                "<p><br>--------------------<br></p><br>$it"
            } else {
                "\n--------------------\n\n$it"
            }
        }
    }

    private fun getPrefix(noteDetail: NoteDetail, isMarkup: Boolean): Single<String> {
        // Picks the full sender, date and receiver header when the build configuration's company
        // check passes, and otherwise a header with only the title.
        return if (BuildConfigUtil.Company.isHanmi()) {
            getFullPrefix(noteDetail, isMarkup)
        } else {
            getTitleOnlyPrefix(noteDetail, isMarkup)
        }
    }

    /**
     * 기본적으로 메모 제목만 뜯어서 접두사로 붙임
     */
    private fun getTitleOnlyPrefix(noteDetail: NoteDetail, isMarkup: Boolean): Single<String> {
        val lineSeparator: String = if (isMarkup) "<br>" else "\n"

        return Single.fromCallable {
            "$titleText : ${noteDetail.title}$lineSeparator$contentText : $lineSeparator"
        }
    }

    /**
     * 메모에 대한 정보들(보낸 사람, 보낸 날짜, 받는 사람, 제목)을 접두사로 붙여줌
     * noteDetail : 메모 정보
     * isMarkup : 레거시 버전인지 여부
     */
    private fun getFullPrefix(noteDetail: NoteDetail, isMarkup: Boolean): Single<String> {
        val lineSeparator: String = if (isMarkup) "<br>" else "\n"

        // At most RECEIVING_USER_COUNT receiver ids are looked up. The sender's id is placed
        // first, so the list starts with the sender and is followed by the receivers.
        val receiveUserIds: List<Long> = noteDetail.receivedUsers.subList(0, min(RECEIVING_USER_COUNT, noteDetail.receivedUsers.size))
            .map { it.userInfo.id }
        // 0 = 보내는 사람, 1~ = 받는 사람
        val userIdList: MutableList<Long> = mutableListOf(noteDetail.sentUser.id)
        userIdList.addAll(receiveUserIds)

        return getNoteUsers.execute(GetNoteUsers.Param(noteDetail.teamIndex, userIdList))
            .map {
                // Relies on the returned users coming back in request order, with the sender at
                // index 0.
                val sendUser: String = getUserString(it[0])
                // Passes the full receiver count, so receivers beyond the cap are counted. For
                // example, with 150 receivers and 100 fetched users, andOthersText is formatted
                // with 50.
                val receiveUsers: String = makeReceiveUserString(noteDetail.receivedUsers.size, it.subList(1, it.size))

                Pair(sendUser, receiveUsers)
            }
            .map { (sendUser, receiveUsers) ->
                "$sendUserText : $sendUser$lineSeparator$sendDateText : ${dateFormatter.format(noteDetail.created)}$lineSeparator$receivingUsersText : $receiveUsers$lineSeparator$titleText : ${noteDetail.title}$lineSeparator$contentText : $lineSeparator"
            }
    }

    /**
     * 받는 사람의 이름을 쉼표로 구분하여 문자열로 만들어주는 역할
     * 또한, 받는 사람의 수와 실제 노트에 저장된 수가 다를 경우, "외 xx명"을 붙여줌
     */
    private fun makeReceiveUserString(
        originSize: Int,
        users: List<NoteUser>
    ): String {
        var userString: String = users.joinToString(", ") { getUserString(it) }
        // 가져온 사용자 수가 원래 받는 사람 수보다 적으면 "외 xx명"을 붙여주기 위함.
        if (users.size < originSize) {
            userString += " ${String.format(andOthersText, originSize - users.size)}"
        }
        return userString
    }

    /**
     * 사용자의 이름을 문자열로 만들어주는 역할
     * 사용자의 이름 + [부서명 직급명]
     * 위 정보를 조합해서 리턴하는 역할
     */
    private fun getUserString(noteUser: NoteUser): String {
        // With several departments, the last one is shown before the first. For example, [A, B, C]
        // becomes "C A".
        val department: String = when {
            noteUser.departmentNames.isEmpty() -> ""
            noteUser.departmentNames.size == 1 -> noteUser.departmentNames.first()
            else -> "${noteUser.departmentNames.last()} ${noteUser.departmentNames.first()}"
        }

        // trim removes the joining space when the department or the job position is empty. For
        // example, the name Kim with no department and the position Lead gives Kim[Lead].
        var memberData: String = "$department ${noteUser.userInfo.jobPosition}".trim()
        if (memberData.isEmpty()) {
            memberData = ""
        } else {
            memberData = "[$memberData]"
        }

        return noteUser.userInfo.name + memberData
    }

    /**
     * isSupportable decides whether the editor allows editing, and isMarkup decides how the body
     * is converted and which separators are used.
     */
    private data class HtmlMarkupData(
        val isSupportable: Boolean,
        val isMarkup: Boolean
    )

    companion object {
        /**
         * Upper limit on the number of receivers whose details are fetched for the header.
         */
        const val RECEIVING_USER_COUNT = 100
    }
}
