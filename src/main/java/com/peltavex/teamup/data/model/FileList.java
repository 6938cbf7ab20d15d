/*
 * Holds one page of file entries parsed from JSON, together with the cnt value the response
 * carries alongside the list.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject public class FileList {
    @JsonField(name = "files") public List<FileInfo> files;
    @JsonField(name = "cnt") public int cnt;

    public List<FileInfo> getFiles() {
        return files;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getCnt() {
        return cnt;
    }
}
