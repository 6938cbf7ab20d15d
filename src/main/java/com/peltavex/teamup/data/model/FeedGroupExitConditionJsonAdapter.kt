/*
 * Converts FeedGroupExitCondition to and from a JSON object with three required integer keys:
 * "membertype", "needadmin" and "removegroup". fromJson collects each value in a nullable local.
 * It then requires all three once the object ends, and skips unknown keys. toJson writes the three
 * keys in a fixed order.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedGroupExitConditionJsonAdapter(moshi : Moshi) : JsonAdapter<FeedGroupExitCondition>() {
  /**
   * The index order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options : JsonReader.Options =
  JsonReader.Options.of("membertype", "needadmin", "removegroup")

  /**
   * This one Int adapter is shared by all three fields.
   */
  private val intAdapter : JsonAdapter<Int> = moshi.adapter(
          Int::class.java, emptySet(), "memberType")

  override fun toString() : String = "GeneratedJsonAdapter(FeedGroupExitCondition)"

  override fun fromJson(reader : JsonReader) : FeedGroupExitCondition {
    var memberType : Int? = null
    var needAdmin : Int? = null
    var removeGroup : Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a null value fails here with "Non-null value", which differs from the
        // "missing" error raised after the loop.
        0 -> {
          memberType = intAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'memberType' was null at ${reader.path}")
        }
        1 -> {
          needAdmin = intAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'needAdmin' was null at ${reader.path}")
        }
        2 -> {
          removeGroup = intAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'removeGroup' was null at ${reader.path}")
        }
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val memberTypeValue = memberType
    // The checks run in argument order, so only the first missing key is reported. For example,
    // {"membertype":1,"needadmin":0} fails on removeGroup.
    return FeedGroupExitCondition(
        memberType = memberTypeValue
                ?: throw JsonDataException("Required property 'memberType' missing at ${reader.path}"),
        needAdmin = needAdmin ?: throw JsonDataException("Required property 'needAdmin' missing at ${reader.path}"),
        removeGroup = removeGroup ?: throw JsonDataException("Required property 'removeGroup' missing at ${reader.path}")
    )
  }

  override fun toJson(writer : JsonWriter, value : FeedGroupExitCondition?) {
    if (value == null) {
      throw NullPointerException(
              "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membertype")
    intAdapter.toJson(writer, value.memberType)
    writer.name("needadmin")
    intAdapter.toJson(writer, value.needAdmin)
    writer.name("removegroup")
    intAdapter.toJson(writer, value.removeGroup)
    writer.endObject()
  }
}
