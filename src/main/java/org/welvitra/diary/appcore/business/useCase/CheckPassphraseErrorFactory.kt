/*
 * Wraps any throwable in the CheckPassphrase Error result of the encryption use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun checkPassphraseErrorFactory(throwable: Throwable) = EncryptionUseCase.CheckPassphrase.Error(throwable)
