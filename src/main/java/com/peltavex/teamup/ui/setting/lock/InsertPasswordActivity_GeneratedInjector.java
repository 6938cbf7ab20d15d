/*
 * Declares the method through which an InsertPasswordActivity receives its injected fields.
 */
package com.peltavex.teamup.ui.setting.lock;

public interface InsertPasswordActivity_GeneratedInjector {
  void injectInsertPasswordActivity(InsertPasswordActivity insertPasswordActivity);
}
