/*
 * Declares one method that injects dependencies into a given FeedActivity.
 */
package com.peltavex.teamup.ui.feed;

public interface FeedActivity_GeneratedInjector {
  void injectFeedActivity(FeedActivity feedActivity);
}
