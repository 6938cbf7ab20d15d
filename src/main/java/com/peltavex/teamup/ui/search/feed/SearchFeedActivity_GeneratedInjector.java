/*
 * Declares the one method that injects a SearchFeedActivity's dependencies.
 */
package com.peltavex.teamup.ui.search.feed;

public interface SearchFeedActivity_GeneratedInjector {
  void injectSearchFeedActivity(SearchFeedActivity searchFeedActivity);
}
