/*
 * Wraps any throwable in the Error result for decrypting all data and clearing encryption
 * settings.
 */
package org.welvitra.diary.appcore.business.useCase

private fun decryptAllDataErrorFactory(throwable: Throwable) =
    EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Error(throwable)
