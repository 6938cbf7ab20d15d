package com.peltavex.teamup.ui.todo.changelog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodoChangeLogViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TodoChangeLogViewModel_AssistedFactory factory);
}
