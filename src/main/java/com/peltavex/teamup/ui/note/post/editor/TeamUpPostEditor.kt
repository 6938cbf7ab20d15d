/*
 * Runs a post editor screen: it looks up its views from the activity, builds helper objects that
 * all share one EditorTagContainer, and routes restore, style, tag search and content requests
 * between those helpers and the OutEditorListener. Restoring content picks one of two paths: an
 * editable styled text path, or a web view path used when the content can't be edited there. The
 * chosen path is recorded in webViewEditMode, and onRequestContent reads the result back from that
 * same path. Each restore replaces the tag lists in the shared container.
 */
package com.peltavex.teamup.ui.note.post.editor

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.HtmlWebView
import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.GetPostTags
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.ui.note.post.editor.helper.EditorHtmlTagHelper
import com.peltavex.teamup.ui.note.post.editor.helper.EditorTagContainer
import com.peltavex.teamup.ui.note.post.editor.helper.EditorTeamUpTagHelper
import com.peltavex.teamup.ui.note.post.editor.helper.EditorTextStyleHelper
import com.peltavex.teamup.ui.note.post.editor.helper.EditorWebViewHelper
import com.peltavex.teamup.ui.note.post.editor.helper.LegacyViewStateListener
import com.peltavex.teamup.ui.note.post.editor.helper.StyleStateChangeListener
import com.peltavex.teamup.ui.note.post.editor.helper.TagItemSelectListener
import com.peltavex.teamup.ui.note.post.editor.helper.TagSearchRequestListener
import com.peltavex.teamup.ui.note.post.restore.RestoreMode
import com.peltavex.teamup.ui.post.StyleEditText
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan

