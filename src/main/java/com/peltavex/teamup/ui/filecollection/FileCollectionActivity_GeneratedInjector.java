/*
 * Hilt entry point, installed in the activity component, whose one method injects the fields of a
 * FileCollectionActivity.
 */
package com.peltavex.teamup.ui.filecollection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FileCollectionActivity_GeneratedInjector {
  void injectFileCollectionActivity(FileCollectionActivity fileCollectionActivity);
}
