/*
 * Defers turning text into a CharSequence until print is called, caching the result in the shared
 * generated field. Constant fills the cache at construction, while Resource and Generate fill it
 * on their first print and return the cached value on every later call.
 */
package com.peltavex.teamup.ui.base

import android.content.Context
import androidx.annotation.StringRes

sealed class ViewString {
    protected var generated: CharSequence? = null

    class Resource(@StringRes stringResId: Int, vararg formatArgs: Any?) : ViewString() {
        private var stringResId: Int? = stringResId
        private var varargs: Array<out Any?>? = formatArgs
        fun print(context: Context): CharSequence {
            if (generated != null) {
                return generated!!
            }

            // The resource pattern is formatted with the stored args, so a pattern "%1$s left"
            // with arg 3 yields "3 left".
            val string = String.format(context.getString(stringResId!!), *varargs!!)
            generated = string

            // null these two out, they're no longer needed
            stringResId = null
            varargs = null
            return generated!!
        }
    }

    class Constant(string: String) : ViewString() {
        init {
            generated = string
        }

        fun print(): CharSequence {
            // it's a guaranteed non-null value
            return generated!!
        }
    }

    class Generate(private val generateFunc: Context.(Context) -> CharSequence) : ViewString() {
        fun print(context: Context): CharSequence {
            if (generated != null) {
                return generated!!
            }

            // The Context is passed as both receiver and argument, so the lambda may use either
            // form.
            val string = generateFunc.invoke(context, context)
            generated = string
            return generated!!
        }
    }
}
