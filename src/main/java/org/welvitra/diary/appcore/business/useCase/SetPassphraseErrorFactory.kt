/*
 * Wraps any throwable in the SetPassphrase Error result of the encryption use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun setPassphraseErrorFactory(throwable: Throwable) = EncryptionUseCase.SetPassphrase.Error(throwable)
