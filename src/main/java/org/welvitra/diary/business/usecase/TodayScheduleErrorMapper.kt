/*
 * RxJava mapper that wraps a failure from loading today's schedule in GetScheduleForToday.Error,
 * keeping the original Throwable; one stateless instance is shared.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

internal class TodayScheduleErrorMapper: Function<Throwable, TodoUseCase.GetScheduleForToday.Error> {
    companion object {
        val instance = TodayScheduleErrorMapper()
    }

    override fun apply(o: Throwable): TodoUseCase.GetScheduleForToday.Error = wrapError(o)

    fun wrapError(throwable: Throwable): TodoUseCase.GetScheduleForToday.Error = TodoUseCase.GetScheduleForToday.Error(throwable)
}
