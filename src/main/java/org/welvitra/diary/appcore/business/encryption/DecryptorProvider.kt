/*
 * Gives the Decryptor to use; EncryptionHelper inherits this member.
 */
package org.welvitra.diary.appcore.business.encryption

interface DecryptorProvider {
    val decryptor: Decryptor
}
