/*
 * Converts a ScheduleChangeNotiStatusBody to and from a JSON object with the keys team, notifySeq
 * and status. When reading, it stores each key in a nullable local as it appears, in any order,
 * and builds the body only after the object closes. When writing, it emits the three keys in a
 * fixed order. Both directions share the Long and Int adapters that are taken from the Moshi
 * instance once, at construction.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ScheduleChangeNotiStatusBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScheduleChangeNotiStatusBody>() {
  /**
   * selectName returns this list's index for a matched key, so the order here must match the 0, 1
   * and 2 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("team", "notifySeq", "status")

  /**
   * One Long adapter serves both team and notifySeq.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "team")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  public override fun toString(): String = "GeneratedJsonAdapter(ScheduleChangeNotiStatusBody)"

  public override fun fromJson(reader: JsonReader): ScheduleChangeNotiStatusBody {
    var team: Long? = null
    var notifySeq: Long? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats in the input, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, separately from an absent key, which is caught after
        // the loop.
        0 -> team = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'team' was null at ${reader.path}")
        1 -> notifySeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'notifySeq' was null at ${reader.path}")
        2 -> status = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader stays aligned on the next
          // entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"team":3,"status":1} gets through the loop but throws here with "Required
    // property 'notifySeq' missing".
    val result = ScheduleChangeNotiStatusBody(
        team = team ?: throw JsonDataException("Required property 'team' missing at ${reader.path}"),
        notifySeq = notifySeq ?: throw JsonDataException(
            "Required property 'notifySeq' missing at ${reader.path}"),
        status = status ?: throw JsonDataException(
            "Required property 'status' missing at ${reader.path}")
        )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: ScheduleChangeNotiStatusBody?) {
    // A null body throws instead of writing JSON null; nullable values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team")
    longAdapter.toJson(writer, value.team)
    writer.name("notifySeq")
    longAdapter.toJson(writer, value.notifySeq)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
