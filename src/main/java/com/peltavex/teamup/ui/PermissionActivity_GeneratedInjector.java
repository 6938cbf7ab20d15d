/*
 * Hilt entry interface for injecting fields into a PermissionActivity.
 */
package com.peltavex.teamup.ui;

public interface PermissionActivity_GeneratedInjector {
  void injectPermissionActivity(PermissionActivity permissionActivity);
}
