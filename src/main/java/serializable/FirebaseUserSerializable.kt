/*
 * Holds a serializable copy of a FirebaseUser's fields and converts it to JSON text or back into
 * the core FirebaseUser. The optional provider is converted through its own serializable type.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.FirebaseUser

@Serializable
data class FirebaseUserSerializable(
        val anonymous: Boolean,
        val uid: String,
        val email: String? = null,
        val photoUrl: String? = null,
        val displayName: String? = null,
        val provider: SignInProviderSerializable? = null
) {
    /**
     * Encodes through the shared JSON instance, using the serializer generated for this class.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toFirebaseUser() = FirebaseUser(
            anonymous,
            uid,
            email,
            photoUrl,
            displayName,
            provider?.toSignInProvider()
    )
}
