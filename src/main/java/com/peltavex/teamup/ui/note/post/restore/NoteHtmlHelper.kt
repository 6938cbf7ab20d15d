/*
 * Turns saved note content back into styled editor text and collects the tags it contains. Plain
 * content is wrapped as it is. Markup is parsed by HtmlSpanner, spans with no real style are
 * stripped, and underline spans are swapped for TextUnderlineSpan. Tag markup matching resource
 * patterns is then replaced by highlighted names. convertRestoreContent runs these steps in order,
 * each step writing into a new SpannableStringBuilder, and passes fresh lists and a map to be
 * filled and returned in RestoreResult. getSupportedHtmlTagCount is a separate check that counts
 * top-level body elements by whether their tag is in the allow list.
 */
package com.peltavex.teamup.ui.note.post.restore

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern
import javax.inject.Inject
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.htmlspanner.spans.FontFamilySpan
import net.nightwhistler.htmlspanner.spans.SpanSpan
import net.nightwhistler.htmlspanner.spans.TextUnderlineSpan
import org.jsoup.Jsoup

class NoteHtmlHelper @Inject constructor(private val context: Context) {
    /**
     * These names are compared against Jsoup tag names, which the default HTML parser gives in
     * lower case.
     */
    private val supportedHtmlTags = listOf("a", "b", "br", "font", "h1", "h2", "h3", "h4", "h5",
        "h6", "p", "strike", "strong", "u", "span", "style")

    /**
     * This is opaque black; a ForegroundColorSpan with exactly this colour is treated as carrying
     * no style.
     */
    private val nonColor = 0xFF000000.toInt()

    fun getSupportedHtmlTagCount(html: String): Pair<Int, Int> {
        var supportedHtmlTagCount = 0
        var nonSupportedHtmlTagCount = 0

        // Only direct children of body are counted, so "<p><i>x</i></p>" gives (1, 0), and plain
        // text with no tags gives (0, 0).
        val elements = Jsoup.parse(html).body().children()

        elements.forEach {
            if(supportedHtmlTags.contains(it.tagName())) {
                supportedHtmlTagCount += 1
            } else {
                nonSupportedHtmlTagCount += 1
            }
        }

        return Pair(supportedHtmlTagCount, nonSupportedHtmlTagCount)
    }

    fun convertRestoreContent(content: String, isMarkup: Boolean): TeamUpPostEditor.RestoreResult {
        val customUnderLine: Spanned

        if (!isMarkup) {
            customUnderLine = SpannableString(content)
        } else {
            val htmlSpanner =
                HtmlSpanner().apply {
                    useFastUnicodeParse = true
                }

            val spanner = htmlSpanner.fromHtml(content)

            // Unstyled spans are stripped first, and the underline swap then runs on that stripped
            // copy.
            val removeUselessContent = removeUselessSpan(spanner)

            customUnderLine = replaceCustomUnderlineSpan(removeUselessContent)
        }

        // These collections are filled as side effects of replaceFeedAndUserTag. The LinkedHashMap
        // keeps tags in the order they were found: all user tags first, then all feed tags.
        val callbackTagUsers = ArrayList<Long>()
        val callbackTagUserNames = ArrayList<String>()
        val callbackTagFeeds = ArrayList<Long>()
        val callbackTagSpans = LinkedHashMap<TagBackgroundColorSpan, String>()

        val tagApplied =
            replaceFeedAndUserTag(
                customUnderLine, callbackTagUsers, callbackTagUserNames,
                callbackTagFeeds, callbackTagSpans
            )

        return TeamUpPostEditor.RestoreResult(
            tagApplied,
            callbackTagUsers,
            callbackTagUserNames,
            callbackTagFeeds,
            callbackTagSpans
        )
    }

    private fun replaceCustomUnderlineSpan(spanned: Spanned): Spanned {
        val ssb = SpannableStringBuilder(spanned)

        // Positions are read from the source spanned, whose indices match the builder because the
        // builder is an unchanged copy of it.
        spanned.getSpans(0, spanned.length, UnderlineSpan::class.java).forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)

            ssb.removeSpan(it)
            // SPAN_EXCLUSIVE_INCLUSIVE makes text typed right at the end of the underlined range
            // take the underline too.
            ssb.setSpan(TextUnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return ssb
    }

    /**
     * Removes spans that carry no actual style.
     */
    private fun removeUselessSpan(spanned: Spanned): Spanned {
        val ssb = SpannableStringBuilder(spanned)

        spanned.getSpans(0, spanned.length, SpanSpan::class.java).forEach {
            if (isNothing(it)) {
                // delete if this span has no style
                ssb.removeSpan(it)
            }
        }

        spanned.getSpans(0, spanned.length, FontFamilySpan::class.java).forEach {
            if (isNothing(it)) {
                // delete if this span has no style
                ssb.removeSpan(it)
            }
        }

        spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).forEach {
            if (isNothing(it)) {
                // delete if this span has no style
                ssb.removeSpan(it)
            }
        }

