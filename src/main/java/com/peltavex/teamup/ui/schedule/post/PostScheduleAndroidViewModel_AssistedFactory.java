/*
 * Builds PostScheduleAndroidViewModel instances on demand. Each one pairs the SavedStateHandle
 * given at creation time with four dependencies that are held as Providers. Every create call asks
 * each Provider for a value afresh, so whether view models share these collaborators depends on
 * how those bindings are scoped.
 */
package com.peltavex.teamup.ui.schedule.post;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.schedule.usecase.CreateSchedule;
import com.peltavex.teamup.domain.schedule.usecase.UpdateSchedule;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostScheduleAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<PostScheduleAndroidViewModel> {
  private final Provider<SelectUserRepository> selectUserRepository;

  private final Provider<CreateSchedule> createSchedule;

  private final Provider<UpdateSchedule> updateSchedule;

  private final Provider<ConfigPreferences> configPreferences;

  // Dagger calls this constructor. It only stores the Providers, so nothing behind them is built
  // until create runs.
  @Inject
  PostScheduleAndroidViewModel_AssistedFactory(Provider<SelectUserRepository> selectUserRepository,
      Provider<CreateSchedule> createSchedule, Provider<UpdateSchedule> updateSchedule,
      Provider<ConfigPreferences> configPreferences) {
    this.selectUserRepository = selectUserRepository;
    this.createSchedule = createSchedule;
    this.updateSchedule = updateSchedule;
    this.configPreferences = configPreferences;
  }

  @Override
  public PostScheduleAndroidViewModel create(SavedStateHandle arg0) {
    // The argument order must match the view model constructor: the handle first, then the user
    // repository, the create and update use cases, and the config preferences. If that constructor
    // is reordered, this call must change with it.
    return new PostScheduleAndroidViewModel(arg0, selectUserRepository.get(), createSchedule.get(), updateSchedule.get(), configPreferences.get());
  }
}
