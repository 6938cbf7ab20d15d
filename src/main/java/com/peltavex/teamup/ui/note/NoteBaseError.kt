/*
 * Error kinds for note screens; the class is not sealed, so a when over it needs an else branch.
 */
package com.peltavex.teamup.ui.note

abstract class NoteBaseError {
    object NoNetwork : NoteBaseError()
    object EmptyItem : NoteBaseError()
    object UnKnown : NoteBaseError()
}
