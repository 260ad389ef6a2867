package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Shared, stateless mapper that turns any failure setting the start date into SetDateStart.Error
 * with its cause.
 */
internal class SetDateStartErrorMapper : Lambda<TodoUseCase.SetDateStart.Error>(1), Function1<Throwable, TodoUseCase.SetDateStart.Error> {
    companion object {
        val instance = SetDateStartErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.SetDateStart.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.SetDateStart.Error {
        return TodoUseCase.SetDateStart.Error(throwable)
    }
}
