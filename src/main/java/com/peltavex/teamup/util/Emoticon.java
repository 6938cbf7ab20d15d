package com.peltavex.teamup.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class Emoticon {

    /**
     * The message text as a Spannable that keeps the spans already on it (tags, highlights).
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
