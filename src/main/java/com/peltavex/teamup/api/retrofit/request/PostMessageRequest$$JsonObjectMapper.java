/*
 * Reads and writes PostMessageRequest as JSON. content, parentMsg and tagfeeds are handled inline;
 * extras goes through a shared ExtrasConverter and vote through the VoteCreationRequest mapper.
 * parse loops over the object's fields, delegating each to parseField and then skipping nested
 * values left unread. serialize writes content, extras, parentMsg, tagfeeds and vote in that order
 * and leaves out null fields, except extras, which is always passed to the converter. The JSON
 * keys tagfeeds and vote correspond to the fields tagFeeds and voteCreationRequest.
 */
package com.peltavex.teamup.api.retrofit.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest;
import com.peltavex.teamup.data.model.extra.ExtrasConverter;

import java.io.IOException;

public final class PostMessageRequest$$JsonObjectMapper extends JsonMapper<PostMessageRequest> {
  /**
   * One converter instance serves every call. Its parse and serialize decide the wire format of
   * extras.
   */
  protected static final ExtrasConverter COM_RNC_TEAMUP_DATA_MODEL_EXTRA_EXTRASCONVERTER = new ExtrasConverter();
  private static final JsonMapper<VoteCreationRequest> COM_RNC_TEAMUP_API_RETROFIT_REQUEST_VOTE_VOTECREATIONREQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(VoteCreationRequest.class);

  /**
   * Returns null when the input is not an object. Otherwise every recognised key is copied into a
   * new request.
   */
  public PostMessageRequest parse(JsonParser jsonParser) throws IOException {
    PostMessageRequest instance = new PostMessageRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // After parseField, skipChildren keeps the stream aligned when an unknown key holds an
      // object or array.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(PostMessageRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("extras".equals(fieldName)) {
      instance.extras = COM_RNC_TEAMUP_DATA_MODEL_EXTRA_EXTRASCONVERTER.parse(jsonParser);
    } else if ("parentMsg".equals(fieldName)) {
      Long simple;

      // A JSON null keeps parentMsg null instead of becoming 0, so "no parent" stays distinct from
      // id 0.
      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        simple = null;
      } else {
        simple = jsonParser.getValueAsLong();
      }

      instance.parentMsg = simple;
    } else if ("tagfeeds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Long> collection1 = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long simple1;

          // Null tag ids are kept as null elements on input, though serialize drops them.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            simple1 = null;
          } else {
            simple1 = jsonParser.getValueAsLong();
          }

          collection1.add(simple1);
        }
        instance.tagFeeds = collection1;
      } else {
        instance.tagFeeds = null;
      }
    } else if ("vote".equals(fieldName)) {
      // A vote value that is not an object makes the nested mapper return null.
      instance.voteCreationRequest = COM_RNC_TEAMUP_API_RETROFIT_REQUEST_VOTE_VOTECREATIONREQUEST__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(PostMessageRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }

    // Called even when extras is null; the true flag tells the converter to write the "extras"
    // field name itself.
    COM_RNC_TEAMUP_DATA_MODEL_EXTRA_EXTRASCONVERTER.serialize(object.extras, "extras", true, jsonGenerator);
    if (object.parentMsg != null) {
      jsonGenerator.writeNumberField("parentMsg", object.parentMsg.longValue());
    }

    java.util.List<Long> lslist1 = object.tagFeeds;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("tagfeeds");
      jsonGenerator.writeStartArray();

      for (Long lslistitem1 : lslist1) {
        // Null elements are skipped, so the written array can be shorter than tagFeeds.
        if (lslistitem1 != null) {
          jsonGenerator.writeNumber(lslistitem1.longValue());
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.voteCreationRequest != null) {
      jsonGenerator.writeFieldName("vote");
      // The true flag makes the nested mapper write its own braces after the "vote" field name.
      COM_RNC_TEAMUP_API_RETROFIT_REQUEST_VOTE_VOTECREATIONREQUEST__JSONOBJECTMAPPER.serialize(object.voteCreationRequest, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
