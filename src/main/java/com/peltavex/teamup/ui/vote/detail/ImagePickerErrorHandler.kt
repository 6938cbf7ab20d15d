/*
 * A function that only prints the stack trace of any throwable it is given.
 */
package com.peltavex.teamup.ui.vote.detail

internal object ImagePickerErrorHandler : (Throwable) -> Unit by { it.printStackTrace() }
