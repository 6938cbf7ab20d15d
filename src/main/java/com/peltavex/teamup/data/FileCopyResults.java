package com.peltavex.teamup.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.peltavex.teamup.data.model.FileCopyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the file copy requests: one entry per copied file.
 */
@JsonObject
public class FileCopyResults {
    @JsonField public List<FileCopyResult> files = new ArrayList<>();

    public List<FileCopyResult> getFiles() {
        return files;
    }
}
