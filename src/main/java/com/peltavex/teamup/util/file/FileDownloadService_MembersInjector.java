/*
 * Fills the three injected fields of FileDownloadService from providers. The constructor and
 * create keep one provider per dependency. injectMembers asks each provider for an instance and
 * assigns it through the static setters, in the order profile repository, remote download, then
 * save-location creation. Whether get() returns a new or shared instance depends on how each
 * provider is bound. The static setters can also be called one at a time to set a single field.
 */
package com.peltavex.teamup.util.file;

import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadService_MembersInjector implements MembersInjector<FileDownloadService> {
  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<DownloadFileFromRemote> downloadFileFromRemoteProvider;

  private final Provider<CreateUriToSaveFile> createUriToSaveFileProvider;

  public FileDownloadService_MembersInjector(
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<DownloadFileFromRemote> downloadFileFromRemoteProvider,
      Provider<CreateUriToSaveFile> createUriToSaveFileProvider) {
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.downloadFileFromRemoteProvider = downloadFileFromRemoteProvider;
    this.createUriToSaveFileProvider = createUriToSaveFileProvider;
  }

  public static MembersInjector<FileDownloadService> create(
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<DownloadFileFromRemote> downloadFileFromRemoteProvider,
      Provider<CreateUriToSaveFile> createUriToSaveFileProvider) {
    return new FileDownloadService_MembersInjector(myProfileRepositoryProvider, downloadFileFromRemoteProvider, createUriToSaveFileProvider);
  }

  @Override
  public void injectMembers(FileDownloadService instance) {
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectDownloadFileFromRemote(instance, downloadFileFromRemoteProvider.get());
    injectCreateUriToSaveFile(instance, createUriToSaveFileProvider.get());
  }

  /**
   * Works because the service's injected fields are package-visible and this class sits in the
   * same package.
   */
  public static void injectMyProfileRepository(FileDownloadService instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectDownloadFileFromRemote(FileDownloadService instance,
      DownloadFileFromRemote downloadFileFromRemote) {
    instance.downloadFileFromRemote = downloadFileFromRemote;
  }

  public static void injectCreateUriToSaveFile(FileDownloadService instance,
      CreateUriToSaveFile createUriToSaveFile) {
    instance.createUriToSaveFile = createUriToSaveFile;
  }
}
