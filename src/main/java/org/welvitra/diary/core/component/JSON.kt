package org.welvitra.diary.core.component

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The app's kotlinx.serialization Json instances. Unknown keys are skipped, so data written by a
 * newer version or a remote API with extra fields still decodes.
 */
val JSON: Json = Json { ignoreUnknownKeys = true }

/** Leaves null properties out of the output; a missing key decodes as null. */
val JSON_NO_EXPLICIT_NULL: Json = Json(JSON) { explicitNulls = false }

/**
 * Render data for the UI: every property is written, defaults included; classes are named under
 * "class-name", and maps keyed by objects are written as key-value arrays.
 */
val JSON_RD: Json = Json(JSON) {
    encodeDefaults = true
    classDiscriminator = "class-name"
    allowStructuredMapKeys = true
}

/** Files exported by other apps: unquoted values are accepted and bad values fall back to defaults. */
val JSON_FOREIGN_IMPORT: Json = Json(JSON) {
    isLenient = true
    coerceInputValues = true
}

fun <T> Json.stringify(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

fun <T> Json.parse(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

fun <T> Json.toJson(serializer: SerializationStrategy<T>, value: T): JsonElement = encodeToJsonElement(serializer, value)

@JvmName("stringifyWith")
fun <T> stringify(json: Json, serializer: SerializationStrategy<T>, value: T): String = json.stringify(serializer, value)

@JvmName("parseWith")
fun <T> parse(json: Json, deserializer: DeserializationStrategy<T>, string: String): T = json.parse(deserializer, string)

@JvmName("toJsonWith")
fun <T> toJson(json: Json, serializer: SerializationStrategy<T>, value: T): JsonElement = json.toJson(serializer, value)

fun <T> stringify(serializer: SerializationStrategy<T>, value: T, json: Json = JSON): String = json.stringify(serializer, value)

fun <T> parse(deserializer: DeserializationStrategy<T>, string: String, json: Json = JSON): T = json.parse(deserializer, string)

infix fun <T> SerializationStrategy<T>.stringify(value: T): String = JSON.stringify(this, value)

infix fun <T> DeserializationStrategy<T>.parse(string: String): T = JSON.parse(this, string)

val <T> KSerializer<T>.forList: KSerializer<List<T>>
    get() = ListSerializer(this)

@JvmName("forListOf")
fun <T> KSerializer<T>.getForList(): KSerializer<List<T>> = forList

@JvmName("forListOfSerializer")
fun <T> getForList(serializer: KSerializer<T>): KSerializer<List<T>> = serializer.forList

@JvmName("jsonInstance")
fun getJSON(): Json = JSON

fun String.toJsonObject(): JsonObject = JSON.parseToJsonElement(this).jsonObject

fun JsonObject.toJsonStringifiedKeys(): String = JSON.encodeToString(JsonObject.serializer(), this)

@JvmName("toJsonStringifiedKeysOf")
fun toJsonStringifiedKeys(jsonObject: JsonObject): String = jsonObject.toJsonStringifiedKeys()

/** Escapes the string so it can stand inside a JSON string literal (quotes not included). */
fun String.escapeJsonString(): String = JsonPrimitive(this).toString().let { it.substring(1, it.length - 1) }
