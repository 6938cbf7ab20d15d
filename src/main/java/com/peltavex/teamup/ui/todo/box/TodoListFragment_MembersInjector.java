package com.peltavex.teamup.ui.todo.box;

import com.peltavex.teamup.repository.PositionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoListFragment_MembersInjector implements MembersInjector<TodoListFragment> {
  private final Provider<PositionRepository> positionRepositoryProvider;

  public TodoListFragment_MembersInjector(
      Provider<PositionRepository> positionRepositoryProvider) {
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  public static MembersInjector<TodoListFragment> create(
      Provider<PositionRepository> positionRepositoryProvider) {
    return new TodoListFragment_MembersInjector(positionRepositoryProvider);
  }

  @Override
  public void injectMembers(TodoListFragment instance) {
    // The provider is queried on each injectMembers call, so a fragment injected again receives
    // whatever the binding yields at that time.
    injectPositionRepository(instance, positionRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private and visible from this package.
   */
  public static void injectPositionRepository(TodoListFragment instance,
      PositionRepository positionRepository) {
    instance.positionRepository = positionRepository;
  }
}
