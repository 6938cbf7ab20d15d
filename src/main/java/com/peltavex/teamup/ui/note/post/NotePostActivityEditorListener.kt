/*
 * Relays editor callbacks: the uneditable state and style changes go to the bottom controller, and
 * web-view edits go to the activity.
 */
package com.peltavex.teamup.ui.note.post

import android.text.Spanned
import com.peltavex.teamup.ui.note.post.editor.EditorStyle
import com.peltavex.teamup.ui.note.post.editor.OutEditorListener

class NotePostActivityEditorListener( private val activity: NotePostActivity) : OutEditorListener {
    override fun onUneditable() {
        activity.bottomController.disableStyle()
    }

    override fun onWebViewEdit(spanned: Spanned) {
        activity.onEditWebView(spanned)
    }

    override fun onStyleSelected(editorStyle: EditorStyle) {
        // Keeps the bottom style controls in step with the editor's selected style.
        activity.bottomController.onStyleChanged(editorStyle)
    }
}
