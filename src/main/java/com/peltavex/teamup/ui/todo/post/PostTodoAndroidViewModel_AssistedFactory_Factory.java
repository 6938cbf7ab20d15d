/*
 * Supplies PostTodoAndroidViewModel_AssistedFactory instances to the injection graph. It keeps the
 * six providers that factory takes, and its static create, instance get and static newInstance
 * form one path: create builds this object from the providers, get passes the stored providers to
 * newInstance, and newInstance calls the factory's constructor. Because the providers are
 * forwarded unresolved, building a factory fetches no repository, database, preferences or use
 * case object.
 */
package com.peltavex.teamup.ui.todo.post;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.todo.usecase.CreateTodo;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodo;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTodoAndroidViewModel_AssistedFactory_Factory implements Factory<PostTodoAndroidViewModel_AssistedFactory> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<ConfigPreferences> configPreferencesProvider;

  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  private final Provider<CreateTodo> createTodoProvider;

  private final Provider<UpdateTodo> updateTodoProvider;

  /**
   * The six parameters keep the same order as the factory's constructor, which newInstance relies
   * on when it forwards them by position.
   */
  public PostTodoAndroidViewModel_AssistedFactory_Factory(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<ConfigPreferences> configPreferencesProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CreateTodo> createTodoProvider, Provider<UpdateTodo> updateTodoProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.estDatabaseProvider = estDatabaseProvider;
    this.configPreferencesProvider = configPreferencesProvider;
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
    this.createTodoProvider = createTodoProvider;
    this.updateTodoProvider = updateTodoProvider;
  }

  @Override
  public PostTodoAndroidViewModel_AssistedFactory get() {
    // Every call returns a new factory, but all of them share these six provider objects.
    return newInstance(teamRepositoryProvider, estDatabaseProvider, configPreferencesProvider, selectUserRepositoryProvider, createTodoProvider, updateTodoProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PostTodoAndroidViewModel_AssistedFactory_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<ConfigPreferences> configPreferencesProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CreateTodo> createTodoProvider, Provider<UpdateTodo> updateTodoProvider) {
    return new PostTodoAndroidViewModel_AssistedFactory_Factory(teamRepositoryProvider, estDatabaseProvider, configPreferencesProvider, selectUserRepositoryProvider, createTodoProvider, updateTodoProvider);
  }

  /**
   * Callable without an instance of this class when the caller already holds the six providers.
   */
  public static PostTodoAndroidViewModel_AssistedFactory newInstance(
      Provider<TeamRepository> teamRepository, Provider<EstDatabase> estDatabase,
      Provider<ConfigPreferences> configPreferences,
      Provider<SelectUserRepository> selectUserRepository, Provider<CreateTodo> createTodo,
      Provider<UpdateTodo> updateTodo) {
    return new PostTodoAndroidViewModel_AssistedFactory(teamRepository, estDatabase, configPreferences, selectUserRepository, createTodo, updateTodo);
  }
}
