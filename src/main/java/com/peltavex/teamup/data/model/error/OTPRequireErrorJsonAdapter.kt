/*
 * Reads and writes OTPRequireError as a JSON object with the keys "error" and "error_description".
 * It uses a string adapter and an OTPDescription adapter, both obtained from the given Moshi. On
 * read, both keys are required and neither may be null, and any unknown key is skipped.
 */
package com.peltavex.teamup.data.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class OTPRequireErrorJsonAdapter(
  moshi: Moshi
): JsonAdapter<OTPRequireError>() {
  /**
   * The index order here is what selectName returns, so 0 means "error" and 1 means
   * "error_description".
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("error", "error_description")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "errorCause")
  private val oTPDescriptionAdapter: JsonAdapter<OTPDescription> =
    moshi.adapter(OTPDescription::class.java, emptySet(), "description")

  override fun toString(): String = "GeneratedJsonAdapter(OTPRequireError)"

  override fun fromJson(reader: JsonReader): OTPRequireError {
    var errorCause: String? = null
    var description: OTPDescription? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCause = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'errorCause' was null at ${reader.path}")
        }
        // If a key appears twice, the later value wins, because each branch just overwrites the
        // local.
        1 -> {
          description = oTPDescriptionAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after the whole object has been consumed, so the reported
    // path points at the end of the object.
    return OTPRequireError(
      errorCause = errorCause ?: throw JsonDataException("Required property 'errorCause' missing at ${reader.path}"),
      description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}")
    )
  }

  /**
   * Writes both keys every time, in the order error and then error_description.
   */
  override fun toJson(writer: JsonWriter, value: OTPRequireError?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.errorCause)
    writer.name("error_description")
    oTPDescriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
