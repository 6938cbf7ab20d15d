/*
 * Supplies the reply-editing screen's attachment panel, keyboard button and content field to the
 * PostBottomController base, and computes how tall the attachment area should be.
 * getAttachedFileLayoutHeight picks a portrait or landscape rule from the orientation; both rules
 * use the keyboard state and prevKeyboardHeightPx, which comes from the base class. The visibility
 * argument is not read.
 */
package com.peltavex.teamup.ui.feed.reply

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.common.PostBottomController

class EditReplyBottomController(activity: EditReplyActivity) : PostBottomController(activity) {

    /**
     * Read only by the portrait rule, so its current measured height must already be laid out when
     * a file is attached and the keyboard is shown.
     */
    private val fileContainer: View = activity.findViewById(R.id.edit_reply_file_container)
    private val attachedFileLayout : View = activity.findViewById(R.id.bottom_attach_board_layout)
    private val keyboardBtn : ImageView = activity.findViewById(R.id.edit_reply_keyboard_btn)
    private val contentEdit : EditText = activity.findViewById(R.id.edit_reply_content)

    override fun getAttachedFileLayout(): View = attachedFileLayout

    override fun getKeyboardBtn(): ImageView = keyboardBtn

    override fun getContentEdit(): EditText = contentEdit

    override fun getAttachedFileLayoutHeight(
        keyboardState: KeyboardState,
        fileState: FileState,
        screen: Orientation,
        visibility: Boolean
    ): Int {
        return if (screen == Orientation.PORTRAIT) {
            getPortraitPolicy(fileState, keyboardState)
        }
        else {
            getLandscapePolicy(fileState, keyboardState)
        }
    }

    private fun getPortraitPolicy(fileState: FileState, keyboard: KeyboardState): Int =
        when (fileState) {
            FileState.ATTACHED -> {
                when (keyboard) {
                    // Keyboard and attachments stacked, e.g. 800 px keyboard plus 200 px container
                    // gives 1000.
                    KeyboardState.SHOWN -> prevKeyboardHeightPx + fileContainer.height
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            else -> when (keyboard) {
                // With no file, the area just reserves keyboard space, and collapses to 0 when the
                // keyboard is hidden.
                KeyboardState.SHOWN -> prevKeyboardHeightPx
                else -> 0
            }
        }

    private fun getLandscapePolicy(fileState: FileState, keyboard: KeyboardState): Int =
        when (fileState) {
            FileState.ATTACHED -> {
                when (keyboard) {
                    // Unlike portrait, landscape never adds the container height, so attachments
                    // share the keyboard-sized space.
                    KeyboardState.SHOWN -> prevKeyboardHeightPx
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            else -> when (keyboard) {
                KeyboardState.SHOWN -> prevKeyboardHeightPx
                else -> 0
            }
        }
}
