/*
 * Describes an uploadable file by its path, MIME type, byte size and name.
 */
package com.peltavex.teamup.data.model.file;

public interface UploadFile {
    String uploadPath();
    String mimeType();

    long size();

    String name();
}
