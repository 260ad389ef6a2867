/*
 * Wraps any throwable from the month-days stream into a GetDaysInfoForMonth.Error so onErrorReturn
 * can emit it.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

internal object ErrorMapper : Function<Throwable, CalendarUseCase.GetDaysInfoForMonth.Error> {
    override fun apply(throwable: Throwable): CalendarUseCase.GetDaysInfoForMonth.Error {
        return CalendarUseCase.GetDaysInfoForMonth.Error(throwable)
    }
}
