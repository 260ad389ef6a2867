/*
 * Singleton function object that wraps any Throwable in an AddCloudFile Error result.
 */
package org.welvitra.diary.appcore.business.useCase

object AddCloudFileErrorFactory: (Throwable) -> JIFileUseCase.AddCloudFile.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.AddCloudFile.Error {
        return JIFileUseCase.AddCloudFile.Error(throwable)
    }

}
