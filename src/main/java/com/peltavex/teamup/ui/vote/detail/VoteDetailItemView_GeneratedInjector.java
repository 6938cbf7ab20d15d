/*
 * Declares the injection entry point that fills a VoteDetailItemView's dependencies.
 */
package com.peltavex.teamup.ui.vote.detail;

public interface VoteDetailItemView_GeneratedInjector {
  void injectVoteDetailItemView(VoteDetailItemView voteDetailItemView);
}
