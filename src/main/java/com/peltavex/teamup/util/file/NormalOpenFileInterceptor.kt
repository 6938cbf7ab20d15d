/*
 * Default interceptor that never intercepts, so files open normally; cancel does nothing.
 */
package com.peltavex.teamup.util.file

import com.peltavex.teamup.data.model.OpenFile

class NormalOpenFileInterceptor : OpenFileInterceptor {

    override fun intercept(openFile: OpenFile): Boolean = false

    override fun cancel() {}
}
