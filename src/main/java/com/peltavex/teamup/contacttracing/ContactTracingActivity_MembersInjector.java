/*
 * Dagger members injector that sets the MyProfileRepository field of a ContactTracingActivity.
 * create() wraps a Provider. Each injectMembers call asks that Provider for a repository and
 * passes it to the static injectMyProfileRepository, which callers can also use directly with a
 * repository they already hold.
 */
package com.peltavex.teamup.contacttracing;

import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactTracingActivity_MembersInjector implements
    MembersInjector<ContactTracingActivity> {
  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public ContactTracingActivity_MembersInjector(
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  public static MembersInjector<ContactTracingActivity> create(
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new ContactTracingActivity_MembersInjector(myProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactTracingActivity instance) {
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
  }

  public static void injectMyProfileRepository(ContactTracingActivity instance,
      MyProfileRepository myProfileRepository) {
    // The field is assigned directly, so myProfileRepository in ContactTracingActivity must not be
    // private.
    instance.myProfileRepository = myProfileRepository;
  }
}
