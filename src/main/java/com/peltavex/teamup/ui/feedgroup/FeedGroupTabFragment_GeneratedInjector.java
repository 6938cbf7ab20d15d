/*
 * Declares the hook that injects dependencies into a FeedGroupTabFragment instance.
 */
package com.peltavex.teamup.ui.feedgroup;

public interface FeedGroupTabFragment_GeneratedInjector {
  void injectFeedGroupTabFragment(FeedGroupTabFragment feedGroupTabFragment);
}
