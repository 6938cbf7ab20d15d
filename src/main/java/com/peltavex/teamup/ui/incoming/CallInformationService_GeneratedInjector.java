/*
 * Declares the entry point through which the dependency graph injects fields into a
 * CallInformationService.
 */
package com.peltavex.teamup.ui.incoming;

public interface CallInformationService_GeneratedInjector {
  void injectCallInformationService(CallInformationService callInformationService);
}
