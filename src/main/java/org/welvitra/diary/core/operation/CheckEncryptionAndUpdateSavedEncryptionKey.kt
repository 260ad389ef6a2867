/*
 * Checks that the encryption key kept in preferences still matches the user and, when it does not,
 * uses the supplied passphrase to recover that key and save it. A key counts as valid when
 * decrypting the user's encrypted uid with it yields the plain uid.
 */
package org.welvitra.diary.core.operation

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import entity.UserInfo
import org.welvitra.diary.appcore.business.operation.encryption.CheckPassphraseOperation
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getEncryptionKey
import org.welvitra.diary.core.component.setEncryptionKey

class CheckEncryptionAndUpdateSavedEncryptionKey(val userInfo: UserInfo, val preference: Preferences, val userProvidedPassphrase: String?) : Operation {

    private fun checkEncryptionKeyValid(encryptionKey: String?, userInfo: UserInfo): Boolean {
        encryptionKey ?: return false
        // Any failure, including a missing encrypted uid or a null decryption, yields null, so the
        // key is reported invalid instead of throwing.
        val receivedUid = runCatching { DI.environment.newCryptLibInstance().decryptCipherTextWithRandomIV(userInfo.encryptedUid!!, encryptionKey)!! }.getOrNull()
        return receivedUid == userInfo.uid
    }

    private fun needCheckPassphrase(): Boolean {
        // Users without a passphrase-encrypted key always get Ok.
        return userInfo.passphraseEncryptedKey != null && !checkEncryptionKeyValid(preference.getEncryptionKey(), userInfo)
    }

    fun run(): Single<CheckEncryptionResult> {
        return if (needCheckPassphrase()) {
            // No passphrase gives NeedPassphrase and a wrong one gives PassphraseNotCorrect;
            // nothing is saved in either case.
            userProvidedPassphrase?.let { userProvidedPassphrase ->
                val passphraseCheckPassed = CheckPassphraseOperation(userProvidedPassphrase, userInfo.passphraseEncryptedKey!!, userInfo.encryptedUid!!, userInfo.uid).run()
                if (passphraseCheckPassed) {
                    val encryptionKey = DI.environment.newCryptLibInstance().decryptCipherTextWithRandomIV(userInfo.passphraseEncryptedKey!!, userProvidedPassphrase)!!
                    if (checkEncryptionKeyValid(encryptionKey, userInfo)) {
                        // The key is written only when the returned Single is subscribed, which
                        // then emits Ok.
                        completableFromFunction { preference.setEncryptionKey(encryptionKey) }.asSingle(CheckEncryptionResult.Ok)
                    } else throw CorrectPassphraseButFailedGetCorrectEncryptionKeyException(userInfo, userProvidedPassphrase, encryptionKey)
                } else singleOf(CheckEncryptionResult.PassphraseNotCorrect)
            } ?: singleOf(CheckEncryptionResult.NeedPassphrase)
        } else singleOf(CheckEncryptionResult.Ok)
    }
}
