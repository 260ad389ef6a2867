/*
 * Wraps any Throwable raised when starting a file drop session in that use case's Error,
 * unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object StartFileDropSessionErrorMapper :
    (Throwable) -> JIFileUseCase.StartFileDropSession.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.StartFileDropSession.Error {
        return JIFileUseCase.StartFileDropSession.Error(throwable)
    }

}
