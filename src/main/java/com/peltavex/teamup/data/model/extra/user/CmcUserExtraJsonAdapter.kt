/*
 * Moshi adapter for CmcUserExtra, which has mutable properties and a no-argument constructor.
 * Reading therefore builds a default instance and then overwrites only what the JSON supplied.
 * company_host and company_id reject an explicit null, while mind_talk and android_rtls accept it.
 * Writing always emits all four keys.
 */
package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class CmcUserExtraJsonAdapter(
  moshi: Moshi
): JsonAdapter<CmcUserExtra>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("company_host", "company_id", "mind_talk", "android_rtls")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "companyHost")
  /**
   * Declared separately from stringAdapter for the nullable properties, and its fromJson may
   * return null.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "mindTalk")

  override fun toString(): String = "GeneratedJsonAdapter(CmcUserExtra)"

  override fun fromJson(reader: JsonReader): CmcUserExtra {
    var companyHost: String? = null
    var companyId: String? = null
    var mindTalk: String? = null
    // The _set flags let an explicit null override a default, whereas an absent key leaves the
    // default in place.
    var mindTalk_set = false
    var rtls: String? = null
    var rtls_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null here would be indistinguishable from a missing key in the ?: fallback below, so
          // it is rejected at once.
          companyHost = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'companyHost' was null at ${reader.path}")
        }
        1 -> {
          companyId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'companyId' was null at ${reader.path}")
        }
        2 -> {
          mindTalk = nullableStringAdapter.fromJson(reader)
          mindTalk_set = true
        }
        3 -> {
          rtls = nullableStringAdapter.fromJson(reader)
          rtls_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CmcUserExtra().apply {
      // For example, {"company_id":"7"} sets companyId to "7" and leaves companyHost at whatever
      // CmcUserExtra() initialised it to.
      this.companyHost = companyHost ?: this.companyHost
      this.companyId = companyId ?: this.companyId
      this.mindTalk = if (mindTalk_set) mindTalk else this.mindTalk
      this.rtls = if (rtls_set) rtls else this.rtls
    }
  }

  override fun toJson(writer: JsonWriter, value: CmcUserExtra?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_host")
    stringAdapter.toJson(writer, value.companyHost)
    writer.name("company_id")
    stringAdapter.toJson(writer, value.companyId)
    writer.name("mind_talk")
    nullableStringAdapter.toJson(writer, value.mindTalk)
    writer.name("android_rtls")
    nullableStringAdapter.toJson(writer, value.rtls)
    writer.endObject()
  }
}
