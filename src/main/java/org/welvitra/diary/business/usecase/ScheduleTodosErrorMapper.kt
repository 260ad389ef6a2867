package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One shared instance wraps any scheduling failure into ScheduleTodos.Error, with the original
 * cause attached.
 */
internal class ScheduleTodosErrorMapper : Lambda<TodoUseCase.ScheduleTodos.Error>(1), Function1<Throwable, TodoUseCase.ScheduleTodos.Error> {
    companion object {
        val instance = ScheduleTodosErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.ScheduleTodos.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.ScheduleTodos.Error = TodoUseCase.ScheduleTodos.Error(throwable)
}
