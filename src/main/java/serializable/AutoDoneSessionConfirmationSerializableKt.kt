/*
 * Turns each AutoDoneSessionConfirmation subtype into its serializable record and gives each
 * subtype class its integer code: Ok 0, Moved 1, Duplicated 2.
 */
@file:JvmName("AutoDoneSessionConfirmationSerializableKt")

package serializable

import entity.support.AutoDoneSessionConfirmation
import kotlin.reflect.KClass

/**
 * These codes are written out as literals, so they must stay equal to getIntValue, or decoding
 * would rebuild the wrong subtype.
 */
fun AutoDoneSessionConfirmation.toSerializable() = when (this) {
    is AutoDoneSessionConfirmation.Ok -> AutoDoneSessionConfirmationSerializable(0, session)
    is AutoDoneSessionConfirmation.Moved -> AutoDoneSessionConfirmationSerializable(1, session)
    is AutoDoneSessionConfirmation.Duplicated -> AutoDoneSessionConfirmationSerializable(2, session)
}

fun AutoDoneSessionConfirmation.getIntValue() = this::class.getIntValue()

/**
 * Compares the class itself, so only the three exact subtype classes match; any other class
 * throws.
 */
fun <T: AutoDoneSessionConfirmation> KClass<T>.getIntValue() = when (this) {
    AutoDoneSessionConfirmation.Ok::class -> 0
    AutoDoneSessionConfirmation.Moved::class -> 1
    AutoDoneSessionConfirmation.Duplicated::class -> 2
    else -> throw IllegalArgumentException()
}
