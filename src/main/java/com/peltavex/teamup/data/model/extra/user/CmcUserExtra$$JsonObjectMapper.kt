/*
 * LoganSquare mapper that parses and serializes CmcUserExtra through the Jackson streaming API.
 * parse walks the fields of the object and hands each one to parseField, which fills the matching
 * property. serialize writes only the properties that are not null.
 */
package com.peltavex.teamup.data.model.extra.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `CmcUserExtra$$JsonObjectMapper` : JsonMapper<CmcUserExtra>() {
  override fun parse(jsonParser: JsonParser): CmcUserExtra? {
    val instance = CmcUserExtra()
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.currentToken == null) {
      jsonParser.nextToken()
    }
    // Any value that is not an object, such as an array or a scalar, is skipped whole and yields
    // null.
    if (jsonParser.currentToken != JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jsonParser.currentName
      jsonParser.nextToken() // Advance to the value token
      parseField(instance, fieldName, jsonParser)
      // For an object or array value that was not consumed, this jumps to its end, so the next
      // nextToken lands on a field name. For scalars it does nothing.
      jsonParser.skipChildren()
    }
    return instance
  }

  override fun parseField(instance: CmcUserExtra?, fieldName: String?, jsonParser: JsonParser) {
    if ("company_host" == fieldName) {
      // getValueAsString(null) gives null for a JSON null or a non-scalar value, which keeps the
      // existing value here. mindTalk and rtls below take the null instead.
      instance!!.companyHost = jsonParser.getValueAsString(null) ?: instance.companyHost
    } else if ("company_id" == fieldName) {
      instance!!.companyId = jsonParser.getValueAsString(null) ?: instance.companyId
    } else if ("mind_talk" == fieldName) {
      instance!!.mindTalk = jsonParser.getValueAsString(null)
    } else if ("android_rtls" == fieldName) {
      instance!!.rtls = jsonParser.getValueAsString(null)
    }
  }

  override fun serialize(cmcUserExtra: CmcUserExtra?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    if (cmcUserExtra!!.companyHost != null) {
      jsonGenerator.writeStringField("company_host", cmcUserExtra.companyHost)
    }
    if (cmcUserExtra.companyId != null) {
      jsonGenerator.writeStringField("company_id", cmcUserExtra.companyId)
    }
    if (cmcUserExtra.mindTalk != null) {
      jsonGenerator.writeStringField("mind_talk", cmcUserExtra.mindTalk)
    }
    if (cmcUserExtra.rtls != null) {
      jsonGenerator.writeStringField("android_rtls", cmcUserExtra.rtls)
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
