/*
 * Turns tag markers embedded in post text into styled tappable spans, HTML anchors or plain "#id"
 * text. Each method reads its user-tag and feed-tag regex patterns from string resources. It then
 * repeatedly finds the first remaining match, parses the id (and, for users, a display name) from
 * inside the braces, and replaces the match in a SpannableStringBuilder. Ids in the caller's
 * tagged set get the theme's primary color and others get gray. After every replacement the
 * matcher is rebuilt over the edited builder, so offsets stay valid and the search restarts at the
 * beginning.
 */
package com.peltavex.teamup.ui.post.tag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.profile.UserProfileActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagUtility {

  /**
   * Resolves user tags first, then feed tags. A null id set counts as empty, so every tag of that
   * kind is drawn gray. Each user tag becomes its bold colored name, and tapping it opens that
   * user's profile in the given team whether or not the id is in the set. Each feed tag becomes
   * "#id" and is tappable only when its id is in the set.
   */
  public static SpannableStringBuilder tagStringBuilder(final long team, Spanned text, HashSet<Long> tagUsers, HashSet<Long> tagFeeds, final Context context) {

    final HashSet<Long> users;
    final HashSet<Long> feeds;

    if (tagUsers == null) {
      users = new HashSet<>();
    } else {
      users = tagUsers;
    }
    if (tagFeeds == null) {
      feeds = new HashSet<>();
    } else {
      feeds = tagFeeds;
    }

    final String userTagPattern = context.getString(R.string.pattern_output_user_tag);
    final String feedTagPattern = context.getString(R.string.pattern_output_feed_tag);
    int tagTextColor = ContextExtensionKt.getColorFromAttr(context, R.attr.colorPrimary);

    // Text with no tag of either kind comes back unchanged, which skips the copy and the span
    // work.
    if(!Pattern.compile(userTagPattern).matcher(text).find() && !Pattern.compile(feedTagPattern).matcher(text).find()) {
      return SpannableStringBuilder.valueOf(text);
    }

    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
    Matcher userTagMatcher = Pattern.compile(userTagPattern).matcher(text);

    while(userTagMatcher.find()) {
      String group = userTagMatcher.group();
      int start = userTagMatcher.start(0);
      int end = userTagMatcher.end(0);

      // For a match containing "{42,Alex}", the text between the first "{" and the first "," gives
      // userSeq 42. The text from that comma up to the last "}" gives the name "Alex", so a name
      // that contains commas keeps them. A non-numeric id makes parseLong throw
      // NumberFormatException.
      final Long userSeq = Long.parseLong(group.substring(group.indexOf("{") + 1, group.indexOf(",")));
      final String userName = group.substring(group.indexOf(",") + 1, group.lastIndexOf("}"));

      if (users.contains(userSeq)) {
        // The tap action is identical in both branches; only the text color differs.
        ClickableSpan spanClick = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            UserProfileActivity.Companion.createActivity(context, team, userSeq);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            // Skips the underline that ClickableSpan draws by default, so the tag reads as bold
            // colored text rather than a link.
            ds.setUnderlineText(false);
          }
        };

        SpannableStringBuilder spanStr = new SpannableStringBuilder(userName);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(tagTextColor), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(spanClick, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The replacement usually has a different length from the marker, so every offset after
        // this point shifts.
        ssb.replace(start, end, spanStr);
      } else {
        ClickableSpan spanClick = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            UserProfileActivity.Companion.createActivity(context, team, userSeq);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
          }
        };

        SpannableStringBuilder spanStr = new SpannableStringBuilder(userName);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(spanClick, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.replace(start, end, spanStr);
      }

      // Rebuilt over ssb because the old matcher still reads the earlier text, whose offsets no
      // longer line up. The loop ends once no user marker remains in ssb.
      userTagMatcher = Pattern.compile(userTagPattern).matcher(ssb);
    }

    // Feed tags are searched in the builder that already holds the user-tag spans, so those spans
    // are kept.
    Matcher feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);

    while(feedTagMatcher.find()) {

      String group = feedTagMatcher.group(0);
      int start = feedTagMatcher.start(0);
      int end = feedTagMatcher.end(0);

      // The feed id is the text between the first "{" and the first "}". A match containing "{7}"
      // gives 7 and the display text "#7".
      final Long feed = Long.parseLong(group.substring(group.indexOf("{") + 1, group.indexOf("}")));

      if (feeds.contains(feed)) {
        ClickableSpan spanClick = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            // Opens the feed detail screen from the tapped view's own context.
            Intent intent = FeedActivity.getFeedDetailIntent(view.getContext(), feed, 0);
            view.getContext().startActivity(intent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
          }
        };

        SpannableStringBuilder spanStr = new SpannableStringBuilder("#" + feed);
        spanStr.setSpan(new ForegroundColorSpan(tagTextColor), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(spanClick, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.replace(start, end, spanStr);
      } else {
        // A feed id not in the set is drawn bold and gray and has no tap action.
        SpannableStringBuilder spanStr = new SpannableStringBuilder("#" + feed);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.replace(start, end, spanStr);
      }

      feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);
    }

    return ssb;
  }

  /**
   * Builds an HTML string instead of spans. Each tag becomes an anchor whose href carries the tag
   * kind and the id. Its inner span sets the color, bold weight and 12pt size. Unlike
   * tagStringBuilder, the id sets are used as given, so both must be non-null whenever a tag of
   * their kind is present.
   */
  public static String tagStringBuilderFromHtml(String text, HashSet<Long> tagUsers, HashSet<Long> tagFeeds, final Context context) {
    String userTagPattern = context.getString(R.string.pattern_output_user_tag);

    // This first matcher reads the original String; after the first replacement it is swapped for
    // one over ssb.
    Matcher userTagMatcher = Pattern.compile(userTagPattern).matcher(text);
    String feedTagPattern = context.getString(R.string.pattern_output_feed_tag);

    int primaryIntColor = ContextExtensionKt.getColorFromAttr(context, R.attr.colorPrimary);
    // Keeps only the RGB bits as six hex digits and drops alpha. For example, 0xFF3F51B5 gives
    // "#3F51B5" and Color.GRAY (0xFF888888) gives "#888888".
    String primaryColor = String.format("#%06X", (0xFFFFFF & primaryIntColor));
    String grayColor = String.format("#%06X", (0xFFFFFF & Color.GRAY));

    if(!Pattern.compile(userTagPattern).matcher(text).find() && !Pattern.compile(feedTagPattern).matcher(text).find()) {
      return text;
    }

    SpannableStringBuilder ssb = new SpannableStringBuilder(text);

    while(userTagMatcher.find()) {
      String group = userTagMatcher.group();
      int start = userTagMatcher.start(0);
      int end = userTagMatcher.end(0);

      final Long userSeq = Long.parseLong(group.substring(group.indexOf("{") + 1, group.indexOf(",")));
      final String userName = group.substring(group.indexOf(",") + 1, group.lastIndexOf("}"));

      if (tagUsers.contains(userSeq)) {
        // The href prefix tells a tagged member apart from an untagged one, and the user id
        // follows it.
        String memberTag = "http://member_tag/" + userSeq;
        String spanStr = "<a href=\"" + memberTag + "\" " +
            "style=\"text-decoration:none\">" +
            "<span style=\"color:" + primaryColor + "; font-weight: bold; font-size:12pt\">" + userName + "</span>" +
            "</a>";

        ssb.replace(start, end, spanStr);
      } else {
        String noMemberTag = "http://nomember_tag/" + userSeq;
        String spanStr = "<a href=\"" + noMemberTag + "\" " +
            "style=\"text-decoration:none\">" +
            "<span style=\"color:" + grayColor + "; font-weight: bold; font-size:12pt\">" + userName + "</span>" +
            "</a>";

        ssb.replace(start, end, spanStr);
      }

      userTagMatcher = Pattern.compile(userTagPattern).matcher(ssb);
    }

    Matcher feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);

    while(feedTagMatcher.find()) {
      String group = feedTagMatcher.group(0);
      int start = feedTagMatcher.start(0);
      int end = feedTagMatcher.end(0);

      final Long feed = Long.parseLong(group.substring(group.indexOf("{") + 1, group.indexOf("}")));

      // Unlike the span versions, an untagged feed still gets an anchor here, marked by a
      // different href prefix.
      if (tagFeeds.contains(feed)) {
        String feedTag = "http://feed_tag/" + feed;
        String spanStr = "<a href=\"" + feedTag + "\" " +
            "style=\"text-decoration:none\">" +
            "<span style=\"color:" + primaryColor + "; font-weight: bold; font-size:12pt\">" + "#" + feed + "</span>" +
            "</a>";

        ssb.replace(start, end, spanStr);
      } else {
        String noFeedTag = "http://nofeed_tag/" + feed;
        String spanStr = "<a href=\"" + noFeedTag + "\" " +
            "style=\"text-decoration:none\">" +
            "<span style=\"color:" + grayColor + "; font-weight: bold; font-size:12pt\">" + "#" + feed + "</span>" +
            "</a>";

        ssb.replace(start, end, spanStr);
      }

      feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);
    }

    // Spans were never set on this builder, so toString returns the finished markup.
    return ssb.toString();
  }

  /**
   * Feed-only version of tagStringBuilder. It accepts any Set, treats null as empty, and leaves
   * user-tag markers as they are. A tagged feed id becomes a clickable primary-colored "#id" and
   * an untagged one becomes plain gray bold text.
   */
  public static SpannableStringBuilder feedTagStringBuilder(String content, Set<Long> tagFeeds, Context context) {
    final Set<Long> feeds;

    if (tagFeeds == null) {
      feeds = new HashSet<>();
    } else {
      feeds = tagFeeds;
    }

    final String feedTagPattern = context.getString(R.string.pattern_output_feed_tag);
    final int primaryColor = ContextExtensionKt.getColorFromAttr(context, R.attr.colorPrimary);

    // Content with no feed marker is wrapped unchanged and skips the loop.
    if(!Pattern.compile(feedTagPattern).matcher(content).find()) {
      return SpannableStringBuilder.valueOf(content);
    }

    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
    Matcher feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);

    while(feedTagMatcher.find()) {
      String group = feedTagMatcher.group(0);
      int start = feedTagMatcher.start(0);
      int end = feedTagMatcher.end(0);

      final Long feed = Long.parseLong(group.substring(group.indexOf("{") + 1, group.indexOf("}")));
      if (feeds.contains(feed)) {
        ClickableSpan spanClick = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            Intent intent = FeedActivity.getFeedDetailIntent(view.getContext(), feed, 0);
            view.getContext().startActivity(intent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
          }
        };

        SpannableStringBuilder spanStr = new SpannableStringBuilder("#" + feed);
        spanStr.setSpan(new ForegroundColorSpan(primaryColor), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(spanClick, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.replace(start, end, spanStr);
      } else {
        SpannableStringBuilder spanStr = new SpannableStringBuilder("#" + feed);
        spanStr.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.replace(start, end, spanStr);
      }

      // Rebuilt over the edited builder so the next search uses current offsets and starts from
      // the beginning.
      feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);
    }

    return ssb;
  }

  /**
   * Reduces each feed marker to plain "#id" text with no styling; for example, a match containing
   * "{7}" becomes "#7". User markers are left in place. Content with no feed marker comes back
   * with the same characters.
   */
  public static String removeFeedTagBrace(String content, Context context) {
    String feedTagPattern = context.getString(R.string.pattern_output_feed_tag);
    SpannableStringBuilder ssb = new SpannableStringBuilder(content);

    Matcher feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);

    while(feedTagMatcher.find()) {
      String group = feedTagMatcher.group(0);
      int start = feedTagMatcher.start(0);
      int end = feedTagMatcher.end(0);

      final Long feed = Long.parseLong(group.substring(group.indexOf("{") + 1, group.indexOf("}")));
      final String tagText = "#" + feed;

      ssb.replace(start, end, tagText);

      // Rebuilt because the replacement shifts the offsets; the loop ends when no feed marker
      // remains.
      feedTagMatcher = Pattern.compile(feedTagPattern).matcher(ssb);
    }

    return ssb.toString();
  }
}
