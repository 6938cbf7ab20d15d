/*
 * Dagger factory that builds FileRepository from five providers: RestApi, EstDatabase,
 * MyProfileRepository, CreateCategoryChat and an Android Context. get() resolves all five and
 * passes them to newInstance in constructor order. The factory itself keeps no instance and
 * constructs a new repository on each get().
 */
package com.peltavex.teamup.repository;

import android.content.Context;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.CreateCategoryChat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> databaseProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<CreateCategoryChat> createCategoryChatProvider;

  /**
   * Context handed to FileRepository, which uses it to open assets for their size checks.
   */
  private final Provider<Context> contextProvider;

  public FileRepository_Factory(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> databaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CreateCategoryChat> createCategoryChatProvider, Provider<Context> contextProvider) {
    this.restApiProvider = restApiProvider;
    this.databaseProvider = databaseProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.createCategoryChatProvider = createCategoryChatProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRepository get() {
    // Providers are asked in the same order as the FileRepository constructor parameters; a
    // provider that throws stops the construction.
    return newInstance(restApiProvider.get(), databaseProvider.get(), myProfileRepositoryProvider.get(), createCategoryChatProvider.get(), contextProvider.get());
  }

  public static FileRepository_Factory create(Provider<RestApi> restApiProvider,
      Provider<EstDatabase> databaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CreateCategoryChat> createCategoryChatProvider, Provider<Context> contextProvider) {
    return new FileRepository_Factory(restApiProvider, databaseProvider, myProfileRepositoryProvider, createCategoryChatProvider, contextProvider);
  }

  /**
   * Works only from the same package, because the FileRepository constructor is package-private.
   */
  public static FileRepository newInstance(RestApi restApi, EstDatabase database,
      MyProfileRepository myProfileRepository, CreateCategoryChat createCategoryChat,
      Context context) {
    return new FileRepository(restApi, database, myProfileRepository, createCategoryChat, context);
  }
}
