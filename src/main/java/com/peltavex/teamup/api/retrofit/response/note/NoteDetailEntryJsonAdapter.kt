/*
 * Converts a NoteDetailEntry to and from a JSON object whose short keys ("team", "to", "cc",
 * "sendtime" and so on) map to the entry's longer property names. fromJson stores each key's value
 * in a local nullable holder and skips unknown keys. It builds the entry only after the object is
 * closed, so a missing required field is reported once the whole object has been read. Receiver
 * lists, files and the vote are passed to adapters taken from the Moshi instance at construction,
 * and toJson writes all fourteen keys in one fixed order.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.peltavex.teamup.data.model.vote.Vote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NoteDetailEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NoteDetailEntry>() {
  /**
   * selectName returns a position in this list, so each branch number in fromJson must match the
   * key's place here. For example, "content" is 6 and "vote" is 13, and reordering the list
   * without renumbering would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("team", "user", "to", "cc", "type", "title",
          "content", "created", "tagusers", "tagfeeds", "sendtime",
          "status", "files", "vote")

  /**
   * One non-null Long adapter serves three keys: team, user and created.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "teamIndex")

  /**
   * Used for both "to" and "cc", which share the element type NoteDetailReceiverEntry.
   */
  private val listOfNoteDetailReceiverEntryAdapter:
      JsonAdapter<List<NoteDetailReceiverEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NoteDetailReceiverEntry::class.java), emptySet(), "receiveUsers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "markupType")

  /**
   * Shared by title, tagusers and tagfeeds, which all accept JSON null as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "content")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can come back as null; sendtime and
   * status share this adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "sendTime")

  private val nullableListOfNoteFileEntryAdapter: JsonAdapter<List<NoteFileEntry>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NoteFileEntry::class.java), emptySet(), "attachedFiles")

  private val nullableVoteAdapter: JsonAdapter<Vote?> = moshi.adapter(Vote::class.java,
      emptySet(), "vote")

  override fun toString(): String = "GeneratedJsonAdapter(NoteDetailEntry)"

  /**
   * For a required key, an explicit JSON null fails at once with a "was null" message, while an
   * absent key fails after the object with a "missing" message. If a key appears twice, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): NoteDetailEntry {
    var teamIndex: Long? = null
    var sentUserIndex: Long? = null
    var receiveUsers: List<NoteDetailReceiverEntry>? = null
    var ccUsers: List<NoteDetailReceiverEntry>? = null
    var markupType: Int? = null
    var title: String? = null
    var content: String? = null
    var createdTime: Long? = null
    var taggedUserIndices: String? = null
    var taggedFeedIndices: String? = null
    var sendTime: Long? = null
    var status: Long? = null
    var attachedFiles: List<NoteFileEntry>? = null
    var vote: Vote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options gives -1 without being consumed, so the -1 branch must skip
      // both the name and the value.
      when (reader.selectName(options)) {
        0 -> {
          // For example, "team": 12 sets teamIndex to 12L.
          teamIndex = longAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'teamIndex' was null at ${reader.path}")
        }
        1 -> {
          sentUserIndex = longAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'sentUserIndex' was null at ${reader.path}")
        }
        2 -> {
          receiveUsers = listOfNoteDetailReceiverEntryAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'receiveUsers' was null at ${reader.path}")
        }
        3 -> {
          ccUsers = listOfNoteDetailReceiverEntryAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'ccUsers' was null at ${reader.path}")
        }
        4 -> {
          markupType = intAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'markupType' was null at ${reader.path}")
        }
        5 -> {
          // Title stays null whether the key is absent or its value is null.
          title = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          content = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'content' was null at ${reader.path}")
        }
        7 -> {
          createdTime = longAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'createdTime' was null at ${reader.path}")
        }
        8 -> {
          taggedUserIndices = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          taggedFeedIndices = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          sendTime = nullableLongAdapter.fromJson(reader)
        }
        11 -> {
          status = nullableLongAdapter.fromJson(reader)
        }
        12 -> {
          attachedFiles = nullableListOfNoteFileEntryAdapter.fromJson(reader)
        }
        13 -> {
          vote = nullableVoteAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including any nested arrays or objects, so the next hasNext
          // sees the following key.
          reader.skipValue()
        }
      }
    }
    // The object must be closed before construction, so a missing-field exception is thrown with
    // the object already fully consumed.
    reader.endObject()
    // Seven properties are required: team, user, to, cc, type, content and created. The other
    // seven default to null when absent.
    return NoteDetailEntry(
        teamIndex = teamIndex ?: throw
            JsonDataException("Required property 'teamIndex' missing at ${reader.path}"),
        sentUserIndex = sentUserIndex ?: throw
            JsonDataException("Required property 'sentUserIndex' missing at ${reader.path}"),
        receiveUsers = receiveUsers ?: throw
            JsonDataException("Required property 'receiveUsers' missing at ${reader.path}"),
        ccUsers = ccUsers ?: throw
            JsonDataException("Required property 'ccUsers' missing at ${reader.path}"),
        markupType = markupType ?: throw
            JsonDataException("Required property 'markupType' missing at ${reader.path}"),
        title = title,
        content = content ?: throw
            JsonDataException("Required property 'content' missing at ${reader.path}"),
        createdTime = createdTime ?: throw
            JsonDataException("Required property 'createdTime' missing at ${reader.path}"),
        taggedUserIndices = taggedUserIndices,
        taggedFeedIndices = taggedFeedIndices,
        sendTime = sendTime,
        status = status,
        attachedFiles = attachedFiles,
        vote = vote
    )
  }

  /**
   * Passing a null value throws; to write a nullable entry, wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: NoteDetailEntry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so reading back this output walks the
    // branches 0 to 13 in sequence.
    writer.beginObject()
    writer.name("team")
    longAdapter.toJson(writer, value.teamIndex)
    writer.name("user")
    longAdapter.toJson(writer, value.sentUserIndex)
    writer.name("to")
    listOfNoteDetailReceiverEntryAdapter.toJson(writer, value.receiveUsers)
    writer.name("cc")
    listOfNoteDetailReceiverEntryAdapter.toJson(writer, value.ccUsers)
    writer.name("type")
    intAdapter.toJson(writer, value.markupType)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("created")
    longAdapter.toJson(writer, value.createdTime)
    writer.name("tagusers")
    nullableStringAdapter.toJson(writer, value.taggedUserIndices)
    writer.name("tagfeeds")
    nullableStringAdapter.toJson(writer, value.taggedFeedIndices)
    writer.name("sendtime")
    // For the nullable fields, a null value is passed on to the nullable adapter rather than being
    // rejected here.
    nullableLongAdapter.toJson(writer, value.sendTime)
    writer.name("status")
    nullableLongAdapter.toJson(writer, value.status)
    writer.name("files")
    nullableListOfNoteFileEntryAdapter.toJson(writer, value.attachedFiles)
    writer.name("vote")
    nullableVoteAdapter.toJson(writer, value.vote)
    // Closes the object opened at beginObject; each name written above must be followed by exactly
    // one value for the writer to stay balanced.
    writer.endObject()
  }
}
