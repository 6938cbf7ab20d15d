/*
 * Supplies NotePostInviteCcAndroidViewModel_AssistedFactory instances. It keeps the
 * SelectUserRepository provider and gives that provider, not a repository, to each new factory.
 * The repository is therefore resolved only when that factory's create runs.
 */
package com.peltavex.teamup.ui.note.post.invite.cc;

import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotePostInviteCcAndroidViewModel_AssistedFactory_Factory implements Factory<NotePostInviteCcAndroidViewModel_AssistedFactory> {
  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  public NotePostInviteCcAndroidViewModel_AssistedFactory_Factory(
      Provider<SelectUserRepository> selectUserRepositoryProvider) {
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
  }

  // Makes a new factory on each call through newInstance; no instance is cached or reused.
  @Override
  public NotePostInviteCcAndroidViewModel_AssistedFactory get() {
    return newInstance(selectUserRepositoryProvider);
  }

  public static NotePostInviteCcAndroidViewModel_AssistedFactory_Factory create(
      Provider<SelectUserRepository> selectUserRepositoryProvider) {
    return new NotePostInviteCcAndroidViewModel_AssistedFactory_Factory(selectUserRepositoryProvider);
  }

  // Static path that builds a factory straight from a provider the caller already holds.
  public static NotePostInviteCcAndroidViewModel_AssistedFactory newInstance(
      Provider<SelectUserRepository> selectUserRepository) {
    return new NotePostInviteCcAndroidViewModel_AssistedFactory(selectUserRepository);
  }
}
