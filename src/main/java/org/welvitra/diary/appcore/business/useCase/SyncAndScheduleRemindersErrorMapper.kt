/*
 * Maps a failure Throwable to the SyncAndScheduleReminders Error result, passing the throwable
 * through unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object SyncAndScheduleRemindersErrorMapper : (Throwable) -> SyncUseCase.SyncAndScheduleReminders.Error {

    override fun invoke(throwable: Throwable): SyncUseCase.SyncAndScheduleReminders.Error {
        return SyncUseCase.SyncAndScheduleReminders.Error(throwable)
    }
}
