/*
 * Wraps the platform Linkify so that link spans already on a TextView's text survive. The platform
 * call removes existing URLSpans before adding its own, so the old spans, with their bounds and
 * flags, are recorded first and put back afterwards. An optional URLSpanFactory then swaps each
 * newly found URLSpan for its own span type.
 */
package com.peltavex.teamup.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.peltavex.teamup.custom.URLSpanFactory;

/**
 * Finds links in a TextView's text as android.text.util.Linkify does (mask: its WEB_URLS,
 * EMAIL_ADDRESSES, PHONE_NUMBERS, MAP_ADDRESSES bits) and keeps the spans already on the text.
 */
public class Linkify {

    public static boolean addLinks(TextView textView, int mask) {
        return addLinks(textView, mask, null);
    }

    /**
     * With a span factory, each found link gets the factory's span instead of a plain URLSpan.
     */
    public static boolean addLinks(TextView textView, int mask, URLSpanFactory spanFactory) {
        CharSequence text = textView.getText();
        // Plain text is copied into a SpannableString, which is set back on the view only when
        // links were found.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        URLSpan[] oldSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        int[] oldStarts = new int[oldSpans.length];
        int[] oldEnds = new int[oldSpans.length];
        int[] oldFlags = new int[oldSpans.length];
        for (int i = 0; i < oldSpans.length; i++) {
            oldStarts[i] = spannable.getSpanStart(oldSpans[i]);
            oldEnds[i] = spannable.getSpanEnd(oldSpans[i]);
            oldFlags[i] = spannable.getSpanFlags(oldSpans[i]);
        }
        if (!android.text.util.Linkify.addLinks(spannable, mask)) {
            // No link was found, yet the old spans are restored because the platform call may
            // already have removed them.
            restoreSpans(spannable, oldSpans, oldStarts, oldEnds, oldFlags);
            return false;
        }
        if (spanFactory != null) {
            // This runs before restoreSpans, so only the platform's new spans are replaced and the
            // saved ones keep their own class.
            for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                spannable.setSpan(spanFactory.create(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        restoreSpans(spannable, oldSpans, oldStarts, oldEnds, oldFlags);
        if (spannable != text) {
            textView.setText(spannable);
        }
        return true;
    }

    private static void restoreSpans(Spannable spannable, URLSpan[] spans, int[] starts, int[] ends, int[] flags) {
        for (int i = 0; i < spans.length; i++) {
            spannable.setSpan(spans[i], starts[i], ends[i], flags[i]);
        }
    }
}
