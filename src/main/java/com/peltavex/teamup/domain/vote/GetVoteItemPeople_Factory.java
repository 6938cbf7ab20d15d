/*
 * Creates GetVoteItemPeople instances from providers of a RemoteVoteRepository, a UserRepository
 * and a TeamRepository. The providers are stored at construction. Every get resolves all three and
 * forwards them through newInstance to the GetVoteItemPeople constructor. The parameter order
 * (remote vote repository, user repository, team repository) must match that constructor.
 */
package com.peltavex.teamup.domain.vote;

import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVoteItemPeople_Factory implements Factory<GetVoteItemPeople> {
  private final Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public GetVoteItemPeople_Factory(Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.remoteVoteRepositoryProvider = remoteVoteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public GetVoteItemPeople get() {
    // Calls get on all three providers for each request, so a fresh GetVoteItemPeople is returned
    // every time; sharing of the repositories comes only from the providers' scope.
    return newInstance(remoteVoteRepositoryProvider.get(), userRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory; it does no lookups until
   * get is called.
   */
  public static GetVoteItemPeople_Factory create(
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new GetVoteItemPeople_Factory(remoteVoteRepositoryProvider, userRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * Lets callers supply concrete repositories without providers, for example when building the use
   * case by hand.
   */
  public static GetVoteItemPeople newInstance(RemoteVoteRepository remoteVoteRepository,
      UserRepository userRepository, TeamRepository teamRepository) {
    return new GetVoteItemPeople(remoteVoteRepository, userRepository, teamRepository);
  }
}
