/*
 * Builds GetVoteDetail objects from three providers: a Context, a RemoteVoteRepository and a
 * UserRepository. The constructor or create only stores the providers. Each get call then pulls
 * one value from every provider and passes them to newInstance, which calls the GetVoteDetail
 * constructor with them in that same order.
 */
package com.peltavex.teamup.domain.vote;

import android.content.Context;

import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVoteDetail_Factory implements Factory<GetVoteDetail> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetVoteDetail_Factory(Provider<Context> contextProvider,
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteVoteRepositoryProvider = remoteVoteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetVoteDetail get() {
    // Asks each provider again on every call and keeps no GetVoteDetail, so whether two results
    // share dependencies depends only on how the providers are scoped.
    return newInstance(contextProvider.get(), remoteVoteRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetVoteDetail_Factory create(Provider<Context> contextProvider,
      Provider<RemoteVoteRepository> remoteVoteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetVoteDetail_Factory(contextProvider, remoteVoteRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller holding ready-made dependencies can build a
   * GetVoteDetail directly.
   */
  public static GetVoteDetail newInstance(Context context,
      RemoteVoteRepository remoteVoteRepository, UserRepository userRepository) {
    return new GetVoteDetail(context, remoteVoteRepository, userRepository);
  }
}
