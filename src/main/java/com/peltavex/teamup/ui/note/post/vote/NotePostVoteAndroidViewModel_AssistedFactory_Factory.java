/*
 * Supplies the vote view model's assisted factory to Dagger. It forwards the VoteMapper Provider
 * unresolved, so a mapper is fetched only when a view model is created.
 */
package com.peltavex.teamup.ui.note.post.vote;

import com.peltavex.teamup.domain.mapper.VoteMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePostVoteAndroidViewModel_AssistedFactory_Factory implements Factory<NotePostVoteAndroidViewModel_AssistedFactory> {
  private final Provider<VoteMapper> voteMapperProvider;

  public NotePostVoteAndroidViewModel_AssistedFactory_Factory(
      Provider<VoteMapper> voteMapperProvider) {
    this.voteMapperProvider = voteMapperProvider;
  }

  @Override
  public NotePostVoteAndroidViewModel_AssistedFactory get() {
    return newInstance(voteMapperProvider);
  }

  /**
   * Static way to wrap a Provider in this factory; every call returns a new factory.
   */
  public static NotePostVoteAndroidViewModel_AssistedFactory_Factory create(
      Provider<VoteMapper> voteMapperProvider) {
    return new NotePostVoteAndroidViewModel_AssistedFactory_Factory(voteMapperProvider);
  }

  /**
   * Builds the assisted factory straight from a Provider; get delegates here, keeping a single
   * construction path.
   */
  public static NotePostVoteAndroidViewModel_AssistedFactory newInstance(
      Provider<VoteMapper> voteMapper) {
    return new NotePostVoteAndroidViewModel_AssistedFactory(voteMapper);
  }
}
