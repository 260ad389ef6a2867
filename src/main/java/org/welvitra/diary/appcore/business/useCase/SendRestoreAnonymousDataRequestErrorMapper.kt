/*
 * Converts a Throwable into the SendRestoreAnonymousDataRequest Error result, handing the
 * throwable to its constructor without inspecting or filtering it.
 */
package org.welvitra.diary.appcore.business.useCase

internal object SendRestoreAnonymousDataRequestErrorMapper : (Throwable) -> SyncUseCase.SendRestoreAnonymousDataRequest.Error {

    override fun invoke(throwable: Throwable): SyncUseCase.SendRestoreAnonymousDataRequest.Error {
        return SyncUseCase.SendRestoreAnonymousDataRequest.Error(throwable)
    }
}
