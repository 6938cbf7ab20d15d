/*
 * Groups four URL patterns, each matching http or https followed by a fixed prefix and any
 * trailing text.
 */
package com.peltavex.teamup.ui.chat.interceptor.hanmi

import java.util.regex.Pattern

object HanmiLinkRegex {
    val hiveLink = Pattern.compile("https?:\\/\\/files.partner-a.example\\/sso\\/fileReadOpen_sso\\.jsp.*")
    val commonLink = Pattern.compile("https?:\\/\\/shared.partner-b.example.*")
    val mainLink = Pattern.compile("https?:\\/\\/main.partner-b.example.*")
    val accLink = Pattern.compile("https?:\\/\\/accounts.partner-b.example.*")

    val links = listOf(hiveLink, commonLink, mainLink, accLink)
}
