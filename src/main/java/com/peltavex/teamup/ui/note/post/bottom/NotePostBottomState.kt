/*
 * Mutable toolbar state for a note post, covering force-alert, text style and attachment counts.
 * The style fields convert into an EditorStyle, so the check for whether a style is applied
 * follows the editor's rules. The three file counts and the vote flag together decide whether
 * anything is attached.
 */
package com.peltavex.teamup.ui.note.post.bottom

import com.peltavex.teamup.ui.note.post.editor.EditorStyle
import com.peltavex.teamup.ui.note.post.editor.FontColor
import com.peltavex.teamup.ui.note.post.editor.FontSize

data class NotePostBottomState(
    var forceAlert: Boolean = false,
    var styleBold: Boolean = false,
    var styleUnderLine: Boolean = false,
    var styleCancelLine: Boolean = false,
    var styleFontSize: FontSize = FontSize.NORMAL,
    var styleFontColor: FontColor = FontColor.BLACK,
    var imageFileCount: Int = 0,
    var videoFileCount: Int = 0,
    var normalFileCount: Int = 0,
    var voteAttached: Boolean = false
) {
    /**
     * styleUnderLine maps to underline and styleCancelLine maps to strike. A new EditorStyle is
     * built on every call.
     */
    fun toEditorStyle(): EditorStyle {
        return EditorStyle(
            bold = styleBold,
            underline = styleUnderLine,
            strike = styleCancelLine,
            fontSize = styleFontSize,
            fontColor = styleFontColor,
        )
    }

    fun isStyleApplied(): Boolean {
        return toEditorStyle().isStyleApplied()
    }

    fun attachmentExist(): Boolean {
        // All counts at zero with voteAttached true still gives true. Counts of 0, 2 and 0 with no
        // vote also give true.
        return (imageFileCount + videoFileCount + normalFileCount) > 0 || voteAttached
    }
}
