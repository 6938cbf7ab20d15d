/*
 * Declares the single hook through which NotiListActivity receives its injected dependencies.
 */
package com.peltavex.teamup.ui.notification;

public abstract interface NotiListActivity_GeneratedInjector {
  void injectNotiListActivity(NotiListActivity notiListActivity);
}
