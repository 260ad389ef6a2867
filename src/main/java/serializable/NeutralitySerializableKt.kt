/*
 * Maps each Neutrality to its integer code, from either an instance or its class, and builds the
 * serializable wrapper from that code.
 */
@file:JvmName("NeutralitySerializableKt")

package serializable

import kotlin.reflect.KClass
import value.Neutrality

fun Neutrality.toSerializable(): NeutralitySerializable {
    return when (this) {
        is Neutrality.Positive -> NeutralitySerializable(getIntValue(Neutrality.Positive::class))
        is Neutrality.Neutral -> NeutralitySerializable(getIntValue(Neutrality.Neutral::class))
        is Neutrality.Negative -> NeutralitySerializable(getIntValue(Neutrality.Negative::class))
    }
}

fun getIntValue(intValue: Neutrality): Int {
    return getIntValue(intValue::class)
}

/**
 * Compares the KClass by equality, so only the three listed subclasses match, and any other class
 * throws IllegalArgumentException.
 */
fun <T: Neutrality> getIntValue(intValue: KClass<T>): Int {
    return when(intValue) {
        Neutrality.Positive::class -> 2
        Neutrality.Neutral::class -> 1
        Neutrality.Negative::class -> 0
        else -> throw IllegalArgumentException()
    }
}
