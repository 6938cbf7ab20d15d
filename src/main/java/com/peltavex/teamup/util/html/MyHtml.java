package com.peltavex.teamup.util.html;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import net.nightwhistler.htmlspanner.spans.SpanSpan;

import java.util.Locale;

/**
 * Writes the note editor's styled text as HTML: bold, italic, underline, strike, colour and font
 * size, including the editor's SpanSpan styles. Text is escaped; runs of spaces keep their width.
 */
public final class MyHtml {

    private MyHtml() {
    }

    /**
     * Every line becomes one paragraph, e.g. "a\nb" gives "<p>a</p><p>b</p>"; an empty line keeps
     * its height as "<p><br></p>".
     */
    public static String toHtml(Spanned text) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        int start = 0;
        while (true) {
            int end = TextUtils.indexOf(text, '\n', start, len);
            if (end < 0) {
                end = len;
            }
            out.append("<p>");
            if (end == start) {
                out.append("<br>");
            } else {
                withinStyle(out, text, start, end);
            }
            out.append("</p>");
            if (end >= len) {
                return out.toString();
            }
            start = end + 1;
        }
    }

    /**
     * The same markup without paragraphs: line breaks become "<br>". Used to replace the inside
     * of an element that is already in a document.
     */
    public static String toHtmlWithoutWrapper(Spanned text) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        int start = 0;
        while (start < len) {
            int end = TextUtils.indexOf(text, '\n', start, len);
            if (end < 0) {
                withinStyle(out, text, start, len);
                break;
            }
            withinStyle(out, text, start, end);
            out.append("<br>");
            start = end + 1;
        }
        return out.toString();
    }

    private static void withinStyle(StringBuilder out, Spanned text, int start, int end) {
        int next;
        for (int i = start; i < end; i = next) {
            next = text.nextSpanTransition(i, end, CharacterStyle.class);
            CharacterStyle[] spans = text.getSpans(i, next, CharacterStyle.class);
            StringBuilder closing = new StringBuilder();
            for (CharacterStyle span : spans) {
                // A span that only touches this run at its edge does not cover it.
                if (text.getSpanStart(span) > i || text.getSpanEnd(span) < next || text.getSpanStart(span) == text.getSpanEnd(span)) {
                    continue;
                }
                closing.insert(0, openTag(out, span));
            }
            escape(out, text, i, next);
            out.append(closing);
        }
    }

    /**
     * Writes the opening tag of a span and returns the matching closing tag ("" for a span with no
     * markup).
     */
    private static String openTag(StringBuilder out, CharacterStyle span) {
        if (span instanceof StyleSpan) {
            int style = ((StyleSpan) span).getStyle();
            if (style == Typeface.BOLD) {
                out.append("<b>");
                return "</b>";
            } else if (style == Typeface.ITALIC) {
                out.append("<i>");
                return "</i>";
            } else if (style == Typeface.BOLD_ITALIC) {
                out.append("<b><i>");
                return "</i></b>";
            }
        } else if (span instanceof UnderlineSpan) {
            out.append("<u>");
            return "</u>";
        } else if (span instanceof StrikethroughSpan) {
            out.append("<strike>");
            return "</strike>";
        } else if (span instanceof ForegroundColorSpan) {
            out.append(String.format("<font color=\"#%06X\">", 0xFFFFFF & ((ForegroundColorSpan) span).getForegroundColor()));
            return "</font>";
        } else if (span instanceof AbsoluteSizeSpan) {
            out.append("<span style=\"font-size:").append(((AbsoluteSizeSpan) span).getSize()).append("pt;\">");
            return "</span>";
        } else if (span instanceof RelativeSizeSpan) {
            out.append(String.format(Locale.US, "<span style=\"font-size:%.0f%%;\">", ((RelativeSizeSpan) span).getSizeChange() * 100));
            return "</span>";
        } else if (span instanceof SpanSpan) {
            out.append("<span style=\"").append(((SpanSpan) span).getStyle()).append("\">");
            return "</span>";
        } else if (span instanceof URLSpan) {
            out.append("<a href=\"").append(TextUtils.htmlEncode(((URLSpan) span).getURL())).append("\">");
            return "</a>";
        }
        return "";
    }

    private static void escape(StringBuilder out, CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == '"') {
                out.append("&quot;");
            } else if (c == ' ') {
                // A single space stays; every further space of a run is kept as &nbsp;.
                while (i + 1 < end && text.charAt(i + 1) == ' ') {
                    out.append("&nbsp;");
                    i++;
                }
                out.append(' ');
            } else {
                out.append(c);
            }
        }
    }
}
