/*
 * Mutable record of an upload's id, byte size and completion flag.
 */
package com.peltavex.teamup.data.model;

public class FileUploadInfo {
    public String id = "";
    public long size = 0;
    public boolean isUploaded = false;
}
