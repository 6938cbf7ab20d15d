/*
 * Creates a PushSettingViewModel from a SavedStateHandle. The factory itself is built by injection
 * with no dependencies, and create hands the handle straight to the ViewModel constructor.
 */
package com.peltavex.teamup.ui.setting.blocknotice;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<PushSettingViewModel> {
  @Inject
  PushSettingViewModel_AssistedFactory() {
  }

  @Override
  public PushSettingViewModel create(SavedStateHandle arg0) {
    return new PushSettingViewModel(arg0);
  }
}
