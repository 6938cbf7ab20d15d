package com.peltavex.teamup.custom;

import android.text.style.ClickableSpan;

/**
 * Makes the span that Linkify puts on a link found in a text.
 */
public interface URLSpanFactory {
    ClickableSpan create(String url);
}
