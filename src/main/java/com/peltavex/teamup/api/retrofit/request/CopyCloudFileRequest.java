/*
 * Holds a request body for copying files in one of three forms. Each static factory fills exactly
 * one list and leaves the other two null. Because the mapper leaves out null lists, the JSON
 * carries only the key of the chosen form: ids, feeds or msgs.
 */
package com.peltavex.teamup.api.retrofit.request;

import java.util.List;

@Deprecated
public class CopyCloudFileRequest {
    /**
     * Gives a feed index, a reply index and the file ids attached there, written as feed, reply
     * and ids.
     */
    public static class FeedFile {
        long feedIndex;
        long replyIndex;
        List<String> fileIds;

        public FeedFile() {}

        public FeedFile(long feedIndex, long replyIndex, List<String> fileIds) {
            this.feedIndex = feedIndex;
            this.replyIndex = replyIndex;
            this.fileIds = fileIds;
        }
    }

    List<String> ids;
    List<FeedFile> feeds;
    List<Long> msgs;

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public static CopyCloudFileRequest normal(List<String> cloudIds) {
        CopyCloudFileRequest r = new CopyCloudFileRequest();
        r.ids = cloudIds;
        return r;
    }
    /**
     * Only feeds is set, so serializing writes just the feeds array.
     */
    public static CopyCloudFileRequest feed(List<FeedFile> feeds) {
        CopyCloudFileRequest r = new CopyCloudFileRequest();
        r.feeds = feeds;
    return r;
    }
    /**
     * Only msgs is set; null elements in the list are dropped when written.
     */
    public static CopyCloudFileRequest chat(List<Long> msgs) {
        CopyCloudFileRequest r = new CopyCloudFileRequest();
        r.msgs = msgs;
    return r;
    }
}
