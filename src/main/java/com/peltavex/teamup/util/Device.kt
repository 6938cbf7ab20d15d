/*
 * Reads the isTablet boolean resource, so the answer follows resource qualifiers.
 */
package com.peltavex.teamup.util

import android.content.Context
import com.peltavex.teamup.R

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.isTablet)
}