class TeamUpPostEditor(
    private val teamIndex: Long,
    private val getPostTags: GetPostTags,
    private val activity: Activity,
    private val editorListener: OutEditorListener,
) : InEditorContract, StyleStateChangeListener, TagSearchRequestListener, LegacyViewStateListener,
    TagItemSelectListener {
    /**
     * Each view is looked up once in a property initializer, so the editor must be built after the
     * activity's layout has been set.
     */
    private val editorStyleEdit = activity.findViewById<StyleEditText>(R.id.postEditorEdit)
    private val webViewEditor = activity.findViewById<StyleEditText>(R.id.htmlEditor)
    private val htmlWeb = activity.findViewById<HtmlWebView>(R.id.postEditorHtmlWeb)
    private val tagContainer =
        activity.findViewById<View>(R.id.postEditorTagContainer) as ConstraintLayout
    private val tagWrapper = activity.findViewById<LinearLayout>(R.id.postEditorTagWrapper)
    private val tagList = activity.findViewById<RecyclerView>(R.id.postEditorTagList)
    private val tagGuideLine = activity.findViewById<Guideline>(R.id.postEditorTagGuide)
    /**
     * Either restore method sets this to true on its web view branch, and nothing in the class
     * sets it back. It decides which branch onRequestContent takes.
     */
    private var webViewEditMode = false

    /**
     * The same instance is handed to styleHelper and webViewHelper. updateTags changes its
     * collections in place rather than replacing them, so both helpers see every update.
     */
    private val sharedTagContainer = EditorTagContainer()

    private val htmlHelper = EditorHtmlTagHelper(activity)
    /**
     * Property initializers run from top to bottom, so the helpers must stay below the view
     * lookups they take as arguments. Otherwise they would receive views that have not been
     * assigned yet.
     */
    private val tagHelper = EditorTeamUpTagHelper(
        teamIndex,
        getPostTags,
        tagContainer,
        editorStyleEdit,
        tagWrapper, tagList, tagGuideLine, this
    )
    /**
     * This editor is passed in three listener positions, so style and tag events from the helper
     * come back to the overrides below.
     */
    private val styleHelper =
        EditorTextStyleHelper(
            activity,
            editorStyleEdit,
            sharedTagContainer,
            EditorStyle(),
            this,
            this,
            this
        )
    /**
     * Spanned results from editing in the web view are forwarded straight to the outer listener.
     */
    private val webViewHelper =
        EditorWebViewHelper(
            htmlWeb,
            activity,
            htmlHelper,
            sharedTagContainer
        ) { spanned -> editorListener.onWebViewEdit(spanned) }

    /**
     * If the content is editable, both helpers target editorStyleEdit and the spanned content is
     * loaded. Otherwise both helpers retarget webViewEditor, plainContent is loaded into the web
     * view, and the styled editor is hidden. Tags are replaced on either branch.
     */
    override fun onContentRestore(
        isEditable: Boolean,
        isMarkup: Boolean,
        content: Spanned,
        plainContent: String,
        taggedUsers: List<Long>,
        taggedUserNames: List<String>,
        taggedFeeds: List<Long>,
        tagSpanMap: MutableMap<TagBackgroundColorSpan, String>
    ) {
        if (isEditable) {
            tagHelper.changeEditText(editorStyleEdit)
            styleHelper.changeEditText(editorStyleEdit)
            styleHelper.updateSpanned(content)
        } else {
            webViewEditMode = true
            tagHelper.changeEditText(webViewEditor)
            styleHelper.changeEditText(webViewEditor)
            editorListener.onUneditable()
            webViewHelper.startWebViewEdit(plainContent)
            editorStyleEdit.visibility = View.GONE
            htmlWeb.visibility = View.VISIBLE
        }
        updateTags(taggedUsers, taggedUserNames, taggedFeeds, tagSpanMap)

        editorStyleEdit.requestFocus()
        editorStyleEdit.setSelection(0)
    }

    override fun onRestoreContent(
        content: String,
        taggedUsers: List<Long>,
        taggedFeeds: List<Long>,
        restoreMode: RestoreMode
    ) {
        // The pair holds the matched and unmatched tag counts. For example, (2,0) gives markup on
        // the editable path, (0,0) gives plain text on the editable path, and (3,1) goes to the
        // web view path because an unmatched tag is present.
        val regexResult = htmlHelper.getSupportedHtmlTagCount(content)
        val isMarkup = !(regexResult.first <= 0 && regexResult.second <= 0)
        // First is matched tags count , Second is unMatched tags count.
        if (regexResult.second <= 0) {
            tagHelper.changeEditText(editorStyleEdit)
            styleHelper.changeEditText(editorStyleEdit)
            // Resend restores keep the content exactly as given, and every other mode first passes
            // it through insertLine.
            val newContent = if (restoreMode !is RestoreMode.Resend)
                htmlHelper.insertLine(content, isMarkup)
            else content
            val contentResult = htmlHelper.convertRestoreContent(newContent, isMarkup)
            updateTags(contentResult)
            styleHelper.updateContent(contentResult)
        } else {
            webViewEditMode = true
            tagHelper.changeEditText(webViewEditor)
            styleHelper.changeEditText(webViewEditor)
            editorListener.onUneditable()
            val newContent = if (restoreMode !is RestoreMode.Resend)
                // On this branch markup is always assumed, whatever the counts were.
                htmlHelper.insertLine(content, true)
            else content
            val contentResult = htmlHelper.convertRestoreContent(newContent, true)
            updateTags(contentResult)
            // Only the tags are pushed to the style helper here, because the text itself is shown
            // by the web view.
            styleHelper.updateTags(contentResult)
            webViewHelper.startWebViewEdit(newContent)
            editorStyleEdit.visibility = View.GONE
            htmlWeb.visibility = View.VISIBLE
        }
        editorStyleEdit.requestFocus()
        editorStyleEdit.setSelection(0)
    }

    /**
     * The same listener is attached to all three views, so key handling works in either editing
     * mode.
     */
    fun setOnKeyListener(l: View.OnKeyListener) {
        editorStyleEdit.setOnKeyListener(l)
        webViewEditor.setOnKeyListener(l)
        htmlWeb.setOnKeyListener(l)
    }

    private fun updateTags(restoreResult: RestoreResult) =
        updateTags(
            restoreResult.userTags,
            restoreResult.userNames,
            restoreResult.feedTags,
            restoreResult.tagMap
        )

    /**
     * Each collection is cleared and then refilled, so empty inputs leave it empty. Duplicates are
     * kept at this point and only removed when content is requested.
     */
    private fun updateTags(
        userTag: List<Long>,
        userNames: List<String>,
        feedTags: List<Long>,
        tagMap: Map<TagBackgroundColorSpan, String>
    ) {
        sharedTagContainer.tagUsers.apply {
            clear()
            addAll(userTag)
        }
        sharedTagContainer.tagUserNames.apply {
            clear()
            addAll(userNames)
        }
        sharedTagContainer.tagFeeds.apply {
            clear()
            addAll(feedTags)
        }
        sharedTagContainer.tagSpanMap.apply {
            clear()
            putAll(tagMap)
        }
    }

    override fun onStyleSelected(editorStyle: EditorStyle) {
        styleHelper.onStyleChanged(editorStyle)
    }

    override fun onRemoveStyles() {
        styleHelper.onRemoveStyle()
    }

    override fun onConfiguration(newConfig: Configuration) {
        // The no-argument Handler posts to the calling thread's looper, so the tag helper reacts
        // after the current message has finished.
        Handler().post {
            tagHelper.onConfiguration(newConfig)
        }
    }

    /**
     * The editor never consumes the back press.
     */
    override fun onBackPress() = false

    /**
     * On the styled path, the editable text and its tag span map are converted, and the second and
     * third parts of the resulting triple become the string and the markup flag. On the web view
     * path, the web view's own content is used and markup is always reported. In both cases tag
     * ids are deduplicated, so [5,5,7] becomes [5,7].
     */
    override fun onRequestContent(): ContentResult = if (!webViewEditMode) {
        val tags = sharedTagContainer.tagSpanMap
        val editedContent = styleHelper.getEditable()
        val withMarkupContent = htmlHelper.convertToTeamupContent(editedContent, tags)
        ContentResult(
            withMarkupContent.second,
            withMarkupContent.third,
            sharedTagContainer.tagUsers.distinct(), sharedTagContainer.tagFeeds.distinct()
        )
    } else ContentResult(
        webViewHelper.onRequestContent(),
        true,
        sharedTagContainer.tagUsers.distinct(), sharedTagContainer.tagFeeds.distinct()
    )

    /**
     * The current styled text is converted again with its tags, and the first part of the triple
     * is returned to the web view helper.
     */
    override fun onWebViewEditResult() {
        val updatedFontsContent = htmlHelper.convertToTeamupContent(
            styleHelper.getEditable(), sharedTagContainer.tagSpanMap
        )
        webViewHelper.onWebViewEditResult(updatedFontsContent.first)
    }

    override fun onStyleStateChanged(style: EditorStyle) {
        editorListener.onStyleSelected(style)
    }

    override fun onUserTagSearch(userName: String) {
        // A query containing a newline is dropped without starting a search.
        if (userName.contains("\n")) return
        tagHelper.searchUser(userName)
    }

    override fun onFeedTagSearch(partialNumStr: String) {
        if (partialNumStr.contains("\n")) return
        // Long.MAX_VALUE has 19 digits, so any digit string of up to 18 characters converts
        // without overflow. For example, "123" becomes 123L, while a 19-digit string is skipped.
        if (partialNumStr.length < 19) {
            val partialNum = partialNumStr.toLong()
            tagHelper.searchFeed(partialNum)
        }
    }

    /**
     * The user and feed visibility callbacks both go to the same tag helper method.
     */
    override fun onUserTagVisibility(visible: Boolean) {
        tagHelper.onTagVisibility(visible)
    }

    override fun onFeedTagVisibility(visible: Boolean) {
        tagHelper.onTagVisibility(visible)
    }

    override fun onStyleButtonEnable(enable: Boolean) {
        // not supported.
    }

    override fun onChangeFontColorVisibility(visible: Boolean) {
        // not supported.
    }

    override fun onFontBoldEnabled(enable: Boolean) {
        // not supported.
    }

    override fun onFontUnderlineEnabled(enable: Boolean) {
        // not supported.
    }

    override fun onFontStrikeEnabled(enable: Boolean) {
        // not supported.
    }

    /**
     * A pick from the tag list is handed to the style helper, which owns the text being edited.
     */
    override fun userTagSelected(userTag: TagUserInfo) {
        styleHelper.onUserTagSelected(userTag)
    }

    override fun feedTagSelected(tagFeed: TagFeed) {
        styleHelper.onFeedTagSelected(tagFeed)
    }

    /**
     * This is the value returned to callers of onRequestContent. The tag id lists in it are
     * already deduplicated.
     */
    data class ContentResult(
        val str: String,
        val hasMarkup: Boolean,
        val userTags: List<Long>,
        val feedTags: List<Long>
    )

    /**
     * This is produced by convertRestoreContent, and updateTags copies its lists and map into the
     * shared container.
     */
    data class RestoreResult(
        val spanned: Spanned,
        val userTags: List<Long>,
        val userNames: List<String>,
        val feedTags: List<Long>,
        val tagMap: Map<TagBackgroundColorSpan, String>
    )
}
