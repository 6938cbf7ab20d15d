/*
 * Declares the single method that supplies dependencies to a VoteListFragment.
 */
package com.peltavex.teamup.ui.vote.box;

public interface VoteListFragment_GeneratedInjector {
  void injectVoteListFragment(VoteListFragment voteListFragment);
}
