package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Stateless and shared: any failure setting the end date becomes SetDateEnd.Error, keeping the
 * cause.
 */
internal class SetDateEndErrorMapper : Lambda<TodoUseCase.SetDateEnd.Error>(1), Function1<Throwable, TodoUseCase.SetDateEnd.Error> {
    companion object {
        val instance = SetDateEndErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.SetDateEnd.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.SetDateEnd.Error  {
        return TodoUseCase.SetDateEnd.Error(throwable)
    }
}
