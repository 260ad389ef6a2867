/*
 * Wraps any throwable in the EncryptEntireExistingData Error result of the encryption use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun encryptEntireExistingDataErrorFactory(throwable: Throwable) =
    EncryptionUseCase.EncryptEntireExistingData.Error(throwable)
