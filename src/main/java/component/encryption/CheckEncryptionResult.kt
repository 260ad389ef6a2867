/*
 * Three outcomes of an encryption check: ok, passphrase needed, or passphrase wrong.
 */
package component.encryption

sealed class CheckEncryptionResult {
    object Ok: CheckEncryptionResult()
    object NeedPassphrase: CheckEncryptionResult()
    object PassphraseNotCorrect: CheckEncryptionResult()
}
