/*
 * Declares one method through which a VoteBoxActivity receives its dependencies.
 */
package com.peltavex.teamup.ui.vote.box;

public interface VoteBoxActivity_GeneratedInjector {
  void injectVoteBoxActivity(VoteBoxActivity voteBoxActivity);
}
