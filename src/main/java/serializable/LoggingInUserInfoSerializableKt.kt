/*
 * Turns each LoggingInUserInfo variant into its serializable form and maps variant classes to the
 * integer tags that toLoggingInUserInfo reads back. Both directions rely on the same values, 0 for
 * WithEmail and 1 for Anonymous.
 */
@file:JvmName("LoggingInUserInfoSerializableKt")

package serializable

import entity.LoggingInUserInfo

import kotlin.reflect.KClass

fun LoggingInUserInfo.toSerializable(): LoggingInUserInfoSerializable {
    return when (this) {
        is LoggingInUserInfo.WithEmail -> {
            LoggingInUserInfoSerializable(
                    type = 0,
                    email = email,
                    displayName = displayName,
                    photoUri = photoUri,
                    challenge = challenge,
                    uid = uid,
                    provider = provider?.toSerializable(),
                    language = language
            )
        }
        is LoggingInUserInfo.Anonymous -> {
            // Anonymous has no email, name, photo or provider, so those fields keep their null
            // defaults.
            LoggingInUserInfoSerializable(
                    type = 1,
                    uid = uid,
                    challenge = challenge,
                    language = language
            )
        }
    }
}

val LoggingInUserInfo.intValue: Int
    get() = this::class.intValue

/**
 * Compares the class object exactly, so any class other than the two variants reaches else and
 * throws.
 */
val <T : LoggingInUserInfo> KClass<T>.intValue: Int
    get() = when (this) {
        LoggingInUserInfo.WithEmail::class -> 0
        LoggingInUserInfo.Anonymous::class -> 1
        else -> throw IllegalArgumentException()
    }
