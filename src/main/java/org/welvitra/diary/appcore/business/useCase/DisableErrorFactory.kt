/*
 * Wraps any throwable in the Disable Error result of the encryption use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun disableErrorFactory(throwable: Throwable) = EncryptionUseCase.Disable.Error(throwable)
