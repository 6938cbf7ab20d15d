/*
 * Handles an error from opening local file selection only by printing its stack trace.
 */
package com.peltavex.teamup.ui.note.post

object NotePostActivityOpenSelectLocalFileErrorHandler: Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
