/*
 * Declares the injection entry point that fills a VoteDetailActivity's dependencies.
 */
package com.peltavex.teamup.ui.vote.detail;

public interface VoteDetailActivity_GeneratedInjector {
  void injectVoteDetailActivity(VoteDetailActivity voteDetailActivity);
}
