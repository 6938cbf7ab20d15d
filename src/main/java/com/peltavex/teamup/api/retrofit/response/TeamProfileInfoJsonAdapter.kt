/*
 * Converts between JSON objects and TeamProfileInfo with Moshi, reading snake_case keys such as
 * job_title and user_status into properties and writing the same keys back. fromJson walks the
 * object once and matches each key against a fixed name table. Each decoded value is kept in a
 * local, and the instance is built only after the object closes and the five required values have
 * been checked. Nested values go to adapters taken from the Moshi instance passed to the
 * constructor, so department decoding depends on whatever adapter that Moshi supplies for
 * SimpleDepartmentInfo. toJson writes all eighteen keys in the same order as the name table.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TeamProfileInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamProfileInfo>() {
  /**
   * A key's position in this list is the number selectName returns, and the when branches in
   * fromJson depend on it: "index" is 0 and "profile_image" is 17. Adding or reordering a key
   * means renumbering the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "name", "status",
      "role", "is_profile", "message", "mobile", "phone", "position", "job_title", "duty",
      "department", "user_status", "birthday", "visible_mobile", "visible_email", "etc",
      "profile_image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")

  /**
   * One adapter per value type is shared by every field of that type, so this one reads and writes
   * both name and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "role")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_profile")

  /**
   * Backs the optional string fields; fromJson stores whatever it returns, including null, with no
   * check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableSimpleDepartmentInfoAdapter: JsonAdapter<SimpleDepartmentInfo?> =
      moshi.adapter(SimpleDepartmentInfo::class.java, emptySet(), "department")

  /**
   * Uses the boxed Boolean type so that visible_mobile and visible_email can hold null, unlike
   * is_profile, which goes through the primitive adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "visibleMobile")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TeamProfileInfo").append(')') }

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value. A required value
   * given as JSON null fails at once with a "was null" message. A required key that never appears
   * fails only after endObject with a "missing" message, so {"index":1} fails on name.
   */
  override fun fromJson(reader: JsonReader): TeamProfileInfo {
    var index: Long? = null
    var name: String? = null
    var status: String? = null
    var role: List<String>? = null
    var is_profile: Boolean? = null
    var message: String? = null
    var mobile: String? = null
    var phone: String? = null
    var position: String? = null
    var job_title: String? = null
    var duty: String? = null
    var department: SimpleDepartmentInfo? = null
    var userStatus: String? = null
    var birthDay: String? = null
    var visibleMobile: Boolean? = null
    var visibleEmail: Boolean? = null
    var etc: String? = null
    var profileImage: String? = null
    // Tells an absent profile_image apart from an explicit null, because profileImage is not a
    // constructor argument and is assigned after construction.
    var profileImageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          index = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'index' was null at ${reader.path}")
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'name' was null at ${reader.path}")
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'status' was null at ${reader.path}")
        }
        3 -> {
          role = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'role' was null at ${reader.path}")
        }
        4 -> {
          is_profile = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'is_profile' was null at ${reader.path}")
        }
        5 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          mobile = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          phone = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          position = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          job_title = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          duty = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          department = nullableSimpleDepartmentInfoAdapter.fromJson(reader)
        }
        12 -> {
          userStatus = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          birthDay = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          visibleMobile = nullableBooleanAdapter.fromJson(reader)
        }
        15 -> {
          visibleEmail = nullableBooleanAdapter.fromJson(reader)
        }
        16 -> {
          etc = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          profileImage = nullableStringAdapter.fromJson(reader)
          profileImageSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue the whole value,
          // including any nested object or array, which leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the whole object is read so that missing required fields can be
    // reported; optional fields are passed as read and are null when their key was absent.
    return TeamProfileInfo(
        index = index ?: throw JsonDataException("Required property 'index' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
        role = role ?: throw JsonDataException("Required property 'role' missing at ${reader.path}"),
        is_profile = is_profile ?: throw JsonDataException("Required property 'is_profile' missing at ${reader.path}"),
        message = message,
        mobile = mobile,
        phone = phone,
        position = position,
        job_title = job_title,
        duty = duty,
        department = department,
        userStatus = userStatus,
        birthDay = birthDay,
        visibleMobile = visibleMobile,
        visibleEmail = visibleEmail,
        etc = etc
    ).apply {
        // If profile_image was present, even as null, its value replaces the one the new object
        // holds; otherwise the object keeps its own initial profileImage.
        this.profileImage = if (profileImageSet) profileImage else this.profileImage
    }
  }

  /**
   * A null value throws instead of being written as JSON null. Optional properties go through the
   * nullable adapters, so a null property becomes a JSON null, which JsonWriter drops along with
   * its key unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value: TeamProfileInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    longAdapter.toJson(writer, value.index)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("role")
    listOfStringAdapter.toJson(writer, value.role)
    writer.name("is_profile")
    booleanAdapter.toJson(writer, value.is_profile)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value.position)
    writer.name("job_title")
    nullableStringAdapter.toJson(writer, value.job_title)
    writer.name("duty")
    nullableStringAdapter.toJson(writer, value.duty)
    writer.name("department")
    nullableSimpleDepartmentInfoAdapter.toJson(writer, value.department)
    writer.name("user_status")
    nullableStringAdapter.toJson(writer, value.userStatus)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value.birthDay)
    writer.name("visible_mobile")
    nullableBooleanAdapter.toJson(writer, value.visibleMobile)
    writer.name("visible_email")
    nullableBooleanAdapter.toJson(writer, value.visibleEmail)
    writer.name("etc")
    nullableStringAdapter.toJson(writer, value.etc)
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value.profileImage)
    writer.endObject()
  }
}
