/*
 * Calls the host makes into the post editor. They pass configuration changes, apply or remove
 * styles, signal web-view edit results and back presses, and request the current content. Content
 * can be restored in two ways: the deprecated text-and-id form, or onContentRestore, which also
 * carries the span map for editability, markup and tags.
 */
package com.peltavex.teamup.ui.note.post.editor

import android.content.res.Configuration
import android.text.Spanned
import com.peltavex.teamup.ui.note.post.restore.RestoreMode
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan

interface InEditorContract {

    fun onConfiguration(newConfig: Configuration)

    fun onRemoveStyles()

    fun onStyleSelected(editorStyle: EditorStyle)

    fun onWebViewEditResult()

    fun onBackPress(): Boolean

    fun onRequestContent(): TeamUpPostEditor.ContentResult

    /**
     * Takes raw content, tagged user and feed ids, and a RestoreMode.
     */
    @Deprecated("use onContentRestore")
    fun onRestoreContent(
        content: String,
        taggedUsers: List<Long>,
        taggedFeeds: List<Long>,
        restoreMode: RestoreMode
    )

    /**
     * Takes the styled Spanned and its plain text together, plus the tag span map that links each
     * tag span to a string.
     */
    fun onContentRestore(
        isEditable: Boolean,
        isMarkup: Boolean,
        content: Spanned,
        plainContent: String,
        taggedUsers: List<Long>,
        taggedUserNames: List<String>,
        taggedFeeds: List<Long>,
        tagSpanMap: MutableMap<TagBackgroundColorSpan, String>,
    )
}
