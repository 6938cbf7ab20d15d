/*
 * Builds RemindSettingViewModel for Hilt's ViewModel factory map, pulling a SettingRepository from
 * its provider on each create call; the SavedStateHandle passed in goes unused.
 */
package com.peltavex.teamup.ui.setting.remind;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.repository.SettingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RemindSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<RemindSettingViewModel> {
  private final Provider<SettingRepository> settingRepository;

  @Inject
  RemindSettingViewModel_AssistedFactory(Provider<SettingRepository> settingRepository) {
    this.settingRepository = settingRepository;
  }

  @Override
  public RemindSettingViewModel create(SavedStateHandle arg0) {
    // The provider is asked anew per view model, so the repository binding's scope decides whether
    // view models share one instance.
    return new RemindSettingViewModel(settingRepository.get());
  }
}
