/*
 * Declares a single hook that fills a SplashFragment's injected fields.
 */
package com.peltavex.teamup.ui.splash.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
