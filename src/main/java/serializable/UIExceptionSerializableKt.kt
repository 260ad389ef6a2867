/*
 * Copies a UI exception's message and stack trace, in constructor order, into its serializable
 * form.
 */
@file:JvmName("UIExceptionSerializableKt")

package serializable

import presentation.UIException

fun UIException.toSerializable(): UIExceptionSerializable {
    return UIExceptionSerializable(
        message,
        stackTrace
    )
}
