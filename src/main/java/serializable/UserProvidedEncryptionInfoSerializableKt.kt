/*
 * Maps each UserProvidedEncryptionInfo case to its code: 0 for Nothing, and 1 for Passphrase with
 * its passphrase. newPassphrase is always left null.
 */
@file:JvmName("UserProvidedEncryptionInfoSerializableKt")

package serializable

import component.encryption.UserProvidedEncryptionInfo

fun UserProvidedEncryptionInfo.toSerializable(): UserProvidedEncryptionInfoSerializable {
    return when (this) {
        is UserProvidedEncryptionInfo.Nothing -> UserProvidedEncryptionInfoSerializable(0)
        is UserProvidedEncryptionInfo.Passphrase -> UserProvidedEncryptionInfoSerializable(1, this.passphrase)
    }
}
