package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

internal class NewTodoErrorMapper : Function<Throwable, TodoUseCase.NewEmptyOneTimeTodo.Error> {
    companion object {
        val instance = NewTodoErrorMapper()
    }

    override fun apply(o: Throwable): TodoUseCase.NewEmptyOneTimeTodo.Error = wrapError(o)

    fun wrapError(throwable: Throwable): TodoUseCase.NewEmptyOneTimeTodo.Error = TodoUseCase.NewEmptyOneTimeTodo.Error(throwable)
}
