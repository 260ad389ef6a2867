package org.welvitra.diary.core.data

/**
 * Gives the Decryptor matching the current encryption key.
 */
interface DecryptorProvider {
    val decryptor: Decryptor
}
