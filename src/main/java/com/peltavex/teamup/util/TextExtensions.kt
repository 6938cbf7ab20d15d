package com.peltavex.teamup.util

import java.util.regex.Pattern

import org.jsoup.Jsoup
import org.jsoup.select.Elements

/**
 * Hrefs are rewritten in the parsed document, so the returned string is the whole serialized html
 * document, not only the body fragment.
 */
fun String.convertHtml(): String {
    val trimEndSupportedHtml = Jsoup.parse("<html><head></head><body>$this</body></html>")
    val paragraphs: Elements = trimEndSupportedHtml.body().select("p,a")
    for (el in paragraphs) {
        if (el.tagName() == "a") {
            // 프로토콜이 없는 링크에는 http:// 를 붙임
            val link = el.attr("href")
            if (!(link.startsWith("http://", true) || link.startsWith("https://", true) || link.startsWith("rtsp://", true)
                        || link.startsWith("mailto:", true) || link.startsWith("#"))) {
                el.attr("href", "http://${link}")
            }
        }
    }
    val body =  trimEndSupportedHtml.toString()
    // Each pair of &nbsp; becomes one &nbsp; plus a plain space. The backslash only makes '&'
    // literal in the replacement.
    val wideSpace = body.replace(Regex("&nbsp;&nbsp;"),"\\&nbsp; ")
    // A remaining &nbsp; before a non-blank character turns into a plain space, and that character
    // is kept.
    val smallSpace = wideSpace.replace(Regex("&nbsp;([^ \\t])"), " $1")
    return smallSpace
}

fun String.insertHtmlSearchKeyword(keyword: String): String {
    // The keyword is quoted so regex characters match literally. The replacement is escaped so '$'
    // or '\' in the keyword are inserted as typed.
    return this.replace(Regex(Pattern.quote(keyword)),
        Regex.escapeReplacement("<font style=\"background-color:#FFDE7F;font-size:100%\">$keyword</font>"))
}
