/*
 * Holds a local file's name, MIME type, path and byte size in public fields and returns them
 * through the UploadFile accessors. fileType sorts the MIME type into a coarse category.
 */
package com.peltavex.teamup.data.model.file;

public class NormalFile implements UploadFile {
    public String fileName, mimeType, filePath;
    public long fileSize;

    public NormalFile(String fileName, String mimeType, String filePath, long fileSize) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    @Override
    public String uploadPath() {
        return filePath;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public long size() {
        return fileSize;
    }

    @Override
    public String name() {
        return fileName;
    }

    /**
     * Only the MIME prefix is checked, so "image/png" gives "image" and "application/pdf" falls
     * through to "normal". A null mimeType throws NullPointerException.
     */
    public String fileType() {
        if (mimeType.startsWith("image"))
            return "image";
        else if (mimeType.startsWith("video"))
            return "video";
        else if (mimeType.startsWith("audio"))
            return "audio";
        else
            return "normal";
    }
}
