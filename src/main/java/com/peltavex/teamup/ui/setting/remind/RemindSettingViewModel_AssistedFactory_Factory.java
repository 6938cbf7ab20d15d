/*
 * Dagger factory for RemindSettingViewModel_AssistedFactory; it passes along the SettingRepository
 * provider itself, not a resolved repository.
 */
package com.peltavex.teamup.ui.setting.remind;

import com.peltavex.teamup.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindSettingViewModel_AssistedFactory_Factory implements Factory<RemindSettingViewModel_AssistedFactory> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public RemindSettingViewModel_AssistedFactory_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public RemindSettingViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every get(); the repository is still not resolved here,
    // only when that factory creates a view model.
    return newInstance(settingRepositoryProvider);
  }

  public static RemindSettingViewModel_AssistedFactory_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new RemindSettingViewModel_AssistedFactory_Factory(settingRepositoryProvider);
  }

  /**
   * Lets Dagger code build the assisted factory straight from a provider without holding a factory
   * object.
   */
  public static RemindSettingViewModel_AssistedFactory newInstance(
      Provider<SettingRepository> settingRepository) {
    return new RemindSettingViewModel_AssistedFactory(settingRepository);
  }
}
