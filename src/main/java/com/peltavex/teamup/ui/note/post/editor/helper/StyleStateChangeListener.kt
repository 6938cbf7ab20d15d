/*
 * Single callback that passes the current EditorStyle after a style change.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import com.peltavex.teamup.ui.note.post.editor.EditorStyle

interface StyleStateChangeListener {
    fun onStyleStateChanged(style: EditorStyle)
}
