/*
 * Turns span, heading (h1 to h6), strike or s, and u tags into SpanSpan styles pushed onto the
 * SpanStack over the node's start..end range; any other tag name is ignored. Headings also append
 * a newline to the builder after pushing their span, so following text starts on a new line.
 */
package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.spans.SpanSpan;

import org.htmlcleaner.TagNode;

public class SpanHandler extends TagNodeHandler {


	@Override
	public void handleTagNode(TagNode node, SpannableStringBuilder builder,
			int start, int end, SpanStack spanStack) {
		
		//Default span, use the style attribute for more info.
		if ( node.getName().equals("span") ) {
			// If the tag has no style attribute and null comes back, the SpanSpan(String)
			// constructor returns early and leaves an all-default span.
			String style = node.getAttributeByName("style");
			spanStack.pushSpan(new SpanSpan(style), start, end);
		} else if (node.getName().equals("h1")) {			
			// Heading sizes step down by one, from 16 for h1 to 11 for h6; SpanSpan ignores size
			// 11 when drawing, so h6 ends up only bold.
			spanStack.pushSpan(new SpanSpan().setSize(16).setBold(true),
					start, end);
			builder.append("\n");
		} else if (node.getName().equals("h2")) {		
			spanStack.pushSpan(new SpanSpan().setSize(15).setBold(true),
					start, end);
			builder.append("\n");
		} else if (node.getName().equals("h3")) {		
			spanStack.pushSpan(new SpanSpan().setSize(14).setBold(true),
					start, end);
			builder.append("\n");
		} else if (node.getName().equals("h4")) {			
			spanStack.pushSpan(new SpanSpan().setSize(13).setBold(true),
					start, end);
			builder.append("\n");
		} else if (node.getName().equals("h5")) {		
			spanStack.pushSpan(new SpanSpan().setSize(12).setBold(true),
					start, end);
			builder.append("\n");
		} else if (node.getName().equals("h6")) {			
			spanStack.pushSpan(new SpanSpan().setSize(11).setBold(true),
					start, end);
			builder.append("\n");
		} else if ( node.getName().equals("strike") || node.getName().equals("s")) {
			spanStack.pushSpan(new SpanSpan().setLineThrough(true), start, end );
		} else if ( node.getName().equals("u")) {
			spanStack.pushSpan(new SpanSpan().setUnderline(true), start, end );
		}
	}

}
