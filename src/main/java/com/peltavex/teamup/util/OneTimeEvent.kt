/*
 * Holds a value that reading clears, so each value set is returned once.
 */
package com.peltavex.teamup.util

class OneTimeEvent<T> {
    var value: T? = null
        get() {
            val value = field
            if (field != null) {
                field = null
            }
            return value
        }
}
