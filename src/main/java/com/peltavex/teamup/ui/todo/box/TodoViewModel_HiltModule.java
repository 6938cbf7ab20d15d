package com.peltavex.teamup.ui.todo.box;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodoViewModel_HiltModule {
  /**
   * The entry is keyed by the fully qualified class name, and Dagger rejects a second entry with
   * the same key.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.box.TodoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TodoViewModel_AssistedFactory factory);
}
