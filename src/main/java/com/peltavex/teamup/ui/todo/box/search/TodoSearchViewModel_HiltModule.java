package com.peltavex.teamup.ui.todo.box.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodoSearchViewModel_HiltModule {
  /**
   * The entry is keyed by the view model's fully qualified class name, and Dagger rejects a second
   * entry with the same key.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TodoSearchViewModel_AssistedFactory factory);
}
