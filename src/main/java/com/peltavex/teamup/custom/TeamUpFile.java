package com.peltavex.teamup.custom;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * An entry that can be listed as a file, folder or parent entry.
 */
public interface TeamUpFile {

    /**
     * The type of entry.
     */
    enum Type {
        /**
         * PARENT is the parent entry, listed alongside folders and files.
         */
        PARENT,
        FOLDER,
        FILE
    }

    /**
     * Gets the name of this entry.
     *
     * @return The name of this entry.
     */
    String name();

    /**
     * Gets the timestamp when this file was last modified.
     *
     * @return The last-modified timestamp of the file.
     */
    long modified();

    /**
     * Get the size of the file in bytes.
     *
     * @return The size of the file in bytes.
     */
    long size();

    /**
     * Text for display; res must not be null.
     */
    String infoString(@NonNull Resources res);

    /**
     * Text form of modified(); res must not be null.
     */
    String modifiedString(@NonNull Resources res);

    /**
     * Text form of size(); unlike the other string methods, it takes no resources.
     */
    String sizeString();

    /**
     * Gets the type of this entry.
     *
     * @return The type of this entry.
     */
    Type type();

    /**
     * Get the thumbnail request.
     * @param requestManager to create the request from
     * @return The thumbnail request
     */
    @NonNull
    RequestBuilder<Drawable> thumbnailRequest(RequestManager requestManager);
}
