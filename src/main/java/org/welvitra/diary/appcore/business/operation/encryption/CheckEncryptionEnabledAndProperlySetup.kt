/*
 * Checks the remote user's encryption state. It returns quietly when there is no remote user info,
 * throws when encryption is off, and throws a different exception when the encryption info is
 * missing.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import entity.EncryptionNotEnabledException
import entity.EncryptionNotSetupProperlyException

import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.operation.Operation

class CheckEncryptionEnabledAndProperlySetup(
    val userDAO: UserDAO
): Operation {
    suspend fun run() {
        val remoteUserInfo = userDAO.getRemoteUserInfo() ?: return
        if (!remoteUserInfo.encryptionEnabled) throw EncryptionNotEnabledException
        if (!remoteUserInfo.hasEncryptionInfo()) throw EncryptionNotSetupProperlyException
    }
}