        return ssb
    }

    /**
     * Replaces user and feed tag markup with tag spans and records each tag found.
     */
    private fun replaceFeedAndUserTag(
        content: Spanned,
        tagUsers: MutableList<Long>,
        tagUserName: MutableList<String>,
        tagFeeds: MutableList<Long>,
        tagMap: MutableMap<TagBackgroundColorSpan, String>
    ): Spanned {
        val ssb = SpannableStringBuilder(content)
        // The parsing below assumes that a user match contains "{id,name}" and a feed match
        // contains "{id}".
        val userPattern = Pattern.compile(context.getString(R.string.pattern_output_user_tag))
        val feedPattern = Pattern.compile(context.getString(R.string.pattern_output_feed_tag))
        var userMatcher = userPattern.matcher(ssb.toString())

        var isUserMatched = userMatcher.find()
        while (isUserMatched) {
            val start = userMatcher.start()
            val tagStr = userMatcher.group()
            // The first "{", "," and "}" split the match, so "{42,Ann}" gives id 42 and name
            // "Ann". A non-numeric id makes toLong throw NumberFormatException.
            val tagUser = tagStr.substring(tagStr.indexOf("{") + 1, tagStr.indexOf(",")).toLong()
            val tagName = tagStr.substring(tagStr.indexOf(",") + 1, tagStr.indexOf("}"))
            // Swapping the markup for the shorter name shifts all later offsets. For this reason
            // the matcher is rebuilt from the new text after each swap and searches again from the
            // beginning.
            ssb.replace(start, start + tagStr.length, tagName)
            val backGroundSpan = TagBackgroundColorSpan.create(context)
            ssb.setSpan(backGroundSpan, start, start + tagName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            removeDuplicateSpan(ssb, start, start + tagName.length)

            tagUsers.add(tagUser)
            tagUserName.add(tagName)
            // The original markup is kept, keyed by its span, so each highlighted name can be
            // mapped back to its tag text.
            tagMap[backGroundSpan] = tagStr
            userMatcher = userPattern.matcher(ssb.toString())
            isUserMatched = userMatcher.find()
        }

        // Feed tags are processed only after every user tag has been replaced.
        var feedMatcher = feedPattern.matcher(ssb.toString())
        var isFeedMatched = feedMatcher.find()
        while (isFeedMatched) {
            val start = feedMatcher.start()
            val tagStr = feedMatcher.group()
            val tagFeed = tagStr.substring(tagStr.indexOf("{") + 1, tagStr.indexOf("}")).toLong()
            // "{7}" becomes "#7" and its span length is 1 + 1 = 2. The id goes through toLong, so
            // "{007}" is shown as "#7".
            ssb.replace(start, start + tagStr.length, "#$tagFeed")
            val backGroundSpan = TagBackgroundColorSpan.create(context)
            ssb.setSpan(backGroundSpan, start, start + 1 + tagFeed.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            removeDuplicateSpan(ssb, start, start + 1 + tagFeed.toString().length)

            tagFeeds.add(tagFeed)
            tagMap[backGroundSpan] = tagStr
            feedMatcher = feedPattern.matcher(ssb.toString())
            isFeedMatched = feedMatcher.find()
        }

        return ssb
    }

    /**
     * Removes or trims the SpanSpans overlapping [start, end] so the tag range keeps no inherited style.
     */
    private fun removeDuplicateSpan(ssb: SpannableStringBuilder, start: Int, end: Int) {
        // getSpans also returns spans that only touch the range edges. The branches below either
        // leave such spans alone or trim spans so they stop at the edges, and any span that
        // neither starts before start nor ends after end is removed.
        ssb.getSpans(start, end, SpanSpan::class.java).forEach {
            val spanStart = ssb.getSpanStart(it)
            val spanEnd = ssb.getSpanEnd(it)

            when {
                // ? something wrong, delete it anyway
                spanStart == spanEnd -> ssb.removeSpan(it)
                // keep the style from new span, remove the style from existing span
                spanStart == start && spanEnd == end -> ssb.removeSpan(it)
                // keep the style from new span, cut the old span, after insert the new span
                spanStart < start && spanEnd > end -> {
                    ssb.removeSpan(it)

                    // With an old span over 0..10 and a tag at 3..6, the old span is split into
                    // two fresh copies at 0..3 and 6..10, because one span object can cover only
                    // one range.
                    ssb.setSpan(SpanSpan().also { span -> it.deeplyCopyTo(span) }, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    ssb.setSpan(SpanSpan().also { span -> it.deeplyCopyTo(span) }, end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                spanStart < start -> {
                    // A span that ends exactly at start only touches the tag, so it is kept as it
                    // is.
                    if (spanEnd != start) {
                        ssb.removeSpan(it)

                        ssb.setSpan(SpanSpan().also { span -> it.deeplyCopyTo(span) }, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
                spanEnd > end -> {
                    // A span that starts exactly at end only touches the tag, so it is kept as it
                    // is.
                    if (spanStart != end) {
                        ssb.removeSpan(it)

                        ssb.setSpan(SpanSpan().also { span -> it.deeplyCopyTo(span) }, end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
                else -> ssb.removeSpan(it)
            }
        }
    }

    /**
     * A size of 0 and a colour of 0 count as unset here, so a span counts as empty only when it
     * also has no bold, underline or line-through.
     */
    private fun isNothing(spanSpan: SpanSpan): Boolean =
        spanSpan.size == 0f && spanSpan.color == 0 && !spanSpan.isBold && !spanSpan.isUnderline && !spanSpan.isLineThrough

    private fun isNothing(fontSpan: FontFamilySpan): Boolean {
        val fontFamily = fontSpan.fontFamily
        // A font span is dropped only when it uses the family named "default" and is neither bold
        // nor italic.
        return fontFamily.name == "default" && !fontSpan.isBold && !fontSpan.isItalic
    }

    /**
     * Only exact opaque black counts, so a near-black colour such as 0xFF000001 keeps its span.
     */
    private fun isNothing(bgSpan: ForegroundColorSpan): Boolean = bgSpan.foregroundColor == nonColor
}
