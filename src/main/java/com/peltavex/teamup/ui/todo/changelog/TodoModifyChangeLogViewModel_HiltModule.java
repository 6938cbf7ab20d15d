package com.peltavex.teamup.ui.todo.changelog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodoModifyChangeLogViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TodoModifyChangeLogViewModel_AssistedFactory factory);
}
