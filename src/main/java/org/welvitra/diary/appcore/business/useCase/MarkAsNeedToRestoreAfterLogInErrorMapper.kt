/*
 * Maps a Throwable to the MarkAsNeedToRestoreAfterLogIn Error result by passing the throwable
 * straight to its constructor.
 */
package org.welvitra.diary.appcore.business.useCase

internal object MarkAsNeedToRestoreAfterLogInErrorMapper : (Throwable) -> SyncUseCase.MarkAsNeedToRestoreAfterLogIn.Error {

    override fun invoke(throwable: Throwable): SyncUseCase.MarkAsNeedToRestoreAfterLogIn.Error {
        return SyncUseCase.MarkAsNeedToRestoreAfterLogIn.Error(throwable)
    }
}
