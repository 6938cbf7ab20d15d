/*
 * Carries one uploaded file together with the folder it went into; both references are set once in
 * the constructor and exposed only through getters.
 */
package com.peltavex.teamup.ui.filecollection.event;

import com.peltavex.teamup.data.model.FileInfo;

public class UploadCompleteEvent {

    private FileInfo targetFolder;
    private FileInfo uploadedFile;

    public UploadCompleteEvent(
            FileInfo targetFolder, FileInfo uploadedFile) {
        this.targetFolder = targetFolder;
        this.uploadedFile = uploadedFile;
    }

    public FileInfo getTargetFolder() {
        return targetFolder;
    }

    public FileInfo getUploadedFile() {
        return uploadedFile;
    }
}
