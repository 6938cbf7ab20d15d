/*
 * Puts RemindSettingViewModel's assisted factory into a string-keyed map of ViewModel factories,
 * keyed by the view model's full class name, for Hilt's ViewModel factory to look up.
 */
package com.peltavex.teamup.ui.setting.remind;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface RemindSettingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RemindSettingViewModel_AssistedFactory factory);
}
