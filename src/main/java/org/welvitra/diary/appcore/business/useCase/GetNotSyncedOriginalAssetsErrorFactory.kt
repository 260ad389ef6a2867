/*
 * Singleton function object that converts any Throwable into a GetNotSyncedOriginalAssets Error
 * result for that use case.
 */
package org.welvitra.diary.appcore.business.useCase

object GetNotSyncedOriginalAssetsErrorFactory: (Throwable) -> JIFileUseCase.GetNotSyncedOriginalAssets.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.GetNotSyncedOriginalAssets.Error {
        return JIFileUseCase.GetNotSyncedOriginalAssets.Error(throwable)
    }

}
