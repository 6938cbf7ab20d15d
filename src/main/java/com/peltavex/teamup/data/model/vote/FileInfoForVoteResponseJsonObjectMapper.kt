/*
 * Reads and writes FileInfoForVoteResponse as JSON through LoganSquare's Jackson streaming API.
 * parse checks for an opening object, then steps through each key, moves onto its value and passes
 * it to parseField, which sets the matching property. serialize writes the properties back in
 * alphabetical key order. The nested thumbnail goes through LoganSquare's ThumbnailInfo mapper,
 * which is held in the companion object.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.peltavex.teamup.data.model.ThumbnailInfo

// LoganSquare resolves this mapper by its class name
class `FileInfoForVoteResponse$$JsonObjectMapper` : JsonMapper<FileInfoForVoteResponse>() {
	
	override fun parse(jsonParser: JsonParser): FileInfoForVoteResponse? {
		val instance = FileInfoForVoteResponse()
		// A fresh parser has no current token yet, so step onto the first token before checking
		// it.
		if (jsonParser.currentToken == null) {
			jsonParser.nextToken()
		}
		// Any value that is not an object, such as an array, is skipped whole and yields null
		// rather than a default instance.
		if (jsonParser.currentToken != JsonToken.START_OBJECT) {
			jsonParser.skipChildren()
			return null
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jsonParser.currentName
			// Moves from the key onto its value, so parseField reads the value and not the name.
			jsonParser.nextToken()
			parseField(instance, fieldName, jsonParser)
			// Skips any object or array that parseField left unread, such as one under an unknown
			// key, so the loop resumes at the next key. After a scalar value this does nothing.
			jsonParser.skipChildren()
		}
		return instance
	}

	/**
	 * Keys with no branch leave the instance as it was built, so missing or unknown fields keep
	 * the class defaults. Jackson coerces numbers, so a text width of "12" becomes 12.
	 */
	override fun parseField(instance: FileInfoForVoteResponse, fieldName: String?, jsonParser: JsonParser) {
		when (fieldName) {
			"chatcount" -> instance.chatcount = jsonParser.valueAsInt
			"created" -> instance.created = jsonParser.valueAsLong
			"feedcount" -> instance.feedcount = jsonParser.valueAsInt
			"height" -> instance.height = jsonParser.valueAsInt
			"host" -> instance.host = jsonParser.getValueAsString(null)
			"id" -> instance.id = jsonParser.getValueAsString(null)
			"modified" -> instance.modified = jsonParser.valueAsLong
			"name" -> instance.name = jsonParser.getValueAsString(null)
			"notecount" -> instance.notecount = jsonParser.valueAsInt
			"owner" -> instance.owner = jsonParser.valueAsLong
			"path" -> instance.path = jsonParser.getValueAsString(null)
			"size" -> instance.size = jsonParser.valueAsLong
			"thumbnail" -> instance.thumbnail = COM_RNC_TEAMUP_DATA_MODEL_THUMBNAILINFO__JSONOBJECTMAPPER.parse(jsonParser)
			"type" -> instance.type = jsonParser.getValueAsString(null)
			"width" -> instance.width = jsonParser.valueAsInt
		}
	}

	/**
	 * With writeStartAndEnd false, only the key/value pairs are written, so the caller must open
	 * and close the enclosing object.
	 */
	override fun serialize(obj: FileInfoForVoteResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject()
		}
		jsonGenerator.writeNumberField("chatcount", obj.chatcount)
		jsonGenerator.writeNumberField("created", obj.created)
		jsonGenerator.writeNumberField("feedcount", obj.feedcount)
		jsonGenerator.writeNumberField("height", obj.height)
		if (obj.host != null) {
			jsonGenerator.writeStringField("host", obj.host)
		}
		if (obj.id != null) {
			jsonGenerator.writeStringField("id", obj.id)
		}
		jsonGenerator.writeNumberField("modified", obj.modified)
		if (obj.name != null) {
			jsonGenerator.writeStringField("name", obj.name)
		}
		jsonGenerator.writeNumberField("notecount", obj.notecount)
		jsonGenerator.writeNumberField("owner", obj.owner)
		if (obj.path != null) {
			jsonGenerator.writeStringField("path", obj.path)
		}
		jsonGenerator.writeNumberField("size", obj.size)
		if (obj.thumbnail != null) {
			jsonGenerator.writeFieldName("thumbnail")
			// Passes true so the thumbnail is written as its own braced object under the key
			// written just before.
			COM_RNC_TEAMUP_DATA_MODEL_THUMBNAILINFO__JSONOBJECTMAPPER.serialize(obj.thumbnail, jsonGenerator, true)
		}
		if (obj.type != null) {
			jsonGenerator.writeStringField("type", obj.type)
		}
		jsonGenerator.writeNumberField("width", obj.width)
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject()
		}
	}

	companion object {
		private val COM_RNC_TEAMUP_DATA_MODEL_THUMBNAILINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ThumbnailInfo::class.java)
	}
}
