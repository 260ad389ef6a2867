/*
 * Wraps any throwable in the Enable Error result of the encryption use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun enableErrorFactory(throwable: Throwable) = EncryptionUseCase.Enable.Error(throwable)
