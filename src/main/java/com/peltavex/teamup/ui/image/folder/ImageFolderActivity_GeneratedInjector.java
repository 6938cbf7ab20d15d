/*
 * Declares the Hilt entry point, installed in the activity component, through which an
 * ImageFolderActivity instance is handed over to have its injected fields filled.
 */
package com.peltavex.teamup.ui.image.folder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageFolderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageFolderActivity_GeneratedInjector {
  void injectImageFolderActivity(ImageFolderActivity imageFolderActivity);
}
