/*
 * Reads and writes Config as a JSON object whose only recognised key is "data", delegating the
 * nested value to a Moshi adapter for Data obtained at construction.
 */
package com.peltavex.teamup.api.retrofit.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(Config)"

  override fun fromJson(reader: JsonReader): Config {
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null data value is rejected rather than defaulted, so only a missing key
        // falls back.
        0 -> data = dataAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'data' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key never appeared, data is still null and the Config default supplies it.
    return Config(data = data ?: Config().data)
  }

  override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
