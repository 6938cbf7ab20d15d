/*
 * Converts post content between its stored form and the editor's styled form. Stored plain text or
 * HTML is turned into a Spanned by HtmlSpanner, its UnderlineSpans are swapped for
 * TextUnderlineSpan, and each user or feed tag token is replaced by its visible text under a
 * TagBackgroundColorSpan. The raw token for each span goes into a span-to-token map, and the tag
 * ids go into lists. convertToTeamupContent reverses this with the same map, writing each token
 * back before the text is serialized, so the map filled on the way in must be passed back on the
 * way out. The remaining methods inspect HTML with Jsoup to count tags, add click handlers or
 * prepend a separator line.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.UnderlineSpan
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan
import com.peltavex.teamup.util.html.MyHtml
import java.util.regex.Pattern
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.htmlspanner.spans.SpanSpan
import net.nightwhistler.htmlspanner.spans.TextUnderlineSpan
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class EditorHtmlTagHelper(private val context: Context) {

    /**
     * Compared against Jsoup tag names, which the HTML parser lowercases.
     */
    private val supportedHtmlTags = listOf("a", "b", "br", "font", "h1", "h2", "h3", "h4",
        "h5", "h6", "p", "strike", "strong", "u", "span", "style")

    /** 지원되는 태그가 몇 개인지 지원되지 않는 태그는 몇 개인지 카운트한다. */
    fun getSupportedHtmlTagCount(html: String): Pair<Int, Int> {
        var supportedCount = 0
        var nonSupportedCount = 0
        // Only direct children of body are tested, so nested tags and bare text add to neither
        // count, and plain text gives (0, 0).
        Jsoup.parse(html).body().children().forEach {
            if (supportedHtmlTags.contains(it.tagName())) {
                supportedCount++
            } else {
                nonSupportedCount++
            }
        }
        return Pair(supportedCount, nonSupportedCount)
    }

    fun isSupportedHtml(html: String): Boolean {
        // An empty body or plain text with no elements returns true, because all is true on an
        // empty list.
        return Jsoup.parse(html).body().children().all { supportedHtmlTags.contains(it.tagName()) }
    }

    fun insertLine(content: String, isMarkup: Boolean): String {
        return if (isMarkup) {
            // HTML that already opens with a paragraph follows the separator paragraph directly,
            // and other HTML gets an extra br first. Plain text gets the dashes between a leading
            // newline and a blank line.
            if (content.startsWith("<p>")) {
                "<p><br>--------------------<br></p>$content"
            } else {
                "<p><br>--------------------<br></p><br>$content"
            }
        } else {
            "\n--------------------\n\n$content"
        }
    }

    /** 복원을 위해 HTML을 데이터로 변환한다. */
    fun convertRestoreContent(content: String, isMarkup: Boolean): TeamUpPostEditor.RestoreResult {
        // Plain text skips HTML parsing but still goes through tag replacement, so tokens in plain
        // posts also become tag spans.
        val customUnderLine: Spanned = if (!isMarkup) {
            SpannableString(content)
        } else {
            val spannable = HtmlSpanner().fromHtml(content)
            replaceCustomUnderlineSpan(spannable)
        }
        // Fresh collections are filled here and handed to the result, while convertToSpanned fills
        // the caller's collections instead.
        val userTags = ArrayList<Long>()
        val userNames = ArrayList<String>()
        val feedTags = ArrayList<Long>()
        val tagMap = LinkedHashMap<TagBackgroundColorSpan, String>()
        val tagApplied = replaceFeedAndUserTag(customUnderLine, userTags, userNames, feedTags, tagMap)
        return TeamUpPostEditor.RestoreResult(tagApplied, userTags, userNames, feedTags, tagMap)
    }

    /** HTML을 Spanned 객체로 반환한다. */
    fun convertToSpanned(
        html: String,
        userTagDest: MutableList<Long>,
        userNameDest: MutableList<String>,
        feedTagDest: MutableList<Long>,
        tagMap: MutableMap<TagBackgroundColorSpan, String>
    ): Spanned {
        val spanner = HtmlSpanner()
        val fromHtmlResult = spanner.fromHtml(html)
        val customUnderLine = replaceCustomUnderlineSpan(fromHtmlResult)
        return replaceFeedAndUserTag(customUnderLine, userTagDest, userNameDest, feedTagDest, tagMap)
    }

    /** 태그의 span에 onClick속성을 추가한다. */
    fun insertOnClickMethod(html: String): Pair<MutableMap<Int, Element>, Document> {
        val doc = Jsoup.parse("<html><head></head><body>$html</body></html>")
        val tagsMap = mutableMapOf<Int, Element>()
        var index = 0
        // select("*") returns body itself plus every descendant in document order, and body is
        // then skipped by the name check.
        val tags = doc.body().select("*")
        for (tag in tags) {
            // An element is also skipped when it has any listed structural tag below it. A div
            // wrapping a table gets no handler, but a td inside a tr does get one.
            if (tag.tagName() == "html" || tag.tagName() == "head" || tag.tagName() == "body" || tag.tagName() == "style"
                || tag.tagName() == "table" || tag.tagName() == "tbody" || tag.tagName() == "tfoot" || tag.tagName() == "thead"
                || tag.tagName() == "tr" || tag.tagName() == "br" || containsIgnoreTag(tag)) continue
            // index only advances for elements that get a handler, so the keys run from 0 to n-1
            // without gaps and match the number inside each onClick call.
            tag.attr("onClick", "onTextClicked($index)")
            tagsMap[index] = tag
            index++
        }
        return tagsMap to doc
    }

    /** 특정 태그를 포함하고 있다면 next 위치로 넘긴다. (span을 그으면 안되는 영역) */
    private fun containsIgnoreTag(parent: Element): Boolean {
        // Jsoup's select also matches the element itself, so this is true both for the listed tags
        // and for any ancestor of one.
        return parent.select("html").size > 0 || parent.select("head").size > 0 || parent.select("body").size > 0
            || parent.select("style").size > 0 || parent.select("table").size > 0 || parent.select("tbody").size > 0
            || parent.select("tfoot").size > 0 || parent.select("thead").size > 0 || parent.select("tr").size > 0
    }

    /**
     * 마크업 여부를 판단해 content용 문자열을 반환한다.
     * SpannableStringBuilder, content, isMarkup 0,1,2 순으로 데이터를 반환한다.
     */
    fun convertToTeamupContent(
        editable: Editable,
        tagMap: MutableMap<TagBackgroundColorSpan, String>
    ): Triple<SpannableStringBuilder, String, Boolean> {
        var isMarkup = false
        var containsTag = false
        val desLength = editable.length
        // Any span other than the two background kinds, such as bold or underline, marks the text
        // as markup. The when takes the first branch that matches, so a TagBackgroundColorSpan
        // never reaches the later branches.
        for (span in editable.getSpans(0, desLength, Parcelable::class.java)) {
            when (span) {
                is TagBackgroundColorSpan -> {
                    containsTag = true
                }
                is BackgroundColorSpan -> { }
                else -> {
                    isMarkup = true
                }
            }
        }
        // Tokens are written into a copy, so the editor's Editable keeps its visible tag text.
        val ssb = SpannableStringBuilder(editable)
        if (containsTag) {
            var allTagSpan = ssb.getSpans(0, ssb.length, TagBackgroundColorSpan::class.java)
            // Spans are queried again after each replace, because text of a different length
            // shifts the remaining spans. For example, "abc" at 3..6 mapped to "@{12,abc}" becomes
            // that nine-character token at 3..12. Each pass removes one span, so the loop ends
            // when none remain.
            while (allTagSpan.isNotEmpty()) {
                val startIndex = ssb.getSpanStart(allTagSpan[0])
                val endIndex = ssb.getSpanEnd(allTagSpan[0])
                ssb.replace(startIndex, endIndex, tagMap[allTagSpan[0]])
                ssb.removeSpan(allTagSpan[0])
                allTagSpan = ssb.getSpans(0, ssb.length, TagBackgroundColorSpan::class.java)
            }
        }
        val ssbToStr = ssb.toString()
        // Whitespace-only text yields an empty content string, even when markup spans are present.
        val content = if (ssbToStr.trim().isEmpty()) {
            ""
        } else {
            // isMarkup was decided before the tokens were written back, so it reflects the
            // editor's styling and not the tags.
            if (isMarkup) MyHtml.toHtml(ssb) else ssbToStr
        }

        return Triple(ssb, content, isMarkup)
    }

    /** UnderlineSpan을 TextUnderlineSpan으로 교체한다. */
    private fun replaceCustomUnderlineSpan(spanned: Spanned): Spanned {
        // Positions are read from the original spanned, and the builder is an unedited copy, so
        // the positions are the same. INCLUSIVE_EXCLUSIVE lets text typed at the start of the
        // range take the underline.
        val stringBuilder = SpannableStringBuilder(spanned)
        val spans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
        for (span in spans) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            stringBuilder.removeSpan(span)
            stringBuilder.setSpan(TextUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return stringBuilder
    }

    /** userTag, feedTag를 포함한 모든 tag를 spanned로 만들어주는 메서드 */
    private fun replaceFeedAndUserTag(
        content: Spanned,
        tagUsers: MutableList<Long>,
        tagUserName: MutableList<String>,
        tagFeeds: MutableList<Long>,
        tagMap: MutableMap<TagBackgroundColorSpan, String>
    ): Spanned {
        val ssb = SpannableStringBuilder(content)
        /** @{index,name} regex */
        val regex = context.getString(R.string.pattern_output_user_tag)
        val pattern = Pattern.compile(regex)

        // Matching restarts on the whole current text after every replacement, because the shorter
        // replacement leaves the old matcher's offsets stale.
        var matcher = pattern.matcher(ssb.toString())
        var isFound = matcher.find()
        while (isFound) {
            val start = matcher.start()
            val matcherStr = matcher.group()
            // The id and name are cut at the first '{', the first ',' and the first '}', so
            // "@{12,abc}" gives 12 and "abc". A non-numeric id makes toLong throw
            // NumberFormatException.
            val tagUser: Long = matcherStr.substring(
                matcherStr.indexOf("{") + 1, matcherStr.indexOf(",")
            ).toLong()
            val tagName = matcherStr.substring(
                matcherStr.indexOf(",") + 1, matcherStr.indexOf("}")
            )
            val lengthResult = tagName.length
            // For example, in "hi @{12,abc}" start is 3, the token becomes "abc", and the tag span
            // covers 3..6.
            ssb.replace(start, start + matcherStr.length, tagName)
            val backGroundSpan = TagBackgroundColorSpan.create(context)
            ssb.setSpan(backGroundSpan, start, start + lengthResult, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            /** 중복된 스타일 삭제 */
            removeDuplicateSpan(ssb, start, start + lengthResult)
            tagUsers.add(tagUser)
            tagUserName.add(tagName)
            // The full token is kept per span so that convertToTeamupContent can restore it.
            tagMap[backGroundSpan] = matcherStr
            matcher = pattern.matcher(ssb.toString())
            isFound = matcher.find()
        }

        /** #{index} regex */
        val regex2 = context.getString(R.string.pattern_output_feed_tag)
        val pattern2 = Pattern.compile(regex2)

        var matcher2 = pattern2.matcher(ssb.toString())
        var isFound2 = matcher2.find()
        while (isFound2) {
            val start = matcher2.start()
            val matcherStr = matcher2.group()
            // For example, "#{7}" gives feed 7, which is shown as "#7" with the span running from
            // start to start+2, covering the '#' and the digit.
            val tagFeed: Long = matcherStr.substring(
                matcherStr.indexOf("{") + 1, matcherStr.indexOf("}")
            ).toLong()
            ssb.replace(start, start + matcherStr.length, "#$tagFeed")
            val backGroundSpan = TagBackgroundColorSpan.create(context)
            ssb.setSpan(backGroundSpan, start, start + tagFeed.toString().length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            /** 중복된 스타일 삭제 */
            removeDuplicateSpan(ssb, start, start + tagFeed.toString().length + 1)
            tagFeeds.add(tagFeed)
            tagMap[backGroundSpan] = matcherStr
            matcher2 = pattern2.matcher(ssb.toString())
            isFound2 = matcher2.find()
        }

        return ssb
    }

    /** start~end 구간과 겹치는 SpanSpan을 제거하고 구간 바깥 부분만 남긴다. */
    private fun removeDuplicateSpan(ssb: SpannableStringBuilder, start: Int, end: Int) {
        // getSpans also returns spans that only touch the range at an edge. Those with spanEnd ==
        // start or spanStart == end are left unchanged by the branches below.
        for (spanSpan in ssb.getSpans(start, end, SpanSpan::class.java)) {
            val spanStart = ssb.getSpanStart(spanSpan)
            val spanEnd = ssb.getSpanEnd(spanSpan)

            if (spanStart == spanEnd) {
                ssb.removeSpan(spanSpan)
            } else if (spanStart == start && spanEnd == end) {
                ssb.removeSpan(spanSpan)
            } else if (spanStart < start && spanEnd > end) {
                // A span reaching past both sides is split. A SpanSpan at 0..10 with a tag at 3..6
                // leaves copies at 0..3 and 6..10.
                ssb.removeSpan(spanSpan)
                val copy1: SpanSpan = SpanSpan()
                spanSpan.deeplyCopyTo(copy1)
                ssb.setSpan(copy1, spanStart, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val copy2: SpanSpan = SpanSpan()
                spanSpan.deeplyCopyTo(copy2)
                ssb.setSpan(copy2, end, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else if (spanStart < start) {
                if (spanEnd != start) {
                    ssb.removeSpan(spanSpan)
                    val copy: SpanSpan = SpanSpan()
                    spanSpan.deeplyCopyTo(copy)
                    ssb.setSpan(copy, spanStart, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else if (spanEnd > end) {
                if (spanStart != end) {
                    ssb.removeSpan(spanSpan)
                    val copy: SpanSpan = SpanSpan()
                    spanSpan.deeplyCopyTo(copy)
                    ssb.setSpan(copy, end, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                // Reached only when the span lies within start..end, so the whole span is dropped.
                ssb.removeSpan(spanSpan)
            }
        }
    }
}
