/*
 * Fills the four @Inject fields of SearchMessageActivity from Providers. injectMembers takes one
 * instance from each provider and assigns it through a static setter per field: first the adapter,
 * then the REST API, then the user and team repositories. The setters write the fields directly.
 * This works because those fields are package-private and this class is in the same package.
 */
package com.peltavex.teamup.ui.search.message;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchMessageActivity_MembersInjector implements MembersInjector<SearchMessageActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether the activity gets a
   * shared or a fresh object depends on how that provider is bound.
   */
  private final Provider<SearchMessageAdapter> messageAdapterProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public SearchMessageActivity_MembersInjector(
      Provider<SearchMessageAdapter> messageAdapterProvider, Provider<RestApi> restApiProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TeamRepository> teamRepositoryProvider) {
    this.messageAdapterProvider = messageAdapterProvider;
    this.restApiProvider = restApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  /**
   * Factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<SearchMessageActivity> create(
      Provider<SearchMessageAdapter> messageAdapterProvider, Provider<RestApi> restApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new SearchMessageActivity_MembersInjector(messageAdapterProvider, restApiProvider, userRepositoryProvider, teamRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchMessageActivity instance) {
    injectMessageAdapter(instance, messageAdapterProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.peltavex.teamup.ui.search.message.SearchMessageActivity.messageAdapter")
  public static void injectMessageAdapter(SearchMessageActivity instance,
      SearchMessageAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.search.message.SearchMessageActivity.restApi")
  public static void injectRestApi(SearchMessageActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.search.message.SearchMessageActivity.userRepository")
  public static void injectUserRepository(SearchMessageActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.search.message.SearchMessageActivity.teamRepository")
  public static void injectTeamRepository(SearchMessageActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }
}
