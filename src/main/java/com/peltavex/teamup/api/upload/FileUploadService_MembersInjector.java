/*
 * Supplies FileUploadService with its FileRepository through a Provider. Each injectMembers call
 * asks the provider for an instance, so whether instances share one repository depends on how the
 * provider is scoped.
 */
package com.peltavex.teamup.api.upload;

import com.peltavex.teamup.repository.FileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadService_MembersInjector implements MembersInjector<FileUploadService> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public FileUploadService_MembersInjector(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<FileUploadService> create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new FileUploadService_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(FileUploadService instance) {
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  // Assigns the field directly. This works because fileRepository is package-visible and this
  // class is in the same package.
  public static void injectFileRepository(FileUploadService instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
