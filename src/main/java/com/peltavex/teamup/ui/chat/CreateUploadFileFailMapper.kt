/*
 * Maps an error from creating an upload into a Fail result holding that throwable.
 */
package com.peltavex.teamup.ui.chat

import io.reactivex.functions.Function

internal object CreateUploadFileFailMapper : Function<Throwable, ChatPresenter.FileSendingMessageResult> {
    override fun apply(t: Throwable) = ChatPresenter.FileSendingMessageResult.Fail(t)
}
