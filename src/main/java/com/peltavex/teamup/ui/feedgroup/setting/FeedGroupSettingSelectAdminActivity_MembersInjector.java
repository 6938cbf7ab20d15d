/*
 * Fills the five dependency fields of FeedGroupSettingSelectAdminActivity for Dagger. Each field
 * has a Provider that is held from construction. injectMembers asks each provider for a value and
 * hands it to the matching static setter, which writes straight into the activity's field. A
 * static setter can also be called on its own to set a single field.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.GetFeedGroupSettingSelectAdminItems;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedGroupSettingSelectAdminActivity_MembersInjector implements MembersInjector<FeedGroupSettingSelectAdminActivity> {
    /**
     * One Provider per injected field. Whether get() returns a new or a shared object is decided
     * by the Dagger binding behind it, not here.
     */
    private final Provider<TeamRepository> teamRepositoryProvider;
    private final Provider<MyProfileRepository> myProfileRepositoryProvider;
    private final Provider<GetFeedGroupSettingSelectAdminItems> getFeedGroupSettingSelectAdminItemsProvider;
    private final Provider<EstDatabase> mDatabaseProvider;

    private final Provider<RestApi> restApiProvider;

    public FeedGroupSettingSelectAdminActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
                                                               Provider<MyProfileRepository> myProfileRepositoryProvider,
                                                               Provider<GetFeedGroupSettingSelectAdminItems> getFeedGroupSettingSelectAdminItemsProvider,
                                                               Provider<EstDatabase> mDatabaseProvider,
                                                               Provider<RestApi> restApiProvider) {
        this.teamRepositoryProvider = teamRepositoryProvider;
        this.myProfileRepositoryProvider = myProfileRepositoryProvider;
        this.getFeedGroupSettingSelectAdminItemsProvider = getFeedGroupSettingSelectAdminItemsProvider;
        this.mDatabaseProvider = mDatabaseProvider;
        this.restApiProvider = restApiProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it only forwards the five
     * providers.
     */
    public static MembersInjector<FeedGroupSettingSelectAdminActivity> create(
            Provider<TeamRepository> teamRepositoryProvider,
            Provider<MyProfileRepository> myProfileRepositoryProvider,
            Provider<GetFeedGroupSettingSelectAdminItems> getFeedGroupSettingSelectAdminItemsProvider,
            Provider<EstDatabase> mDatabaseProvider,
            Provider<RestApi> restApiProvider) {
        return new FeedGroupSettingSelectAdminActivity_MembersInjector(teamRepositoryProvider, myProfileRepositoryProvider, getFeedGroupSettingSelectAdminItemsProvider, mDatabaseProvider, restApiProvider);
    }

    @Override
    public void injectMembers(FeedGroupSettingSelectAdminActivity instance) {
        injectTeamRepository(instance, teamRepositoryProvider.get());
        injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
        injectGetFeedGroupSettingSelectAdminItems(instance, getFeedGroupSettingSelectAdminItemsProvider.get());
        injectMDatabase(instance, mDatabaseProvider.get());
        injectRestApi(instance, restApiProvider.get());
    }

    /**
     * This is a plain field assignment, so the activity's fields must stay non-private and visible
     * from this package. Making one private would stop its setter from compiling.
     */
    public static void injectTeamRepository(FeedGroupSettingSelectAdminActivity instance, TeamRepository teamRepository) {
        instance.teamRepository = teamRepository;
    }

    public static void injectMyProfileRepository(FeedGroupSettingSelectAdminActivity instance, MyProfileRepository myProfileRepository) {
        instance.myProfileRepository = myProfileRepository;
    }

    public static void injectGetFeedGroupSettingSelectAdminItems(FeedGroupSettingSelectAdminActivity instance, GetFeedGroupSettingSelectAdminItems getFeedGroupSettingSelectAdminItems) {
        instance.getFeedGroupSettingSelectAdminItems = getFeedGroupSettingSelectAdminItems;
    }

    public static void injectMDatabase(FeedGroupSettingSelectAdminActivity instance, EstDatabase mDatabase) {
        instance.mDatabase = mDatabase;
    }

    /**
     * Nothing here checks for null, so a null value from the provider is stored as is.
     */
    public static void injectRestApi(FeedGroupSettingSelectAdminActivity instance, RestApi restApi) {
        instance.restApi = restApi;

    }
}
