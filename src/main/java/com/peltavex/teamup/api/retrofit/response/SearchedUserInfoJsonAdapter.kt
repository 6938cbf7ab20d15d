/*
 * Converts SearchedUserInfo to and from JSON with Moshi, mapping snake_case keys such as
 * organization_index and label_idx onto the class's properties. The constructor gets one delegate
 * adapter per value type from the given Moshi, and the delegates and options table are not changed
 * after that. fromJson collects each known key into a local, skips unknown keys, and builds the
 * object once the JSON object ends. toJson writes the same 21 keys back in one fixed order. index,
 * name, email and account are required; every other key may be absent or null.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchedUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchedUserInfo>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson depend on this order: adding or moving a key means renumbering those branches. For
   * example, is_primary is 10 and profile_image is 20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "name", "email",
      "account", "organization_index", "job_title", "position", "duty", "user_status", "status",
      "is_primary", "pc_status", "mobile_status", "mobile", "phone", "message", "department",
      "extra", "label", "label_idx", "profile_image")

  /**
   * Primitive long delegate for the required index key; the nullable keys organization_index and
   * label_idx share nullableLongAdapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")

  /**
   * Shared by the three required string keys: name, email and account.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(),
      "_orgIndex")

  /**
   * One delegate serves all twelve nullable string keys, from job_title to profile_image.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "jobTitle")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPrimaryProfile")

  private val nullableSimpleDepartmentInfoAdapter:
      JsonAdapter<SimpleDepartmentInfo?> = moshi.adapter(SimpleDepartmentInfo::class.java,
      emptySet(), "department")

  private val nullableUserCompanyExtrasAdapter:
      JsonAdapter<UserCompanyExtras?> = moshi.adapter(UserCompanyExtras::class.java, emptySet(),
      "extras")

  override fun toString(): String = "GeneratedJsonAdapter(SearchedUserInfo)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SearchedUserInfo {
    // Each key gets a nullable local so that, after the loop, null can mean the key never
    // appeared; a key seen twice keeps its last value.
    var index: Long? = null
    var name: String? = null
    var email: String? = null
    var account: String? = null
    var _orgIndex: Long? = null
    var jobTitle: String? = null
    var position: String? = null
    var duty: String? = null
    var userStatus: String? = null
    var _status: String? = null
    var isPrimaryProfile: Boolean? = null
    var _pcStatus: String? = null
    var _mobileStatus: String? = null
    var _mobile: String? = null
    var _phone: String? = null
    var _message: String? = null
    var department: SimpleDepartmentInfo? = null
    var extras: UserCompanyExtras? = null
    // extras_set tells an absent extra key apart from an explicit null. Only when the key was read
    // does the parsed value, null included, replace the constructor default.
    var extras_set = false
    var _label: String? = null
    var _labelIndex: Long? = null
    var profileImage: String? = null
    var profileImage_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name with options and returns its position. It returns -1
      // when the name is not in the table, and then the name is not consumed, which is why that
      // branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A present key holding JSON null fails here with a 'was null' message, which is separate
        // from the 'missing' error raised after the loop.
        0 -> index = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'index' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        2 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        3 -> account = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'account' was null at ${reader.path}")
        // For nullable keys, an explicit null and an absent key both leave the local null, and
        // both reach the constructor as null.
        4 -> _orgIndex = nullableLongAdapter.fromJson(reader)
        5 -> jobTitle = nullableStringAdapter.fromJson(reader)
        6 -> position = nullableStringAdapter.fromJson(reader)
        7 -> duty = nullableStringAdapter.fromJson(reader)
        8 -> userStatus = nullableStringAdapter.fromJson(reader)
        9 -> _status = nullableStringAdapter.fromJson(reader)
        10 -> isPrimaryProfile = nullableBooleanAdapter.fromJson(reader)
        11 -> _pcStatus = nullableStringAdapter.fromJson(reader)
        12 -> _mobileStatus = nullableStringAdapter.fromJson(reader)
        13 -> _mobile = nullableStringAdapter.fromJson(reader)
        14 -> _phone = nullableStringAdapter.fromJson(reader)
        15 -> _message = nullableStringAdapter.fromJson(reader)
        16 -> department = nullableSimpleDepartmentInfoAdapter.fromJson(reader)
        17 -> {
          extras = nullableUserCompanyExtrasAdapter.fromJson(reader)
          extras_set = true
        }
        18 -> _label = nullableStringAdapter.fromJson(reader)
        19 -> _labelIndex = nullableLongAdapter.fromJson(reader)
        20 -> {
          profileImage = nullableStringAdapter.fromJson(reader)
          profileImage_set = true
        }
      }
    }
    reader.endObject()
    // Required values are checked only after the whole object is read. So
    // {"name":"a","email":"b","account":"c"} throws Required property 'index' missing.
    var result = SearchedUserInfo(
        index = index ?: throw JsonDataException(
            "Required property 'index' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        email = email ?: throw JsonDataException(
            "Required property 'email' missing at ${reader.path}"),
        account = account ?: throw JsonDataException(
            "Required property 'account' missing at ${reader.path}"),
        _orgIndex = _orgIndex,
        jobTitle = jobTitle,
        position = position,
        duty = duty,
        userStatus = userStatus,
        _status = _status,
        isPrimaryProfile = isPrimaryProfile,
        _pcStatus = _pcStatus,
        _mobileStatus = _mobileStatus,
        _mobile = _mobile,
        _phone = _phone,
        _message = _message,
        department = department,
        _label = _label,
        _labelIndex = _labelIndex
    )
    // Absent optional values keep their defaults.
    result = result.copy(
        extras = if (extras_set) extras else result.extras
    )
    // profileImage is set on the built object rather than passed to the constructor. When
    // profile_image was absent, the object keeps the value it already had.
    result.profileImage = if (profileImage_set) profileImage else result.profileImage
    return result
  }

  override fun toJson(writer: JsonWriter, value: SearchedUserInfo?) {
    // Writing a null SearchedUserInfo is refused; wrapping this adapter with nullSafe() emits JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the options order, even when its value is null. Whether a null
    // appears as null or its name is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("index")
    longAdapter.toJson(writer, value.index)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("account")
    stringAdapter.toJson(writer, value.account)
    writer.name("organization_index")
    nullableLongAdapter.toJson(writer, value._orgIndex)
    writer.name("job_title")
    nullableStringAdapter.toJson(writer, value.jobTitle)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value.position)
    writer.name("duty")
    nullableStringAdapter.toJson(writer, value.duty)
    writer.name("user_status")
    nullableStringAdapter.toJson(writer, value.userStatus)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value._status)
    writer.name("is_primary")
    nullableBooleanAdapter.toJson(writer, value.isPrimaryProfile)
    writer.name("pc_status")
    nullableStringAdapter.toJson(writer, value._pcStatus)
    writer.name("mobile_status")
    nullableStringAdapter.toJson(writer, value._mobileStatus)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value._mobile)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value._phone)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value._message)
    writer.name("department")
    nullableSimpleDepartmentInfoAdapter.toJson(writer, value.department)
    writer.name("extra")
    nullableUserCompanyExtrasAdapter.toJson(writer, value.extras)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value._label)
    writer.name("label_idx")
    nullableLongAdapter.toJson(writer, value._labelIndex)
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value.profileImage)
    writer.endObject()
  }
}
