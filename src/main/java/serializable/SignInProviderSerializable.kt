/*
 * Holds a sign-in provider's integer code in a serializable form, writes it out as JSON text, and
 * turns the code back into the provider object.
 */
package serializable

import component.auth.SignInProvider
import component.auth.SignInProvider.*
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SignInProviderSerializable(
    val type: Int
) {

    /**
     * Encodes through the shared JSON component, using the serializer generated for this class.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Compares the code against each provider's class code in turn. An unknown code returns null
     * instead of throwing; for example, 6 gives WebDAV and 9 gives null.
     */
    fun toSignInProvider(): SignInProvider? {
        val type = this.type
        return if (type == Google::class.getIntValue()) {
            Google
        } else if (type == Apple::class.getIntValue()) {
            Apple
        } else if (type == Microsoft::class.getIntValue()) {
            Microsoft
        } else if (type == Box::class.getIntValue()) {
            Box
        } else if (type == Dropbox::class.getIntValue()) {
            Dropbox
        } else if (type == PCloud::class.getIntValue()) {
            PCloud
        } else if (type == WebDAV::class.getIntValue()) {
            WebDAV
        } else null
    }
}
