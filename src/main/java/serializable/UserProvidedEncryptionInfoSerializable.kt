/*
 * Carries user-supplied encryption settings as a type code with optional passphrases. It can
 * rebuild the domain value and turn itself into a JSON string through the shared JSON instance.
 */
package serializable

import component.encryption.UserProvidedEncryptionInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class UserProvidedEncryptionInfoSerializable(
        val type: Int,
        val passphrase: String? = null,
        val newPassphrase: String? = null
) {
    fun toUserProvidedEncryptionInfo(): UserProvidedEncryptionInfo {
        return when (type) {
            0 -> UserProvidedEncryptionInfo.Nothing
            // Type 1 needs passphrase to be set; if it is null, the !! throws
            // NullPointerException. newPassphrase is never read here.
            1 -> UserProvidedEncryptionInfo.Passphrase(passphrase!!)
            else -> throw IllegalArgumentException("UserProvidedEncryptionInfoSerializable toUserProvidedEncryptionInfo with type $type")
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
