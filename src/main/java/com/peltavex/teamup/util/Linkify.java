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
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        if (!android.text.util.Linkify.addLinks(spannable, mask)) {
            return false;
        }
        if (spanFactory != null) {
            for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                spannable.setSpan(spanFactory.create(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (spannable != text) {
            textView.setText(spannable);
        }
        return true;
    }
}
