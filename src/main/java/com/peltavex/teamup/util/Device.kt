package com.peltavex.teamup.util

import android.content.Context
import com.peltavex.teamup.R

fun isTablet(context: Context): Boolean {
    // Read from a boolean resource, so the answer follows the resource qualifiers of the current
    // configuration.
    return context.resources.getBoolean(R.bool.isTablet)
}
