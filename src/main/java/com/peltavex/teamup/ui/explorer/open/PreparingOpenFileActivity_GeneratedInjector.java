/*
 * Declares the entry point, installed in Hilt's ActivityComponent, whose single method injects an
 * existing PreparingOpenFileActivity instance; OriginatingElement ties it to that activity class.
 */
package com.peltavex.teamup.ui.explorer.open;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreparingOpenFileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PreparingOpenFileActivity_GeneratedInjector {
  void injectPreparingOpenFileActivity(PreparingOpenFileActivity preparingOpenFileActivity);
}
