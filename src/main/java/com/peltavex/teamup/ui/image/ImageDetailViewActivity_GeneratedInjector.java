/*
 * Entry point for injecting fields into an ImageDetailViewActivity.
 */
package com.peltavex.teamup.ui.image;

public interface ImageDetailViewActivity_GeneratedInjector {
  void injectImageDetailViewActivity(ImageDetailViewActivity imageDetailViewActivity);
}
