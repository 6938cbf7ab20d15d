/*
 * Fills the two @Inject fields of SearchCloudActivity from Provider instances. create and the
 * constructor store one provider per field. injectMembers asks each provider for a value and hands
 * it to the matching static setter.
 */
package com.peltavex.teamup.ui.filecollection;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchCloudActivity_MembersInjector implements MembersInjector<SearchCloudActivity> {
    // Supplies the TeamRepository that onCreate uses to look up the team name.
    private final Provider<TeamRepository> teamRepositoryProvider;

    private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

    public SearchCloudActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
            Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
        this.teamRepositoryProvider = teamRepositoryProvider;
        this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    }

    public static MembersInjector<SearchCloudActivity> create(Provider<TeamRepository> teamRepositoryProvider,
            Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
        return new SearchCloudActivity_MembersInjector(teamRepositoryProvider, checkAndRequestExternalStoragePermissionProvider);
    }

    @Override
    public void injectMembers(SearchCloudActivity instance) {
        // get() is called once per injectMembers call, and the repository is assigned before the
        // permission helper.
        injectTeamRepository(instance, teamRepositoryProvider.get());
        injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    }

    // The static setters write the activity fields directly. They can do this because those fields
    // are package-private and this class shares their package.
    @InjectedFieldSignature("com.peltavex.teamup.ui.filecollection.SearchCloudActivity.teamRepository")
    public static void injectTeamRepository(SearchCloudActivity instance, TeamRepository teamRepository) {
        instance.teamRepository = teamRepository;
    }

    @InjectedFieldSignature("com.peltavex.teamup.ui.filecollection.SearchCloudActivity.checkAndRequestExternalStoragePermission")
    public static void injectCheckAndRequestExternalStoragePermission(SearchCloudActivity instance,
            CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
        instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
    }
}
