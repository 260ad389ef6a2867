/*
 * Checks whether the encryption key saved in preferences still decrypts the user's encrypted uid
 * back to the uid. If it does not, the operation recovers the key from the passphrase-encrypted
 * key and saves it. run first asks needCheckPassphrase. Only when it answers yes does run try the
 * default passphrase or the one the user supplied. A passphrase that passes
 * CheckPassphraseOperation then goes to updateEncryptionKeyToPreferences, which validates the
 * decrypted key again before storing it.
 */
package operation.encryption

import component.encryption.CheckEncryptionResult
import component.encryption.CorrectPassphraseButFailedGetCorrectEncryptionKeyException
import component.encryption.UserProvidedEncryptionInfo
import entity.UserInfo
import entity.defaultEncryptionPassphrase
import org.welvitra.diary.appcore.business.operation.encryption.CheckPassphraseOperation
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getEncryptionKey
import org.welvitra.diary.core.component.setEncryptionKey
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Check if encryption key is valid, if not valid, then check passphrase and save encryption key into
 * preferences
 */
class CheckEncryptionAndUpdateSavedEncryptionKey(
        val userInfo: UserInfo,
        val preference: Preferences,
        val repositories: Repositories,
        val userProvidedEncryptionInfo: UserProvidedEncryptionInfo): Operation {

    suspend fun run(): CheckEncryptionResult {
        return if (needCheckPassphrase()) {
            when(userProvidedEncryptionInfo) {
                // With no user input the default passphrase is tried, and a failure asks for a
                // passphrase instead of reporting a wrong one.
                UserProvidedEncryptionInfo.Nothing -> {
                    val defaultPassphrase = userInfo.defaultEncryptionPassphrase
                    // passphraseEncryptedKey is non-null here because needCheckPassphrase required
                    // it, and a null encryptedUid throws.
                    if (CheckPassphraseOperation(defaultPassphrase, userInfo.passphraseEncryptedKey!!, userInfo.encryptedUid!!, userInfo.uid).run()) {
                        updateEncryptionKeyToPreferences(userInfo.defaultEncryptionPassphrase)
                    } else {
                        CheckEncryptionResult.NeedPassphrase
                    }
                }
                is UserProvidedEncryptionInfo.Passphrase -> {
                    val passphrase = userProvidedEncryptionInfo.passphrase
                    if (CheckPassphraseOperation(passphrase, userInfo.passphraseEncryptedKey!!, userInfo.encryptedUid!!, userInfo.uid).run()) {
                        updateEncryptionKeyToPreferences(userProvidedEncryptionInfo.passphrase)
                    } else {
                        CheckEncryptionResult.PassphraseNotCorrect
                    }
                }
            }
        } else { // no encryption, or valid encryption key in preferences
            CheckEncryptionResult.Ok
        }
    }

    /**
     * Runs only after the passphrase was accepted, so a decrypted key that still fails validation
     * is thrown as an exception rather than returned as a result.
     */
    private fun updateEncryptionKeyToPreferences(validPassphrase: String): CheckEncryptionResult {
        val encryptionKey =
            DI.environment.newCryptLibInstance().decryptCipherTextWithRandomIV(
                userInfo.passphraseEncryptedKey!!, validPassphrase
            )!!
        if (checkEncryptionKeyValid(encryptionKey, userInfo)) {
            preference.setEncryptionKey(encryptionKey)
            return CheckEncryptionResult.Ok
        } else {
            throw CorrectPassphraseButFailedGetCorrectEncryptionKeyException(userInfo, validPassphrase, encryptionKey)
        }
    }

    /**
     * False when there is no passphrase-encrypted key or the key already in preferences is valid,
     * so run returns Ok without any passphrase.
     */
    private fun needCheckPassphrase() = userInfo.passphraseEncryptedKey != null && !checkEncryptionKeyValid(preference.getEncryptionKey(), userInfo)


    /**
     * Valid only if decrypting encryptedUid with the key yields exactly uid; a null key, a
     * mismatch or any thrown error all give false.
     */
    private fun checkEncryptionKeyValid(encryptionKey: String?, userInfo: UserInfo) = try {
        if (encryptionKey == null
            || DI.environment.newCryptLibInstance().decryptCipherTextWithRandomIV(userInfo.encryptedUid!!, encryptionKey) != userInfo.uid
        ) {
            false
        } else {
            true
        }
    } catch (t: Throwable) {
        false
    }

}
