/*
 * Maps a FeedInfo to and from JSON with a streaming Jackson parser and generator, as a LoganSquare
 * JsonMapper. parse walks one JSON object key by key and hands each value to parseField, which
 * matches the key against a fixed set of names and stores the converted value on the instance.
 * Nested objects and arrays of files, likes, reads, replies and the vote go to the matching mapper
 * held in a static field. serialize writes the same keys back, always writing numeric fields and
 * leaving out null strings, lists and vote.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.vote.Vote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedInfo$$JsonObjectMapper extends JsonMapper<FeedInfo> {
    /**
     * Each nested mapper is looked up once when the class loads and is reused for every element of
     * every FeedInfo parsed or written.
     */
    private static final JsonMapper<FeedReplyInfo> COM_RNC_TEAMUP_DATA_MODEL_FEEDREPLYINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedReplyInfo.class);
    private static final JsonMapper<Like> COM_RNC_TEAMUP_DATA_MODEL_LIKE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Like.class);
    private static final JsonMapper<Read> COM_RNC_TEAMUP_DATA_MODEL_READ__JSONOBJECTMAPPER = LoganSquare.mapperFor(Read.class);
    private static final JsonMapper<FileInfo> COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileInfo.class);
    private static final JsonMapper<Vote> COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Vote.class);

    public FeedInfo parse(JsonParser jsonParser) throws IOException {
        FeedInfo instance = new FeedInfo();
        // A parser that has not been read yet has no current token, so it is advanced once; a
        // caller that already positioned it on the object start skips this step.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty FeedInfo.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // After the name, the parser is moved onto the value so parseField sees the value
            // token, not the key.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField ignored a key whose value is an object or array, this jumps past that
            // nested value so the loop resumes at the next key; for a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Keys that match no branch fall through untouched, so unknown keys are ignored and fields
     * whose keys are absent keep their initial values from FeedInfo.
     */
    public void parseField(FeedInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookmark".equals(fieldName)) {
            // Jackson converts the value to a long: numbers are truncated, numeric strings are
            // parsed, and a value that cannot be converted, such as JSON null, gives 0.
            instance.bookmark = jsonParser.getValueAsLong();
        } else if ("content".equals(fieldName)) {
            // A JSON null here gives null, replacing the empty-string default that FeedInfo sets.
            instance.content = jsonParser.getValueAsString(null);
        } else if ("created".equals(fieldName)) {
            instance.created = jsonParser.getValueAsLong();
        } else if ("feed".equals(fieldName)) {
            instance.feed = jsonParser.getValueAsLong();
        } else if ("feedgroup".equals(fieldName)) {
            instance.feedgroup = jsonParser.getValueAsLong();
        } else if ("filecount".equals(fieldName)) {
            instance.filecount = jsonParser.getValueAsInt();
        } else if ("files".equals(fieldName)) {
            // A list key whose value is not an array, for example null, sets the list to null
            // rather than keeping the default empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FileInfo> collection1;
                // Each nextToken moves onto the next element's first token; the loop ends on the
                // closing bracket, so an empty array gives an empty list.
                for(collection1 = new ArrayList<FileInfo>(); jsonParser.nextToken() != JsonToken.END_ARRAY;) {
                    // The element mapper receives the parser already on the element's start token,
                    // so it does not advance it again before checking the token.
                    FileInfo mapped = COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(mapped);
                }
                instance.files = collection1;
            } else {
                instance.files = null;
            }
        } else if ("groupname".equals(fieldName)) {
            instance.groupname = jsonParser.getValueAsString(null);
        } else if ("inform".equals(fieldName)) {
            instance.inform = jsonParser.getValueAsInt();
        } else if ("len".equals(fieldName)) {
            instance.len = jsonParser.getValueAsInt();
        } else if ("likecount".equals(fieldName)) {
            instance.likecount = jsonParser.getValueAsInt();
        } else if ("liked".equals(fieldName)) {
            instance.liked = jsonParser.getValueAsInt();
        } else if ("likes".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Like> collection2;
                for(collection2 = new ArrayList<Like>(); jsonParser.nextToken() != JsonToken.END_ARRAY;) {
                    Like mapped = COM_RNC_TEAMUP_DATA_MODEL_LIKE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection2.add(mapped);
                }
                instance.likes = collection2;
            } else {
                instance.likes = null;
            }
        } else if ("mediacount".equals(fieldName)) {
            instance.mediacount = jsonParser.getValueAsInt();
        } else if ("parent".equals(fieldName)) {
            instance.parent = jsonParser.getValueAsLong();
        } else if ("push".equals(fieldName)) {
            instance.push = jsonParser.getValueAsInt();
        } else if ("readcount".equals(fieldName)) {
            instance.readcount = jsonParser.getValueAsLong();
        } else if ("reads".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Read> collection3;
                for(collection3 = new ArrayList<Read>(); jsonParser.nextToken() != JsonToken.END_ARRAY;) {
                    Read mapped = COM_RNC_TEAMUP_DATA_MODEL_READ__JSONOBJECTMAPPER.parse(jsonParser);
                    collection3.add(mapped);
                }
                instance.reads = collection3;
            } else {
                instance.reads = null;
            }
        } else if ("removable".equals(fieldName)) {
            instance.removable = jsonParser.getValueAsInt();
        } else if ("replies".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FeedReplyInfo> collection4;
                for(collection4 = new ArrayList<FeedReplyInfo>(); jsonParser.nextToken() != JsonToken.END_ARRAY;) {
                    FeedReplyInfo mapped = COM_RNC_TEAMUP_DATA_MODEL_FEEDREPLYINFO__JSONOBJECTMAPPER.parse(jsonParser);
                    collection4.add(mapped);
                }
                instance.replies = collection4;
            } else {
                instance.replies = null;
            }
        } else if ("reply".equals(fieldName)) {
            instance.reply = jsonParser.getValueAsLong();
        } else if ("replycount".equals(fieldName)) {
            instance.replycount = jsonParser.getValueAsInt();
        } else if ("tagfeeds".equals(fieldName)) {
            instance.tagfeeds = jsonParser.getValueAsString(null);
        } else if ("tagusers".equals(fieldName)) {
            instance.tagusers = jsonParser.getValueAsString(null);
        } else if ("team".equals(fieldName)) {
            instance.team = jsonParser.getValueAsLong();
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsInt();
        } else if ("user".equals(fieldName)) {
            instance.user = jsonParser.getValueAsLong();
        } else if ("vote".equals(fieldName)) {
            // The vote mapper consumes the whole nested value from the current token; the vote
            // stays untouched only when the key is absent.
            instance.vote = COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTE__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    /**
     * With writeStartAndEnd false only the fields are written, so a caller can emit them inside an
     * object it opened itself.
     */
    public void serialize(FeedInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Primitive fields are written on every call, zero included, so output always carries
        // these keys even when they were never set.
        jsonGenerator.writeNumberField("bookmark", object.bookmark);
        // A null string key is left out, so parsing this output leaves that field at its initial
        // value instead of null.
        if (object.content != null) {
            jsonGenerator.writeStringField("content", object.content);
        }

        jsonGenerator.writeNumberField("created", object.created);
        jsonGenerator.writeNumberField("feed", object.feed);
        jsonGenerator.writeNumberField("feedgroup", object.feedgroup);
        jsonGenerator.writeNumberField("filecount", object.filecount);
        // The list is read once into a local so the null check and the loop use the same
        // reference.
        java.util.List<FileInfo> lfiles = object.files;
        if (lfiles != null) {
            jsonGenerator.writeFieldName("files");
            jsonGenerator.writeStartArray();

            for (FileInfo element : lfiles) {
                // Null elements are dropped, so the written array can be shorter than the list;
                // element 2 of a 3-item list being null writes two objects.
                if (element != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }

            // A list that is non-null but empty still writes the key with an empty array, unlike a
            // null list, which writes no key at all.
            jsonGenerator.writeEndArray();
        }

        if (object.groupname != null) {
            jsonGenerator.writeStringField("groupname", object.groupname);
        }

        jsonGenerator.writeNumberField("inform", object.inform);
        jsonGenerator.writeNumberField("len", object.len);
        jsonGenerator.writeNumberField("likecount", object.likecount);
        jsonGenerator.writeNumberField("liked", object.liked);
        java.util.List<Like> llikes = object.likes;
        if (llikes != null) {
            jsonGenerator.writeFieldName("likes");
            jsonGenerator.writeStartArray();

            for (Like element : llikes) {
                if (element != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_LIKE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("mediacount", object.mediacount);
        jsonGenerator.writeNumberField("parent", object.parent);
        jsonGenerator.writeNumberField("push", object.push);
        jsonGenerator.writeNumberField("readcount", object.readcount);
        java.util.List<Read> lreads = object.reads;
        if (lreads != null) {
            jsonGenerator.writeFieldName("reads");
            jsonGenerator.writeStartArray();

            for (Read element : lreads) {
                if (element != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_READ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("removable", object.removable);
        java.util.List<FeedReplyInfo> lreplies = object.replies;
        if (lreplies != null) {
            jsonGenerator.writeFieldName("replies");
            jsonGenerator.writeStartArray();

            for (FeedReplyInfo element : lreplies) {
                if (element != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_FEEDREPLYINFO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("reply", object.reply);
        jsonGenerator.writeNumberField("replycount", object.replycount);
        if (object.tagfeeds != null) {
            jsonGenerator.writeStringField("tagfeeds", object.tagfeeds);
        }

        if (object.tagusers != null) {
            jsonGenerator.writeStringField("tagusers", object.tagusers);
        }

        jsonGenerator.writeNumberField("team", object.team);
        jsonGenerator.writeNumberField("type", object.type);
        jsonGenerator.writeNumberField("user", object.user);
        // The key is written here and the vote mapper then writes the object that forms its value,
        // with its own braces.
        if (object.vote != null) {
            jsonGenerator.writeFieldName("vote");
            COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTE__JSONOBJECTMAPPER.serialize(object.vote, jsonGenerator, true);
        }

        // This must pair with the start written above; both depend on the same flag so the output
        // stays balanced.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
