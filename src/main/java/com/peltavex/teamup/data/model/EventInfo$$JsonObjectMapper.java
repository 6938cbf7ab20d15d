/*
 * Converts EventInfo to and from JSON with LoganSquare over Jackson's streaming API. parse walks
 * one JSON object key by key and hands each key to parseField. parseField stores the plain "type"
 * string itself and passes every nested payload object to the matching cached mapper. serialize
 * writes the same keys back and omits any null field.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.schedule.ScheduleBaseEvent;
import com.peltavex.teamup.data.model.todo.TodoBaseEvent;

import java.io.IOException;

public final class EventInfo$$JsonObjectMapper extends JsonMapper<EventInfo> {
  /**
   * The mappers are fetched from LoganSquare once, when the class loads, and are shared by every
   * call; a key reads and writes through the same mapper.
   */
  private static final JsonMapper<NewsInfo> newsInfoMapper = LoganSquare.mapperFor(NewsInfo.class);

  private static final JsonMapper<ScheduleBaseEvent> scheduleBaseEventMapper = LoganSquare.mapperFor(ScheduleBaseEvent.class);

  private static final JsonMapper<NoteEvent> noteEventMapper = LoganSquare.mapperFor(NoteEvent.class);

  private static final JsonMapper<VoteBaseEvent> voteBaseEventMapper = LoganSquare.mapperFor(VoteBaseEvent.class);

  private static final JsonMapper<FeedGroupInfo> feedGroupInfoMapper = LoganSquare.mapperFor(FeedGroupInfo.class);

  private static final JsonMapper<FeedInfo> feedInfoMapper = LoganSquare.mapperFor(FeedInfo.class);

  private static final JsonMapper<RoomInfo> roomInfoMapper = LoganSquare.mapperFor(RoomInfo.class);

  private static final JsonMapper<TodoBaseEvent> todoBaseEventMapper = LoganSquare.mapperFor(TodoBaseEvent.class);

  private static final JsonMapper<EventInfoUser> eventInfoUserMapper = LoganSquare.mapperFor(EventInfoUser.class);

  @Override
  public EventInfo parse(JsonParser jsonParser) throws IOException {
    EventInfo instance = new EventInfo();
    // A freshly created parser has no current token yet, so it is advanced once; from an enclosing
    // mapper the parser already sits on this value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty EventInfo.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField sees the value's first token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Nested mappers consume their object up to END_OBJECT, which makes this a no-op for them;
      // for an unknown key with an object or array value it skips the whole subtree, so the loop
      // resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively; unrecognised keys are ignored and leave their
    // fields untouched.
    if ("chat".equals(fieldName)) {
      instance.chat = roomInfoMapper.parse(jsonParser);
    } else if ("feed".equals(fieldName)) {
      instance.feed = feedInfoMapper.parse(jsonParser);
    } else if ("feedgroup".equals(fieldName)) {
      instance.feedgroup = feedGroupInfoMapper.parse(jsonParser);
    } else if ("inform".equals(fieldName)) {
      instance.inform = newsInfoMapper.parse(jsonParser);
    } else if ("note".equals(fieldName)) {
      instance.note = noteEventMapper.parse(jsonParser);
    } else if ("schedule".equals(fieldName)) {
      instance.schedule = scheduleBaseEventMapper.parse(jsonParser);
    } else if ("todo".equals(fieldName)) {
      instance.todo = todoBaseEventMapper.parse(jsonParser);
    } else if ("type".equals(fieldName)) {
      // getValueAsString returns the given default null for a JSON null, so "type": null leaves
      // type null.
      instance.type = jsonParser.getValueAsString(null);
    } else if ("user".equals(fieldName)) {
      instance.user = eventInfoUserMapper.parse(jsonParser);
    } else if ("vote".equals(fieldName)) {
      instance.vote = voteBaseEventMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(EventInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller has already opened;
    // nested payloads always pass true, so each becomes its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.chat != null) {
      jsonGenerator.writeFieldName("chat");
      roomInfoMapper.serialize(object.chat, jsonGenerator, true);
    }
    if (object.feed != null) {
      jsonGenerator.writeFieldName("feed");
      feedInfoMapper.serialize(object.feed, jsonGenerator, true);
    }
    if (object.feedgroup != null) {
      jsonGenerator.writeFieldName("feedgroup");
      feedGroupInfoMapper.serialize(object.feedgroup, jsonGenerator, true);
    }
    if (object.inform != null) {
      jsonGenerator.writeFieldName("inform");
      newsInfoMapper.serialize(object.inform, jsonGenerator, true);
    }
    if (object.note != null) {
      jsonGenerator.writeFieldName("note");
      noteEventMapper.serialize(object.note, jsonGenerator, true);
    }
    if (object.schedule != null) {
      jsonGenerator.writeFieldName("schedule");
      scheduleBaseEventMapper.serialize(object.schedule, jsonGenerator, true);
    }
    if (object.todo != null) {
      jsonGenerator.writeFieldName("todo");
      todoBaseEventMapper.serialize(object.todo, jsonGenerator, true);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.user != null) {
      jsonGenerator.writeFieldName("user");
      eventInfoUserMapper.serialize(object.user, jsonGenerator, true);
    }
    if (object.vote != null) {
      jsonGenerator.writeFieldName("vote");
      voteBaseEventMapper.serialize(object.vote, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
