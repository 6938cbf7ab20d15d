/*
 * Declares one method that receives a TeamUPApplication instance for injection.
 */
package com.peltavex.teamup.common;

public abstract interface TeamUPApplication_GeneratedInjector {
  public abstract void injectTeamUPApplication(TeamUPApplication teamUPApplication);
}
