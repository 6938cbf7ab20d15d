/*
 * Callbacks that the note-post bottom toolbar sends to its host, covering the time picker, text
 * styling, force-alert, attachments, voting and which sub-panels are showing. Every method has an
 * empty default except onOpenTimePickerClick and onBottomLayoutVisibilityChanged, so implementers
 * must override those two.
 */
package com.peltavex.teamup.ui.note.post.bottom

import com.peltavex.teamup.ui.note.post.editor.FontColor
import com.peltavex.teamup.ui.note.post.editor.FontSize

interface NotePostBottomListener {

    fun onOpenTimePickerClick()

    fun onStyleChanged(style: NotePostBottomState) {}
    fun onStyleBoldClick(enabled: Boolean) {}
    fun onStyleUnderlineClick(enabled: Boolean) {}
    fun onStyleCancelLineClick(enabled: Boolean) {}
    fun onStyleTextFontSizeClick(size: FontSize) {}
    fun onStyleTextFontColorClick(color: FontColor) {}
    fun onStyleRemoveClick() {}
    fun onStyleCloseClick() {}

    fun onForceAlertClick(enabled: Boolean) {}
    fun onImageAttachClick() {}
    fun onVideoAttachClick() {}
    fun onFileAttachClick() {}
    fun onPreVoteClick() {}
    fun onPreVoteCancelClick() {}
    fun onPostVoteClick() {}
    /**
     * Reports the visibility of the style, colour and text-size panels together in one call.
     */
    fun onBottomLayoutVisibilityChanged(styleLayout: Boolean, colorLayout: Boolean, textSizeLayout: Boolean)
}
