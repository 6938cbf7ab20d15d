/*
 * A second do-nothing click listener that behaves the same as NoOpDialogClickListener.
 */
package com.peltavex.teamup.ui.vote.detail

import android.view.View

internal object SecondNoOpDialogClickListener : View.OnClickListener {
    override fun onClick(it: View?) {}
}
