/*
 * Builds a title by formatting the string resource titleId with maxUsers as its argument, using
 * the given context.
 */
package com.peltavex.teamup.ui.select.user

import android.content.Context

internal class TitleFormatter(private val titleId: Int, private val maxUsers: Int) : (Context) -> String {
    override fun invoke(p1: Context): String = String.format(p1.getString(titleId), maxUsers)
}
