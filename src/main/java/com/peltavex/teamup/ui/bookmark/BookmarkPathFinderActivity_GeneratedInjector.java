/*
 * Hilt entry interface for injecting fields into a BookmarkPathFinderActivity.
 */
package com.peltavex.teamup.ui.bookmark;

public interface BookmarkPathFinderActivity_GeneratedInjector {
  void injectBookmarkPathFinderActivity(BookmarkPathFinderActivity bookmarkPathFinderActivity);
}
