package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One shared, stateless instance turns any failure into Delete.Error, keeping the original cause.
 */
internal class DeleteErrorMapper : Lambda<TodoUseCase.Delete.Error>(1), Function1<Throwable, TodoUseCase.Delete.Error> {
    companion object {
        val instance = DeleteErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.Delete.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.Delete.Error {
        return TodoUseCase.Delete.Error(throwable)
    }
}
