/*
 * Converts FcmTokenRequest objects to and from JSON objects with Moshi, mapping twelve JSON keys
 * onto the request's properties; "name", "model" and "version" map to deviceName, deviceModel and
 * osVersion. Reading walks the object once, matches each key against a prebuilt option list and
 * hands its value to one of three delegate adapters. Writing emits every key in a fixed order. The
 * token is required in both directions, while every other property keeps the class default unless
 * its key appears.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The type Fcm token request json adapter.
 */
class FcmTokenRequestJsonAdapter (
  moshi: Moshi
) : JsonAdapter<FcmTokenRequest>() {
  /**
   * The key order here sets the indexes that selectName returns, so the when branches in fromJson
   * must be renumbered if a key is added, removed or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "status", "uid", "name", "model", "version", "appname", "appversion",
      "alert", "badge", "sound", "display")

  /**
   * Used only for token; fromJson throws if it reads a JSON null for it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * Shared by status, alert, badge, sound and display, each of which may be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  /**
   * Shared by all six nullable string fields, from uid to appversion.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  override fun toString(): String = "GeneratedJsonAdapter(FcmTokenRequest)"

  override fun fromJson(reader: JsonReader): FcmTokenRequest {
    var token: String? = null
    var status: Int? = null
    // Each optional field has a Set flag so that an explicit JSON null is kept apart from an
    // absent key: only a key that was read replaces the default, even when its value is null. If a
    // key repeats, the last value wins, because each branch just reassigns.
    var statusSet = false
    var uid: String? = null
    var uidSet = false
    var name: String? = null
    var nameSet = false
    var model: String? = null
    var modelSet = false
    var version: String? = null
    var versionSet = false
    var appname: String? = null
    var appnameSet = false
    var appversion: String? = null
    var appversionSet = false
    var alert: Int? = null
    var alertSet = false
    var badge: Int? = null
    var badgeSet = false
    var sound: Int? = null
    var soundSet = false
    var display: Int? = null
    var displaySet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A token that is present but null fails here; the check for a missing key comes only
          // after the object closes.
          token = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
        }
        1 -> {
          status = nullableIntAdapter.fromJson(reader)
          statusSet = true
        }
        2 -> {
          uid = nullableStringAdapter.fromJson(reader)
          uidSet = true
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        4 -> {
          model = nullableStringAdapter.fromJson(reader)
          modelSet = true
        }
        5 -> {
          version = nullableStringAdapter.fromJson(reader)
          versionSet = true
        }
        6 -> {
          appname = nullableStringAdapter.fromJson(reader)
          appnameSet = true
        }
        7 -> {
          appversion = nullableStringAdapter.fromJson(reader)
          appversionSet = true
        }
        8 -> {
          alert = nullableIntAdapter.fromJson(reader)
          alertSet = true
        }
        9 -> {
          badge = nullableIntAdapter.fromJson(reader)
          badgeSet = true
        }
        10 -> {
          sound = nullableIntAdapter.fromJson(reader)
          soundSet = true
        }
        11 -> {
          display = nullableIntAdapter.fromJson(reader)
          displaySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with only the token, so each other property starts at the class default; copy then
    // overrides just the keys that were read. For example, {"token":"t","badge":null} yields badge
    // null and the default for every other field.
    val result = FcmTokenRequest(
        token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
    )
    return result.copy(
        status = if (statusSet) status else result.status,
        uid = if (uidSet) uid else result.uid,
        deviceName = if (nameSet) name else result.deviceName,
        deviceModel = if (modelSet) model else result.deviceModel,
        osVersion = if (versionSet) version else result.osVersion,
        appName = if (appnameSet) appname else result.appName,
        appVersion = if (appversionSet) appversion else result.appVersion,
        alert = if (alertSet) alert else result.alert,
        badge = if (badgeSet) badge else result.badge,
        sound = if (soundSet) sound else result.sound,
        display = if (displaySet) display else result.display
    )
  }

  /**
   * Writes all twelve keys, nulls included; whether null values reach the output depends on the
   * writer's serializeNulls setting. A null request throws, so callers that need null support wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FcmTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value.uid)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.deviceName)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.deviceModel)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value.osVersion)
    writer.name("appname")
    nullableStringAdapter.toJson(writer, value.appName)
    writer.name("appversion")
    nullableStringAdapter.toJson(writer, value.appVersion)
    writer.name("alert")
    nullableIntAdapter.toJson(writer, value.alert)
    writer.name("badge")
    nullableIntAdapter.toJson(writer, value.badge)
    writer.name("sound")
    nullableIntAdapter.toJson(writer, value.sound)
    writer.name("display")
    nullableIntAdapter.toJson(writer, value.display)
    writer.endObject()
  }
}
