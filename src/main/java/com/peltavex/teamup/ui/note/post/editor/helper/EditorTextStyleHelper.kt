/*
 * Keeps a post editor's text spans in step with typing, cursor moves and toolbar choices, and
 * turns typed user and feed tag queries into highlighted tag spans. Edits arrive through the
 * TextWatcher callbacks. afterTextChanged detects a tag query at the caret, styles newly typed
 * characters from the current EditorStyle or re-reads the style after a deletion, and unlinks tags
 * whose text was broken. Cursor moves arrive through onSelectionChanged, which re-reads the style
 * in front of the caret into that same mutable EditorStyle. The state shared across calls is that
 * style, the cached selection, the pre-edit text snapshot and the tag query range that
 * afterTextChanged records before onUserTag or onFeedTag replaces it; results leave through the
 * three listeners and the shared EditorTagContainer.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.ui.note.post.editor.EditorStyle
import com.peltavex.teamup.ui.note.post.editor.FontColor
import com.peltavex.teamup.ui.note.post.editor.FontSize
import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor
import com.peltavex.teamup.ui.post.OnSelectionChangeListener
import com.peltavex.teamup.ui.post.StyleEditText
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.min

import net.nightwhistler.htmlspanner.spans.FontFamilySpan
import net.nightwhistler.htmlspanner.spans.SpanSpan
import net.nightwhistler.htmlspanner.spans.TextUnderlineSpan

/**
 * Editor Style Helper
 * */
