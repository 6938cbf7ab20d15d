/*
 * Dialog item listener that writes each tapped position into an IntRef, so any listener sharing it
 * sees the last choice.
 */
package com.peltavex.teamup.ui.profile

import android.content.DialogInterface

import kotlin.jvm.internal.Ref

private class PrivateConfigSelectListener(private val selectedPosition: Ref.IntRef): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        selectedPosition.element = which
    }

}
