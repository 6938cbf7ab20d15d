/*
 * Hilt entry interface for injecting fields into a BookmarkEditActivity.
 */
package com.peltavex.teamup.ui.bookmark;

public interface BookmarkEditActivity_GeneratedInjector {
  void injectBookmarkEditActivity(BookmarkEditActivity bookmarkEditActivity);
}
