package com.peltavex.teamup.ui.chat

/**
 * Unlike the other chat handlers, nothing is logged and the error is dropped.
 */
internal object AlertClickedErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 현재는 딱히 에러 핸들링 하지 않음
    }
}
