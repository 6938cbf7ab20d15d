package com.peltavex.teamup.ui.todo.box.sort;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodoOrderViewModel_HiltModule {
  /**
   * The key must stay the ViewModel's fully qualified class name. Renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TodoOrderViewModel_AssistedFactory factory);
}
