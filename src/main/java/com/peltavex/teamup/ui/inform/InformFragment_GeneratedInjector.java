/*
 * Declares the member-injection entry point for InformFragment.
 */
package com.peltavex.teamup.ui.inform;

public interface InformFragment_GeneratedInjector {
  void injectInformFragment(InformFragment parent);
}
