/*
 * Sealed choice of list position: most recent, or before or after a given start index.
 */
package com.peltavex.teamup.domain.base

sealed class Way {
    object Recent : Way()
    class Before(val startIndex : Long) : Way()
    class After(val startIndex : Long) : Way()
}
