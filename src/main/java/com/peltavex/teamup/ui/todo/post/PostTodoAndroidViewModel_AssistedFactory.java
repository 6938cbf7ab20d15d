/*
 * Builds a PostTodoAndroidViewModel on request. The constructor stores six providers, and create
 * draws one object from each and passes them to the view model's constructor in a fixed order.
 * PostTodoAndroidViewModel_HiltModule adds this factory to a map keyed by the view model's class
 * name, and PostTodoAndroidViewModel_AssistedFactory_Factory supplies instances of it.
 */
package com.peltavex.teamup.ui.todo.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.todo.usecase.CreateTodo;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodo;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PostTodoAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<PostTodoAndroidViewModel> {
  private final Provider<TeamRepository> teamRepository;

  private final Provider<EstDatabase> estDatabase;

  private final Provider<ConfigPreferences> configPreferences;

  private final Provider<SelectUserRepository> selectUserRepository;

  private final Provider<CreateTodo> createTodo;

  private final Provider<UpdateTodo> updateTodo;

  /**
   * Only providers are stored, so none of the six dependencies is created before create is called.
   */
  @Inject
  PostTodoAndroidViewModel_AssistedFactory(Provider<TeamRepository> teamRepository,
      Provider<EstDatabase> estDatabase, Provider<ConfigPreferences> configPreferences,
      Provider<SelectUserRepository> selectUserRepository, Provider<CreateTodo> createTodo,
      Provider<UpdateTodo> updateTodo) {
    this.teamRepository = teamRepository;
    this.estDatabase = estDatabase;
    this.configPreferences = configPreferences;
    this.selectUserRepository = selectUserRepository;
    this.createTodo = createTodo;
    this.updateTodo = updateTodo;
  }

  @Override
  public PostTodoAndroidViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is not forwarded; every call asks all six providers again, so repeated
    // view models share an object only if its provider returns the same one.
    return new PostTodoAndroidViewModel(teamRepository.get(), estDatabase.get(), configPreferences.get(), selectUserRepository.get(), createTodo.get(), updateTodo.get());
  }
}
