/*
 * Declares a single hook that fills a TeamSwitchDialogActivity's injected fields.
 */
package com.peltavex.teamup.ui.teamswitch;

public interface TeamSwitchDialogActivity_GeneratedInjector {
  void injectTeamSwitchDialogActivity(TeamSwitchDialogActivity teamSwitchDialogActivity);
}
