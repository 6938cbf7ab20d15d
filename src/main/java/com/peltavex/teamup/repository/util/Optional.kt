/*
 * Wraps a single value of any type, nullable when T is nullable.
 */
package com.peltavex.teamup.repository.util

data class Optional<T>(val value: T)
