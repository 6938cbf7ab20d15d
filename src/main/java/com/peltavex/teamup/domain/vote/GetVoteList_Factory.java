/*
 * Provides GetVoteList objects whose only dependency is a RemoteVoteRepository. get resolves that
 * provider and constructs a new GetVoteList through newInstance.
 */
package com.peltavex.teamup.domain.vote;

import com.peltavex.teamup.repository.vote.RemoteVoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVoteList_Factory implements Factory<GetVoteList> {
  private final Provider<RemoteVoteRepository> voteRepositoryProvider;

  public GetVoteList_Factory(Provider<RemoteVoteRepository> voteRepositoryProvider) {
    this.voteRepositoryProvider = voteRepositoryProvider;
  }

  @Override
  public GetVoteList get() {
    // Resolves the provider on each call, so every call yields a distinct GetVoteList.
    return newInstance(voteRepositoryProvider.get());
  }

  public static GetVoteList_Factory create(Provider<RemoteVoteRepository> voteRepositoryProvider) {
    return new GetVoteList_Factory(voteRepositoryProvider);
  }

  public static GetVoteList newInstance(RemoteVoteRepository voteRepository) {
    return new GetVoteList(voteRepository);
  }
}
