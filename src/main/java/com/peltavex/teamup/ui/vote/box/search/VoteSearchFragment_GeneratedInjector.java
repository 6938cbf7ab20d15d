/*
 * Declares the single method that supplies dependencies to a VoteSearchFragment.
 */
package com.peltavex.teamup.ui.vote.box.search;

public interface VoteSearchFragment_GeneratedInjector {
  void injectVoteSearchFragment(VoteSearchFragment voteSearchFragment);
}
