package org.welvitra.diary.appcore.business.encryption

/**
 * AES with a random IV per message (encryptPlainTextWithRandomIV / decryptCipherTextWithRandomIV).
 */
typealias CryptLib = org.welvitra.diary.core.CryptLibImpl
