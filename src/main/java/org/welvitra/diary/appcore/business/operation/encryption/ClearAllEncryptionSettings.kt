/*
 * Disables encryption for the user in three chained steps. The remote user info is fetched,
 * stripped of its key and uid fields, then saved remotely and locally. Only after both saves
 * succeed are the stored key and flag in preferences cleared.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import io.reactivex.Completable
import io.reactivex.Scheduler
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.data.userInfo.UserInfo

class ClearAllEncryptionSettings(
    val userDAO: UserDAO,
    val encryptionHelper: EncryptionHelper,
    val preferenceEditor: PreferenceEditor,
    val scheduler: Scheduler
) : Operation {
    fun run(): Completable {
        // Work after the fetch runs on the injected scheduler, including the field changes and
        // both saves.
        return userDAO.getRemoteUserInfo().observeOn(scheduler)
            .flatMapCompletable { info ->
                clearUserInfoEncryption(info)
                    .andThen(clearPreferenceEncryption())
            }
    }

    private fun clearUserInfoEncryption(info: UserInfo): Completable {
        info.passphraseEncryptedKey = null
        info.passphraseEncryptedUid = null
        info.encryptedUid = null
        info.encryptionEnabled = false
        return userDAO.saveUserInfoToRemote(info)
            .andThen(userDAO.saveUserInfoToLocal(info))
    }

    private fun clearPreferenceEncryption(): Completable {
        // fromAction puts off the preference writes until subscription, so they happen after the
        // saves rather than when the chain is built.
        return Completable.fromAction {
            preferenceEditor.encryptionKey = null
            preferenceEditor.encryptionEnabled = false
        }
    }

}
