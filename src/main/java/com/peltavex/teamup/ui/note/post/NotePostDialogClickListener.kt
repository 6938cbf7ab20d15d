/*
 * File-private click listener whose onClick does nothing for any view.
 */
package com.peltavex.teamup.ui.note.post

import android.view.View

private object NotePostDialogClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
