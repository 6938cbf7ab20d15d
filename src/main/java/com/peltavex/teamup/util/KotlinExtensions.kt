package com.peltavex.teamup.util

/**
 * The distinct elements in first-seen order, as a list the caller may change.
 */
fun <T> List<T>.distinctMutable(): MutableList<T> = distinct().toMutableList()

/**
 * The value for key, after storing defaultValue for it when the map had none.
 */
fun <K, V> MutableMap<K, V>.getOrPut(key: K, defaultValue: V): V {
    val value = get(key)
    return if (value == null) {
        put(key, defaultValue)
        defaultValue
    } else {
        value
    }
}
