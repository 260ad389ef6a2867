package org.welvitra.diary.core.component

import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

interface EncryptorProvider {

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getEncryptor(): Encryptor
}
