/*
 * Declares the single hook through which a LoginActivity has its fields filled in.
 */
package com.peltavex.teamup.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
