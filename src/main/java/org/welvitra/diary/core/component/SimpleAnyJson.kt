package org.welvitra.diary.core.component

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * The JSON form of a simple value: null, a Boolean, Number or String, or a Map, List or Array of
 * those (map keys as strings). Anything else cannot be written.
 */
fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is String -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
    is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
    is Array<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> throw SerializationException("toJsonElement: not a simple value: ${value::class}")
}

/**
 * The reverse of toJsonElement: whole numbers come back as Int when they fit, else Long; other
 * numbers as Double; objects as Map<String, Any?> and arrays as List<Any?>.
 */
fun asSimpleSerializableObject(json: JsonElement): Any? = when (json) {
    is JsonNull -> null
    is JsonPrimitive -> if (json.isString) json.content
        else json.booleanOrNull ?: json.intOrNull ?: json.longOrNull ?: json.doubleOrNull ?: json.content
    is JsonArray -> json.map { asSimpleSerializableObject(it) }
    is JsonObject -> json.mapValues { asSimpleSerializableObject(it.value) }
}
