/*
 * Routes a ViewString to its subclass's print, supplying a Context where one is required, and
 * either sets the result on a TextView or returns it.
 */
package com.peltavex.teamup.ui.base

import android.content.Context
import android.widget.TextView
import com.peltavex.teamup.ui.base.ViewString.Constant
import com.peltavex.teamup.ui.base.ViewString.Generate
import com.peltavex.teamup.ui.base.ViewString.Resource

fun TextView.setViewString(viewString: ViewString) {
    // The when is exhaustive over the sealed class, so no else branch is needed.
    this.text = when (viewString) {
        is Constant -> viewString.print()
        is Resource -> viewString.print(this.context)
        is Generate -> viewString.print(this.context)
    }
}

fun Context.viewStringToCharSequence(viewString: ViewString): CharSequence =
    when (viewString) {
        is Constant -> viewString.print()
        is Resource -> viewString.print(this)
        is Generate -> viewString.print(this)
    }
