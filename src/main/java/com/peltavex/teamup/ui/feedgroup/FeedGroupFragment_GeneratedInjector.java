/*
 * Declares the hook that injects dependencies into a FeedGroupFragment instance.
 */
package com.peltavex.teamup.ui.feedgroup;

public interface FeedGroupFragment_GeneratedInjector {
  void injectFeedGroupFragment(FeedGroupFragment feedGroupFragment);
}
