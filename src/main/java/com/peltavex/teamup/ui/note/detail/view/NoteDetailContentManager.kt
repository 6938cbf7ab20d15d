/*
 * Fills the plain note detail screen from a NoteDetailData: the title, the receiver and cc name
 * lines, the body and any attached vote. The search keyword saved by bindSearchKeyword is read
 * during bind, so it must be set first to highlight the title, the name lines and the body. The
 * body goes either to a plain text view with tag spans or to an HtmlWebView. That WebView's chrome
 * client hides the progress bar at full progress, and its web view client passes clicked URLs to
 * the contract. Taps on names, links and the vote are forwarded to NoteContentContract instead of
 * being handled here.
 */
package com.peltavex.teamup.ui.note.detail.view

import android.text.SpannableString
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.HtmlWebView
import com.peltavex.teamup.custom.HtmlWebViewClient
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.vote.Vote
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.domain.model.note.NoteContentType
import com.peltavex.teamup.domain.model.note.NoteDetail
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailData
import com.peltavex.teamup.ui.post.tag.TagUtility
import com.peltavex.teamup.ui.vote.navi.NaviVoteView
import com.peltavex.teamup.util.Linkify
import com.peltavex.teamup.util.TeamUPMovementMethod
import com.peltavex.teamup.util.Utility
import javax.inject.Inject

/**
 *  일반보내기 컨텐츠 뷰 관리자
 */

