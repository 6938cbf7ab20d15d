/*
 * Builds CloudPresenter instances for Dagger from eight providers, one for each constructor
 * argument. get() calls every provider once and passes the values to newInstance, in the same
 * order as the CloudPresenter constructor's parameters. create() and newInstance() are static
 * entry points: the first wraps providers, and the second builds a presenter from ready values.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Context;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.filecollection.adapter.CloudAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;

import dagger.internal.Factory;

import java.util.ArrayDeque;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudPresenter_Factory implements Factory<CloudPresenter> {
  private final Provider<FileCollectionActivity.Mode> modeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileCollectionMenuAdapter> menuAdapterProvider;

  private final Provider<CloudAdapter> listAdapterProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FileInfo> jumpFolderProvider;

  private final Provider<ArrayDeque<FileInfo>> jumpParentsProvider;

  // Only stores the providers; nothing is resolved until get() is called, so a dependency that
  // fails surfaces then and not here.
  public CloudPresenter_Factory(Provider<FileCollectionActivity.Mode> modeProvider,
      Provider<Context> contextProvider, Provider<FileCollectionMenuAdapter> menuAdapterProvider,
      Provider<CloudAdapter> listAdapterProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<RestApi> restApiProvider, Provider<FileInfo> jumpFolderProvider,
      Provider<ArrayDeque<FileInfo>> jumpParentsProvider) {
    this.modeProvider = modeProvider;
    this.contextProvider = contextProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.restApiProvider = restApiProvider;
    this.jumpFolderProvider = jumpFolderProvider;
    this.jumpParentsProvider = jumpParentsProvider;
  }

  @Override
  public CloudPresenter get() {
    // Each call resolves all eight providers afresh, so whether two presenters share an adapter or
    // a repository depends on how those providers are scoped.
    return newInstance(modeProvider.get(), contextProvider.get(), menuAdapterProvider.get(), listAdapterProvider.get(), teamRepositoryProvider.get(), restApiProvider.get(), jumpFolderProvider.get(), jumpParentsProvider.get());
  }

  public static CloudPresenter_Factory create(Provider<FileCollectionActivity.Mode> modeProvider,
      Provider<Context> contextProvider, Provider<FileCollectionMenuAdapter> menuAdapterProvider,
      Provider<CloudAdapter> listAdapterProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<RestApi> restApiProvider, Provider<FileInfo> jumpFolderProvider,
      Provider<ArrayDeque<FileInfo>> jumpParentsProvider) {
    return new CloudPresenter_Factory(modeProvider, contextProvider, menuAdapterProvider, listAdapterProvider, teamRepositoryProvider, restApiProvider, jumpFolderProvider, jumpParentsProvider);
  }

  // Lets callers build a CloudPresenter directly from ready values, and get() uses it as well, so
  // the argument order is fixed by the constructor.
  public static CloudPresenter newInstance(FileCollectionActivity.Mode mode, Context context,
      FileCollectionMenuAdapter menuAdapter, CloudAdapter listAdapter,
      TeamRepository teamRepository, RestApi restApi, FileInfo jumpFolder,
      ArrayDeque<FileInfo> jumpParents) {
    return new CloudPresenter(mode, context, menuAdapter, listAdapter, teamRepository, restApi, jumpFolder, jumpParents);
  }
}
