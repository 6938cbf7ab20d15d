/*
 * Watches an EditText for tag references as the user types, asks DataCallback for matching feeds
 * and turns a chosen feed into a highlighted span. On each change, onTextChanged matches a pattern
 * from resources against the text around the cursor that ViewCallback reports, and records the
 * range being typed; addTag later replaces that range with a spanned label. tagMap links each span
 * to a stored form that tagReplacedText writes back in place of the label. A deletion that cuts
 * into a label drops it from tagMap and tagFeeds.
 */
package com.peltavex.teamup.ui.chat

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat

import com.peltavex.teamup.R
import com.peltavex.teamup.common.getColorFromAttr
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.regex.Pattern

class TagTextWatcher(
        context: Context,
        private val dataCallback: DataCallback,
        val view: ViewCallback,
        private val editText: EditText,
        private val inputMethodManager: InputMethodManager
) : TextWatcher {
    interface DataCallback {
        fun getTagFeeds(tagFeedIndex: Long): Disposable
    }

    interface ViewCallback {
        val cursorPosition: Int
        fun setFeedTagViewVisibility(visible: Boolean)
    }

    /**
     * Regex source from resources; compiled again on every scan in findFeedTag.
     */
    private val feedTagPattern: String = context.getString(R.string.pattern_input_feed_tag)
    private val tagTextColor: Int = context.getColorFromAttr(R.attr.colorPrimary)
    private val tagBackgroundColor: Int = ResourcesCompat.getColor(context.resources, R.color._EAEAEA, null)
    /**
     * Read from ViewCallback on each access rather than from the EditText selection.
     */
    private val cursorPos: Int
        get() = view.cursorPosition

    /**
     * Snapshot of the text before the current edit; a shorter new text marks a deletion.
     */
    private var beforeString: String = ""
    /**
     * Range of the match being typed, set by findFeedTag and used by addTag as the text to
     * replace.
     */
    private var tagStartIndex = 0
    private var tagEndIndex = 0
    /**
     * Each tag span maps to the form "#{index}", which tagReplacedText puts into the output.
     */
    val tagMap: MutableMap<TagBackgroundColorSpan, String> = mutableMapOf()
    val tagFeeds: MutableList<Long> = mutableListOf()
    val disposables = CompositeDisposable()

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeString = s?.toString() ?: ""
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Cursor 0 can never qualify in findFeedTag, which needs it past a match's first
        // character, so pending lookups are disposed and the list hidden.
        if (cursorPos > 0) {
            findFeedTag(s, cursorPos)
        } else {
            disposables.clear()
            view.setFeedTagViewVisibility(false)
        }
        // Runs in both branches, after the scan, so a deletion can still drop a broken tag.
        removeTagIfTextChanged(beforeString, cursorPos, s)
    }

    private fun findFeedTag(s: CharSequence, cursorPos: Int) {
        val feedMatcher = Pattern.compile(feedTagPattern).matcher(s.toString())
        var isFeedMatched = feedMatcher.find()
        if (isFeedMatched) {
            while (isFeedMatched) {
                // The cursor must lie inside the match with at least one character after its
                // first: for a match from 3 to 6, cursors 5 and 6 pass and 4 fails.
                if (!(cursorPos > feedMatcher.start() + 1 && cursorPos <= feedMatcher.end())) {
                    view.setFeedTagViewVisibility(false)
                } else {
                    tagStartIndex = feedMatcher.start()
                    // The query ends at the cursor, not at the match end, so only text typed so
                    // far is used.
                    tagEndIndex = cursorPos


                    // If the range already lies inside a committed tag span, no lookup is made and
                    // later matches are not scanned either.
                    val replySpan = getFirstReplySpanInRange(tagStartIndex, cursorPos)
                    replySpan?.let { span ->
                        val start = replySpanStart(span)
                        val end = replySpanEnd(span)
                        if (tagStartIndex >= start && tagEndIndex <= end) {
                            view.setFeedTagViewVisibility(false)
                            return
                        }
                    }


                    // Skips the match's first character; for the match from 3 to 6 with cursor 6
                    // this is the text from 4 to 6.
                    val tagFeedString = s.toString().substring(tagStartIndex + 1, tagEndIndex)

                    // At most 18 characters, so any all-digit text fits in a Long, whose maximum
                    // has 19 digits; toLong throws for text that is not a number.
                    if (tagFeedString.length < 19) {
                        val disposable = dataCallback.getTagFeeds(tagFeedString.toLong())
                        disposables.add(disposable)
                    }
                }

                isFeedMatched = feedMatcher.find()
            }
        } else {
            view.setFeedTagViewVisibility(false)
        }
    }

    // Drops the tag under the cursor once a deletion has shortened its text.
    private fun removeTagIfTextChanged(beforeString: String, cursorPos: Int, s: CharSequence) {
        // Only deletions count. Every tag span in the text needs a tagMap entry, because the
        // lookup below uses !!.
        if (tagMap.isNotEmpty() && beforeString.length > s.toString().length) {
            getAllReplySpans().forEach { span ->
                val startIndex = replySpanStart(span)
                val endIndex = replySpanEnd(span)

                // Only the first span touching the cursor is examined; the return below ends the
                // loop whether or not that span was removed.
                if (startIndex <= cursorPos && endIndex >= cursorPos) {
                    val tagStr = tagMap[span]!!
                    if (tagStr.startsWith("#")) {
                        // Takes the index out of the stored form, e.g. "#{123}" gives "123".
                        tagStr.substring(tagStr.indexOf("{") + 1, tagStr.indexOf("}"))
                                .let { tagFeed ->
                                    if (tagFeed.length > endIndex - startIndex - 1) {
                                        removeSpan(span)
                                        tagFeeds.remove(tagFeed.toLong())
                                        tagMap.remove(span)
                                    }
                                }
                    }
                    return
                }
            }
        }
    }

    private fun getFirstReplySpanInRange(start: Int, end: Int): TagBackgroundColorSpan? {
        // One of the tag spans overlapping start to end, or null if there are none.
        return editText.editableText.getSpans(start, end, TagBackgroundColorSpan::class.java).takeIf { it.isNotEmpty() }?.first()
    }

    private fun getAllReplySpans(): Array<TagBackgroundColorSpan> {
        return editText.editableText.getSpans(0, editText.length(), TagBackgroundColorSpan::class.java)
    }

    private fun replySpanStart(span: Any): Int {
        return editText.editableText.getSpanStart(span)
    }

    private fun replySpanEnd(span: Any): Int {
        return editText.editableText.getSpanEnd(span)
    }

    fun removeSpan(span: Any) {
        editText.editableText.removeSpan(span)
    }

    private fun replaceTagStrToSpannable(tagStartIndex: Int, tagEndIndex: Int, spannedText: CharSequence) {
        // Detached so the replace does not re-enter onTextChanged and trigger a rescan; reattached
        // once the edit is done.
        editText.removeTextChangedListener(this)
        editText.editableText.replace(tagStartIndex, tagEndIndex, spannedText)
        // Restarts the keyboard's input connection so it drops its state about the replaced text.
        inputMethodManager.restartInput(editText)
        editText.setSelection(tagStartIndex + spannedText.length)
        editText.addTextChangedListener(this)
    }

    /**
     * Must follow a findFeedTag call that set tagStartIndex and tagEndIndex, since those mark the
     * text to replace.
     */
    fun addTag(tagFeed: TagFeed) {
        view.setFeedTagViewVisibility(false)

        // The visible label: feed index 123 gives "#123", while tagMap keeps "#{123}".
        val ss = SpannableString("#${tagFeed.tagFeedInfo.feedIndex}")

        with(TagBackgroundColorSpan(tagTextColor, tagBackgroundColor)) {
            ss.setSpan(this, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            replaceTagStrToSpannable(tagStartIndex, tagEndIndex, ss)
            tagFeeds.add(tagFeed.tagFeedInfo.feedIndex)
            tagMap[this] = "#{${tagFeed.tagFeedInfo.feedIndex}}"
        }

    }

    fun clearTags() {
        tagMap.clear()
        tagFeeds.clear()
    }

    fun tagReplacedText(): String {
        // Returned unchanged when the text has no tag spans.
        var postString = editText.text.toString()
        val ssb = SpannableStringBuilder(editText.text)

        var spans = ssb.getSpans(0, ssb.length, TagBackgroundColorSpan::class.java).takeIf { it.isNotEmpty() }
                ?: return postString

        // Spans are fetched again after each replacement, because it shifts later spans; e.g. "see
        // #123" becomes "see #{123}".
        while (spans.isNotEmpty()) {
            val start = ssb.getSpanStart(spans[0])
            val end = ssb.getSpanEnd(spans[0])

            ssb.replace(start, end, tagMap[spans[0]])
            // Removing the span ensures the next query cannot return it again.
            ssb.removeSpan(spans[0])

            spans = ssb.getSpans(0, ssb.length, TagBackgroundColorSpan::class.java).takeIf { it.isNotEmpty() }
                    ?: break
        }

        postString = ssb.toString()

        return postString
    }
}
