package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Shared, stateless mapper that wraps any failure from removing a container into
 * RemoveContainer.Error, keeping the cause.
 */
internal class RemoveContainerErrorMapper : Lambda<TodoUseCase.RemoveContainer.Error>(1), Function1<Throwable, TodoUseCase.RemoveContainer.Error> {
    companion object {
        val instance = RemoveContainerErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.RemoveContainer.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.RemoveContainer.Error {
        return TodoUseCase.RemoveContainer.Error(throwable)
    }
}
