package com.peltavex.teamup.ui.main;

import android.app.Activity;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.domain.GetConfig;
import com.peltavex.teamup.domain.GetNavTeamInfo;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.PopupNoticeRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.sso.StartSSO;
import com.peltavex.teamup.stream.NotifyStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> databaseProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<StartSSO> startSSOProvider;

  private final Provider<GetConfig> getConfigProvider;

  private final Provider<PopupNoticeRepository> popupNoticeRepositoryProvider;

  private final Provider<EstSharedPreference> sharedPreferenceProvider;

  private final Provider<TeamNewsRepository> teamNewsRepositoryProvider;

  private final Provider<GetNavTeamInfo> getNavTeamInfoProvider;

  private final Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<NotifyStream> notifyStreamProvider;

  public MainPresenter_Factory(Provider<Activity> activityProvider,
      Provider<TeamRepository> teamRepositoryProvider, Provider<RestApi> restApiProvider,
      Provider<EstDatabase> databaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider, Provider<StartSSO> startSSOProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<PopupNoticeRepository> popupNoticeRepositoryProvider,
      Provider<EstSharedPreference> sharedPreferenceProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<GetNavTeamInfo> getNavTeamInfoProvider,
      Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<NotifyStream> notifyStreamProvider) {
    this.activityProvider = activityProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.restApiProvider = restApiProvider;
    this.databaseProvider = databaseProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.startSSOProvider = startSSOProvider;
    this.getConfigProvider = getConfigProvider;
    this.popupNoticeRepositoryProvider = popupNoticeRepositoryProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.teamNewsRepositoryProvider = teamNewsRepositoryProvider;
    this.getNavTeamInfoProvider = getNavTeamInfoProvider;
    this.checkCurrentAppVersionProvider = checkCurrentAppVersionProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.notifyStreamProvider = notifyStreamProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(activityProvider.get(), teamRepositoryProvider.get(), restApiProvider.get(), databaseProvider.get(), myProfileRepositoryProvider.get(), startSSOProvider.get(), getConfigProvider.get(), popupNoticeRepositoryProvider.get(), sharedPreferenceProvider.get(), teamNewsRepositoryProvider.get(), getNavTeamInfoProvider.get(), checkCurrentAppVersionProvider.get(), eventsDispatcherProvider.get(), notifyStreamProvider.get());
  }

  public static MainPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<TeamRepository> teamRepositoryProvider, Provider<RestApi> restApiProvider,
      Provider<EstDatabase> databaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider, Provider<StartSSO> startSSOProvider,
      Provider<GetConfig> getConfigProvider,
      Provider<PopupNoticeRepository> popupNoticeRepositoryProvider,
      Provider<EstSharedPreference> sharedPreferenceProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<GetNavTeamInfo> getNavTeamInfoProvider,
      Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<NotifyStream> notifyStreamProvider) {
    return new MainPresenter_Factory(activityProvider, teamRepositoryProvider, restApiProvider, databaseProvider, myProfileRepositoryProvider, startSSOProvider, getConfigProvider, popupNoticeRepositoryProvider, sharedPreferenceProvider, teamNewsRepositoryProvider, getNavTeamInfoProvider, checkCurrentAppVersionProvider, eventsDispatcherProvider, notifyStreamProvider);
  }

  public static MainPresenter newInstance(Activity activity, TeamRepository teamRepository,
      RestApi restApi, EstDatabase database, MyProfileRepository myProfileRepository,
      StartSSO startSSO, GetConfig getConfig, PopupNoticeRepository popupNoticeRepository,
      EstSharedPreference sharedPreference, TeamNewsRepository teamNewsRepository,
      GetNavTeamInfo getNavTeamInfo, CheckCurrentAppVersion checkCurrentAppVersion,
      EventsDispatcher eventsDispatcher, NotifyStream notifyStream) {
    return new MainPresenter(activity, teamRepository, restApi, database, myProfileRepository, startSSO, getConfig, popupNoticeRepository, sharedPreference, teamNewsRepository, getNavTeamInfo, checkCurrentAppVersion, eventsDispatcher, notifyStream);
  }
}