class NoteDetailContentManager @Inject constructor(activity: NoteDetailActivity,
                                                   private val contract: NoteContentContract,
                                                   private val voteMapper: VoteMapper): NoteDetailViewManager(activity) {

    /**
     * 하이라이팅 키
     */
    private var highlight = ""

    /**
     * 제목
     */
    private val noteTitle
        get() = activity.findViewById<AppCompatTextView>(R.id.noteDetailTitle)

    /**
     * 수신자 텍스트 뷰
     */
    private val receivingUsers
        get() = activity.findViewById<AppCompatTextView>(R.id.noteDetailReceivers)

    /**
     * 수신자 전체보기 이미지
     */
    private val receivingUserMore
        get() = activity.findViewById<ImageView>(R.id.noteDetailListMore)

    /**
     * 참조자 영역
     */
    private val ccUsersContainer
        get() = activity.findViewById<ConstraintLayout>(R.id.ccContainer)

    /**
     * 참조자 텍스트 뷰
     */
    private val ccUsers
        get() = activity.findViewById<AppCompatTextView>(R.id.noteDetailCcs)

    /**
     * 참조자 전체보기 이미지
     */
    private val ccUserMore
        get() = activity.findViewById<ImageView>(R.id.noteDetailCcMore)

    /**
     * 평문 내용
     */
    private val plainContent
        get() = activity.findViewById<AppCompatTextView>(R.id.noteDetailNormalContent)

    /**
     * WebView 형태 내용
     */
    private val htmlContent
        get() = activity.findViewById<HtmlWebView>(R.id.noteDetailMarkupContent)

    /**
     * WebView 형태의 내용 로딩 Progress
     */
    private val htmlProgress
        get() = activity.findViewById<ProgressBar>(R.id.noteDetailMarkupProgress)

    /**
     * 일반보내기 영역 바인드
     */
    override fun bind(state: NoteDetailData, box: NoteBox) {

        noteTitle.text = when {
            // An empty title shows the untitled placeholder and is never highlighted, even when a
            // keyword is set.
            state.noteDetail.title.isEmpty() -> activity.getString(R.string.untitled)
            highlight.isNotEmpty() -> Utility.getHighlightedString(activity, state.noteDetail.title, highlight)
            else-> state.noteDetail.title
        }

        // Names are joined and capped by makeName before highlighting, so a keyword that matches
        // only a name past the cap is not shown.
        val receiver = makeName(state.receivers)
        receivingUsers.text =
                if (highlight.isEmpty()) receiver
                else Utility.getHighlightedString(activity, receiver, highlight)

        // The cc area is visible only when the build flag is on and there is at least one cc, but
        // the cc text below is filled in either way.
        ccUsersContainer.visibility =
                if (BuildConfig.ENABLE_NOTE_FUNCTION_CC && state.ccs.isNotEmpty()) View.VISIBLE
                else View.GONE

        val referrer = makeName(state.ccs)
        ccUsers.text =
                if (highlight.isEmpty()) referrer
                else Utility.getHighlightedString(activity, referrer, highlight)

        bindContent(state.noteDetail, highlight)
        // Listeners are set again on every bind, and setOnClickListener replaces the earlier
        // listener, so repeated binds do not stack handlers.
        bindClicks()

        // With no vote attached, the vote views keep whatever visibility the layout or an earlier
        // bind gave them.
        state.noteDetail.vote?.let {
            bindVote(it)
        }
    }

    /**
     * 하이라이팅 세팅
     */
    override fun bindSearchKeyword(keyword: String) {
        // The keyword is only stored here, and nothing is redrawn until the next bind call.
        this.highlight = keyword
    }

    override fun onDestroy() {
        super.onDestroy()
        htmlContent.destroy()
        htmlContent.clearCache(false)
    }

    /**
     * 하이라이팅 및 유저 태깅 처리
     */
    private fun bindContent(noteDetail: NoteDetail, highlight: String) {
        when {
            // Any content type other than NORMAL is treated as markup and shown in the WebView.
            noteDetail.contentType != NoteContentType.NORMAL -> {
                // The settings and both clients are applied again on each bind, so a new progress
                // listener and URL handler are in place before loading.
                initHtmlWebView()
                plainContent.visibility = View.GONE
                // The progress bar is shown here and is hidden only when the chrome client reports
                // progress 100.
                htmlProgress.visibility = View.VISIBLE
                htmlContent.visibility = View.VISIBLE

                // In the markup path, the keyword is highlighted in the raw HTML first, and user
                // and feed tagging then runs on the highlighted result.
                val htmlString =
                        if (highlight.isEmpty()) noteDetail.content
                        else Utility.getHighlightedHtml(noteDetail.content, highlight)

                val tagHtmlBuilder = TagUtility.tagStringBuilderFromHtml(
                        htmlString,
                        noteDetail.taggedUsers.toHashSet(),
                        noteDetail.taggedFeeds.toHashSet(),
                        activity)
                // The content type names UTF-8, which matches the default encoding set in
                // initHtmlWebView.
                htmlContent.refreshLoadData(tagHtmlBuilder, "text/html; charset=utf-8", null)
            }
            else -> {
                htmlContent.visibility = View.GONE
                plainContent.visibility = View.VISIBLE
                // In the plain path the order is reversed: tag spans are built on the raw text
                // first, and the keyword is then highlighted over the spanned result.
                val contentSpanner = TagUtility.tagStringBuilder(
                        noteDetail.teamIndex,
                        SpannableString(noteDetail.content),
                        noteDetail.taggedUsers.toHashSet(),
                        noteDetail.taggedFeeds.toHashSet(),
                        activity
                )
                val tagBuilder = if (highlight.isEmpty()) contentSpanner
                else Utility.getHighlightedString(activity, contentSpanner, highlight)

                plainContent.text = tagBuilder
                // A TextView needs a movement method for its clickable spans to receive taps.
                plainContent.movementMethod = TeamUPMovementMethod(null)

                Linkify.addLinks(plainContent, 11)
            }
        }
    }

    /**
     * 클릭 리스너 설정
     */
    private fun bindClicks() {
        receivingUserMore.setOnClickListener { contract.onNavigateReceivers() }
        receivingUsers.setOnClickListener { contract.onNavigateReceivers() }
        ccUserMore.setOnClickListener { contract.onNavigateCcs() }
        ccUsers.setOnClickListener { contract.onNavigateCcs() }
    }

    /**
     * 투표 연결시 투표 바인드 처리
     */
    private fun bindVote(vote: Vote) {
        // The status string is looked up by constant name, so it must exactly match a
        // VoteStatusType name, and any status other than those below changes neither vote view.
        when(VoteStatusType.valueOf(vote.status)) {
            // Both YES and END show the vote summary, which opens the vote detail on tap, and hide
            // the deleted placeholder.
            VoteStatusType.YES, VoteStatusType.END -> {
                activity.findViewById<NaviVoteView>(R.id.noteDetailNaviVoteView).visibility = View.VISIBLE
                activity.findViewById<NaviVoteView>(R.id.noteDetailNaviVoteView).bindVoteSummaryViewModel(voteMapper.mapVoteToVoteSummaryViewModel(vote))
                activity.findViewById<NaviVoteView>(R.id.noteDetailNaviVoteView).setOnClickListener{
                    contract.onNavigateVoteDetail(vote.voteSeq)
                }
                activity.findViewById<View>(R.id.noteDetailDeletedVoteView).visibility = View.GONE
            }
            // NO is shown as a deleted vote: the summary is hidden and the placeholder is shown.
            VoteStatusType.NO -> {
                activity.findViewById<NaviVoteView>(R.id.noteDetailNaviVoteView).visibility = View.GONE
                activity.findViewById<View>(R.id.noteDetailDeletedVoteView).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * WebView 형태 초기화
     */
    private fun initHtmlWebView() {
        htmlContent.run {
            settings.defaultTextEncodingName = "utf-8"
            settings.setSupportMultipleWindows(true)
            webChromeClient = NoteChromeClient { progress ->
                if (progress == 100) {
                    htmlProgress.visibility = View.GONE
                }
            }
            // The contract's Boolean becomes the return value of shouldOverrideUrlLoading, so the
            // contract decides whether the WebView loads the URL itself.
            webViewClient = NoteWebViewClient { url ->
                contract.onNavigateUrl(url)
            }
        }
    }

    /**
     * WebView 형태 크롬 클라이언트
     */
    class NoteChromeClient(private val progressListener: (Int) -> Unit): WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Every progress value is forwarded unfiltered, and the check for 100 lives in the
            // listener.
            progressListener(newProgress)
        }
    }

    /**
     * WebView 웹 본문의 클릭 이벤트 처리
     */
    class NoteWebViewClient(private val urlListener: (String) -> Boolean): HtmlWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // A non-null URL is decided by the listener alone: true means the app handles it and
            // the WebView does not load it.
            url?.let {
                return urlListener(url)
            }
            // A null URL returns false, which leaves the WebView to load it normally.
            return false
        }
    }

    /**
     * 이름 목록을 ", "로 연결 (길이가 100자 이상이 되면 더 붙이지 않음)
     */
    private fun makeName(users: List<SimpleUserInfo>): String {
        // An empty list gives an empty string, which leaves the name text view blank.
        if (users.isEmpty()) return ""
        // The first name is always included in full, however long it is.
        val targets = StringBuilder(users[0].name)
        var idx = 1
        // The length is checked before each append, so the result can exceed 100: with
        // 60-character names, the first gives 60, the second brings it to 122, and the loop stops
        // there.
        while (targets.length < 100 && idx < users.size) {
            targets.append(", ").append(users[idx++].name)
        }
        // Names that were left out are not marked in the returned text.
        return targets.toString()
    }

    /**
     * 컨텐츠 관련 액션 콜백
     */
    interface NoteContentContract {

        /**
         * 수신자 상세보기
         */
        fun onNavigateReceivers()

        /**
         * 참조자 상세보기
         */
        fun onNavigateCcs()

        /**
         * URL 이동
         */
        fun onNavigateUrl(uri: String): Boolean

        /**
         * 투표 상세보기
         */
        fun onNavigateVoteDetail(seq: Long)
    }
}
