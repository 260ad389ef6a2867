package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function
import org.welvitra.diary.entity.TodoEntity
import org.welvitra.diary.models.Todo

internal class SectionInfoTodoMapper: Function<Todo, TodoEntity> {
    companion object {
        val instance = SectionInfoTodoMapper()
    }

    override fun apply(o: Todo): TodoEntity = toTodoEntity(o)

    fun toTodoEntity(it: Todo): TodoEntity {
        return TodoEntity.fromTodo(it)
    }
}
