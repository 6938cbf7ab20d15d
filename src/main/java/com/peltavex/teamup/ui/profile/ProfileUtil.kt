package com.peltavex.teamup.ui.profile

object ProfileUtil {
    /**
     * "name position", leaving out whichever is empty.
     */
    fun joinNameAndPosition(name: String, position: String): String =
        listOf(name, position).joinToStringNotEmpty(" ")
}

/**
 * Joins the texts that are not empty.
 */
fun Iterable<String>.joinToStringNotEmpty(separator: String): String =
    filter { it.isNotEmpty() }.joinToString(separator)
