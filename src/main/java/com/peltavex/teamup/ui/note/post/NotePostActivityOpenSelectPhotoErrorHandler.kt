/*
 * Handles an error from opening photo selection only by printing its stack trace.
 */
package com.peltavex.teamup.ui.note.post

object NotePostActivityOpenSelectPhotoErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
