/*
 * Holds seven long storage size counters, each with a getter and setter;
 * StorageInfo$$JsonObjectMapper reads and writes them only through these accessors.
 */
package com.peltavex.teamup.data.model;

public class StorageInfo {
    private long useSize;
    private long stashSize;
    private long trashSize;
    private long chatSize;
    private long feedSize;
    private long imageSize;
    private long videoSize;

    /**
     * Sets every counter to 0, the value a long field has anyway, so an object parsed from JSON
     * with missing keys reports 0 for them.
     */
    public StorageInfo() {
        useSize = 0;
        stashSize = 0;
        trashSize = 0;
        chatSize = 0;
        feedSize = 0;

        imageSize = 0;
        videoSize = 0;
    }

    /**
     * These accessors do no checks, so any long, including a negative one, is stored and returned
     * as given.
     */
    public long getUseSize() {
        return useSize;
    }

    public void setUseSize(long useSize) {
        this.useSize = useSize;
    }

    public long getStashSize() {
        return stashSize;
    }

    public void setStashSize(long stashSize) {
        this.stashSize = stashSize;
    }

    public long getTrashSize() {
        return trashSize;
    }

    public void setTrashSize(long trashSize) {
        this.trashSize = trashSize;
    }

    public long getChatSize() {
        return chatSize;
    }

    public void setChatSize(long chatSize) {
        this.chatSize = chatSize;
    }

    public long getFeedSize() {
        return feedSize;
    }

    public void setFeedSize(long feedSize) {
        this.feedSize = feedSize;
    }

    public long getImageSize() {
        return imageSize;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }
}
