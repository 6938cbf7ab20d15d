/*
 * Declares a single hook that fills an UpdateFragment's injected fields.
 */
package com.peltavex.teamup.ui.splash.update;

public interface UpdateFragment_GeneratedInjector {
  void injectUpdateFragment(UpdateFragment updateFragment);
}
