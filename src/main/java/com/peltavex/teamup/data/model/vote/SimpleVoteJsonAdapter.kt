/*
 * Reads and writes SimpleVote as JSON for Moshi, getting one delegate adapter per field type from
 * the Moshi instance when it is built. fromJson collects each recognised field into a local
 * variable. It then lays the set values over a default SimpleVote through copy, so fields missing
 * from the JSON keep their constructor defaults. toJson writes every property in a fixed order,
 * using the names listed in options.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SimpleVoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimpleVote>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here must match
   * the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voteSeq", "title", "userSeq",
      "endTime", "status", "created", "team", "sendType", "firstItemTitle", "voteOptionInfoList")

  /**
   * Uses the primitive long type, and the same adapter serves all six Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "voteSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstItemTitle")

  private val nullableListOfVoteOptionInfoAdapter: JsonAdapter<List<VoteOptionInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VoteOptionInfo::class.java),
      emptySet(), "voteOptionInfoList")

  override fun toString(): String = "GeneratedJsonAdapter(SimpleVote)"

  override fun fromJson(reader: JsonReader): SimpleVote? {
    var voteSeq: Long? = null
    var title: String? = null
    var userSeq: Long? = null
    var endTime: Long? = null
    var status: String? = null
    var created: Long? = null
    var team: Long? = null
    var sendType: String? = null
    var firstItemTitle: String? = null
    // These flags separate an explicit JSON null from an absent name, which only matters for a
    // property whose default is not null.
    var firstItemTitleSet = false
    var voteOptionInfoList: List<VoteOptionInfo>? = null
    var voteOptionInfoListSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a non-null field stops parsing with JsonDataException and does not
            // fall back to the default.
            voteSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'voteSeq' was null at ${reader.path}")
        }
        1 -> {
            title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'title' was null at ${reader.path}")
        }
        2 -> {
            userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'userSeq' was null at ${reader.path}")
        }
        3 -> {
            endTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'endTime' was null at ${reader.path}")
        }
        4 -> {
            status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'status' was null at ${reader.path}")
        }
        5 -> {
            created = longAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'created' was null at ${reader.path}")
        }
        6 -> {
            team = longAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'team' was null at ${reader.path}")
        }
        7 -> {
            sendType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'sendType' was null at ${reader.path}")
        }
        8 -> {
            firstItemTitle = nullableStringAdapter.fromJson(reader)
            firstItemTitleSet = true
        }
        9 -> {
            // An explicit null leaves voteOptionInfoList null, while a missing name keeps the
            // empty-list default.
            voteOptionInfoList = nullableListOfVoteOptionInfoAdapter.fromJson(reader)
            voteOptionInfoListSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, so that the reader lands on the next
          // name or on the end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"voteSeq":5}, the result has voteSeq 5, empty title, status and sendType, the other
    // Long fields at -1, a null firstItemTitle and an empty option list.
    val result = SimpleVote()
    return result.copy(
        voteSeq = voteSeq ?: result.voteSeq,
        title = title ?: result.title,
        userSeq = userSeq ?: result.userSeq,
        endTime = endTime ?: result.endTime,
        status = status ?: result.status,
        created = created ?: result.created,
        team = team ?: result.team,
        sendType = sendType ?: result.sendType,
        firstItemTitle = if (firstItemTitleSet) firstItemTitle else result.firstItemTitle,
        voteOptionInfoList = if (voteOptionInfoListSet) voteOptionInfoList else result.voteOptionInfoList)
  }

  /**
   * Every name is written even when its value is null. Whether a null firstItemTitle or
   * voteOptionInfoList appears as JSON null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SimpleVote?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("voteSeq")
    longAdapter.toJson(writer, value.voteSeq)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("userSeq")
    longAdapter.toJson(writer, value.userSeq)
    writer.name("endTime")
    longAdapter.toJson(writer, value.endTime)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("team")
    longAdapter.toJson(writer, value.team)
    writer.name("sendType")
    stringAdapter.toJson(writer, value.sendType)
    writer.name("firstItemTitle")
    nullableStringAdapter.toJson(writer, value.firstItemTitle)
    writer.name("voteOptionInfoList")
    nullableListOfVoteOptionInfoAdapter.toJson(writer, value.voteOptionInfoList)
    writer.endObject()
  }
}
