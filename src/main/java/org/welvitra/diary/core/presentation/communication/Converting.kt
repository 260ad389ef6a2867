/*
 * Typed readers for entries of a Map<String, Any?>. Each one casts the raw value, so a value of
 * another type throws ClassCastException.
 */
package org.welvitra.diary.core.presentation.communication

fun Map<String, Any?>.getStringNullableFromMap(key: String) = this[key] as String?
fun Map<String, Any?>.getBooleanNullableFromMap(key: String) = this[key] as Boolean?
fun Map<String, Any?>.getDoubleNullableFromMap(key: String) = this[key] as Double?
fun Map<String, Any?>.getStringFromMap(key: String) = this[key] as String
/**
 * The non-null casts also throw when the key is missing, because the lookup yields null. A number
 * stored as a Long or Double is not converted.
 */
fun Map<String, Any?>.getIntFromMap(key: String) = this[key] as Int
fun Map<String, Any?>.getIntNullableFromMap(key: String) = this[key] as Int?
fun Map<String, Any?>.getBooleanFromMap(key: String) = this[key] as Boolean
/**
 * A missing or null flag reads as the stated default.
 */
fun Map<String, Any?>.getBooleanOrFalse(key: String) = this[key] as Boolean? ?: false
/**
 * Here an absent key gives true, but an explicit false stays false.
 */
fun Map<String, Any?>.getBooleanOrTrue(key: String) = this[key] as Boolean? ?: true
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getStringListFromMap(key: String) = this[key] as List<String>

