/*
 * Declares one method that takes a FeedGroupBookmarkPathFinderActivity so its fields can be
 * filled.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark;

public interface FeedGroupBookmarkPathFinderActivity_GeneratedInjector {
  void injectFeedGroupBookmarkPathFinderActivity(
      FeedGroupBookmarkPathFinderActivity feedGroupBookmarkPathFinderActivity);
}
