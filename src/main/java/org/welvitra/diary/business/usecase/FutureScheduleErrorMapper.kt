/*
 * RxJava mapper that wraps a failure from loading a future date's schedule in
 * GetScheduleForFutureDate.Error, keeping the original Throwable; it holds no state, so one
 * instance is shared.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

internal class FutureScheduleErrorMapper: Function<Throwable, TodoUseCase.GetScheduleForFutureDate.Error> {
    companion object {
        val instance = FutureScheduleErrorMapper()
    }

    override fun apply(o: Throwable): TodoUseCase.GetScheduleForFutureDate.Error = wrapError(o)

    fun wrapError(throwable: Throwable): TodoUseCase.GetScheduleForFutureDate.Error = TodoUseCase.GetScheduleForFutureDate.Error(throwable)
}
