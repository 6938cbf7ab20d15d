/*
 * Contract for deciding whether a link needs rewriting, and for rewriting it.
 */
package com.peltavex.teamup.linkboturlconverter

interface ILinkBotUrlConverter {
    fun isNeedConvertLink(url: String): Boolean

    fun convertPrivateURL(url: String): String
}
