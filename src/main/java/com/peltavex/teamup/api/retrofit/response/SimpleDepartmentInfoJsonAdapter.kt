/*
 * Converts SimpleDepartmentInfo to and from a JSON object with the keys index, name, parent and
 * extra. fromJson reads the keys in any order, skips unknown ones and checks the two required
 * values only after the object ends; toJson writes all four keys in a fixed order. Moshi finds
 * this class by name from SimpleDepartmentInfo's @JsonClass annotation, so department values
 * handled by SearchedUserInfoJsonAdapter pass through it.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.extra.department.DepartmentCompanyExtras
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SimpleDepartmentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleDepartmentInfo>() {
  /**
   * Positions here are the branch numbers in fromJson: index is 0, name 1, parent 2 and extra 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "name", "parent",
      "extra")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(),
      "parent")

  private val nullableDepartmentCompanyExtrasAdapter:
      JsonAdapter<DepartmentCompanyExtras?> = moshi.adapter(DepartmentCompanyExtras::class.java,
      emptySet(), "extras")

  override fun toString(): String = "GeneratedJsonAdapter(SimpleDepartmentInfo)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SimpleDepartmentInfo {
    var index: Long? = null
    var name: String? = null
    var parent: Long? = null
    var extras: DepartmentCompanyExtras? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An index or name given as JSON null fails at once, while a missing one fails only at the
        // constructor call below.
        0 -> index = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'index' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        // parent may be null or absent; in both cases the constructor receives null.
        2 -> parent = nullableLongAdapter.fromJson(reader)
        3 -> extras = nullableDepartmentCompanyExtrasAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SimpleDepartmentInfo(
        index = index ?: throw JsonDataException(
            "Required property 'index' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        parent = parent,
        extras = extras
    )
  }

  override fun toJson(writer: JsonWriter, value: SimpleDepartmentInfo?) {
    // A null department is refused rather than written; nullSafe() is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    longAdapter.toJson(writer, value.index)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("parent")
    nullableLongAdapter.toJson(writer, value.parent)
    writer.name("extra")
    nullableDepartmentCompanyExtrasAdapter.toJson(writer, value.extras)
    writer.endObject()
  }
}
