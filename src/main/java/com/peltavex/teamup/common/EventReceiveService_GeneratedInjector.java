/*
 * Hilt entry point in the service component that injects the fields of EventReceiveService.
 */
package com.peltavex.teamup.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface EventReceiveService_GeneratedInjector {
  void injectEventReceiveService(EventReceiveService eventReceiveService);
}
