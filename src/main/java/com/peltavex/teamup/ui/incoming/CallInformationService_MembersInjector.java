/*
 * Dagger members injector for CallInformationService. injectMembers pulls an instance from the
 * provider on each call and writes it through the static injectUserRepository, which needs the
 * field to be non-private and in the same package.
 */
package com.peltavex.teamup.ui.incoming;

import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CallInformationService_MembersInjector implements MembersInjector<CallInformationService> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CallInformationService_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CallInformationService> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CallInformationService_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(CallInformationService instance) {
    // get() runs at every injection, so the binding's scope decides whether services share one
    // UserRepository.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(CallInformationService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
