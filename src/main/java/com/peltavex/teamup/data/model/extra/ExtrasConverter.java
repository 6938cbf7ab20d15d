/*
 * Converts Extras to and from the JSON under an extras field, which takes one of two shapes: an
 * array of ExtraV1 objects, or an object whose key "2" holds an ExtraV2. parse chooses the branch
 * from the opening token and walks on to the matching close. serialize writes v2 when it is
 * present and otherwise v1. An entry that fails to parse is printed and skipped, and the result is
 * null if no entry was accepted.
 */
package com.peltavex.teamup.data.model.extra;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.extra.v1.ExtraV1;
import com.peltavex.teamup.data.model.extra.v2.ExtraV2;

import java.io.IOException;

public class ExtrasConverter implements TypeConverter<Extras> {
    @Override
    public Extras parse(JsonParser jsonParser) throws IOException {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            Extras extras = null;

            // The loop ends only at an END_ARRAY whose context has returned to the field named
            // extras, so brackets that close nested arrays do not stop it. The converter therefore
            // relies on being used for a field with that name.
            while (isParsingContextNotExtras(jsonParser) || jsonParser.getCurrentToken() != JsonToken.END_ARRAY) {
                jsonParser.nextToken();
                try {
                    ExtraV1 contextV1 = LoganSquare.mapperFor(ExtraV1.class).parse(jsonParser);
                    // Only entries with version 1 are kept, and when several qualify the last one
                    // wins.
                    if (contextV1 != null && contextV1.version == 1) {
                        extras = new Extras(contextV1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return extras;
        } else if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            Extras extras = null;

            while (isParsingContextNotExtras(jsonParser) || jsonParser.getCurrentToken() != JsonToken.END_OBJECT) {
                jsonParser.nextToken();
                // For example, {"2": {...}} arrives here with the name 2; the parser steps onto
                // its object and parses it, while all other tokens are just stepped over.
                if (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME && jsonParser.getCurrentName().equals("2")) {
                    jsonParser.nextToken();
                    try {
                        ExtraV2 contextV2 = LoganSquare.mapperFor(ExtraV2.class).parse(jsonParser);
                        if (contextV2 != null) {
                            extras = new Extras(contextV2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return extras;
        }
        return null;
    }

    @Override
    public void serialize(Extras object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        if (object != null) {
            if (object.v2 != null) {
                // v2 takes priority, so an Extras holding both parts is written in the object
                // shape and its v1 is dropped.
                jsonGenerator.writeObjectFieldStart(fieldName);
                jsonGenerator.writeFieldName("2");
                // writeFieldNameForObject becomes the mapper's start-and-end flag, so it decides
                // whether the inner value gets its own braces.
                LoganSquare.mapperFor(ExtraV2.class).serialize(object.v2, jsonGenerator, writeFieldNameForObject);
                jsonGenerator.writeEndObject();
            } else if (object.v1 != null) {
                jsonGenerator.writeArrayFieldStart(fieldName);
                // v1 is written as a one-element array, which parse reads back only if its version
                // is 1.
                LoganSquare.mapperFor(ExtraV1.class).serialize(object.v1, jsonGenerator, writeFieldNameForObject);
                jsonGenerator.writeEndArray();
            }
        }
    }

    private boolean isParsingContextNotExtras(JsonParser jsonParser) {
        JsonStreamContext parsingContext = jsonParser.getParsingContext();
        return !"extras".equals(parsingContext.getCurrentName());
    }
}
