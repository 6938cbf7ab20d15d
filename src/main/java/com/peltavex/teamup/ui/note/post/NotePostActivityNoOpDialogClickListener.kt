/*
 * Click listener that does nothing, for dialog buttons that need no action.
 */
package com.peltavex.teamup.ui.note.post

import android.view.View

object NotePostActivityNoOpDialogClickListener : View.OnClickListener {
    override fun onClick(it: View) {
    }
}
