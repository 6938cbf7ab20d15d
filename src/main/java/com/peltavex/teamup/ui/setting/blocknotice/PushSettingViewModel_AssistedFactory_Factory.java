/*
 * Supplies PushSettingViewModel_AssistedFactory to Dagger. create() always returns one shared
 * Factory, which the InstanceHolder nested class builds only on first access. get() and
 * newInstance() build a new assisted factory on each call.
 */
package com.peltavex.teamup.ui.setting.blocknotice;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushSettingViewModel_AssistedFactory_Factory implements Factory<PushSettingViewModel_AssistedFactory> {
  @Override
  public PushSettingViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PushSettingViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushSettingViewModel_AssistedFactory newInstance() {
    return new PushSettingViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final PushSettingViewModel_AssistedFactory_Factory INSTANCE = new PushSettingViewModel_AssistedFactory_Factory();
  }
}
