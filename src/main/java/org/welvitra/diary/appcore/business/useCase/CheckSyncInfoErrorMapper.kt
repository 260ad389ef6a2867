/*
 * Wraps any Throwable, unchanged, as the Error result of the CheckSyncInfo use case.
 */
package org.welvitra.diary.appcore.business.useCase

internal object CheckSyncInfoErrorMapper : (Throwable) -> SyncUseCase.CheckSyncInfo.Error {

    override fun invoke(throwable: Throwable): SyncUseCase.CheckSyncInfo.Error {
        return SyncUseCase.CheckSyncInfo.Error(throwable)
    }
}
