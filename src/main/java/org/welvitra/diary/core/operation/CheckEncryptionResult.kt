/*
 * The three outcomes that the encryption check's run can emit.
 */
package org.welvitra.diary.core.operation

sealed class CheckEncryptionResult {
    object Ok: CheckEncryptionResult()
    object NeedPassphrase: CheckEncryptionResult()
    object PassphraseNotCorrect: CheckEncryptionResult()
}
