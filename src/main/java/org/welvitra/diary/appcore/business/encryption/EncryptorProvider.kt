/*
 * Gives the Encryptor to use; EncryptionHelper inherits this member along with
 * DecryptorProvider's.
 */
package org.welvitra.diary.appcore.business.encryption

interface EncryptorProvider {
    val encryptor: Encryptor
}
