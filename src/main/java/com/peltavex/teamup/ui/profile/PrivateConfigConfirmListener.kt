/*
 * Dialog confirm handler that reports the choice held in an IntRef, which it can share with
 * another listener.
 */
package com.peltavex.teamup.ui.profile

import android.content.DialogInterface

import kotlin.jvm.internal.Ref

private class PrivateConfigConfirmListener(
    private val currentPosition: Int,
    private val selectedPosition: Ref.IntRef,
    private val result: (Boolean) -> Unit
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // For example, current 1 and selected 0 calls result(true), while an unchanged pick calls
        // nothing.
        if (currentPosition != selectedPosition.element) result.invoke(selectedPosition.element == 0)
    }
}
