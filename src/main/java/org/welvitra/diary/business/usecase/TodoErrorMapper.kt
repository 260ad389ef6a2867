package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

/**
 * Turns any failure into an Error result, so subscribers get it as a normal item.
 */
internal object TodoErrorMapper : Function<Throwable, CalendarUseCase.GetTodoMonthInfo.Error> {
    override fun apply(throwable: Throwable): CalendarUseCase.GetTodoMonthInfo.Error {
        return CalendarUseCase.GetTodoMonthInfo.Error(throwable)
    }
}
