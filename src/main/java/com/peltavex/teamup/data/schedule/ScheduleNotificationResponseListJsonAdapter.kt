/*
 * Converts between ScheduleNotificationResponseList and JSON objects of the form {"notis": [...]}.
 * Reading walks the object's names, hands the notis array to a list adapter that Moshi supplies,
 * and skips unknown names; it fails if notis is null or absent. Writing emits that single field
 * through the same list adapter. The option table and the list adapter are built once in the
 * constructor and reused on every call.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleNotificationResponseListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScheduleNotificationResponseList>() {
  /**
   * selectName returns index 0 here for "notis" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notis")

  /**
   * The element adapter comes from the given Moshi instance; the "notis" argument labels the
   * lookup if no adapter exists for this type.
   */
  private val listOfScheduleNotificationResponseAdapter:
      JsonAdapter<List<ScheduleNotificationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleNotificationResponse::class.java), emptySet(),
          "notis")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ScheduleNotificationResponseList").append(')')
  }

  override fun fromJson(reader: JsonReader): ScheduleNotificationResponseList {
      // This stays null until a "notis" name is read; if the key repeats, the last value wins.
      var notis: List<ScheduleNotificationResponse>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null is rejected here because the property is non-null.
              0 -> notis =
                      listOfScheduleNotificationResponseAdapter.fromJson(reader) ?: throw
                      JsonDataException("Non-null value 'notis' was null at ${reader.path}")
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping the value as well as the name leaves the reader at the next name, so
                  // {"notis":[],"extra":1} still decodes.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Absence can only be known once the whole object has been read, so the missing-property
      // check waits until after endObject.
      return ScheduleNotificationResponseList(
          notis = notis ?: throw JsonDataException("Required property 'notis' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: ScheduleNotificationResponseList?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("notis")
      listOfScheduleNotificationResponseAdapter.toJson(writer, value.notis)
      writer.endObject()
  }
}
