/*
 * Holds a flat form of a LoggingInUserInfo that kotlinx.serialization can encode, with a nullable
 * field for every variant's data. It rebuilds the right variant from the integer type tag, and
 * stringify encodes it with the shared JSON component.
 */
package serializable

import entity.LoggingInUserInfo

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class LoggingInUserInfoSerializable(val type: Int,
                                         val uid: String,
                                         val challenge: Boolean,
                                         val email: String? = null,
                                         val displayName: String? = null,
                                         val photoUri: String? = null,
                                         val connectWithGoogleCalendar: Boolean? = null,
                                         val provider: SignInProviderSerializable? = null,
                                         val language: String? = null) {
    /**
     * Matches type against each variant class's intValue, so 0 builds WithEmail and 1 builds
     * Anonymous; any other tag throws IllegalArgumentException.
     */
    fun toLoggingInUserInfo(): LoggingInUserInfo {
        return when (type) {
            LoggingInUserInfo.WithEmail::class.intValue -> {
                // For tag 0, email and displayName must be present, or !! throws
                // NullPointerException; connectWithGoogleCalendar is not read here.
                LoggingInUserInfo.WithEmail(uid, challenge, email!!, displayName!!, photoUri, provider?.toSignInProvider(), language)
            }
            LoggingInUserInfo.Anonymous::class.intValue -> {
                LoggingInUserInfo.Anonymous(uid, challenge, language)
            }
            else -> throw IllegalArgumentException("LoggingInUserInfoSerializable toLoggingInUserInfo with type $type")
        }
    }

    fun stringify(): String = JSON.stringify(serializer(), this)
}
