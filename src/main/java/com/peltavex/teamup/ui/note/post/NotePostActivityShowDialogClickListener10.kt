package com.peltavex.teamup.ui.note.post

import android.view.View

object NotePostActivityShowDialogClickListener10 : View.OnClickListener {
    /**
     * Empty click handler; clicking changes no state.
     */
    override fun onClick(it: View) {
    }
}
