/*
 * Restyles the selected characters of a rich-text editor by rewriting the spans on its Editable,
 * for text size, color, bold, underline and strikethrough. Each toggle method follows the same
 * path. It ends the IME composition and restarts input, drops empty spans at a collapsed caret and
 * stops there, and can split the selection around TagBackgroundColorSpan ranges and recurse only
 * on the untagged pieces. It then walks the selection in runs cut at every CharacterStyle
 * boundary. In each run it either adds a SpanSpan, or cuts the existing style spans out of the
 * run, keeps their outer parts as copies and puts back a span with the new value. Listeners pass
 * selection changes and the back key out, and a paste turns UnderlineSpan ranges into
 * TextUnderlineSpan.
 */
package com.peltavex.teamup.ui.post;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.peltavex.teamup.custom.CatchBackKeyEditText;
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan;

import net.nightwhistler.htmlspanner.FontFamily;
import net.nightwhistler.htmlspanner.spans.FontFamilySpan;
import net.nightwhistler.htmlspanner.spans.SpanSpan;
import net.nightwhistler.htmlspanner.spans.TextUnderlineSpan;

/**
 * Every method reads and writes getEditableText(), and spans are attached with
 * SPAN_EXCLUSIVE_INCLUSIVE, so characters typed at a span's end join it while characters typed at
 * its start do not. The toggle methods take the range as arguments rather than reading the current
 * selection, so any range can be styled.
 */
public class StyleEditText extends AppCompatEditText implements TextStylePicker {
    /**
     * Size that normally needs no span: toggleSize writes no new size span when asked for this
     * value. The exception is when it replaces an AbsoluteSizeSpan.
     */
    private static final float DEFAULT_TEXT_SIZE = 11f;
    /**
     * Set through setOnCatchBackKeyListener; while it is non-null, back-key presses reach it
     * before the input method handles them.
     */
    private CatchBackKeyEditText.CatchBackKeyListener backkeyListener;
    /**
     * Receives each selection change passed on by onSelectionChanged; null means nobody is told.
     */
    private OnSelectionChangeListener mSelectionChangedListener;
    /**
     * An unset SpanSpan size of 0 is treated as matching DEFAULT_TEXT_SIZE.
     */
    private float[] textSizeList = new float[]{9, DEFAULT_TEXT_SIZE, 14, 16};
    /**
     * Entry 0, black, acts as the default color. A SpanSpan color of 0 or black is treated as
     * uncolored when deciding whether a span carries other styling. When nothing else would be
     * kept, toggleColor drops a color span for black rather than writing one.
     */
    private int[] textColorList = new int[]{Color.BLACK, 0xFF929292, Color.RED, 0xFFFFC000, 0xFFFFFF00, 0xFF92D050,
            0xFF00B050, 0xFF00B0F0, 0xFF0070C0, 0xFF7030A0};
    /**
     * Fetched in each constructor and used by every toggle method to restart input before the
     * spans change.
     */
    private InputMethodManager mInputMethodManager;


    /**
     * Each of the three constructors looks up the input method service. The toggle methods call
     * restartInput on it without a null check, so any added constructor has to set it as well.
     */
    public StyleEditText(Context context) {
        super(context);
        this.mInputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public StyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mInputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public StyleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mInputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The new listener replaces any earlier one; passing null turns off back-key interception.
     */
    public void setOnCatchBackKeyListener(CatchBackKeyEditText.CatchBackKeyListener listener) {
        backkeyListener = listener;
    }


    /**
     * The framework calls this on every selection or caret move; the base call runs first, then
     * the same offsets are passed on.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // No listener exists until setOnSelectionChanged is called, and removeOnSelectionChanged
        // sets it back to null, hence the check.
        if (mSelectionChangedListener != null) {
            mSelectionChangedListener.onSelectionChanged(
                    selStart, selEnd);
        }
    }

    /**
     * Sees key events before the input method does. With a listener set, a back-key down event is
     * handed to it and its result is returned directly: true consumes the key, false lets it go
     * on. Key-up events, other keys, or no listener fall to the default handling.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (backkeyListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                return backkeyListener.onBackKeyCaught();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnSelectionChanged(OnSelectionChangeListener listener) {
        mSelectionChangedListener = listener;
    }

    /**
     * After this, onSelectionChanged does only the base behaviour.
     */
    public void removeOnSelectionChanged() {
        mSelectionChangedListener = null;
    }

    /**
     * Thin wrapper over the Editable's getSpans, so callers can query spans of any type over
     * [start, end].
     */
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return getEditableText().getSpans(start, end, type);
    }

