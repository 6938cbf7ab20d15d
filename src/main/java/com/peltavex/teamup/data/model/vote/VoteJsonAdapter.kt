/*
 * Reads and writes the Vote JSON object, fifteen keys in all, through Moshi. The adapters are
 * fetched once from the supplied Moshi and shared by type: one serves every Long key and one every
 * String key, and the nested and list types each get their own. fromJson collects each recognised
 * key into a local and skips unknown keys together with their values. It then overlays the
 * collected values on a no-argument Vote, so absent keys keep that default. toJson emits all
 * fifteen keys in table order. Only firstGradeItemSeqList may be null; a null in any other field
 * fails the read.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class VoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Vote>() {
  /**
   * Positions here are the numbers selectName returns and the when branches test: "voteSeq" is 0
   * and "userVoteResult" is 14. Reordering or inserting names without renumbering the branches
   * would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voteSeq",
      "userSeq",
      "title",
      "endTime",
      "itemType",
      "description",
      "created",
      "status",
      "firstGradeItemSeqList",
      "shareStr",
      "team",
      "voteSenderInfo",
      "voteItemInfoList",
      "voteOptionInfoList",
      "userVoteResult")

  /**
   * Reused for voteSeq, userSeq, endTime, created and team.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "voteSeq")

  /**
   * Reused for title, itemType, description, status and shareStr, so itemType is held as plain
   * text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * The element type is the boxed Integer because a parameterized List needs an object type
   * argument; the list itself may be null.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "firstGradeItemSeqList")

  private val voteSenderInfoAdapter: JsonAdapter<VoteSenderInfo> =
      moshi.adapter<VoteSenderInfo>(VoteSenderInfo::class.java, emptySet(), "voteSenderInfo")

  private val listOfVoteItemInfoAdapter: JsonAdapter<List<VoteItemInfo>> =
      moshi.adapter<List<VoteItemInfo>>(Types.newParameterizedType(List::class.java,
      VoteItemInfo::class.java), emptySet(), "voteItemInfoList")

  private val listOfVoteOptionInfoAdapter: JsonAdapter<List<VoteOptionInfo>> =
      moshi.adapter<List<VoteOptionInfo>>(Types.newParameterizedType(List::class.java,
      VoteOptionInfo::class.java), emptySet(), "voteOptionInfoList")

  private val userVoteResultAdapter: JsonAdapter<UserVoteResult> =
      moshi.adapter<UserVoteResult>(UserVoteResult::class.java, emptySet(), "userVoteResult")

  public override fun toString(): String = "GeneratedJsonAdapter(Vote)"

  public override fun fromJson(reader: JsonReader): Vote {
    // Every local starts as null, so after the loop null means the key was absent, not that JSON
    // held null (which the branches reject).
    var voteSeq: Long? = null
    var userSeq: Long? = null
    var title: String? = null
    var endTime: Long? = null
    var itemType: String? = null
    var description: String? = null
    var created: Long? = null
    var status: String? = null
    var firstGradeItemSeqList: List<Int>? = null
    // Needed because null is a valid value here: {"firstGradeItemSeqList":null} yields a Vote with
    // a null list, while omitting the key keeps whatever Vote() holds.
    var firstGradeItemSeqList_set = false
    var shareStr: String? = null
    var team: Long? = null
    var voteSenderInfo: VoteSenderInfo? = null
    var voteItemInfoList: List<VoteItemInfo>? = null
    var voteOptionInfoList: List<VoteOptionInfo>? = null
    var userVoteResult: UserVoteResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its local, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, leaving the
          // reader at the next name.
          reader.skipValue()
        }
        // A JSON null is rejected with a JsonDataException that carries the reader path, rather
        // than quietly falling back to the default.
        0 -> voteSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'voteSeq' was null at ${reader.path}")
        1 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userSeq' was null at ${reader.path}")
        2 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'title' was null at ${reader.path}")
        3 -> endTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'endTime' was null at ${reader.path}")
        4 -> itemType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'itemType' was null at ${reader.path}")
        5 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'description' was null at ${reader.path}")
        6 -> created = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'created' was null at ${reader.path}")
        7 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
        8 -> {
          firstGradeItemSeqList = nullableListOfIntAdapter.fromJson(reader)
          firstGradeItemSeqList_set = true
        }
        9 -> shareStr = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'shareStr' was null at ${reader.path}")
        10 -> team = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'team' was null at ${reader.path}")
        // Nested objects and lists are read by the adapters Moshi supplies for those types. Only a
        // null at the top of each is rejected here.
        11 -> voteSenderInfo = voteSenderInfoAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'voteSenderInfo' was null at ${reader.path}")
        12 -> voteItemInfoList = listOfVoteItemInfoAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'voteItemInfoList' was null at ${reader.path}")
        13 -> voteOptionInfoList = listOfVoteOptionInfoAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'voteOptionInfoList' was null at ${reader.path}")
        14 -> userVoteResult = userVoteResultAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userVoteResult' was null at ${reader.path}")
      }
    }
    reader.endObject()
    // The no-argument Vote supplies the value for every key not seen, and copy replaces only those
    // that were read.
    val result = Vote()
    return result.copy(
        voteSeq = voteSeq ?: result.voteSeq,
        userSeq = userSeq ?: result.userSeq,
        title = title ?: result.title,
        endTime = endTime ?: result.endTime,
        itemType = itemType ?: result.itemType,
        description = description ?: result.description,
        created = created ?: result.created,
        status = status ?: result.status,
        firstGradeItemSeqList = if (firstGradeItemSeqList_set) firstGradeItemSeqList else result.firstGradeItemSeqList,
        shareStr = shareStr ?: result.shareStr,
        team = team ?: result.team,
        voteSenderInfo = voteSenderInfo ?: result.voteSenderInfo,
        voteItemInfoList = voteItemInfoList ?: result.voteItemInfoList,
        voteOptionInfoList = voteOptionInfoList ?: result.voteOptionInfoList,
        userVoteResult = userVoteResult ?: result.userVoteResult
    )
  }

  /**
   * Writes every field, including a null firstGradeItemSeqList, so the output always carries all
   * fifteen keys in table order.
   */
  public override fun toJson(writer: JsonWriter, value: Vote?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voteSeq")
    longAdapter.toJson(writer, value.voteSeq)
    writer.name("userSeq")
    longAdapter.toJson(writer, value.userSeq)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("endTime")
    longAdapter.toJson(writer, value.endTime)
    writer.name("itemType")
    stringAdapter.toJson(writer, value.itemType)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("firstGradeItemSeqList")
    nullableListOfIntAdapter.toJson(writer, value.firstGradeItemSeqList)
    writer.name("shareStr")
    stringAdapter.toJson(writer, value.shareStr)
    writer.name("team")
    longAdapter.toJson(writer, value.team)
    writer.name("voteSenderInfo")
    voteSenderInfoAdapter.toJson(writer, value.voteSenderInfo)
    writer.name("voteItemInfoList")
    listOfVoteItemInfoAdapter.toJson(writer, value.voteItemInfoList)
    writer.name("voteOptionInfoList")
    listOfVoteOptionInfoAdapter.toJson(writer, value.voteOptionInfoList)
    writer.name("userVoteResult")
    userVoteResultAdapter.toJson(writer, value.userVoteResult)
    writer.endObject()
  }
}
