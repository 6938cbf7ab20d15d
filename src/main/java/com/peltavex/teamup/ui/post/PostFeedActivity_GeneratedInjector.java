/*
 * Declares the one hook through which PostFeedActivity receives its dependencies.
 */
package com.peltavex.teamup.ui.post;

public interface PostFeedActivity_GeneratedInjector {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}
