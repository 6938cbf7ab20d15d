/*
 * Declares the one hook through which PopupNoticeActivity receives its dependencies.
 */
package com.peltavex.teamup.ui.popupnotice;

public interface PopupNoticeActivity_GeneratedInjector {
  void injectPopupNoticeActivity(PopupNoticeActivity popupNoticeActivity);
}
