/*
 * A click listener whose onClick does nothing and ignores the clicked view.
 */
package com.peltavex.teamup.ui.vote.detail

import android.view.View

internal object NoOpDialogClickListener : View.OnClickListener {
    override fun onClick(it: View?) {}
}
