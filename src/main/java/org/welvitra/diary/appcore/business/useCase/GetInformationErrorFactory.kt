/*
 * Wraps any throwable in the GetInformation Error result of the encryption use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun getInformationErrorFactory(throwable: Throwable) = EncryptionUseCase.GetInformation.Error(throwable)
