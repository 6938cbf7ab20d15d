/*
 * Declares the injection entry point that fills a PostVoteActivity's dependencies.
 */
package com.peltavex.teamup.ui.vote.post;

public interface PostVoteActivity_GeneratedInjector {
  void injectPostVoteActivity(PostVoteActivity postVoteActivity);
}
