package com.peltavex.teamup.ui.todo.box.sort;

import com.peltavex.teamup.data.preference.EstSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoOrderViewModel_AssistedFactory_Factory implements Factory<TodoOrderViewModel_AssistedFactory> {
  private final Provider<EstSharedPreference> sharedPreferenceProvider;

  public TodoOrderViewModel_AssistedFactory_Factory(
      Provider<EstSharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public TodoOrderViewModel_AssistedFactory get() {
    // The provider itself is handed on, not its value, so the preference is looked up only when a
    // view model is created.
    return newInstance(sharedPreferenceProvider);
  }

  public static TodoOrderViewModel_AssistedFactory_Factory create(
      Provider<EstSharedPreference> sharedPreferenceProvider) {
    return new TodoOrderViewModel_AssistedFactory_Factory(sharedPreferenceProvider);
  }

  /**
   * Static path that skips this wrapper, for callers that already hold the provider.
   */
  public static TodoOrderViewModel_AssistedFactory newInstance(
      Provider<EstSharedPreference> sharedPreference) {
    return new TodoOrderViewModel_AssistedFactory(sharedPreference);
  }
}
