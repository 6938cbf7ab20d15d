/*
 * Registers PushSettingViewModel_AssistedFactory in a Dagger map of ViewModel factories. The key
 * is the ViewModel's fully qualified class name, so looking up that exact string yields this
 * factory.
 */
package com.peltavex.teamup.ui.setting.blocknotice;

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
public interface PushSettingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PushSettingViewModel_AssistedFactory factory);
}
