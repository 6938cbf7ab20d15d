/*
 * Accepts search keywords of two or more characters, spaces included; "ab" passes, "a" fails.
 */
package com.peltavex.teamup.domain

object CheckSearchKeywordLength {
    fun check(keyword: String): Boolean {
        return keyword.length >= 2
    }
}
