/*
 * Fills SearchChatActivity's two injected fields from Providers. injectMembers resolves each
 * Provider and assigns the result through a static helper. The helpers write the activity's
 * package-private fields directly, which works only because those fields are not private.
 */
package com.peltavex.teamup.ui.search.chat;

import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchChatActivity_MembersInjector implements MembersInjector<SearchChatActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  // Stores the two Providers. Nothing is resolved until injectMembers runs.
  public SearchChatActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  public static MembersInjector<SearchChatActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new SearchChatActivity_MembersInjector(userRepositoryProvider, myProfileRepositoryProvider);
  }

  // Sets userRepository first and then myProfileRepository. Each call resolves both Providers
  // again, so injecting the same activity a second time may replace the repositories, depending on
  // how those bindings are scoped.
  @Override
  public void injectMembers(SearchChatActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
  }

  // Static, so the component can set this one field without holding a MembersInjector instance.
  public static void injectUserRepository(SearchChatActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMyProfileRepository(SearchChatActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }
}
