/*
 * Rebuilds the Encryption kept in encryptionHolder from the given user info, the encryption key
 * and premium flag read from Preferences, and the Environment. run swaps in a new instance only
 * when forceReplace is set or the current one fails checkIfValid against the same user info, key
 * and premium flag. Otherwise the holder keeps its existing instance.
 */
package org.welvitra.diary.core.operation.encryption

import entity.UserInfo
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.encryptionKey
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.data.repository.Encryption
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.operation.Operation

class ReplaceEncryptionIfNeeded(
    val updatedOrLatestUserInfo: UserInfo,
    val preferences: Preferences,
    val environment: Environment,
    val encryptionHolder: EncryptionHolder,
    val forceReplace: Boolean = false
): Operation {
    suspend fun run() {
        // The || short-circuits, so checkIfValid is not called when forceReplace is true.
        if (forceReplace || needToReplace()) {
            encryptionHolder.encryption = Encryption(
                updatedOrLatestUserInfo,
                preferences.encryptionKey,
                preferences.premium,
                environment
            )
        }
    }

    private fun needToReplace(): Boolean {
        return !encryptionHolder.encryption.checkIfValid(updatedOrLatestUserInfo, preferences.encryptionKey, preferences.premium)
    }
}
