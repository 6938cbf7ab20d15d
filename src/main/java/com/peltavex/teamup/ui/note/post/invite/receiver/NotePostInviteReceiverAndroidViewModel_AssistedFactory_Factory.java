/*
 * Supplies the invite-receiver assisted factory to Dagger. get hands the stored Provider to
 * newInstance without calling it, so no SelectUserRepository is resolved until the assisted
 * factory's create runs.
 */
package com.peltavex.teamup.ui.note.post.invite.receiver;

import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory implements Factory<NotePostInviteReceiverAndroidViewModel_AssistedFactory> {
  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  public NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory(
      Provider<SelectUserRepository> selectUserRepositoryProvider) {
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
  }

  @Override
  public NotePostInviteReceiverAndroidViewModel_AssistedFactory get() {
    return newInstance(selectUserRepositoryProvider);
  }

  /**
   * Static way to wrap a Provider in this factory; each call returns a separate factory object.
   */
  public static NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory create(
      Provider<SelectUserRepository> selectUserRepositoryProvider) {
    return new NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory(selectUserRepositoryProvider);
  }

  /**
   * Builds the assisted factory straight from a Provider without needing a factory instance; get
   * delegates here, so both paths construct it the same way.
   */
  public static NotePostInviteReceiverAndroidViewModel_AssistedFactory newInstance(
      Provider<SelectUserRepository> selectUserRepository) {
    return new NotePostInviteReceiverAndroidViewModel_AssistedFactory(selectUserRepository);
  }
}
