package com.peltavex.teamup.ui.todo.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the assisted factory to a string-keyed map; the key is the view model's fully qualified
 * class name.
 */
@dagger.Module
public interface TodoDetailAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TodoDetailAndroidViewModel_AssistedFactory factory);
}
