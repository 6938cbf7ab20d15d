/*
 * Supplies PostScheduleAndroidViewModel_AssistedFactory to the Dagger graph as a Factory. The
 * graph wires it through the static create method with four Providers. Each get call then passes
 * those same Providers, still unresolved, to newInstance, which builds a new assisted factory. No
 * dependency is instantiated in this class; the Providers are only handed along.
 */
package com.peltavex.teamup.ui.schedule.post;

import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.schedule.usecase.CreateSchedule;
import com.peltavex.teamup.domain.schedule.usecase.UpdateSchedule;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostScheduleAndroidViewModel_AssistedFactory_Factory implements Factory<PostScheduleAndroidViewModel_AssistedFactory> {
  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  private final Provider<CreateSchedule> createScheduleProvider;

  private final Provider<UpdateSchedule> updateScheduleProvider;

  private final Provider<ConfigPreferences> configPreferencesProvider;

  // Keeps the four Providers for later get calls. This class never calls them; it only passes them
  // on.
  public PostScheduleAndroidViewModel_AssistedFactory_Factory(
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CreateSchedule> createScheduleProvider,
      Provider<UpdateSchedule> updateScheduleProvider,
      Provider<ConfigPreferences> configPreferencesProvider) {
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
    this.createScheduleProvider = createScheduleProvider;
    this.updateScheduleProvider = updateScheduleProvider;
    this.configPreferencesProvider = configPreferencesProvider;
  }

  // Returns a new assisted factory on every call and caches nothing. Two get calls therefore give
  // two distinct factories that share the same four Providers.
  @Override
  public PostScheduleAndroidViewModel_AssistedFactory get() {
    return newInstance(selectUserRepositoryProvider, createScheduleProvider, updateScheduleProvider, configPreferencesProvider);
  }

  // This is the static entry point the component uses to wire in the Providers. It is equivalent
  // to calling the constructor directly.
  public static PostScheduleAndroidViewModel_AssistedFactory_Factory create(
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CreateSchedule> createScheduleProvider,
      Provider<UpdateSchedule> updateScheduleProvider,
      Provider<ConfigPreferences> configPreferencesProvider) {
    return new PostScheduleAndroidViewModel_AssistedFactory_Factory(selectUserRepositoryProvider, createScheduleProvider, updateScheduleProvider, configPreferencesProvider);
  }

  // Builds the assisted factory straight from the given Providers. Because get delegates here,
  // both construction paths stay the same, and the argument order mirrors the assisted factory's
  // constructor.
  public static PostScheduleAndroidViewModel_AssistedFactory newInstance(
      Provider<SelectUserRepository> selectUserRepository, Provider<CreateSchedule> createSchedule,
      Provider<UpdateSchedule> updateSchedule, Provider<ConfigPreferences> configPreferences) {
    return new PostScheduleAndroidViewModel_AssistedFactory(selectUserRepository, createSchedule, updateSchedule, configPreferences);
  }
}
