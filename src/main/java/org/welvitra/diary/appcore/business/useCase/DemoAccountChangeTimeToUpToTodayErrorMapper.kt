/*
 * Wraps any Throwable in the DemoAccountChangeTimeToUpToToday use case's Error, so failures arrive
 * as that type.
 */
package org.welvitra.diary.appcore.business.useCase

object DemoAccountChangeTimeToUpToTodayErrorMapper : (Throwable) -> TimelineUseCase.DemoAccountChangeTimeToUpToToday.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.DemoAccountChangeTimeToUpToToday.Error {
        return TimelineUseCase.DemoAccountChangeTimeToUpToToday.Error(throwable)
    }
}
