/*
 * Converts MyProfileInfo to and from a JSON object, using delegate adapters obtained from Moshi
 * once, when the adapter is built. fromJson matches each key by its position in options and keeps
 * the last value seen for each key. It skips unknown keys. It rejects a missing or null index,
 * name, account or teams with a JsonDataException that carries the reader path. profile_image is
 * applied through the property setter after construction. toJson writes all eleven keys in one
 * fixed order.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class MyProfileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MyProfileInfo>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson (0 is "index" and 10 is "profile_image"). The JSON key "extra" fills the property
   * extras.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "name", "account",
      "email", "birthday", "message", "mobile", "phone", "teams", "extra", "profile_image")

  /**
   * The last argument is the property name that Moshi passes with the request for this delegate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Requests the same String type as stringAdapter. Only the callers differ: they accept a null
   * result here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val listOfTeamProfileInfoAdapter: JsonAdapter<List<TeamProfileInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamProfileInfo::class.java),
      emptySet(), "teams")

  private val nullableUserCompanyExtrasAdapter: JsonAdapter<UserCompanyExtras?> =
      moshi.adapter(UserCompanyExtras::class.java, emptySet(), "extras")

  override fun toString(): String = "GeneratedJsonAdapter(MyProfileInfo)"

  override fun fromJson(reader: JsonReader): MyProfileInfo? {
    var index: Long? = null
    var name: String? = null
    var account: String? = null
    var email: String? = null
    var birthday: String? = null
    var message: String? = null
    var mobile: String? = null
    var phone: String? = null
    var teams: List<TeamProfileInfo>? = null
    var extras: UserCompanyExtras? = null
    var profileImage: String? = null
    // Records whether "profile_image" appeared at all, so an explicit JSON null can be told apart
    // from an absent key.
    var profileImageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options. A key that appears twice overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          index = longAdapter.fromJson(reader)
          // A JSON null for a required field fails here, where the path still points at the field,
          // and does not wait until the object ends.
          if (index == null) {
            throw JsonDataException("Non-null value 'index' was null at ${reader.path}")
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
          }
        }
        2 -> {
          account = stringAdapter.fromJson(reader)
          if (account == null) {
            throw JsonDataException("Non-null value 'account' was null at ${reader.path}")
          }
        }
        // Optional fields accept a JSON null, and a missing key leaves them null.
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> birthday = nullableStringAdapter.fromJson(reader)
        5 -> message = nullableStringAdapter.fromJson(reader)
        6 -> mobile = nullableStringAdapter.fromJson(reader)
        7 -> phone = nullableStringAdapter.fromJson(reader)
        8 -> {
          teams = listOfTeamProfileInfoAdapter.fromJson(reader)
          if (teams == null) {
            throw JsonDataException("Non-null value 'teams' was null at ${reader.path}")
          }
        }
        9 -> extras = nullableUserCompanyExtrasAdapter.fromJson(reader)
        10 -> {
          profileImage = nullableStringAdapter.fromJson(reader)
          profileImageSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested objects included, must be consumed
          // before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported only here, after endObject, so the path
    // points past the object.
    return MyProfileInfo(
      index = index ?: throw JsonDataException("Required property 'index' missing at " +
          "${reader.path}"),
      name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
      account = account ?: throw JsonDataException("Required property 'account' missing at " +
          "${reader.path}"),
      email = email,
      birthday = birthday,
      message = message,
      mobile = mobile,
      phone = phone,
      teams = teams ?: throw JsonDataException("Required property 'teams' missing at " +
          "${reader.path}"),
      extras = extras
    ).apply {
      // The setter runs in both cases. With "profile_image": "a.png" it receives "a.png"; with the
      // key absent it receives the current field value, null.
      this.profileImage = if (profileImageSet) profileImage else this.profileImage
    }
  }

  override fun toJson(writer: JsonWriter, value: MyProfileInfo?) {
    // Null values are refused outright; callers who need them must wrap this adapter in
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in constructor order with profile_image last. The value written is the one
    // already converted by the setter, not the raw value that was read.
    writer.beginObject()
    writer.name("index")
    longAdapter.toJson(writer, value.index)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("account")
    stringAdapter.toJson(writer, value.account)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value.birthday)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("teams")
    listOfTeamProfileInfoAdapter.toJson(writer, value.teams)
    writer.name("extra")
    nullableUserCompanyExtrasAdapter.toJson(writer, value.extras)
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value.profileImage)
    writer.endObject()
  }
}
