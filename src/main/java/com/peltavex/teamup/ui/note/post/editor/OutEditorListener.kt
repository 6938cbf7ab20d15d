/*
 * Callbacks the editor sends outward: the current style, uneditable content and web-view edits.
 */
package com.peltavex.teamup.ui.note.post.editor

import android.text.Spanned

interface OutEditorListener {
    fun onStyleSelected(editorStyle: EditorStyle)
    fun onUneditable()
    fun onWebViewEdit(spanned: Spanned)
}
