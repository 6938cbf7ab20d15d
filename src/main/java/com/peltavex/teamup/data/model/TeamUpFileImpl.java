/*
 * Implements one entry of a file list with a type, name, size, modified time and a thumbnail
 * request, all set in the constructor. The string methods build display text, hiding the size for
 * folders and parent entries and the time when it is 0. compareTo sorts entries by type, then by
 * name.
 */
package com.peltavex.teamup.data.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.peltavex.teamup.custom.TeamUpFile;
import com.peltavex.teamup.custom.ThumbnailRequest;
import com.peltavex.teamup.util.TimeFormatter;
import com.peltavex.teamup.util.Utility;

public class TeamUpFileImpl implements TeamUpFile, Comparable<TeamUpFileImpl>{

    private Type type;
    private String name;
    private long size;
    private long modified;
    private ThumbnailRequest thumbnailRequest;

    public TeamUpFileImpl(Type type, String name, ThumbnailRequest thumbnailRequest, long modified, long size) {
        this.type = type;
        this.name = name;
        this.thumbnailRequest = thumbnailRequest;
        this.modified = modified;
        this.size = size;
    }

    @Override
    public int compareTo(TeamUpFileImpl o) {
        if (type != o.type) {
            return type.compareTo(o.type);
        } else {
            return name.compareTo(o.name);
        }
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public String sizeString() {
        // Folder and parent entries show no size, which also makes infoString drop the separator.
        if (type == Type.FOLDER || type == Type.PARENT) {
            return "";
        } else {
            return Utility.makeFileSize(size);
        }
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public long modified() {
        return modified;
    }

    @Override
    public String modifiedString(Resources res) {
        // A modified time of 0 gives an empty string instead of a formatted time.
        if (modified == 0) {
            return "";
        } else {
            return TimeFormatter.format(res, modified);
        }
    }

    @Override
    public String infoString(Resources res) {
        // Adds the " | " separator only when there is a size, so a folder shows just its time; a
        // file with a modified time of 0 gives " | " followed by its size.
        String ss = sizeString();
        if (ss.isEmpty()) {
            return modifiedString(res);
        } else {
            return modifiedString(res) + " | " + ss;
        }
    }

    @Override
    public RequestBuilder<Drawable> thumbnailRequest(RequestManager glide) {
        // The Glide request is built only when a caller supplies a RequestManager.
        return thumbnailRequest.request(glide);
    }

    @Override
    public String toString() {
        return name;
    }
}