internal class EditorTextStyleHelper(
    private val context: Context,
    private var editText: StyleEditText,
    private val sharedTagContainer: EditorTagContainer,
    private var style: EditorStyle,
    private val tagListener: TagSearchRequestListener,
    private val viewListener: LegacyViewStateListener,
    private val styleListener: StyleStateChangeListener,
) : TextWatcher, OnSelectionChangeListener {
    companion object {
        /**
         * SPAN_EXCLUSIVE_INCLUSIVE makes text typed at a span's end join that span, while text
         * typed at its start stays outside, so a run of styled typing keeps extending one span;
         * every style span set in this class uses it, while tag spans use EXCLUSIVE_EXCLUSIVE and
         * never grow at their edges.
         */
        const val SPAN_FLAG_TYPE = Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    }
    /**
     * Kotlin runs this block before the property initializers declared below it, so callbacks are
     * only expected once construction has finished and the patterns and counters are initialized.
     */
    init {
        editText.addTextChangedListener(this)
        editText.setOnSelectionChanged(this)
    }

    /**
     * The listeners are detached from the old view before being attached to the new one, so only
     * one view drives this helper; the cached selection, snapshot and tag range are kept and refer
     * to the new view's text until its callbacks update them.
     */
    fun changeEditText(editText: StyleEditText){
        this.editText.removeTextChangedListener(this)
        this.editText.removeOnSelectionChanged()
        this.editText = editText
        editText.addTextChangedListener(this)
        this.editText.setOnSelectionChanged(this)
    }

    /**
     * Last selection reported by onSelectionChanged; applyStyleOnSelection,
     * applyToggleWithBeforeTextStyle and removeAutoUnderline read this cache rather than the live
     * selection.
     */
    private var mSelectionStart = 0
    private var mSelectionEnd = 0
    /**
     * Text lengths at the previous and current selection callbacks; comparing them tells
     * onSelectionChanged whether the caret moved because text was inserted.
     */
    private var prevContentLength = 0
    private var curContentLength = 0
    /**
     * Colour value treated as no colour when deciding whether typed text needs a SpanSpan; a style
     * colour equal to it never forces one.
     */
    private var DEFAULT_COLOR_NONE = 0

    /**
     * Used only to restart input after a tag replaces the typed query.
     */
    private val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Whole text captured in beforeTextChanged; afterTextChanged compares only its length with the
     * new text to tell insertion from deletion, so a replacement of equal length counts as
     * neither.
     */
    private var beforeString = ""

    /**
     * Both patterns are matched against the full text on every edit; the query is taken from a
     * match's start + 1, so its first character is treated as the trigger and left out of the
     * search.
     */
    private val userTagPattern =
        Pattern.compile(context.getString(R.string.pattern_input_user_tag))
    private val feedTagPattern =
        Pattern.compile(context.getString(R.string.pattern_input_feed_tag))

    /**
     * Size that needs no span: typed text with this size, the default colour and no bold,
     * underline or strike is left unwrapped.
     */
    private val DEFAULT_TEXT_SIZE = FontSize.NORMAL.sizeValue

    // 지원되지 않는 textSize
    private var unSupportTextSize = 0f

    /**
     * Range of the tag query under the caret, set by afterTextChanged from the match start to the
     * caret; onUserTag and onFeedTag replace exactly this range, so the last scan before a
     * selection decides what is replaced, and fixTagStyle then moves the end to the inserted tag's
     * end.
     */
    private var tagStartIndex = 0
    private var tagEndIndex = 0

    /**
     * Replacing the content runs this helper's own TextWatcher; the caret then goes to the length
     * of the text with leading and trailing whitespace trimmed, so for "ab\n\n" it lands at 2,
     * right after "ab".
     */
    fun updateSpanned(spanned: Spanned){
        editText.setText(spanned)

        val length = editText.editableText.trim().length
        editText.setSelection(length)
    }
    
    /**
     * Same restore as updateSpanned, taking only the spanned text from the result.
     */
    fun updateContent(result: TeamUpPostEditor.RestoreResult){
        editText.setText(result.spanned)

        val length = editText.editableText.trim().length
        editText.setSelection(length)
    }
    
    fun updateTags(result: TeamUpPostEditor.RestoreResult){
    }

    /**
     * The held style and the new one are compared first, since applyStyleOnSelection toggles only
     * their differences on the cached selection; afterwards a copy is stored, so later changes to
     * the caller's object do not reach this helper.
     */
    fun onStyleChanged(style: EditorStyle){
        applyStyleOnSelection(this.style, style.copy())
        this.style = style.copy()
    }

    fun onUserTagSelected(userTag: TagUserInfo){
        onUserTag(userTag)
    }

    fun onFeedTagSelected(tagFeed: TagFeed){
        onFeedTag(tagFeed)
    }

    /**
     * With a collapsed caret every span in the text is dropped; with a range only spans
     * overlapping it are trimmed.
     */
    fun onRemoveStyle(){
        removeStyles()
    }

    /**
     * Non-editor underline spans in the cached selection are stripped before returning; the
     * returned Editable is the view's live buffer, so the removal shows in it and later edits keep
     * changing it.
     */
    fun getEditable() : Editable {
        val origin = editText.editableText
        removeAutoUnderline()
        return origin
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    /**
     * A null sequence leaves the previous snapshot in place.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s != null) {
            beforeString = s.toString()
        }
    }


    /**
     * Runs after each edit in three passes: tag query detection around the caret, styling of newly
     * inserted characters (or re-reading the style after a deletion), and repair of tag spans the
     * edit touched; it ends by notifying the style listener only if the style changed.
     */
    override fun afterTextChanged(s: Editable) {

        // Snapshot taken before any pass can change the style, for the comparison at the end.
        val prevStyle = style.copy()

        // Both matchers scan the whole text, not only the region near the caret.
        val userMatcher: Matcher = userTagPattern.matcher(s.toString())
        val feedMatcher: Matcher = feedTagPattern.matcher(s.toString())

        // The caret end is the single reference point for every pass below; with a range
        // selection, its end is used.
        val cursorPos = editText.selectionEnd

        // At position 0 nothing precedes the caret, so both popups are hidden and the tag and
        // style passes are skipped; the tag repair further down still runs.
        if (cursorPos > 0) {

            // Find UserTag
            if (userMatcher.find()) {
                // The find() above already positioned the matcher, so the loop handles that match
                // before advancing and ends when no match remains.
                while (true) {
                    // A match holds the caret only when at least one character follows its first
                    // one: for a match starting at 5, caret 6 fails and hides, caret 7 passes and
                    // searches with the single character at index 6.
                    if (cursorPos > userMatcher.start()+1 && cursorPos <= userMatcher.end()) {
                        tagStartIndex = userMatcher.start()
                        // The query ends at the caret rather than at the match end, so only the
                        // part typed so far is searched.
                        tagEndIndex = cursorPos

                        val currentTagUserName = s.toString().substring(tagStartIndex + 1, tagEndIndex)
                        tagListener.onUserTagSearch(currentTagUserName)
                    } else {
                        // Sent for each match that does not hold the caret, in text order,
                        // alongside any search call made for another match.
                        viewListener.onUserTagVisibility(false)
                    }
                    if (!userMatcher.find()) {
                        break
                    }
                }
            } else {
                viewListener.onUserTagVisibility(false)
            }

            // Find FeedTag
            if (feedMatcher.find()) {
                while (true) {
                    // Feed queries follow the same caret rule as user queries.
                    if (cursorPos > feedMatcher.start()+1 && cursorPos <= feedMatcher.end()) {
                        tagStartIndex = feedMatcher.start()
                        tagEndIndex = cursorPos

                        // An already inserted tag is recognised by its TagBackgroundColorSpan;
                        // only the first span found in the range is checked.
                        val tagSpanList =
                            editText.editableText.getSpans(tagStartIndex, tagEndIndex, TagBackgroundColorSpan::class.java)

                        if (tagSpanList.isNotEmpty()) {
                            val tagSpanStart = editText.editableText.getSpanStart(tagSpanList[0])
                            val tagSpanEnd = editText.editableText.getSpanEnd(tagSpanList[0])
                            // When that span covers the whole query range, the text is an existing
                            // tag rather than a query, so the popup is hidden and the scan stops
                            // at this match.
                            if (tagStartIndex >= tagSpanStart && tagEndIndex <= tagSpanEnd) {
                                viewListener.onFeedTagVisibility(false)
                                break
                            }
                        }
                        // Reached only when the caret is inside a feed match that no tag span
                        // fully covers.
                        val tagFeedString = s.toString().substring(tagStartIndex + 1, tagEndIndex)
                        tagListener.onFeedTagSearch(tagFeedString)
                    } else {
                        viewListener.onFeedTagVisibility(false)
                    }
                    if (!feedMatcher.find()) {
                        break
                    }
                }
            } else {
                viewListener.onFeedTagVisibility(false)
            }

            // Apply Style
            if (beforeString.length < s.toString().length) {
                // Only lengths decide this branch. The inserted run is taken to end at the caret:
                // with "abc" becoming "abcd" and the caret at 4, incLength is 1 and the new run is
                // 3..4.
                val incLength = s.toString().length - beforeString.length

                // A point query returns spans touching the caret, including those ending exactly
                // at it, which is how the style of the text just before the caret is found.
                val styleSpans = editText.editableText.getSpans(cursorPos, cursorPos, CharacterStyle::class.java)

                // A lone background span means only a tag or link sits at the caret, so the text
                // is treated as unstyled.
                if (styleSpans.isEmpty()
                    || (styleSpans.size == 1 && styleSpans[0] is BackgroundColorSpan)
                ) {
                    // Style Span 없으면 현재 스타일로 적용
                    if (style.isStyleApplied()) {
                        // One SpanSpan carries size, colour, bold, underline and strike together
                        // and covers only the inserted run.
                        val spanSpan = SpanSpan(
                            style.sizeValue, style.colorValue, style.bold
                            , style.underline, style.strike
                        )
                        editText.editableText.setSpan(spanSpan, cursorPos - incLength, cursorPos, SPAN_FLAG_TYPE)
                    }
                } else {
                    // Find All Span and Style Change
                    var foundSize = false
                    var foundColor = false
                    var foundBold = false
                    var foundUnderline = false
                    var foundStrike = false

                    // The found flags record which attributes some span starting before the caret
                    // already supplies; the change flags record which of those differ from the
                    // current style, meaning the inserted run must be split away from the old
                    // spans.
                    var changeSize = false
                    var changeColor = false
                    var changeBold = false
                    var changeUnderline = false
                    var changeStrike = false

                    for (span in styleSpans) {

                        if (span is BackgroundColorSpan) {
                            // Tag or Auto-Link 제외
                            continue
                        }

                        val spanStart = editText.editableText.getSpanStart(span)
                        val spanEnd = editText.editableText.getSpanEnd(span)

                        // Zero-length spans are removed here; once removed their start reads as
                        // -1, which the split pass below skips.
                        if (spanStart == spanEnd) {
                            editText.editableText.removeSpan(span)
                            continue
                        }

                        // Only spans beginning before the caret describe the text being continued;
                        // a span starting at the caret covers text after it.
                        if (spanStart < cursorPos) {
                            // A SpanSpan carries every attribute, so finding one marks all five as
                            // present.
                            if (span is SpanSpan) {
                                foundSize = true
                                foundColor = true
                                foundBold = true
                                foundUnderline = true
                                foundStrike = true

                                val foundSize = span.size
                                // A style size of 0 is never compared, so it cannot force a split.
                                if (style.sizeValue != 0f
                                    && foundSize != style.sizeValue
                                ) {
                                    changeSize = true
                                }

                                val foundColor = span.color
                                if (style.colorValue != 0
                                    && foundColor != style.colorValue
                                ) {
                                    // A span colour of 0 against a BLACK style counts as the same
                                    // colour and sets no change flag; any other mismatch does.
                                    if (!(foundColor == 0
                                        && style.fontColor == FontColor.BLACK)
                                    ) {
                                        changeColor = true
                                    }
                                }

                                val foundBold = span.isBold
                                if (foundBold != style.bold) {
                                    changeBold = true
                                }

                                val foundUnderline = span.isUnderline
                                if (foundUnderline != style.underline) {
                                    changeUnderline = true
                                }

                                val foundStrike = span.isLineThrough
                                if (foundStrike != style.strike) {
                                    changeStrike = true
                                }
                            } else if (span is AbsoluteSizeSpan) {
                                foundSize = true

                                // The span size is divided by 6 with integer division before
                                // comparison, so sizes 48 to 53 all compare as 8.
                                val foundSize = span.size / 6
                                if (style.sizeValue != 0f
                                    && foundSize.toFloat() != style.sizeValue
                                ) {
                                    changeSize = true
                                }
                            } else if (span is RelativeSizeSpan) {
                                foundSize = true

                                val foundSize = (span.sizeChange * 0).toInt()
                                if (style.sizeValue != 0f
                                    && foundSize.toFloat() != style.sizeValue
                                ) {
                                    changeSize = true
                                }
                            } else if (span is ForegroundColorSpan) {
                                foundColor = true

                                // Same colour rule as for SpanSpan; the continue only skips
                                // setting the change flag, since this is the last check for the
                                // span.
                                val foundColor = span.foregroundColor
                                if (style.colorValue != 0
                                    && foundColor != style.colorValue
                                ) {
                                    if (foundColor == 0
                                        && style.fontColor == FontColor.BLACK
                                    ) {
                                        continue
                                    }
                                    changeColor = true
                                }
                            } else if (span is TextUnderlineSpan) {
                                // An underline or strikethrough span means the attribute is on, so
                                // it differs exactly when the style has it off.
                                foundUnderline = true

                                if (!style.underline) {
                                    changeUnderline = true
                                }
                            } else if (span is StrikethroughSpan) {
                                foundStrike = true

                                if (!style.strike) {
                                    changeStrike = true
                                }
                            } else if (span is StyleSpan) {
                                foundBold = true

                                // The bold bit is tested as (style and BOLD) == BOLD, so
                                // BOLD_ITALIC (3) counts as bold and ITALIC (2) does not.
                                val foundBold = span.style and BOLD == BOLD
                                if (foundBold != style.bold) {
                                    changeBold = true
                                }
                            } else if (span is FontFamilySpan) {
                                // FontFamilySpan is consulted only for its bold flag.
                                foundBold = true

                                val foundBold = span.isBold
                                if (foundBold != style.bold) {
                                    changeBold = true
                                }
                            }
                        }
                    }

                    // Any difference splits the old spans around the inserted run so it stops
                    // inheriting them, and the run is then styled afresh from the current style.
                    if (changeSize || changeColor || changeBold || changeUnderline || changeStrike) {
                        for (span in styleSpans) {

                            val spanStart = editText.editableText.getSpanStart(span)
                            val spanEnd = editText.editableText.getSpanEnd(span)

                            // Spans removed earlier in this call, such as the zero-length ones,
                            // report -1 and are skipped.
                            if (spanStart < 0 || spanEnd < 0) {
                                continue
                            }

                            // Every span starting before the caret is split, whatever attribute
                            // changed, keeping its type and copying its values; span types without
                            // a branch here, such as background spans, stay as they are.
                            if (spanStart < cursorPos) {
                                if (span is SpanSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = SpanSpan()
                                    span.deeplyCopyTo(span1)
                                    // Example: a SpanSpan over 0..10 with one character typed at
                                    // index 4 has grown to 0..11, the caret is 5 and incLength 1,
                                    // so the copies cover 0..4 and 5..11 and the new character at
                                    // 4..5 is left for the span set below.
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    // The second copy exists only when the old span reached past
                                    // the caret, meaning the typing happened inside it rather than
                                    // at its end.
                                    if (spanEnd > cursorPos) {
                                        val span2 = SpanSpan()
                                        span.deeplyCopyTo(span2)
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is AbsoluteSizeSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = AbsoluteSizeSpan(span.size)
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = AbsoluteSizeSpan(span.size)
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is RelativeSizeSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = RelativeSizeSpan(span.sizeChange)
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = RelativeSizeSpan(span.sizeChange)
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is ForegroundColorSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = ForegroundColorSpan(span.foregroundColor)
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = ForegroundColorSpan(span.foregroundColor)
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is TextUnderlineSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = TextUnderlineSpan()
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = TextUnderlineSpan()
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is StrikethroughSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = StrikethroughSpan()
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = StrikethroughSpan()
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is StyleSpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = StyleSpan(span.style)
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = StyleSpan(span.style)
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                } else if (span is FontFamilySpan) {
                                    editText.editableText.removeSpan(span)

                                    val span1 = FontFamilySpan(span.fontFamily)
                                    span1.isBold = span.isBold
                                    span1.isItalic = span.isItalic
                                    editText.editableText.setSpan(span1, spanStart, cursorPos - incLength, SPAN_FLAG_TYPE)

                                    if (spanEnd > cursorPos) {
                                        val span2 = FontFamilySpan(span.fontFamily)
                                        span2.isBold = span.isBold
                                        span2.isItalic = span.isItalic
                                        editText.editableText.setSpan(span2, cursorPos, spanEnd, SPAN_FLAG_TYPE)
                                    }
                                }
                            }
                        }

                        // The run gets a new SpanSpan only when the style differs from the
                        // defaults: a supported size other than DEFAULT_TEXT_SIZE, a remembered
                        // unsupported size while the style size is 0, a colour other than BLACK,
                        // or any of bold, underline and strike.
                        if ((style.sizeValue == 0f && unSupportTextSize > 0.0f)
                            || (style.sizeValue > 0f && style.sizeValue != DEFAULT_TEXT_SIZE)
                            || (style.colorValue != DEFAULT_COLOR_NONE && style.fontColor != FontColor.BLACK)
                            || style.bold || style.underline || style.strike
                        ) {
                            // A style size of 0 falls back to the unsupported size last read by
                            // applyToggleWithBeforeTextStyle.
                            val spanSpan =
                                if (style.sizeValue == 0f) {
                                    SpanSpan(
                                        unSupportTextSize, style.colorValue, style.bold
                                        , style.underline, style.strike
                                    )
                                } else {
                                    SpanSpan(
                                        style.sizeValue, style.colorValue, style.bold
                                        , style.underline, style.strike
                                    )
                                }
                            editText.editableText.setSpan(spanSpan, cursorPos - incLength, cursorPos, SPAN_FLAG_TYPE)
                        }
                    }

                    // Checked independently of the change flags, for attributes that no preceding
                    // span supplies; the same default test decides whether the run gets a
                    // SpanSpan.
                    if (!foundSize || !foundColor || !foundBold || !foundUnderline || !foundStrike) {
                        if ((style.sizeValue == 0f && unSupportTextSize > 0.0f)
                            || (style.sizeValue > 0f && style.sizeValue != DEFAULT_TEXT_SIZE)
                            || (style.colorValue != DEFAULT_COLOR_NONE && style.fontColor != FontColor.BLACK)
                            || style.bold || style.underline || style.strike
                        ) {
                            val spanSpan =
                                if (style.sizeValue == 0f) {
                                    SpanSpan(
                                        unSupportTextSize, style.colorValue, style.bold
                                        , style.underline, style.strike
                                    )
                                } else {
                                    SpanSpan(
                                        style.sizeValue, style.colorValue, style.bold
                                        , style.underline, style.strike
                                    )
                                }
                            editText.editableText.setSpan(spanSpan, cursorPos - incLength, cursorPos, SPAN_FLAG_TYPE)
                        }
                    }
                }

                // The style button follows whether a style span other than tags, plain underline
                // and backgrounds starts before the caret.
                if (checkHasTextStyle(editText)) {
                    viewListener.onStyleButtonEnable(true)
                } else {
                    viewListener.onStyleButtonEnable(false)
                }
            } else if (beforeString.length > s.toString().length) {
                // After a deletion the style and toolbar are reset to the text in front of the
                // caret, so typing continues with the surrounding style.
                applyToggleWithBeforeTextStyle()
            }

        } else {
            viewListener.onUserTagVisibility(false)
            viewListener.onFeedTagVisibility(false)
        }

        // Tag repair runs only while some tag is registered; it looks at TagBackgroundColorSpans
        // anywhere in the text and acts on the first one containing the caret.
        if (!sharedTagContainer.tagSpanMap.isEmpty()) {
            // On deletion the caret check includes both span ends, so a backspace that leaves the
            // caret at a tag's end still counts.
            if (beforeString.length > s.toString().length) {
                // Remove Tag
                val tagList = editText.editableText.getSpans(0, editText.length(), TagBackgroundColorSpan::class.java)
                for (i in tagList.indices) {
                    val currentStart = editText.editableText.getSpanStart(tagList[i])
                    val currentEnd = editText.editableText.getSpanEnd(tagList[i])

                    if (cursorPos in currentStart..currentEnd) {
                        // Every tag span present in the text needs a String entry in tagSpanMap;
                        // the cast throws otherwise.
                        val tagString = sharedTagContainer.tagSpanMap[tagList[i]] as String
                        if (tagString.startsWith("@")) {
                            // The entry is parsed between its braces and its first comma:
                            // "@{42,kim}" gives id 42 and name kim, and a non-numeric id makes
                            // toLong throw.
                            val userId = tagString.subSequence(tagString.indexOf("{") + 1, tagString.indexOf(",")).toString()
                            val userName = tagString.subSequence(tagString.indexOf(",") + 1, tagString.indexOf("}")).toString()

                            // A span shorter than the stored name means characters were deleted
                            // from the tag: with name kim and one character removed, 3 > 2, so the
                            // remaining text, the span and the container entry are all removed
                            // together.
                            if (userName.length > currentEnd - currentStart) {
                                editText.editableText.removeSpan(tagList[i])
                                editText.editableText.replace(currentStart, currentEnd, "")

                                sharedTagContainer.removeUserTag(userName, userId.toLong(), tagList[i])

                                viewListener.onUserTagVisibility(false)
                            }
                        } else if (tagString.startsWith("#")) {
                            val tagId = tagString.subSequence(tagString.indexOf("{") + 1, tagString.indexOf("}")).toString()

                            // A feed tag counts as broken when its span is shorter than "#" plus
                            // the id and the caret lies within that length: for id 17 a full tag
                            // spans 3, and after one deletion it spans 2. Only the span and entry
                            // are removed; the remaining text stays.
                            if (cursorPos - currentStart < tagId.length + 1
                                && tagId.length > currentEnd - currentStart - 1
                            ) {
                                editText.editableText.removeSpan(tagList[i])
                                sharedTagContainer.removeFeedTag(tagId.toLong(), tagList[i])
                            }
                        }
                        // Only the first tag containing the caret is handled per edit.
                        break
                    }
                }
            } else {
                // Insert Text in Tag
                val tagList = editText.editableText.getSpans(0, editText.length(), TagBackgroundColorSpan::class.java)
                for (i in tagList.indices) {
                    val currentStart = editText.editableText.getSpanStart(tagList[i])
                    val currentEnd = editText.editableText.getSpanEnd(tagList[i])

                    // On insertion the caret must be past the tag's first character, so text typed
                    // right before a tag is not counted.
                    if (cursorPos in (currentStart + 1)..currentEnd) {
                        val tagString = sharedTagContainer.tagSpanMap[tagList[i]] as String
                        if (tagString.startsWith("@")) {
                            val userId = tagString.subSequence(tagString.indexOf("{") + 1, tagString.indexOf(",")).toString()
                            val userName = tagString.subSequence(tagString.indexOf(",") + 1, tagString.indexOf("}")).toString()

                            // A span longer than the stored name means text was typed inside the
                            // tag, for example kim growing to 4 characters; the span and entry are
                            // dropped and all the text stays as plain text.
                            if (userName.length < currentEnd - currentStart) {
                                editText.editableText.removeSpan(tagList[i])
                                sharedTagContainer.removeUserTag(userName, userId.toLong(), tagList[i])
                            }
                        } else if (tagString.startsWith("#")) {
                            val tagId = tagString.subSequence(tagString.indexOf("{") + 1, tagString.indexOf("}")).toString()

                            // Same rule for feeds, comparing the span length with the length of
                            // "#" plus the stored id.
                            if (tagId.length + 1 < currentEnd - currentStart) {
                                editText.editableText.removeSpan(tagList[i])
                                sharedTagContainer.removeFeedTag(tagId.toLong(), tagList[i])
                            }
                        }
                        break
                    }
                }
            }
        }

        // The listener hears only real changes and receives a copy, so it cannot alter the held
        // style.
        if (prevStyle != style) {
            styleListener.onStyleStateChanged(style.copy())
        }
    }

    /**
     * Caches the selection on every call, and for a collapsed caret decides from the length change
     * whether to re-read the style in front of it.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        curContentLength = editText.editableText.length
        mSelectionStart = selStart
        mSelectionEnd = selEnd

        if (selStart == selEnd) {
            // Growth means the caret moved because of typing, which afterTextChanged already
            // handled, so only the new length is recorded.
            if (curContentLength > prevContentLength) {
                prevContentLength = curContentLength
                return
            }

            // Equal length means a plain caret move, for example a tap elsewhere in an
            // 11-character text; composing spans are cleared before the style is re-read.
            if (curContentLength == prevContentLength) {
                editText.clearComposingText()
            }

            // A shrink skips the composing clear but still re-reads the style.
            applyToggleWithBeforeTextStyle()
        }

        // Range selections only record the length and never change the style.
        prevContentLength = curContentLength
    }

    /**
     * Each attribute that differs between the two styles is toggled on the cached selection
     * through the StyleEditText; unchanged attributes are not touched.
     */
    private fun applyStyleOnSelection(prev: EditorStyle, after: EditorStyle){
        if (prev.fontSize != after.fontSize) {
            editText.toggleSize(after.sizeValue, mSelectionStart, mSelectionEnd, true)
        }
        if (prev.fontColor != after.fontColor) {
            editText.toggleColor(after.colorValue, mSelectionStart, mSelectionEnd, true)
        }
        if (prev.bold != after.bold) {
            editText.toggleBold(after.bold, mSelectionStart, mSelectionEnd, true)
        }
        if (prev.underline != after.underline) {
            editText.toggleUnderline(after.underline, mSelectionStart, mSelectionEnd, true)
        }
        if (prev.strike != after.strike) {
            editText.toggleStrike(after.strike, mSelectionStart, mSelectionEnd, true)
        }
    }

    /**
     * Reads the live selection, not the cache.
     */
    private fun removeStyles() {
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        if (selectionStart == selectionEnd) {
            removeStyleAll()
        } else {
            removeStyleSelection(selectionStart, selectionEnd)
        }
    }

    /**
     * Setting the plain string drops every span at once, tag backgrounds included, and runs this
     * helper's TextWatcher; null text becomes empty, and the caret returns to its old end, clamped
     * to the new length.
     */
    private fun removeStyleAll() {
        val content = editText.text
        val selectionEnd = editText.selectionEnd
        editText.setText(content?.toString() ?: "")

        editText.setSelection(min(selectionEnd, editText.length()))
    }

    /**
     * For each handled span type the part inside the selection is removed and the parts outside
     * survive as fresh spans: a span over 2..10 with selection 4..6 becomes 2..4 and 6..10, and
     * one over 5..9 keeps only 6..9.
     */
    private fun removeStyleSelection(selectionStart: Int, selectionEnd: Int) {
        // Span types without a branch below are left in place.
        val styleSpans =
            editText.getSpans(selectionStart, selectionEnd, CharacterStyle::class.java)
        for (span in styleSpans) {
            if (span is SpanSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                // Branch order matters: exact match first, then spans covering the whole
                // selection, then spans starting before it, then spans ending after it; whatever
                // remains lies fully inside and is removed.
                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = SpanSpan()
                        span.deeplyCopyTo(span1)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = SpanSpan()
                        span.deeplyCopyTo(span2)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = SpanSpan()
                        span.deeplyCopyTo(span1)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = SpanSpan()
                        span.deeplyCopyTo(span2)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            } else if (span is AbsoluteSizeSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = AbsoluteSizeSpan(span.size)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = AbsoluteSizeSpan(span.size)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = AbsoluteSizeSpan(span.size)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = AbsoluteSizeSpan(span.size)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            } else if (span is ForegroundColorSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = ForegroundColorSpan(span.foregroundColor)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = ForegroundColorSpan(span.foregroundColor)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = ForegroundColorSpan(span.foregroundColor)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = ForegroundColorSpan(span.foregroundColor)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            } else if (span is StyleSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = StyleSpan(span.style)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = StyleSpan(span.style)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = StyleSpan(span.style)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = StyleSpan(span.style)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            } else if (span is FontFamilySpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = FontFamilySpan(span.fontFamily)
                        span.deeplyCopyTo(span1)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = FontFamilySpan(span.fontFamily)
                        span.deeplyCopyTo(span2)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = FontFamilySpan(span.fontFamily)
                        span.deeplyCopyTo(span1)
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = FontFamilySpan(span.fontFamily)
                        span.deeplyCopyTo(span2)
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            } else if (span is UnderlineSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = UnderlineSpan()
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = UnderlineSpan()
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = UnderlineSpan()
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = UnderlineSpan()
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            } else if (span is StrikethroughSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                val spanEnd = editText.editableText.getSpanEnd(span)

                if (spanStart == selectionStart && spanEnd == selectionEnd) {
                    editText.editableText.removeSpan(span)
                } else if (spanStart <= selectionStart && spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = StrikethroughSpan()
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }

                    if (spanEnd > selectionEnd) {
                        val span2 = StrikethroughSpan()
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else if (spanStart <= selectionStart) {
                    editText.editableText.removeSpan(span)

                    if (spanStart < selectionStart) {
                        val span1 = StrikethroughSpan()
                        editText.editableText.setSpan(span1, spanStart, selectionStart, SPAN_FLAG_TYPE)
                    }
                } else if (spanEnd >= selectionEnd) {
                    editText.editableText.removeSpan(span)
                    
                    if (spanEnd > selectionEnd) {
                        val span2 = StrikethroughSpan()
                        editText.editableText.setSpan(span2, selectionEnd, spanEnd, SPAN_FLAG_TYPE)
                    }
                } else {
                    editText.editableText.removeSpan(span)
                }
            }
        }
    }

    /**
     * True when, at the caret, a style span other than tags, plain underline and backgrounds
     * starts before it; empty text is always false.
     */
    private fun checkHasTextStyle(editText: EditText): Boolean {
        if (editText.length() > 0) {
            val spans =
                editText.editableText.getSpans(editText.selectionEnd, editText.selectionEnd, CharacterStyle::class.java)

            // The loop variable shadows the style field and refers to a span here.
            for (style in spans) {
                if (style is TagBackgroundColorSpan
                    || style is UnderlineSpan
                    || style is BackgroundColorSpan) {
                    // Tag or Auto-Link 제외
                    continue
                }

                val start = editText.editableText.getSpanStart(style)

                // 커서 앞에서 시작된 스타일인 경우
                if (start < editText.selectionEnd) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Rebuilds the editor style from spans starting before the cached caret and pushes every
     * attribute to the view listener, with defaults for attributes no span supplies; it always
     * ends with a style notification, even when nothing changed.
     */
    private fun applyToggleWithBeforeTextStyle() {
        var tempSelectionStart = 0
        var tempSelectionEnd = 0

        val tagList =
            editText.editableText.getSpans(mSelectionStart, mSelectionEnd, TagBackgroundColorSpan::class.java)

        // When the caret sits right after a tag, the probe moves to the tag's start so the style
        // comes from the text before it, and the original caret is restored at the end; with a
        // range selection no move happens.
        if (mSelectionStart == mSelectionEnd) {
            for (span in tagList) {
                val start = editText.editableText.getSpanStart(span)
                val end = editText.editableText.getSpanEnd(span)

                if (end == mSelectionStart) {
                    tempSelectionStart = mSelectionStart
                    tempSelectionEnd = mSelectionEnd

                    mSelectionStart = start
                    mSelectionEnd = start
                }
            }
        }

        var findSize = false
        var findColor = false
        var findBold = false
        var findUnderline = false
        var findStrike = false

        // Probing at a single point collects spans touching it, both those ending there and those
        // starting there.
        val styleSpans =
            editText.editableText.getSpans(mSelectionStart, mSelectionStart, CharacterStyle::class.java)

        // Zero-length spans are removed in a first loop; the second loop skips them by their -1
        // start.
        for (spanspan in styleSpans) {
            val spanStart = editText.editableText.getSpanStart(spanspan)
            val spanEnd = editText.editableText.getSpanEnd(spanspan)

            if (spanStart == spanEnd) {
                editText.editableText.removeSpan(spanspan)
            }
        }

        for (span in styleSpans) {
            if (editText.editableText.getSpanStart(span) < 0) {
                continue
            }
            // Each span starting before the probe overwrites the attributes it carries, so among
            // several spans the last one in getSpans order decides.
            if (span is SpanSpan) {
                if (span.size > 0) {
                    val spanStart = editText.editableText.getSpanStart(span)
                    if (spanStart < mSelectionStart) {
                        findSize = true
                        // 이전 설정된 Size가 있는 경우
                        var isSupportedSize = true
                        val foundSize = span.size

                        // Only exact equality with a FontSize value counts as supported; any other
                        // size is kept in unSupportTextSize and the style falls back to NORMAL
                        // through setFontSize(null).
                        if (foundSize == FontSize.SMALL.sizeValue) {
                            setFontSize(FontSize.SMALL)
                        } else if (foundSize == FontSize.NORMAL.sizeValue) {
                            setFontSize(FontSize.NORMAL)
                        } else if (foundSize == FontSize.LARGE.sizeValue) {
                            setFontSize(FontSize.LARGE)
                        } else if (foundSize == FontSize.BIG.sizeValue) {
                            setFontSize(FontSize.BIG)
                        } else {
                            setFontSize(null)
                            isSupportedSize = false
                        }

                        if (!isSupportedSize) {
                            unSupportTextSize = span.size
                            setFontSize(null)
                        }
                    }
                }

                // A SpanSpan colour matching no FontColor leaves the colour unfound, so it ends as
                // BLACK below.
                if (span.color != 0) {
                    val spanStart = editText.editableText.getSpanStart(span)
                    if (spanStart < mSelectionStart) {
                        // 이전 설정된 Color가 있는 경우
                        for (color in FontColor.values()) {
                            if (span.color == color.colorValue) {
                                findColor = true
                                setFontColor(color)
                                viewListener.onChangeFontColorVisibility(true)
                                break
                            }
                        }
                    }
                }

                if (span.isBold) {
                    val spanStart = editText.editableText.getSpanStart(span)
                    if (spanStart < mSelectionStart) {
                        // 이전 Bold 설정된 Font가 있는 경우
                        findBold = true
                        style.bold = true
                        viewListener.onFontBoldEnabled(true)
                    }
                }

                if (span.isUnderline) {
                    val spanStart = editText.editableText.getSpanStart(span)
                    if (spanStart < mSelectionStart) {
                        // 언더라인 설정된 Font가 있는 경우
                        findUnderline = true
                        style.underline = true
                        viewListener.onFontUnderlineEnabled(true)
                    }
                }

                if (span.isLineThrough) {
                    val spanStart = editText.editableText.getSpanStart(span)
                    if (spanStart < mSelectionStart) {
                        // 취소선 설정된 Font가 있는 경우
                        findStrike = true
                        style.strike = true
                        viewListener.onFontStrikeEnabled(true)
                    }
                }
            } else if (span is AbsoluteSizeSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                if (spanStart < mSelectionStart) {
                    findSize = true
                    var isSupportedSize = false

                    // The span size divided by 6 with integer division must be one of these: 48
                    // and 50 both give 8 and NORMAL, 54 gives 9 and LARGE; other quotients are
                    // stored as the unsupported size.
                    val supportSize = intArrayOf(6, 8, 9, 10)
                    for (sz in supportSize) {
                        if (span.size / 6 == sz) {
                            isSupportedSize = true
                            when (sz) {
                                6 -> setFontSize(FontSize.SMALL)
                                8 -> setFontSize(FontSize.NORMAL)
                                9 -> setFontSize(FontSize.LARGE)
                                10 -> setFontSize(FontSize.BIG)
                                else -> setFontSize(null)
                            }
                            break
                        }
                    }

                    if (!isSupportedSize) {
                        unSupportTextSize = (span.size / 6).toFloat()
                        setFontSize(null)
                    }

                    // 이전 설정된 Size가 있는 경우
                }
            } else if (span is ForegroundColorSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                if (spanStart < mSelectionStart) {
                    // 이전 설정된 Color가 있는 경우
                    var isSupported = false
                    for (color in FontColor.values()) {
                        if (span.foregroundColor == color.colorValue) {
                            isSupported = true
                            findColor = true
                            setFontColor(color)
                            viewListener.onChangeFontColorVisibility(true)
                            break
                        }
                    }

                    // An unmatched ForegroundColorSpan colour hides the colour indicator, but
                    // findColor stays false, so the default block below then sets BLACK and shows
                    // the indicator again.
                    if (!isSupported) {
                        setFontColor(null)
                        viewListener.onChangeFontColorVisibility(false)
                    }
                }
            } else if (span is FontFamilySpan) {
                val spanStart = editText.editableText.getSpanStart(span)

                if (spanStart < mSelectionStart) {
                    if (span.isBold) {
                        // 이전 Bold 설정된 Font가 있는 경우
                        findBold = true
                        style.bold = true
                        viewListener.onFontBoldEnabled(true)
                    }
                }
            } else if (span is StyleSpan) {
                val spanStart = editText.editableText.getSpanStart(span)

                if (spanStart < mSelectionStart) {
                    val foundBold = span.style and BOLD == BOLD
                    if (foundBold) {
                        // 이전 Bold 설정된 Font가 있는 경우
                        findBold = true
                        style.bold = true
                        viewListener.onFontBoldEnabled(true)
                    }
                }
            } else if (span is TextUnderlineSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                if (spanStart < mSelectionStart) {
                    // 언더라인 설정된 Font가 있는 경우
                    findUnderline = true
                    style.underline = true
                    viewListener.onFontUnderlineEnabled(true)
                }
            } else if (span is StrikethroughSpan) {
                val spanStart = editText.editableText.getSpanStart(span)
                if (spanStart < mSelectionStart) {
                    // 취소선 설정된 Font가 있는 경우
                    findStrike = true
                    style.strike = true
                    viewListener.onFontStrikeEnabled(true)
                }
            }
        }

        // Every attribute not found is reset and its toolbar control switched off, so a caret in
        // plain text shows NORMAL, BLACK and no bold, underline or strike.
        if (!findSize) {
            // Default Text Size
            setFontSize(FontSize.NORMAL)
        }

        if (!findColor) {
            // Default Text Color Black
            setFontColor(FontColor.BLACK)
            viewListener.onChangeFontColorVisibility(true)
        }

        if (!findBold) {
            style.bold = false
            viewListener.onFontBoldEnabled(false)
        }
        if (!findUnderline) {
            style.underline = false
            viewListener.onFontUnderlineEnabled(false)
        }
        if (!findStrike) {
            style.strike = false
            viewListener.onFontStrikeEnabled(false)
        }

        // Zero means nothing was saved; a caret at the end of a non-empty tag is always above 0,
        // so a saved position is always restored.
        if (tempSelectionStart != 0) {
            mSelectionStart = tempSelectionStart
        }

        if (tempSelectionEnd != 0) {
            mSelectionEnd = tempSelectionEnd
        }

        // The style button is enabled when any attribute was found.
        if (!findSize && !findBold && !findColor && !findUnderline && !findStrike) {
            viewListener.onStyleButtonEnable(false)
        } else {
            viewListener.onStyleButtonEnable(true)
        }

        // Sent unconditionally, so every caret move or deletion that reaches this method notifies
        // the style listener.
        styleListener.onStyleStateChanged(style.copy())
    }

//********************************************
// * About User Tag Style
//********************************************
private fun onUserTag(user: TagUserInfo) {
    // The tag text is the user's name alone; the span covers all of it with EXCLUSIVE_EXCLUSIVE,
    // so typing at either edge stays outside the tag.
    val spanSpan = SpannableString(user.name)

    val span = TagBackgroundColorSpan.create(context)
    spanSpan.setSpan(span, 0, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // The watcher is detached during the replacement so afterTextChanged does not treat the tag as
    // new input or as a broken tag; it must be re-added last, after the span cleanup. The
    // selection listener stays attached.
    editText.removeTextChangedListener(this)
    // Replaces the recorded query range, its first character included: with a range of 3..6, a
    // four-letter name fills 3..7 and the caret goes to 7.
    editText.editableText.replace(tagStartIndex, tagEndIndex, spanSpan)
    // Restarting input makes the keyboard start over from the new text rather than the replaced
    // query.
    inputMethodManager.restartInput(editText)
    editText.setSelection(tagStartIndex + spanSpan.length)
    // Registered with the shared container; the tag repair in afterTextChanged runs only while its
    // tagSpanMap is non-empty.
    sharedTagContainer.addUserTag(span, user)

    fixTagStyle(spanSpan)
    editText.addTextChangedListener(this)
}

    private fun onFeedTag(tagFeed: TagFeed) {
        // The feed tag text is "#" followed by the feed index, so its length is one more than the
        // index's digits.
        val spanSpan = SpannableString("#${tagFeed.tagFeedInfo.feedIndex}")

        val span = TagBackgroundColorSpan.create(context)
        spanSpan.setSpan(span, 0, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        editText.removeTextChangedListener(this)
        editText.editableText.replace(tagStartIndex, tagEndIndex, spanSpan)
        inputMethodManager.restartInput(editText)
        editText.setSelection(tagStartIndex + spanSpan.length)
        sharedTagContainer.addFeedTag(span, tagFeed)

        fixTagStyle(spanSpan)
        editText.addTextChangedListener(this)
    }

    /**
     * Clears editor style from the inserted tag: any SpanSpan over the tag range is removed or
     * trimmed to the text around it, so the tag shows only its background.
     */
    private fun fixTagStyle(spanSpan: SpannableString) {
        // The branches below need the end of the inserted text; the query end recorded earlier no
        // longer applies.
        tagEndIndex = tagStartIndex + spanSpan.length
        val spans1 =
            editText.editableText.getSpans(tagStartIndex, tagStartIndex + spanSpan.length, SpanSpan::class.java)

        for (span in spans1) {
            val spanStart = editText.editableText.getSpanStart(span)
            val spanEnd = editText.editableText.getSpanEnd(span)

            // Example with a tag at 3..6: a SpanSpan over 0..10 is split into 0..3 and 6..10, one
            // over 0..5 becomes 0..3, and one over 4..9 becomes 6..9.
            if (spanStart == spanEnd) {
                editText.editableText.removeSpan(span)
            } else if (spanStart == tagStartIndex && spanEnd == tagEndIndex) {
                editText.editableText.removeSpan(span)
            } else if (spanStart < tagStartIndex && spanEnd > tagEndIndex) {
                editText.editableText.removeSpan(span)

                val span1 = SpanSpan()
                span.deeplyCopyTo(span1)
                editText.editableText.setSpan(span1, spanStart, tagStartIndex, SPAN_FLAG_TYPE)

                val span2 = SpanSpan()
                span.deeplyCopyTo(span2)
                editText.editableText.setSpan(span2, tagEndIndex, spanEnd, SPAN_FLAG_TYPE)
            } else if (spanStart < tagStartIndex) {
                // A span ending exactly at the tag start, or starting exactly at its end, only
                // touches the tag and is kept as it is.
                if (spanEnd != tagStartIndex) {
                    editText.editableText.removeSpan(span)

                    val span1 = SpanSpan()
                    span.deeplyCopyTo(span1)
                    editText.editableText.setSpan(span1, spanStart, tagStartIndex, SPAN_FLAG_TYPE)
                }
            } else if (spanEnd > tagEndIndex) {
                if (spanStart != tagEndIndex) {
                    editText.editableText.removeSpan(span)

                    val span2 = SpanSpan()
                    span.deeplyCopyTo(span2)
                    editText.editableText.setSpan(span2, tagEndIndex, spanEnd, SPAN_FLAG_TYPE)
                }
            } else {
                // Spans lying within the tag are removed.
                editText.editableText.removeSpan(span)
            }
        }
    }


    /**
     * A null size or colour falls back to NORMAL or BLACK, which is how unsupported values are
     * reset.
     */
    private fun setFontSize(fontSize: FontSize?) {
        style.fontSize = fontSize ?: FontSize.NORMAL
    }

    private fun setFontColor(fontColor: FontColor?) {
        style.fontColor = fontColor ?: FontColor.BLACK
    }

    /**
     * Removes UnderlineSpans other than the editor's TextUnderlineSpan, only within the cached
     * selection; elsewhere they remain.
     */
    private fun removeAutoUnderline() {
        val styleSpans = editText.editableText.getSpans(mSelectionStart, mSelectionEnd, UnderlineSpan::class.java)
        for (span in styleSpans) {
            if (span !is TextUnderlineSpan) {
                editText.editableText.removeSpan(span)
            }
        }
    }

}
