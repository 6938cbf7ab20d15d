// Stand-in for net.nightwhistler.htmlspanner (SpanStack), which no registry here serves.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the spans of all tags and sets them once the text is complete, outer tags' spans
 * first, so that an inner tag's style wins where they overlap.
 */
public class SpanStack {
    private final List<Object> spans = new ArrayList<>();
    private final List<int[]> ranges = new ArrayList<>();

    public void pushSpan(Object span, int start, int end) {
        spans.add(span);
        ranges.add(new int[]{start, end});
    }

    /** Inner tags finish first, so their spans were pushed first: they are set last. */
    void applySpans(SpannableStringBuilder builder) {
        for (int i = spans.size() - 1; i >= 0; i--) {
            int end = Math.min(ranges.get(i)[1], builder.length());
            int start = ranges.get(i)[0];
            if (start < end) {
                builder.setSpan(spans.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
