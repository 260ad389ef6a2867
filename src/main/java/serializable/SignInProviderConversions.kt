/*
 * Maps each SignInProvider to a fixed integer code and wraps that code in a
 * SignInProviderSerializable. Both toSerializable and the instance getIntValue resolve through the
 * KClass extension, which holds the only code table. SignInProviderSerializable.toSignInProvider
 * reads that same table in reverse.
 */
@file:JvmName("SignInProviderSerializableKt")

package serializable

import component.auth.SignInProvider
import component.auth.SignInProvider.*
import kotlin.reflect.KClass

/**
 * A Dropbox instance, for example, becomes SignInProviderSerializable(4). With no else branch, the
 * when must cover every subtype to compile.
 */
fun SignInProvider.toSerializable(): SignInProviderSerializable {
    return when (this) {
        is Google -> SignInProviderSerializable(Google::class.getIntValue())
        is Apple -> SignInProviderSerializable(Apple::class.getIntValue())
        is Microsoft -> SignInProviderSerializable(Microsoft::class.getIntValue())
        is Box -> SignInProviderSerializable(Box::class.getIntValue())
        is Dropbox -> SignInProviderSerializable(Dropbox::class.getIntValue())
        is PCloud -> SignInProviderSerializable(PCloud::class.getIntValue())
        is WebDAV -> SignInProviderSerializable(WebDAV::class.getIntValue())
    }
}

fun SignInProvider.getIntValue(): Int {
    return this::class.getIntValue()
}

// Integer code used to serialize each sign-in provider
fun <T: SignInProvider> KClass<T>.getIntValue(): Int {
    // Any class that is not listed throws an IllegalArgumentException with no message.
    return when (this) {
        Google::class -> 0
        Apple::class -> 1
        Microsoft::class -> 2
        Box::class -> 3
        Dropbox::class -> 4
        PCloud::class -> 5
        WebDAV::class -> 6
        else -> throw IllegalArgumentException()
    }
}
