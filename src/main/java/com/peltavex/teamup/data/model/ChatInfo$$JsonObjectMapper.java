/*
 * Converts ChatInfo objects to and from JSON with a Jackson streaming parser and generator, for
 * use through LoganSquare. parse checks that the input opens an object, then hands each field name
 * and value to parseField. parseField fills the matching ChatInfo field and passes nested objects
 * to the shared mappers for FileInfo, ParentMessage, Reaction and SimpleVote. serialize writes the
 * same keys back out, skipping null references but always writing the numeric fields.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.extra.ExtrasConverter;
import com.peltavex.teamup.data.model.reaction.Reaction;
import com.peltavex.teamup.data.model.vote.SimpleVote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChatInfo$$JsonObjectMapper extends JsonMapper<ChatInfo> {
    /**
     * One converter is shared by every parse and serialize call; it both reads and writes the
     * "extras" value.
     */
    protected static final ExtrasConverter extrasConverter = new ExtrasConverter();

    /**
     * Looked up once when the class loads and reused for each nested object, so a message with a
     * file, parent, reactions and vote asks LoganSquare for no further mappers.
     */
    private static final JsonMapper<FileInfo> fileInfoMapper = LoganSquare.mapperFor(FileInfo.class);
    private static final JsonMapper<SimpleVote> simpleVoteMapper = LoganSquare.mapperFor(SimpleVote.class);
    private static final JsonMapper<ParentMessage> parentMessageMapper = LoganSquare.mapperFor(ParentMessage.class);
    private static final JsonMapper<Reaction> reactionMapper = LoganSquare.mapperFor(Reaction.class);

    @Override
    public ChatInfo parse(JsonParser jsonParser) throws IOException {
        ChatInfo instance = new ChatInfo();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one before the check below.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null or an array, is skipped whole and gives
        // null rather than an empty ChatInfo.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, which is where parseField expects the
            // parser to be.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips past any object or array that parseField left unread, such as a nested value
            // under an unknown key, so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ChatInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("content".equals(fieldName)) {
            // A JSON null gives a null string here, whereas the numeric fields below read null as
            // 0.
            instance.content = jsonParser.getValueAsString(null);
        } else if ("created".equals(fieldName)) {
            instance.created = jsonParser.getValueAsLong();
        } else if ("extras".equals(fieldName)) {
            instance.extras = extrasConverter.parse(jsonParser);
        } else if ("file".equals(fieldName)) {
            instance.file = fileInfoMapper.parse(jsonParser);
        } else if ("len".equals(fieldName)) {
            instance.len = jsonParser.getValueAsLong();
        } else if ("msg".equals(fieldName)) {
            instance.msg = jsonParser.getValueAsLong();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("parentMsg".equals(fieldName)) {
            // The JSON key "parentMsg" fills the parentMessage field.
            instance.parentMessage = parentMessageMapper.parse(jsonParser);
        } else if ("reactions".equals(fieldName)) {
            // Anything other than an array, including JSON null, leaves reactions null rather than
            // empty; "[]" gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Reaction> collection1 = new ArrayList<Reaction>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Reaction value1;
                    // Each array element is passed to the Reaction mapper, which gives null for a
                    // non-object element, and that null is still added to the list.
                    value1 = reactionMapper.parse(jsonParser);
                    collection1.add(value1);
                }
                instance.reactions = collection1;
            } else {
                instance.reactions = null;
            }
        } else if ("room".equals(fieldName)) {
            instance.room = jsonParser.getValueAsLong();
        } else if ("tagfeeds".equals(fieldName)) {
            // Goes through the setter rather than the field, so tagfeedArray is also filled from
            // the "|"-separated ids.
            instance.setTagFeeds(jsonParser.getValueAsString(null));
        } else if ("team".equals(fieldName)) {
            instance.team = jsonParser.getValueAsLong();
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsInt();
        } else if ("user".equals(fieldName)) {
            instance.user = jsonParser.getValueAsLong();
        } else if ("users".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Long> collection1 = new ArrayList<Long>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Long value1;
                    // Null entries are kept as null Longs on parse, so [1,null,3] gives a list of
                    // three elements.
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                        value1 = null;
                    } else {
                        value1 = jsonParser.getValueAsLong();
                    }
                    collection1.add(value1);
                }
                instance.users = collection1;
            } else {
                instance.users = null;
            }
        } else if ("vote".equals(fieldName)) {
            instance.vote = simpleVoteMapper.parse(jsonParser);
        }
    }

    @Override
    public void serialize(ChatInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When false, the caller has already opened the enclosing object and only the fields are
        // written; nested mappers below are always called with true so they write their own
        // braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null strings and objects are left out entirely, while primitive fields such as created
        // are always written, as 0 if unset.
        if (object.content != null) {
            jsonGenerator.writeStringField("content", object.content);
        }
        jsonGenerator.writeNumberField("created", object.created);
        // Called even when extras is null, leaving it to the converter to decide whether anything
        // is written.
        extrasConverter.serialize(object.extras, "extras", true, jsonGenerator);
        if (object.file != null) {
            jsonGenerator.writeFieldName("file");
            fileInfoMapper.serialize(object.file, jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("len", object.len);
        jsonGenerator.writeNumberField("msg", object.msg);
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.parentMessage != null) {
            jsonGenerator.writeFieldName("parentMsg");
            parentMessageMapper.serialize(object.parentMessage, jsonGenerator, true);
        }
        List<Reaction> lreactions = object.reactions;
        if (lreactions != null) {
            jsonGenerator.writeFieldName("reactions");
            jsonGenerator.writeStartArray();
            for (Reaction element : lreactions) {
                // Null reactions are dropped, so a list that round-trips through parse and
                // serialize can come back shorter.
                if (element != null) {
                    reactionMapper.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("room", object.room);
        if (object.tagfeeds != null) {
            jsonGenerator.writeStringField("tagfeeds", object.tagfeeds);
        }
        jsonGenerator.writeNumberField("team", object.team);
        jsonGenerator.writeNumberField("type", object.type);
        jsonGenerator.writeNumberField("user", object.user);
        List<Long> lusers = object.users;
        if (lusers != null) {
            jsonGenerator.writeFieldName("users");
            jsonGenerator.writeStartArray();
            for (Long element : lusers) {
                // Null user ids are dropped here, so [1,null,3] is written as [1,3].
                if (element != null) {
                    jsonGenerator.writeNumber(element.longValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.vote != null) {
            jsonGenerator.writeFieldName("vote");
            simpleVoteMapper.serialize(object.vote, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
