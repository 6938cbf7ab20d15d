package com.peltavex.teamup.custom

import androidx.annotation.StringRes

/**
 * Shows contentRes with yes / no buttons; onYes runs only when yes is tapped.
 */
fun AlertDialogManager.yesOrNo(@StringRes contentRes: Int, onYes: () -> Unit) {
    setContent(contentRes)
        .setPositive(android.R.string.yes) { onYes() }
        .setNegative(android.R.string.no, null)
        .show()
}
