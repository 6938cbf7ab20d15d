/*
 * Registers PostTodoAndroidViewModel_AssistedFactory in a map of view model factories, keyed by
 * the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.todo.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PostTodoAndroidViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PostTodoAndroidViewModel_AssistedFactory factory);
}
