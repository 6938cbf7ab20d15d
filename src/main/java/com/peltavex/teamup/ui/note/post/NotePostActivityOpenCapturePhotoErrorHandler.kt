/*
 * Handles an error from opening photo capture only by printing its stack trace.
 */
package com.peltavex.teamup.ui.note.post

object NotePostActivityOpenCapturePhotoErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
