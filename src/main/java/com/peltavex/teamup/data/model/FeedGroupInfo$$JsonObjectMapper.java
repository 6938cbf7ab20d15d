/*
 * Converts FeedGroupInfo objects to and from JSON with the Jackson streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse walks the keys of one JSON object and hands
 * each value to parseField, which matches the key and stores the value in the field that key maps
 * to. The nested thumbnail object and each element of the pins array go to the mappers held in the
 * two static fields. serialize writes the fields in a fixed order, skipping null strings, a null
 * pins list and a null thumbnail. Fields with no key here (newcount, teamname, depth) are never
 * read or written.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedGroupInfo$$JsonObjectMapper extends JsonMapper<FeedGroupInfo> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call that has
     * nested thumbnail or pin values.
     */
    private static final JsonMapper<ThumbnailInfo> COM_RNC_TEAMUP_DATA_MODEL_THUMBNAILINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ThumbnailInfo.class);
    private static final JsonMapper<FeedGroupPin> COM_RNC_TEAMUP_DATA_MODEL_FEEDGROUPPIN__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedGroupPin.class);

    @Override
    public FeedGroupInfo parse(JsonParser jsonParser) throws IOException {
        FeedGroupInfo instance = new FeedGroupInfo();
        // A fresh parser has no current token yet, so step to the first one. When an enclosing
        // mapper calls in, the parser already sits on the value's START_OBJECT and is not moved.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as JSON null or a number, yields null.
        // skipChildren consumes an array or object value so the caller's parser stays aligned for
        // its next key.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, reads the key, then steps onto its value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes an object or array value under a key parseField ignores. After a nested
            // value parseField has handled, the parser is already on its closing token, so this
            // call does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FeedGroupInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("alertfeed".equals(fieldName)) {
            // getValueAsInt coerces rather than fails. For example "3" gives 3, true gives 1, and
            // null or an unparseable string gives 0.
            instance.alertfeed = jsonParser.getValueAsInt();
        } else if ("alertreply".equals(fieldName)) {
            instance.alertreply = jsonParser.getValueAsInt();
        } else if ("alerttype".equals(fieldName)) {
            instance.alerttype = jsonParser.getValueAsInt();
        } else if ("description".equals(fieldName)) {
            // JSON null gives null here, replacing the class's "" default, while a number is
            // returned as its text.
            instance.description = jsonParser.getValueAsString(null);
        } else if ("feedcount".equals(fieldName)) {
            instance.feedCount = jsonParser.getValueAsInt();
        } else if ("feedgroup".equals(fieldName)) {
            // Read as long, like team, because the class stores these ids in long fields.
            instance.feedgroup = jsonParser.getValueAsLong();
        } else if ("freeze".equals(fieldName)) {
            instance.freeze = jsonParser.getValueAsInt();
        } else if ("groupname".equals(fieldName)) {
            instance.groupname = jsonParser.getValueAsString(null);
        } else if ("invite".equals(fieldName)) {
            instance.invite = jsonParser.getValueAsInt();
        } else if ("isgroupdeleted".equals(fieldName)) {
            instance.isGroupDeleted = jsonParser.getValueAsInt();
        } else if ("ispublic".equals(fieldName)) {
            instance.isPublic = jsonParser.getValueAsInt();
        } else if ("issubscribed".equals(fieldName)) {
            instance.isSubscribed = jsonParser.getValueAsInt();
        } else if ("membertype".equals(fieldName)) {
            instance.membertype = jsonParser.getValueAsInt();
        } else if ("newfeed".equals(fieldName)) {
            instance.newFeed = jsonParser.getValueAsInt();
        } else if ("pins".equals(fieldName)) {
            // A pins value that is not an array, such as null, clears the list instead of leaving
            // the previous value.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FeedGroupPin> collection1 = new ArrayList<FeedGroupPin>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // An element that is not an object parses to null and is still added. For
                    // example [{...}, null] gives a list of size 2.
                    FeedGroupPin value1 = COM_RNC_TEAMUP_DATA_MODEL_FEEDGROUPPIN__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(value1);
                }
                instance.pins = collection1;
            } else {
                instance.pins = null;
            }
        } else if ("remove".equals(fieldName)) {
            instance.remove = jsonParser.getValueAsInt();
        } else if ("replyremove".equals(fieldName)) {
            instance.replyremove = jsonParser.getValueAsInt();
        } else if ("replywrite".equals(fieldName)) {
            instance.replywrite = jsonParser.getValueAsInt();
        } else if ("star".equals(fieldName)) {
            instance.star = jsonParser.getValueAsInt();
        } else if ("team".equals(fieldName)) {
            instance.team = jsonParser.getValueAsLong();
        } else if ("thumbnail".equals(fieldName)) {
            instance.thumbnail = COM_RNC_TEAMUP_DATA_MODEL_THUMBNAILINFO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("usercount".equals(fieldName)) {
            instance.usercount = jsonParser.getValueAsInt();
        } else if ("watchfeed".equals(fieldName)) {
            instance.watchfeed = jsonParser.getValueAsInt();
        } else if ("writable".equals(fieldName)) {
            instance.writable = jsonParser.getValueAsInt();
        } else if ("write".equals(fieldName)) {
            // Unknown keys match no branch and are ignored; parse then skips their values.
            instance.write = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(FeedGroupInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller has already opened an object, and these fields are written into
        // it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are always written, so a value never set still appears, for example
        // "alertfeed":0.
        jsonGenerator.writeNumberField("alertfeed", object.alertfeed);
        jsonGenerator.writeNumberField("alertreply", object.alertreply);
        jsonGenerator.writeNumberField("alerttype", object.alerttype);
        // A null description is left out. Parsing the output back then leaves description at its
        // "" default rather than null.
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        jsonGenerator.writeNumberField("feedcount", object.feedCount);
        jsonGenerator.writeNumberField("feedgroup", object.feedgroup);
        jsonGenerator.writeNumberField("freeze", object.freeze);
        if (object.groupname != null) {
            jsonGenerator.writeStringField("groupname", object.groupname);
        }
        jsonGenerator.writeNumberField("invite", object.invite);
        jsonGenerator.writeNumberField("isgroupdeleted", object.isGroupDeleted);
        jsonGenerator.writeNumberField("ispublic", object.isPublic);
        jsonGenerator.writeNumberField("issubscribed", object.isSubscribed);
        jsonGenerator.writeNumberField("membertype", object.membertype);
        jsonGenerator.writeNumberField("newfeed", object.newFeed);
        List<FeedGroupPin> lslocalpins = object.pins;
        if (lslocalpins != null) {
            jsonGenerator.writeFieldName("pins");
            jsonGenerator.writeStartArray();

            for (FeedGroupPin element1 : lslocalpins) {
                // Null elements are dropped. A list [pin, null] is written with one element and
                // reads back with size 1.
                if (element1 != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_FEEDGROUPPIN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("remove", object.remove);
        jsonGenerator.writeNumberField("replyremove", object.replyremove);
        jsonGenerator.writeNumberField("replywrite", object.replywrite);
        jsonGenerator.writeNumberField("star", object.star);
        jsonGenerator.writeNumberField("team", object.team);
        if (object.thumbnail != null) {
            jsonGenerator.writeFieldName("thumbnail");
            // The nested mapper writes its own braces because writeStartAndEnd is true.
            COM_RNC_TEAMUP_DATA_MODEL_THUMBNAILINFO__JSONOBJECTMAPPER.serialize(object.thumbnail, jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("usercount", object.usercount);
        jsonGenerator.writeNumberField("watchfeed", object.watchfeed);
        jsonGenerator.writeNumberField("writable", object.writable);
        jsonGenerator.writeNumberField("write", object.write);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
