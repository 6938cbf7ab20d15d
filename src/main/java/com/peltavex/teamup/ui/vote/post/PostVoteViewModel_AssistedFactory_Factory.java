/*
 * Supplies PostVoteViewModel_AssistedFactory objects to Dagger. On each get call it passes its two
 * stored providers, unresolved, into a new assisted factory. The static create and newInstance
 * methods mirror the two constructors.
 */
package com.peltavex.teamup.ui.vote.post;

import com.peltavex.teamup.checkvotetitle.CheckVoteTitle;
import com.peltavex.teamup.data.EstDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostVoteViewModel_AssistedFactory_Factory implements Factory<PostVoteViewModel_AssistedFactory> {
  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<CheckVoteTitle> checkVoteTitleProvider;

  public PostVoteViewModel_AssistedFactory_Factory(Provider<EstDatabase> estDatabaseProvider,
      Provider<CheckVoteTitle> checkVoteTitleProvider) {
    this.estDatabaseProvider = estDatabaseProvider;
    this.checkVoteTitleProvider = checkVoteTitleProvider;
  }

  @Override
  public PostVoteViewModel_AssistedFactory get() {
    return newInstance(estDatabaseProvider, checkVoteTitleProvider);
  }

  public static PostVoteViewModel_AssistedFactory_Factory create(
      Provider<EstDatabase> estDatabaseProvider, Provider<CheckVoteTitle> checkVoteTitleProvider) {
    return new PostVoteViewModel_AssistedFactory_Factory(estDatabaseProvider, checkVoteTitleProvider);
  }

  /**
   * Takes providers rather than values, so resolution waits until a view model is created.
   */
  public static PostVoteViewModel_AssistedFactory newInstance(
      Provider<EstDatabase> estDatabase, Provider<CheckVoteTitle> checkVoteTitle) {
    return new PostVoteViewModel_AssistedFactory(estDatabase, checkVoteTitle);
  }
}
