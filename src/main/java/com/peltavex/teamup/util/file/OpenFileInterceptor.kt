package com.peltavex.teamup.util.file

import com.peltavex.teamup.data.model.OpenFile

/**
 * Decides per file whether the normal open handling is skipped.
 */
interface OpenFileInterceptor {
    /**
     * return true: not open normal
     */
    fun intercept(openFile: OpenFile): Boolean

    fun cancel()
}
