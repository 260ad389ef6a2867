/*
 * Maps any Throwable to a RestoreAnonymousData Error by handing it directly to the Error
 * constructor.
 */
package org.welvitra.diary.appcore.business.useCase

internal object RestoreAnonymousDataErrorMapper : (Throwable) -> SyncUseCase.RestoreAnonymousData.Error {

    override fun invoke(throwable: Throwable): SyncUseCase.RestoreAnonymousData.Error {
        return SyncUseCase.RestoreAnonymousData.Error(throwable)
    }
}
