/*
 * Supplies NotePostFileAndroidViewModel_AssistedFactory instances. It keeps the
 * MyProfileRepository provider and hands that provider, not a repository, to each new factory. The
 * repository is therefore resolved later, inside the factory's create method.
 */
package com.peltavex.teamup.ui.note.post.files;

import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotePostFileAndroidViewModel_AssistedFactory_Factory implements Factory<NotePostFileAndroidViewModel_AssistedFactory> {
  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public NotePostFileAndroidViewModel_AssistedFactory_Factory(
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  // Returns a new factory on each call through newInstance, so callers share nothing unless the
  // provider does.
  @Override
  public NotePostFileAndroidViewModel_AssistedFactory get() {
    return newInstance(myProfileRepositoryProvider);
  }

  // Static wrapper around the constructor; it allocates and stores the provider, nothing more.
  public static NotePostFileAndroidViewModel_AssistedFactory_Factory create(
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new NotePostFileAndroidViewModel_AssistedFactory_Factory(myProfileRepositoryProvider);
  }

  public static NotePostFileAndroidViewModel_AssistedFactory newInstance(
      Provider<MyProfileRepository> myProfileRepository) {
    return new NotePostFileAndroidViewModel_AssistedFactory(myProfileRepository);
  }
}
