/*
 * Empty click listener, passed as the No button of the reserve-cancel prompt.
 */
package com.peltavex.teamup.ui.note.post

import android.view.View

object NotePostActivityOnCancelClickListener : View.OnClickListener {
    override fun onClick(it: View) {
    }
}
