/*
 * Singleton function object that wraps any Throwable in an Export Error result.
 */
package org.welvitra.diary.appcore.business.useCase

object ExportErrorFactory: (Throwable) -> JIFileUseCase.Export.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.Export.Error {
        return JIFileUseCase.Export.Error(throwable)
    }

}
