package org.welvitra.diary.business.usecase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MarkAsFinishedErrorMapper : Lambda<TodoUseCase.MarkAsFinished.Error>(1), Function1<Throwable, TodoUseCase.MarkAsFinished.Error> {
    companion object {
        val instance = MarkAsFinishedErrorMapper()
    }

    override fun invoke(throwable: Throwable): TodoUseCase.MarkAsFinished.Error = wrapError(throwable)

    fun wrapError(throwable: Throwable): TodoUseCase.MarkAsFinished.Error {
        return TodoUseCase.MarkAsFinished.Error(throwable)
    }
}
