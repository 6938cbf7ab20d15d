/*
 * Converts ScheduleSearchResponse to and from a JSON object. Reading matches each key against a
 * fixed name table, decodes its value with a per-type delegate adapter into a local slot, and
 * builds the object only after the closing brace. A missing required key therefore fails only
 * after the whole object is consumed, while a required key holding null fails as soon as it is
 * read. Unknown keys are skipped. Writing emits the properties in declaration order through the
 * same delegates.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleSearchResponse>() {
  /**
   * The index of each name here is the number matched in fromJson's when; for example "title" sits
   * at index 6, so selectName returns 6 for it, and inserting or reordering a name shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq",
      "userSeq", "teamSeq", "creatorSeq", "scheduleSeq", "scheduleGroupSeq", "title", "place",
      "allTime", "remindSend", "startDate", "startTime", "endDate", "endTime", "repeatStatus",
      "repeatEndDate", "url", "created")

  /**
   * One instance decodes and encodes all seven Long properties; "seq" is only the first property
   * that uses it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "seq")

  /**
   * Used for the three required String properties: title, startDate and endDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Same String type as stringAdapter but used for the seven optional properties, whose null
   * result is stored as is instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "place")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "allTime")

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleSearchResponse)"

  /**
   * Reads exactly one JSON object, so the reader must be positioned at its opening brace.
   */
  override fun fromJson(reader: JsonReader): ScheduleSearchResponse {
    // Null in these locals means the key was not seen; for example, an object lacking "created" is
    // read to its end and then fails with "Required property 'created' missing".
    var seq: Long? = null
    var userSeq: Long? = null
    var teamSeq: Long? = null
    var creatorSeq: Long? = null
    var scheduleSeq: Long? = null
    var scheduleGroupSeq: Long? = null
    var title: String? = null
    var place: String? = null
    var allTime: Boolean? = null
    var remindSend: String? = null
    var startDate: String? = null
    var startTime: String? = null
    var endDate: String? = null
    var endTime: String? = null
    var repeatStatus: String? = null
    var repeatEndDate: String? = null
    var url: String? = null
    var created: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name outside the table; a key
      // that appears twice simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // For required fields a null result is rejected at once with the current JSON path, rather
        // than waiting for the final missing-key check.
        0 -> seq = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'seq' was null at ${reader.path}")
        1 -> userSeq = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'userSeq' was null at ${reader.path}")
        2 -> teamSeq = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'teamSeq' was null at ${reader.path}")
        3 -> creatorSeq = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'creatorSeq' was null at ${reader.path}")
        4 -> scheduleSeq = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'scheduleSeq' was null at ${reader.path}")
        5 -> scheduleGroupSeq = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'scheduleGroupSeq' was null at ${reader.path}")
        6 -> title = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'title' was null at ${reader.path}")
        // Optional fields accept JSON null, so an explicit null and an absent key both leave the
        // property null.
        7 -> place = nullableStringAdapter.fromJson(reader)
        8 -> allTime = booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'allTime' was null at ${reader.path}")
        9 -> remindSend = nullableStringAdapter.fromJson(reader)
        10 -> startDate = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'startDate' was null at ${reader.path}")
        11 -> startTime = nullableStringAdapter.fromJson(reader)
        12 -> endDate = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'endDate' was null at ${reader.path}")
        13 -> endTime = nullableStringAdapter.fromJson(reader)
        14 -> repeatStatus = nullableStringAdapter.fromJson(reader)
        15 -> repeatEndDate = nullableStringAdapter.fromJson(reader)
        16 -> url = nullableStringAdapter.fromJson(reader)
        17 -> created = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'created' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unknown key; skipValue then drops its whole value, nested
          // arrays and objects included, so the next pass starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional slots pass straight through; required ones unwrap or throw in declaration order, so
    // when several keys are missing only the first, counting from seq, is reported.
    return ScheduleSearchResponse(
        seq = seq ?: throw JsonDataException("Required property 'seq' missing at ${reader.path}"),
        userSeq = userSeq ?: throw JsonDataException(
            "Required property 'userSeq' missing at ${reader.path}"),
        teamSeq = teamSeq ?: throw JsonDataException(
            "Required property 'teamSeq' missing at ${reader.path}"),
        creatorSeq = creatorSeq ?: throw JsonDataException(
            "Required property 'creatorSeq' missing at ${reader.path}"),
        scheduleSeq = scheduleSeq ?: throw JsonDataException(
            "Required property 'scheduleSeq' missing at ${reader.path}"),
        scheduleGroupSeq = scheduleGroupSeq ?: throw JsonDataException(
            "Required property 'scheduleGroupSeq' missing at ${reader.path}"),
        title = title ?: throw JsonDataException(
            "Required property 'title' missing at ${reader.path}"),
        place = place,
        allTime = allTime ?: throw JsonDataException(
            "Required property 'allTime' missing at ${reader.path}"),
        remindSend = remindSend,
        startDate = startDate ?: throw JsonDataException(
            "Required property 'startDate' missing at ${reader.path}"),
        startTime = startTime,
        endDate = endDate ?: throw JsonDataException(
            "Required property 'endDate' missing at ${reader.path}"),
        endTime = endTime,
        repeatStatus = repeatStatus,
        repeatEndDate = repeatEndDate,
        url = url,
        created = created ?: throw JsonDataException(
            "Required property 'created' missing at ${reader.path}")
    )
  }

  /**
   * Writes a non-null value only; callers that may hold null must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ScheduleSearchResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    longAdapter.toJson(writer, value.seq)
    writer.name("userSeq")
    longAdapter.toJson(writer, value.userSeq)
    writer.name("teamSeq")
    longAdapter.toJson(writer, value.teamSeq)
    writer.name("creatorSeq")
    longAdapter.toJson(writer, value.creatorSeq)
    writer.name("scheduleSeq")
    longAdapter.toJson(writer, value.scheduleSeq)
    writer.name("scheduleGroupSeq")
    longAdapter.toJson(writer, value.scheduleGroupSeq)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("place")
    // Null optional values go through the nullable adapter; whether their key then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.place)
    writer.name("allTime")
    booleanAdapter.toJson(writer, value.allTime)
    writer.name("remindSend")
    nullableStringAdapter.toJson(writer, value.remindSend)
    writer.name("startDate")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value.startTime)
    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value.endTime)
    writer.name("repeatStatus")
    nullableStringAdapter.toJson(writer, value.repeatStatus)
    writer.name("repeatEndDate")
    nullableStringAdapter.toJson(writer, value.repeatEndDate)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.endObject()
  }
}
