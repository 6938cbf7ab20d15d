package com.peltavex.teamup.domain.vote;

import android.content.Context;

import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetVoteParticipationPeople objects from a Context provider, a RemoteVoteRepository
 * provider and a UserRepository provider. The providers are kept unresolved until get, which
 * fetches one value from each and hands them to newInstance. newInstance calls the
 * GetVoteParticipationPeople constructor with the arguments in the order context, remote vote
 * repository, user repository, so that order must stay aligned with the constructor.
 */
public final class GetVoteParticipationPeople_Factory implements Factory<GetVoteParticipationPeople> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetVoteParticipationPeople_Factory(Provider<Context> contextProvider,
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteVoteRepositoryProvider = remoteVoteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetVoteParticipationPeople get() {
    // Returns a new GetVoteParticipationPeople per call and caches nothing in this factory.
    return newInstance(contextProvider.get(), remoteVoteRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetVoteParticipationPeople_Factory create(Provider<Context> contextProvider,
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetVoteParticipationPeople_Factory(contextProvider, remoteVoteRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers; every argument is passed through unchanged.
   */
  public static GetVoteParticipationPeople newInstance(Context context,
      RemoteVoteRepository remoteVoteRepository, UserRepository userRepository) {
    return new GetVoteParticipationPeople(context, remoteVoteRepository, userRepository);
  }
}
