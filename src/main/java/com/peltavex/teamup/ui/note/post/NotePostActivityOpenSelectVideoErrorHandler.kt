/*
 * Handles an error from opening video selection only by printing its stack trace.
 */
package com.peltavex.teamup.ui.note.post

object NotePostActivityOpenSelectVideoErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
