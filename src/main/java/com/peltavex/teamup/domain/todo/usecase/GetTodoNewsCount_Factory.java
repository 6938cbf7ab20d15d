package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTodoNewsCount_Factory implements Factory<GetTodoNewsCount> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public GetTodoNewsCount_Factory(Provider<RestApi> restApiProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.restApiProvider = restApiProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public GetTodoNewsCount get() {
    // The RestApi provider is called before the TeamRepository provider, and a new
    // GetTodoNewsCount is built on every call.
    return newInstance(restApiProvider.get(), teamRepositoryProvider.get());
  }

  public static GetTodoNewsCount_Factory create(Provider<RestApi> restApiProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new GetTodoNewsCount_Factory(restApiProvider, teamRepositoryProvider);
  }

  public static GetTodoNewsCount newInstance(RestApi restApi, TeamRepository teamRepository) {
    return new GetTodoNewsCount(restApi, teamRepository);
  }
}
