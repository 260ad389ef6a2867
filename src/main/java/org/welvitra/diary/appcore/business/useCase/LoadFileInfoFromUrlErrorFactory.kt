/*
 * Singleton function object that wraps any Throwable in a LoadFileInfoFromUrl Error result for
 * callers.
 */
package org.welvitra.diary.appcore.business.useCase

object LoadFileInfoFromUrlErrorFactory: (Throwable) -> JIFileUseCase.LoadFileInfoFromUrl.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.LoadFileInfoFromUrl.Error {
        return JIFileUseCase.LoadFileInfoFromUrl.Error(throwable)
    }

}
