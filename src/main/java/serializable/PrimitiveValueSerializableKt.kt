/*
 * Maps each PrimitiveValue subclass to a fixed integer code and stores the value in the matching
 * PrimitiveValueSerializable field, leaving the others null. Encoding and decoding share one code
 * table, so renumbering would make previously encoded data decode as a different type.
 */
@file:JvmName("PrimitiveValueSerializableKt")

package serializable

import data.PrimitiveValue
import kotlin.reflect.KClass

fun PrimitiveValue.toSerializable(): PrimitiveValueSerializable {
    return when (this) {
        is PrimitiveValue.String -> PrimitiveValueSerializable(PrimitiveValue.String::class.getIntValue(), stringValue = value)
        is PrimitiveValue.Int -> PrimitiveValueSerializable(PrimitiveValue.Int::class.getIntValue(), intValue = value)
        is PrimitiveValue.Long -> PrimitiveValueSerializable(PrimitiveValue.Long::class.getIntValue(), longValue = value)
        is PrimitiveValue.Double -> PrimitiveValueSerializable(PrimitiveValue.Double::class.getIntValue(), doubleValue = value)
        is PrimitiveValue.Boolean -> PrimitiveValueSerializable(PrimitiveValue.Boolean::class.getIntValue(), booleanValue = value)
    }
}

fun PrimitiveValue.getIntValue(): Int {
    // Uses the runtime subclass, e.g. PrimitiveValue.Long(5) gives code 2.
    return this::class.getIntValue()
}

// Type code stored in PrimitiveValueSerializable.type
fun <T : PrimitiveValue> KClass<T>.getIntValue(): Int {
    // Any other class throws IllegalArgumentException without a message.
    return when (this) {
        PrimitiveValue.String::class -> 0
        PrimitiveValue.Int::class -> 1
        PrimitiveValue.Long::class -> 2
        PrimitiveValue.Double::class -> 3
        PrimitiveValue.Boolean::class -> 4
        else -> throw IllegalArgumentException()
    }
}
