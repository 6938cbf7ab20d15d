package com.peltavex.teamup.ui.todo.box.sort;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.data.preference.EstSharedPreference;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoOrderViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoOrderViewModel> {
  private final Provider<EstSharedPreference> sharedPreference;

  @Inject
  TodoOrderViewModel_AssistedFactory(Provider<EstSharedPreference> sharedPreference) {
    this.sharedPreference = sharedPreference;
  }

  @Override
  public TodoOrderViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle argument is not passed on, so this view model is built from the
    // preference alone.
    return new TodoOrderViewModel(sharedPreference.get());
  }
}
