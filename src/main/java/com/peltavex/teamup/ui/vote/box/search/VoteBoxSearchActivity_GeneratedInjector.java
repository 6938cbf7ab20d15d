/*
 * Declares the single method that supplies dependencies to a VoteBoxSearchActivity.
 */
package com.peltavex.teamup.ui.vote.box.search;

public interface VoteBoxSearchActivity_GeneratedInjector {
  void injectVoteBoxSearchActivity(VoteBoxSearchActivity voteBoxSearchActivity);
}
