// Stand-in for net.nightwhistler.htmlspanner (TagNodeHandler), which no registry here serves.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

/** Turns one kind of tag into spans (and text) once the tag's content is in the builder. */
public abstract class TagNodeHandler {

    /** Called before the tag's content is added; nothing by default. */
    public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
    }

    /** start..end is the text the tag's content became. */
    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder,
            int start, int end, SpanStack spanStack);
}
