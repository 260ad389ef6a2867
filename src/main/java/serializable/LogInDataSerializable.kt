/*
 * Holds login credentials as one flat JSON-serializable record tagged by an integer type, with
 * fields a variant doesn't use left null. stringify encodes it through the shared JSON instance,
 * and toLogInData turns it back into the LogInData variant whose class intValue equals type.
 */
package serializable

import component.auth.LogInData
import component.auth.SignInProvider
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class LogInDataSerializable(
        val type: Int,
        val idToken: String? = null,
        val authorizationCode: String? = null,
        val givenName: String? = null,
        val familyName: String? = null,
        val accessToken: String? = null,
        val firebaseCustomToken: String? = null,
        val signInProvider: SignInProviderSerializable? = null,
        val email: String? = null,
        val displayName: String? = null,
        val photoUrl: String? = null,
        val serverUrl: String? = null,
        val username: String? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toLogInData(): LogInData {
        // Each branch asserts its variant's required fields with !!, so a record missing one
        // throws NullPointerException; a type matching no branch throws IllegalArgumentException.
        return when(type) {
            LogInData.Google::class.intValue -> LogInData.Google(idToken = idToken!!)
            LogInData.Apple::class.intValue -> LogInData.Apple(idToken = idToken!!, authorizationCode = authorizationCode!!, givenName = givenName, familyName = familyName)
            // Both signInProvider and the value it converts to must be non-null here.
            LogInData.CustomToken::class.intValue -> LogInData.CustomToken(
                    firebaseCustomToken = firebaseCustomToken!!,
                    signInProvider = signInProvider!!.toSignInProvider()!!,
                    email = email,
                    displayName = displayName,
                    photoUrl = photoUrl
            )
            // Arguments are positional, so their order must match the WebDAVLogin constructor.
            LogInData.WebDAVLogin::class.intValue -> LogInData.WebDAVLogin(
                    firebaseCustomToken!!,
                    serverUrl!!,
                    username!!,
                    displayName
            )
            else -> throw IllegalArgumentException("LogInDataSerializable toLogInData with type $type")
        }
    }
}
