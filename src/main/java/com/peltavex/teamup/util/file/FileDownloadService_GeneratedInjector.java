/*
 * Declares one method that injects dependencies into a given FileDownloadService.
 */
package com.peltavex.teamup.util.file;

public interface FileDownloadService_GeneratedInjector {
  void injectFileDownloadService(FileDownloadService fileDownloadService);
}
