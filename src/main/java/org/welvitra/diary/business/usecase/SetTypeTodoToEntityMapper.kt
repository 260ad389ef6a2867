package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function
import org.welvitra.diary.entity.TodoEntity
import org.welvitra.diary.models.Todo

object SetTypeTodoToEntityMapper : Function<Todo, TodoEntity> {
    override fun apply(t: Todo) = toEntity(t)

    private fun toEntity(it: Todo) = TodoEntity.fromTodo(it)
}
