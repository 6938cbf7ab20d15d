// Stand-in for net.nightwhistler.htmlspanner (HtmlSpanner), which no registry here serves.
package net.nightwhistler.htmlspanner;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import net.nightwhistler.htmlspanner.handlers.SpanHandler;
import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.htmlcleaner.BaseToken;
import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.jsoup.parser.Parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns HTML into styled text: b/strong and i/em give FontFamilySpans, u an UnderlineSpan,
 * font color a ForegroundColorSpan, a href a URLSpan; span, h1-h6, strike and s go to
 * SpanHandler. Each p or div is a line of its own and br breaks a line; other whitespace
 * collapses as in a browser, and head, script and style are left out.
 */
public class HtmlSpanner {
    private static final FontFamily DEFAULT_FONT = new FontFamily("default", Typeface.DEFAULT);

    private final Map<String, TagNodeHandler> handlers = new HashMap<>();

    /**
     * When set, the parser decodes character references while it reads the HTML; otherwise each
     * text run is decoded afterwards against the full HTML entity table.
     */
    private boolean useFastUnicodeParse;

    public HtmlSpanner() {
        TagNodeHandler spanHandler = new SpanHandler();
        for (String tag : new String[]{"span", "h1", "h2", "h3", "h4", "h5", "h6", "strike", "s"}) {
            handlers.put(tag, spanHandler);
        }
        handlers.put("b", new FontHandler(true, false));
        handlers.put("strong", new FontHandler(true, false));
        handlers.put("i", new FontHandler(false, true));
        handlers.put("em", new FontHandler(false, true));
        handlers.put("u", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                spanStack.pushSpan(new UnderlineSpan(), start, end);
            }
        });
        handlers.put("font", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                String color = node.getAttributeByName("color");
                try {
                    if (color != null) {
                        spanStack.pushSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), start, end);
                    }
                } catch (IllegalArgumentException unknownColor) {
                    // A colour Android cannot read leaves the text unstyled.
                }
            }
        });
        handlers.put("a", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                String href = node.getAttributeByName("href");
                if (href != null) {
                    spanStack.pushSpan(new URLSpan(href), start, end);
                }
            }
        });
        handlers.put("br", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                builder.append('\n');
            }
        });
        TagNodeHandler blockHandler = new TagNodeHandler() {
            @Override
            public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
                    builder.append('\n');
                }
            }

            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
                    builder.append('\n');
                }
            }
        };
        handlers.put("p", blockHandler);
        handlers.put("div", blockHandler);
    }

    public boolean getUseFastUnicodeParse() {
        return useFastUnicodeParse;
    }

    public void setUseFastUnicodeParse(boolean useFastUnicodeParse) {
        this.useFastUnicodeParse = useFastUnicodeParse;
    }

    /** The HTML as styled text; the newline that closes the last line is dropped. */
    public Spanned fromHtml(String html) {
        CleanerProperties properties = new CleanerProperties();
        properties.setDeserializeEntities(useFastUnicodeParse);
        properties.setOmitComments(true);
        TagNode root = new HtmlCleaner(properties).clean(html);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpanStack spanStack = new SpanStack();
        handleContent(root, builder, spanStack);
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            builder.delete(builder.length() - 1, builder.length());
        }
        spanStack.applySpans(builder);
        return builder;
    }

    private void handleContent(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        String name = node.getName();
        if ("head".equals(name) || "script".equals(name) || "style".equals(name)) {
            return;
        }
        TagNodeHandler handler = handlers.get(name);
        if (handler != null) {
            handler.beforeChildren(node, builder);
        }
        int start = builder.length();
        for (BaseToken child : node.getAllChildren()) {
            if (child instanceof ContentNode) {
                appendText(((ContentNode) child).getContent(), builder);
            } else if (child instanceof TagNode) {
                handleContent((TagNode) child, builder, spanStack);
            }
        }
        if (handler != null) {
            handler.handleTagNode(node, builder, start, builder.length(), spanStack);
        }
    }

    /** Whitespace runs become one space, none at the start of a line. */
    private void appendText(String content, SpannableStringBuilder builder) {
        String text = content.replaceAll("[ \\t\\n\\r\\f]+", " ");
        if (!useFastUnicodeParse) {
            text = Parser.unescapeEntities(text, false);
        }
        if (text.startsWith(" ") && (builder.length() == 0 || builder.charAt(builder.length() - 1) == '\n'
                || builder.charAt(builder.length() - 1) == ' ')) {
            text = text.substring(1);
        }
        builder.append(text);
    }

    /** Adds bold or italic over the tag's text. */
    private static final class FontHandler extends TagNodeHandler {
        private final boolean bold;
        private final boolean italic;

        FontHandler(boolean bold, boolean italic) {
            this.bold = bold;
            this.italic = italic;
        }

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
            FontFamilySpan span = new FontFamilySpan(DEFAULT_FONT);
            span.setBold(bold);
            span.setItalic(italic);
            spanStack.pushSpan(span, start, end);
        }
    }
}
