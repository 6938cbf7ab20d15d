/*
 * Fills the sender header of a note detail screen: profile image, name, department, time, send
 * status and read count. bind reads the sender and the note from NoteDetailData. It uses the
 * NoteBox to decide which status and read-count views appear, then wires the profile image and
 * read count to the NoteSenderContract callbacks. The keyword from bindSearchKeyword highlights
 * only the sender name, and only from the next bind onward.
 */
package com.peltavex.teamup.ui.note.detail.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.domain.model.note.SentStatus
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailData
import com.peltavex.teamup.util.Utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteDetailSenderManager(
    activity: NoteDetailActivity,
    private val contract: NoteSenderContract
) : NoteDetailViewManager(activity) {
    /**
     * Created lazily on first use and tied to the activity's lifecycle.
     */
    private val glide: RequestManager by lazy { Glide.with(activity) }
    /**
     * Formats epoch milliseconds using the device locale and the default time zone.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private var highlight = ""

    private fun getUserProfile(): JRCircleImageView = activity.findViewById(R.id.noteDetailSenderProfile)
    private fun getUserName(): AppCompatTextView = activity.findViewById(R.id.noteDetailSenderName)
    private fun getDepartment(): AppCompatTextView = activity.findViewById(R.id.noteDetailSenderDepartment)
    private fun getStatus(): AppCompatTextView = activity.findViewById(R.id.noteDetailStatus)
    private fun getStatusDot(): AppCompatTextView = activity.findViewById(R.id.noteDetailStatusDot)
    private fun getCreatedTime(): AppCompatTextView = activity.findViewById(R.id.noteDetailCreated)
    private fun getTimeReadDot(): AppCompatTextView = activity.findViewById(R.id.noteDetailDot)
    private fun getReadCount(): AppCompatTextView = activity.findViewById(R.id.noteDetailReadCount)

    override fun bind(state: NoteDetailData, box: NoteBox) {
        val note = state.noteDetail
        val sender = state.sender

        // Requests a profile thumbnail URL at size 400 and falls back to the default colleague
        // drawable.
        getUserProfile().setImageUrl(
            UrlUtil.getProfileThumbUrl(sender.profileImage, 400),
            R.drawable.colleague_thumb_default,
            glide
        )
        getUserName().text = if(highlight.isEmpty()) {
            sender.name
        } else {
            Utility.getHighlightedString(activity, sender.name, highlight)
        }
        getDepartment().text = sender.departmentName

        // Normal notes show their creation time. Other statuses show the reserved send time, or an
        // empty string when reserveTime is zero or negative.
        getCreatedTime().text = if(note.status == SentStatus.NORMAL) {
            dateFormatter.format(Date(note.created))
        } else {
            if(note.reserveTime > 0) {
                dateFormatter.format(Date(note.reserveTime))
            } else {
                ""
            }
        }

        // The status label appears only for non-normal notes outside the inbox. A status other
        // than the four listed below yields no resource, so the views keep whatever visibility
        // they already had.
        if (state.noteDetail.status != SentStatus.NORMAL && box != NoteBox.INBOX) {
            val resId = when(state.noteDetail.status){
                SentStatus.COMPLETED -> R.string.note_sent_status_complete
                SentStatus.RESERVE -> R.string.note_sent_status_wait
                SentStatus.CANCELED -> android.R.string.cancel
                SentStatus.FAILED -> R.string.note_sent_status_failed
                else -> null
            }
            resId?.let { id ->
                getStatus().visibility = View.VISIBLE
                getStatusDot().visibility = View.VISIBLE
                getStatus().setText(id)
            }
        } else {
            getStatus().visibility = View.GONE
            getStatusDot().visibility = View.GONE
        }
        if(box == NoteBox.SENT) {
            // The read_count string is used as a format pattern with readCounts as its argument.
            // In other boxes, the count and the time/read dot are hidden.
            getReadCount().text = "${activity.getString(R.string.read_count)}".format(state.readCounts)
        } else {
            getReadCount().visibility = View.GONE
            getTimeReadDot().visibility = View.GONE
        }
        // 상세 화면 이동 - 읽음 현황
        getReadCount().setOnClickListener {
            contract.onNavigateReadPeople()
        }
        // 상세 화면 이동 - 사용자 정보 조회
        getUserProfile().setOnClickListener {
            contract.onNavigateSender()
        }
    }

    override fun bindSearchKeyword(keyword: String) {
        this.highlight = keyword
    }

    interface NoteSenderContract {
        fun onNavigateReadPeople()
        fun onNavigateSender()
    }
}
