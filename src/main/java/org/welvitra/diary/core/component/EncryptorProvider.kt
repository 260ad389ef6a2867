/*
 * Supplies an Encryptor; the getter may throw on missing algorithm or padding support.
 */
package org.welvitra.diary.core.component

import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

interface EncryptorProvider {

    @get:Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    val encryptor: Encryptor
}
