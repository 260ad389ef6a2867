package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One shared instance wraps any failure while setting the repeat interval into
 * SetRepeatInterval.Error, keeping the original cause.
 */
internal class SetRepeatIntervalErrorMapper : Lambda<TodoUseCase.SetRepeatInterval.Error>(1), Function1<Throwable, TodoUseCase.SetRepeatInterval.Error> {
    companion object {
        val instance = SetRepeatIntervalErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.SetRepeatInterval.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.SetRepeatInterval.Error {
        return TodoUseCase.SetRepeatInterval.Error(throwable)
    }
}
