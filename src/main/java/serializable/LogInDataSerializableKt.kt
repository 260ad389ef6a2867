/*
 * Converts login data into a flat serializable record tagged with an integer type code, and maps
 * each login data class to that code. Each branch stores the code and only the fields its subtype
 * has. The provider's signInProvider is converted through its own toSerializable. The instance
 * intValue forwards to the class lookup, so both agree.
 */
package serializable

import component.auth.LogInData
import kotlin.reflect.KClass

/**
 * The when has no else, so every subtype needs a branch here for this to compile. Fields a branch
 * leaves out take the record's defaults.
 */
fun LogInData.toSerializable(): LogInDataSerializable {
    return when (this) {
        is LogInData.Google -> LogInDataSerializable(
                LogInData.Google::class.intValue,
                idToken = this.idToken
        )
        is LogInData.Apple -> LogInDataSerializable(
                LogInData.Apple::class.intValue,
                idToken = this.idToken,
                authorizationCode = this.authorizationCode,
                givenName = this.givenName,
                familyName = this.familyName
        )
        is LogInData.CustomToken -> LogInDataSerializable(
                LogInData.CustomToken::class.intValue,
                firebaseCustomToken = this.firebaseCustomToken,
                signInProvider = this.signInProvider.toSerializable(),
                email = this.email,
                displayName = this.displayName,
                photoUrl = this.photoUrl
        )
        is LogInData.WebDAVLogin -> LogInDataSerializable(
                LogInData.WebDAVLogin::class.intValue,
                firebaseCustomToken = this.firebaseCustomToken,
                displayName = this.displayName,
                serverUrl = this.serverUrl,
                username = this.username
        )
    }
}

val LogInData.intValue: Int
    get() = this::class.intValue

/**
 * Lookup is by exact class equality, and any class not listed throws IllegalArgumentException.
 * Example: WebDAVLogin::class maps to 4. Code 2 is not assigned.
 */
val <T : LogInData> KClass<T>.intValue: Int
    get() = when(this) {
        LogInData.Google::class -> 0
        LogInData.Apple::class -> 1
        LogInData.CustomToken::class -> 3
        LogInData.WebDAVLogin::class -> 4
        else -> throw IllegalArgumentException()
    }
