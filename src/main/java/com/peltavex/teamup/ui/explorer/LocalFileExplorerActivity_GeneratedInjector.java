package com.peltavex.teamup.ui.explorer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocalFileExplorerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocalFileExplorerActivity_GeneratedInjector {
  void injectLocalFileExplorerActivity(LocalFileExplorerActivity localFileExplorerActivity);
}
