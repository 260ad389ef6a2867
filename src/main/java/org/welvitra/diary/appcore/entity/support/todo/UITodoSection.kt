package org.welvitra.diary.appcore.entity.support.todo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection

data class UITodoSection(
        val todoSection: TodoSection,
        val todo: Todo,
        val photosCount: Int
)
