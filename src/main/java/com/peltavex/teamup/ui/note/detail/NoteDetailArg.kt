/*
 * Parcelable base for note detail arguments, so every subtype carries the note index.
 */
package com.peltavex.teamup.ui.note.detail

import android.os.Parcelable

sealed class NoteDetailArg(val noteIndex: Long) : Parcelable
