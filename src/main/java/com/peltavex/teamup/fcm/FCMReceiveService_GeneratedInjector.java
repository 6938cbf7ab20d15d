/*
 * Declares the hook through which FCMReceiveService receives its injected fields; its one method
 * takes the service to fill.
 */
package com.peltavex.teamup.fcm;

public interface FCMReceiveService_GeneratedInjector {
  void injectFCMReceiveService(FCMReceiveService fcmReceiveService);
}
