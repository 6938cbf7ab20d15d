/*
 * Reports that no link needs converting and returns every URL unchanged.
 */
package com.peltavex.teamup.linkboturlconverter

object LinkBotUrlConverter : ILinkBotUrlConverter {
    override fun isNeedConvertLink(url: String): Boolean {
        return false
    }

    override fun convertPrivateURL(url: String): String {
        return url
    }
}
