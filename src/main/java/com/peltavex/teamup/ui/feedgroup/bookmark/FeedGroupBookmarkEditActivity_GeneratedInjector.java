/*
 * Declares one method that takes a FeedGroupBookmarkEditActivity so its fields can be filled.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark;

public interface FeedGroupBookmarkEditActivity_GeneratedInjector {
  void injectFeedGroupBookmarkEditActivity(FeedGroupBookmarkEditActivity feedGroupBookmarkEditActivity);
}
