/*
 * Declares the hook through which FileUploadService receives its dependencies.
 */
package com.peltavex.teamup.api.upload;

public interface FileUploadService_GeneratedInjector {
  void injectFileUploadService(FileUploadService fileUploadService);
}
