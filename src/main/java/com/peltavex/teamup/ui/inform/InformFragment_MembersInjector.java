/*
 * Implements Dagger's MembersInjector for InformFragment by writing two fields straight into the
 * instance. injectMembers takes one InformPresenter and one MyProfileRepository from their
 * providers and assigns them through the static inject methods, presenter first. The static
 * methods can also be called on their own to set a single field.
 */
package com.peltavex.teamup.ui.inform;

import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformFragment_MembersInjector implements MembersInjector<InformFragment> {
  private final Provider<InformPresenter> presenterProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public InformFragment_MembersInjector(Provider<InformPresenter> presenterProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  public static MembersInjector<InformFragment> create(
      Provider<InformPresenter> presenterProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new InformFragment_MembersInjector(presenterProvider, myProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(InformFragment instance) {
    // Each call gets fresh values from the providers, so whether instances are shared depends on
    // how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible from this package.
   */
  public static void injectPresenter(InformFragment instance, InformPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMyProfileRepository(InformFragment instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }
}
