/*
 * Turns the user's encryption flag on or off. run loads the remote user info and checks it. It
 * then saves an updated copy, remotely first and then locally, and passes that copy to
 * ReplaceEncryptionIfNeeded. The check needs encryption info in every case. When enabling, it also
 * rejects the default passphrase.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import entity.EncryptionNotSetupProperlyException
import entity.UserInfo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.encryption.ReplaceEncryptionIfNeeded

class ToggleEncryptionOperation(val enable: Boolean, val preferences: Preferences, val userDAO: UserDAO, val
encryptionHolder: EncryptionHolder)
    : Operation {

    suspend fun run()  {
        // If there is no remote user info, the operation aborts here, before anything is checked
        // or written.
        val userInfo = userDAO.getRemoteUserInfo() ?: throw NoSuchElementException("ToggleEncryptionOperation: getRemoteUserInfo empty")
        checkEncryptionSetupProperly(userInfo)
        updateUserInfoAndPreferenceAndEncryption(userInfo)
    }

    private fun checkEncryptionSetupProperly(userInfo: UserInfo) {
        if (!userInfo.hasEncryptionInfo()) throw EncryptionNotSetupProperlyException
        // Only enabling rejects the default passphrase, so disabling still works while the default
        // is in use.
        if (enable) {
            if (userInfo.isUsingDefaultEncryptionPassphrase()) throw EncryptionNotSetupProperlyException
        }
    }

    private suspend fun updateUserInfoAndPreferenceAndEncryption(userInfo: UserInfo)  {
        val newUserInfo = userInfo.copy(encryptionEnabled = enable)
        // The remote save comes before the local one, so if the remote save throws, the local copy
        // is not changed.
        userDAO.saveUserInfoToRemote(newUserInfo)
        userDAO.saveUserInfoToLocal(newUserInfo)
        // ReplaceEncryptionIfNeeded receives newUserInfo, so it sees the flag that was just saved.
        ReplaceEncryptionIfNeeded(newUserInfo, preferences, DI.environment, encryptionHolder, true).run()
    }
}
