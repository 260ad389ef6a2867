/*
 * Sets the encryption passphrase. The operation reuses the key from encryptionHolder or makes a
 * 32-character random one, and stores that key in preferences. It then encrypts the key with the
 * passphrase and writes the updated user info to remote and then local storage. Finally it runs
 * ReplaceEncryptionIfNeeded with that info.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import java.util.NoSuchElementException

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.RandomString
import org.welvitra.diary.core.component.setEncryptionKey
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.encryption.ReplaceEncryptionIfNeeded

class SetPassphraseOperation(
    val passphrase: String,
    val userDAO: UserDAO,
    val preferences: Preferences,
    val encryptionHolder: EncryptionHolder,
    val firebase: Firebase
) : Operation {
    suspend fun run() {
        val key = getEncryptionKeyOrMakeNewAndSaveToPreference()
        updateUserInfoAndEncryption(encryptEncryptionKey(key), key)
    }

    /**
     * Reusing an existing key keeps the stored encryptedUid decryptable, because that uid was
     * encrypted with the same key.
     */
    private fun getEncryptionKeyOrMakeNewAndSaveToPreference(): String {
        val key = encryptionHolder.encryption.encryptionKey?.apply {
            loge { "SetPassphraseOperation getEncryptionKeyOrMakeNewAndSaveToPreference: existingKey" }
        } ?: RandomString().newString(32).apply {
            loge { "SetPassphraseOperation getEncryptionKeyOrMakeNewAndSaveToPreference: create new key" }
        }
        // The key is saved before any remote call, so it stays in preferences even if the later
        // steps fail.
        preferences.setEncryptionKey(key)
        return key
    }

    private fun encryptEncryptionKey(key: String): String {
        return DI.cryptLib.encryptPlainTextWithRandomIV(key, passphrase)
    }

    private suspend fun updateUserInfoAndEncryption(encryptedKey: String, decryptedKey: String) {
        // Without remote user info, the encrypted key has nowhere to be stored, so the operation
        // fails here.
        val remoteUserInfo = userDAO.getRemoteUserInfo() ?: throw NoSuchElementException("SetPassphraseOperation: getRemoteUserInfo empty")
        // The key is encrypted with the passphrase and the uid with both the passphrase and the
        // key, matching the decryption chain in CheckPassphraseOperation. An existing encryptedUid
        // is kept unchanged.
        val newRemoteUserInfo = remoteUserInfo.copy(
                passphraseEncryptedKey = encryptedKey,
                passphraseEncryptedUid = DI.cryptLib.encryptPlainTextWithRandomIV(remoteUserInfo.uid, passphrase),
                encryptedUid = remoteUserInfo.encryptedUid ?: DI.cryptLib.encryptPlainTextWithRandomIV(remoteUserInfo.uid, decryptedKey)
        )
        userDAO.saveUserInfoToRemote(newRemoteUserInfo)
        userDAO.saveUserInfoToLocal(newRemoteUserInfo)
        ReplaceEncryptionIfNeeded(newRemoteUserInfo, preferences, DI.environment, encryptionHolder, true).run()

    }
}
