/*
 * Declares a single hook that fills a SplashActivity's injected fields.
 */
package com.peltavex.teamup.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
