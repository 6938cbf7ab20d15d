/*
 * Converts between ScheduleNotificationResponseListResult and JSON objects of the form {"result":
 * {...}}. It passes the inner object to the ScheduleNotificationResponseList adapter that Moshi
 * supplies. Reading ignores other keys and rejects a null or missing result, and writing emits
 * exactly one result field.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleNotificationResponseListResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScheduleNotificationResponseListResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * A body such as {"result":{"notis":[]}} is decoded in two levels: this adapter handles "result"
   * and the inner adapter handles "notis".
   */
  private val scheduleNotificationResponseListAdapter: JsonAdapter<ScheduleNotificationResponseList>
      = moshi.adapter(ScheduleNotificationResponseList::class.java, emptySet(), "result")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ScheduleNotificationResponseListResult")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): ScheduleNotificationResponseListResult {
      var result: ScheduleNotificationResponseList? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // Errors raised by the inner adapter propagate unchanged; only an explicit JSON null
              // is turned into this error.
              0 -> result = scheduleNotificationResponseListAdapter.fromJson(reader) ?: throw
                  JsonDataException("Non-null value 'result' was null at ${reader.path}")
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // For {"other":1} the loop only skips, so result stays null and this throws with the
      // reader's path.
      return ScheduleNotificationResponseListResult(
          result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: ScheduleNotificationResponseListResult?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("result")
      scheduleNotificationResponseListAdapter.toJson(writer, value.result)
      writer.endObject()
  }
}