    /**
     * Acts only when the selection is a caret; with a range selected it does nothing. It removes
     * zero-length CharacterStyle spans at that point, such as a span whose text was deleted, so
     * the next styling pass does not meet them.
     */
    private void removeUnnecessarySpan(int selectionStart, int selectionEnd) {
        if (selectionStart == selectionEnd) {
            CharacterStyle[] spans = getEditableText().getSpans(selectionStart, selectionEnd, CharacterStyle.class);
            for (CharacterStyle span:spans) {
                int start = getEditableText().getSpanStart(span);
                int end = getEditableText().getSpanEnd(span);
                // Spans that reach over the caret have start < end and are kept; only empty ones
                // go.
                if (start == end) {
                    getEditableText().removeSpan(span);
                }
            }
        }
    }

    /**
     * Sets the text size of [selectionStart, selectionEnd) to textSize, with SpanSpan as the size
     * carrier. An AbsoluteSizeSpan's size is taken over into a SpanSpan, and a SpanSpan's size is
     * changed while its other settings are kept. With checkUserAndFeedTag true, characters under a
     * TagBackgroundColorSpan keep their size.
     */
    @Override
    public void toggleSize(float textSize, final int selectionStart, final int selectionEnd, boolean checkUserAndFeedTag) {
        // Ending the IME composition and restarting input before the direct span edits makes the
        // keyboard drop its in-progress word and reread the field.
        clearComposingText();
        mInputMethodManager.restartInput(this);
        // Runs before the caret check so that a caret selection still gets its empty spans
        // cleaned.
        removeUnnecessarySpan(selectionStart, selectionEnd);
        // A caret selection gets no style here; nothing is stored for text typed next.
        if (selectionStart == selectionEnd) {
            return;
        }
        // nextTag is the first point after selectionStart where a TagBackgroundColorSpan starts or
        // ends, or selectionEnd if none does inside the selection.
        if (checkUserAndFeedTag) {
            int nextTag = getEditableText().nextSpanTransition(selectionStart, selectionEnd, TagBackgroundColorSpan.class);
            if (nextTag != selectionEnd) {
                // A tag boundary falls inside the selection, so walk the pieces between tag
                // boundaries and restyle only the untagged ones, recursing with the check turned
                // off. Example: a selection of 0–10 with a tag on 3–6 gives pieces 0–3, 3–6 and
                // 6–10. The first and last go to toggleSize, and the middle one is skipped.
                for (int i = selectionStart; i < selectionEnd; i = nextTag) {
                    nextTag = getEditableText().nextSpanTransition(i, selectionEnd, TagBackgroundColorSpan.class);
                    TagBackgroundColorSpan[] s = getEditableText().getSpans(i, nextTag, TagBackgroundColorSpan.class);
                    if (s.length == 0) {//toggle spans only when not in tags
                        toggleSize(textSize, i, nextTag, false);
                    }
                }
                // The recursive calls have done all the work. The outer call must not run the span
                // walk over the whole selection, which would restyle the tag too.
                return;
            } else {
                // No tag boundary inside the selection means it lies wholly inside one tag or
                // wholly outside all tags; if any tag span overlaps it, nothing is changed.
                TagBackgroundColorSpan[] spans = getEditableText().getSpans(selectionStart, nextTag, TagBackgroundColorSpan.class);
                if (spans.length > 0) return;
            }
        }
        int next;
        // Walks the selection in runs [i, next) cut at every CharacterStyle start or end, so the
        // set of covering style spans is fixed within a run and each span can be handled for the
        // whole run at once. nextSpanTransition returns a value greater than i, so the loop ends
        // at selectionEnd.
        for (int i = selectionStart; i < selectionEnd; i = next) {

            next = getEditableText().nextSpanTransition(i, selectionEnd, CharacterStyle.class);
            CharacterStyle[] spans = getEditableText().getSpans(i, next, CharacterStyle.class);
            // Unstyled run, so only a non-default size needs a span. Example: 14 on plain text 4–9
            // puts SpanSpan(size 14) on 4–9, while 11 adds nothing.
            if (spans.length == 0) {
                if (textSize != DEFAULT_TEXT_SIZE){
                    getEditableText().setSpan(new SpanSpan().setSize(textSize),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                // Set when a SpanSpan or AbsoluteSizeSpan covers the run, so the fallback at the
                // end does not add a second size span beside the one handled here.
                boolean findSizeSpan = false;
                for (CharacterStyle span : spans) {
                    if (span instanceof SpanSpan) {
                        findSizeSpan = true;
                        // A SpanSpan that already has the requested size is left as it is.
                        // findSizeSpan is still set, so no second size span is added for this run.
                        // A size of 0 counts as unset and is taken to match a request for
                        // DEFAULT_TEXT_SIZE.
                        float size = ((SpanSpan) span).getSize();
                        //不想将大小修改为默认大小，但现在默认大小可能是别的值 0，这里只是单纯的去除SpanSpan
                        if (textSize == size || (textSize == DEFAULT_TEXT_SIZE && size == 0)) continue;
                        // Cuts the old span out of the run: each branch removes it and re-adds
                        // copies for any part outside [i, next), so characters outside the
                        // selection keep their previous size.
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        // The span covers exactly this run, so removing it is enough.
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            // Left remainder. Example: a SpanSpan on 2–12 with a run of 5–8 gives
                            // copies on 2–5 and 8–12, and the run itself gets its new span below.
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            // Right remainder, from the end of the run to the old span's end.
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            // The span begins at or before the run but ends inside it; only the
                            // part before i is kept.
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            // The span begins inside the run and runs past it; only the part after
                            // next is kept.
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            // The span lies wholly inside the run, so nothing of it is kept
                            // outside.
                            getEditableText().removeSpan(span);
                        }
                        // reverse other span effects to new span
                        // 其它会影响正常使用的span也得去掉复用
                        if (!((SpanSpan) span).isBold()
                                && !((SpanSpan) span).isUnderline()
                                && !((SpanSpan) span).isLineThrough()
                                && (((SpanSpan) span).getColor() == 0
                                    || ((SpanSpan) span).getColor() == textColorList[0])){
                            //new span with new size
                            if (textSize != DEFAULT_TEXT_SIZE){
                                // The old span carried only a size (no bold, underline or strike,
                                // and color 0 or black). The run gets a span with just the new
                                // size, or none when the new size is the default. Example: 11 over
                                // SpanSpan(size 14) leaves the run unspanned.
                                getEditableText().setSpan(new SpanSpan().setSize(textSize),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }else {
                            // The old span carried other styling, so the run gets a copy with only
                            // the size replaced, and the default size is written here as 11 rather
                            // than cleared. Example: 11 over a bold SpanSpan(size 14) gives a bold
                            // SpanSpan(size 11).
                            SpanSpan spanI = new SpanSpan();
                            ((SpanSpan) span).deeplyCopyTo(spanI);
                            spanI.setSize(textSize);
                            getEditableText().setSpan(
                                    spanI,
                                    i,
                                    next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else if (span instanceof AbsoluteSizeSpan) {
                        // An AbsoluteSizeSpan is split the same way, and its size passes to a
                        // SpanSpan. Unlike the SpanSpan branch, it is replaced even when the sizes
                        // already agree.
                        findSizeSpan = true;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                // Copies keep the original size value, so the parts outside the
                                // run look as before.
                                AbsoluteSizeSpan spanI = new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize());
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                AbsoluteSizeSpan spanI = new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize());
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                AbsoluteSizeSpan spanI = new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize());
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                AbsoluteSizeSpan spanI = new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize());
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        //remove AbsoluteSizeSpan and create new SpanSpan for processing
                        final SpanSpan spanI = new SpanSpan();
                        // The run gets a SpanSpan with textSize whatever its value,
                        // DEFAULT_TEXT_SIZE included.
                        spanI.setSize(textSize);
                        getEditableText().setSpan(
                                spanI,
                                i,
                                next,
                                Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                // The run has style spans but none carrying size, such as only a StyleSpan, so a
                // non-default size is added as a separate SpanSpan beside them.
                if (!findSizeSpan && textSize != DEFAULT_TEXT_SIZE) {
                    //no size span in this range
                    getEditableText().setSpan(new SpanSpan().setSize(textSize),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    /**
     * Sets the text color of [selectionStart, selectionEnd) in the same way as toggleSize, with
     * black (textColorList[0]) in the role of the default. A SpanSpan's color is changed by
     * replacing the span, and a ForegroundColorSpan is turned into a SpanSpan.
     */
    @Override
    public void toggleColor(int textColor, final int selectionStart, final int selectionEnd, boolean checkUserAndFeedTag) {
        clearComposingText();
        mInputMethodManager.restartInput(this);
        removeUnnecessarySpan(selectionStart, selectionEnd);
        if (selectionStart == selectionEnd) {
            return;
        }
        // Same tag handling as in toggleSize: pieces outside tags are recolored through recursive
        // calls, and a selection wholly inside a tag is left unchanged.
        if (checkUserAndFeedTag) {
            int nextTag = getEditableText().nextSpanTransition(selectionStart, selectionEnd, TagBackgroundColorSpan.class);
            if (nextTag != selectionEnd) {
                for (int i = selectionStart; i < selectionEnd; i = nextTag) {
                    nextTag = getEditableText().nextSpanTransition(i, selectionEnd, TagBackgroundColorSpan.class);
                    TagBackgroundColorSpan[] s = getEditableText().getSpans(i, nextTag, TagBackgroundColorSpan.class);
                    if (s.length == 0) {//toggle spans only when not in tags
                        toggleColor(textColor, i, nextTag, false);
                    }
                }
                return;
            } else {
                TagBackgroundColorSpan[] spans = getEditableText().getSpans(selectionStart, nextTag, TagBackgroundColorSpan.class);
                if (spans.length > 0) return;
            }
        }

        //style span 可能会相交，但 span style 需要以完全区间为单位
        int next;
        // Same run walk as in toggleSize, one fixed set of CharacterStyle spans per run.
        for (int i = selectionStart; i < selectionEnd; i = next) {
            next = getEditableText().nextSpanTransition(i, selectionEnd, CharacterStyle.class);
            CharacterStyle[] spans = getEditableText().getSpans(i, next, CharacterStyle.class);
            // Unstyled run, and the color is written even when it is black. Unlike the fallback at
            // the end, black still produces a SpanSpan here.
            if (spans.length == 0) {
                getEditableText().setSpan(new SpanSpan().setColor(textColor),
                        i, next,
                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Marks that a SpanSpan or ForegroundColorSpan was handled for this run, which
                // stops the fallback from adding another color span.
                boolean findColorSpan = false;
                for (CharacterStyle span : spans) {
                    if (span instanceof SpanSpan) {
                        // A color of 0 means unset and counts as black in the comparison below, so
                        // asking for black on an uncolored SpanSpan leaves it alone.
                        findColorSpan = true;
                        int color = ((SpanSpan) span).getColor();
                        //不想将颜色修改为默认颜色，但现在默认颜色可能是别的值 0，这里只是单纯的去除SpanSpan
                        if (textColor == color || (textColor == textColorList[0] && color == 0)) continue;
                        // Same cut-out as in toggleSize: remove the span and put copies back on
                        // whatever part lies outside [i, next).
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            // The remainders keep the old color. Example: a red SpanSpan on 0–8
                            // with blue asked for on 3–8 leaves a red copy on 0–3, and the run 3–8
                            // turns blue.
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            // The span lies inside the run, so no remainder is kept.
                            getEditableText().removeSpan(span);
                        }
                        // reverse other span effects to new span
                        // 其它会影响正常使用的span也得去掉复用
                        if (!((SpanSpan) span).isBold()
                                && !((SpanSpan) span).isUnderline()
                                && !((SpanSpan) span).isLineThrough()
                                && ((SpanSpan) span).getSize() == 0f){
                            //new span with new color
                            if (textColor != textColorList[0]){
                                // The old span held only a color (no bold, underline or strike,
                                // and size 0), so the run gets a span with just the new color, or
                                // none for black. The size test looks for 0 only, so a SpanSpan
                                // with size 11 goes to the copy branch below.
                                getEditableText().setSpan(new SpanSpan().setColor(textColor),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }else {
                            // Other styling was present, so it is copied and only the color
                            // changes; black is written here as a real color value.
                            SpanSpan spanI = new SpanSpan();
                            ((SpanSpan) span).deeplyCopyTo(spanI);
                            spanI.setColor(textColor);
                            getEditableText().setSpan(
                                    spanI,
                                    i,
                                    next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else if (span instanceof ForegroundColorSpan){
                        // A ForegroundColorSpan is split the same way, and each remainder gets a
                        // new ForegroundColorSpan of the old color.
                        findColorSpan = true;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                ForegroundColorSpan spanI = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                ForegroundColorSpan spanI = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                ForegroundColorSpan spanI = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                ForegroundColorSpan spanI = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        //remove ForegroundColorSpan and create new SpanSpan for processing
                        if (textColor != textColorList[0]) {
                            // The run gets the new color as a SpanSpan; for black the
                            // ForegroundColorSpan is only removed, leaving the run with no color
                            // span.
                            final SpanSpan spanI = new SpanSpan();
                            spanI.setColor(textColor);
                            getEditableText().setSpan(
                                    spanI,
                                    i,
                                    next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
                // Style spans exist but none carries color, such as only a StyleSpan, so a
                // non-black color is added as a separate SpanSpan.
                if (!findColorSpan && textColor != textColorList[0]) {
                    //no color span in this range
                    getEditableText().setSpan(new SpanSpan().setColor(textColor),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    /**
     * Turns bold on or off for [selectionStart, selectionEnd). Bold can come from a SpanSpan, a
     * StyleSpan or a FontFamilySpan. Each is cut out of the run and replaced so that italic is
     * kept where the StyleSpan or FontFamilySpan carried it.
     */
    @Override
    public void toggleBold(boolean bold, int selectionStart, int selectionEnd, boolean checkUserAndFeedTag) {
        clearComposingText();
        mInputMethodManager.restartInput(this);
        removeUnnecessarySpan(selectionStart, selectionEnd);
        if (selectionStart == selectionEnd) {
            return;
        }
        // Same tag handling as in toggleSize, recursing into toggleBold for the untagged pieces.
        if (checkUserAndFeedTag) {
            int nextTag = getEditableText().nextSpanTransition(selectionStart, selectionEnd, TagBackgroundColorSpan.class);
            if (nextTag != selectionEnd) {
                for (int i = selectionStart; i < selectionEnd; i = nextTag) {
                    nextTag = getEditableText().nextSpanTransition(i, selectionEnd, TagBackgroundColorSpan.class);
                    TagBackgroundColorSpan[] s = getEditableText().getSpans(i, nextTag, TagBackgroundColorSpan.class);
                    if (s.length == 0) {//toggle spans only when not in tags
                        toggleBold(bold, i, nextTag, false);
                    }
                }
                return;
            } else {
                TagBackgroundColorSpan[] spans = getEditableText().getSpans(selectionStart, nextTag, TagBackgroundColorSpan.class);
                if (spans.length > 0) return;
            }
        }

        int next;
        for (int i = selectionStart; i < selectionEnd; i = next) {

            next = getEditableText().nextSpanTransition(i, selectionEnd, CharacterStyle.class);
            CharacterStyle[] spans = getEditableText().getSpans(i, next, CharacterStyle.class);
            if (spans.length == 0) {
                // Unstyled run: bold on adds SpanSpan(bold), and bold off needs nothing.
                if (bold){
                    getEditableText().setSpan(new SpanSpan().setBold(true),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                // Set when any of the three bold carriers covers the run, so the fallback then
                // adds nothing.
                boolean findBoldSpan = false;
                for (CharacterStyle span : spans) {
                    if (span instanceof SpanSpan) {
                        findBoldSpan = true;
                        // A SpanSpan whose bold flag already matches is skipped without any
                        // change.
                        boolean boldTemp = ((SpanSpan) span).isBold();
                        // 不想将加粗格式修改为默认格式，但现在默认格式可能是别的值 false，这里只是单纯的去除SpanSpan
                        if (boldTemp == bold) continue;
                        // Cut-out as in the other toggles: the span is removed, and copies keep
                        // its old bold state outside the run.
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        // reverse other span effects to new span
                        // 其它会影响正常使用的span也得去掉复用
                        if (((SpanSpan) span).getSize() != 0f
                                || ((SpanSpan) span).isUnderline()
                                || ((SpanSpan) span).isLineThrough()
                                || (((SpanSpan) span).getColor() != 0
                                    && ((SpanSpan) span).getColor() != textColorList[0])){
                            // The old SpanSpan carried size, underline, strike or a color other
                            // than 0 and black, so a copy with only the bold flag changed goes on
                            // the run. Example: SpanSpan(red) with bold on gives SpanSpan(red,
                            // bold).
                            SpanSpan spanI = new SpanSpan();
                            ((SpanSpan) span).deeplyCopyTo(spanI);
                            spanI.setBold(bold);
                            getEditableText().setSpan(spanI,
                                    i, next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }else {
                            //new span with new bold
                            if (bold){
                                // The old span had nothing else to keep: bold on gets a fresh
                                // SpanSpan(bold), and bold off leaves the run unspanned.
                                getEditableText().setSpan(new SpanSpan().setBold(true),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    } else if (span instanceof StyleSpan){
                        // A StyleSpan holds bold as the Typeface.BOLD bit of its style, and its
                        // remainders keep the whole old style.
                        findBoldSpan = true;
                        boolean boldTemp = (((StyleSpan) span).getStyle() & Typeface.BOLD) != 0;
                        if (boldTemp == bold) continue;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                StyleSpan spanI = new StyleSpan(((StyleSpan) span).getStyle());
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                StyleSpan spanI = new StyleSpan(((StyleSpan) span).getStyle());
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                StyleSpan spanI = new StyleSpan(((StyleSpan) span).getStyle());
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                StyleSpan spanI = new StyleSpan(((StyleSpan) span).getStyle());
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        if ((((StyleSpan) span).getStyle() & Typeface.ITALIC) == 0){
                            //new span with new bold
                            if (bold){
                                // No italic bit, so the StyleSpan is replaced by SpanSpan(bold)
                                // when bold is on, or by nothing when it is off. Example:
                                // StyleSpan(BOLD) with bold off leaves the run plain.
                                getEditableText().setSpan(new SpanSpan().setBold(true),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }else {
                            // Italic is set, so a StyleSpan is kept and only the bold bit changes.
                            // Example: BOLD_ITALIC is 3, and 3 & ~BOLD (1) gives 2, ITALIC; the
                            // other way round, ITALIC 2 | 1 gives 3.
                            int style = bold ? (((StyleSpan) span).getStyle() | Typeface.BOLD) :
                                    (((StyleSpan) span).getStyle() & ~Typeface.BOLD);
                            final StyleSpan spanI = new StyleSpan(style);
                            getEditableText().setSpan(
                                    spanI,
                                    i,
                                    next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else if (span instanceof FontFamilySpan){
                        // A FontFamilySpan carries bold and italic flags of its own. Its
                        // remainders are rebuilt from its font family and then given the old
                        // span's settings through deeplyCopyTo.
                        findBoldSpan = true;
                        boolean boldTemp = ((FontFamilySpan) span).isBold();
                        if (boldTemp == bold) continue;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                FontFamilySpan spanI = new FontFamilySpan(((FontFamilySpan) span).getFontFamily());
                                ((FontFamilySpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                FontFamilySpan spanI = new FontFamilySpan(((FontFamilySpan) span).getFontFamily());
                                ((FontFamilySpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                FontFamilySpan spanI = new FontFamilySpan(((FontFamilySpan) span).getFontFamily());
                                ((FontFamilySpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                FontFamilySpan spanI = new FontFamilySpan(((FontFamilySpan) span).getFontFamily());
                                ((FontFamilySpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        if (!((FontFamilySpan) span).isItalic()){
                            if (bold){
                                // Without italic, the FontFamilySpan is not carried over to the
                                // run: bold on gives SpanSpan(bold), and bold off leaves nothing,
                                // so the font family no longer applies to these characters.
                                getEditableText().setSpan(new SpanSpan().setBold(true),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }else {
                            FontFamily fontFamily = ((FontFamilySpan) span).getFontFamily();
                            // An italic FontFamilySpan stays a FontFamilySpan so italic is kept.
                            // It is copied with its other settings and then given the new bold
                            // flag.
                            final FontFamilySpan spanI = new FontFamilySpan(fontFamily);
                            ((FontFamilySpan) span).deeplyCopyTo(spanI);
                            // Both branches set the flag explicitly, so the copy ends up with the
                            // requested bold state whatever deeplyCopyTo copied.
                            if (bold){
                                spanI.setBold(true);
                            }else {
                                spanI.setBold(false);
                            }
                            getEditableText().setSpan(
                                    spanI,
                                    i,
                                    next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
                // Style spans exist but none tracks bold, such as only an UnderlineSpan or
                // ForegroundColorSpan, so bold on adds a separate SpanSpan(bold).
                if (!findBoldSpan && bold){
                    //no bold-related span in this range
                    getEditableText().setSpan(new SpanSpan().setBold(true),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    /**
     * Turns underline on or off for [selectionStart, selectionEnd). SpanSpan, UnderlineSpan and
     * URLSpan all count as underline carriers. An UnderlineSpan becomes a SpanSpan, and a link is
     * cut from the run only when underline is turned off.
     */
    @Override
    public void toggleUnderline(boolean underline, int selectionStart, int selectionEnd, boolean checkUserAndFeedTag) {
        clearComposingText();
        mInputMethodManager.restartInput(this);
        removeUnnecessarySpan(selectionStart, selectionEnd);
        if (selectionStart == selectionEnd) {
            return;
        }
        // Same tag handling as in toggleSize, recursing into toggleUnderline for the untagged
        // pieces.
        if (checkUserAndFeedTag) {
            int nextTag = getEditableText().nextSpanTransition(selectionStart, selectionEnd, TagBackgroundColorSpan.class);
            if (nextTag != selectionEnd) {
                for (int i = selectionStart; i < selectionEnd; i = nextTag) {
                    nextTag = getEditableText().nextSpanTransition(i, selectionEnd, TagBackgroundColorSpan.class);
                    TagBackgroundColorSpan[] s = getEditableText().getSpans(i, nextTag, TagBackgroundColorSpan.class);
                    if (s.length == 0) {//toggle spans only when not in tags
                        toggleUnderline(underline, i, nextTag, false);
                    }
                }
                return;
            } else {
                TagBackgroundColorSpan[] spans = getEditableText().getSpans(selectionStart, nextTag, TagBackgroundColorSpan.class);
                if (spans.length > 0) return;
            }
        }

        int next;
        for (int i = selectionStart; i < selectionEnd; i = next) {

            next = getEditableText().nextSpanTransition(i, selectionEnd, CharacterStyle.class);
            CharacterStyle[] spans = getEditableText().getSpans(i, next, CharacterStyle.class);
            // Unstyled run, so only underline on needs a span.
            if (spans.length == 0) {
                if (underline){
                    getEditableText().setSpan(new SpanSpan().setUnderline(true),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                // Set when a SpanSpan, UnderlineSpan or URLSpan covers the run.
                boolean findUnderlineSpan = false;
                for (CharacterStyle span : spans) {
                    if (span instanceof SpanSpan) {
                        findUnderlineSpan = true;
                        boolean underlineTemp = ((SpanSpan) span).isUnderline();
                        // A SpanSpan whose underline flag already matches is left as it is.
                        if (underlineTemp == underline) continue;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        // reverse other span effects to new span
                        // 其它会影响正常使用的span也得去掉复用
                        if (((SpanSpan) span).getSize() != 0f
                                || ((SpanSpan) span).isBold()
                                || ((SpanSpan) span).isLineThrough()
                                || (((SpanSpan) span).getColor() != 0
                                && ((SpanSpan) span).getColor() != textColorList[0])){
                            // Other styling (size, bold, strike, or a color besides 0 and black)
                            // is kept by copying the span and setting only the underline flag.
                            SpanSpan spanI = new SpanSpan();
                            ((SpanSpan) span).deeplyCopyTo(spanI);
                            spanI.setUnderline(underline);
                            getEditableText().setSpan(spanI,
                                    i, next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }else {
                            //new span with new underline
                            if (underline){
                                // Nothing else to keep: underline on gets a fresh
                                // SpanSpan(underline), and off leaves no span.
                                getEditableText().setSpan(new SpanSpan().setUnderline(true),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    } else if (span instanceof UnderlineSpan){
                        // A plain UnderlineSpan is cut from the run whichever way underline is
                        // toggled, and fresh UnderlineSpans go on the remainders.
                        findUnderlineSpan = true;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                UnderlineSpan spanI = new UnderlineSpan();
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                UnderlineSpan spanI = new UnderlineSpan();
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                UnderlineSpan spanI = new UnderlineSpan();
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                UnderlineSpan spanI = new UnderlineSpan();
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }


                        // With underline on, the run gets SpanSpan(underline) in place of the
                        // UnderlineSpan; with underline off, it is left without one.
                        if (underline){
                            getEditableText().setSpan(new SpanSpan().setUnderline(true),
                                    i, next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else if (span instanceof URLSpan) {
                        // A link counts as underlined. With underline on, it is left in place and
                        // no SpanSpan is added for the run, since the flag is already set.
                        findUnderlineSpan = true;
                        //remove URLSpan
                        if (!underline) {
                            // Underline off cuts the link out of the run, so those characters stop
                            // being a link, and the remainders get new URLSpans with the same URL.
                            int start = getEditableText().getSpanStart(span);
                            int end = getEditableText().getSpanEnd(span);
                            if (start == i && end == next) {
                                getEditableText().removeSpan(span);
                            } else if (start <= i && end >= next) {
                                //删除并且右侧分成两个span
                                getEditableText().removeSpan(span);
                                if (start < i) {
                                    URLSpan spanI = new URLSpan(((URLSpan) span).getURL());
                                    getEditableText().setSpan(spanI,
                                            start, i,
                                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                if (end > next) {
                                    URLSpan spanI = new URLSpan(((URLSpan) span).getURL());
                                    getEditableText().setSpan(spanI,
                                            next, end,
                                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            } else if (start <= i) {
                                getEditableText().removeSpan(span);
                                if (start < i) {
                                    URLSpan spanI = new URLSpan(((URLSpan) span).getURL());
                                    getEditableText().setSpan(spanI,
                                            start, i,
                                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            } else if (end >= next) {
                                getEditableText().removeSpan(span);
                                if (end > next) {
                                    URLSpan spanI = new URLSpan(((URLSpan) span).getURL());
                                    getEditableText().setSpan(spanI,
                                            next, end,
                                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            } else {
                                getEditableText().removeSpan(span);
                            }
                        }
                    }
                }
                // Style spans exist but none is an underline carrier, so underline on adds a
                // separate SpanSpan(underline).
                if (!findUnderlineSpan && underline){
                    //no underline-related span in this range
                    getEditableText().setSpan(new SpanSpan().setUnderline(true),
                            i, next,
                            Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    /**
     * Turns strikethrough on or off for [selectionStart, selectionEnd) in the manner of
     * toggleUnderline. SpanSpan and StrikethroughSpan are the two carriers, and there is no link
     * case.
     */
    @Override
    public void toggleStrike(boolean strike, int selectionStart, int selectionEnd, boolean checkUserAndFeedTag) {
        clearComposingText();
        mInputMethodManager.restartInput(this);
        removeUnnecessarySpan(selectionStart, selectionEnd);
        if (selectionStart == selectionEnd) {
            return;
        }
        // Same tag handling as in toggleSize, recursing into toggleStrike for the untagged pieces.
        if (checkUserAndFeedTag) {
            int nextTag = getEditableText().nextSpanTransition(selectionStart, selectionEnd, TagBackgroundColorSpan.class);
            if (nextTag != selectionEnd) {
                for (int i = selectionStart; i < selectionEnd; i = nextTag) {
                    nextTag = getEditableText().nextSpanTransition(i, selectionEnd, TagBackgroundColorSpan.class);
                    TagBackgroundColorSpan[] s = getEditableText().getSpans(i, nextTag, TagBackgroundColorSpan.class);
                    if (s.length == 0) {//toggle spans only when not in tags
                        toggleStrike(strike, i, nextTag, false);
                    }
                }
                return;
            } else {
                TagBackgroundColorSpan[] spans = getEditableText().getSpans(selectionStart, nextTag, TagBackgroundColorSpan.class);
                if (spans.length > 0) return;
            }
        }

        int next;
        for (int i = selectionStart; i < selectionEnd; i = next) {

            next = getEditableText().nextSpanTransition(i, selectionEnd, CharacterStyle.class);
            CharacterStyle[] spans = getEditableText().getSpans(i, next, CharacterStyle.class);
            if (spans.length == 0) {
                // Unstyled run, so only strike on needs a span.
                if (strike){
                    getEditableText().setSpan(new SpanSpan().setLineThrough(true),
                            i, next, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                boolean findStrikeSpan = false;
                for (CharacterStyle span : spans) {
                    if (span instanceof SpanSpan) {
                        // A SpanSpan whose line-through flag already matches is skipped; otherwise
                        // it is cut out and rebuilt as in toggleUnderline.
                        findStrikeSpan = true;
                        boolean strikeTemp = ((SpanSpan) span).isLineThrough();
                        if (strikeTemp == strike) continue;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                SpanSpan spanI = new SpanSpan();
                                ((SpanSpan) span).deeplyCopyTo(spanI);
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        // reverse other span effects to new span
                        // 其它会影响正常使用的span也得去掉复用
                        if (((SpanSpan) span).getSize() != 0f
                                || ((SpanSpan) span).isBold()
                                || ((SpanSpan) span).isUnderline()
                                || (((SpanSpan) span).getColor() != 0
                                && ((SpanSpan) span).getColor() != textColorList[0])){
                            // Other styling is kept by copying the span and setting only the
                            // line-through flag.
                            SpanSpan spanI = new SpanSpan();
                            ((SpanSpan) span).deeplyCopyTo(spanI);
                            spanI.setLineThrough(strike);
                            getEditableText().setSpan(spanI,
                                    i, next,
                                    Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }else {
                            //new span with new strikethrough
                            if (strike){
                                // Nothing else to keep: strike on gets SpanSpan(line-through), and
                                // off leaves the run unspanned.
                                getEditableText().setSpan(new SpanSpan().setLineThrough(true),
                                        i, next,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    } else if (span instanceof StrikethroughSpan){
                        // A StrikethroughSpan is cut from the run whichever way strike is toggled,
                        // and the remainders get fresh StrikethroughSpans.
                        findStrikeSpan = true;
                        int start = getEditableText().getSpanStart(span);
                        int end = getEditableText().getSpanEnd(span);
                        if (start == i && end == next) {
                            getEditableText().removeSpan(span);
                        } else if (start <= i && end >= next) {
                            //删除并且右侧分成两个span
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                StrikethroughSpan spanI = new StrikethroughSpan();
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            if (end > next) {
                                StrikethroughSpan spanI = new StrikethroughSpan();
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (start <= i) {
                            getEditableText().removeSpan(span);
                            if (start < i) {
                                StrikethroughSpan spanI = new StrikethroughSpan();
                                getEditableText().setSpan(spanI,
                                        start, i,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else if (end >= next) {
                            getEditableText().removeSpan(span);
                            if (end > next) {
                                StrikethroughSpan spanI = new StrikethroughSpan();
                                getEditableText().setSpan(spanI,
                                        next, end,
                                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            getEditableText().removeSpan(span);
                        }
                        // The run's strikethrough now comes from a SpanSpan, or is gone when
                        // strike is off.
                        if (strike) {
                            getEditableText().setSpan(new SpanSpan().setLineThrough(true),
                                    i, next, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
                // Style spans exist but none is a strike carrier, so strike on adds a separate
                // SpanSpan(line-through).
                if (!findStrikeSpan && strike){
                    //no strikethrough-related span in this range
                    getEditableText().setSpan(new SpanSpan().setLineThrough(true),
                            i, next, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    /**
     * After a paste, every UnderlineSpan in the text is swapped for a TextUnderlineSpan over the
     * same range, so underlines brought in by a paste end up stored as TextUnderlineSpan.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The base handler runs first, so the pasted text and its spans are already in the
        // Editable when the scan starts; its result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        // Only paste triggers the conversion; other menu actions pass straight through.
        if (id == android.R.id.paste){
            // replace pasted underline spans with TextUnderlineSpan
            UnderlineSpan[] spans = getEditableText().getSpans(0, length(), UnderlineSpan.class);
            // The scan covers the whole text, not only the pasted part, so an UnderlineSpan that
            // was already there is converted too.
            for (UnderlineSpan span:spans) {
                int start = getEditableText().getSpanStart(span);
                int end = getEditableText().getSpanEnd(span);
                // Start and end are read before removal, because a span that is no longer attached
                // reports -1 for both.
                getEditableText().removeSpan(span);
                getEditableText().setSpan(
                        new TextUnderlineSpan(),
                        start,
                        end,
                        Editable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return consumed;
    }
}
