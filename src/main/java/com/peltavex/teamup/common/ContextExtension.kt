/*
 * Resolves a theme color attribute into a TypedValue and returns its data field as the color.
 */
package com.peltavex.teamup.common

import android.content.Context
import android.util.TypedValue

fun Context.getColorFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Calls that pass only the attribute bind here, because Kotlin prefers the overload that needs no
 * default arguments.
 */
fun Context.getColorFromAttr(attrColor: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}
