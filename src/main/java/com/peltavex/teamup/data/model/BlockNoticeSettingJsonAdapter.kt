/*
 * Converts BlockNoticeSetting to and from JSON with Moshi. fromJson reads known keys in any order
 * into local variables and skips unknown ones. It then builds the object, requiring deviceSeq and
 * uid, and overlays the optional fields only for keys that actually appeared. toJson writes all
 * seven keys in one fixed order.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlockNoticeSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockNoticeSetting>() {
  /**
   * selectName returns the position of a key in this list, from 0 for deviceSeq to 6 for
   * blockNoticeEnd, and -1 for any other key. The branches in fromJson must follow this same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceSeq",
      "uid", "useAllNotice", "useBlockNotice", "useBlockNoticeHoliday",
      "blockNoticeStart", "blockNoticeEnd")

  /**
   * Used only for deviceSeq, which must be a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "deviceSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Uses the boxed Integer class so optional values can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "useAllNotice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blockNoticeStart")

  override fun toString(): String = "GeneratedJsonAdapter(BlockNoticeSetting)"

  override fun fromJson(reader: JsonReader): BlockNoticeSetting {
    // Each Set flag tells an explicit key apart from an absent one. For example,
    // {"useAllNotice":null} sets the value to null and the flag to true. A missing key leaves the
    // flag false, so the constructor default is kept.
    var deviceSeq: Int? = null
    var uid: String? = null
    var useAllNotice: Int? = null
    var useAllNoticeSet: Boolean = false
    var useBlockNotice: Int? = null
    var useBlockNoticeSet: Boolean = false
    var useBlockNoticeHoliday: Int? = null
    var useBlockNoticeHolidaySet: Boolean = false
    var blockNoticeStart: String? = null
    var blockNoticeStartSet: Boolean = false
    var blockNoticeEnd: String? = null
    var blockNoticeEndSet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, instead of waiting for
        // the missing-key check below.
        0 -> deviceSeq = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'deviceSeq' was null at ${reader.path}")
        1 -> uid = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'uid' was null at ${reader.path}")
        2 -> {
          useAllNotice = nullableIntAdapter.fromJson(reader)
          useAllNoticeSet = true
        }
        3 -> {
          useBlockNotice = nullableIntAdapter.fromJson(reader)
          useBlockNoticeSet = true
        }
        4 -> {
          useBlockNoticeHoliday = nullableIntAdapter.fromJson(reader)
          useBlockNoticeHolidaySet = true
        }
        5 -> {
          blockNoticeStart = nullableStringAdapter.fromJson(reader)
          blockNoticeStartSet = true
        }
        6 -> {
          blockNoticeEnd = nullableStringAdapter.fromJson(reader)
          blockNoticeEndSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown value, including any nested object or array, so the next hasNext
          // call is positioned at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the required fields go to the constructor. If either key never appeared, this throws
    // with the reader's current path.
    var result = BlockNoticeSetting(
        deviceSeq = deviceSeq ?: throw
            JsonDataException("Required property 'deviceSeq' missing at ${reader.path}"),
        uid = uid ?: throw JsonDataException("Required property 'uid' missing at ${reader.path}")
    )
    // Overlays only the optional fields whose key was seen. For example, input containing just
    // useBlockNotice=1 changes that one field and leaves the other four at their defaults.
    return result.copy(
        useAllNotice = if (useAllNoticeSet) useAllNotice else result.useAllNotice,
        useBlockNotice = if (useBlockNoticeSet) useBlockNotice else result.useBlockNotice,
        useBlockNoticeHoliday = if (useBlockNoticeHolidaySet) useBlockNoticeHoliday else
          result.useBlockNoticeHoliday,
        blockNoticeStart = if (blockNoticeStartSet) blockNoticeStart else
          result.blockNoticeStart,
        blockNoticeEnd = if (blockNoticeEndSet) blockNoticeEnd else result.blockNoticeEnd
    )
  }

  override fun toJson(writer: JsonWriter, value: BlockNoticeSetting?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional ones whose value is null, which are passed to the
    // nullable adapters.
    writer.beginObject()
    writer.name("deviceSeq")
    intAdapter.toJson(writer, value.deviceSeq)
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("useAllNotice")
    nullableIntAdapter.toJson(writer, value.useAllNotice)
    writer.name("useBlockNotice")
    nullableIntAdapter.toJson(writer, value.useBlockNotice)
    writer.name("useBlockNoticeHoliday")
    nullableIntAdapter.toJson(writer, value.useBlockNoticeHoliday)
    writer.name("blockNoticeStart")
    nullableStringAdapter.toJson(writer, value.blockNoticeStart)
    writer.name("blockNoticeEnd")
    nullableStringAdapter.toJson(writer, value.blockNoticeEnd)
    writer.endObject()
  }
}
