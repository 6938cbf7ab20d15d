/*
 * Declares the Hilt entry point that injects SearchCloudActivity within the activity component.
 */
package com.peltavex.teamup.ui.filecollection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchCloudActivity_GeneratedInjector {
    void injectSearchCloudActivity(SearchCloudActivity searchCloudActivity);
}
