/*
 * Pairs a dialog's message with a dismissal callback; YesOrNo's callback also receives the user's
 * Boolean answer.
 */
package com.peltavex.teamup.ui.base

sealed class DialogAction(open val viewString: ViewString) {
    class Ok(override val viewString: ViewString, val doOnDismiss: () -> Unit) : DialogAction(viewString)
    class YesOrNo(override val viewString: ViewString, val doOnDismiss: (Boolean) -> Unit) : DialogAction(viewString)
}
