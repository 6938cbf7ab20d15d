/*
 * Unwraps a Files response into its FileInfo list, so RxJava streams can map the response directly
 * to that list.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Files
import io.reactivex.functions.Function

internal object ChatImageFilesMapper : Function<Files, List<FileInfo>> {
    override fun apply(it: Files): List<FileInfo> {
        return it.files
    }
}
