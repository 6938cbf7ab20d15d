/*
 * Hilt entry point in the service component that injects the fields of GetConfigService.
 */
package com.peltavex.teamup.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface GetConfigService_GeneratedInjector {
  void injectGetConfigService(GetConfigService getConfigService);
}
