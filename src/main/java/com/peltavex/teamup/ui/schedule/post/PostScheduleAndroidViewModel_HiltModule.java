/*
 * Registers the post-schedule assisted factory in Dagger's multibound map of view model factories,
 * keyed by the view model's fully qualified class name.
 */
package com.peltavex.teamup.ui.schedule.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PostScheduleAndroidViewModel_HiltModule {
  /**
   * The key repeats the view model's class name as a string literal. If that class is moved or
   * renamed, this key must be updated by hand.
   */
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PostScheduleAndroidViewModel_AssistedFactory factory);
}
