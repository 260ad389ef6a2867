/*
 * Verifies a passphrase by decrypting the stored key with it, decrypting encryptedUID with that
 * key, and comparing the result to uid.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.operation.Operation

class CheckPassphraseOperation(
    val passphrase: String,
    val passphraseEncryptedKey: String,
    val encryptedUID: String,
    val uid: String
): Operation {
    fun run(): Boolean {
        return try {
            val key = DI.cryptLib.decryptCipherTextWithRandomIV(passphraseEncryptedKey, passphrase)!!
            val decodeUid = DI.cryptLib.decryptCipherTextWithRandomIV(encryptedUID, key)!!
            decodeUid == uid
        } catch (e: Throwable) {
            false
        }
    }
}
