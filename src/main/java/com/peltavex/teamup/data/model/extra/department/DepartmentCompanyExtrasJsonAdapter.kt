/*
 * Moshi adapter that maps DepartmentCompanyExtras to a JSON object with the single key "nh". On
 * read, an absent "nh" keeps the class default, while an explicit null overrides it, and unknown
 * keys are skipped. On write, "nh" is always emitted, and it is written as null when the property
 * is null.
 */
package com.peltavex.teamup.data.model.extra.department

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class DepartmentCompanyExtrasJsonAdapter(
  moshi: Moshi
): JsonAdapter<DepartmentCompanyExtras>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("nh")
  private val nullableNhDepartmentExtraAdapter: JsonAdapter<NhDepartmentExtra?> =
    moshi.adapter(NhDepartmentExtra::class.java, emptySet(), "nhDepartmentExtra")

  override fun toString(): String = "GeneratedJsonAdapter(DepartmentCompanyExtras)"

  override fun fromJson(reader: JsonReader): DepartmentCompanyExtras {
    var nhDepartmentExtra: NhDepartmentExtra? = null
    // Tracks whether "nh" was seen, so that {"nh": null} and {} can be told apart.
    var nhDepartmentExtra_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nhDepartmentExtra = nullableNhDepartmentExtraAdapter.fromJson(reader)
          nhDepartmentExtra_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with the no-argument constructor first, so that its default for nhDepartmentExtra can
    // be reused when the key was absent.
    val result = DepartmentCompanyExtras()
    return result.copy(
      nhDepartmentExtra = if (nhDepartmentExtra_set) nhDepartmentExtra else result.nhDepartmentExtra
    )
  }

  override fun toJson(writer: JsonWriter, value: DepartmentCompanyExtras?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nh")
    nullableNhDepartmentExtraAdapter.toJson(writer, value.nhDepartmentExtra)
    writer.endObject()
  }
}
