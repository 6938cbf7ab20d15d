/*
 * Reads and writes CloudSearchFile as a JSON object through Moshi. Each value goes to a per-type
 * adapter that is built once from the Moshi instance in the constructor. fromJson maps each key to
 * an index in options and buffers the values in locals. Only after the object closes does it check
 * the five required properties and build a CloudSearchFile from them. The other seven values are
 * then applied with copy, so absent keys keep the constructor's defaults. toJson writes all twelve
 * keys in a fixed order, using the same names that fromJson reads, so this adapter can read its
 * own output back.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Code-generated moshi adapter for generic json fields in [CloudSearchFile] object
 */
class CloudSearchFileJsonAdapter(moshi: Moshi) : JsonAdapter<CloudSearchFile>() {

    // find all the json param
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "name",
        "created",
        "modified",
        "size",
        "location",
        "folder",
        "thumbnail",
        "chatcount",
        "notecount",
        "feedcount"
    )

    // create a successful parse for all json param
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fileId"
    )
    /**
     * One adapter serves created, modified and size; a JSON null read through it is turned into an
     * error by the checks in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "fileCreatedTime"
    )
    /**
     * Kept apart from stringAdapter because location may be null, both in JSON and on the object.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "location"
    )
    private val nullableSearchFolderAdapter: JsonAdapter<SearchFolder?> = moshi.adapter(
        SearchFolder::class.java,
        emptySet(),
        "parentFolder"
    )
    private val nullableSearchThumbnailAdapter: JsonAdapter<SearchThumbnail?> = moshi.adapter(
        SearchThumbnail::class.java,
        emptySet(),
        "thumbnail"
    )
    /**
     * Shared by all three count keys: chatcount, notecount and feedcount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "chatCount"
    )

    /**
     * A label only; it shows in debugging output and has no effect on parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CloudSearchFile)"

    // deserialization, turn deserialized json into object by reading
    override fun fromJson(reader: JsonReader): CloudSearchFile {
        // get a cloudfile
        var cloudfile: CloudSearchFile

        // required fields
        var fileId: String? = null
        // A null in these required locals means the key has not been seen. Every branch below
        // throws on an explicit JSON null, so after the loop a null can only mean the key was
        // missing.
        var fileType: String? = null
        var fileName: String? = null
        var fileCreatedTime: Long? = null
        var fileModifiedTime: Long? = null

        // optional fields
        var fileSize: Long? = null
        var fileLocation: String? = null
        // Location, folder and thumbnail accept JSON null, so null cannot mark absence, and each
        // flag records that the key appeared. For example, {"location":null} sets locationSet and
        // yields a null location, while omitting the key keeps the constructor default.
        var locationSet = false
        var fileFolder: SearchFolder? = null
        var folderSet = false
        var fileThumbnail: SearchThumbnail? = null
        var thumbnailSet = false

        // count fields
        var fileChatCount: Int? = null
        // Counts, like size, have no flag: null is rejected on read, so a null left here means the
        // key was absent and the default applies.
        var fileNoteCount: Int? = null
        var fileFeedCount: Int? = null


        // has a valid json object start
        reader.beginObject()
        // continue to process json object
        while (reader.hasNext()) {
            // get specific json param and store it locally
            when (reader.selectName(options)) {
                // file id
                0 -> {
                    // Branch numbers are positions in options, so index 0 is "id" and 11 is
                    // "feedcount"; reordering or inserting names there shifts every branch.
                    fileId = stringAdapter.fromJson(reader)
                    // An explicit null is an error; the message uses the property name, not the
                    // JSON key "id".
                    if (fileId == null) {
                        throw JsonDataException(
                            "Non-null value 'fileId' was null at ${reader.path}"
                        )
                    }
                }
                // file type
                1 -> {
                    fileType = stringAdapter.fromJson(reader)
                    if (fileType == null) {
                        throw JsonDataException(
                            "Non-null value 'fileType' was null at ${reader.path}"
                        )
                    }
                }
                //file name
                2 -> {
                    fileName = stringAdapter.fromJson(reader)
                    if (fileName == null) {
                        throw JsonDataException(
                            "Non-null value 'fileName' was null at ${reader.path}"
                        )
                    }
                }
                // file created time
                3 -> {
                    fileCreatedTime = longAdapter.fromJson(reader)
                    if (fileCreatedTime == null) {
                        throw JsonDataException(
                            "Non-null value 'fileCreatedTime' was null at ${reader.path}"
                        )
                    }
                }
                // file modified time
                4 -> {
                    fileModifiedTime = longAdapter.fromJson(reader)
                    if (fileModifiedTime == null) {
                        throw JsonDataException(
                            "Non-null value 'fileModifiedTime' was null at ${reader.path}"
                        )
                    }
                }
                // file size
                5 -> {
                    // size is optional overall, yet a null that is present is still rejected,
                    // unlike location.
                    fileSize = longAdapter.fromJson(reader)
                    if (fileSize == null) {
                        throw JsonDataException(
                            "Non-null value 'fileSize' was null at ${reader.path}"
                        )
                    }
                }
                // file location
                6 -> {
                    fileLocation = nullableStringAdapter.fromJson(reader)
                    // Set even when the value read was null, so an explicit null later overrides
                    // the default.
                    locationSet = true
                }
                // parent folder
                7 -> {
                    fileFolder = nullableSearchFolderAdapter.fromJson(reader)
                    folderSet = true
                }
                // file thumbnail
                8 -> {
                    fileThumbnail = nullableSearchThumbnailAdapter.fromJson(reader)
                    thumbnailSet = true
                }

                // count fields
                9 -> {
                    // The JSON key is "chatcount", but the error reports it as chatCount.
                    fileChatCount = intAdapter.fromJson(reader)
                    if (fileChatCount == null) {
                        throw JsonDataException(
                            "Non-null value 'chatCount' was null at ${reader.path}"
                        )
                    }
                }
                10 -> {
                    fileNoteCount = intAdapter.fromJson(reader)
                    if (fileNoteCount == null) {
                        throw JsonDataException(
                            "Non-null value 'noteCount' was null at ${reader.path}"
                        )
                    }
                }
                11 -> {
                    fileFeedCount = intAdapter.fromJson(reader)
                    if (fileFeedCount == null) {
                        throw JsonDataException(
                            "Non-null value 'feedCount' was null at ${reader.path}"
                        )
                    }
                }
                // skip a name or a value
                -1 -> {
                    // -1 means the name is not in options: skipName drops it and skipValue
                    // discards the whole value, nested objects included, so unknown keys are
                    // ignored. A repeated known key is not skipped, and its last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // end of json object
        reader.endObject()

        // check if any required param is missing
        if (fileId == null) {
            // Checked only after endObject, so a key can appear anywhere in the object; the checks
            // run in order, so the first missing property is the one reported.
            throw JsonDataException(
                "Required property 'fileId' missing at ${reader.path}"
            )
        }
        if (fileType == null) {
            throw JsonDataException(
                "Required property 'fileType' missing at ${reader.path}"
            )
        }
        if (fileName == null) {
            throw JsonDataException(
                "Required property 'fileName' missing at ${reader.path}"
            )
        }
        if (fileCreatedTime == null) {
            throw JsonDataException(
                "Required property 'fileCreatedTime' missing at ${reader.path}"
            )
        }
        // After these five checks all required locals are non-null, so Kotlin smart casts let them
        // pass to the constructor below.
        if (fileModifiedTime == null) {
            throw JsonDataException(
                "Required property 'fileModifiedTime' missing at ${reader.path}"
            )
        }

        // create cloudfile from the required fields
        cloudfile = CloudSearchFile(
            fileId,
            fileType,
            fileName,
            fileCreatedTime,
            fileModifiedTime
        )

        // add optional fields
        // add optional fields according to setter
        // file size
        val parameterFileSize2 = fileSize
            ?: cloudfile.fileSize
        // file location
        val parameterFileLocation2 = if (locationSet) {
            // The flag is set, so use the parsed value, even if it is null.
            fileLocation
        } else {
            // The key was absent, so keep the default from the CloudSearchFile constructor.
            cloudfile.location
        }
        // parent folder
        val parameterParentFolder2 = if (folderSet) {
            fileFolder
        } else {
            cloudfile.parentFolder
        }
        // file thumbnail
        val parameterFileThumbnail2 = if (thumbnailSet) {
            fileThumbnail
        } else {
            cloudfile.thumbnail
        }

        // count fields
        val parameterFileChatCount3 = fileChatCount
            ?: cloudfile.chatCount
        // ?: falls back to the constructor default only when the key never appeared, since null
        // values were rejected on read.
        val parameterFileNoteCount3 = fileNoteCount
            ?: cloudfile.noteCount
        val parameterFileFeedCount3 = fileFeedCount
            ?: cloudfile.feedCount


        // return a copy of cloudfile with new values
        return cloudfile.copy(
            fileSize = parameterFileSize2,
            location = parameterFileLocation2,
            parentFolder = parameterParentFolder2,
            thumbnail = parameterFileThumbnail2,
            chatCount = parameterFileChatCount3,
            noteCount = parameterFileNoteCount3,
            feedCount = parameterFileFeedCount3
        )
    }

    // serialization
    override fun toJson(writer: JsonWriter, value: CloudSearchFile?) {
        // nothing to write
        if (value == null) {
            // This adapter cannot write a null value; nullSafe() wrapping handles null before it
            // reaches here.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // start a json object, ready to write to
        writer.beginObject()
        // write required params
        writer.name("id")
        stringAdapter.toJson(writer, value.fileId)
        writer.name("type")
        stringAdapter.toJson(writer, value.fileType)
        writer.name("name")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("created")
        longAdapter.toJson(writer, value.fileCreatedTime)
        writer.name("modified")
        longAdapter.toJson(writer, value.fileModifiedTime)
        writer.name("size")
        // Written unconditionally, so a default size from the constructor is emitted even if the
        // input never had one.
        longAdapter.toJson(writer, value.fileSize)

        // write optional params
        writer.name("location")
        // Optional values are written even when null, passed straight to their adapters.
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("folder")
        nullableSearchFolderAdapter.toJson(writer, value.parentFolder)
        writer.name("thumbnail")
        nullableSearchThumbnailAdapter.toJson(writer, value.thumbnail)

        // count fields
        writer.name("chatcount")
        // Counts are always written, including defaults that never came from the input.
        intAdapter.toJson(writer, value.chatCount)
        writer.name("notecount")
        intAdapter.toJson(writer, value.noteCount)
        writer.name("feedcount")
        intAdapter.toJson(writer, value.feedCount)

        // end this object and complete
        writer.endObject()
    }
}
