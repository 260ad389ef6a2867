/*
 * Either nothing from the user, or a Passphrase carrying its string.
 */
package component.encryption

sealed class UserProvidedEncryptionInfo {
    object Nothing: UserProvidedEncryptionInfo()
    data class Passphrase(val passphrase: String): UserProvidedEncryptionInfo()
}
