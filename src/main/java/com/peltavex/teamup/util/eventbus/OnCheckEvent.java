/*
 * Holds one FileInfo set at construction and exposed only through getCheckedFile, with no setter.
 */
package com.peltavex.teamup.util.eventbus;

import com.peltavex.teamup.data.model.FileInfo;

public class OnCheckEvent {
    private FileInfo file;

    public OnCheckEvent(FileInfo file) {
        this.file = file;
    }

    public FileInfo getCheckedFile() {
        return file;
    }
}
